/*
 * Parses a seasonal usage response into UsageSeasonaldataset records. The constructor sets a key
 * prefix. setParserObjIntoObj first skips input equal to "null", then reads the value under prefix
 * + "Result", parses it as a JSON array and appends one record per element to
 * usage_seasonal_dataset, which fetchUsage_seasonal_datalist returns. Records from repeated calls
 * accumulate in that list, and each carries usage, season, weather and generation fields.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.UsageSeasonaldataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Usage_seasonal_data_handler {

	/**
	 * Key prefix: a handler built with "Season" reads "SeasonResult".
	 */
	String resultparser = "";
	/**
	 * Field shared across calls; it holds the last result text read until the next call replaces
	 * it.
	 */
	String wholeresult = "";
	DataEncryptDecrypt dataDecrpyt ;
	JSONObject wholedata = null;
	/**
	 * Holds the record built last; it is replaced on every loop pass.
	 */
	UsageSeasonaldataset generationObject = null;
	/**
	 * Each instance holds its own list.
	 */
	private ArrayList<UsageSeasonaldataset> usage_seasonal_dataset;

	public Usage_seasonal_data_handler(String parser) {
		this.resultparser = parser;
		usage_seasonal_dataset = new ArrayList<UsageSeasonaldataset>();
		dataDecrpyt = new DataEncryptDecrypt();
	}

	public void setParserObjIntoObj(String inputresult) {

		try {
			// Compares the raw input text, so the literal input "null" ends the call with the list
			// unchanged.
			if (!inputresult.equalsIgnoreCase("null")) {

				// Any failure in this block is swallowed. wholeresult is then reset to an empty
				// string, so no value from an earlier call is parsed again.
				try {
					// Runs before the assignment below, so it prints the text left from the
					// previous call, or "" on the first call.
					System.out.println("wholeresult : " + wholeresult);

					wholedata = new JSONObject(inputresult);
					// A missing key gives "" and a JSON null gives "null".
					wholeresult = wholedata.optString(resultparser + "Result");

				} catch (Throwable e) {
					e.printStackTrace();
					wholeresult = "";
				}
			
				// A "null" from a JSON null is skipped. A "" from a missing key or a failed read
				// above reaches the array parse, which throws a JSONException that the outer catch
				// absorbs.
				if(!wholeresult.equalsIgnoreCase("null"))
				{
					// optString returns text whether the value was an array or a string holding
					// one, so both parse here; "[]" adds nothing.
					JSONArray wholeArray = new JSONArray(wholeresult);
					if (wholeArray != null) {
						if (wholeArray.length() > 0) {

							for (int i = 0; i < wholeArray.length(); i++) {
								generationObject = new UsageSeasonaldataset();
								// These fields are copied for every element, as "" when a key is
								// missing. A non-object element makes getJSONObject throw, which
								// ends the loop with earlier records kept.
								if (!wholeArray.getJSONObject(i).optString("SeasonID").toString()
										.equals(null)) {
									generationObject.setSeasonID(wholeArray.getJSONObject(i)
										.optString("SeasonID"));
	
								}
								if (!wholeArray.getJSONObject(i).optString("MonthUsageDate").toString()
										.equals(null)) {
									generationObject.setMonthUsageDate(wholeArray.getJSONObject(i)
										.optString("MonthUsageDate"));
	
								}
								if (!wholeArray.getJSONObject(i).optString("UsageDate").toString()
										.equals(null)) {
									generationObject.setUsageDate(wholeArray.getJSONObject(i)
										.optString("UsageDate"));
	
								}
								if (!wholeArray.getJSONObject(i).optString("SeasonName").toString()
										.equals(null)) {
									generationObject.setSeasonName(wholeArray.getJSONObject(i)
										.optString("SeasonName"));
	
								}
	
								if (!wholeArray.getJSONObject(i).optString("TotalValue").toString()
										.equals(null)) {
									generationObject.setTotalValue(wholeArray.getJSONObject(i)
										.optString("TotalValue"));
	
								}
								if (!wholeArray.getJSONObject(i).optString("HighUsage").toString()
										.equals(null)) {
									generationObject.setHighUsage(wholeArray.getJSONObject(i)
										.optString("HighUsage"));
	
								}
								if (!wholeArray.getJSONObject(i).optString("GenerationDate").toString()
										.equals(null)) {
									generationObject.setGenerationDate(wholeArray.getJSONObject(i)
										.optString("GenerationDate"));
	
								}
	
								if (!wholeArray.getJSONObject(i).optString("Low_fahrenheit").toString()
										.equals(null)) {
									generationObject.setLow_fahrenheit(wholeArray
										.getJSONObject(i).optString("Low_fahrenheit"));
								}
								if (!wholeArray.getJSONObject(i).optString("Maxhumidity").toString()
										.equals(null)) {
									generationObject.setMaxhumidity(wholeArray.getJSONObject(i)
										.optString("Maxhumidity"));
								}
								if (!wholeArray.getJSONObject(i).optString("High_fahrenheit").toString()
										.equals(null)) {
									generationObject.setHigh_fahrenheit(wholeArray
										.getJSONObject(i).optString("High_fahrenheit"));
								}
								if (!wholeArray.getJSONObject(i).optString("Minhumidity").toString()
										.equals(null)) {
									generationObject.setMinhumidity(wholeArray.getJSONObject(i)
										.optString("Minhumidity"));
								}
								if (!wholeArray.getJSONObject(i).optString("Icon").toString()
										.equals(null)) {
									generationObject.setIcon(wholeArray.getJSONObject(i)
										.optString("Icon"));
								}
								if (!wholeArray.getJSONObject(i).optString("Icon_url").toString()
										.equals(null)) {
									generationObject.setIcon_url(wholeArray.getJSONObject(i)
										.optString("Icon_url"));
								}
								if (!wholeArray.getJSONObject(i).optString("Avehumidity").toString()
										.equals(null)) {
									generationObject.setAvehumidity(wholeArray.getJSONObject(i)
										.optString("Avehumidity"));
								}
								if (!wholeArray.getJSONObject(i).optString("IsWeatherEnable").toString()
										.equals(null)) {
									generationObject.setIsWeatherEnable(wholeArray
										.getJSONObject(i).optString("IsWeatherEnable"));
								}
								// GenerationValue, AVERAGE and HIGHEST are set only when the key
								// exists, so an absent one keeps the dataset's starting value
								// rather than "".
								if(wholeArray.getJSONObject(i).has("GenerationValue"))
								{
									if (!wholeArray.getJSONObject(i).optString("GenerationValue").toString()
											.equals(null)) {
										generationObject.setGenerationValue(wholeArray.getJSONObject(i)
											.optString("GenerationValue"));
									}
								}
								if(wholeArray.getJSONObject(i).has("AVERAGE"))
								{
									if (!wholeArray.getJSONObject(i).optString("AVERAGE").toString()
											.equals(null)) {
										generationObject.setAverage(wholeArray.getJSONObject(i)
											.optString("AVERAGE"));
									}
								}
								if(wholeArray.getJSONObject(i).has("HIGHEST"))
								{
									if (!wholeArray.getJSONObject(i).optString("HIGHEST").toString()
											.equals(null)) {
										generationObject.setHighest(wholeArray.getJSONObject(i)
											.optString("HIGHEST"));
									}
								}
								if (!wholeArray.getJSONObject(i).optString("AllocationValue").toString()
										.equals(null)) {
									generationObject.setAllocationValue(wholeArray.getJSONObject(i)
										.optString("AllocationValue"));
								}
								// One new object per element, so list entries never share state: 4
								// elements add 4 records.
								usage_seasonal_dataset.add(generationObject);
	
							}
						}
					}

				}
			}
		} catch (JSONException e) {
			// Only JSONException is caught at this level; records appended before it remain.
			e.printStackTrace();
		}

	}

	public ArrayList<UsageSeasonaldataset> fetchUsage_seasonal_datalist() {
		// Returns this handler's list itself, not a copy.
		return usage_seasonal_dataset;
	}

}
