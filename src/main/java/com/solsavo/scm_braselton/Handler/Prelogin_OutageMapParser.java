/*
 * Turns an outage map response into two results that callers read afterwards through the two fetch
 * methods: a map from outage id to the boundary points of its area, and a list of outage detail
 * records. setParserObjIntoObj has to run before either fetch method gives parsed data. It reads
 * only the first object of the top-level JSON array, walks its LatLongData entries into the map
 * held by an OutageMapdataset, and appends one Zipcode_outage_dataset per LatLongDetails entry to
 * the instance list. A JSONException stops parsing where it occurs and keeps whatever was already
 * stored.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.OutageMapdataset;
import com.solsavo.scm_braselton.dataset.Zipcode_outage_dataset;
import com.solsavo.scm_braselton.dataset.Zipcodelatlong_dataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the outage map response into outage area points and outage details.
 */
public class Prelogin_OutageMapParser {

	JSONObject wholedata = null;
	JSONArray pevArray = null, mainpevArray = null;
	JSONObject pevmainObj = null;
	JSONObject pevsubObj = null;
	OutageMapdataset zipcodeobject = null;
	Zipcodelatlong_dataset latlongobject = null;
	Zipcode_outage_dataset latlongdetailsobject = null;
	/**
	 * Each instance holds its own list, empty at first.
	 */
	private ArrayList<Zipcode_outage_dataset> latlongdetaislist;
	/**
	 * These two arrays are fields that are assigned only when the response carries a usable value,
	 * so a later call whose response holds "null" for a key parses the array kept from the earlier
	 * call again.
	 */
	JSONArray latLongData = null;
	JSONArray latLongDetails = null;
	DataEncryptDecrypt dataDecrpyt;

	public Prelogin_OutageMapParser() {
		latlongdetaislist = new ArrayList<Zipcode_outage_dataset>();
		dataDecrpyt = new DataEncryptDecrypt();
		// Gives fetchareapoints a dataset to read before any parse, and whenever a parse finds no
		// LatLongData entries.
		zipcodeobject = new OutageMapdataset();
		latlongdetailsobject = new Zipcode_outage_dataset();
	}

