/*
 * Lists outages for anyone not signed in, optionally narrowed to a zip code. onCreate binds the
 * views, clears the GlobalAccess lists, shows the empty current tab and loads all outages; the
 * search icon reloads with the trimmed zip code. LoadOutageTask makes two requests, current then
 * planned, and also keeps the current reply's area points. It swaps all three results into
 * GlobalAccess together on the UI thread. A row's position indexes the tab's list for the detail
 * fragment, which is also told the tab. Back closes an open detail before leaving.
 */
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
import com.solsavo.scm_braselton.Handler.Prelogin_OutageMapParser;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.Zipcode_outage_dataset;
import com.solsavo.scm_braselton.dataset.Zipcodelatlong_dataset;
import com.solsavo.scm_braselton.fragments.Outage.PreLogin_Outage_ListDetail_Fragment;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * Outages before login, opened from Login_Screen. All current and planned outages are loaded
 * with preloginloadoutagemapdata, a zip code typed and searched with the header's search icon
 * narrows them with searchoutagemapdata_prelogin. Both replies go through
 * Prelogin_OutageMapParser into GlobalAccess.CurrentOutage_detailarray and
 * PlannedOutage_detailarray; a tapped one is shown in PreLogin_Outage_ListDetail_Fragment with
 * "position" and "tabselected".
 */
public class PreLogin_OutageMap_Screen extends BaseActivity implements View.OnClickListener {

