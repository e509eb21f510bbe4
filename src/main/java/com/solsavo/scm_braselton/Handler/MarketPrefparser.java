package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.MarketPref_dataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetSetMarketingPreferenceMobResult", a JSON array carried as text, into one
 * MarketPref_dataset per row. A "null" or malformed result leaves the list empty.
 */
public class MarketPrefparser {
	private ArrayList<MarketPref_dataset> jobsList = new ArrayList<MarketPref_dataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetSetMarketingPreferenceMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new MarketPref_dataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<MarketPref_dataset> fetchJobsList() {
		return jobsList;
	}
}
