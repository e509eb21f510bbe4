/*
 * Inflates the rate analysis layout and declares the callback a host implements to receive a
 * comparison request.
 */
package com.solsavo.scm_braselton.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavo.scm_braselton.R;

import org.json.JSONObject;

/**
 * Rate analysis, opened from the billing menu.
 */
public class Billing_Rate_Analysis_Fragment extends BaseFragment {

	public interface Billing_Rate_Analysis_Fragment_Listener {
		/**
		 * Receives the plans to compare as a JSONObject rather than as text.
		 */
		void onCompareClick(JSONObject compareObject);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_billing_rate_analysis, container, false);
	}
}
