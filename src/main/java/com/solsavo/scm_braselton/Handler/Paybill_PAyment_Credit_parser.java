package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Paybill_payment_Credit_Dataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under "GetTransactionDetailsMobResult", a JSON array carried as text, into one
 * Paybill_payment_Credit_Dataset per row. A "null" or malformed result leaves the list empty.
 */
public class Paybill_PAyment_Credit_parser {
	private ArrayList<Paybill_payment_Credit_Dataset> jobsList = new ArrayList<Paybill_payment_Credit_Dataset>();

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString("GetTransactionDetailsMobResult");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new Paybill_payment_Credit_Dataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<Paybill_payment_Credit_Dataset> fetchJobsList() {
		return jobsList;
	}
}
