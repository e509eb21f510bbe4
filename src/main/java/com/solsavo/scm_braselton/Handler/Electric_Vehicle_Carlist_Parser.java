package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Electric_Vehicle_Carlist_Dataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetSetElectricVehicle_List_MobResult", a JSON array carried as text, into one
 * Electric_Vehicle_Carlist_Dataset per row. A "null" or malformed result leaves the list empty.
 */
public class Electric_Vehicle_Carlist_Parser {
	private ArrayList<Electric_Vehicle_Carlist_Dataset> jobsList = new ArrayList<Electric_Vehicle_Carlist_Dataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetSetElectricVehicle_List_MobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new Electric_Vehicle_Carlist_Dataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Electric_Vehicle_Carlist_Dataset> fetchJobsList() {
		return jobsList;
	}
}
