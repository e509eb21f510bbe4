/*
 * Loads water readings for the shared chart of Usage_Module_Fragment, choosing the WebServicesPost
 * water call by period code and turning each reading into one bar. The unit buttons are HCF and
 * gallons, each shown only when its saved preference is not off and the feature "Water.HCF" or
 * "Water.Gal" is on. The second unit button and the 15-minute button stay hidden.
 */
package com.solsavo.scm_braselton.fragments;

import android.view.View;

import com.github.mikephil.charting.data.BarEntry;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.UsageDailydataset;
import com.solsavo.scm_braselton.dataset.UsageHourlydataset;
import com.solsavo.scm_braselton.dataset.UsageMonthlydataset;
import com.solsavo.scm_braselton.dataset.UsageSeasonaldataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.util.ArrayList;

/**
 * Water usage (GetWaterUsageMob) in dollars, HCF or gallons, by hour, day, month or season.
 */
public class Usage_Water_Fragment extends Usage_Module_Fragment {

	@Override
	String module() {
		return "Water";
	}

	/** HCF and gallons show unless Settings saved them as off (Constant.SHOW_HCF, Constant.SHOW_GALLON); both show before any save. */
	@Override
	String unitFeature(View button) {
		// In the base onClick, HCF sets mode "U" and gallons set mode "G".
		return button.getId() == R.id.btn_hcf_arrow && chosen(Constant.SHOW_HCF) ? "HCF"
				: button.getId() == R.id.btn_gallon_arrow && chosen(Constant.SHOW_GALLON) ? "Gal" : null;
	}

	private static boolean chosen(String unit) {
		// Only the exact text "false" turns a unit off, so a stored "False" still shows the
		// button.
		return !SharedprefStorage.loadPreferences(unit).equals("false");
	}

	@Override
	ArrayList<BarEntry> load() {
		ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
		// Only the seasonal call also sends the stored "sessioncode" preference. The monthly and
		// seasonal calls send no date or weather flag, and "S" or any unknown code ends in the
		// seasonal branch.
		if (period.equals("H")) {
			for (UsageHourlydataset reading : WebServicesPost.loadWaterUsageHourly(accountNumber, period, mode, date, token, weather(), meterNumber)) {
				add(entries, reading.getTotalValue(), reading.getUsageDate());
			}
		} else if (period.equals("D")) {
			for (UsageDailydataset reading : WebServicesPost.loadWaterUsageDaily(accountNumber, period, mode, date, token, weather(), meterNumber)) {
				add(entries, reading.getTotalValue(), reading.getDateOfReading());
			}
		} else if (period.equals("M")) {
			for (UsageMonthlydataset reading : WebServicesPost.loadWaterUsageMonthly(accountNumber, period, mode, token, meterNumber)) {
				add(entries, reading.getTotalValue(), reading.getMonth() + "/" + reading.getYear());
			}
		} else {
			for (UsageSeasonaldataset reading : WebServicesPost.loadWaterUsageSeasonal(accountNumber, period, mode, token, "0", "", meterNumber, SharedprefStorage.loadPreferences("sessioncode"))) {
				add(entries, reading.getTotalValue(), reading.getSeasonName());
			}
		}
		return entries;
	}
}
