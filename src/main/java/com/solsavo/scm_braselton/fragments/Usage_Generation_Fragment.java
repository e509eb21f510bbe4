/*
 * Charts solar generation by day through the shared Usage_Module_Fragment. The period is fixed to
 * daily before the base class builds the view and loads the chart, and the chosen unit and date
 * decide the request.
 */
package com.solsavo.scm_braselton.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.data.BarEntry;
import com.solsavo.scm_braselton.dataset.generation_dataset;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.util.ArrayList;

/**
 * Solar generation by day (GetGeneratedAndExpectedMob) in dollars or kWh, up to the chosen date.
 */
public class Usage_Generation_Fragment extends Usage_Module_Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Must be set before super.onCreateView, which loads the chart at its end and hides the
		// calendar for M or S. With "D" the date picker shows on the first load.
		period = "D";
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// The base hid the second unit button, because unitFeature returns null, so both unit
		// buttons are forced visible here.
		btn_dollar_arrow.setVisibility(View.VISIBLE);
		btn_kWh_arrow.setVisibility(View.VISIBLE);
		return rootView;
	}

	@Override
	String module() {
		return "Solar";
	}

	@Override
	String unitFeature(View button) {
		return null;
	}

	@Override
	ArrayList<BarEntry> load() {
		ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
		// Sends 1 when the unit is dollars ("D") and 0 otherwise. The period is not sent.
		for (generation_dataset reading : WebServicesPost.loadgenerationdata(accountNumber, 0, mode.equals("D") ? 1 : 0, date, token, weather(), meterNumber)) {
			add(entries, reading.getGenerationValue(), reading.getGenerationDate());
		}
		return entries;
	}
}
