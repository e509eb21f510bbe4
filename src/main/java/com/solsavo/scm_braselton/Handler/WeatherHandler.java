package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Whetherinfodataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetWeatherCityNameMobResult", a JSON array carried as text, into one
 * Whetherinfodataset per row. A "null" or malformed result leaves the list empty.
 */
public class WeatherHandler {
	private ArrayList<Whetherinfodataset> jobsList = new ArrayList<Whetherinfodataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetWeatherCityNameMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new Whetherinfodataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Whetherinfodataset> fetchWeatherList() {
		return jobsList;
	}
}
