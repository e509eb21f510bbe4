/*
 * Inflates the monthly goal layout; its only other step is to look up the header's edit view.
 */
package com.solsavo.scm_braselton.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solsavo.scm_braselton.R;

/**
 * Budget my bill monthly goal, opened from the billing menu.
 */
public class Budgetmybill_MonthlyGoalFragment extends BaseFragment {

	public TextView tv_editmode;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_budgetmybill_monthlygoal, container, false);
		// Found in the host activity, so it is null if the host has no such view; its visibility
		// and text are left unchanged.
		tv_editmode = (TextView) getActivity().findViewById(R.id.tv_editmode);
		return view;
	}
}
