/*
 * Parses the text of a JSON array of property records into PropertyDetaildataset objects, which
 * are read later through fetchJobsList. It also keeps two values taken from the records: the zip
 * code in an instance field and the premise number in the shared Constant.PREMISE_NUMBER. It takes
 * the array text itself, not a wrapping response object.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.PropertyDetaildataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses property details into PropertyDetaildataset objects.<br>
 */
public class PropertyDetailhandler {
	JSONObject wholedata = null;
	/**
	 * Overwritten by every record, so after a parse it holds the ZipCode of the last element, or
	 * empty text if that element lacks the key.
	 */
	String Zipcode="";
	PropertyDetaildataset properties_detailObject = null;
	/**
	 * Each instance holds its own list, empty at first.
	 */
	private ArrayList<PropertyDetaildataset> jobsList;
	DataEncryptDecrypt dataDecrpyt;

	public PropertyDetailhandler() {
		jobsList = new ArrayList<PropertyDetaildataset>();
		dataDecrpyt = new DataEncryptDecrypt();
	}

	/**
	 * Parses the given JSON array string into the property list.
	 * 
	 * @param resultString
	 *            the response string to parse.
	 */
	public void setParserObjIntoObj(String resultString) {
		try {
			// The text null means no records. A null argument throws NullPointerException, which
			// the JSONException catch does not handle.
			if (!resultString.equalsIgnoreCase("null")) {
				
				// Text that is not a JSON array throws here, and nothing is added.
				JSONArray wholedataarray = new JSONArray(resultString);
				if (wholedataarray != null && wholedataarray.length() > 0) {

					for (int j = 0; j < wholedataarray.length(); j++) {
						
						properties_detailObject = new PropertyDetaildataset();
						// Fetched once per element, so every key below is read from the same
						// object.
						JSONObject jsonObject = wholedataarray.getJSONObject(j);
						
						if (!jsonObject.optString("CustomerId").toString().equals(null)) {
							properties_detailObject.setCustid(jsonObject.optString("CustomerId"));
						}
						
						// Copied only when the key is present. Because Constant.PREMISE_NUMBER is
						// static, the last record that has the key wins, and records without it
						// leave the earlier value in place.
						if (jsonObject.has("PremiseNumber")) {
							String premiseNumberStr  = jsonObject.optString("PremiseNumber");
							properties_detailObject.setPremiseNumber(premiseNumberStr);
							Constant.PREMISE_NUMBER = premiseNumberStr;
						}
						
						if (!jsonObject.optString("AddressId").toString().equals(null)) {
							properties_detailObject.setAddressId(jsonObject.optString("AddressId"));
						}
						if (!jsonObject.optString("Address").toString().equals(null)) {
							properties_detailObject.setAddressDetails(jsonObject.optString("Address"));
						}
						if (!jsonObject.optString("DefaultAddressId").toString().equals(null)) {
							properties_detailObject.setDefaultAddressId(jsonObject.optString("DefaultAddressId"));
						}
						if (!jsonObject.optString("AccountNumber").toString().equals(null)) {
							properties_detailObject.setAccountNumber(jsonObject.optString("AccountNumber"));
						}
						if (!jsonObject.optString("DefaultAccountNumber").toString().equals(null)) {
							properties_detailObject.setDefaultAccountNumber(jsonObject.optString("DefaultAccountNumber"));
						}
						if (!jsonObject.optString("MeterType").toString().equals(null)) {
							properties_detailObject.setMeterType(jsonObject.optString("MeterType"));
						}
						if (!jsonObject.optString("ZipCode").toString().equals(null)) {
							Zipcode=jsonObject.optString("ZipCode");
							properties_detailObject.setZipCode(jsonObject.optString("ZipCode"));
						}
						if (!jsonObject.optString("Longitude").equals(null)) {
							// optDouble gives NaN when Longitude is missing or not numeric, so the
							// coordinates do not throw here.
							properties_detailObject.setLongitude(jsonObject.optDouble("Longitude"));
						}
						if (!jsonObject.optString("Latitude").toString().equals(null)) {
							properties_detailObject.setLatitude(jsonObject.optDouble("Latitude"));
						}
						// Appends without clearing, so repeated calls accumulate records.
						jobsList.add(properties_detailObject);

					}

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to fetch the parsed property details.
	 * 
	 * @return ArrayList<PropertyDetaildataset>object.<br>
	 */
	public ArrayList<PropertyDetaildataset> fetchJobsList() {
		return jobsList;
	}

	/**
	 * Returns the zip code of the last parsed property.
	 */
	public String Zipcode()
	{
		// Empty text until a parse reaches a record.
		return Zipcode;
	}

}
