package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.SmartHomeDataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetAppliancesResult", a JSON array carried as text, into one
 * SmartHomeDataset per row. A "null" or malformed result leaves the list empty.
 */
public class SmartHomeDashboardHandler {
	private ArrayList<SmartHomeDataset> jobsList = new ArrayList<SmartHomeDataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetAppliancesResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new SmartHomeDataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<SmartHomeDataset> fetchJobsList() {
		return jobsList;
	}
}
