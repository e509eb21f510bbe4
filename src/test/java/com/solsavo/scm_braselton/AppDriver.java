package com.solsavo.scm_braselton;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.solsavo.scm_braselton.activity.Login_Screen;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import portal.PortalServer;

/**
 * Drives the app as a user would, for the tests and StartApp: starts the portal stand-in, launches
 * Login_Screen, follows the screens and runs the services it starts, types, clicks (by id name or
 * shown text), presses back and waits for background work; reads the texts shown, dialogs included.
 */
public final class AppDriver {

	private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();
	/** Intents started for other apps (browser, dialer, maps, speech) and the card scanner. */
	public final List<Intent> opened = new ArrayList<>();

	/** Background tasks handed to the AsyncTask executor and not finished yet. */
	private static final AtomicInteger pending = new AtomicInteger();
	private static final ExecutorService background = Executors.newSingleThreadExecutor();

	/** Starts the stand-in with fresh data and launches the login screen. */
	public static AppDriver launch() throws Exception {
		PortalServer.start();
		PortalServer.reset();
		// AsyncTasks run one after another on a background thread, as AsyncTask.execute does,
		// counted so that waitIdle knows when they are done.
		ShadowPausedAsyncTask.overrideExecutor(task -> {
			pending.incrementAndGet();
			background.execute(() -> {
				try {
					task.run();
				} finally {
					pending.decrementAndGet();
				}
			});
		});
		// The device has the Maps app, so the outage and payment-location screens show their map.
		PackageInfo maps = new PackageInfo();
		maps.packageName = "com.google.android.apps.maps";
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(maps);
		AppDriver driver = new AppDriver();
		driver.screens.add(Robolectric.buildActivity(Login_Screen.class).setup());
		driver.waitIdle();
		return driver;
	}

	/** Launches the app and logs in through Login_Screen; the dashboard is then shown. */
	public static AppDriver loggedIn(String userId, String password) throws Exception {
		AppDriver driver = launch();
		driver.type("et_userid", userId).type("et_password", password).click("bt_login");
		return driver;
	}

	public Activity current() {
		return screens.get(screens.size() - 1).get();
	}

	/** Runs the main looper until background AsyncTasks are done and nothing is left to run. */
	public AppDriver waitIdle() throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		int quiet = 0;
		while (quiet < 3 && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			follow();
			boolean idle = pending.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
			quiet = idle ? quiet + 1 : 0;
			Thread.sleep(idle ? 5 : 20);
		}
		return this;
	}

	/**
	 * Runs the services started, opens the screen the current one started, keeps intents for other
	 * apps in opened, and drops screens that finished.
	 */
	@SuppressWarnings("unchecked")
	private void follow() {
		try {
			// As Android runs an IntentService: created, handed the intent, stopped when done.
			for (Intent service; (service = shadowOf(current().getApplication()).getNextStartedService()) != null; ) {
				Robolectric.buildIntentService((Class<? extends IntentService>) Class.forName(service.getComponent().getClassName()), service)
						.create().handleIntent().destroy();
			}
			Intent next = shadowOf(current()).getNextStartedActivity();
			// Screens outside the app's code (card.io's camera scanner) are the device's, as other apps are.
			if (next != null && (next.getComponent() == null || !next.getComponent().getClassName().startsWith(current().getPackageName()))) {
				opened.add(next);
			} else if (next != null) {
				Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
				if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
					screens.clear();
				}
				screens.add(Robolectric.buildActivity(type, next).setup());
			}
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		while (screens.size() > 1 && current().isFinishing()) {
			screens.remove(screens.size() - 1);
			screens.get(screens.size() - 1).resume();
		}
	}

	public AppDriver type(String idName, String text) throws InterruptedException {
		((EditText) find(idName)).setText(text);
		return waitIdle();
	}

	/** Clicks the view with this id name, or else the shown view with this text. */
	public AppDriver click(String idOrText) throws InterruptedException {
		View view = find(idOrText);
		while (!view.isClickable() && view.getParent() instanceof View) {
			if (view.getParent() instanceof AdapterView) {
				// A list row or a dialog's choice: the list hands the tap to its listener.
				AdapterView<?> list = (AdapterView<?>) view.getParent();
				int position = list.getPositionForView(view);
				list.performItemClick(view, position, list.getItemIdAtPosition(position));
				return waitIdle();
			}
			view = (View) view.getParent();
		}
		view.performClick();
		return waitIdle();
	}

	public AppDriver back() throws InterruptedException {
		current().onBackPressed();
		return waitIdle();
	}

	/** The shown view with this id name (dialogs first), or else the one showing this text. */
	public View find(String idOrText) {
		int id = current().getResources().getIdentifier(idOrText, "id", current().getPackageName());
		for (View root : roots()) {
			View found = id != 0 ? findShown(root, id) : null;
			if (found == null) {
				found = findText(root, idOrText);
			}
			if (found != null) {
				return found;
			}
		}
		throw new AssertionError("no view \"" + idOrText + "\" shown; texts: " + texts());
	}

	/** Texts of the shown views, dialogs included. */
	public List<String> texts() {
		List<String> texts = new ArrayList<>();
		List<View> roots = roots();
		for (int i = roots.size() - 1; i >= 0; i--) {
			collect(roots.get(i), texts);
		}
		return texts;
	}

	/** Showing dialogs, the newest first. */
	public List<Dialog> dialogs() {
		List<Dialog> shown = new ArrayList<>();
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				shown.add(0, dialog);
			}
		}
		return shown;
	}

	private List<View> roots() {
		List<View> roots = new ArrayList<>();
		for (Dialog dialog : dialogs()) {
			roots.add(dialog.getWindow().getDecorView());
		}
		roots.add(current().getWindow().getDecorView());
		return roots;
	}

	private static View findShown(View view, int id) {
		if (!view.isShown()) {
			return null;
		}
		if (view.getId() == id) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View found = findShown(group.getChildAt(i), id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static View findText(View view, String text) {
		if (!view.isShown()) {
			return null;
		}
		if (view instanceof TextView && ((TextView) view).getText().toString().trim().equalsIgnoreCase(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View found = findText(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static void collect(View view, List<String> texts) {
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView) {
			String text = ((TextView) view).getText().toString().trim();
			if (!text.isEmpty()) {
				texts.add(text);
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), texts);
			}
		}
	}
}
