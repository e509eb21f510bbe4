package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Handetaildatadataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetSmartHomeMobResult", a JSON array carried as text, into one
 * Handetaildatadataset per row. A "null" or malformed result leaves the list empty.
 */
public class SmartHomeDetailparser {
	private ArrayList<Handetaildatadataset> jobsList = new ArrayList<Handetaildatadataset>();

	public SmartHomeDetailparser(int applianceId) {
	}

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetSmartHomeMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new Handetaildatadataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Handetaildatadataset> fetchHandata() {
		return jobsList;
	}
}