	/**
	 * Parses the given JSON array string and fills the area points and the
	 * outage details list.
	 * 
	 * @param resultString
	 *            the response string to parse.
	 */
	public void setParserObjIntoObj(String resultString) {
		try {
			// The text null, in any case, means no data and leaves both results as they were. A
			// null reference here throws NullPointerException, which the JSONException catch does
			// not handle.
			if (!resultString.equalsIgnoreCase("null")) {
				// The response must be a JSON array holding at least one object; an empty array
				// makes getJSONObject(0) throw, and the catch ends the parse.
				JSONArray wholedataarray = new JSONArray(resultString);
				// Only a value that reads as "null" skips this key. A missing key reads as empty
				// text, so getJSONArray below throws and ends the whole parse.
				if (!wholedataarray.getJSONObject(0).optString("LatLongData")
						.equalsIgnoreCase("null")) {
					latLongData = wholedataarray.getJSONObject(0).getJSONArray("LatLongData");
				}
				if (!wholedataarray.getJSONObject(0).optString("LatLongDetails")
						.equalsIgnoreCase("null")) {
					latLongDetails = wholedataarray.getJSONObject(0).getJSONArray("LatLongDetails");
				}
				if (null != latLongData && latLongData.length() > 0) {
					System.out.println("outage whole length : " + latLongData.length());
					// A fresh dataset per parse means the area map holds only this response's
					// outages, while the details list below keeps growing across calls.
					zipcodeobject = new OutageMapdataset();
					for (int j = 0; j < latLongData.length(); j++) {
						// Defaults for entries without the key. optString returns empty text for a
						// missing key, so an entry without Outageid is stored under the empty id.
						String zipcode = "";
						String outageid = "";
						ArrayList<Zipcodelatlong_dataset> latlongarray = new ArrayList<Zipcodelatlong_dataset>();
						if (!latLongData.getJSONObject(j).optString("ZipCode").toString().equals(null)) {
							zipcode = latLongData.getJSONObject(j).optString("ZipCode");
						}
						if (!latLongData.getJSONObject(j).optString("Outageid").toString().equals(null)) {
							outageid = latLongData.getJSONObject(j).optString("Outageid");
						}
						// optJSONArray returns null when the nested key is missing or is not an
						// array; the outage is then still stored, with an empty point list.
						if (latLongData.getJSONObject(j).optJSONArray("LatLongData") != null) {
							JSONArray latarray = latLongData.getJSONObject(j).optJSONArray("LatLongData");
							for (int m = 0; m < latarray.length(); m++) {
								// A new point object per nested entry; reusing one object would
								// make every slot in the list the same instance.
								latlongobject = new Zipcodelatlong_dataset();
								if (!latarray.getJSONObject(m).optString("Latitude").toString().equals(null)) {
									latlongobject.setArealattitude(latarray.getJSONObject(m).optString("Latitude"));
								}
								if (!latLongData.getJSONObject(j).optString("Longitude").toString().equals(null)) {
									latlongobject.setArealongitude(latarray.getJSONObject(m).optString("Longitude"));
								}
								latlongarray.add(latlongobject);
							}
						}
						// area points are keyed by outage id
						zipcodeobject.setLatlongdata(outageid, latlongarray);
					}

				}
				if (null != latLongDetails && latLongDetails.length() > 0) {
					System.out.println("outage details whole length : " + latLongDetails.length());
					for (int i = 0; i < latLongDetails.length(); i++) {
						// A new record per entry, so every list element is a distinct object.
						latlongdetailsobject = new Zipcode_outage_dataset();
						if (!latLongDetails.getJSONObject(i).optString("ZipCode").toString().equals(null)) {
							latlongdetailsobject.setZipCode(latLongDetails.getJSONObject(i).optString("ZipCode"));
						}
						if (!latLongDetails.getJSONObject(i).optString("OutageLatitude").toString().equals(null)) {
							// getDouble throws when OutageLatitude is missing or not numeric. The
							// catch then ends the loop, leaving this entry unadded and the earlier
							// entries in the list.
							latlongdetailsobject
									.setOutageLatitude(latLongDetails.getJSONObject(i).getDouble("OutageLatitude"));
						}
						if (!latLongDetails.getJSONObject(i).optString("OutageLongitude").toString().equals(null)) {
							latlongdetailsobject
									.setOutageLongitude(latLongDetails.getJSONObject(i).getDouble("OutageLongitude"));
						}
						if (!latLongDetails.getJSONObject(i).optString("Title").toString().equals(null)) {
							latlongdetailsobject.setTitle(latLongDetails.getJSONObject(i).optString("Title"));
							// Stores the entry's index in this response as text, e.g. "2" for the
							// third entry. The count starts at zero on each call even when the
							// list already holds records from earlier calls.
							latlongdetailsobject.setPosition("" + i);
						}
						if (!latLongDetails.getJSONObject(i).optString("Area").toString().equals(null)) {
							latlongdetailsobject.setArea(latLongDetails.getJSONObject(i).optString("Area"));
						}
						if (!latLongDetails.getJSONObject(i).optString("Status").toString().equals(null)) {
							latlongdetailsobject.setStatus(latLongDetails.getJSONObject(i).optString("Status"));
						}
						if (!latLongDetails.getJSONObject(i).optString("RestorationTime").toString().equals(null)) {
							latlongdetailsobject
									.setRestorationTime(latLongDetails.getJSONObject(i).optString("RestorationTime"));
						}
						if (!latLongDetails.getJSONObject(i).optString("Outagedate").toString().equals(null)) {
							latlongdetailsobject.setOutagedate(latLongDetails.getJSONObject(i).optString("Outagedate"));
						}

						if (!latLongDetails.getJSONObject(i).optString("Status").toString().equals(null)) {
							latlongdetailsobject.setStatus(latLongDetails.getJSONObject(i).optString("Status"));
						}
						if (!latLongDetails.getJSONObject(i).optString("OutageReportInfo").toString().equals(null)) {
							latlongdetailsobject
									.setOutageReportInfo(latLongDetails.getJSONObject(i).optString("OutageReportInfo"));
						}
						if (!latLongDetails.getJSONObject(i).optString("Circuit").toString().equals(null)) {
							latlongdetailsobject.setCircuit(latLongDetails.getJSONObject(i).optString("Circuit"));
						}
						if (!latLongDetails.getJSONObject(i).optString("Restorationdate").toString().equals(null)) {
							latlongdetailsobject
									.setRestorationdate(latLongDetails.getJSONObject(i).optString("Restorationdate"));
						}
						if (!latLongDetails.getJSONObject(i).optString("CommunityAffected").toString().equals(null)) {
							latlongdetailsobject.setCommunityAffected(
									latLongDetails.getJSONObject(i).optString("CommunityAffected"));
						}
						if (!latLongDetails.getJSONObject(i).optString("CustomersAffected").toString().equals(null)) {
							latlongdetailsobject.setCustomersAffected(
									latLongDetails.getJSONObject(i).optString("CustomersAffected"));
						}
						// Appends without clearing, so repeated calls accumulate records from
						// every response.
						latlongdetaislist.add(latlongdetailsobject);
					}

				}
			}
		} catch (JSONException e) {
			// Errors are only printed; a caller sees a failed parse only as missing or partial
			// results.
			e.printStackTrace();
		}
	}

	/**
	 * This method is used to fetch the outage area points.
	 * 
	 * @return HashMap of outage id to its area points.<br>
	 */
	public HashMap<String, ArrayList<Zipcodelatlong_dataset>> fetchareapoints() {
		// Returns the map of the most recent dataset: the one from the constructor until a parse
		// finds LatLongData entries.
		return zipcodeobject.getLatlongdata();
	}

	/**
	 * This method is used fetch outage area details.
	 * 
	 * @return ArrayList<Zipcode_outage_dataset>object.<br>
	 */
	public ArrayList<Zipcode_outage_dataset> fetchoutagedetails() {
		// Returns the instance's own list, so changes the caller makes to it show in later calls
		// too.
		return latlongdetaislist;
	}
}
