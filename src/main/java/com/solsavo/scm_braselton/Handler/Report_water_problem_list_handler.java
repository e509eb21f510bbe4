package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Problem_list_dataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This file is related to <b>GetSetConnectMeTopicMob</b> api
 * class.<br>
 */
public class Report_water_problem_list_handler {
	JSONObject wholedata = null;
	JSONArray problem_list_array = null;
	Problem_list_dataset problem_list_object = null;
	/**
	 * Each instance holds its own list, empty at first.
	 */
	private ArrayList<Problem_list_dataset> jobsList;
	DataEncryptDecrypt dataDecrpyt;

	public Report_water_problem_list_handler() {
		jobsList = new ArrayList<Problem_list_dataset>();
		dataDecrpyt = new DataEncryptDecrypt();
	}

	/**
	 * Parses the TopicList of the GetSetConnectMeTopicMobResult into the
	 * problem topic list.
	 * 
	 * @param resultString
	 *            the response string to parse.
	 */
	public void setParserObjIntoObj(String resultString) {
		try {
			wholedata = new JSONObject(resultString);
			// The result is itself an object, and its TopicList holds the topics. A missing key
			// gives "", which fails to parse below and ends in the catch.
			resultString = wholedata.optString("GetSetConnectMeTopicMobResult");
			if (!resultString.equalsIgnoreCase("null")) {
				try {
					System.out.println("wholeresult : " + resultString);
				} catch (Throwable e1) {
					e1.printStackTrace();
				}
				// optJSONArray returns null when TopicList is missing or not an array, and then
				// nothing is added.
				JSONArray wholedataarray = new JSONObject(resultString).optJSONArray("TopicList");
				if (wholedataarray != null && wholedataarray.length() > 0) {

					for (int j = 0; j < wholedataarray.length(); j++) {

						problem_list_object = new Problem_list_dataset();

						// optString never returns null, so these checks always pass and an absent
						// key is stored as "".
						if (!wholedataarray.getJSONObject(j).optString("TopicId").toString().equals(null)) {
							problem_list_object
									.setTopicId(wholedataarray.getJSONObject(j).optString("TopicId"));
						}
						if (!wholedataarray.getJSONObject(j).optString("TopicName").toString().equals(null)) {
							problem_list_object
									.setTopicName(wholedataarray.getJSONObject(j).optString("TopicName"));
						}
						if (!wholedataarray.getJSONObject(j).optString("ImageUrl").toString().equals(null)) {
							problem_list_object
									.setImageUrl(wholedataarray.getJSONObject(j).optString("ImageUrl"));
						}

						jobsList.add(problem_list_object);

					}

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to fetch the parsed problem topics.
	 * 
	 * @return ArrayList<Problem_list_dataset>object.<br>
	 */
	public ArrayList<Problem_list_dataset> fetchJobsList() {
		return jobsList;
	}

}
