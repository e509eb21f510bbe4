/*
 * Parses a monthly usage response whose result array holds groups, each with a WaterUsages array
 * and a UsageMeter array. setParserObjIntoObj flattens every WaterUsages entry of every group into
 * jobsList, which fetchJobsList returns. It also copies three meter-read dates from each group's
 * first UsageMeter entry into static fields on Constant, where later groups overwrite earlier
 * ones. Records accumulate across calls, while the Constant dates reflect the last group parsed.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.UsageMonthlydataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsageMonthlyParser {

	/**
	 * Key prefix: "Monthly" makes the method read "MonthlyResult".
	 */
	String Resultparser = "";
	DataEncryptDecrypt dataDecrpyt;
	JSONObject wholedata = null;
	JSONArray UsageArray = null;
	UsageMonthlydataset UsageObject = null;
	/**
	 * Each parser instance holds its own list.
	 */
	private ArrayList<UsageMonthlydataset> jobsList;

	public UsageMonthlyParser(String parser) {
		this.Resultparser = parser;
		jobsList = new ArrayList<UsageMonthlydataset>();
		dataDecrpyt = new DataEncryptDecrypt();
	}

	public void setParserObjIntoObj(String inputdata) {
		String wholeresult = "";
		try {

			wholedata = new JSONObject(inputdata);

			// A missing key gives "" and a JSON null gives "null". Only "null" is skipped; ""
			// fails the array parse below with a caught JSONException.
			wholeresult = wholedata.optString(Resultparser + "Result");
			
			if (!wholeresult.equalsIgnoreCase("null")) {
				try {

					System.out.println("wholeresult :: " + wholeresult);

				} catch (Throwable e) {
					e.printStackTrace();
				}
							
				JSONArray json_array = new JSONArray(wholeresult);
				if(json_array!=null)
				{
					if(json_array.length()>0)
					{
						for ( int i=0;i<json_array.length();i++)
						{
							JSONObject single_json_array = json_array.getJSONObject(i);
							
							// Every element must carry both arrays and a non-empty UsageMeter,
							// otherwise a JSONException ends the parse.
							JSONArray usage_json_array = single_json_array.getJSONArray( "WaterUsages");
							JSONArray generation_json_array = single_json_array.getJSONArray( "UsageMeter");
							// These static fields are written before the group's usages are read,
							// so they change even when WaterUsages is empty, and with two groups
							// the second group's dates remain. getJSONObject(0) throws first when
							// UsageMeter is empty, so optJSONObject(0) on the next lines always
							// finds an object.
							Constant.MeterReadDate = generation_json_array.getJSONObject(0).optString( "MeterReadDate");
							Constant.NextMeterReadStartDate = generation_json_array.optJSONObject(0).optString( "NextMeterReadStartDate");
							Constant.NextMeterReadDate = generation_json_array.optJSONObject(0).optString( "NextMeterReadDate");
							// Each usage entry becomes its own record: two groups with 3 and 2
							// entries add 5 records.
							for (int j = 0; j < usage_json_array.length(); j++) {
								UsageObject = new UsageMonthlydataset();
								JSONObject collection_object = usage_json_array
										.getJSONObject(j);
								if (!collection_object.optString("Month").toString()
										.equals(null)) {
									// Month, Year, TotalValue, AllocationValue and HighUsage are
									// always copied, as "" when missing; AVERAGE and HIGHEST are
									// copied only when the key exists.
									UsageObject.setMonth(collection_object.optString("Month"));
								}
								if (!collection_object.optString("Year").toString()
										.equals(null)) {
									UsageObject.setYear(collection_object.optString("Year"));
								}
								if (!collection_object.optString("TotalValue").toString()
										.equals(null)) {
									UsageObject.setTotalValue(collection_object
										.optString("TotalValue"));
								}
								if(collection_object.has("AVERAGE"))
								{
									if (!collection_object.optString("AVERAGE").toString()
											.equals(null)) {
										UsageObject.setAverage(collection_object
											.optString("AVERAGE"));
									}
								}
								if(collection_object.has("HIGHEST"))
								{
									if (!collection_object.optString("HIGHEST").toString()
											.equals(null)) {
										UsageObject.setHighest(collection_object
											.optString("HIGHEST"));
									}
								}
								if (!collection_object.optString("AllocationValue").toString()
										.equals(null)) {
									UsageObject.setAllocationValue(collection_object
										.optString("AllocationValue"));
								}
								if (!collection_object.optString("HighUsage").toString()
										.equals(null)) {
									UsageObject.setHighUsage(collection_object
										.optString("HighUsage"));
								}
								jobsList.add(UsageObject);
							}
						}
					}
				}

			}

		} catch (JSONException e) {
			// Records added and Constant dates set before a failure are kept.
			e.printStackTrace();
		}

	}

	public ArrayList<UsageMonthlydataset> fetchJobsList() {
		return jobsList;
	}

}
