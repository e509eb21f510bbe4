package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Ecobee_requestpin_dataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "RequestPinMobResult", a JSON array carried as text, into one
 * Ecobee_requestpin_dataset per row. A "null" or malformed result leaves the list empty.
 */
public class Ecobee_requestpin_handler {
	private ArrayList<Ecobee_requestpin_dataset> jobsList = new ArrayList<Ecobee_requestpin_dataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("RequestPinMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new Ecobee_requestpin_dataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Ecobee_requestpin_dataset> fetchJobsList() {
		return jobsList;
	}
}
