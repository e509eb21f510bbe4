/*
 * Shows the first step of paying a utility bill. It fills the billing period, due date and amount
 * due from the shared billing list, and loads the stored payment methods in the background so the
 * default one appears masked. The user chooses between the amount due and a typed amount. Next
 * checks the chosen text and passes it to the host activity through the listener. Tapping the
 * payment area first asks for the password, hashes it with SHA-256 and checks it with a web call
 * before the activity opens payment selection. State is shared with the host through
 * globalvariables' default pay ids, the activity's paymentPosition and the static payment list.
 */
package com.solsavo.scm_braselton.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.activity.BaseActivity;
import com.solsavo.scm_braselton.activity.Billing_Screen;
import com.solsavo.scm_braselton.dataset.Billing_dataset;
import com.solsavo.scm_braselton.dataset.MyAccountdataset;
import com.solsavo.scm_braselton.dataset.Payment_detail_Dataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Formatter;

import org.json.JSONArray;

public class Billing_UtilityBillPayBillFragment_step1 extends BaseFragment {

    /**
     * Set in onAttach. Every move to another step goes through it, so it must be in place before
     * any button is pressed.
     */
    UtilityBillScheduleFragment1_Listener mCallback;
    TextView tv_billing_period_value, tv_due_date_value, tv_minimum_amount_due_value, tv_minimum_amount_due_label, tv_cardandbankname_details, tv_cardandbanknumber_details, tv_cardandbanknumber_details_label, tv_cardexpiraydate_details_label, tv_cardexpiraydate_details, tv_disclaimer_details;
    Button btn_next, btn_cancel;
    /**
     * amount_authorised holds the raw text of whichever amount option was last chosen. It stays
     * empty until a radio button or Next is clicked.
     */
    String accountnumber = "", amount_authorised = "";
    /**
     * Static, so all instances share it. Each LoadPaymentDetailAsync run clears it and replaces it
     * with the service result, which is then indexed by the activity's paymentPosition.
     */
    public static ArrayList<Payment_detail_Dataset> payment_detail_datasetArrayList = new ArrayList<Payment_detail_Dataset>();
    LinearLayout ll_payment;
    EditText tv_amount_requested_value;
    RadioButton rb_minimum_amount_due_label, rb_amount_requested;
    /**
     * Both flags start true and nothing in this class changes them. They are sent to
     * loadpaymentdetail and to onBilling_payment_selected as they are.
     */
    Boolean card = true, bank = true;
    /**
     * finalvalue holds the two-decimal text of globalvariables.total_distinct_bill_entered, or ""
     * if that value does not parse.
     */
    String finalvalue = "";
    /**
     * passwordDialog is rebuilt on each tap of the payment area. validatePassword dismisses
     * whichever instance is current when the password is accepted.
     */
    Dialog passwordDialog = null;
    EditText et_password;
    Button bt_cancel;
    Button bt_submit;
    TextView iv_cross, tv_enter_password, tv_dialog_title;
    public static ArrayList<MyAccountdataset> Arrayaccount = new ArrayList<MyAccountdataset>();

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // This makes sure that the container activity has implemented
        // the callback interface. If not, it throws an exception
        try {
            // The cast fails for a host that does not implement the listener, and the rethrown
            // exception names the host in its message.
            mCallback = (UtilityBillScheduleFragment1_Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement UtilityBillScheduleFragment1_Listener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated detached (attachToRoot false) and returned for the framework to
        // add.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_pay_amount_step1, container, false);

        // Declaring variables default value
        try {
            setDefaultVariables();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        try {
            accountnumber = sharedpref.loadPreferences(Constant.DEFAULTACCOUNTNUMBER);
            // Initialize views
            btn_next = (Button) rootView.findViewById(R.id.btn_next);
            btn_cancel = (Button) rootView.findViewById(R.id.btn_cancel);
            tv_billing_period_value = (TextView) rootView.findViewById(R.id.tv_billing_period_value);
            tv_due_date_value = (TextView) rootView.findViewById(R.id.tv_due_date_value);
            tv_minimum_amount_due_value = (TextView) rootView.findViewById(R.id.tv_minimum_amount_due_value);
            tv_minimum_amount_due_label = (TextView) rootView.findViewById(R.id.tv_minimum_amount_due_label);
            tv_amount_requested_value = (EditText) rootView.findViewById(R.id.tv_amount_requested_value);
            tv_cardandbankname_details = (TextView) rootView.findViewById(R.id.tv_cardandbankname_details);
            tv_cardandbanknumber_details = (TextView) rootView.findViewById(R.id.tv_cardandbanknumber_details);
            tv_cardexpiraydate_details_label = (TextView) rootView.findViewById(R.id.tv_cardexpiraydate_details_label);

            tv_cardexpiraydate_details = (TextView) rootView.findViewById(R.id.tv_cardexpiraydate_details);
            tv_disclaimer_details = (TextView) rootView.findViewById(R.id.tv_disclaimer_details);
            tv_cardandbanknumber_details_label = (TextView) rootView.findViewById(R.id.tv_cardandbanknumber_details_label);
            rb_minimum_amount_due_label = (RadioButton) rootView.findViewById(R.id.rb_minimum_amount_due_label);
            rb_amount_requested = (RadioButton) rootView.findViewById(R.id.rb_amount_requested);
            rb_amount_requested.setTypeface(Constant.setTypeface(getActivity()));
            rb_minimum_amount_due_label.setTypeface(Constant.setTypeface(getActivity()));
            // The amount-due option starts selected. The billing loop below switches to the typed
            // amount when no positive amount due is found.
            rb_minimum_amount_due_label.setChecked(true);
            // ll_payment is the tap target that opens the password dialog. The card or bank fields
            // are filled later by LoadPaymentDetailAsync.onPostExecute, once the load finishes.
            ll_payment = (LinearLayout) rootView.findViewById(R.id.ll_payment);
            // hiding keyboard on start of fragment
            Constant.keyboardhide(getActivity());
            // load async
            new LoadPaymentDetailAsync(getActivity()).execute();

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            DecimalFormat df1 = new DecimalFormat("#0.00");
            // The value goes through String.valueOf and parseDouble before formatting. For example
            // 12.5 becomes "12.50". A value that does not parse leaves finalvalue as "".
            finalvalue = df1.format(Double.parseDouble(String.valueOf(globalvariables.total_distinct_bill_entered)));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        try {

            // Each record overwrites the same fields, so with several records the last one's
            // values remain. An empty list leaves the layout's defaults in place.
            for (int i = 0; i < Billing_Selection_Screen_Fragment.billingdatarray.size(); i++) {
                Billing_dataset record = Billing_Selection_Screen_Fragment.billingdatarray.get(i);
                tv_billing_period_value.setText(record.getBillingPeriod());
                tv_due_date_value.setText(record.getBillDueDate());
                String str_minimumamt_dueamt = record.getTotalPayable();

                Double dueamount = 0.0;
                // An empty or null total, or one containing "CR", keeps dueamount at 0 and so
                // takes the no-bill branch below.
                if (str_minimumamt_dueamt != null && !str_minimumamt_dueamt.equalsIgnoreCase("")) {
                    if (!str_minimumamt_dueamt.contains("CR"))
                        dueamount = Double.parseDouble(str_minimumamt_dueamt);
                }
                // A total of "45.5" shows as "45.5", because Double's own text is used and no
                // two-decimal format is applied. A total of "0" disables the amount-due option,
                // selects the typed amount and shows the no-billing label. That label replaces the
                // "0.00" set just before it.
                if (dueamount > 0) {
                    tv_minimum_amount_due_value.setText("" + dueamount);
                } else {
                    rb_minimum_amount_due_label.setEnabled(false);
                    rb_minimum_amount_due_label.setChecked(false);
                    rb_amount_requested.setEnabled(true);
                    rb_amount_requested.setChecked(true);
                    tv_minimum_amount_due_value.setText("0.00");
                    String nobill = DBNew.getLabelText(getString(R.string.Billing_NoBillingText), languageCode);
                    tv_minimum_amount_due_value.setText("" + nobill);
                }
            }
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }


        try {
            ll_payment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The password is checked first; a valid one opens the payment methods with the
                    // default pay and payment-type ids that LoadPaymentDetailAsync stores in
                    // globalvariables.
                    showPasswordDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Reads the selected option again at click time, so text typed after the radio button was
        // clicked is still picked up.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (rb_minimum_amount_due_label.isChecked()) {
                    amount_authorised = tv_minimum_amount_due_value.getText().toString();
                } else if (rb_amount_requested.isChecked()) {
                    amount_authorised = tv_amount_requested_value.getText().toString();
                }
                try {
                    // The payment number stays empty unless LoadPaymentDetailAsync found a record
                    // at paymentPosition. In that case no amount checks run and only the
                    // no-default-payment alert appears.
                    if (!tv_cardandbanknumber_details.getText().toString().equalsIgnoreCase("")) {
                        if (!amount_authorised.equalsIgnoreCase("") && !amount_authorised.contains("CR")) {

                            double maxamount_toShow;
                            // Text that is not a number throws NumberFormatException here. The
                            // catch at the end of this handler logs it, and no alert is shown.
                            double maxamount = Double.parseDouble(amount_authorised);
                            maxamount_toShow = 99999.99;
                            // With 100000 the maximum alert appears; with 0 the zero alert
                            // appears; with 12.5 the text "12.5" is passed to step 2.
                            if (maxamount <= maxamount_toShow) {
                                if (maxamount == 0) {
                                    Constant.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Billing_PaymentCanNotBeZero), languageCode));
                                } else {
                                    // Step 2 receives the amount text exactly as entered, for
                                    // example "12.5", not the parsed number.
                                    mCallback.onUtility_step2(amount_authorised);
                                }
                            } else {
                                // The limit is appended as a double, so the alert reads "... $
                                // 99999.99".
                                Constant.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Billing_Msg_MaxPayAmount), languageCode) + " $ " + maxamount_toShow);
                            }

                        } else {
                            Constant.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Billing_EnterValidAmount), languageCode));
                        }
                    } else {
                        Constant.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Billing_NoDefaultPayment), languageCode));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
        // The cancel callback always receives position 0.
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e("amount authorised : ", "" + amount_authorised);
                try {
                    mCallback.onPaybill_schedulepayment_cancel_selected(0);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });


        // The two options are switched by hand here so that only one stays checked. The amount
        // stored here is read again when Next is clicked.
        rb_minimum_amount_due_label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    rb_minimum_amount_due_label.setChecked(true);
                    rb_amount_requested.setChecked(false);
                    amount_authorised = tv_minimum_amount_due_value.getText().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        rb_amount_requested.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    rb_minimum_amount_due_label.setChecked(false);
                    rb_amount_requested.setChecked(true);
                    amount_authorised = tv_amount_requested_value.getText().toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        try {

            globalvariables.findAlltexts(rootView);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Builds a fresh, full-screen translucent dialog each time and stores it in passwordDialog.
     * The validatePassword task dismisses it through that field.
     */
    private void showPasswordDialog() {
        try {
            passwordDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
            passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            passwordDialog.setContentView(R.layout.dialog_enter_password);
            // The dialog cannot be cancelled with Back or an outside touch. Only the cross, the
            // cancel button or an accepted password closes it.
            passwordDialog.setCancelable(false);
            et_password = (EditText) passwordDialog.findViewById(R.id.et_password);
            bt_cancel = (Button) passwordDialog.findViewById(R.id.bt_cancel);
            bt_submit = (Button) passwordDialog.findViewById(R.id.bt_submit);
            iv_cross = (TextView) passwordDialog.findViewById(R.id.iv_cross);
            tv_enter_password = (TextView) passwordDialog.findViewById(R.id.tv_enter_password);
            tv_dialog_title = (TextView) passwordDialog.findViewById(R.id.tv_dialog_title);
            // Masks the typed characters. The labels below come from DBNew in the current
            // language.
            et_password.setTransformationMethod(new PasswordTransformationMethod());

            et_password.setHint(DBNew.getLabelText(getString(R.string.Billing_Popup_Password), languageCode));
            bt_cancel.setText(DBNew.getLabelText(getString(R.string.Common_Cancel), languageCode));
            bt_submit.setText(DBNew.getLabelText(getString(R.string.Common_Submit), languageCode));
            tv_dialog_title.setText(DBNew.getLabelText(getString(R.string.Billing_Popup_Security), languageCode));
            tv_enter_password.setText(DBNew.getLabelText(getString(R.string.Billing_Popup_EnterPassword), languageCode));
            iv_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hides the keyboard for both the activity and the dialog window before
                    // dismissing, just as the cancel button does.
                    Constant.keyboardhide(getActivity());
                    Constant.keyboardhideonDialog(getActivity(), passwordDialog);
                    passwordDialog.dismiss();
                }
            });

            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constant.keyboardhide(getActivity());
                    Constant.keyboardhideonDialog(getActivity(), passwordDialog);
                    passwordDialog.dismiss();
                }
            });

            bt_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Constant.keyboardhide(getActivity());
                    Constant.keyboardhideonDialog(getActivity(), passwordDialog);

                    // Empty input gets an alert. With no network connection, the network alert is
                    // shown instead. Otherwise the hashed password is sent for validation.
                    if (!et_password.getText().toString().equalsIgnoreCase("")) {
                        if (globalvariables.haveNetworkConnection(getActivity())) {
                            validatePassword Obj = new validatePassword();
                            Obj.applicationContext = getActivity();
                            // The argument order is login id, SHA-256 hex of the password, local
                            // IP, "0" and session code. It must match params[0] to params[4] in
                            // doInBackground.
                            Obj.execute(sharedpref.loadPreferences("loginid"), encryptPassword(et_password.getText().toString()), Constant.getLocalIpAddress(), "0", sharedpref.loadPreferences("sessioncode"));
                        } else {
                            globalvariables.Networkalertmessage(getActivity());
                        }
                    } else {
                        GlobalAccess.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message), languageCode), DBNew.getLabelText(getString(R.string.Billing_Popup_EnterPassword), languageCode), 1, DBNew.getLabelText(getString(R.string.Common_OK), languageCode), "");
                    }
                }
            });
            passwordDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /*Async task to validate the entered password*/
    private class validatePassword extends AsyncTask<String, Void, String> {
        /**
         * A new task object starts with progressdialog null, so onPreExecute creates the wait
         * dialog on each run.
         */
        ProgressDialog progressdialog;
        /**
         * applicationContext is set by the caller just before execute and is used to show the wait
         * dialog.
         */
        protected Context applicationContext;
        String result;

        @Override
        protected void onPreExecute() {
            try {
                if (progressdialog != null) {
                    if (!progressdialog.isShowing()) {
                        progressdialog = ProgressDialog.show(applicationContext, null, DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
                    }
                } else {
                    progressdialog = ProgressDialog.show(applicationContext, null, DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }


        @Override
        protected String doInBackground(String... params) {

            try {
                result = null;
                // If the call throws, result stays null. onPostExecute then only dismisses the
                // wait dialog.
                result = WebServicesPost.validatepassword(params[0], params[1], params[2], params[3], params[4]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                progressdialog.dismiss();
                if (result != null) {
                    // The reply is expected to be a JSON array whose first object holds STATUS,
                    // Message and AttemptLeft. optString returns "" for a missing key, so a reply
                    // without STATUS matches neither branch and nothing more happens.
                    JSONArray resultArray = new JSONArray(result);
                    String status = resultArray.optJSONObject(0).optString("STATUS");
                    String msgPassNot = resultArray.optJSONObject(0).optString("Message");
                    String AttemptLeft = resultArray.optJSONObject(0).optString("AttemptLeft");
                    /*Password valid*/
                    if (status.equalsIgnoreCase("1")) {
                        // Only an accepted password closes the dialog. The activity then receives
                        // the default pay id and payment type id stored by LoadPaymentDetailAsync,
                        // with both flags true.
                        passwordDialog.dismiss();
                        mCallback.onBilling_payment_selected(0, globalvariables.DEFAULT_PAY_ID, globalvariables.DEFAULT_PAYMENT_ID, bank, card);
                    }
                    /*Password invalid, displaying alert*/
                    else if (status.equalsIgnoreCase("0")) {
                        // With AttemptLeft "0" the user is signed out through the host, which must
                        // be a BaseActivity. Any other count shows the server's Message text.
                        if (AttemptLeft.equalsIgnoreCase("0")) {
                            // no attempts left, sign the user out
                            ((BaseActivity) getActivity()).signOut();
                        } else {
                            GlobalAccess.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message), languageCode), msgPassNot, 1, DBNew.getLabelText(getString(R.string.Common_OK), languageCode), "");
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Interface to maintain a communication between fragment and its parent activity.
     */
    public interface UtilityBillScheduleFragment1_Listener {
        /**
         * Called from Next with the amount text exactly as entered.
         */
        void onUtility_step2(String amount);

        /**
         * Called after a valid password with position 0, the default ids from globalvariables and
         * the bank and card flags.
         */
        void onBilling_payment_selected(int paymentpos, String DEFAULT_PAY_ID, String DEFAULT_PAYMENT_ID, Boolean bank, Boolean card);

        /**
         * Called from the cancel button with position 0.
         */
        void onPaybill_schedulepayment_cancel_selected(int cancelpos);
    }

    /*Hash password using SHA-256 algorithm*/
    private String encryptPassword(String password) {
        try {
            // Hashes the password bytes in the platform's default charset, giving 32 bytes that
            // become 64 hex characters. On any exception the method returns "".
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(password.getBytes());
            return byteToHex(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Formats each byte as two lowercase hex digits. A negative byte is treated as unsigned, so -1
     * gives "ff" and 10 gives "0a".
     */
    private static String byteToHex(final byte[] hash) {
        // The Formatter builds into its own StringBuilder. It is closed once the text has been
        // read.
        Formatter formatter = new Formatter();
        for (byte b : hash) {
            formatter.format("%02x", b);
        }
        String result = formatter.toString();
        formatter.close();
        return result;
    }

    /*****
     * Async class to load payment detail
     *****/
    private class LoadPaymentDetailAsync extends AsyncTask<Void, Void, Integer> {

        /**
         * Created in onPreExecute and cancelled in onPostExecute, whether or not the fragment is
         * still attached.
         */
        private ProgressDialog progressdialog;
        protected Context applicationContext;

        public LoadPaymentDetailAsync(Context c) {
            applicationContext = c;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressdialog = ProgressDialog.show(applicationContext, null, DBNew.getLabelText(getString(R.string.Common_Please_Wait), languageCode));

        }

        protected Integer doInBackground(Void... urls) {

            // The static list is emptied before the call and then replaced by the returned list,
            // so old entries never mix with new ones.
            if (!payment_detail_datasetArrayList.isEmpty()) {
                payment_detail_datasetArrayList.clear();
            }
            String PaymentJunctionCustId = sharedpref.loadPreferences(Constant.PAYMENT_JUNCTION_CUST_ID);
            String CustID = sharedpref.loadPreferences(Constant.CUSTID);
            String loginToken = sharedpref.loadPreferences("logintoken");
            // Sends "1", both customer ids from preferences, the bank and card flags, the login
            // token and the session code.
            payment_detail_datasetArrayList = WebServicesPost.loadpaymentdetail("1", PaymentJunctionCustId, CustID, bank, card, loginToken, sharedpref.loadPreferences("sessioncode"));
            return null;
        }

        @Override
        protected void onPostExecute(Integer integer) {
            super.onPostExecute(integer);
            // If the fragment has been detached, the wait dialog is closed and the method returns
            // before any view or getString is used.
            if (!isAdded()) {
                if (progressdialog != null || !progressdialog.isShowing()) {
                    progressdialog.cancel();
                }

                return;
            }
            // The no-payment-mode label is set first. It stays when paymentPosition is -1 or the
            // record's type is neither "2" nor "1".
            tv_cardandbanknumber_details_label.setText(DBNew.getLabelText(getString(R.string.Billing_No_Payment_Mode_Selected), languageCode));
            Payment_detail_Dataset record;
            // The host is cast to Billing_Screen to read the payment position that indexes the
            // freshly loaded list.
            int pos = ((Billing_Screen) getActivity()).paymentPosition;
            if (pos != -1) {
                record = payment_detail_datasetArrayList.get(pos);
                String paymentType = record.getPayMentTypeId();
                globalvariables.DEFAULT_PAYMENT_ID = record.getPayMentTypeId();
                // For type "2" the bank account fields are used: the pay id is the bank account
                // id, the name is hidden, and the routing number fills the second line.
                if (paymentType.equalsIgnoreCase("2")) {
                    globalvariables.DEFAULT_PAY_ID = record.getBankAccountID();
                    tv_cardandbankname_details.setText(record.getBankName());
                    tv_cardandbankname_details.setVisibility(View.GONE);
                    tv_cardexpiraydate_details.setText(" " + record.getBankRoutingNumber());
                    tv_cardandbanknumber_details_label.setText(DBNew.getLabelText(getString(R.string.Billing_Utility_AccountNum), languageCode));
                    tv_cardexpiraydate_details_label.setText(DBNew.getLabelText(getString(R.string.Billing_Utility_Routing), languageCode));
                    // An account shorter than 5 characters, such as "1234", gets twelve stars: "
                    // ************1234". A longer one gets one star per hidden digit, so
                    // "123456789" shows as " *****6789".
                    if (!record.getBankAccount().trim().equalsIgnoreCase("")) {
                        int number_length = record.getBankAccount().toString().length();
                        if (number_length < 5) {
                            tv_cardandbanknumber_details.setText(" ************" + record.getBankAccount());
                        } else {
                            String str = "";
                            for (int i = 0; i < number_length - 4; i++) {
                                str += "*";
                            }
                            // Takes the last four characters; Math.max keeps the start index from
                            // going below zero.
                            String str1 = record.getBankAccount().substring(Math.max(0, record.getBankAccount().toString().length() - 4));
                            if (str1.length() == 4) {
                                tv_cardandbanknumber_details.setText(" " + str + str1);
                            } else {
                                StringBuilder sb = new StringBuilder();
                                for (int i = str1.length(); i < 4; i++) {
                                    sb.append("0");
                                }
                                tv_cardandbanknumber_details.setText(" " + str + sb.append(str1));
                            }
                        }
                    }
                } else if (paymentType.equalsIgnoreCase("1")) {
                    // For type "1" the card fields are used: the pay id is the credit card id, the
                    // card type is shown, and both expiry views are hidden.
                    globalvariables.DEFAULT_PAY_ID = record.getCreditCardId();
                    tv_cardandbanknumber_details_label.setText(DBNew.getLabelText(getString(R.string.Billing_Utility_CardNum), languageCode) + " ");
                    tv_cardexpiraydate_details_label.setText(DBNew.getLabelText(getString(R.string.Billing_Utility_ExpDt), languageCode) + " ");
                    tv_cardandbankname_details.setText(record.getCCType());
                    tv_cardandbankname_details.setVisibility(View.VISIBLE);
                    tv_cardexpiraydate_details_label.setVisibility(View.GONE);
                    tv_cardexpiraydate_details.setVisibility(View.GONE);
                    // Keeps the last four card digits. If fewer than four exist, zeros are added
                    // in front, so "12" shows as "************0012".
                    String str1 = record.getCardNumber().toString().substring(Math.max(0, record.getCardNumber().toString().toString().length() - 4));
                    Log.e("card number ", "" + str1);
                    if (str1.length() == 4) {
                        tv_cardandbanknumber_details.setText("************" + str1);
                    } else {
                        StringBuilder sb = new StringBuilder();
                        for (int i = str1.length(); i < 4; i++) {
                            sb.append("0");
                        }
                        tv_cardandbanknumber_details.setText("************" + sb.append(str1));
                    }
                }

            }
            // Closes the wait dialog after the fields are filled, including when no record was
            // shown.
            progressdialog.cancel();
        }
    }
}
