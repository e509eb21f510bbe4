/*
 * Loading starts in onCreate with an empty zip code, before any view exists. The list is drawn
 * twice: in onCreateView from whatever the shared list already holds, and again when
 * LoadPayLocationTask stores its result. The search icon reruns the load with the trimmed zip
 * code. Each result replaces the shared list rather than adding to it, so a position sent to the
 * detail screen indexes the list as last loaded.
 */
package com.solsavo.scm_braselton.fragments;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.solsavo.scm_braselton.Handler.PreLoginPayLocationhandler;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.PayLocation_dataset;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.util.ArrayList;

/**
 * The payment locations, before login in PreLogin_PaymentLocation_Screen and as tab 3 of
 * Settings_Drawer_Activity: all of them, or those of the zip code typed and searched with the
 * host header's search icon (prelogingetPayLocation), kept in
 * GlobalAccess.preloginarraypaylocation; a tapped one is shown in
 * Prelogin_ContactUs_Payment_ListDetails with "position", and back shows the list again.
 */
public class SideDrawer_PaylocationList_Fragment extends BaseFragment implements View.OnClickListener {

	TextView tv_modulename, iv_searchicon;
	EditText et_zipcode;
	ListView lv_paylocation;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setDefaultVariables();
		// Reset here so that the first showList draws an empty list rather than an earlier
		// search's results.
		globalvariables.preloginarraypaylocation = new ArrayList<PayLocation_dataset>();
		// The empty string selects the request for all locations; doInBackground chooses the
		// overload.
		loadLocations("");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setLayout(inflater, container, R.layout.fragment_paylocation_list);
		tv_modulename = (TextView) getActivity().findViewById(R.id.tv_modulename);
		// Both views are looked up in the host activity, so the host must supply them, and the
		// search icon must be a TextView for the cast to succeed.
		iv_searchicon = (TextView) getActivity().findViewById(R.id.iv_searchicon);
		et_zipcode = (EditText) mainView.findViewById(R.id.et_zipcode);
		lv_paylocation = (ListView) mainView.findViewById(R.id.lv_paylocation);
		// The detail fragment hides the search icon and renames the header.
		iv_searchicon.setVisibility(View.VISIBLE);
		iv_searchicon.setOnClickListener(this);
		lv_paylocation.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showLocationDetail(position);
			}
		});
		globalvariables.findAlltexts(mainView);
		showList();
		return mainView;
	}

	@Override
	public void onClick(View v) {
		// Because of the trim, a zip code of only spaces becomes empty and loads every location
		// instead of searching.
		loadLocations(et_zipcode.getText().toString().trim());
	}

	void loadLocations(String zipcode) {
		if (globalvariables.haveNetworkConnection(getActivity())) {
			new LoadPayLocationTask().execute(zipcode);
		} else {
			globalvariables.Networkalertmessage(getActivity());
		}
	}

	/** Lists the names of the loaded payment locations. */
	void showList() {
		tv_modulename.setText(DBNew.getLabelText(getString(R.string.Menu_PaymentLocation), languageCode));
		ArrayList<String> names = new ArrayList<String>();
		for (PayLocation_dataset location : globalvariables.preloginarraypaylocation) {
			names.add(location.getLocationName());
		}
		lv_paylocation.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
	}

	void showLocationDetail(int position) {
		Prelogin_ContactUs_Payment_ListDetails fragment = new Prelogin_ContactUs_Payment_ListDetails();
		Bundle bundle = new Bundle();
		// Only the index is passed. It matches the shared list because showList built the rows
		// from that list in order.
		bundle.putInt("position", position);
		fragment.setArguments(bundle);
		// Added to the back stack so that back returns here; the list view is then rebuilt in
		// onCreateView without a reload.
		getFragmentManager().beginTransaction().replace(R.id.li_fragmentlayout, fragment)
				.addToBackStack(null).commit();
	}

	private class LoadPayLocationTask extends AsyncTask<String, Void, ArrayList<PayLocation_dataset>> {

		@Override
		protected ArrayList<PayLocation_dataset> doInBackground(String... params) {
			PreLoginPayLocationhandler parser = new PreLoginPayLocationhandler();
			// An empty zip code calls the overload without arguments, which loads all locations;
			// otherwise the zip code is sent. The handler parses the raw reply either way.
			parser.setParserObjIntoObj(params[0].equals("") ? WebServicesPost.prelogingetPayLocation()
					: WebServicesPost.prelogingetPayLocation(params[0]));
			return parser.fetchJobsList();
		}

		@Override
		protected void onPostExecute(ArrayList<PayLocation_dataset> result) {
			// The result replaces the shared list as a whole before the list is redrawn.
			globalvariables.preloginarraypaylocation = result;
			showList();
		}
	}
}
