/*
 * Supplies the gas chart for the shared Usage_Module_Fragment. The base class builds the screen
 * and runs load() on its background task; this subclass picks the WebServicesPost gas call by
 * period code and turns each reading into one bar. For gas only the second unit button can show,
 * under the feature "Gas.CCF". The 15-minute, HCF and gallon buttons get no feature here, so they
 * stay hidden.
 */
package com.solsavo.scm_braselton.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.data.BarEntry;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.UsageSeasonaldataset;
import com.solsavo.scm_braselton.dataset.Usages_Gas_Dailydataset;
import com.solsavo.scm_braselton.dataset.Usages_Gas_Hourly_dataset;
import com.solsavo.scm_braselton.dataset.Usages_Gas_Monthly_dataset;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.util.ArrayList;

/**
 * Gas usage (GetGasUsageMob) in dollars or CCF, by hour, day, month or season. The CCF unit sits
 * on the second unit button, btn_kWh_arrow.
 */
public class Usage_Gas_Fragment extends Usage_Module_Fragment {

	@Override
	String module() {
		return "Gas";
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = super.onCreateView(inflater, container, savedInstanceState);
		// Must follow super.onCreateView, which binds btn_kWh_arrow and has already run
		// findAlltexts, so this label is not overwritten.
		btn_kWh_arrow.setText(DBNew.getLabelText(getString(R.string.Usage_CCF), languageCode));
		return rootView;
	}

	@Override
	String unitFeature(View button) {
		return button.getId() == R.id.btn_kWh_arrow ? "CCF" : null;
	}

	@Override
	ArrayList<BarEntry> load() {
		ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
		// Hourly and daily send the picked date and the weather flag ("1" when the switch is on,
		// "0" otherwise); monthly and seasonal send neither. "S" and any other unknown code fall
		// to the seasonal branch. A value that isn't a number becomes a zero-height bar.
		if (period.equals("H")) {
			for (Usages_Gas_Hourly_dataset reading : WebServicesPost.loadGasUsagehourly(accountNumber, period, mode, date, token, weather(), meterNumber)) {
				add(entries, reading.getTotalValue(), reading.getUsageDate());
			}
		} else if (period.equals("D")) {
			for (Usages_Gas_Dailydataset reading : WebServicesPost.loadGasUsageDaily(accountNumber, period, mode, date, token, weather(), meterNumber)) {
				add(entries, reading.getTotalValue(), reading.getUsageDate());
			}
		} else if (period.equals("M")) {
			for (Usages_Gas_Monthly_dataset reading : WebServicesPost.loadGasUsageMonthly(accountNumber, period, mode, token, meterNumber)) {
				add(entries, reading.getTotalValue(), reading.getUsageDate());
			}
		} else {
			for (UsageSeasonaldataset reading : WebServicesPost.loadGasUsageSeasonal(accountNumber, period, mode, token, "0", "", meterNumber)) {
				add(entries, reading.getTotalValue(), reading.getSeasonName());
			}
		}
		return entries;
	}
}
