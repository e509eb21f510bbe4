package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Connectme_Demand_response_dataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetDRProgramMobResult", a JSON array carried as text, into one
 * Connectme_Demand_response_dataset per row. A "null" or malformed result leaves the list empty.
 */
public class Connectme_Demandresponse_handler {
	private ArrayList<Connectme_Demand_response_dataset> jobsList = new ArrayList<Connectme_Demand_response_dataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetDRProgramMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new Connectme_Demand_response_dataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Connectme_Demand_response_dataset> fetchJobsList() {
		return jobsList;
	}
}
