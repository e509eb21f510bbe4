/*
 * Parses a bill response. The GetBillMobResult value is read as text holding a JSON array of line
 * rows, each with HeadId, Section, HeaderName and Value, and all rows are folded into one
 * Billing_dataset. Particular HeadId codes set single fields on that object, and a later row with
 * the same code overwrites an earlier one. Other codes, and rows in the Other Charges section, add
 * key/value entries to power, water, gas or other-charge lists. After the loop the one object is
 * appended to jobsList, so each parse that finishes without a JSONException adds one entry. The
 * four detail lists are created once per instance and passed to every Billing_dataset it builds.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.Billing_dataset;
import com.solsavo.scm_braselton.dataset.Billing_detail_dataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Billingparser {

    JSONObject wholedata = null;
    /**
     * Each instance holds its own list.
     */
    private ArrayList<Billing_dataset> jobsList;
    Billing_dataset billingObject = null;
    JSONArray jarray = null;
    /**
     * Gets the rows for HeadIds 8 and 9. The list is never cleared, so a second parse adds its
     * rows after the first parse's rows.
     */
    ArrayList<Billing_detail_dataset> billing_waterlist = new ArrayList<>();
    /**
     * Gets the rows for HeadIds 2 through 6 and is set on the object as its power list.
     */
    ArrayList<Billing_detail_dataset> billing_utilitylist = new ArrayList<>();
    /**
     * Gets the rows of the Other Charges section, except the rows whose own title is the section
     * name.
     */
    ArrayList<Billing_detail_dataset> billing_otherlist = new ArrayList<>();
    /**
     * Gets the rows for HeadIds 11 and 12.
     */
    ArrayList<Billing_detail_dataset> billing_gaslist = new ArrayList<>();

    public Billingparser() {
        jobsList = new ArrayList<Billing_dataset>();
    }

    public void setParserObjIntoObj(String response) {

        try {
            wholedata = new JSONObject(response);
            // A missing key gives "". That passes the "null" check, but new JSONArray("") throws
            // JSONException, which is caught below, and nothing is added.
            String wholeresult = wholedata.optString("GetBillMobResult");

            if (!wholeresult.equalsIgnoreCase("null")) {

                try {
                    System.out.println("wholeresult : " + wholeresult);
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                if (!wholeresult.equalsIgnoreCase("null")) {

                    JSONArray jarray = new JSONArray(wholeresult);

                    // An empty array "[]" builds no Billing_dataset, so jobsList does not grow.
                    if (jarray != null && jarray.length() > 0) {
                        // Created once before the loop, so every row writes into the same object.
                        billingObject = new Billing_dataset();
                        for (int i = 0; i < jarray.length(); i++) {
                            JSONObject cobj = jarray.getJSONObject(i);

                            String section;

                            // A row with Status -1 records its Message and Status, and is then
                            // still checked against every HeadId below.
                            if (cobj.optString("Status").equalsIgnoreCase("-1")) {
                                billingObject.setMessage(cobj.optString("Message"));
                                billingObject.setStatus(cobj.optString("Status"));

                            }

                            String headid = cobj.optString("HeadId");
                            section = cobj.optString("Section");
                            String value = cobj.optString("Value").trim();


                            // HeadIds are compared as strings, ignoring case. Only the exact text
                            // "19" matches, so "019" or " 19" set nothing.
                            if (headid.equalsIgnoreCase("19"))
                                billingObject.setBillAmountThisPeriod(value);

                            String Billing_id = cobj.optString("BillingId");
                            // optString never returns null. Only a non-empty BillingId overwrites
                            // the field, so a later row without one keeps the earlier id.
                            if (Billing_id != null && !Billing_id.equalsIgnoreCase("")) {

                                billingObject.setBillingId(Billing_id);
                            }

                            if (headid.equalsIgnoreCase("41"))
                                billingObject.setLatePayment(value);

                            // Both HeadId 7 and HeadId 9 set WaterCharges, and the later row wins.
                            // Row 7 with value "10" followed by row 9 with value "4" leaves "4".
                            if (headid.equalsIgnoreCase("7"))
                                billingObject.setWaterCharges(value);

                            String headername = cobj.optString("HeaderName");

                            if (headid.equalsIgnoreCase("38")) {
                                billingObject.setPublicBenefitsCharge(value);
                                billingObject.setPublicBenefitsHeaderName(headername.trim());

                            }

                            if (headid.equalsIgnoreCase("39")) {
                                billingObject.setCECEnergySurcharge(value);
                                billingObject.setCECEnergyHeaderName(headername.trim());

                            }

                            if (headid.equalsIgnoreCase("16")) {
                                billingObject.setSewerBillValue(value);
                                billingObject.setSewerBillHeaderName(headername.trim());
                            }

                            if (headid.equalsIgnoreCase("25"))
                                billingObject.setBillDueDate(value);

                            if (headid.equalsIgnoreCase("18"))
                                billingObject.setBillingPeriod(value);

                            if (headid.equalsIgnoreCase("42"))
                                billingObject.setOverPayment(value);

                            if (headid.equalsIgnoreCase("13"))
                                billingObject.setSewerBillHeading(headername.trim());

                            if (headid.equalsIgnoreCase("24"))
                                billingObject.setTotalPayable(value);

                            if (headid.equalsIgnoreCase("1")) {
                                // This value is read from its own LastRechargeAmount key and not
                                // from Value.
                                billingObject.setLastRechargeAmount(cobj.optString("LastRechargeAmount"));
                            }

                            if (headid.equalsIgnoreCase("23")) {
                                billingObject.setCurrentBillPaid(value);
                            }
                            // A new detail object is made for each row, but it reaches a list only
                            // when the row's HeadId or Section matches.
                            Billing_detail_dataset billing_detail_dataset = new Billing_detail_dataset();
                            if (headid.equalsIgnoreCase("8")) {

                                billing_detail_dataset.setKey(headername);
                                billing_detail_dataset.setValue(value);
                                billing_waterlist.add(billing_detail_dataset);
                            }
                            if (headid.equalsIgnoreCase("9")) {

                                billing_detail_dataset.setKey(headername);
                                billing_detail_dataset.setValue(value);
                                billing_waterlist.add(billing_detail_dataset);
                            }
                            if (headid.equalsIgnoreCase("2")) {

                                billing_detail_dataset.setKey(headername);
                                billing_detail_dataset.setValue(value);
                                billing_utilitylist.add(billing_detail_dataset);
                            }

                            if (headid.equalsIgnoreCase("3")) {

                                billing_detail_dataset.setKey(headername);
                                billing_detail_dataset.setValue(value);
                                billing_utilitylist.add(billing_detail_dataset);
                            }
                            if (headid.equalsIgnoreCase("4")) {

                                billing_detail_dataset.setKey(headername);
                                billing_detail_dataset.setValue(value);
                                billing_utilitylist.add(billing_detail_dataset);
                            }
                            if (headid.equalsIgnoreCase("5")) {

                                billing_detail_dataset.setKey(headername);
                                billing_detail_dataset.setValue(value);
                                billing_utilitylist.add(billing_detail_dataset);
                            }
                            if (headid.equalsIgnoreCase("6")) {

                                billing_detail_dataset.setKey(headername);
                                billing_detail_dataset.setValue(value);
                                billing_utilitylist.add(billing_detail_dataset);

                                // A HeadId 6 row is both listed and stored as ElectricCharges.
                                billingObject.setElectricCharges(value);
                            }
                            if (headid.equalsIgnoreCase("11")) {

                                billing_detail_dataset.setKey(headername);
                                billing_detail_dataset.setValue(value);
                                billing_gaslist.add(billing_detail_dataset);
                            }
                            if (headid.equalsIgnoreCase("12")) {

                                billing_detail_dataset.setKey(headername);
                                billing_detail_dataset.setValue(value);
                                billing_gaslist.add(billing_detail_dataset);
                                // A HeadId 12 row is both listed and stored as the gas amount for
                                // this period.
                                billingObject.setBillGasAmountThisPeriod(value);
                            }


                            // Section and HeaderName are compared ignoring case. HeaderName is not
                            // trimmed here, so a title of " Other Charges" with a leading space is
                            // not excluded. A HeadId 8 row in this section is added to both the
                            // water list and this list.
                            if (section.equalsIgnoreCase("Other Charges") && !headername.equalsIgnoreCase("Other Charges") && !headername.equalsIgnoreCase("Otros cargos")) {

                                billing_detail_dataset.setKey(headername);
                                billing_detail_dataset.setValue(value);
                                billing_otherlist.add(billing_detail_dataset);
                            }
                            // The four lists are set again on every row, so the object carries
                            // them even when no row matched a list code.
                            billingObject.setPowerList(billing_utilitylist);
                            billingObject.setWaterList(billing_waterlist);
                            billingObject.setGasList(billing_gaslist);
                            billingObject.setOtherchargeList(billing_otherlist);

                            // A HeadId 8 row is listed for water and also supplies TotalUsage.
                            if (headid.equalsIgnoreCase("8"))
                                billingObject.setTotalUsage(value);

                            if (headid.equalsIgnoreCase("20"))
                                billingObject.setPerviousBalanceAmount(value);

                            if (headid.equalsIgnoreCase("22"))
                                billingObject.setTotal_Amount_Due(value);

                            if (headid.equalsIgnoreCase("9"))
                                billingObject.setWaterCharges(value);

                        }
                        // Reached only after every row is read. A JSONException part-way, for
                        // example from an array element that is not an object, skips this add, and
                        // the partly filled object is dropped.
                        jobsList.add(billingObject);

                    }
                }


            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the live list, which later parses on this instance keep extending.
     */
    public ArrayList<Billing_dataset> fetchJobsList() {
        return jobsList;
    }

}
