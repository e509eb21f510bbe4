/*
 * Inflates the add payment method layout and declares the callback a host implements for the
 * chosen option.
 */
package com.solsavo.scm_braselton.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavo.scm_braselton.R;

/**
 * Add payment method (card or bank), opened with "Bank" and "Card".
 */
public class MyAccount_Add_Payment_Method_Fragment extends BaseFragment {

	public interface Addpaymentmethod_fragment_Listener {
		/**
		 * The chosen mode is passed as a plain string.
		 */
		void onCreditDebit_Card_option_selected(String modeselected);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_myaccount_add_payment_method, container, false);
	}
}
