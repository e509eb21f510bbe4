package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Ecobeee_Requesttokendataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "RefreshTokenMobResult", a JSON array carried as text, into one
 * Ecobeee_Requesttokendataset per row. A "null" or malformed result leaves the list empty.
 */
public class Ecobee_Rereshtokenhandler {
	private ArrayList<Ecobeee_Requesttokendataset> jobsList = new ArrayList<Ecobeee_Requesttokendataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("RefreshTokenMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new Ecobeee_Requesttokendataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Ecobeee_Requesttokendataset> fetchJobsList() {
		return jobsList;
	}
}
