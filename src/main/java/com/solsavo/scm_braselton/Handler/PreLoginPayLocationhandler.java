/*
 * Turns a JSON array of payment locations into PayLocation_dataset rows, copying ten text fields
 * from each row, with optString giving "" for a missing field. Call setParserObjIntoObj, then
 * fetchJobsList. Rows pile up across calls, since the list is never cleared. A non-object row
 * throws, which ends the loop and keeps only the rows added before it.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.PayLocation_dataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the pre-login payment locations (the Result of GetPaymentLocationPreLoginMob, a JSON
 * array) into PayLocation_dataset rows.
 */
public class PreLoginPayLocationhandler {
	private ArrayList<PayLocation_dataset> jobsList = new ArrayList<PayLocation_dataset>();

	public void setParserObjIntoObj(String result) {
		try {
			// The argument must be the bare array text, not a reply object with a result key. Any
			// other text throws here, so nothing is added.
			JSONArray locationArray = new JSONArray(result);
			for (int i = 0; i < locationArray.length(); i++) {
				JSONObject locationObj = locationArray.getJSONObject(i);
				PayLocation_dataset location = new PayLocation_dataset();
				location.setLocationName(locationObj.optString("LocationName"));
				location.setPaymentLocWebsite(locationObj.optString("PaymentLocWebsite"));
				location.setAddress1(locationObj.optString("Address1"));
				location.setAddress2(locationObj.optString("Address2"));
				location.setCityname(locationObj.optString("Cityname"));
				location.setContactNo(locationObj.optString("ContactNo"));
				location.setPaymentLatitude(locationObj.optString("PaymentLatitude"));
				location.setPaymentLongitude(locationObj.optString("PaymentLongitude"));
				location.setPaymentFromDay(locationObj.optString("PaymentFromDay"));
				location.setPaymentToDay(locationObj.optString("PaymentToDay"));
				jobsList.add(location);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<PayLocation_dataset> fetchJobsList() {
		return jobsList;
	}
}
