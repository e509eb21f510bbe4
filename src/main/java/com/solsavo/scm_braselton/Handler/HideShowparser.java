package com.solsavo.scm_braselton.Handler;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses MobConfigureBillingResult, an object of tables, each an array of
 * {ConfigType, ConfigValue, IsActive} rows.
 */
public class HideShowparser {
	JSONArray jobsList = new JSONArray();
	JSONArray paymentArray = new JSONArray();

	public void setParserObjIntoObj(String response) {
		try {
			String wholeresult = new JSONObject(response).optString("MobConfigureBillingResult");
			if (!wholeresult.equalsIgnoreCase("null") && !wholeresult.equalsIgnoreCase("")) {
				JSONObject tables = new JSONObject(wholeresult);
				Iterator<String> keys = tables.keys();
				while (keys.hasNext()) {
					JSONArray table = tables.optJSONArray(keys.next());
					if (table != null) {
						paymentArray.put(table);
					}
				}
				if (paymentArray.length() > 0) {
					jobsList = paymentArray.getJSONArray(0);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** The first table's rows. */
	public JSONArray fetchJobsList() {
		return jobsList;
	}

	/** Every table, as an array of row arrays. */
	public JSONArray fetchpaymentArray() {
		return paymentArray;
	}
}
