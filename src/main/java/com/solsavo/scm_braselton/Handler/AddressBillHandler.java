/*
 * Turns a JSON response into a single address record. The GetServiceMaillingAddressMobResult value
 * is read as text, and that text is parsed as a second JSON object whose Table array holds the
 * rows. Each row fills a fresh AddressBillDataSet with five service-address and five
 * communication-address strings. That object replaces addressBillDataSet, so after a parse
 * fetchAddress returns the object built from the last row. Call setParserObjIntoObj first. A
 * JSONException is printed and stops the parse, and the record set before the failure is kept.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.AddressBillDataSet;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * AddressBillHandler is a JSON parser class to get the address data from JSON objects and store it into the POJO
 */
public class AddressBillHandler {

    JSONObject wholedata = null;
    private ArrayList<AddressBillDataSet> jobsList;
    DataEncryptDecrypt dataDecrpyt;
    /**
     * Replaced once per Table row. With two rows, fetchAddress returns the object built from the
     * second row.
     */
    AddressBillDataSet addressBillDataSet = new AddressBillDataSet();

    public AddressBillHandler() {
        jobsList = new ArrayList<AddressBillDataSet>();

    }

    public void setParserObjIntoObj(String response) {

        try {

            wholedata = new JSONObject(response);


            // optString gives "" when the key is absent and the text "null" when the value is JSON
            // null.
            String wholeresult = wholedata.optString("GetServiceMaillingAddressMobResult");
            // The text is parsed before the "null" check below. A missing key ("") or a JSON null
            // ("null") therefore throws JSONException here, which the outer catch handles, and no
            // field is set.
            JSONObject wholedataa = new JSONObject(wholeresult);
            if (!wholeresult.equalsIgnoreCase("null")) {
                try {
                    System.out.println("wholeresult : " + wholeresult);

                } catch (Throwable e) {
                    e.printStackTrace();
                }

                if (!wholeresult.equalsIgnoreCase("null")) {

                    // getJSONArray throws JSONException when Table is missing or is not an array.
                    // The outer catch ends the parse, and no row is read.
                    JSONArray jAry = wholedataa.getJSONArray("Table");

                    if (jAry != null) {
                        if (jAry.length() > 0) {
                            for (int current = 0; current < jAry.length(); current++) {
                                JSONObject cobj = jAry.getJSONObject(current);
                                // Each row gets a new object, so the earlier rows are dropped
                                // rather than merged.
                                addressBillDataSet = new AddressBillDataSet();

                                //SERVICE ADDRESS
                                String address = getStringFromJSONObject(cobj, "ServiceAddress");
                                addressBillDataSet.setServiceAddress(address);

                                address =getStringFromJSONObject(cobj, "ServiceCity");
                                addressBillDataSet.setServiceCity(address);
                                address = getStringFromJSONObject(cobj, "ServiceState");
                                addressBillDataSet.setServiceState(address);

                                address = getStringFromJSONObject(cobj, "ServiceZipcode");
                                addressBillDataSet.setServiceZipcode(address);

                                address = getStringFromJSONObject(cobj, "ServiceCountry");
                                addressBillDataSet.setServiceCountry(address);

                                //COMMUNICATION ADDRESS

                                address = getStringFromJSONObject(cobj, "CommunicationAddress");
                                addressBillDataSet.setCommunicationAddress(address);

                                address = getStringFromJSONObject(cobj, "CommunicationCity");
                                addressBillDataSet.setCommunicationCity(address);

                                address = getStringFromJSONObject(cobj, "CommunicationState");
                                addressBillDataSet.setCommunicationState(address);

                                address = getStringFromJSONObject(cobj, "CommunicationZipCode");
                                addressBillDataSet.setCommunicationZipCode(address);

                                address = getStringFromJSONObject(cobj, "CommunicationCountry");
                                addressBillDataSet.setCommunicationCountry(address);
                            }
                        }
                    }
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns "" only when the key is absent. A key that is present with JSON null becomes the
     * text "null", and a number such as 30301 becomes "30301".
     */
    private String getStringFromJSONObject(JSONObject jsonObject, String param) {
        String data = "";

        if (jsonObject.has(param)) {
            data = jsonObject.optString(param);
        }
        return data;
    }

    /**
     * Empty until a response with at least one Table row has been parsed on this instance.
     */
    public AddressBillDataSet fetchAddress() {

        // Returns the field itself and not a copy, so the caller and this handler share the object
        // until the next parse replaces it.
        return addressBillDataSet;
    }
}
