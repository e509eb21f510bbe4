/*
 * Turns a charging-station search reply into station records held in the instance list that
 * fetchJobsList returns. Each call appends, so one instance parsed twice holds both results.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.PevChargeStationdataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the charging stations found by a search (SearchChargingStationsMobResult, a JSON array
 * carried as text) the way PevChargeStationParser parses the stations near a point.
 */
public class searchevchargingstationhandler {
	private ArrayList<PevChargeStationdataset> jobsList = new ArrayList<PevChargeStationdataset>();

	public void setParserObjIntoObj(String json1) {
		try {
			String wholeresult = new JSONObject(json1).optString("SearchChargingStationsMobResult");
			// An absent key yields an empty string, which JSONArray rejects with a JSONException
			// caught below. A "null" result skips parsing. Either way the list is left as it was.
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray pevArray = new JSONArray(wholeresult);
				for (int i = 0; i < pevArray.length(); i++) {
					JSONObject row = pevArray.getJSONObject(i);
					PevChargeStationdataset pevObject = new PevChargeStationdataset();
					// Every field, including coordinates, rate and distance, is kept as the
					// reply's text; a missing field becomes an empty string.
					pevObject.setLocationName(row.optString("LocationName"));
					pevObject.setAddress1(row.optString("Address1"));
					pevObject.setAddress2(row.optString("Address2"));
					pevObject.setLongitude(row.optString("Longitude"));
					pevObject.setLatitude(row.optString("Latitude"));
					pevObject.setRate(row.optString("Rate"));
					pevObject.setUOM(row.optString("UOM"));
					pevObject.setDistance(row.optString("Distance"));
					jobsList.add(pevObject);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<PevChargeStationdataset> fetchJobsList() {
		return jobsList;
	}
}
