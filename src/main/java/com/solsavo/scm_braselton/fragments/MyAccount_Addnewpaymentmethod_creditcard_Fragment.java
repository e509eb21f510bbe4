/*
 * Inflates the layout for a new card or bank account and declares the callback a host implements
 * after the method is saved.
 */
package com.solsavo.scm_braselton.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavo.scm_braselton.R;

/**
 * New card or bank account, opened with "ModeSelected".
 */
public class MyAccount_Addnewpaymentmethod_creditcard_Fragment extends BaseFragment {

	public interface Addnewpaymentmethod_fragment_Listener {
		void onupdate_cardorbank();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_myaccount_addnewpaymentmethod_creditcard, container, false);
	}
}
