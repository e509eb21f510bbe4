/*
 * Inflates the level pay layout without attaching it to the container, so the framework adds it;
 * the fragment has no other logic.
 */
package com.solsavo.scm_braselton.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavo.scm_braselton.R;

/**
 * Level pay, opened from the billing menu.
 */
public class Billing_Level_Payment_Fragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_billing_level_payment, container, false);
	}
}
