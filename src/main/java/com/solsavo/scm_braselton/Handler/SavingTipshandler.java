/*
 * Turns the text of one JSON reply into a list of saving-tip records. setParserObjIntoObj reads
 * the result key, parses its value as a JSON array and fills the instance list, and fetchJobsList
 * hands that same list out. Each call adds to the same list, so parsing twice on one instance
 * holds the rows of both replies.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Savingtipsdataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the post-login energy saving tips (GetEnergyEfficiencyMobResult, a JSON array carried as
 * text) the way PreLoginSavingTipshandler parses the pre-login ones.
 */
public class SavingTipshandler {
	private ArrayList<Savingtipsdataset> jobsList = new ArrayList<Savingtipsdataset>();

	public void setParserObjIntoObj(String json1) {
		try {
			String wholeresult = new JSONObject(json1).optString("GetEnergyEfficiencyMobResult");
			// A missing key gives an empty string, which the JSONArray constructor rejects with a
			// JSONException caught below, so the list stays as it was.
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray savingtipsArray = new JSONArray(wholeresult);
				for (int i = 0; i < savingtipsArray.length(); i++) {
					JSONObject row = savingtipsArray.getJSONObject(i);
					Savingtipsdataset savingtipsObject = new Savingtipsdataset();
					savingtipsObject.setCategoryName(row.optString("CategoryName"));
					savingtipsObject.setDescription(row.optString("Description"));
					savingtipsObject.setImageUrl(row.optString("ImageUrl"));
					savingtipsObject.setPromotionId(row.optString("PromotionId"));
					savingtipsObject.setTitle(row.optString("Title"));
					savingtipsObject.setAddedCount(row.optString("AddedCount"));
					savingtipsObject.setSavingValue(row.optString("SavingValue"));
					savingtipsObject.setAccountNumber(row.optString("AccountNumber"));
					savingtipsObject.setColorHEX(row.optString("ColorHEX"));
					savingtipsObject.setLikeCount(row.optString("LikeCount"));
					savingtipsObject.setPromotionLike(row.optString("PromotionLike"));
					savingtipsObject.setViews(row.optString("Views"));
					savingtipsObject.setRebateProgramDesc(row.optString("RebateProgramDesc"));
					savingtipsObject.setShareCount(row.optString("ShareCount"));
					savingtipsObject.setProgram_status(row.optString("program_status"));
					// Serial numbers count from one in reply order: the row at index 0 gets 1, and
					// the row at index 2 gets 3.
					savingtipsObject.setSerialnumber(i + 1);
					jobsList.add(savingtipsObject);
				}
			}
		} catch (JSONException e) {
			// A malformed row ends the loop here, and the rows added before it stay in the list.
			e.printStackTrace();
		}
	}

	public ArrayList<Savingtipsdataset> fetchJobsList() {
		return jobsList;
	}
}
