package com.solsavo.scm_braselton.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.Handler.PreLoginPayLocationhandler;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.PayLocation_dataset;
import com.solsavo.scm_braselton.fragments.Prelogin_ContactUs_Payment_ListDetails;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.util.ArrayList;

/**
 * Payment locations before login, opened from Login_Screen: all of them, or those of the zip code
 * typed and searched with the header's search icon (prelogingetPayLocation), kept in
 * GlobalAccess.preloginarraypaylocation; a tapped one is shown in
 * Prelogin_ContactUs_Payment_ListDetails with "position".
 */
public class PreLogin_PaymentLocation_Screen extends BaseActivity implements View.OnClickListener {

	GlobalAccess globalvariables;
	DBHelper DBNew;
	String languageCode;
	TextView tv_back, tv_modulename, iv_searchicon;
	EditText et_zipcode;
	LinearLayout li_middlelayout;
	ListView lv_paylocation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prelogin_paymentlocation);
		globalvariables = (GlobalAccess) getApplicationContext();
		SharedprefStorage.getInstance(this);
		DBNew = DBHelper.getInstance(this);
		languageCode = SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);

		tv_back = (TextView) findViewById(R.id.tv_back);
		tv_modulename = (TextView) findViewById(R.id.tv_modulename);
		iv_searchicon = (TextView) findViewById(R.id.iv_searchicon);
		et_zipcode = (EditText) findViewById(R.id.et_zipcode);
		li_middlelayout = (LinearLayout) findViewById(R.id.li_middlelayout);
		lv_paylocation = (ListView) findViewById(R.id.lv_paylocation);
		tv_back.setOnClickListener(this);
		iv_searchicon.setOnClickListener(this);
		lv_paylocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showLocationDetail(position);
			}
		});
		globalvariables.findAlltexts((ViewGroup) findViewById(android.R.id.content));
		globalvariables.preloginarraypaylocation = new ArrayList<PayLocation_dataset>();
		showList();
		loadLocations("");
	}

	@Override
	public void onClick(View v) {
		if (v == tv_back) {
			onBackPressed();
		} else if (v == iv_searchicon) {
			loadLocations(et_zipcode.getText().toString().trim());
		}
	}

	void loadLocations(String zipcode) {
		if (globalvariables.haveNetworkConnection(this)) {
			new LoadPayLocationTask().execute(zipcode);
		} else {
			globalvariables.Networkalertmessage(this);
		}
	}

	/** Lists the names of the loaded payment locations. */
	void showList() {
		tv_modulename.setText(DBNew.getLabelText(getString(R.string.Menu_PaymentLocation), languageCode));
		ArrayList<String> names = new ArrayList<String>();
		for (PayLocation_dataset location : globalvariables.preloginarraypaylocation) {
			names.add(location.getLocationName());
		}
		lv_paylocation.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
	}

	void showLocationDetail(int position) {
		Prelogin_ContactUs_Payment_ListDetails fragment = new Prelogin_ContactUs_Payment_ListDetails();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		fragment.setArguments(bundle);
		li_middlelayout.setVisibility(View.GONE);
		getSupportFragmentManager().beginTransaction().replace(R.id.li_fragmentlayout, fragment)
				.addToBackStack(null).commit();
	}

	@Override
	public void onBackPressed() {
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStack();
			// The detail fragment hides the search icon and renames the header.
			iv_searchicon.setVisibility(View.VISIBLE);
			li_middlelayout.setVisibility(View.VISIBLE);
			showList();
		} else {
			finish();
		}
	}

	private class LoadPayLocationTask extends AsyncTask<String, Void, ArrayList<PayLocation_dataset>> {

		@Override
		protected ArrayList<PayLocation_dataset> doInBackground(String... params) {
			PreLoginPayLocationhandler parser = new PreLoginPayLocationhandler();
			parser.setParserObjIntoObj(params[0].equals("") ? WebServicesPost.prelogingetPayLocation()
					: WebServicesPost.prelogingetPayLocation(params[0]));
			return parser.fetchJobsList();
		}

		@Override
		protected void onPostExecute(ArrayList<PayLocation_dataset> result) {
			globalvariables.preloginarraypaylocation = result;
			showList();
		}
	}
}