	GlobalAccess globalvariables;
	DBHelper DBNew;
	String languageCode;
	TextView tv_back, tv_modulename, iv_searchicon, tv_currentoutage, tv_plannedoutage;
	EditText et_zipcode;
	LinearLayout li_middlelayout;
	ListView lv_outagelist;
	/** "current" or "planned": the list shown and the detail a tap opens. */
	String tabselected = "current";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prelogin_outagemap);
		try {
			globalvariables = (GlobalAccess) getApplicationContext();
			DBNew = DBHelper.getInstance(this);
			languageCode = SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);

			tv_back = (TextView) findViewById(R.id.tv_back);
			tv_modulename = (TextView) findViewById(R.id.tv_modulename);
			iv_searchicon = (TextView) findViewById(R.id.iv_searchicon);
			tv_currentoutage = (TextView) findViewById(R.id.tv_currentoutage);
			tv_plannedoutage = (TextView) findViewById(R.id.tv_plannedoutage);
			et_zipcode = (EditText) findViewById(R.id.et_zipcode);
			li_middlelayout = (LinearLayout) findViewById(R.id.li_middlelayout);
			lv_outagelist = (ListView) findViewById(R.id.lv_outagelist);
			tv_modulename.setText(DBNew.getLabelText(getString(R.string.Menu_Outages), languageCode));
			// The zip code hint comes from the localized label table.
			et_zipcode.setHint(DBNew.getLabelText(getString(R.string.Outage_Zipcode), languageCode));
			tv_back.setOnClickListener(this);
			iv_searchicon.setOnClickListener(this);
			tv_currentoutage.setOnClickListener(this);
			tv_plannedoutage.setOnClickListener(this);
			lv_outagelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					showOutageDetail(position);
				}
			});
			globalvariables.findAlltexts((ViewGroup) findViewById(android.R.id.content));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Fresh empty lists drop outages left by an earlier visit or search.
		globalvariables.CurrentOutage_detailarray = new ArrayList<Zipcode_outage_dataset>();
		globalvariables.PlannedOutage_detailarray = new ArrayList<Zipcode_outage_dataset>();
		showList();
		// An empty zip code loads every outage.
		loadOutages("");
	}

	@Override
	public void onClick(View v) {
		if (v == tv_back) {
			onBackPressed();
		} else if (v == iv_searchicon) {
			// A blank or spaces-only box trims to empty, so it reloads all outages rather than
			// searching.
			loadOutages(et_zipcode.getText().toString().trim());
		} else if (v == tv_currentoutage) {
			tabselected = "current";
			showList();
		} else if (v == tv_plannedoutage) {
			tabselected = "planned";
			showList();
		}
	}

	/** Loads all outages for an empty zip code, else the outages of that zip code. */
	void loadOutages(String zipcode) {
		// Without a connection only the alert shows, and the lists stay as they are.
		if (globalvariables.haveNetworkConnection(this)) {
			new LoadOutageTask().execute(zipcode);
		} else {
			globalvariables.Networkalertmessage(this);
		}
	}

	/** Lists the titles of the selected tab's outages. */
	void showList() {
		// GlobalAccess is read on each call, so the list picks up results the task has just
		// swapped in.
		ArrayList<Zipcode_outage_dataset> outages = tabselected.equals("current")
				? globalvariables.CurrentOutage_detailarray : globalvariables.PlannedOutage_detailarray;
		ArrayList<String> titles = new ArrayList<String>();
		for (Zipcode_outage_dataset outage : outages) {
			titles.add(outage.getTitle());
		}
		// Titles keep the list's order, so a row's position equals its index in the tab's list.
		lv_outagelist.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		tv_currentoutage.setSelected(tabselected.equals("current"));
		tv_plannedoutage.setSelected(tabselected.equals("planned"));
	}

	void showOutageDetail(int position) {
		PreLogin_Outage_ListDetail_Fragment fragment = new PreLogin_Outage_ListDetail_Fragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		// One fragment serves both tabs, so it is told which list to index.
		bundle.putString("tabselected", tabselected);
		fragment.setArguments(bundle);
		li_middlelayout.setVisibility(View.GONE);
		// The back stack entry is named after the tab.
		getSupportFragmentManager().beginTransaction().replace(R.id.li_fragmentlayout, fragment)
				.addToBackStack(tabselected).commit();
	}

	@Override
	public void onBackPressed() {
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStack();
			// The detail fragment hides the search icon.
			iv_searchicon.setVisibility(View.VISIBLE);
			li_middlelayout.setVisibility(View.VISIBLE);
		} else {
			finish();
		}
	}

	/** Loads the current (IsPlannedOutage 0) and planned (1) outages. */
	private class LoadOutageTask extends AsyncTask<String, Void, Void> {
		ArrayList<Zipcode_outage_dataset> current, planned;
		/**
		 * Area points per key, taken only from the current-outage reply.
		 */
		HashMap<String, ArrayList<Zipcodelatlong_dataset>> areapoints;

		@Override
		protected Void doInBackground(String... params) {
			try {
				// The offset is in whole minutes; for example, UTC-5 gives -18000000 / 60000 =
				// -300.
				String offset = "" + TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
				Prelogin_OutageMapParser parser = new Prelogin_OutageMapParser();
				// An empty zip code sends the load-all request with the offset; otherwise the zip
				// code search goes out with the language code. The planned call mirrors this with
				// 1 in place of 0.
				parser.setParserObjIntoObj(params[0].equals("")
						? WebServicesPost.preloginloadoutagemapdata(0, offset, 1)
						: WebServicesPost.searchoutagemapdata_prelogin(params[0], "0", 1, languageCode));
				current = parser.fetchoutagedetails();
				areapoints = parser.fetchareapoints();
				// A new parser keeps the current results apart from the planned reply.
				parser = new Prelogin_OutageMapParser();
				parser.setParserObjIntoObj(params[0].equals("")
						? WebServicesPost.preloginloadoutagemapdata(1, offset, 1)
						: WebServicesPost.searchoutagemapdata_prelogin(params[0], "1", 1, languageCode));
				planned = parser.fetchoutagedetails();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// planned is set last, after both requests, so an exception in either leaves it null
			// and all three earlier GlobalAccess values stay as they were.
			if (planned != null) {
				globalvariables.CurrentOutage_detailarray = current;
				globalvariables.CurrentOutage_Areapoints = areapoints;
				globalvariables.PlannedOutage_detailarray = planned;
			}
			// Redraws the selected tab whether or not new data arrived.
			showList();
		}
	}
}
