/*
 * Runs the pay-without-login flow in one activity: step 1 is the input layout li_middlelayout, and
 * each later step is a fragment swapped into li_fragmentlayout on the back stack. The Next button
 * validates the two fields and checks the network, then ValidateAccountTask fetches the account
 * and its address off the main thread and opens the agreement. The agreement's callback pushes
 * step 2 the same way. li_middlelayout is hidden whenever a fragment is pushed and shown again
 * once the back stack is empty, so the layout's visibility must stay in step with the fragment
 * stack.
 */
package com.solsavo.scm_braselton.activity;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.AddressBillDataSet;
import com.solsavo.scm_braselton.dataset.Dataset_prelogin_paybill_step1;
import com.solsavo.scm_braselton.fragments.Prelogin_Paybill_agreement;
import com.solsavo.scm_braselton.fragments.Prelogin_Paybill_step2;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

/**
 * Pays a bill without login, opened from Login_Screen. Step 1 finds the account by account number
 * and phone (loadpreloginpaybill) and its address (loadAddressData); then Prelogin_Paybill_agreement
 * is shown with "ADDRESS", "data" and "UA_NO", and on its callback Prelogin_Paybill_step2 with
 * "data" and "ADDRESS".
 */
public class PreLogin_PayBill_Screen extends BaseActivity implements View.OnClickListener,
		Prelogin_Paybill_agreement.Prelogin_Paybill_agreement_Listener {

	GlobalAccess globalvariables;
	/**
	 * Every label on this screen is looked up here by its string resource key and languageCode.
	 */
	DBHelper DBNew;
	/**
	 * Read once in onCreate and used for all labels and for the account request, so a language
	 * change needs the activity to be recreated.
	 */
	String languageCode;
	TextView tv_back, tv_modulename;
	EditText et_accountnumber, et_phonenumber;
	Button btn_next;
	/**
	 * The step 1 input area; showFragment hides it, and onBackPressed shows it again only when the
	 * back stack reaches zero.
	 */
	LinearLayout li_middlelayout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prelogin_paybill);
		globalvariables = (GlobalAccess) getApplicationContext();
		SharedprefStorage.getInstance(this);
		DBNew = DBHelper.getInstance(this);
		languageCode = SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);

		tv_back = (TextView) findViewById(R.id.tv_back);
		tv_modulename = (TextView) findViewById(R.id.tv_modulename);
		et_accountnumber = (EditText) findViewById(R.id.et_accountnumber);
		et_phonenumber = (EditText) findViewById(R.id.et_phonenumber);
		btn_next = (Button) findViewById(R.id.btn_next);
		li_middlelayout = (LinearLayout) findViewById(R.id.li_middlelayout);
		// The title is not the raw resource text; the resource string is used as a key into the
		// label table for the current language.
		tv_modulename.setText(DBNew.getLabelText(getString(R.string.Prelogin_PayBill), languageCode));
		tv_back.setOnClickListener(this);
		btn_next.setOnClickListener(this);
		globalvariables.findAlltexts((ViewGroup) findViewById(android.R.id.content));
	}

	@Override
	public void onClick(View v) {
		if (v == tv_back) {
			// The fragment now in the container decides what the on-screen back does: step 2 and
			// the agreement each get actionCancel, and only on step 1, with no fragment there,
			// does the activity finish.
			Fragment current = getSupportFragmentManager().findFragmentById(R.id.li_fragmentlayout);
			if (current instanceof Prelogin_Paybill_step2) {
				((Prelogin_Paybill_step2) current).actionCancel();
			} else if (current instanceof Prelogin_Paybill_agreement) {
				((Prelogin_Paybill_agreement) current).actionCancel();
			} else {
				finish();
			}
		} else if (v == btn_next) {
			// Both fields are trimmed, so input made only of spaces counts as blank below.
			String accountNumber = et_accountnumber.getText().toString().trim();
			String phoneNumber = et_phonenumber.getText().toString().trim();
			// The keyboard is hidden before any alert or progress dialog covers the form.
			Constant.keyboardhide(this);
			// A blank field stops here with one shared alert; no network check or request is made.
			if (accountNumber.equals("") || phoneNumber.equals("")) {
				Constant.showAlert(this, DBNew.getLabelText(getString(R.string.Common_All_Blank_Message), languageCode));
			} else if (globalvariables.haveNetworkConnection(this)) {
				// The order matters: doInBackground reads the account number as params[0] and the
				// phone number as params[1].
				new ValidateAccountTask().execute(accountNumber, phoneNumber);
			} else {
				globalvariables.Networkalertmessage(this);
			}
		}
	}

	/**
	 * Called by the agreement fragment; step 2 replaces it but is added to the back stack, so back
	 * from step 2 returns to the agreement.
	 */
	@Override
	public void onPreLogin_PayBill2(AddressBillDataSet objAddress, Dataset_prelogin_paybill_step1 objbill, String UA_No) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", objbill);
		bundle.putSerializable("ADDRESS", objAddress);
		showFragment(new Prelogin_Paybill_step2(), bundle);
	}

	@Override
	public void onBackPressed() {
		// super pops the top fragment first, so the count checked next is the count after the pop.
		// For example, on step 2 the count is 2, so two presses bring it to 0 and the input area
		// reappears. With no fragments, super handles the press alone.
		super.onBackPressed();
		if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
			li_middlelayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Arguments are set before the commit so the fragment can read them when it is created; each
	 * call adds one back stack entry.
	 */
	void showFragment(Fragment fragment, Bundle bundle) {
		fragment.setArguments(bundle);
		li_middlelayout.setVisibility(View.GONE);
		getSupportFragmentManager().beginTransaction().replace(R.id.li_fragmentlayout, fragment)
				.addToBackStack(null).commit();
	}

	/** Step 1: the account by account number and phone, then its service and mailing address. */
	private class ValidateAccountTask extends AsyncTask<String, Void, Void> {
		ProgressDialog progressdialog;
		/**
		 * Both fields are filled in doInBackground and read only in onPostExecute, after the task
		 * finishes.
		 */
		Dataset_prelogin_paybill_step1 data;
		AddressBillDataSet address;

		@Override
		protected void onPreExecute() {
			progressdialog = ProgressDialog.show(PreLogin_PayBill_Screen.this, null,
					DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
		}

		@Override
		protected Void doInBackground(String... params) {
			Dataset_prelogin_paybill_step1 request = new Dataset_prelogin_paybill_step1();
			request.setAccountNumber(params[0]);
			request.setPhoneNumber(params[1]);
			data = WebServicesPost.loadpreloginpaybill(request, languageCode);
			// The address is fetched only when parsing succeeded and the status is empty;
			// otherwise it stays null, and onPostExecute reads it only in that same case.
			if (data.isParsingSuccess() && data.getStatus().equals("")) {
				address = WebServicesPost.loadAddressData(params[0], "");
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// The progress dialog is closed before any alert is shown.
			progressdialog.cancel();
			// Checks run in order: an unparsable reply gives the generic service-unavailable
			// alert, a non-empty status shows the server's own message, and only an empty status
			// moves on.
			if (!data.isParsingSuccess()) {
				Constant.showAlert(PreLogin_PayBill_Screen.this, DBNew.getLabelText(getString(R.string.Common_Service_Unavailable), languageCode));
			} else if (!data.getStatus().equals("")) {
				Constant.showAlert(PreLogin_PayBill_Screen.this, data.getMessage());
			} else {
				Bundle bundle = new Bundle();
				bundle.putSerializable("ADDRESS", address);
				bundle.putSerializable("data", data);
				// The utility account number passed on is taken from the first row of the pay-bill
				// data.
				bundle.putString("UA_NO", data.getArraypaybilldata().get(0).getUtilityAccountnumber());
				showFragment(new Prelogin_Paybill_agreement(), bundle);
			}
		}
	}
}
