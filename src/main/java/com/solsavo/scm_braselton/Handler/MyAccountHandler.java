package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.MyAccountdataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the account profile reply (GetMyAccountProfileMobResult, an array of rows) into one
 * MyAccountdataset per row. A missing, "null" or malformed result gives an empty list.
 */
public class MyAccountHandler {
	private ArrayList<MyAccountdataset> jobsList = new ArrayList<MyAccountdataset>();

	public void setParserObjIntoObj(String response) {
		try {
			String wholeresult = new JSONObject(response).optString("GetMyAccountProfileMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray rows = new JSONArray(wholeresult);
				for (int i = 0; i < rows.length(); i++) {
					jobsList.add(new MyAccountdataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<MyAccountdataset> fetchJobsList() {
		return jobsList;
	}
}
