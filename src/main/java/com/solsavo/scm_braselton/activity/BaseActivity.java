/*
 * Gives every signed-in screen shared header and session behaviour. onPostCreate and setComponent
 * wire the back and menu buttons, and onResume reports each screen visit to the audit service.
 * commonspeech maps spoken text to a screen to open. A permission request made by
 * checkRuntimePermissions is answered through onRequestPermissionsResult. The last screen's name
 * lives in the static Constant.SOURCEMODULE, which all screens share, and the pending permission
 * listener is held per activity until its answer arrives.
 */
package com.solsavo.scm_braselton.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.activity.EnergyEfficiency.EnergyEfficiency_Screen;
import com.solsavo.scm_braselton.audit.AuditService;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SlideMenuHelper;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.PermissionBO;
import com.solsavo.scm_braselton.utilities.RuntimeSecurityComplete;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Base of the signed-in screens: header back and microphone, the side menu, runtime permissions,
 * log off and sign out.
 */
public class BaseActivity extends FragmentActivity {

	/**
	 * This is the request code for speech results; it is public so a screen's onActivityResult can
	 * compare against it.
	 */
	public static final int REQ_CODE_SPEECH_INPUT = 100;
	/**
	 * Kept apart from the speech code so onRequestPermissionsResult only answers requests made by
	 * checkRuntimePermissions.
	 */
	private static final int REQ_CODE_PERMISSION = 101;
	/**
	 * Set only while a permission request is pending and cleared when its answer arrives; a second
	 * request made before that replaces it.
	 */
	private RuntimeSecurityComplete permissionListener;
	private PermissionBO permissionBO;
	private SlideMenuHelper slideMenuHelper;

