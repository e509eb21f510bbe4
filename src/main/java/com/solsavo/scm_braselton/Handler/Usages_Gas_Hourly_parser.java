package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Usages_Gas_Hourly_dataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetGasUsageMobResult", a JSON array carried as text, into one
 * Usages_Gas_Hourly_dataset per row. A "null" or malformed result leaves the list empty.
 */
public class Usages_Gas_Hourly_parser {
	private ArrayList<Usages_Gas_Hourly_dataset> jobsList = new ArrayList<Usages_Gas_Hourly_dataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetGasUsageMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					Usages_Gas_Hourly_dataset reading = new Usages_Gas_Hourly_dataset();
					reading.setUsageDate(wholeArray.getJSONObject(i).optString("UsageDate"));
					reading.setTotalValue(wholeArray.getJSONObject(i).optString("TotalValue"));
					jobsList.add(reading);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Usages_Gas_Hourly_dataset> fetchJobsList() {
		return jobsList;
	}
}
