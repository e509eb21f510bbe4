/*
 * Inflates the auto pay payment details layout and declares the callback a host implements for the
 * chosen payment method.
 */
package com.solsavo.scm_braselton.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavo.scm_braselton.R;

/**
 * Auto pay payment details, opened from the auto pay screen.
 */
public class Billing_RecurringBill_Payment_details_Fragment extends BaseFragment {

	public interface Billing_Payment_details_Fragment_Listener {
		/**
		 * Reports the card number and payment id with the bank and card flags, the recurring date
		 * and the authorize state.
		 */
		void onRecurringbill_selected(String cardnumber, String payid, Boolean bank, Boolean card, String recurringdate, Boolean authorizestate);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_billing_recurringbill_payment_details, container, false);
	}
}
