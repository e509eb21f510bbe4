/*
 * Parses the one-time payment validation response into PreloginPaybilldataset entries.
 * setParserObjIntoObj reads the result string as a JSON array and appends one dataset per element
 * to jobsList, which fetchJobsList returns. Parses on the same instance add to the same list.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.PreloginPaybilldataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the one-time payment validation response. Each instance holds its own
 * jobsList, empty at first.
 */
public class PreLoginPayBillhandler {
	JSONObject wholedata = null;
	private ArrayList<PreloginPaybilldataset> jobsList;
	PreloginPaybilldataset paybillObject = null;
	DataEncryptDecrypt dataDecrpyt;

	public PreLoginPayBillhandler() {

		jobsList = new ArrayList<PreloginPaybilldataset>();
		dataDecrpyt = new DataEncryptDecrypt();
	}

	/**
	 * A JSONException is caught and printed, and entries added before it are kept. It comes from a
	 * malformed json1, a result that is not an array, or an element that is not an object.
	 */
	public void setParserObjIntoObj(String json1) {

		try {
			wholedata = new JSONObject(json1);

			String wholeresult = wholedata
					.optString("ValidateOnetimepaymentMobResult");
			// JSON null arrives as the text "null" and yields no entries. An absent key yields "",
			// which the array parse rejects.
			if (!wholeresult.equalsIgnoreCase("null")) {
				if (!wholeresult.equalsIgnoreCase("null")) {
					JSONArray paybillArray = new JSONArray(wholeresult);

					if (paybillArray != null && paybillArray.length() > 0) {

						for (int i = 0; i < paybillArray.length(); i++) {
							
							paybillObject = new PreloginPaybilldataset();
							// Each element is looked up once and reused for every field read
							// below.
							JSONObject paybillObj = paybillArray
									.getJSONObject(i);
							// optString returns "" for a missing key, and a String never equals
							// null. Each check passes, so every field is set, to "" when its key
							// is absent.
							if (!paybillObj.optString("AccountNumber")
									.toString().equals(null)) {
								paybillObject.setAccountNumber(paybillObj
										.optString("AccountNumber"));
							}

							if (!paybillObj.optString("Address").toString()
									.equals(null)) {

								paybillObject.setAddress(paybillObj
										.optString("Address"));
							}
							if (!paybillObj.optString("LoginToken").toString()
									.equals(null)) {

								paybillObject.setLoginToken(paybillObj
										.optString("LoginToken"));
							}
							if (!paybillObj.optString("Addressid").toString()
									.equals(null)) {
								paybillObject.setAddressid(paybillObj
										.optString("Addressid"));
							}

							if (!paybillObj.optString("CustomerType")
									.toString().equals(null)) {
								paybillObject.setCustomerType(paybillObj
										.optString("CustomerType"));
							}
							if (!paybillObj.optString("CustomerTypeDesc")
									.toString().equals(null)) {
								paybillObject.setCustomerTypeDesc(paybillObj
										.optString("CustomerTypeDesc"));
							}
							if (!paybillObj.optString("Customerid").toString()
									.equals(null)) {
								paybillObject.setCustomerid(paybillObj
										.optString("Customerid"));
							}
							if (!paybillObj.optString("UtilityAccountnumber")
									.toString().equals(null)) {
								paybillObject.setUtilityAccountnumber(paybillObj
										.optString("UtilityAccountnumber"));
							}
							if (!paybillObj.optString("Name").toString()
									.equals(null)) {
								paybillObject.setName(paybillObj
										.optString("Name"));
							}
							if (!paybillObj.optString("CityName").toString()
									.equals(null)) {
								paybillObject.setCityName(paybillObj
										.optString("CityName"));
							}
							if (!paybillObj.optString("StateName").toString()
									.equals(null)) {
								paybillObject.setStateName(paybillObj
										.optString("StateName"));
							}
							if (!paybillObj.optString("ZipCode").toString()
									.equals(null)) {
								paybillObject.setZipCode(paybillObj
										.optString("ZipCode"));
							}
							if (!paybillObj.optString("EmailID").toString()
									.equals(null)) {
								paybillObject.setEmailID(paybillObj
										.optString("EmailID"));
							}
							if (!paybillObj.optString("MobilePhone")
									.toString().equals(null)) {
								// The MobilePhone key feeds setPhoneNumber. The key and setter
								// names differ, so match on this line when renaming either.
								paybillObject.setPhoneNumber(paybillObj
										.optString("MobilePhone"));
							}

							jobsList.add(paybillObject);

						}

					}
				}

			}

	

		} catch (JSONException e) 
		{
		
			e.printStackTrace();
		}

	}

	/**
	 * Returns the list itself, not a copy.
	 */
	public ArrayList<PreloginPaybilldataset> fetchJobsList() {
		return jobsList;
	}

}
