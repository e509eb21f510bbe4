package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Ecobee_thermostatdataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetThermostatMobResult", a JSON array carried as text, into one
 * Ecobee_thermostatdataset per row. A "null" or malformed result leaves the list empty.
 */
public class Eobee_thermostathandler {
	private ArrayList<Ecobee_thermostatdataset> jobsList = new ArrayList<Ecobee_thermostatdataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetThermostatMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new Ecobee_thermostatdataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Ecobee_thermostatdataset> fetchJobsList() {
		return jobsList;
	}
}