	/**
	 * Wires the header's microphone (iv_mic) to start speech input; the result comes back to the
	 * screen's onActivityResult with request code 100.
	 */
	public void setMicroPhone() {
		View mic = findViewById(R.id.iv_mic);
		if (mic != null) {
			mic.setVisibility(View.VISIBLE);
			mic.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
					intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
					intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault());
					try {
						// With no speech recognizer installed this throws an
						// ActivityNotFoundException, which is printed, and the tap then does
						// nothing.
						startActivityForResult(intent, REQ_CODE_SPEECH_INPUT);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
	}

	/**
	 * Wires the header's back button (tv_back) to back, unless the screen handles it itself.
	 */
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		View back = findViewById(R.id.tv_back);
		// onPostCreate runs after the screen's onCreate, so a listener the screen set there is
		// found by hasOnClickListeners and kept.
		if (back != null && !back.hasOnClickListeners()) {
			back.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onBackPressed();
				}
			});
		}
	}

	/**
	 * Attaches the side menu to the screen once and wires the header's menu button (tv_menu).
	 */
	public void setComponent(Activity activity) {
		// The helper and the menu button are set up on the first call only; later calls just
		// refresh which entries show.
		if (slideMenuHelper == null) {
			slideMenuHelper = new SlideMenuHelper(activity, DBHelper.getInstance(activity));
			View menu = findViewById(R.id.tv_menu);
			if (menu != null) {
				menu.setVisibility(View.VISIBLE);
				menu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						slideMenuHelper.slidingMenuToggle();
					}
				});
			}
		}
		// Takes the count of the user's properties from the application object, which must be a
		// GlobalAccess, to decide what the menu hides or shows.
		slideMenuHelper.setPropertHideShow(((GlobalAccess) getApplicationContext()).arrayuserproperty.size());
	}

	/**
	 * Each screen shown is a visit for the audit trail: AuditService sends the screen left
	 * (Constant.SOURCEMODULE) and this one to the portal.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Saves the display size as width x height, such as 1080x1920, on every resume.
		SharedprefStorage.getInstance(this).savePreferences(Constant.SCREENRESOLUTION, metrics.widthPixels + "x" + metrics.heightPixels);
		// The order matters: the intent takes the previous screen from SOURCEMODULE before this
		// screen becomes the source. Going from Dashboard_Screen to Billing_Screen sends source
		// Dashboard_Screen and destination Billing_Screen.
		Constant.DESTINATIONMODULE = getClass().getSimpleName();
		Intent audit = new Intent(this, AuditService.class);
		audit.putExtra(AuditService.PARAM_IN_MSG, Constant.DESTINATIONMODULE);
		audit.putExtra(AuditService.PARAM_SOURCE_URL, Constant.SOURCEMODULE);
		audit.putExtra(AuditService.PARAM_DESTINATION_URL, Constant.DESTINATIONMODULE);
		audit.putExtra(AuditService.PARAM_SCREEN_NAME, Constant.DESTINATIONMODULE);
		startService(audit);
		Constant.SOURCEMODULE = Constant.DESTINATIONMODULE;
	}

	@Override
	public void onBackPressed() {
		// With the side menu open, back closes the menu and leaves the screen in place.
		if (slideMenuHelper != null && slideMenuHelper.getSlidingMenu().isMenuShowing()) {
			slideMenuHelper.getSlidingMenu().showContent();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Opens the screen that the spoken text names, when its module is shown; "log off" logs off.
	 */
	public void commonspeech(String speech) {
		DBHelper dbHelper = DBHelper.getInstance(this);
		Class<?> screen = null;
		// Checks run in order and the first match is taken, using case-sensitive substring tests.
		// Log off is checked first. "smart home" is tested before "home" because it contains it,
		// so "open smart home" opens Smart_home_Screen. When the smart home module is hidden, that
		// text falls through and opens Dashboard_Screen.
		if (speech.contains("log off") || speech.contains("logout") || speech.contains("log out")) {
			logoff();
			return;
		} else if ((speech.contains("smart home") || speech.contains("appliance")) && dbHelper.getFeatureShowStatus(SlideMenuHelper.SMARTHOME)) {
			screen = Smart_home_Screen.class;
		} else if (speech.contains("home") || speech.contains("dashboard")) {
			screen = Dashboard_Screen.class;
		} else if ((speech.contains("bill") || speech.contains("pay")) && dbHelper.getFeatureShowStatus(SlideMenuHelper.BILLING)) {
			screen = Billing_Screen.class;
		} else if (speech.contains("compare") && dbHelper.getFeatureShowStatus(SlideMenuHelper.COMPARE)) {
			screen = CompareSpending_Screen.class;
		} else if (speech.contains("usage") && dbHelper.getFeatureShowStatus(SlideMenuHelper.USAGE)) {
			screen = Usage_Screen.class;
		} else if ((speech.contains("message") || speech.contains("notification")) && dbHelper.getFeatureShowStatus(SlideMenuHelper.NOTIFICATION)) {
			screen = Notification_Screen.class;
		} else if (speech.contains("service") && dbHelper.getFeatureShowStatus(SlideMenuHelper.SERVICES)) {
			screen = Service_Screen.class;
		} else if ((speech.contains("connect") || speech.contains("contact")) && dbHelper.getFeatureShowStatus(SlideMenuHelper.CONNECTME)) {
			screen = ConnectMe_Screen.class;
		} else if (speech.contains("outage") && dbHelper.getFeatureShowStatus(SlideMenuHelper.OUTAGES)) {
			screen = OutagesMap_Screen.class;
		} else if ((speech.contains("efficiency") || speech.contains("rebate")) && dbHelper.getFeatureShowStatus(SlideMenuHelper.EFFICIENCY)) {
			screen = EnergyEfficiency_Screen.class;
		} else if (speech.contains("footprint") && dbHelper.getFeatureShowStatus(SlideMenuHelper.FOOTPRINT)) {
			screen = Footprint_Screen.class;
		} else if (speech.contains("vehicle") && dbHelper.getFeatureShowStatus(SlideMenuHelper.EV)) {
			screen = Electricvehicle_Screen.class;
		} else if (speech.contains("setting")) {
			screen = Setting_Activity.class;
		}
		if (screen == null) {
			Constant.showAlert(this, Constant.NO_MATCHES_FOUND + speech);
		} else if (!screen.isInstance(this)) {
			startActivity(new Intent(this, screen));
		}
	}

	/**
	 * True when all the permissions are granted. Otherwise asks for the missing ones and answers
	 * later through the listener's _allow, _deny or _cancel.
	 */
	public boolean checkRuntimePermissions(Activity activity, String[] permissions, RuntimeSecurityComplete listener, String message, PermissionBO permissionBO) {
		ArrayList<String> missing = new ArrayList<String>();
		for (String permission : permissions) {
			// Only permissions not yet granted are requested, so the answer covers just those.
			if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
				missing.add(permission);
			}
		}
		if (missing.isEmpty()) {
			return true;
		}
		this.permissionListener = listener;
		this.permissionBO = permissionBO;
		// The answer arrives later in onRequestPermissionsResult of the given activity, with
		// request code 101.
		ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQ_CODE_PERMISSION);
		return false;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (requestCode != REQ_CODE_PERMISSION || permissionListener == null) {
			return;
		}
		RuntimeSecurityComplete listener = permissionListener;
		// The listener is cleared before it is called, so a callback that starts a new request
		// keeps its own listener.
		permissionListener = null;
		// An empty result means the request was interrupted, which the listener hears as a cancel.
		if (grantResults.length == 0) {
			listener._cancel(permissionBO);
			return;
		}
		// One refusal is enough to deny: for two permissions answered granted and then denied,
		// _deny is called.
		for (int result : grantResults) {
			if (result != PackageManager.PERMISSION_GRANTED) {
				listener._deny(permissionBO);
				return;
			}
		}
		listener._allow(permissionBO);
	}

	/**
	 * Asks to confirm, then signs out.
	 */
	public void logoff() {
		String languageCode = SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);
		DBHelper dbHelper = DBHelper.getInstance(this);
		// The title and button labels come from the database in the saved language. The dialog
		// cannot be cancelled by back or an outside tap, so the user must choose.
		new AlertDialog.Builder(this)
				.setTitle(dbHelper.getLabelText(getString(R.string.Common_Message), languageCode))
				.setMessage(Constant.LogoutConfirmation)
				.setCancelable(false)
				.setPositiveButton(dbHelper.getLabelText(getString(R.string.Common_Yes), languageCode), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						signOut();
					}
				})
				.setNegativeButton(dbHelper.getLabelText(getString(R.string.Common_No), languageCode), new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.dismiss();
					}
				}).show();
	}

	/**
	 * Ends the session and goes back to the login screen, closing every screen above it.
	 */
	public void signOut() {
		SharedprefStorage sharedpref = SharedprefStorage.getInstance(this);
		// Blanks the login token, session code and customer ids rather than removing them.
		sharedpref.savePreferences(Constant.LoginToken, "");
		sharedpref.savePreferences("sessioncode", "");
		sharedpref.savePreferences(Constant.CUSTID, "");
		sharedpref.savePreferences(Constant.PAYMENT_JUNCTION_CUST_ID, "");
		Intent intent = new Intent(this, Login_Screen.class);
		// CLEAR_TASK with NEW_TASK leaves the login screen as the only one in the task, so back
		// cannot return to a signed-in screen.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}
}
