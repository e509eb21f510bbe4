/*
 * Shows a billing menu of six tappable panels and fills one line of text with either the next due
 * date or the remaining balance. onCreateView binds the views and sets panel visibility through
 * setHideShow. It then reads the account number from shared preferences, wires each panel's tap to
 * the host activity through the listener interface, and starts loadbillingdatatask when a network
 * connection is found. The task shows a progress dialog and replaces the static billingdatarray
 * with the web service result. Back on the UI thread it turns each record's due date into a
 * localized "Month Dth, year" string using setMonth and getDayNumberSuffix. The host activity must
 * implement the listener, because onAttach casts it and every click handler calls it.
 */
package com.solsavo.scm_braselton.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.Billing_dataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class Billing_Selection_Screen_Fragment extends BaseFragment {

    /**
     * Panels found in onCreateView: setHideShow sets their visibility, and each panel's click
     * handler forwards the tap to mCallback.
     */
    RelativeLayout cv_utilitybill, cv_payment_history, cv_budgetmybill, cv_recurring_bill, cv_level_payment, cv_rate_analysis;
    Boolean budgetmybill = true;
    /**
     * accountnumber is loaded from preferences in onCreateView and sent with the billing request;
     * duedate is overwritten for each record in the PAYMENTCONFIG 1 path of onPostExecute.
     */
    String accountnumber = "", duedate = "";
    /**
     * Static, so the list is shared by every instance and outlives this fragment; each load clears
     * the old list object and then points the field at a new one, so code still holding the old
     * reference sees an empty list.
     */
    public static ArrayList<Billing_dataset> billingdatarray = new ArrayList<>();
    TextView tv_due_date_value, tv_due_date_label, tv_editmode, tv_modulename;
    public RelativeLayout cv_budget;
    /**
     * Set in onAttach; the click handlers call it with no null check, so they rely on onAttach
     * having run first.
     */
    Billing_Selection_Screen_Fragment_Listener mCallback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The cast succeeds only when the host implements the listener; otherwise it is
            // rethrown with a message, so the fragment cannot attach to an incompatible activity.
            mCallback = (Billing_Selection_Screen_Fragment_Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    /**
     * Shared between the offline branch of onCreateView and the load task: it is created in
     * onPreExecute and cancelled in onPostExecute, and it stays null until the task first runs.
     */
    ProgressDialog progressdialog;

    // subscribe interface
    public interface Billing_Selection_Screen_Fragment_Listener {
        void onPaybill_utlitybill_selected(int eventpos);

        void onPaybill_history_selected(int eventpos);

        void onPaybill_Budgetmybill_selected(int eventpos);

        void onPaybill_levelPayment_selected(int eventpos);

        void onPaybill_rateAnalysis_selected(int eventpos);

        void onRecurringbill_selected();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_billing_selection_screen, container, false);

        // All setup shares one try, so an exception at any step skips every later step, such as
        // wiring the listeners or starting the load, but the inflated view is still returned.
        try {
            tv_due_date_label = (TextView) view.findViewById(R.id.tv_due_date_label);
            tv_due_date_value = (TextView) view.findViewById(R.id.tv_due_date_value);

            setDefaultVariables();
            // for paybill
            cv_utilitybill = (RelativeLayout) view.findViewById(R.id.cv_utility);
            cv_payment_history = (RelativeLayout) view.findViewById(R.id.cv_payment);
            cv_budgetmybill = (RelativeLayout) view.findViewById(R.id.cv_budget);
            cv_recurring_bill = (RelativeLayout) view.findViewById(R.id.cv_recurring_bill);
            cv_level_payment = (RelativeLayout) view.findViewById(R.id.cv_level_payment);
            cv_rate_analysis = (RelativeLayout) view.findViewById(R.id.cv_rate_analysis);
            // These two views are looked up in the activity's layout, not in the fragment's, so
            // they must exist in the host's content view.
            tv_editmode = (TextView) getActivity().findViewById(R.id.tv_editmode);
            tv_editmode.setVisibility(View.GONE);
            tv_modulename = (TextView) getActivity().findViewById(R.id.tv_modulename);
            tv_modulename.setText(DBNew.getLabelText(getString(R.string.Billing),
                    languageCode));

            // Must come after the six panels are found; if it ran earlier, setVisibility on a null
            // field would throw, the exception would be caught inside setHideShow, and the layout
            // defaults would stay.
            setHideShow();

            sharedpref = SharedprefStorage.getInstance(getActivity());
            // Read before the task is started, because doInBackground sends this value with the
            // request.
            accountnumber = SharedprefStorage.loadPreferences(Constant.DEFAULTACCOUNTNUMBER);
            getFragmentManager().beginTransaction();

            cv_utilitybill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Every panel that takes a position passes 0.
                    mCallback.onPaybill_utlitybill_selected(0);


                }
            });

            cv_payment_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onPaybill_history_selected(0);


                }
            });


            cv_budgetmybill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mCallback.onPaybill_Budgetmybill_selected(0);


                }

            });

            cv_recurring_bill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onRecurringbill_selected();
                }
            });

            cv_level_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onPaybill_levelPayment_selected(0);

                }
            });

            cv_rate_analysis.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onPaybill_rateAnalysis_selected(0);
                }
            });

            // Offline path: no task runs, so any leftover dialog is cancelled before the network
            // alert is shown.
            if (globalvariables.haveNetworkConnection(getActivity())) {
                loadbillingdatatask accountpermission = new loadbillingdatatask();
                // The context must be set before execute, because onPreExecute uses it to show the
                // dialog.
                accountpermission.applicationContext = getActivity();
                accountpermission.execute();
            } else {
                if (progressdialog != null) {
                    progressdialog.cancel();
                }
                globalvariables
                        .Networkalertmessage(getActivity());
            }
            globalvariables.findAlltexts((ViewGroup) view);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * The first four panels follow their feature flags. A PAYMENTCONFIG of 0 then forces four
     * panels visible and a value of 1 hides them, overriding the flags. For example, if
     * Billing.BudgetMyBill is off but the config is 0, the budget panel still shows. Level payment
     * and rate analysis change only when the config is 0 or 1; any other value leaves them as laid
     * out.
     */
    public void setHideShow() {
        try {
            if (DBNew.getFeatureShowStatus("Billing.UtilityBill")) {
                cv_utilitybill.setVisibility(View.VISIBLE);
            } else {
                cv_utilitybill.setVisibility(View.GONE);
            }

            if (DBNew.getFeatureShowStatus("Billing.History")) {
                cv_payment_history.setVisibility(View.VISIBLE);
            } else {
                cv_payment_history.setVisibility(View.GONE);
            }

            if (DBNew.getFeatureShowStatus("Billing.BudgetMyBill")) {
                cv_budgetmybill.setVisibility(View.VISIBLE);
            } else {
                cv_budgetmybill.setVisibility(View.GONE);
            }

            if (DBNew.getFeatureShowStatus("Billing.RecurringBill")) {
                cv_recurring_bill.setVisibility(View.VISIBLE);
            } else {
                cv_recurring_bill.setVisibility(View.GONE);
            }


            if (globalvariables.PAYMENTCONFIG == 0) {
                cv_level_payment.setVisibility(View.VISIBLE);
                cv_rate_analysis.setVisibility(View.VISIBLE);
                cv_budgetmybill.setVisibility(View.VISIBLE);
                cv_recurring_bill.setVisibility(View.VISIBLE);
            }

            if (globalvariables.PAYMENTCONFIG == 1) {
                cv_level_payment.setVisibility(View.GONE);
                cv_rate_analysis.setVisibility(View.GONE);
                cv_budgetmybill.setVisibility(View.GONE);
                cv_recurring_bill.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads billing records off the UI thread and renders them afterward; the Integer result is
     * always 1 and is only passed on to super.
     */
    private class loadbillingdatatask extends AsyncTask<Void, Void, Integer> {
        protected Context applicationContext;

        @Override
        protected void onPreExecute() {

            try {
                // Reuses a dialog that is already showing, so a repeated load does not stack a
                // second dialog; otherwise it shows a new one with the localized wait label.
                if (progressdialog != null) {
                    if (!progressdialog.isShowing()) {
                        progressdialog = ProgressDialog
                                .show(applicationContext,
                                        null,
                                        DBNew.getLabelText(getString(R.string.Common_Please_Wait),
                                                languageCode));
                    }
                } else {
                    progressdialog = ProgressDialog
                            .show(applicationContext,
                                    null,
                                    DBNew.getLabelText(getString(R.string.Common_Please_Wait),
                                            languageCode));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        protected Integer doInBackground(Void... params) {
            try {
                // Clearing first empties the shared list object before the field is pointed at the
                // new result.
                if (!billingdatarray.isEmpty()) {
                    billingdatarray.clear();
                }
                // If this call throws, the field keeps the cleared, empty list, so onPostExecute
                // takes the empty branch and shows the apology alert.
                billingdatarray = WebServicesPost.loadbilling(accountnumber, SharedprefStorage.loadPreferences("logintoken"), languageCode);

            } catch (Exception e) {
                e.printStackTrace();
            }

            return 1;

        }

        @Override
        protected void onPostExecute(Integer result) {
            super.onPostExecute(result);
            try {
                // Wrapped in try because the dialog may never have been created if onPreExecute
                // failed.
                progressdialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // Needs at least one record; the second test compares the list's string form with
                // "null".
                if (billingdatarray.size() > 0 && !billingdatarray.toString().equalsIgnoreCase("null")) {
                    for (int i = 0; i < billingdatarray.size(); i++) {
                        // A record whose status is "-1" shows its message in an alert instead of
                        // updating the text. The loop visits every record, so a later record
                        // overwrites the text an earlier one set.
                        if (!billingdatarray.get(i).getStatus().equalsIgnoreCase("-1")) {

                            // With PAYMENTCONFIG 1 the due date is compared with today; any other
                            // config shows the remaining balance instead.
                            if (globalvariables.PAYMENTCONFIG == 1) {
                                Calendar calendar = Calendar.getInstance();
                                int year = calendar.get(Calendar.YEAR);
                                int month = calendar.get(Calendar.MONTH) + 1;
                                int day = calendar.get(Calendar.DATE);
                                // Builds today's date with no zero padding, for example month 3
                                // and day 7 give "3/7/" and then the four-digit year; parsing with
                                // MM/dd/yyyy still accepts the single-digit fields.
                                String CurrentDate = Integer.toString(month) + "/"
                                        + Integer.toString(day) + "/" + Integer.toString(year);

                                duedate = billingdatarray.get(i).getBillDueDate();
                                SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");

                                Date d1 = null;
                                Date d2 = null;

                                try {
                                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd/yyyy");
                                    d1 = simpleDateFormat.parse(duedate);
                                    d2 = sdf.parse(CurrentDate);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                Date strCurrDate = d2;
                                Date strOldDate = d1;
                                // after() is strict, so a due date equal to today goes to the else
                                // branch together with past dates.
                                if (strOldDate.after(strCurrDate)) {

                                    try {

                                        Date date = new Date();
                                        int day1 = date.getDate();
                                        int month1 = date.getMonth();
                                        int year1 = date.getYear();
                                        String datetodisplay = "";

                                        String duedate = billingdatarray.get(i).getBillDueDate();
                                        // Splits the due date at its first and last slash:
                                        // "04/15/" plus the year gives month 4 and day 15. A
                                        // non-numeric part throws NumberFormatException, which is
                                        // caught and leaves the text unchanged.
                                        int month2 = Integer.parseInt(duedate.substring(0, duedate.indexOf('/')));
                                        int newmonth1 = month2;
                                        int day2 = Integer.parseInt(duedate.substring(duedate.indexOf('/') + 1, duedate.lastIndexOf('/')));
                                        int newday1 = day2;
                                        int year2 = Integer.parseInt(duedate.substring(duedate.lastIndexOf('/') + 1, duedate.length()));
                                        int newyear1 = year2;

                                        // The parts are rebuilt as "15 4 year" and parsed only to
                                        // get a Date, so that the MMMM pattern can yield the full
                                        // month name in the default locale.
                                        String str_date = newday1 + " " + newmonth1 + " " + newyear1;
                                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MM yyyy");

                                        try {
                                            Date date1 = sdf1.parse(str_date);

                                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM");
                                            String month3 = simpleDateFormat.format(date1);
                                            // Replaces the month name with its label in the
                                            // current language; setMonth matches only English
                                            // abbreviations.
                                            month3 = setMonth(month3);


                                            String day_suffix = getDayNumberSuffix(newday1);
                                            // Gives, for example, "April 15th, " and then the
                                            // year; the day is printed without zero padding.
                                            datetodisplay = month3 + " " + day2 + day_suffix + ", " + newyear1;

                                            System.out.println("date " + date1);
                                            System.out.println("datetodisplay " + datetodisplay);

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                        // A future due date is always shown, whatever the amount
                                        // owed, and keeps its default color.
                                        tv_due_date_value.setText(datetodisplay);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                } else {

                                    try {

                                        Date date = new Date();
                                        int day1 = date.getDate();
                                        int month1 = date.getMonth();
                                        int year1 = date.getYear();
                                        String datetodisplay = "";

                                        String duedate = billingdatarray.get(i).getBillDueDate();
                                        int month2 = Integer.parseInt(duedate.substring(0, duedate.indexOf('/')));
                                        int newmonth1 = month2;
                                        int day2 = Integer.parseInt(duedate.substring(duedate.indexOf('/') + 1, duedate.lastIndexOf('/')));
                                        int newday1 = day2;
                                        int year2 = Integer.parseInt(duedate.substring(duedate.lastIndexOf('/') + 1, duedate.length()));
                                        int newyear1 = year2;

                                        String str_date = newday1 + " " + newmonth1 + " " + newyear1;
                                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd MM yyyy");

                                        try {
                                            Date date1 = sdf1.parse(str_date);

                                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM");
                                            String month3 = simpleDateFormat.format(date1);
                                            month3 = setMonth(month3);

                                            String day_suffix = getDayNumberSuffix(newday1);
                                            datetodisplay = month3 + " " + day2 + day_suffix + ", " + newyear1;

                                            System.out.println("date " + date1);
                                            System.out.println("datetodisplay " + datetodisplay);

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                        // The amount is always read from the first record, not
                                        // from record i.
                                        String str_totalpayable = billingdatarray.get(0).getTotalPayable();
                                        Double dou_totalpayable = 0.0;

                                        // A null, empty or "CR"-containing amount stays 0.0, so
                                        // credits and blanks show the no-billing text. "12.50"
                                        // parses to 12.5 and shows the date.
                                        if (str_totalpayable != null && !str_totalpayable.equalsIgnoreCase("") && !str_totalpayable.contains("CR")) {
                                            dou_totalpayable = Double.parseDouble(str_totalpayable);
                                        }

                                        if (dou_totalpayable > 0.0) {
                                            tv_due_date_value.setText(datetodisplay);
                                        } else {
                                            // With nothing owed, the label is hidden and the value
                                            // shows the localized no-billing message instead of a
                                            // date.
                                            tv_due_date_label.setVisibility(View.GONE);
                                            String msg = DBNew.getLabelText(getString(R.string.Billing_NoBillingText),
                                                    languageCode);
                                            tv_due_date_value.setText("" + msg);
                                        }

                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // Pink is applied in this branch even when an exception above
                                    // left the text unchanged.
                                    tv_due_date_value.setTextColor(getResources()
                                            .getColor(R.color.pink));
                                }
                            } else {
                                // The label comes from a fixed label key; the value is " $" plus
                                // the first record's raw amount string, so "12.50" shows "
                                // $12.50".
                                tv_due_date_label.setText(DBNew.getLabelText("ML_BILLDASHBOARD_Lbl_RemainingBal",
                                        languageCode));
                                if (billingdatarray != null) {
                                    tv_due_date_value.setText(" $" + billingdatarray.get(0).getTotalPayable());
                                }
                            }
                        } else {
                            if (billingdatarray != null) {
                                // Each failed record raises its own alert, so several "-1" records
                                // give several alerts.
                                Constant.showAlert(getActivity(), billingdatarray.get(i).getMessage());
                            }
                        }
                    }
                } else {
                    // An empty result, including one left by a failed request, shows a generic
                    // apology.
                    Constant.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Apologize_Inconv),
                            languageCode));
                }
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Numbers 11, 12 and 13 always get "th"; any other number goes by its last digit. For example,
     * 1 gives "st", 22 gives "nd", 23 gives "rd" and 30 gives "th".
     */
    private String getDayNumberSuffix(int day) {
        try {
            if (day >= 11 && day <= 13) {
                return "th";
            }
            switch (day % 10) {
                case 1:
                    return "st";
                case 2:
                    return "nd";
                case 3:
                    return "rd";
                default:
                    return "th";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Checks for each three-letter English abbreviation with contains, from Jan to Dec; the first
     * match is replaced with its localized label. Input that matches none, such as a month name
     * from a non-English default locale, is returned unchanged.
     */
    public String setMonth(String month) {
        try {
            if (month.contains("Jan")) {
                month = DBNew.getLabelText("ML_SvngLdr_LstItem_1", languageCode);
            } else if (month.contains("Feb")) {
                month = DBNew.getLabelText("ML_SvngLdr_LstItem_2", languageCode);
            } else if (month.contains("Mar")) {
                month = DBNew.getLabelText("ML_SvngLdr_LstItem_3", languageCode);
            } else if (month.contains("Apr")) {
                month = DBNew.getLabelText("ML_CompareSpending_ListItem_Apr", languageCode);
            } else if (month.contains("May")) {
                month = DBNew.getLabelText("ML_Month_May", languageCode);
            } else if (month.contains("Jun")) {
                month = DBNew.getLabelText("ML_SvngLdr_LstItem_6", languageCode);
            } else if (month.contains("Jul")) {
                month = DBNew.getLabelText("ML_SvngLdr_LstItem_7", languageCode);
            } else if (month.contains("Aug")) {
                month = DBNew.getLabelText("ML_SvngLdr_LstItem_8", languageCode);
            } else if (month.contains("Sep")) {
                month = DBNew.getLabelText("ML_SvngLdr_LstItem_9", languageCode);
            } else if (month.contains("Oct")) {
                month = DBNew.getLabelText("ML_SvngLdr_LstItem_10", languageCode);
            } else if (month.contains("Nov")) {
                month = DBNew.getLabelText("ML_SvngLdr_LstItem_11", languageCode);
            } else if (month.contains("Dec")) {
                month = DBNew.getLabelText("ML_SvngLdr_LstItem_12", languageCode);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return month;
    }
}
