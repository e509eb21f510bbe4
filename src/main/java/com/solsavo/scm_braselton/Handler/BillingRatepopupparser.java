/*
 * Parses a rate-plan response. The GetUsageRatePlanMobResult value is read as text holding a JSON
 * array. For each element, the Power, Water and Gas values are read as JSON array text and turned
 * by Gson into lists of Billing_ratepopup_detail_dataset. Each list is set on a new
 * Billing_Ratepopup_dataset, which is then appended to jobsList. A field that is missing or empty
 * leaves that list unset. Any exception is printed and ends the parse, and the rows already
 * appended stay. fetchJobsList returns the accumulated list.
 */
package com.solsavo.scm_braselton.Handler;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.solsavo.scm_braselton.dataset.Billing_Ratepopup_dataset;
import com.solsavo.scm_braselton.dataset.Billing_ratepopup_detail_dataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingRatepopupparser {
    JSONObject wholedata = null;
    /**
     * Kept as a field, so it holds the raw result of the latest parse that reached this point.
     */
    String wholeresult = null;
    /**
     * Each instance holds its own list, and fetchJobsList returns that list itself.
     */
    private ArrayList<Billing_Ratepopup_dataset> jobsList;
    Billing_Ratepopup_dataset billingratepopupObject = null;
    DataEncryptDecrypt dataDecrpyt;
    public BillingRatepopupparser(){
        jobsList = new ArrayList<Billing_Ratepopup_dataset>();
        dataDecrpyt = new DataEncryptDecrypt();
    }
    public void setParserObjIntoObj(String response){
        try {
            wholedata = new JSONObject(response);
            // A missing key gives "". That passes the "null" check, but new JSONArray("") throws
            // JSONException, so no row is added.
            wholeresult = wholedata.optString("GetUsageRatePlanMobResult");
            if(!wholeresult.equalsIgnoreCase("null"))
            {
                try {
                    System.out.println("wholeresult : " + wholeresult);
                }
                catch (Throwable e) {
                    e.printStackTrace();
                }
                if(!wholeresult.equalsIgnoreCase("null"))
                {
                    JSONArray jarray = new JSONArray(wholeresult);
                    if (jarray != null)
                    {
                        if (jarray.length() > 0)
                       {
                        for (int i=0; i<jarray.length(); i++)
                         {
                            billingratepopupObject = new Billing_Ratepopup_dataset();

                           // optString returns "" only when Power is absent or an empty string. A
                           // Power value that is already a nested JSON array comes back as its
                           // JSON text, so it is parsed the same way as a string.
                           if(!jarray.getJSONObject(i).optString("Power").isEmpty()) {
                               JsonParser parser = new JsonParser();
                               // If Power is not JSON array text, the
                               // parse or cast throws and the Exception catch ends the whole
                               // parse. Rows already added stay.
                               JsonArray billing_ratepopup_Array = (JsonArray) parser.parse(jarray.getJSONObject(i).optString("Power"));

                               // The anonymous TypeToken subclass keeps the generic element type
                               // at runtime, so Gson builds Billing_ratepopup_detail_dataset
                               // objects and not plain maps.
                               Type listType = new TypeToken<List<Billing_ratepopup_detail_dataset>>() {
                               }.getType();
                               List<Billing_ratepopup_detail_dataset> tiers = new Gson().fromJson(billing_ratepopup_Array, listType);
                               // Gson builds an ArrayList for a List target, which lets this cast
                               // succeed. A Power value of "[]" gives a list of size 0.
                               ArrayList<Billing_ratepopup_detail_dataset> tierList = (ArrayList<Billing_ratepopup_detail_dataset>) tiers;
                               billingratepopupObject.setPowerList(tierList);
                               Log.d("**power list***", "billing_topiclist size " + tierList.size());
                           }
                           if(!jarray.getJSONObject(i).optString("Water").isEmpty()) {
                               JsonParser parser = new JsonParser();
                               // Water follows the same rules as Power. Non-array text throws,
                               // which drops this row and every row after it.
                               JsonArray billing_ratepopup_Array = (JsonArray) parser.parse(jarray.getJSONObject(i).optString("Water"));

                               Type listType = new TypeToken<List<Billing_ratepopup_detail_dataset>>() {
                               }.getType();
                               List<Billing_ratepopup_detail_dataset> tiers = new Gson().fromJson(billing_ratepopup_Array, listType);
                               ArrayList<Billing_ratepopup_detail_dataset> tierList = (ArrayList<Billing_ratepopup_detail_dataset>) tiers;
                               billingratepopupObject.setWaterList(tierList);
                               Log.d("**water list***", "billing_topiclist size " + tierList.size());
                           }
                            if(!jarray.getJSONObject(i).optString("Gas").isEmpty()) {
                                JsonParser parser = new JsonParser();
                                // Gas follows the same rules. With three elements where the second
                                // has Gas "abc", only the first element reaches jobsList.
                                JsonArray billing_ratepopup_Array = (JsonArray) parser.parse(jarray.getJSONObject(i).optString("Gas"));

                                Type listType = new TypeToken<List<Billing_ratepopup_detail_dataset>>() {
                                }.getType();
                                List<Billing_ratepopup_detail_dataset> tiers = new Gson().fromJson(billing_ratepopup_Array, listType);
                                ArrayList<Billing_ratepopup_detail_dataset> tierList = (ArrayList<Billing_ratepopup_detail_dataset>) tiers;
                                billingratepopupObject.setGasList(tierList);
                                Log.d("**gas list***", "billing_topiclist size " + tierList.size());
                            }
                            // Added even when Power, Water and Gas were all empty. Each element
                            // that parses without an exception therefore adds exactly one entry.
                            jobsList.add(billingratepopupObject);
                         }
                       }
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns the live list, which later parses on this instance keep extending.
     */
    public ArrayList<Billing_Ratepopup_dataset> fetchJobsList() {
        return jobsList;
    }
}
