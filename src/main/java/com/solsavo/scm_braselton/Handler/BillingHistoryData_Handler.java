/*
 * Parses a billing history response. The GetHistoryMobResult value is read as text holding a JSON
 * array, and the BillTransactions and PaymentTransactions arrays are taken from the array's first
 * element. Each entry becomes a BillHistory_Dataset, flagged false for a bill and true for a
 * payment, and is appended to that instance's list. Both lists are then wrapped in a new
 * BillHistoryAll_Dataset, which fetchJobsList returns. The wrapper stays null until a parse gets
 * past the "null" check and the array parse without a JSONException. A JSONException part-way
 * through leaves rows already appended in the lists but skips the new wrapper.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.BillHistoryAll_Dataset;
import com.solsavo.scm_braselton.dataset.BillHistory_Dataset;
import com.solsavo.scm_braselton.utilities.DataEncryptDecrypt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillingHistoryData_Handler {
    DataEncryptDecrypt dataDecrpyt;
    JSONObject wholedata = null;
    /**
     * Each instance holds its own lists, and repeated parses on one instance append to them.
     */
    private ArrayList<BillHistory_Dataset> billTransactions, paymentTransactions;
    BillHistory_Dataset bill_detailObject = null;
    BillHistory_Dataset payment_detailObject = null;


    /**
     * Null before the first successful parse. Each successful parse replaces it with a new wrapper
     * around the same two list fields.
     */
    BillHistoryAll_Dataset allbillingdata = null;
    BillHistory_Dataset responsedataset = new BillHistory_Dataset();

    public BillingHistoryData_Handler() {
        billTransactions = new ArrayList<BillHistory_Dataset>();
        paymentTransactions = new ArrayList<BillHistory_Dataset>();
        dataDecrpyt = new DataEncryptDecrypt();

    }


    public void setParserObjIntoObj(String response) {

        try {
            // A missing key gives "". That passes the "null" check, but new JSONArray("") then
            // throws JSONException, so nothing is built.
            String wholeresult = new JSONObject(response).optString("GetHistoryMobResult");
            try {
                System.out.println("wholeresult : " + wholeresult);

            } catch (Throwable e) {
                e.printStackTrace();
            }


            if (!wholeresult.equalsIgnoreCase("null")) {

                // Text that is not a JSON array throws JSONException here, and allbillingdata
                // keeps its earlier value.
                JSONArray jarray = new JSONArray(wholeresult);
                JSONArray jarray1;


                // Only the first element carries both transaction arrays. On an empty array
                // optJSONObject(0) is null, and both transaction lists stay empty.
                JSONObject first = jarray.optJSONObject(0);
                jarray1 = first != null ? first.optJSONArray("BillTransactions") : null;

                if (jarray1 != null) {
                    if (jarray1.length() > 0) {
                        for (int i = 0; i < jarray1.length(); i++) {
                            bill_detailObject = new BillHistory_Dataset();

                            // optString gives "" for a missing or empty key, and such fields stay
                            // unset. For an entry {"AccountNumber":"","TransactionAmount":" 12.50
                            // "}, no account is set and the amount is stored as "12.50".
                            if (!jarray1.getJSONObject(i).optString("AccountNumber").toString().equalsIgnoreCase("")) {
                                bill_detailObject.setAccountNumber(jarray1.getJSONObject(i).optString("AccountNumber"));
                            }
                            if (!jarray1.getJSONObject(i).optString("TransactionDate").toString().equalsIgnoreCase("")) {
                                bill_detailObject.setTransactionDate(jarray1.getJSONObject(i).optString("TransactionDate"));
                            }
                            if (!jarray1.getJSONObject(i).optString("TransactionAmount").toString().equalsIgnoreCase("")) {
                                bill_detailObject.setTransactionAmount(jarray1.getJSONObject(i).optString("TransactionAmount").trim());
                            }


                            // This flag is the only field that separates a bill from a payment
                            // once both lists are handed on.
                            bill_detailObject.setIspayment(false);
                            billTransactions.add(bill_detailObject);

                        }
                    }
                }

                // A missing or non-array PaymentTransactions leaves paymentTransactions empty.
                jarray1 = first != null ? first.optJSONArray("PaymentTransactions") : null;

                if (jarray1 != null) {
                    if (jarray1.length() > 0) {
                        for (int i = 0; i < jarray1.length(); i++) {
                            payment_detailObject = new BillHistory_Dataset();

                            if (!jarray1.getJSONObject(i).optString("AccountNumber").toString().equalsIgnoreCase("")) {
                                payment_detailObject.setAccountNumber(jarray1.getJSONObject(i).optString("AccountNumber"));
                            }
                            if (!jarray1.getJSONObject(i).optString("TransactionDate").toString().equalsIgnoreCase("")) {
                                payment_detailObject.setTransactionDate(jarray1.getJSONObject(i).optString("TransactionDate"));
                            }

                            if (!jarray1.getJSONObject(i).optString("TransactionAmount").toString().equalsIgnoreCase("")) {
                                payment_detailObject.setTransactionAmount(jarray1.getJSONObject(i).optString("TransactionAmount").trim());
                            }

                            // Marks the entry as a payment, the opposite of the false set on bill
                            // entries above.
                            payment_detailObject.setIspayment(true);
                            paymentTransactions.add(payment_detailObject);
                        }
                    }
                }

                // Built even when neither transaction array was found. A parsed empty array "[]"
                // therefore yields a wrapper whose lists have no new entries, not null.
                allbillingdata = new BillHistoryAll_Dataset();

                allbillingdata.setBillTransaction_Dataset(billTransactions);
                allbillingdata.setPaymentTransaction_Dataset(paymentTransactions);


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns null if no parse has succeeded yet on this instance.
     */
    public BillHistoryAll_Dataset fetchJobsList() {

        return allbillingdata;
    }

}
