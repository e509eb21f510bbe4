/*
 * Tests of what surrounds the screens: the FCM service posting notifications, the visit records
 * the portal server keeps, the image loader, SMS sharing through Constant, and the two web view
 * screens. Some tests log in through AppDriver, while others only launch the login screen or build
 * the service alone. The visit test reads the server's private static field by reflection, so it
 * depends on the field being named state and on PortalState.list.
 */
package com.solsavo.scm_braselton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.solsavo.imageloader.ImageLoader;
import com.solsavo.scm.gcm.FCMNotificationIntentService;
import com.solsavo.scm_braselton.activity.Login_Screen;
import com.solsavo.scm_braselton.activity.WebView_Activity;
import com.solsavo.scm_braselton.activity.WebView_Activity_HTML;
import com.solsavo.scm_braselton.utilities.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import portal.PortalServer;
import portal.PortalState;

/** Push notifications, the audit trail of screen visits, sharing and the web pages. */
@RunWith(RobolectricTestRunner.class)
public class InfraTest {

	/**
	 * get(null) works because state is a static field. The returned array is in the order the
	 * visits were recorded, so its last element is the newest.
	 */
	private static JsonArray visits() throws Exception {
		Field state = PortalServer.class.getDeclaredField("state");
		state.setAccessible(true);
		return ((PortalState) state.get(null)).list("visits");
	}

	@Test
	public void aPushMessageWithABodyPostsANotificationWhoseTapOpensTheApp() throws Exception {
		// setupService creates the service as Android would. Messages are then handed straight to
		// onMessageReceived, as FCM would deliver them.
		FCMNotificationIntentService service = Robolectric.setupService(FCMNotificationIntentService.class);
		// Two messages must give two notifications, with neither replacing the other.
		service.onMessageReceived(new RemoteMessage("sender", Collections.<String, String>emptyMap(), "Your bill is ready"));
		service.onMessageReceived(new RemoteMessage("sender", Collections.<String, String>emptyMap(), "Power is back on"));

		Application app = RuntimeEnvironment.getApplication();
		List<Notification> shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
		assertEquals(2, shown.size());
		// Each notification opens the app with its own tap.
		for (Notification notification : shown) {
			// Each notification's text must be one of the two bodies sent.
			assertTrue(notification.extras.getString(Notification.EXTRA_TEXT).matches("Your bill is ready|Power is back on"));
			// Sending the PendingIntent records the start on the application, where
			// getNextStartedActivity then finds Login_Screen.
			notification.contentIntent.send();
			assertEquals(Login_Screen.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void openingAScreenRecordsAVisitAtThePortal() throws Exception {
		AppDriver app = AppDriver.loggedIn("jsmith", "Secret#123");
		// After the login the newest visit is the dashboard's, carrying jsmith's customer 1001 and
		// account 100100.
		JsonObject dashboard = visits().get(visits().size() - 1).getAsJsonObject();
		assertEquals("Dashboard_Screen", PortalState.str(dashboard, "DestinationURL"));
		assertEquals("1001", PortalState.str(dashboard, "CustomerId"));
		assertEquals("100100", PortalState.str(dashboard, "AccountNumber"));
		// The resolution must be digits, x, digits, for example 480x800.
		assertTrue(PortalState.str(dashboard, "ScreenResolution").matches("\\d+x\\d+"));

		app.click("tv_menu").click("linear_layout_settings");
		JsonObject settings = visits().get(visits().size() - 1).getAsJsonObject();
		// The settings visit names the dashboard as its source, so each visit records the step
		// between two screens.
		assertEquals("Dashboard_Screen", PortalState.str(settings, "SourceURL"));
		assertEquals("Setting_Activity", PortalState.str(settings, "DestinationURL"));
		assertEquals("Setting_Activity", PortalState.str(settings, "ScreenName"));
	}

	@Test
	public void anImageNamedByItsUrlShowsInTheView() throws Exception {
		// The loader only needs a started screen as its context, so no login is done.
		Activity screen = AppDriver.launch().current();
		ImageView view = new ImageView(screen);
		new ImageLoader(screen).DisplayImage("https://portal.example/images/faucet.png", view);
		// The placeholder (48 px) shows until the loader, which hands pictures over in batches,
		// has fetched the 32 px image; so time has to pass.
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		// Each round lets 100 ms pass on the looper and sleeps 20 ms for the loader's thread.
		// There are at most 50 rounds, and the width tells the placeholder (48) from the image
		// (32).
		for (int wait = 0; wait < 50 && shown.getWidth() != 32; wait++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(20);
			shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		}
		assertEquals(32, shown.getWidth());
		// The pixel is compared as an ARGB int, so alpha is part of the match.
		assertEquals(0xFF00838F, shown.getPixel(1, 1));
	}

	@Test
	public void shareByMessageStartsAnSmsIntentHoldingTheLink() throws Exception {
		Activity screen = AppDriver.launch().current();
		// The last argument picks the channel, and message makes the call start the SMS view
		// intent itself.
		Constant.shareButtonSelected(screen, "My bill", "https://portal.example/bill", "https://portal.example/images/faucet.png", "message");
		Intent sms = shadowOf(screen).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("vnd.android-dir/mms-sms", sms.getType());
		// The body is the title, space, colon, space, then the link. The image URL is not part of
		// it.
		assertEquals("My bill : https://portal.example/bill", sms.getStringExtra("sms_body"));
	}

	@Test
	public void anHtmlPageShowsItsText() throws Exception {
		AppDriver app = AppDriver.loggedIn("jsmith", "Secret#123").click("tv_menu");
		// Terms and privacy sit in the menu's "View More" section.
		app.click("linear_layout_view_more").click("linear_terms_condition");
		assertTrue(app.current() instanceof WebView_Activity_HTML);
		// tv_modulename holds the page's title.
		assertEquals("Terms and Conditions", ((TextView) app.find("tv_modulename")).getText().toString());
		WebView page = (WebView) app.find("wb_details");
		// The page is loaded as a data string from Constant, not from an address, so the shadow's
		// last loadDataWithBaseURL holds it.
		assertEquals(Constant.TEARMS_AND_CONDITION_HTML, shadowOf(page).getLastLoadDataWithBaseURL().data);
		app.click("tv_back");
		// tv_back finishes the screen, and AppDriver drops it and resumes the screen below.
		assertFalse(app.current() instanceof WebView_Activity_HTML);
	}

	@Test
	public void aWebPageLoadsItsAddressAndBackWalksItsHistory() throws Exception {
		AppDriver app = AppDriver.loggedIn("jsmith", "Secret#123").click("tv_menu").click("image_view_sus");
		Activity screen = app.current();
		assertTrue(screen instanceof WebView_Activity);
		WebView page = (WebView) app.find("wb_details");
		// The menu item opens WebView_Activity, which loads this address into wb_details.
		assertEquals("http://vendor.example/", shadowOf(page).getLastLoadedUrl());
		// A link followed on the page, then back twice: first to the page, then out of the screen.
		shadowOf(page).pushEntryToHistory("http://vendor.example/");
		// The shadow WebView keeps no history of its own, so entries are pushed around loadUrl to
		// mimic a followed link.
		page.loadUrl("http://vendor.example/about");
		shadowOf(page).pushEntryToHistory("http://vendor.example/about");
		// The first back steps back in the page's history and leaves the screen open.
		app.click("tv_back");
		assertEquals("http://vendor.example/", page.getUrl());
		assertFalse(screen.isFinishing());
		app.click("tv_back");
		// With no history left, back finishes the screen.
		assertTrue(screen.isFinishing());
	}
}
