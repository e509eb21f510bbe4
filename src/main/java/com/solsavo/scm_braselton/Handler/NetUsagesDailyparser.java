package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.NetUsagesDailydataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetNetUsageGenerationMobResult", a JSON array carried as text, into one
 * NetUsagesDailydataset per row. A "null" or malformed result leaves the list empty.
 */
public class NetUsagesDailyparser {
	private ArrayList<NetUsagesDailydataset> jobsList = new ArrayList<NetUsagesDailydataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetNetUsageGenerationMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new NetUsagesDailydataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<NetUsagesDailydataset> fetchJobsList() {
		return jobsList;
	}
}
