/*
 * Inflates the auto pay layout and keeps its save button and its card and bank sections in public
 * fields, so they can be reached after onCreateView. The listener declares what a host implements
 * to choose, add and enroll payment methods.
 */
package com.solsavo.scm_braselton.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.Recurring_detail_dataset;

import java.util.ArrayList;

/**
 * Auto pay, opened from the billing menu.
 */
public class Billing_RecurringBill_Fragment extends BaseFragment {

	/**
	 * These stay null until onCreateView has run.
	 */
	public Button bt_saveall;
	public LinearLayout li_recurringcredit, li_recurringbank;

	public interface RecurringBill_Listener {
		void onCard_selected(Boolean card, Boolean bank, String recurringdate, Boolean authorizestate);

		void addCardBank(int view, Boolean bank, Boolean card);

		/**
		 * Hands over the recurring details together with flags saying whether card and bank are
		 * used.
		 */
		void enrolledInAutoPay(boolean card, boolean bank, ArrayList<Recurring_detail_dataset> recurringdetaildataset);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_billing_recurringbill, container, false);
		bt_saveall = (Button) view.findViewById(R.id.bt_saveall);
		li_recurringcredit = (LinearLayout) view.findViewById(R.id.li_recurringcredit);
		li_recurringbank = (LinearLayout) view.findViewById(R.id.li_recurringbank);
		return view;
	}
}
