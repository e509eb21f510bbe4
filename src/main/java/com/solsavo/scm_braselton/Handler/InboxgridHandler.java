package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Inboxgriddataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetInboxMessagesMobResult", a JSON array carried as text, into one
 * Inboxgriddataset per row. A "null" or malformed result leaves the list empty.
 */
public class InboxgridHandler {
	private ArrayList<Inboxgriddataset> jobsList = new ArrayList<Inboxgriddataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetInboxMessagesMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new Inboxgriddataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Inboxgriddataset> fetchinboxList() {
		return jobsList;
	}
}
