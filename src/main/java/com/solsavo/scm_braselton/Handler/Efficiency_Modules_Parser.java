package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Efficiency_Module_Dataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "AddPromotionCategoryMobResult", a JSON array carried as text, into one
 * Efficiency_Module_Dataset per row. A "null" or malformed result leaves the list empty.
 */
public class Efficiency_Modules_Parser {
	private ArrayList<Efficiency_Module_Dataset> jobsList = new ArrayList<Efficiency_Module_Dataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("AddPromotionCategoryMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new Efficiency_Module_Dataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Efficiency_Module_Dataset> fetchJobsList() {
		return jobsList;
	}
}
