package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Pevdataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetElectricVehicleMobResult", a JSON array carried as text, into one
 * Pevdataset per row. A "null" or malformed result leaves the list empty.
 */
public class PEVParser {
	private ArrayList<Pevdataset> jobsList = new ArrayList<Pevdataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetElectricVehicleMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new Pevdataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Pevdataset> fetchJobsList() {
		return jobsList;
	}
}
