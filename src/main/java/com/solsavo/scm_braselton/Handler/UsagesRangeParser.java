package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.UsagesRangeDataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply under the key formed by the constructor argument plus "Result", a JSON
 * array carried as text, into one UsagesRangeDataset per row. A "null" or malformed result leaves
 * the list empty.
 */
public class UsagesRangeParser {
	String resultparser = "";
	private ArrayList<UsagesRangeDataset> jobsList = new ArrayList<UsagesRangeDataset>();

	public UsagesRangeParser(String parser) {
		this.resultparser = parser;
	}

	public void setParserObjIntoObj(String passdata) {
		try {
			String wholeresult = new JSONObject(passdata).optString(resultparser + "Result");
			if (!wholeresult.equalsIgnoreCase("null")) {
				JSONArray wholeArray = new JSONArray(wholeresult);
				for (int i = 0; i < wholeArray.length(); i++) {
					jobsList.add(new UsagesRangeDataset());
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<UsagesRangeDataset> fetchusagerangeList() {
		return jobsList;
	}
}
