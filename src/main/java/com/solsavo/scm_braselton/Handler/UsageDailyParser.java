/*
 * Turns a JSON response into a list of daily usage records. The constructor fixes a key prefix.
 * setParserObjIntoObj reads the value under prefix + "Result", parses it as a JSON array and
 * appends one UsageDailydataset per element to jobsList, which fetchJobsList hands back. Each
 * parse call adds to the same list, so calling it twice on one parser yields both batches. A parse
 * error is printed and ends the call, and records already added are kept.
 */
package com.solsavo.scm_braselton.Handler;

import android.util.Log;

import com.solsavo.scm_braselton.dataset.UsageDailydataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UsageDailyParser {

	/**
	 * Key prefix: a parser built with "Daily" reads the field named "DailyResult".
	 */
	String resultparser = "";
	DataEncryptDecrypt dataDecrpyt ;
	JSONObject wholedata = null;
	JSONArray UsageArray = null;
	/**
	 * Holds the record built last. Each loop pass replaces it with a new object, so no two entries
	 * in jobsList are the same object.
	 */
	UsageDailydataset UsageObject = null;
	/**
	 * Each parser instance holds its own list, so constructing another parser does not affect
	 * the list that this parser's fetchJobsList returns.
	 */
	private ArrayList<UsageDailydataset> jobsList;

	public UsageDailyParser(String parser) {
		this.resultparser = parser;
		jobsList = new ArrayList<UsageDailydataset>();
		dataDecrpyt = new DataEncryptDecrypt();
	}

	public void setParserObjIntoObj(String passdata) {
		String wholeresult = "";
		try {

			wholedata = new JSONObject(passdata);

			// optString gives "" for a missing key and "null" for a JSON null. The check below
			// skips only "null", so "" reaches the array parse, which raises a JSONException that
			// the outer catch absorbs.
			wholeresult = wholedata.optString(resultparser + "Result");
			
			if (!wholeresult.equalsIgnoreCase("null")) {
				try {
					System.out.println("wholeresult : " + wholeresult);
				} catch (Throwable e) {
					e.printStackTrace();
				}
			

				// The result may arrive as an array or as a string holding one; optString yields
				// text in both cases, and that text is parsed here. An empty array "[]" adds
				// nothing.
				JSONArray wholeArray = new JSONArray(wholeresult);

				if (wholeArray != null) {
					if (wholeArray.length() > 0) {
						for (int i = 0; i < wholeArray.length(); i++) {
							UsageObject = new UsageDailydataset();
							// getJSONObject(i) throws if an element is not an object, which ends
							// the loop with earlier elements already in the list.
							if (!wholeArray.getJSONObject(i).optString("UsageDate").toString().equals(null)) {
								// UsageDate and TotalValue are copied for every element and are ""
								// when the element lacks them. The keys below are copied only when
								// present, so an absent one leaves whatever value the dataset
								// starts with.
								UsageObject.setDateOfReading(wholeArray.getJSONObject(i).optString("UsageDate"));
							}
							if (!wholeArray.getJSONObject(i).optString("TotalValue").toString().equals(null)) {
								UsageObject.setTotalValue(wholeArray.getJSONObject(i).optString("TotalValue"));
							}	
							
							if(wholeArray.getJSONObject(i).has("Low_fahrenheit"))
							{
								if (!wholeArray.getJSONObject(i).optString("Low_fahrenheit").toString().equals(null)) {
									UsageObject.setLow_fahrenheit(wholeArray.getJSONObject(i).optString("Low_fahrenheit"));
								}
							}	
							if(wholeArray.getJSONObject(i).has("Maxhumidity"))
							{
								if (!wholeArray.getJSONObject(i).optString("Maxhumidity").toString().equals(null)) {
									UsageObject.setMaxhumidity(wholeArray.getJSONObject(i).optString("Maxhumidity"));
								}
							}	
							if(wholeArray.getJSONObject(i).has("High_fahrenheit"))
							{
								if (!wholeArray.getJSONObject(i).optString("High_fahrenheit").toString().equals(null)) {
									UsageObject.setHigh_fahrenheit(wholeArray.getJSONObject(i).optString("High_fahrenheit"));
								}
							}	
							if(wholeArray.getJSONObject(i).has("Minhumidity"))
							{
								if (!wholeArray.getJSONObject(i).optString("Minhumidity").toString().equals(null)) {
									UsageObject.setMinhumidity(wholeArray.getJSONObject(i).optString("Minhumidity"));
								}
							}	
							if(wholeArray.getJSONObject(i).has("Icon"))
							{
								if (!wholeArray.getJSONObject(i).optString("Icon").toString().equals(null)) {
									UsageObject.setIcon(wholeArray.getJSONObject(i).optString("Icon"));
								}
							}	
							if(wholeArray.getJSONObject(i).has("Icon_url"))
							{
								if (!wholeArray.getJSONObject(i).optString("Icon_url").toString().equals(null)) {
									UsageObject.setIcon_url(wholeArray.getJSONObject(i).optString("Icon_url"));
								}
							}	
							if(wholeArray.getJSONObject(i).has("Avehumidity"))
							{
								if (!wholeArray.getJSONObject(i).optString("Avehumidity").toString().equals(null)) {
									UsageObject.setAvehumidity(wholeArray.getJSONObject(i).optString("Avehumidity"));
								}
							}
							if(wholeArray.getJSONObject(i).has("IsWeatherEnable"))
							{
								if (!wholeArray.getJSONObject(i).optString("IsWeatherEnable").toString().equals(null)) {
									UsageObject.setIsWeatherEnable(wholeArray.getJSONObject(i).optString("IsWeatherEnable"));
								}
							}
							if(wholeArray.getJSONObject(i).has("AVERAGE"))
							{
								if (!wholeArray.getJSONObject(i).optString("AVERAGE").toString().equals(null)) {
									UsageObject.setAverage(wholeArray.getJSONObject(i).optString("AVERAGE"));
								}
							}
							if(wholeArray.getJSONObject(i).has("HIGHEST"))
							{
								if (!wholeArray.getJSONObject(i).optString("HIGHEST").toString().equals(null)) {
									UsageObject.setHighest(wholeArray.getJSONObject(i).optString("HIGHEST"));
								}
							}
							if(wholeArray.getJSONObject(i).has("AllocationValue"))
							{
								if (!wholeArray.getJSONObject(i).optString("AllocationValue").toString().equals(null)) {
									UsageObject.setAllocationValue(wholeArray.getJSONObject(i).optString("AllocationValue"));
								}
							}
							if(wholeArray.getJSONObject(i).has("HighUsage"))
							{
								if (!wholeArray.getJSONObject(i).optString("HighUsage").toString().equals(null)) {
									UsageObject.setHighUsage(wholeArray.getJSONObject(i).optString("HighUsage"));
								}
							}
							// Writes each record's total to the Android log at error level; the
							// parsed result is unaffected.
							Log.e("@@@@@", UsageObject.getTotalValue()+" | ");
							jobsList.add(UsageObject);
						}
					}
				}

			}

		} catch (JSONException e) {
			// Only JSONException is caught here; entries appended before the failure stay in
			// jobsList.
			e.printStackTrace();
		}

	}public ArrayList<UsageDailydataset> fetchJobsList() {
		// Returns this parser's list itself. Later parse calls on this parser change the list a
		// caller already holds.
		return jobsList;
	}

}
