/*
 * Parses one service-request reply into two static lists, one of customer rows and one of holiday
 * date strings, which the fetch methods return. Every caller shares these lists. Each call
 * replaces both lists first, so callers must parse before fetching. A list fetched earlier keeps
 * the old rows and does not see the new ones.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.ServiceRequestdataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the reply of <b>GetServiceRequestMob</b>: an object whose "Table" holds the customer's
 * details (used to prefill the service request forms) and whose "Table1" holds the holidays
 * ({HolidayDate} as MM/dd/yyyy). The lists are static and empty until a reply is parsed.
 */
public class ServiceRequestparser {
	private static ArrayList<ServiceRequestdataset> jobsList = new ArrayList<ServiceRequestdataset>();
	private static ArrayList<String> holidayList = new ArrayList<String>();

	public static void setParserObjIntoObj(String resultString) {
		// Because each call starts with fresh lists, an empty, "null" or unparsable reply leaves
		// both lists empty instead of showing the previous reply's data.
		jobsList = new ArrayList<ServiceRequestdataset>();
		holidayList = new ArrayList<String>();
		try {
			String wholeresult = new JSONObject(resultString).optString("GetServiceRequestMobResult");
			if (wholeresult.equalsIgnoreCase("null") || wholeresult.equalsIgnoreCase("")) {
				return;
			}
			JSONObject tables = new JSONObject(wholeresult);
			JSONArray table = tables.optJSONArray("Table");
			// A reply without a "Table" array gives null here, so the loop is skipped; the
			// holidays are still read.
			for (int i = 0; table != null && i < table.length(); i++) {
				JSONObject row = table.getJSONObject(i);
				ServiceRequestdataset dataset = new ServiceRequestdataset();
				dataset.setFirstName(row.optString("FirstName"));
				dataset.setLastName(row.optString("LastName"));
				dataset.setMiddleName(row.optString("MiddleName"));
				dataset.setAccountNumber(row.optString("AccountNumber"));
				dataset.setBusinessPhone(row.optString("BusinessPhone"));
				dataset.setHomePhone(row.optString("HomePhone"));
				dataset.setEmailId(row.optString("EmailId"));
				dataset.setRequestDate(row.optString("RequestDate"));
				dataset.setRequestTime(row.optString("RequestTime"));
				dataset.setAddress1(row.optString("Address1"));
				dataset.setZipCode(row.optString("ZipCode"));
				dataset.setCityName(row.optString("CityName"));
				jobsList.add(dataset);
			}
			JSONArray holidays = tables.optJSONArray("Table1");
			for (int i = 0; holidays != null && i < holidays.length(); i++) {
				holidayList.add(holidays.getJSONObject(i).optString("HolidayDate"));
			}
		} catch (JSONException e) {
			// A JSONException stops parsing where it happened, so the lists keep the rows read
			// before it. A broken customer row therefore means no holidays are read.
			e.printStackTrace();
		}
	}

	public static ArrayList<ServiceRequestdataset> fetchJobsList() {
		return jobsList;
	}

	public static ArrayList<String> fetchHolidayList() {
		return holidayList;
	}
}
