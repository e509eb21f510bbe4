package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.UsageMinutesdataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetUsageGenerationMobResult", a JSON array carried as text, into one
 * UsageMinutesdataset per row. A "null" or malformed result leaves the list empty.
 */
public class UsagesMinuteParser {
	private ArrayList<UsageMinutesdataset> jobsList = new ArrayList<UsageMinutesdataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetUsageGenerationMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					UsageMinutesdataset reading = new UsageMinutesdataset();
					reading.setUsageDate(wholeArray.getJSONObject(i).optString("UsageDate"));
					reading.setTotalValue(wholeArray.getJSONObject(i).optString("TotalValue"));
					jobsList.add(reading);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<UsageMinutesdataset> fetchJobsList() {
		return jobsList;
	}
}
