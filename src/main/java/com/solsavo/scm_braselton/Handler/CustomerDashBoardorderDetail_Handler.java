package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.CustomDashBoardorderDetail_Dataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the dashboard order reply (CustomerDashBoardorderDetailMobResult, a JSON array carried as
 * text) and returns one CustomDashBoardorderDetail_Dataset per row; a "null" or malformed result
 * gives an empty list.
 */
public class CustomerDashBoardorderDetail_Handler {

	public ArrayList<CustomDashBoardorderDetail_Dataset> setParserObjIntoObj(String passdata) {
		ArrayList<CustomDashBoardorderDetail_Dataset> jobsList = new ArrayList<CustomDashBoardorderDetail_Dataset>();
		try {
			String wholeresult = new JSONObject(passdata).optString("CustomerDashBoardorderDetailMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new CustomDashBoardorderDetail_Dataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jobsList;
	}
}
