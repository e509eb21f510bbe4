package com.solsavo.scm_braselton.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavo.scm_braselton.R;

/**
 * Payments and credits of the current bill, opened from the bill.
 */
public class Billing_Paybill_payments_credits_Fragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_billing_paybill_payments_credits, container, false);
	}
}
