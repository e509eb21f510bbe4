/*
 * Inflates the auto pay enrolment layout and declares the callback a host implements to hear of an
 * unenrolment, under the name onUneroll.
 */
package com.solsavo.scm_braselton.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavo.scm_braselton.R;

/**
 * Auto pay enrolment, opened with the account's recurring payments.
 */
public class BillingRecurringBillEnrolledFragment extends BaseFragment {

	public interface BillingRecurringBillEnrolledFragment_Listener {
		void onUneroll();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_billing_recurringbill_enrolled, container, false);
	}
}
