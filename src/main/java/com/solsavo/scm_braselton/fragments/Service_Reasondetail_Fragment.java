/*
 * LoadReasonsTask loads the reasons for the stored language and lists their names. The loaded
 * objects are kept in reasons, so a tapped row maps back to its reason by position. openReason
 * builds the chosen form's arguments, pops this list off the back stack and puts the form in the
 * fragment container. The fragment must run inside Service_Screen, whose isFromPreLogin flag it
 * forwards.
 */
package com.solsavo.scm_braselton.fragments;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.activity.Service_Screen;
import com.solsavo.scm_braselton.dataset.Service_reason_detail_dataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.util.ArrayList;

/**
 * Lists the portal's service request reasons. The reason picked opens the move-in request
 * ("Move In") or the general request form in place of the form that opened this list.
 */
public class Service_Reasondetail_Fragment extends Fragment {
	private ListView lv_reasons;
	/**
	 * Starts empty and is replaced by the task's result. Its order must match the adapter's rows.
	 */
	private ArrayList<Service_reason_detail_dataset> reasons = new ArrayList<Service_reason_detail_dataset>();
	private GlobalAccess globalvariables;
	private DBHelper DBNew = null;
	private String languageCode;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_service_reasondetail, container, false);
		globalvariables = (GlobalAccess) getActivity().getApplicationContext();
		DBNew = DBHelper.getInstance(getActivity());
		languageCode = SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);
		lv_reasons = (ListView) rootView.findViewById(R.id.lv_reasons);
		lv_reasons.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes reasons directly. This works because the adapter's names
				// were built from the same list in the same order.
				openReason(reasons.get(position));
			}
		});
		new LoadReasonsTask().execute();
		return rootView;
	}

	private void openReason(Service_reason_detail_dataset reason) {
		Bundle args = new Bundle();
		// The cast throws a ClassCastException if the host is not Service_Screen.
		args.putBoolean("IS_FROM_PRE_LOGIN", ((Service_Screen) getActivity()).isFromPreLogin);
		args.putString(globalvariables.SELECTED_ITEM_ID, reason.getReasonId());
		args.putString(globalvariables.SELECTED_ITEM_VALUE, reason.getReasonName());
		// The name match ignores case, so "move in" also opens the move-in form; every other
		// reason opens the general form.
		Fragment form = reason.getReasonName().equalsIgnoreCase("Move In") ? new ServiceMoveInFragment() : new Service_fragment();
		form.setArguments(args);
		// The list leaves the back stack, so back on the new form is the form's own.
		FragmentManager manager = getActivity().getSupportFragmentManager();
		manager.popBackStack();
		FragmentTransaction transaction = manager.beginTransaction();
		// The tag follows the chosen class; for example, a reason named Move In is tagged
		// ServiceMoveInFragment.
		transaction.replace(R.id.li_fragmentlayout, form, form instanceof Service_fragment ? "Service_fragment" : "ServiceMoveInFragment");
		transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
		transaction.commit();
	}

	private class LoadReasonsTask extends AsyncTask<Void, Void, ArrayList<Service_reason_detail_dataset>> {
		private ProgressDialog progressdialog;

		@Override
		protected void onPreExecute() {
			progressdialog = ProgressDialog.show(getActivity(), null,
					DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
		}

		@Override
		protected ArrayList<Service_reason_detail_dataset> doInBackground(Void... params) {
			// Runs off the main thread and sends the stored language code with the request.
			return WebServicesPost.preloginloadservicelistdata(languageCode);
		}

		@Override
		protected void onPostExecute(ArrayList<Service_reason_detail_dataset> result) {
			// Closes the dialog before the detach check, so it does not stay open when the
			// fragment is gone.
			progressdialog.cancel();
			// If the fragment was detached while loading, the result is dropped rather than used
			// with a null context.
			if (getActivity() == null) {
				return;
			}
			// The list is replaced before the adapter is built, which keeps position lookups in
			// step with the rows shown.
			reasons = result;
			ArrayList<String> names = new ArrayList<String>();
			for (Service_reason_detail_dataset reason : reasons) {
				names.add(reason.getReasonName());
			}
			lv_reasons.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, names));
		}
	}
}
