package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Inboxdetaildataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetMessageBodyMobResult", a JSON array carried as text, into one
 * Inboxdetaildataset per row. A "null" or malformed result leaves the list empty.
 */
public class InboxdetailHandler {
	private ArrayList<Inboxdetaildataset> jobsList = new ArrayList<Inboxdetaildataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetMessageBodyMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new Inboxdetaildataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Inboxdetaildataset> fetchinboxList() {
		return jobsList;
	}
}
