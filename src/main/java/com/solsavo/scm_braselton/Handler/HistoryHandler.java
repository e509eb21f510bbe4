package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Historydataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetBillHistoryMobResult", a JSON array carried as text, into one
 * Historydataset per row. A "null" or malformed result leaves the list empty.
 */
public class HistoryHandler {
	private ArrayList<Historydataset> jobsList = new ArrayList<Historydataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetBillHistoryMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new Historydataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Historydataset> fetchJobsList() {
		return jobsList;
	}
}
