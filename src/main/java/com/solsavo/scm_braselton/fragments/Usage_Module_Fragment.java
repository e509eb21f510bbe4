package com.solsavo.scm_braselton.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.TextView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.activity.Usage_Screen;
import com.solsavo.scm_braselton.switch_button_helper.SwitchButton;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The chart of one utility, shared by the power, water, gas and solar fragments of Usage_Screen.
 * A unit button sets the unit (sent as Mode: "D" dollars, "U" the module's own unit: kWh, HCF or
 * CCF, "G" gallons), a period button the period (sent as Type: "MI" 15 minutes, "H" hourly, "D" daily, "M"
 * monthly, "S" seasonal); either reloads the chart. The calendar icon picks the date of the
 * 15-minute, hourly and daily views, the weather switch asks for the weather with the readings,
 * and the meter button of Usage_Screen picks the meter.
 */
public abstract class Usage_Module_Fragment extends Fragment implements View.OnClickListener {

	public TextView btn_dollar_arrow, btn_kWh_arrow, btn_hcf_arrow, btn_gallon_arrow;
	public TextView btn_15mins, btn_hourly, btn_daily, btn_monthly, btn_seasonal;
	public TextView tv_calender_icon;
	CombinedChart chart;
	SwitchButton sw_weather;
	GlobalAccess globalvariables;
	DBHelper DBNew;
	String languageCode, accountNumber, token;
	String mode = "D", period = "M", date = "", meterNumber = "";

	/** The module's feature name ("Power", "Water", "Gas", "Solar"). */
	abstract String module();

	/** The feature that shows this unit button ("kWh", "HCF", …), or null when the module has no such unit. */
	abstract String unitFeature(View button);

	/** The readings of the chosen meter, unit, period and date, one entry per bar. */
	abstract ArrayList<BarEntry> load();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_usage_module, container, false);
		globalvariables = (GlobalAccess) getActivity().getApplicationContext();
		DBNew = DBHelper.getInstance(getActivity());
		SharedprefStorage sharedpref = SharedprefStorage.getInstance(getActivity());
		languageCode = sharedpref.loadPreferences(Constant.LANGUAGE_CODE);
		accountNumber = sharedpref.loadPreferences(Constant.DEFAULTACCOUNTNUMBER);
		token = sharedpref.loadPreferences(Constant.LoginToken);

		btn_dollar_arrow = button(rootView, R.id.btn_dollar_arrow, "$");
		btn_kWh_arrow = button(rootView, R.id.btn_kWh_arrow, null);
		btn_hcf_arrow = button(rootView, R.id.btn_hcf_arrow, null);
		btn_gallon_arrow = button(rootView, R.id.btn_gallon_arrow, null);
		btn_15mins = button(rootView, R.id.btn_15mins, null);
		btn_hourly = button(rootView, R.id.btn_hourly, "Hourly");
		btn_daily = button(rootView, R.id.btn_daily, "Daily");
		btn_monthly = button(rootView, R.id.btn_monthly, "Monthly");
		btn_seasonal = button(rootView, R.id.btn_seasonal, "Seasonal");
		tv_calender_icon = (TextView) rootView.findViewById(R.id.tv_calender_icon);
		tv_calender_icon.setOnClickListener(this);
		sw_weather = (SwitchButton) rootView.findViewById(R.id.sw_weather);
		sw_weather.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				loadChart();
			}
		});
		chart = (CombinedChart) rootView.findViewById(R.id.chart);
		((Usage_Screen) getActivity()).setNoDataMessageForChart(chart);
		globalvariables.findAlltexts((ViewGroup) rootView);
		loadChart();
		return rootView;
	}

	private TextView button(View rootView, int id, String feature) {
		TextView button = (TextView) rootView.findViewById(id);
		if (feature == null) {
			feature = unitFeature(button);
		}
		button.setVisibility(feature != null && DBNew.getFeatureShowStatus(module() + "." + feature) ? View.VISIBLE : View.GONE);
		button.setOnClickListener(this);
		return button;
	}

	@Override
	public void onClick(View v) {
		if (v == tv_calender_icon) {
			Calendar today = Calendar.getInstance();
			new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int month, int day) {
					date = String.format("%02d/%02d/%04d", month + 1, day, year);
					tv_calender_icon.setText(date);
					loadChart();
				}
			}, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
			return;
		}
		String[] codes = {"D", "U", "U", "G", "MI", "H", "D", "M", "S"};
		View[] buttons = {btn_dollar_arrow, btn_kWh_arrow, btn_hcf_arrow, btn_gallon_arrow, btn_15mins, btn_hourly, btn_daily, btn_monthly, btn_seasonal};
		for (int i = 0; i < buttons.length; i++) {
			if (v == buttons[i] && i < 4) {
				mode = codes[i];
			} else if (v == buttons[i]) {
				period = codes[i];
			}
		}
		loadChart();
	}

	public void voice_weather_commad_for_switchon() {
		sw_weather.setChecked(true);
	}

	String weather() {
		return sw_weather.isChecked() ? "1" : "0";
	}

	/** Meter type of GetMultiMeterMob: "E" power, "W" water, "G" gas. */
	String meterType() {
		return module().substring(0, 1).replace("P", "E");
	}

	void loadChart() {
		tv_calender_icon.setVisibility(period.equals("M") || period.equals("S") ? View.GONE : View.VISIBLE);
		if (globalvariables.haveNetworkConnection(getActivity())) {
			new LoadUsageTask().execute();
		} else {
			globalvariables.Networkalertmessage(getActivity());
		}
	}

	static void add(ArrayList<BarEntry> entries, String value, String label) {
		float y = 0;
		try {
			y = Float.parseFloat(value);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		entries.add(new BarEntry(entries.size(), y, label));
	}

	private class LoadUsageTask extends AsyncTask<Void, Void, ArrayList<BarEntry>> {
		ProgressDialog progressdialog;

		@Override
		protected void onPreExecute() {
			progressdialog = ProgressDialog.show(getActivity(), null, DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
		}

		@Override
		protected ArrayList<BarEntry> doInBackground(Void... params) {
			return load();
		}

		@Override
		protected void onPostExecute(ArrayList<BarEntry> entries) {
			if (progressdialog != null && progressdialog.isShowing()) {
				progressdialog.dismiss();
			}
			if (entries == null || entries.isEmpty()) {
				chart.clear();
				return;
			}
			CombinedData data = new CombinedData();
			data.setData(new BarData(new BarDataSet(entries, module())));
			chart.setData(data);
			chart.invalidate();
		}
	}

	/**
	 * Lists the account's meters of this module (GetMultiMeterMob) and reloads the chart for the
	 * one chosen.
	 */
	public void showMultiMeterDialog() {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				return WebServicesPost.getMultiMeterResult(accountNumber, token, meterType());
			}

			@Override
			protected void onPostExecute(String result) {
				try {
					JSONArray meters = new JSONArray(new JSONObject(result).optString("GetMultiMeterMobResult"));
					final String[] numbers = new String[meters.length()];
					for (int i = 0; i < meters.length(); i++) {
						numbers[i] = meters.getJSONObject(i).optString("MeterNumber");
					}
					new AlertDialog.Builder(getActivity())
							.setTitle(DBNew.getLabelText(getString(R.string.Usage_SelectMeter), languageCode))
							.setItems(numbers, new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									meterNumber = numbers[which];
									loadChart();
								}
							}).show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.execute();
	}
}
