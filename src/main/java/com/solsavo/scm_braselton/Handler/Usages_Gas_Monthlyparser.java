package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Usages_Gas_Monthly_dataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under the key formed by the constructor argument plus "Result", a JSON
 * array carried as text, into one Usages_Gas_Monthly_dataset per row. A "null" or malformed result leaves
 * the list empty.
 */
public class Usages_Gas_Monthlyparser {
	String resultparser = "";
	private ArrayList<Usages_Gas_Monthly_dataset> jobsList = new ArrayList<Usages_Gas_Monthly_dataset>();

	public Usages_Gas_Monthlyparser(String parser) {
		this.resultparser = parser;
	}

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString(resultparser + "Result");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					Usages_Gas_Monthly_dataset reading = new Usages_Gas_Monthly_dataset();
					reading.setUsageDate(wholeArray.getJSONObject(i).optString("UsageDate"));
					reading.setTotalValue(wholeArray.getJSONObject(i).optString("TotalValue"));
					jobsList.add(reading);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Usages_Gas_Monthly_dataset> fetchJobsList() {
		return jobsList;
	}
}
