/*
 * Shows the home screen after login: a window with no title bar, the module name in the stored
 * language, and the customer name and default account that login saved. It also runs the inherited
 * microphone setup and a GlobalAccess label pass over the content view. A speech result returned
 * to this activity is lowercased and handed to the inherited commonspeech.
 */
package com.solsavo.scm_braselton.activity;

import android.content.Intent;
import android.os.Bundle;
import android.speech.RecognizerIntent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;

import java.util.ArrayList;

/**
 * The home after login: the customer and account, the side menu and the microphone.
 */
public class Dashboard_Screen extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView adds content, so
		// this call must stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dashboard);
		String languageCode = SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);
		((TextView) findViewById(R.id.tv_modulename)).setText(DBHelper.getInstance(this).getLabelText(getString(R.string.Dashboard_Home), languageCode));
		((TextView) findViewById(R.id.tv_custname)).setText(SharedprefStorage.loadPreferences(Constant.CUSTNAME));
		((TextView) findViewById(R.id.tv_accountnumber)).setText(SharedprefStorage.loadPreferences(Constant.DEFAULTACCOUNTNUMBER));
		setMicroPhone();
		((GlobalAccess) getApplicationContext()).findAlltexts((ViewGroup) findViewById(android.R.id.content));
	}

	@Override
	protected void onResume() {
		super.onResume();
		setComponent(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for this screen's speech request that carries data is handled;
		// any other result is ignored.
		if (requestCode == REQ_CODE_SPEECH_INPUT && resultCode == RESULT_OK && data != null) {
			ArrayList<String> result = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
			// Only the first recognition match is used, lowercased before it is interpreted.
			commonspeech(result.get(0).toLowerCase());
		}
	}
}
