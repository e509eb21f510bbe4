package com.solsavo.scm_braselton.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavo.scm_braselton.R;

/**
 * Payment history filter, opened from the history screen with the caller's bundle.
 */
public class BillingHistory_Filter_Fragment extends BaseFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_billinghistory_filter, container, false);
	}
}
