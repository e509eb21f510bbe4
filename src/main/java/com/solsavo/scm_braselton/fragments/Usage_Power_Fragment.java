/*
 * Loads power readings for the shared chart of Usage_Module_Fragment. load() runs on the base
 * class's background task, picks one of five WebServicesPost calls by period code, and turns each
 * reading into one bar labelled by its time, month and year, or season. Among the module
 * fragments, power alone lets the 15-minute button show (feature "Power.15"). Its second unit
 * button shows under "Power.kWh".
 */
package com.solsavo.scm_braselton.fragments;

import android.view.View;

import com.github.mikephil.charting.data.BarEntry;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.UsageDailydataset;
import com.solsavo.scm_braselton.dataset.UsageHourlydataset;
import com.solsavo.scm_braselton.dataset.UsageMinutesdataset;
import com.solsavo.scm_braselton.dataset.UsageMonthlydataset;
import com.solsavo.scm_braselton.dataset.UsageSeasonaldataset;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.util.ArrayList;

/**
 * Power usage (GetUsageGenerationMob) in dollars or kWh, by 15 minutes, hour, day, month or season.
 */
public class Usage_Power_Fragment extends Usage_Module_Fragment {

	@Override
	String module() {
		return "Power";
	}

	@Override
	String unitFeature(View button) {
		// The HCF and gallon buttons get null here, so they stay hidden.
		return button.getId() == R.id.btn_kWh_arrow ? "kWh" : button.getId() == R.id.btn_15mins ? "15" : null;
	}

	@Override
	ArrayList<BarEntry> load() {
		ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
		// "MI" comes from btn_15mins. "S" and any unknown code fall to the seasonal branch. The
		// literal "U" passed to the other calls is separate from mode, which carries the unit the
		// user chose.
		if (period.equals("MI")) {
			for (UsageMinutesdataset reading : WebServicesPost.loadUsageMinute(accountNumber, period, mode, date, token, weather(), meterNumber)) {
				add(entries, reading.getTotalValue(), reading.getUsageDate());
			}
		} else if (period.equals("H")) {
			for (UsageHourlydataset reading : WebServicesPost.loadUsagehourly(accountNumber, "U", period, mode, date, token, weather(), meterNumber)) {
				add(entries, reading.getTotalValue(), reading.getUsageDate());
			}
		} else if (period.equals("D")) {
			for (UsageDailydataset reading : WebServicesPost.loadUsageDaily(accountNumber, "U", period, mode, date, token, weather(), meterNumber)) {
				add(entries, reading.getTotalValue(), reading.getDateOfReading());
			}
		} else if (period.equals("M")) {
			for (UsageMonthlydataset reading : WebServicesPost.loadUsageMonthly(accountNumber, "U", period, mode, token, meterNumber)) {
				// Builds the label from the month and the year joined by a slash.
				add(entries, reading.getTotalValue(), reading.getMonth() + "/" + reading.getYear());
			}
		} else {
			for (UsageSeasonaldataset reading : WebServicesPost.loadUsageSeasonal(accountNumber, "U", period, mode, token, "0", "", meterNumber)) {
				add(entries, reading.getTotalValue(), reading.getSeasonName());
			}
		}
		return entries;
	}
}
