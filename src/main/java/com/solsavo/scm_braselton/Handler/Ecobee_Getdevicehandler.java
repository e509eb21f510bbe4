package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Ecobee_Getdevicedetaildataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetDevicesMobResult", a JSON array carried as text, into one
 * Ecobee_Getdevicedetaildataset per row. A "null" or malformed result leaves the list empty.
 */
public class Ecobee_Getdevicehandler {
	private ArrayList<Ecobee_Getdevicedetaildataset> jobsList = new ArrayList<Ecobee_Getdevicedetaildataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetDevicesMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new Ecobee_Getdevicedetaildataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Ecobee_Getdevicedetaildataset> fetchJobsList() {
		return jobsList;
	}
}
