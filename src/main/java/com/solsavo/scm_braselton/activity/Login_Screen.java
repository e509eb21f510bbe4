/*
 * Runs the pre-login flow. On start it settles the language code and prefills the last user id;
 * when online, it fetches dynamic URLs, labels and features into DBHelper and then applies the
 * labels to the screen. The login button validates both fields before LoginAsyncTask posts the
 * credentials and parses the customer's properties in the background. On the UI thread, the task
 * picks the default account, stores the session details in shared preferences, opens
 * Dashboard_Screen and finishes. The four pre-login buttons open screens that need no sign-in. The
 * progress dialog is an activity field that the task shows and dismisses.
 */
package com.solsavo.scm_braselton.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.Handler.PropertyDetailhandler;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.PropertyDetaildataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import org.json.JSONArray;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The launcher: loads the portal's labels and features, then signs the customer in with user id
 * and password and opens the dashboard.
 */
public class Login_Screen extends FragmentActivity implements View.OnClickListener {

	EditText et_userid, et_password;
	Button bt_login;
	GlobalAccess globalvariables;
	SharedprefStorage sharedpref;
	DBHelper DBNew;
	String languageCode;
	ProgressDialog progressdialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires requestWindowFeature before setContentView; the call throws if content
		// has already been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_login);
		globalvariables = (GlobalAccess) getApplicationContext();
		sharedpref = SharedprefStorage.getInstance(this);
		DBNew = DBHelper.getInstance(this);
		languageCode = SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);
		// An empty stored code falls back to "EN", which is saved so that later screens read the
		// same code from preferences.
		if (languageCode.equalsIgnoreCase("")) {
			languageCode = "EN";
			sharedpref.savePreferences(Constant.LANGUAGE_CODE, languageCode);
		}
		et_userid = (EditText) findViewById(R.id.et_userid);
		et_password = (EditText) findViewById(R.id.et_password);
		bt_login = (Button) findViewById(R.id.bt_login);
		bt_login.setOnClickListener(this);
		findViewById(R.id.bt_prelogin_service).setOnClickListener(this);
		findViewById(R.id.bt_prelogin_outages).setOnClickListener(this);
		findViewById(R.id.bt_prelogin_paybill).setOnClickListener(this);
		findViewById(R.id.bt_prelogin_paylocation).setOnClickListener(this);
		// Prefills the user id saved by the last successful login.
		et_userid.setText(SharedprefStorage.loadPreferences(Constant.LOGINID));

		// Labels are fetched only when online; otherwise only the network alert is shown.
		if (globalvariables.haveNetworkConnection(this)) {
			new LoadLabelsAsyncTask().execute();
		} else {
			globalvariables.Networkalertmessage(this);
		}
	}

	@Override
	public void onClick(View v) {
		// The login button is matched by reference; the pre-login buttons are matched by id.
		if (v == bt_login) {
			// The user id is trimmed, but the password is taken exactly as typed, so surrounding
			// spaces are sent.
			String userid = et_userid.getText().toString().trim();
			String password = et_password.getText().toString();
			Constant.keyboardhide(this);
			// Checks run in the order user id, password, network. The first failure shows its
			// DBHelper message and stops, so a blank user id hides a blank password.
			if (userid.equalsIgnoreCase("")) {
				Constant.showAlert(this, DBNew.getErrorMessageText(getString(R.string.Login_UserId), languageCode));
			} else if (password.equalsIgnoreCase("")) {
				Constant.showAlert(this, DBNew.getErrorMessageText(getString(R.string.Login_Password), languageCode));
			} else if (globalvariables.haveNetworkConnection(this)) {
				new LoginAsyncTask().execute(userid, password);
			} else {
				globalvariables.Networkalertmessage(this);
			}
		} else if (v.getId() == R.id.bt_prelogin_outages) {
			startActivity(new Intent(this, PreLogin_OutageMap_Screen.class));
		} else if (v.getId() == R.id.bt_prelogin_service) {
			startActivity(new Intent(this, Service_Screen.class).putExtra("IS_FROM_PRE_LOGIN", true));
		} else if (v.getId() == R.id.bt_prelogin_paybill) {
			startActivity(new Intent(this, PreLogin_PayBill_Screen.class));
		} else if (v.getId() == R.id.bt_prelogin_paylocation) {
			startActivity(new Intent(this, PreLogin_PaymentLocation_Screen.class));
		}
	}

	/**
	 * Fills DBHelper with the portal's labels and features, then puts the labels on this screen.
	 */
	private class LoadLabelsAsyncTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// The time-zone offset is sent in whole minutes: the current offset in milliseconds
			// divided by 60000. For example, UTC-5 gives -18000000 / 60000 = -300, sent as "-300".
			// The URLs are requested before labels and features.
			WebServicesPost.getdynamicurls("" + TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000);
			DBNew.saveLabels(WebServicesPost.getDynamicLabels());
			DBNew.saveFeatures(WebServicesPost.GetDynamicHideShowStatus());
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread once labels and features are saved, so findAlltexts walks the
			// content view after DBHelper holds them.
			globalvariables.findAlltexts((ViewGroup) findViewById(android.R.id.content));
		}
	}

	private class LoginAsyncTask extends AsyncTask<String, Void, String> {
		/**
		 * Kept from the background call so that onPostExecute can save it as the login id.
		 */
		String userid;
		/**
		 * Stays null unless the first object has STATUS "1" and parsing succeeds; onPostExecute
		 * treats null or empty as a failed login.
		 */
		ArrayList<PropertyDetaildataset> properties;

		@Override
		protected void onPreExecute() {
			// The dialog is held in the activity field and dismissed in onPostExecute.
			progressdialog = ProgressDialog.show(Login_Screen.this, null, DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
		}

		@Override
		protected String doInBackground(String... params) {
			userid = params[0];
			// Posts the credentials with the stored REG_ID, the constant 1, the device IP, the
			// local time formatted MM/dd/yyyy HH:mm:ss in US locale, the epoch milliseconds as
			// text, and the language code.
			String result = WebServicesPost.Login(params[0], params[1], SharedprefStorage.loadPreferences(Constant.REG_ID), 1,
					Constant.getLocalIpAddress(), new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).format(new Date()),
					String.valueOf(System.currentTimeMillis()), languageCode);
			// Any exception here is only logged; the raw reply is still returned so that
			// onPostExecute can report it.
			try {
				JSONObject first = new JSONArray(result).getJSONObject(0);
				if (first.optString("STATUS").equalsIgnoreCase("1")) {
					PropertyDetailhandler handler = new PropertyDetailhandler();
					handler.setParserObjIntoObj(result);
					properties = handler.fetchJobsList();
					// Property details are loaded by the first object's CustomerId into
					// GlobalAccess before the UI step runs.
					globalvariables.arrayuserproperty = WebServicesPost.loadpropertiesdetail(first.optString("CustomerId"), "");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			// The dialog is dismissed first, on success and failure alike.
			if (progressdialog != null && progressdialog.isShowing()) {
				progressdialog.dismiss();
			}
			try {
				// The reply is parsed again here. A reply that is not a JSON array, or an empty
				// one, throws and lands in the catch, which shows the service-unavailable label.
				JSONObject first = new JSONArray(result).getJSONObject(0);
				// A failure shows the server's Message text: either STATUS is not "1", or no
				// properties were parsed.
				if (!first.optString("STATUS").equalsIgnoreCase("1") || properties == null || properties.isEmpty()) {
					Constant.showAlert(Login_Screen.this, first.optString("Message"));
					return;
				}
				// The default account is the one the screens open on.
				PropertyDetaildataset account = properties.get(0);
				// The last property whose account number equals its default account number wins;
				// if none match, the first stays. For example, properties (100, default 200) and
				// (200, default 200) pick the second.
				for (PropertyDetaildataset property : properties) {
					if (property.getAccountNumber().equalsIgnoreCase(property.getDefaultAccountNumber())) {
						account = property;
					}
				}
				// Later screens read these keys: Dashboard_Screen shows CUSTNAME and
				// DEFAULTACCOUNTNUMBER, and the outage screen sends DEFAULTACCOUNTNUMBER and
				// LoginToken.
				sharedpref.savePreferences(Constant.LOGINID, userid);
				sharedpref.savePreferences(Constant.CUSTID, account.getCustid());
				sharedpref.savePreferences(Constant.CUSTNAME, first.optString("FullName"));
				sharedpref.savePreferences(Constant.LoginToken, first.optString("LoginToken"));
				sharedpref.savePreferences("sessioncode", first.optString("SessionCode"));
				sharedpref.savePreferences(Constant.DEFAULTACCOUNTNUMBER, account.getAccountNumber());
				sharedpref.savePreferences(Constant.UTILITY_ACCOUNT_NUMBER, first.optString("UtilityAccountNumber"));
				sharedpref.savePreferences(Constant.meterType, account.getMeterType());
				sharedpref.savePreferences(Constant.Zipcode, account.getZipCode());
				sharedpref.savePreferences(Constant.EMAIL_ID, first.optString("EmailId"));
				sharedpref.savePreferences("user_primary_phone", first.optString("MobilePhone"));
				// Kept in a static field rather than preferences, so it lasts only for this
				// process.
				Constant.PREMISE_NUMBER = account.getPremiseNumber();
				// Each constant serves both as the reply field name and as the preference key it
				// is saved under.
				for (String link : new String[] {Constant.IsExternalPaymentLink, Constant.ExternalPaymentLink,
						Constant.IsExternalPowerRateLink, Constant.ExternalPowerRateLink, Constant.IsExternalWaterRateLink,
						Constant.ExternalWaterRateLink, Constant.IsExternalGasRateLink, Constant.ExternalGasRateLink}) {
					sharedpref.savePreferences(link, first.optString(link));
				}
				startActivity(new Intent(Login_Screen.this, Dashboard_Screen.class));
				// Finishing removes the login screen from the back stack, so pressing back on the
				// dashboard does not return here.
				finish();
			} catch (Exception e) {
				e.printStackTrace();
				Constant.showAlert(Login_Screen.this, DBNew.getLabelText(getString(R.string.Common_Service_Unavailable), languageCode));
			}
		}
	}
}
