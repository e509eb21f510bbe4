/*
 * Reads a response object whose GetPropertiesMobResult holds a JSON array of properties and
 * appends one Properties_detail_dataset per element to an instance list that fetchJobsList
 * returns. Fields are copied as text in response order. A JSONException stops the loop and keeps
 * the elements already added.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Properties_detail_dataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This file is related to <b>GetPropertiesMob</b> api class.<br>
 */
public class Properties_detail_Handler {
	JSONObject wholedata = null;
	Properties_detail_dataset properties_detailObject = null;
	/**
	 * Each instance holds its own list, empty at first.
	 */
	private ArrayList<Properties_detail_dataset> jobsList;
	DataEncryptDecrypt dataDecrpyt;

	public Properties_detail_Handler() {
		jobsList = new ArrayList<Properties_detail_dataset>();
		dataDecrpyt = new DataEncryptDecrypt();
	}

	/**
	 * Parses the GetPropertiesMobResult of the given response into the
	 * properties list.
	 * 
	 * @param resultString
	 *            the response string to parse.
	 */
	public void setParserObjIntoObj(String resultString) {
		try {
			// The outer response must be a JSON object; otherwise the constructor throws and
			// nothing is added.
			wholedata = new JSONObject(resultString);
			// When the value is an array, optString gives its JSON text, which is parsed again
			// below. A missing key gives empty text, so the JSONArray constructor then throws into
			// the catch.
			resultString = wholedata.optString("GetPropertiesMobResult");
			// The text null, in any case, means no properties and leaves the list unchanged.
			if (!resultString.equalsIgnoreCase("null")) {
				try {
					// Prints the whole result text to standard output.
					System.out.println("wholeresult : " + resultString);
				} catch (Throwable e1) {
					e1.printStackTrace();
				}
				JSONArray wholedataarray = new JSONArray(resultString);
				if (wholedataarray != null && wholedataarray.length() > 0) {

					// Elements are read in response order, so for a list that started empty, list
					// index j matches array index j.
					for (int j = 0; j < wholedataarray.length(); j++) {

						// A new dataset per element, so every list entry is a separate object.
						properties_detailObject = new Properties_detail_dataset();

						// getJSONObject throws when an element is not an object, which ends the
						// loop with the earlier elements kept.
						if (!wholedataarray.getJSONObject(j).optString("AccountNumber").toString().equals(null)) {
							// optString returns empty text for a missing key, so absent fields are
							// set to empty strings.
							properties_detailObject.setAccountNumber(wholedataarray.getJSONObject(j).optString("AccountNumber"));
						}
						if (!wholedataarray.getJSONObject(j).optString("Property").toString().equals(null)) {
							properties_detailObject.setProperty(wholedataarray.getJSONObject(j).optString("Property"));
						}
						if (!wholedataarray.getJSONObject(j).optString("ServicePlanID").toString().equals(null)) {
							properties_detailObject.setServicePlanID(wholedataarray.getJSONObject(j).optString("ServicePlanID"));
						}
						if (!wholedataarray.getJSONObject(j).optString("ServicePlanName").toString().equals(null)) {
							properties_detailObject.setServicePlanName(wholedataarray.getJSONObject(j).optString("ServicePlanName"));
						}
						if (!wholedataarray.getJSONObject(j).optString("Addressid").toString().equals(null)) {
							properties_detailObject.setAddressid(wholedataarray.getJSONObject(j).optString("Addressid"));
						}

						if (!wholedataarray.getJSONObject(j).optString("CommunicationAddress").toString().equals(null)) {
							properties_detailObject.setCommunicationAddress(wholedataarray.getJSONObject(j).optString("CommunicationAddress"));
						}
						if (!wholedataarray.getJSONObject(j).optString("MeterType").toString().equals(null)) {
							properties_detailObject.setMeterType(wholedataarray.getJSONObject(j).optString("MeterType"));
						}
						if (!wholedataarray.getJSONObject(j).optString("CommunicationAddress1").toString().equals(null)) {
							properties_detailObject.setCommunicationAddress1(wholedataarray.getJSONObject(j).optString("CommunicationAddress1"));
						}
						if (!wholedataarray.getJSONObject(j).optString("CommunicationAddress2").toString().equals(null)) {
							properties_detailObject.setCommunicationAddress2(wholedataarray.getJSONObject(j).optString("CommunicationAddress2"));
						}
						// The response key ZipCode fills the communication zip code field.
						if (!wholedataarray.getJSONObject(j).optString("ZipCode").toString().equals(null)) {
							properties_detailObject.setCommunicationZipCode(wholedataarray.getJSONObject(j).optString("ZipCode"));
						}
						if (!wholedataarray.getJSONObject(j).optString("CommunicationCity").toString().equals(null)) {
							properties_detailObject.setCommunicationCity(wholedataarray.getJSONObject(j).optString("CommunicationCity"));
						}
						if (!wholedataarray.getJSONObject(j).optString("CommunicationState").toString().equals(null)) {
							properties_detailObject.setCommunicationState(wholedataarray.getJSONObject(j).optString("CommunicationState"));
						}
						
						if (!wholedataarray.getJSONObject(j).optString("IsPOBox").toString().equals(null)) {
							properties_detailObject.setIsPOBox(wholedataarray.getJSONObject(j).optString("IsPOBox"));
						}
						if (!wholedataarray.getJSONObject(j).optString("UtilityAccountNumber").toString().equals(null)) {
							properties_detailObject.setUtilityAccountNumber(wholedataarray.getJSONObject(j).optString("UtilityAccountNumber"));
						}

						// Appends without clearing, so a second call adds to the properties from
						// the first.
						jobsList.add(properties_detailObject);

					}

				}
			}

		} catch (JSONException e) {
			// Errors are only printed; the caller sees a failed parse only as a shorter or
			// unchanged list.
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to fetch the parsed properties.
	 * 
	 * @return ArrayList<Properties_detail_dataset>object.<br>
	 */
	public ArrayList<Properties_detail_dataset> fetchJobsList() {
		// Returns the instance's own list, so changes the caller makes to it show in later calls
		// too.
		return jobsList;
	}

}
