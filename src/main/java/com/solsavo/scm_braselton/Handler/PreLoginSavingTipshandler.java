/*
 * Parses pre-login energy saving tips into Savingtipsdataset entries. setParserObjIntoObj reads
 * the result string as a JSON array, copies fifteen fields from each element and numbers the
 * entries by position. fetchJobsList returns the list the parse appended to.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Savingtipsdataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses pre-login energy saving tips. Each instance holds its own jobsList, so build a new
 * handler per response.
 */
public class PreLoginSavingTipshandler {
JSONObject wholedata = null;
private ArrayList<Savingtipsdataset> jobsList;
Savingtipsdataset savingtipsObject = null;
DataEncryptDecrypt dataDecrpyt;

public PreLoginSavingTipshandler() {

	jobsList = new ArrayList<Savingtipsdataset>();
	dataDecrpyt = new DataEncryptDecrypt();

}

/**
 * A JSONException is caught and printed, and tips added before it are kept. It comes from a
 * malformed json1, a result that is not an array, or an element that is not an object.
 */
public void setParserObjIntoObj(String json1) {

	try {

		wholedata = new JSONObject(json1);
		
		String wholeresult = wholedata
				.optString("GetEnergyEfficiencyPreloginMobResult");
		// A JSON null result reads as the text "null" and adds nothing. A missing key reads as ""
		// and fails the array parse below.
		if (!wholeresult.equalsIgnoreCase("null")) {
			try {
				// Prints the raw result to standard output. The Throwable catch keeps a failure in
				// printing from stopping the parse.
				System.out.println("wholeresult : " + wholeresult);
			} catch (Throwable e) {
				e.printStackTrace();
			}

			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray savingtipsArray = new JSONArray(wholeresult);

				if (savingtipsArray != null && savingtipsArray.length() > 0) {

					for (int i = 0; i < savingtipsArray.length(); i++) {
						
						savingtipsObject = new Savingtipsdataset();
										
	// optString yields "" for a missing key, and a String never equals null. Every check passes,
	// so all fifteen fields are set, counts included, as text.
	if (!savingtipsArray.getJSONObject(i).optString("CategoryName").toString().equals(null)) {
		savingtipsObject.setCategoryName(savingtipsArray.getJSONObject(i).optString("CategoryName"));
			                        }
	if (!savingtipsArray.getJSONObject(i).optString("Description").toString().equals(null)) {
		savingtipsObject.setDescription(savingtipsArray.getJSONObject(i).optString("Description"));
			                        }
	if (!savingtipsArray.getJSONObject(i).optString("ImageUrl").toString().equals(null)) {
		savingtipsObject.setImageUrl(savingtipsArray.getJSONObject(i).optString("ImageUrl"));
			                        }
	if (!savingtipsArray.getJSONObject(i).optString("PromotionId").toString().equals(null)) {
		savingtipsObject.setPromotionId(savingtipsArray.getJSONObject(i).optString("PromotionId"));
			                        }
	if (!savingtipsArray.getJSONObject(i).optString("Title").toString().equals(null)) {
		savingtipsObject.setTitle(savingtipsArray.getJSONObject(i).optString("Title"));
			                        }
	if (!savingtipsArray.getJSONObject(i).optString("AddedCount").toString().equals(null)) {
		savingtipsObject.setAddedCount(savingtipsArray.getJSONObject(i).optString("AddedCount"));
			                        }
	if (!savingtipsArray.getJSONObject(i).optString("SavingValue").toString().equals(null)) {
		savingtipsObject.setSavingValue(savingtipsArray.getJSONObject(i).optString("SavingValue"));
			                        }
	if (!savingtipsArray.getJSONObject(i).optString("AccountNumber").toString().equals(null)) {
		savingtipsObject.setAccountNumber(savingtipsArray.getJSONObject(i).optString("AccountNumber"));
			                        }
	if (!savingtipsArray.getJSONObject(i).optString("ColorHEX").toString().equals(null)) {
		savingtipsObject.setColorHEX(savingtipsArray.getJSONObject(i).optString("ColorHEX"));
			                        }
	if (!savingtipsArray.getJSONObject(i).optString("LikeCount").toString().equals(null)) {
		savingtipsObject.setLikeCount(savingtipsArray.getJSONObject(i).optString("LikeCount"));
			                        }
	if (!savingtipsArray.getJSONObject(i).optString("PromotionLike").toString().equals(null)) {
		savingtipsObject.setPromotionLike(savingtipsArray.getJSONObject(i).optString("PromotionLike"));
			                        }
	if (!savingtipsArray.getJSONObject(i).optString("Views").toString().equals(null)) {
		savingtipsObject.setViews(savingtipsArray.getJSONObject(i).optString("Views"));
			                        }
	if (!savingtipsArray.getJSONObject(i).optString("RebateProgramDesc").toString().equals(null)) {
		savingtipsObject.setRebateProgramDesc(savingtipsArray.getJSONObject(i).optString("RebateProgramDesc"));
			                        }
	if (!savingtipsArray.getJSONObject(i).optString("ShareCount").toString().equals(null)) {
		savingtipsObject.setShareCount(savingtipsArray.getJSONObject(i).optString("ShareCount"));
			                        }
	if (!savingtipsArray.getJSONObject(i).optString("program_status").toString().equals(null)) {
		savingtipsObject.setProgram_status(savingtipsArray.getJSONObject(i).optString("program_status"));
			                        }
						// The serial number is the 1-based position within this response: the
						// first tip gets 1, the third gets 3. A second parse on the same instance
						// starts again at 1 while appending, so numbers then repeat within
						// jobsList.
						savingtipsObject.setSerialnumber(i + 1);
						jobsList.add(savingtipsObject);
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
public ArrayList<Savingtipsdataset> fetchJobsList() {
	return jobsList;
}
}
