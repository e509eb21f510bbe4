/*
 * Parses the current-rate response into a list of tier and rate records. setParserObjIntoObj reads
 * the fixed key "GetCurrentRateMobResult", parses its value as a JSON array and appends one
 * Billing_ratepopup_detail_dataset per element to jobsList, which fetchJobsList returns. Records
 * accumulate across calls on one instance. Any exception during parsing is printed and ends the
 * call.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Billing_ratepopup_detail_dataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsageRatepopupparser {
	DataEncryptDecrypt dataDecrpyt ;
	JSONObject wholedata = null;
	Billing_ratepopup_detail_dataset usageratepopupObject = null;
	/**
	 * Kept as a field, so after a call it still holds the last result text read.
	 */
	String wholeresult = null;
	/**
	 * Each parser instance holds its own list.
	 */
	private ArrayList<Billing_ratepopup_detail_dataset> jobsList;

	public UsageRatepopupparser() {
		jobsList = new ArrayList<Billing_ratepopup_detail_dataset>();
		dataDecrpyt = new DataEncryptDecrypt();
	}

	public void setParserObjIntoObj(String inputdata) {

		try {

			wholedata = new JSONObject(inputdata);

			// The key is fixed, so the constructor takes no prefix. A missing key gives "", which
			// the "null" checks let through to a JSONArray parse that throws.
			wholeresult = wholedata
					.optString("GetCurrentRateMobResult");
			
			if (!wholeresult.equalsIgnoreCase("null")) {
				try {

					System.out.println("wholeresult : " + wholeresult);

				} catch (Throwable e) {

					e.printStackTrace();
				}
			
				if(!wholeresult.equalsIgnoreCase("null"))
				{
					// Both an array value and a string holding an array work, since optString
					// returns text that is parsed here; "[]" adds no records.
					JSONArray wholeArray = new JSONArray(wholeresult);


					if (wholeArray != null) {
						if (wholeArray.length() > 0) {

							for (int i = 0; i < wholeArray.length(); i++) {
								usageratepopupObject = new Billing_ratepopup_detail_dataset();
								// All ten fields are copied for every element, each taking "" when
								// its key is absent. A non-object element makes getJSONObject
								// throw, which stops the loop.
								if (!wholeArray.getJSONObject(i).optString("PlanType").toString()
										.equals(null)) {
									usageratepopupObject.setPlanType(wholeArray.getJSONObject(i)
										.optString("PlanType"));
								}
								if (!wholeArray.getJSONObject(i).optString("TierName").toString()
										.equals(null)) {
									usageratepopupObject.setTierName(wholeArray.getJSONObject(i)
										.optString("TierName"));
								}
								if (!wholeArray.getJSONObject(i).optString("TierFrom").toString()
										.equals(null)) {
									usageratepopupObject.setTierFrom(wholeArray.getJSONObject(i)
										.optString("TierFrom"));
								}
								if (!wholeArray.getJSONObject(i).optString("TierTo").toString()
										.equals(null)) {
									usageratepopupObject.setTierTo(wholeArray.getJSONObject(i)
										.optString("TierTo"));
								}
								if (!wholeArray.getJSONObject(i).optString("Rate").toString()
										.equals(null)) {
									usageratepopupObject.setRate(wholeArray.getJSONObject(i).optString(
										"Rate"));
								}
								if (!wholeArray.getJSONObject(i).optString("Range").toString()
										.equals(null)) {
									usageratepopupObject.setRange(wholeArray.getJSONObject(i).optString(
										"Range"));
								}
								if (!wholeArray.getJSONObject(i).optString("RangeType").toString()
										.equals(null)) {
									usageratepopupObject.setRangeType(wholeArray
										.getJSONObject(i).optString("RangeType"));
								}
								if (!wholeArray.getJSONObject(i).optString("CurrentTime").toString()
										.equals(null)) {
									usageratepopupObject.setCurrentTime(wholeArray
										.getJSONObject(i).optString("CurrentTime"));
								}
								if (!wholeArray.getJSONObject(i).optString("TimeMeridian").toString()
										.equals(null)) {
									usageratepopupObject.setTimeMeridian(wholeArray
										.getJSONObject(i).optString("TimeMeridian"));
								}
								if (!wholeArray.getJSONObject(i).optString("HexaCode").toString()
										.equals(null)) {
									usageratepopupObject.setHexaCode(wholeArray
										.getJSONObject(i).optString("HexaCode"));
								}
								
								
								// Each element gets a fresh object, so list entries do not share
								// state.
								jobsList.add(usageratepopupObject);
							}
						}
					}

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public ArrayList<Billing_ratepopup_detail_dataset> fetchJobsList() {
		return jobsList;
	}

}
