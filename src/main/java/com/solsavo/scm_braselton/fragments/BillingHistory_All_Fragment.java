/*
 * Shows the account's history in one list with three tabs: both kinds, bills only, or payments
 * only. onCreateView wires the tabs and the header's filter view, then starts loadhistorytask when
 * a network is available. The task fills historydata in the background, and onPostExecute shows
 * the combined list or an apology alert. Each tap on a tab rebuilds the list from historydata, so
 * switching tabs makes no new request.
 */
package com.solsavo.scm_braselton.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.BillHistoryAll_Dataset;
import com.solsavo.scm_braselton.dataset.BillHistory_Dataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.util.ArrayList;

/**
 * Payment history: the account's bills and payments from the portal, all together or one kind
 * at a time. The header's edit view opens the filter through the host.
 */
public class BillingHistory_All_Fragment extends BaseFragment {

	public LinearLayout ll_all, ll_billing, ll_payment;
	public TextView tv_editmode;
	ListView lv_history;
	BillHistoryAll_Dataset historydata;
	ProgressDialog progressdialog;
	/**
	 * Set in onAttach; a tap on the filter view is forwarded to it.
	 */
	BillingHistory_All_Fragment_Listener mCallback;

	public interface BillingHistory_All_Fragment_Listener {
		void onBillinghistoryFilter_selected(Bundle carddata);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement the listener, otherwise attaching fails with a
			// ClassCastException naming the activity.
			mCallback = (BillingHistory_All_Fragment_Listener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString()
					+ " must implement BillingHistory_All_Fragment_Listener");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_billinghistory_all, container, false);
		try {
			setDefaultVariables();
			ll_all = (LinearLayout) view.findViewById(R.id.ll_all);
			ll_billing = (LinearLayout) view.findViewById(R.id.ll_billing);
			ll_payment = (LinearLayout) view.findViewById(R.id.ll_payment);
			lv_history = (ListView) view.findViewById(R.id.lv_history);
			// The edit view lives in the host's header, not in this layout, so it is looked up in
			// the activity and turned into the filter button here.
			tv_editmode = (TextView) getActivity().findViewById(R.id.tv_editmode);
			tv_editmode.setVisibility(View.VISIBLE);
			tv_editmode.setText(DBNew.getLabelText(getString(R.string.Billing_History_Filter), languageCode));
			tv_editmode.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// An empty bundle is passed, so this screen supplies no filter state to the
					// host.
					mCallback.onBillinghistoryFilter_selected(new Bundle());
				}
			});
			ll_all.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showHistory(ll_all, true, true);
				}
			});
			ll_billing.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showHistory(ll_billing, true, false);
				}
			});
			ll_payment.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					showHistory(ll_payment, false, true);
				}
			});

			// Without a network no task starts and historydata stays null, so any tab then shows
			// an empty list.
			if (globalvariables.haveNetworkConnection(getActivity())) {
				loadhistorytask historytask = new loadhistorytask();
				historytask.applicationContext = getActivity();
				historytask.execute();
			} else {
				globalvariables.Networkalertmessage(getActivity());
			}
			globalvariables.findAlltexts((ViewGroup) view);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	/**
	 * Lists the bills, the payments or both, one row each, and marks the chosen tab.
	 */
	void showHistory(View tab, boolean bills, boolean payments) {
		// Exactly one tab gets the theme background, chosen by comparing identity with the passed
		// view; the other two turn white.
		ll_all.setBackgroundResource(tab == ll_all ? R.color.apptheme_background : R.color.white);
		ll_billing.setBackgroundResource(tab == ll_billing ? R.color.apptheme_background : R.color.white);
		ll_payment.setBackgroundResource(tab == ll_payment ? R.color.apptheme_background : R.color.white);
		ArrayList<String> rows = new ArrayList<String>();
		// Before the task finishes, or after a failed first load, historydata is null and the list
		// gets an empty adapter.
		if (historydata != null) {
			if (bills && historydata.getBillTransaction_Dataset() != null) {
				// Bill rows come before payment rows and are not sorted by date. For example, 2
				// bills and 3 payments on the combined tab give 5 rows, the bills first.
				addRows(rows, historydata.getBillTransaction_Dataset(), getString(R.string.Billing_History_Billing));
			}
			if (payments && historydata.getPaymentTransaction_Dataset() != null) {
				addRows(rows, historydata.getPaymentTransaction_Dataset(), getString(R.string.Billing_History_Payment));
			}
		}
		lv_history.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, rows));
	}

	/**
	 * labelKey is a string resource's text used as the lookup key for the translated label. Each
	 * row is the date, the label and the amount after a dollar sign, separated by three spaces.
	 */
	private void addRows(ArrayList<String> rows, ArrayList<BillHistory_Dataset> list, String labelKey) {
		String kind = DBNew.getLabelText(labelKey, languageCode);
		for (BillHistory_Dataset record : list) {
			rows.add(record.getTransactionDate() + "   " + kind + "   $" + record.getTransactionAmount());
		}
	}

	private class loadhistorytask extends AsyncTask<Void, Void, Integer> {
		/**
		 * Must be set by the caller before execute, because the progress dialog is shown in this
		 * context.
		 */
		protected Context applicationContext;

		@Override
		protected void onPreExecute() {
			try {
				progressdialog = ProgressDialog.show(applicationContext, null,
						DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected Integer doInBackground(Void... params) {
			try {
				// Writes the shared field from the background thread. If the request throws, the
				// field keeps its earlier value, which is null on the first load, and
				// onPostExecute treats that as failure.
				historydata = WebServicesPost.GetBillingHistory(
						SharedprefStorage.loadPreferences(Constant.DEFAULTACCOUNTNUMBER),
						SharedprefStorage.loadPreferences("logintoken"));
			} catch (Exception e) {
				e.printStackTrace();
			}
			// The result is constant; success is judged from historydata instead.
			return 1;
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			try {
				// Kept in its own try block so that a dialog which failed to appear does not stop
				// the result from being shown.
				progressdialog.cancel();
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (historydata != null) {
					// A successful load opens on the combined tab.
					showHistory(ll_all, true, true);
				} else {
					Constant.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Apologize_Inconv),
							languageCode));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
