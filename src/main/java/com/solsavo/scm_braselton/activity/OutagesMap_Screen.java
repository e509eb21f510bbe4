/*
 * Lists the logged-in account's outages in two tabs. onCreate binds the views, clears the two
 * public static lists and shows the empty current tab. When online, it starts LoadOutageTask,
 * which fetches both kinds of outage for the default account with the login token, swaps each list
 * in on the UI thread and redraws. showList builds titles from the tab's list, so a row's position
 * is the index the detail fragment receives. Opening a detail hides the list area and pushes a
 * fragment; back pops it, or finishes when nothing is stacked.
 */
package com.solsavo.scm_braselton.activity;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.Handler.Prelogin_OutageMapParser;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.Zipcode_outage_dataset;
import com.solsavo.scm_braselton.fragments.Outage.Outage_Planned_Reportinfo_Fragment;
import com.solsavo.scm_braselton.fragments.Outage.Outage_current_reportinfo_Fragment;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.util.ArrayList;
import java.util.TimeZone;

/**
 * Outages of the account's area, opened from the side menu. The current and planned outages are
 * loaded with loadoutagemapdata into the two static lists the detail fragments read; a tapped
 * one is shown in Outage_current_reportinfo_Fragment or Outage_Planned_Reportinfo_Fragment with
 * its index as "position".
 */
public class OutagesMap_Screen extends BaseActivity implements View.OnClickListener {

	/**
	 * These are static and public so the detail fragments can read them by index; the task
	 * replaces the list objects rather than filling them.
	 */
	public static ArrayList<Zipcode_outage_dataset> vectCurrentOutageDetailArray = new ArrayList<Zipcode_outage_dataset>();
	public static ArrayList<Zipcode_outage_dataset> vectPlannedOutageDetailArray = new ArrayList<Zipcode_outage_dataset>();

	GlobalAccess globalvariables;
	DBHelper DBNew;
	String languageCode;
	TextView tv_back, tv_modulename, tv_currentoutage, tv_plannedoutage;
	LinearLayout li_middlelayout;
	ListView lv_outagelist;
	/** "current" or "planned": the list shown and the detail a tap opens. */
	String tabselected = "current";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_outagesmap);
		try {
			globalvariables = (GlobalAccess) getApplicationContext();
			DBNew = DBHelper.getInstance(this);
			languageCode = SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);

			tv_back = (TextView) findViewById(R.id.tv_back);
			tv_modulename = (TextView) findViewById(R.id.tv_modulename);
			tv_currentoutage = (TextView) findViewById(R.id.tv_currentoutage);
			tv_plannedoutage = (TextView) findViewById(R.id.tv_plannedoutage);
			li_middlelayout = (LinearLayout) findViewById(R.id.li_middlelayout);
			lv_outagelist = (ListView) findViewById(R.id.lv_outagelist);
			tv_modulename.setText(DBNew.getLabelText(getString(R.string.Menu_Outages), languageCode));
			tv_back.setOnClickListener(this);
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
		// New empty lists drop any outages left from an earlier visit, so the list stays empty
		// until the task ends.
		vectCurrentOutageDetailArray = new ArrayList<Zipcode_outage_dataset>();
		vectPlannedOutageDetailArray = new ArrayList<Zipcode_outage_dataset>();
		showList();
		if (globalvariables.haveNetworkConnection(this)) {
			new LoadOutageTask().execute();
		} else {
			globalvariables.Networkalertmessage(this);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		setComponent(this);
	}

	@Override
	public void onClick(View v) {
		// Tab taps only switch the shown list; they fetch nothing.
		if (v == tv_back) {
			onBackPressed();
		} else if (v == tv_currentoutage) {
			tabselected = "current";
			showList();
		} else if (v == tv_plannedoutage) {
			tabselected = "planned";
			showList();
		}
	}

	/** Lists the titles of the selected tab's outages. */
	void showList() {
		// Any value other than "current" shows the planned list.
		ArrayList<Zipcode_outage_dataset> outages = tabselected.equals("current") ? vectCurrentOutageDetailArray
				: vectPlannedOutageDetailArray;
		ArrayList<String> titles = new ArrayList<String>();
		for (Zipcode_outage_dataset outage : outages) {
			titles.add(outage.getTitle());
		}
		// A new adapter is built on each call, so the view matches whichever list object the
		// static field holds now.
		lv_outagelist.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		// Exactly one tab is marked selected.
		tv_currentoutage.setSelected(tabselected.equals("current"));
		tv_plannedoutage.setSelected(tabselected.equals("planned"));
	}

	void showOutageDetail(int position) {
		// The tab decides the fragment class. The fragment gets only the index, so it has to read
		// the same tab's static list.
		Fragment fragment = tabselected.equals("current") ? new Outage_current_reportinfo_Fragment()
				: new Outage_Planned_Reportinfo_Fragment();
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		fragment.setArguments(bundle);
		// The list area is hidden while the fragment fills li_fragmentlayout.
		li_middlelayout.setVisibility(View.GONE);
		// The back stack entry is named after the tab.
		getSupportFragmentManager().beginTransaction().replace(R.id.li_fragmentlayout, fragment)
				.addToBackStack(tabselected).commit();
	}

	@Override
	public void onBackPressed() {
		// With a detail open, back pops it and shows the list area again instead of leaving the
		// screen.
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			getSupportFragmentManager().popBackStack();
			li_middlelayout.setVisibility(View.VISIBLE);
		} else {
			finish();
		}
	}

	/** Loads the account's current (IsPlannedOutage 0) and planned (1) outages. */
	private class LoadOutageTask extends AsyncTask<Void, Void, Void> {
		ArrayList<Zipcode_outage_dataset> current, planned;

		@Override
		protected Void doInBackground(Void... params) {
			try {
				// Reads the account and token saved at login; both requests use them.
				String accountNumber = SharedprefStorage.loadPreferences(Constant.DEFAULTACCOUNTNUMBER);
				String token = SharedprefStorage.loadPreferences(Constant.LoginToken);
				// The offset is in whole minutes; for example, UTC+5:30 gives 19800000 / 60000 =
				// 330.
				String offset = "" + TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000;
				Prelogin_OutageMapParser parser = new Prelogin_OutageMapParser();
				// The two requests run one after the other, so an exception in the first leaves
				// both lists null.
				parser.setParserObjIntoObj(WebServicesPost.loadoutagemapdata(accountNumber, 0, offset, token));
				current = parser.fetchoutagedetails();
				// A new parser for the planned reply keeps the current results separate.
				parser = new Prelogin_OutageMapParser();
				parser.setParserObjIntoObj(WebServicesPost.loadoutagemapdata(accountNumber, 1, offset, token));
				planned = parser.fetchoutagedetails();
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Each list is swapped only when its parse produced one, so a failed request keeps the
			// list set in onCreate.
			if (current != null) {
				vectCurrentOutageDetailArray = current;
			}
			if (planned != null) {
				vectPlannedOutageDetailArray = planned;
			}
			// Redraws whichever tab is selected when the task finishes.
			showList();
		}
	}
}
