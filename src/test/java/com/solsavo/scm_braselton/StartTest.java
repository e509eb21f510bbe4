/*
 * Checks login, the dashboard's side menu and the changes of user ID and password by driving the
 * app through AppDriver under Robolectric. Results are read from the shown texts, the current
 * activity, shared preferences, the application object and a WebView shadow. Each message dialog
 * is closed with "OK" before the next action, so later clicks and typing reach the screen beneath
 * it. The credential tests finish by logging in again with the changed value, which proves the
 * change took effect beyond the open screen.
 */
package com.solsavo.scm_braselton;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import com.solsavo.scm_braselton.activity.CompareSpending_Screen;
import com.solsavo.scm_braselton.activity.Dashboard_Screen;
import com.solsavo.scm_braselton.activity.Login_Screen;
import com.solsavo.scm_braselton.activity.Settings_Drawer_Activity;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: login through Login_Screen, the side menu of the dashboard and the changes of user id
 * and password.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void loginAcceptedOpensDashboardWithSession() throws Exception {
		// System.out is swapped for a buffer around the login only; the finally block restores it
		// even when login throws, so other output is not swallowed.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		AppDriver app;
		try {
			app = AppDriver.loggedIn("jsmith", "Secret#123");
		} finally {
			System.setOut(out);
		}
		// The password is not printed to the log.
		assertFalse(printed.toString().contains("Secret"));
		assertTrue(app.current() instanceof Dashboard_Screen);
		assertTrue(app.texts().contains("John Smith"));
		// A login stores the customer ID, the default account and the primary phone in shared
		// preferences, the phone under a literal key rather than a Constant.
		assertEquals("1001", SharedprefStorage.loadPreferences(Constant.CUSTID));
		assertEquals("100100", SharedprefStorage.loadPreferences(Constant.DEFAULTACCOUNTNUMBER));
		assertEquals("770-555-0101", SharedprefStorage.loadPreferences("user_primary_phone"));
		// The application context is cast to GlobalAccess, whose arrayuserproperty list holds two
		// entries for this account.
		assertEquals(2, ((GlobalAccess) app.current().getApplicationContext()).arrayuserproperty.size());
		// Labels and features from the portal are in use: the menu button shows its label.
		assertTrue(app.texts().contains("Menu"));
	}

	@Test
	public void loginRefusedOrIncompleteStaysWithMessage() throws Exception {
		AppDriver app = AppDriver.launch();
		// Only the user ID is typed, so the login stops at the missing password.
		app.type("et_userid", "jsmith").click("bt_login");
		assertTrue(app.texts().contains("Please enter your password."));
		app.click("OK");
		// The user ID typed before stays in its field, so only the password is wrong here.
		app.type("et_password", "wrong").click("bt_login");
		assertTrue(app.current() instanceof Login_Screen);
		assertTrue(app.texts().contains("Invalid user ID or password."));
		// The customer ID stays empty, so a refused login stores no session.
		assertEquals("", SharedprefStorage.loadPreferences(Constant.CUSTID));
	}

	@Test
	public void menuEntryOpensItsScreen() throws Exception {
		AppDriver app = AppDriver.loggedIn("jsmith", "Secret#123");
		// Menu entries are clicked by their shown text rather than by view id.
		app.click("tv_menu").click("Compare Spending");
		assertTrue(app.current() instanceof CompareSpending_Screen);
		// FAQ shows the help tab, whose page is the FAQ address the portal gave at the start.
		app.click("tv_menu").click("View More").click("FAQ");
		assertTrue(app.current() instanceof Settings_Drawer_Activity);
		// The fragment is found by the tag "help_fragement" as it is spelled in the app; its root
		// view is the WebView, whose shadow records the last loaded address.
		WebView page = (WebView) ((Settings_Drawer_Activity) app.current()).getSupportFragmentManager()
				.findFragmentByTag("help_fragement").getView();
		assertEquals("https://portal.example/FAQ.aspx", shadowOf(page).getLastLoadedUrl());
	}

	@Test
	public void changePasswordChecksTheCurrentOneThenTheNewOneLogsIn() throws Exception {
		AppDriver app = AppDriver.loggedIn("jsmith", "Secret#123");
		// Submitting with every field empty is refused first.
		app.click("tv_menu").click("Change Password").click("bt_submit");
		assertTrue(app.texts().contains("Please fill in all the required fields."));
		app.click("OK");
		app.type("et_old_password", "wrong").type("et_new_password", "Newer+456%").click("bt_submit");
		assertTrue(app.texts().contains("The current password is not correct."));
		app.click("OK");
		// Only the current password is typed again; the new password entered before stays in its
		// field.
		app.type("et_old_password", "Secret#123").click("bt_submit");
		assertTrue(app.texts().contains("Your password has been changed."));
		// Logging off and confirming returns to the login screen, where only the new password is
		// then used.
		app.click("OK").click("tv_menu").click("Log Off").click("Yes");
		app.type("et_userid", "jsmith").type("et_password", "Newer+456%").click("bt_login");
		assertTrue(app.current() instanceof Dashboard_Screen);
	}

	@Test
	public void changeUserIdChecksThenSignsOut() throws Exception {
		AppDriver app = AppDriver.loggedIn("jsmith", "Secret#123");
		app.click("tv_menu").click("Change User ID");
		app.click("bt_submit");
		assertTrue(app.texts().contains("Please fill in all the required fields."));
		app.click("OK");
		// The same ID in both fields is refused.
		app.type("et_existing_userid", "jsmith").type("et_new_userid", "jsmith").click("bt_submit");
		assertTrue(app.texts().contains("The new user ID must differ from the existing one."));
		app.click("OK");
		app.type("et_new_userid", "john.smith").click("bt_submit");
		assertTrue(app.texts().contains("Your user ID has been changed."));
		app.click("OK");
		// A changed user ID signs the user out to the login screen.
		assertTrue(app.current() instanceof Login_Screen);
		// The portal now knows the new id only, which the login screen offers.
		assertEquals("john.smith", ((TextView) app.find("et_userid")).getText().toString());
		app.type("et_password", "Secret#123").click("bt_login");
		assertTrue(app.current() instanceof Dashboard_Screen);
	}
}
