/*
 * Inflates the prepay recharge layout and declares the two callbacks a host implements for this
 * screen.
 */
package com.solsavo.scm_braselton.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavo.scm_braselton.R;

/**
 * Prepay recharge, opened by pay bill when the account is prepaid.
 */
public class BillingUtilityPrePaymentFragment extends BaseFragment {

	public interface BillingUtilityPrePaymentFragmentListener {
		void onUtilityPrePayment(int position);

		/**
		 * Passes the chosen position, the default payment's id and type, and separate bank and
		 * card flags. As Boolean objects, the flags can be null.
		 */
		void onBillingPrePaymentSelected(int position, String defaultPayId, String defaultPayType, Boolean bank, Boolean card);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_billing_utility_prepayment, container, false);
	}
}
