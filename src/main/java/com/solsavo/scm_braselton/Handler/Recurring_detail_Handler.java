/*
 * Reads a response object whose GetAccountRecurringPaymentMobResult holds a JSON array of
 * recurring payment entries. For each entry it appends a Recurring_detail_dataset with card and
 * bank fields to an instance list that fetchJobsList returns. A JSONException stops the loop and
 * keeps the entries already added.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Recurring_detail_dataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This file is related to <b>GetAccountRecurringPaymentMob</b> api
 * class.<br>
 */
public class Recurring_detail_Handler {
	JSONObject wholedata = null;
	Recurring_detail_dataset reccuring_detailObject = null;
	/**
	 * Each instance holds its own list, empty at first.
	 */
	private ArrayList<Recurring_detail_dataset> jobsList;
	DataEncryptDecrypt dataDecrpyt;

	public Recurring_detail_Handler() {
		jobsList = new ArrayList<Recurring_detail_dataset>();
		dataDecrpyt = new DataEncryptDecrypt();
	}

	/**
	 * Parses the GetAccountRecurringPaymentMobResult of the given response
	 * into the recurring payment list.
	 * 
	 * @param resultString
	 *            the response string to parse.
	 */
	public void setParserObjIntoObj(String resultString) {
		try {
			// The outer response must be a JSON object; otherwise the constructor throws and
			// nothing is added.
			wholedata = new JSONObject(resultString);
			// An array value comes back as its JSON text and is parsed again below. A missing key
			// gives empty text, so the JSONArray constructor throws into the catch.
			resultString = wholedata.optString("GetAccountRecurringPaymentMobResult");
			// The text null, in any case, means no recurring payments and leaves the list
			// unchanged.
			if (!resultString.equalsIgnoreCase("null")) {
				try {
					// Only the length of the result is printed, not its content.
					System.out.println("wholeresult length : " + resultString.length());
				} catch (Throwable e1) {
					e1.printStackTrace();
				}
				// An empty array skips the loop and leaves the list unchanged.
				JSONArray wholedataarray = new JSONArray(resultString);
				if (wholedataarray != null && wholedataarray.length() > 0) {

					for (int j = 0; j < wholedataarray.length(); j++) {

						// A new dataset per entry, so every list element is a separate object.
						reccuring_detailObject = new Recurring_detail_dataset();

						// Values are copied as text; a missing key gives an empty string.
						if (!wholedataarray.getJSONObject(j).optString("PaymentTypeID").toString().equals(null)) {
							reccuring_detailObject
									.setPaymentTypeID(wholedataarray.getJSONObject(j).optString("PaymentTypeID"));
						}
						if (!wholedataarray.getJSONObject(j).optString("CardType").toString().equals(null)) {
							reccuring_detailObject.setCardType(wholedataarray.getJSONObject(j).optString("CardType"));
						}
						if (!wholedataarray.getJSONObject(j).optString("NameOnCard").toString().equals(null)) {
							reccuring_detailObject.setNameOnCard(wholedataarray.getJSONObject(j).optString("NameOnCard"));
						}
						if (!wholedataarray.getJSONObject(j).optString("CardId").toString().equals(null)) {
							reccuring_detailObject.setCardId(wholedataarray.getJSONObject(j).optString("CardId"));
						}
						if (!wholedataarray.getJSONObject(j).optString("CardNumber").toString().equals(null)) {
							reccuring_detailObject.setCardNumber(wholedataarray.getJSONObject(j).optString("CardNumber"));
						}

						if (!wholedataarray.getJSONObject(j).optString("RecurringId").toString().equals(null)) {
							reccuring_detailObject.setRecurringId(wholedataarray.getJSONObject(j).optString("RecurringId"));
						}

						if (!wholedataarray.getJSONObject(j).optString("RecPaymentDateRecPaymentDate").toString()
								.equals(null)) {
							reccuring_detailObject
									.setRecPaymentDate(wholedataarray.getJSONObject(j).optString("RecPaymentDate"));
						}
						if (!wholedataarray.getJSONObject(j).optString("ExpirationDate").toString().equals(null)) {
							reccuring_detailObject
									.setExpirationDate(wholedataarray.getJSONObject(j).optString("ExpirationDate"));
						}
						if (!wholedataarray.getJSONObject(j).optString("BankRoutingNumber").toString().equals(null)) {
							reccuring_detailObject
									.setBankRoutingNumber(wholedataarray.getJSONObject(j).optString("BankRoutingNumber"));
						}

						// Appends without clearing, so a second call adds to the entries from the
						// first.
						jobsList.add(reccuring_detailObject);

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
	 * This method is used to fetch the parsed recurring payments.
	 * 
	 * @return ArrayList<Recurring_detail_dataset>object.<br>
	 */
	public ArrayList<Recurring_detail_dataset> fetchJobsList() {
		// Returns the instance's own list, so changes the caller makes to it show in later calls
		// too.
		return jobsList;
	}

}
