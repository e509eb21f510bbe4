package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.UsageHourlydataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetUsageGenerationMobResult", a JSON array carried as text, into one
 * UsageHourlydataset per row. A "null" or malformed result leaves the list empty.
 */
public class UsagesHourlyParser {
	private ArrayList<UsageHourlydataset> jobsList = new ArrayList<UsageHourlydataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetUsageGenerationMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					UsageHourlydataset reading = new UsageHourlydataset();
					reading.setUsageDate(wholeArray.getJSONObject(i).optString("UsageDate"));
					reading.setTotalValue(wholeArray.getJSONObject(i).optString("TotalValue"));
					jobsList.add(reading);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<UsageHourlydataset> fetchJobsList() {
		return jobsList;
	}
}
