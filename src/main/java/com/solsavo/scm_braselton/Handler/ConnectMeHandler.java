package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.ConnectMeDataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetConnectMeMobResult", a JSON array carried as text, into one
 * ConnectMeDataset per row. A "null" or malformed result leaves the list empty.
 */
public class ConnectMeHandler {
	private ArrayList<ConnectMeDataset> jobsList = new ArrayList<ConnectMeDataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetConnectMeMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new ConnectMeDataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<ConnectMeDataset> fetchJobsList() {
		return jobsList;
	}
}
