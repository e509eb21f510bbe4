package com.solsavo.scm_braselton.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solsavo.scm_braselton.R;

/**
 * Update of a saved card or bank account, opened with "ID" and "bankIDorcardID".
 */
public class MyAccount_PaymentInfo_Update_CardorBank_Fragment extends BaseFragment {

	public interface Update_CardOrbank_fragment_Listener {
		void onupdate_cardorbank();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_myaccount_paymentinfo_update_cardorbank, container, false);
	}
}
