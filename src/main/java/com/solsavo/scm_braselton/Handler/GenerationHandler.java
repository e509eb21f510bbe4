package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.generation_dataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetGeneratedAndExpectedMobResult", a JSON array carried as text, into one
 * generation_dataset per row. A "null" or malformed result leaves the list empty.
 */
public class GenerationHandler {
	private ArrayList<generation_dataset> jobsList = new ArrayList<generation_dataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetGeneratedAndExpectedMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					generation_dataset reading = new generation_dataset();
					reading.setGenerationDate(wholeArray.getJSONObject(i).optString("GenerationDate"));
					reading.setGenerationValue(wholeArray.getJSONObject(i).optString("GenerationValue"));
					jobsList.add(reading);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<generation_dataset> fetchgenerationList() {
		return jobsList;
	}
}
