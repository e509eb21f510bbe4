package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.NetUsageSeasonaldataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under the key formed by the constructor argument plus "Result", a JSON
 * array carried as text, into one NetUsageSeasonaldataset per row. A "null" or malformed result leaves
 * the list empty.
 */
public class NetUsage_seasonal_data_handler {
	String resultparser = "";
	private ArrayList<NetUsageSeasonaldataset> jobsList = new ArrayList<NetUsageSeasonaldataset>();

	public NetUsage_seasonal_data_handler(String parser) {
		this.resultparser = parser;
	}

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString(resultparser + "Result");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new NetUsageSeasonaldataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<NetUsageSeasonaldataset> fetchUsage_seasonal_datalist() {
		return jobsList;
	}
}
