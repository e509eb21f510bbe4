package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.NetUsagesMonthlydataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetNetUsageGenerationMobResult", a JSON array carried as text, into one
 * NetUsagesMonthlydataset per row. A "null" or malformed result leaves the list empty.
 */
public class NetUsagesMonthlyparser {
	private ArrayList<NetUsagesMonthlydataset> jobsList = new ArrayList<NetUsagesMonthlydataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetNetUsageGenerationMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new NetUsagesMonthlydataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<NetUsagesMonthlydataset> fetchJobsList() {
		return jobsList;
	}
}
