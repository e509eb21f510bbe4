/*
 * Parses the charging station search response into PevChargeStationdataset entries kept in
 * jobsList. setParserObjIntoObj reads the result string as a JSON array and appends one dataset
 * per element, and fetchJobsList hands that list out. Repeated parses on one instance append to
 * the same list.
 */
package com.solsavo.scm_braselton.Handler;

import android.util.Log;

import com.solsavo.scm_braselton.dataset.PevChargeStationdataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses charging station results into a list of its own; each instance
 * starts it empty.
 */
public class PevChargeStationParser {
	JSONObject wholedata = null;
	private ArrayList<PevChargeStationdataset> jobsList;
	PevChargeStationdataset pevObject = null;
	JSONArray pevArray = null;
	DataEncryptDecrypt dataDecrpyt;

	public PevChargeStationParser() {

		jobsList = new ArrayList<PevChargeStationdataset>();
		dataDecrpyt = new DataEncryptDecrypt();
	}

	/**
	 * A JSONException is caught and printed. It comes from a malformed json1, a result that is not
	 * an array, or an element that is not an object. Entries added before the failing element stay
	 * in the list.
	 */
	public void setParserObjIntoObj(String json1) {

		try {
			wholedata = new JSONObject(json1);

			String wholeresult = wholedata
					.optString("GetGPSChargingStationsMobResult");
			
			// A JSON null result reads as the text "null" and is skipped. A missing key reads as
			// "" and fails the array parse below.
			if (!wholeresult.equalsIgnoreCase("null")) {
				try {
					// Prints the raw result to standard output. The Throwable catch keeps a
					// failure in printing from stopping the parse.
					System.out.println("wholeresult : " + wholeresult);
				} catch (Throwable e) {
					e.printStackTrace();
				}

				if (!wholeresult.equalsIgnoreCase("null")) {
					JSONArray pevArray = new JSONArray(wholeresult);


					if (pevArray != null && pevArray.length() > 0) {

						for (int i = 0; i < pevArray.length(); i++) {
							pevObject = new PevChargeStationdataset();

							// optString gives "" for a missing key, and a String never equals
							// null. These checks therefore always pass, and each of the eight
							// fields is set, to "" when the key is absent.
							if (!pevArray.getJSONObject(i)
									.optString("LocationName").toString()
									.equals(null)) {
								pevObject.setLocationName(pevArray
										.getJSONObject(i)
										.optString("LocationName"));
							}

							if (!pevArray.getJSONObject(i).optString("Address1")
									.toString().equals(null)) {
								pevObject.setAddress1(pevArray.getJSONObject(i)
										.optString("Address1"));
							}

							if (!pevArray.getJSONObject(i).optString("Address2")
									.toString().equals(null)) {
								pevObject.setAddress2(pevArray.getJSONObject(i)
										.optString("Address2"));
							}
							
							if (!pevArray.getJSONObject(i).optString("Longitude")
									.toString().equals(null)) {
								// Coordinates, rate and distance are stored as text, so callers
								// convert them themselves.
								pevObject.setLongitude(pevArray.getJSONObject(i)
										.optString("Longitude"));
							}
							
							if (!pevArray.getJSONObject(i).optString("Latitude")
									.toString().equals(null)) {
								pevObject.setLatitude(pevArray.getJSONObject(i)
										.optString("Latitude"));
							}
							
							if (!pevArray.getJSONObject(i).optString("Rate")
									.toString().equals(null)) {
								pevObject.setRate(pevArray.getJSONObject(i)
										.optString("Rate"));
							}
							
							if (!pevArray.getJSONObject(i).optString("UOM")
									.toString().equals(null)) {
								pevObject.setUOM(pevArray.getJSONObject(i)
										.optString("UOM"));
							}
							
							if (!pevArray.getJSONObject(i).optString("Distance")
									.toString().equals(null)) {
								pevObject.setDistance(pevArray.getJSONObject(i)
										.optString("Distance"));
							}
							
							
							// Logs each station's name at error level under a fixed tag before
							// storing it.
							Log.e("@@@@@", pevObject.getLocationName() + " | ");
							jobsList.add(pevObject);
						}

					}
				}

			}

		
		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Returns the list itself, not a copy.
	 */
	public ArrayList<PevChargeStationdataset> fetchJobsList() {
		return jobsList;
	}

}
