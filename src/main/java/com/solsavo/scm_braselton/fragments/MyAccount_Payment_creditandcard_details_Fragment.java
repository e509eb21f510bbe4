/*
 * Shows the signed-in customer's saved cards and bank accounts in a list, lets a tap make a row
 * the payment method of the default account, and lets a long press update or delete a row. The
 * fragment's arguments choose which kinds to fetch. loadpaymentdatatask stores the web service
 * result in the global ArraypaymentList, and AllpaymentAdapter renders that same list. A tap
 * chains loadmyaccounttask into sendprofiletask, which either hands the position to the host or
 * reloads the list. A long press opens deletepaymode's dialogs, which start deletebankorcardtask
 * and reload the list on success. The host activity must implement the listener interface, and
 * three of the tasks share one progress dialog field.
 */
package com.solsavo.scm_braselton.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.MyAccountdataset;
import com.solsavo.scm_braselton.dataset.Payment_detail_Dataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Row positions in the adapter, the tap and long-press handlers and the tasks all index into
 * globalvariables.ArraypaymentList, so that list must not change between a row being bound and its
 * task running.
 */
public class MyAccount_Payment_creditandcard_details_Fragment extends Fragment {

    ListView lv_payment_detail, lv_paymentunverified_detail;
    AllpaymentAdapter paymentadapter;
    LinearLayout ll_paymentmethod;
    GlobalAccess globalvariables;
    String accountnumber = "", addressid = "";
    TextView tv_modulename;
    TextView tv_editmode, tv_headerdetail;
    Payment_creditandcard_detail_fragment_Listener mCallback;
    SharedprefStorage sharedpref;
    /**
     * Which payment kinds the list request asks for; both stay true when there are no arguments,
     * and both are forwarded unchanged to the host when a new method is added.
     */
    Boolean bank = true,card=true;
    /**
     * When true the fragment runs inside a billing flow: long presses are ignored and a completed
     * update reports the tapped position to the host instead of reloading the list.
     */
    Boolean billing = false;
    /**
     * Static, so every instance of this fragment shares it; loadmyaccounttask empties the old list
     * and replaces the field with the fresh account details.
     */
    public static ArrayList<MyAccountdataset> Arrayaccount = new ArrayList<MyAccountdataset>();
    /**
     * Holds whichever row getView bound most recently; it is overwritten on every bind, so it only
     * has meaning inside one getView call.
     */
    Payment_detail_Dataset Paymentdatarow;
    DBHelper DBNew = null;
    RelativeLayout cv_paymentmethod;
    String languageCode;
    /**
     * Set to 0 for a card and 1 for a bank account just before a delete task starts; the task
     * reads it both for the request flag and for the success message.
     */
    int tabselected = 0;

    /**
     * Shared by the load, account and update tasks: each shows a new dialog only when none is
     * showing, so a chain of tasks keeps one dialog until a later task cancels it.
     */
    ProgressDialog progressdialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the listener the cast exception is swallowed and
            // mCallback stays null.
            mCallback = (Payment_creditandcard_detail_fragment_Listener) (context);
        } catch (ClassCastException e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The title and edit-mode views are looked up in the activity rather than in rootView,
        // because they belong to the host's toolbar.
        View rootView = inflater.inflate(R.layout.fragment_payment_creditandcard_details,
                container, false);
        try {
            globalvariables = (GlobalAccess) getActivity()
                    .getApplicationContext();
            sharedpref = SharedprefStorage.getInstance(getActivity());
            DBNew = DBHelper.getInstance(getActivity());
            languageCode=sharedpref.loadPreferences(Constant.LANGUAGE_CODE);
            tv_headerdetail = (TextView) rootView.findViewById(R.id.tv_headerdetail);
            tv_modulename = (TextView) getActivity().findViewById(
                    R.id.tv_modulename);
            tv_editmode = (TextView) getActivity()
                    .findViewById(R.id.tv_editmode);
            lv_payment_detail = (ListView) rootView
                    .findViewById(R.id.lv_payment_detail);
            ll_paymentmethod = (LinearLayout) rootView
                    .findViewById(R.id.ll_paymentmethod);
            cv_paymentmethod=(RelativeLayout)rootView.findViewById(R.id.cv_paymentmethod);
            accountnumber = sharedpref
                    .loadPreferences(Constant.DEFAULTACCOUNTNUMBER);
            tv_editmode.setVisibility(View.GONE);
            tv_editmode.setText(DBNew.getLabelText("ML_Common_Navigation_done",languageCode));
            tv_modulename.setText(DBNew.getLabelText("ML_ACCOUNT_Txt_PaymentMethods",languageCode));

            // The list is fetched only when arguments exist; without a bundle the fragment shows
            // an empty list and keeps the default flags.
            Bundle bundle = getArguments();
            if (bundle != null) {

                // The argument key "DEFAULT_PAY_TYPE" is stored in DEFAULT_PAYMENT_ID, so the key
                // names and the global field names differ.
                globalvariables.DEFAULT_PAY_ID = bundle
                        .getString("DEFAULT_PAY_ID");
                globalvariables.DEFAULT_PAYMENT_ID = bundle
                        .getString("DEFAULT_PAY_TYPE");
                // getBoolean returns false for a missing key, so a bundle without "Bank" or "Card"
                // turns that kind off even though the field defaults are true.
                bank = bundle.getBoolean("Bank");
                card = bundle.getBoolean("Card");
                billing = bundle.getBoolean("Billing", false);
                // The connectivity check runs before the task; when offline only the network alert
                // appears and no request is made.
                if (globalvariables.haveNetworkConnection(getActivity())) {

                    loadpaymentdatatask loadpay = new loadpaymentdatatask();
                    loadpay.applicationContext = getActivity();
                    loadpay.execute();

                } else {
                    globalvariables.Networkalertmessage(getActivity());

                }

            }

            Constant.keyboardhide(getActivity());

            // The add-method area asks the host to open a new-method screen, passing payment id 0
            // and the current bank and card flags.
            ll_paymentmethod.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mCallback.onnewpmentmethod(0, bank, card);

                }
            });

            globalvariables.findAlltexts((ViewGroup) rootView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootView;
    }

    /**
     * Callbacks the host must provide: one for adding a method, one for editing an existing card
     * or account by type and id, and one for reporting a selection in billing mode.
     */
    public interface Payment_creditandcard_detail_fragment_Listener {
        public void onnewpmentmethod(int payment_id, Boolean bank, Boolean card);

        public void onPaymentInfo_paymode_update(String billingtype,
                                                 String paymentmethod_id);

        public void billing_onpaymengt_creditandbank_radiobutton_selected(
                int position);
    }

    /**
     * Fetches the payment list on a background thread and rebuilds the adapter on the main thread
     * when it finishes.
     */
    private class loadpaymentdatatask extends
            AsyncTask<Void, Void, Integer> {
        protected Context applicationContext;

        @Override
        protected void onPreExecute() {
            try {
                // A dialog left showing by an earlier task is reused instead of stacking a second
                // one over it.
                if (progressdialog != null) {

                    if (!progressdialog.isShowing()) {
                        progressdialog = ProgressDialog.show(
                                applicationContext, null,
                                DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));
                    }
                } else {
                    progressdialog = ProgressDialog.show(applicationContext,
                            null,
                            DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Integer doInBackground(Void... params) {
            try {

                String customernumber = sharedpref.loadPreferences(Constant.CUSTID);
                // The result replaces the global list. If the call throws before the assignment,
                // the global keeps whatever list it held before.
                globalvariables.ArraypaymentList = WebServicesPost.loadpaymentdetail("1", sharedpref.loadPreferences(Constant.PAYMENT_JUNCTION_CUST_ID), customernumber, bank,card, sharedpref.loadPreferences("logintoken"), sharedpref.loadPreferences("sessioncode"));

            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
            // Reports 1 when the call completes and 0 when it throws.
            return 1;
        }


        @Override
        protected void onPostExecute(Integer status) {
            super.onPostExecute(status);
            try {


                progressdialog.cancel();
                // A failure shows the network alert, yet the adapter is still rebuilt from the
                // global list, so the previous contents stay on screen.
                if (status == 0) {
                    globalvariables.Networkalertmessage(getActivity());
                }
                paymentadapter = new AllpaymentAdapter(getActivity(),
                        globalvariables.ArraypaymentList);
                lv_payment_detail.setAdapter(paymentadapter);
                lv_payment_detail.invalidate();


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Binds each payment row: cards show type, expiry and a masked number with an expiry mark,
     * bank accounts show routing number and a masked account number.
     */
    public class AllpaymentAdapter extends BaseAdapter {
        private Context context;
        private ArrayList<Payment_detail_Dataset> deviceList = new ArrayList<Payment_detail_Dataset>();
        public static final String LOG_TAG = "BI::CA";

        public AllpaymentAdapter(Context context, ArrayList<Payment_detail_Dataset> deviceList) {
            this.context = context;
            // The adapter keeps the list reference it is given, which is the global
            // ArraypaymentList, so the expiry lookup and the tasks see the same rows.
            this.deviceList = deviceList;
        }

        @Override
        public int getCount() {
            return deviceList.size();
        }

        @Override
        public Payment_detail_Dataset getItem(int i) {
            return deviceList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View listViewItem = convertView;
            ViewHolder holder;
            // Each row bind forces the soft keyboard to stay hidden for the window.
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // A fresh row is inflated and its views cached in a ViewHolder; recycled rows reuse
            // the holder from their tag, which is why every bound value below is set again on each
            // call.
            if (convertView == null) {
                holder = new ViewHolder();
                LayoutInflater inflater = (LayoutInflater) getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                listViewItem = inflater.inflate(
                        R.layout.lstview_payents_details, null);
                holder.tv_cardname_details = (TextView) listViewItem
                        .findViewById(R.id.tv_cardname_details);
                holder.tv_cardnumber_detail = (TextView) listViewItem
                        .findViewById(R.id.tv_cardnumber_detail);
                holder.tv_expdate_detail = (TextView) listViewItem
                        .findViewById(R.id.tv_expdate_detail);
                holder.tv_expdate_detail.setVisibility(View.VISIBLE);
                holder.rb_payment = (RadioButton) listViewItem
                        .findViewById(R.id.rb_payment);
                holder.ll_payment_row = (LinearLayout) listViewItem
                        .findViewById(R.id.ll_payment_row);
                holder.iv_Mark = (Button) listViewItem
                        .findViewById(R.id.iv_Mark);
                listViewItem.setTag(holder);
                listViewItem.setTag(R.id.rb_payment, holder.rb_payment);
            } else {

                holder = (ViewHolder) listViewItem.getTag();
            }
            try {
                Paymentdatarow = getItem(position);
                // The radio button carries its row position in its tag.
                holder.rb_payment.setTag(position);

                if (Paymentdatarow != null) {
                    // The expiry mark is hidden first so a recycled row does not keep the colour
                    // of the card it showed before.
                    holder.iv_Mark.setVisibility(View.INVISIBLE);
                    // Type "1" is treated as a card; every other type takes the bank account
                    // branch.
                    if (Paymentdatarow.getPayMentTypeId().equalsIgnoreCase("1")) {
                        String expiryDate = globalvariables.ArraypaymentList.get(position).getExpiryDate();
                        if (expiryDate != null && !expiryDate.equalsIgnoreCase("")) {
                            // Red mark for an expired card, yellow for one expiring this month
                            boolean isYearless = false, isYellow = false, isRed = false;
                            Calendar cal = Calendar.getInstance();
                            String curY = "" + (cal.get(Calendar.YEAR));
                            // Only the last two digits of the year are kept: 2025 gives
                            // "2025".substring(2) = "25", so curYi = 25.
                            int curYi = Integer.parseInt(curY.substring(2));
                            // Calendar months start at 0, so May is 4 and curMi becomes 5.
                            int curMi = cal.get(Calendar.MONTH) + 1;

                            isYearless = expiryDate.length() == 0;
                            if (isYearless) {
                                isRed = true;
                            } else {
                                // The expiry is read as "MM/YY". In May 2025, "03/24" gives year
                                // 24 < 25 and marks red; "04/25" is the same year with an earlier
                                // month and marks red; "05/25" marks yellow; "06/25" shows no
                                // mark. A value without a slash, or with non-numeric parts,
                                // throws, and the outer catch leaves the rest of the row unbound.
                                String[] expArr = expiryDate.split("/");
                                int expYi = Integer.parseInt(expArr[1]), expMi = Integer.parseInt(expArr[0]);
                                if (expYi < curYi || (expYi == curYi && curMi > expMi)) {
                                    isRed = true;
                                } else {
                                    if (expYi == curYi && curMi == expMi) {
                                        isYellow = true;
                                    }
                                }
                            }
                            // An expired card gets a red mark, and a card expiring in the current
                            // month gets an orange-yellow one, rgb(255, 170, 24).
                            if (isRed) {
                                holder.iv_Mark.setVisibility(View.VISIBLE);
                                holder.iv_Mark.setTextColor(Color.RED);
                            } else {
                                if (isYellow) {
                                    holder.iv_Mark.setVisibility(View.VISIBLE);
                                    holder.iv_Mark.setTextColor(Color.rgb(255, 170, 24));
                                } else {
                                    holder.iv_Mark.setVisibility(View.INVISIBLE);
                                }
                            }
                        }
                        holder.tv_cardname_details
                                .setText("" + Paymentdatarow.getCCType());
                        holder.tv_cardname_details.setVisibility(View.VISIBLE);
                        holder.tv_expdate_detail.setVisibility(View.VISIBLE);
                        holder.tv_expdate_detail
                                .setText(DBNew.getLabelText("ML_MyAccount_Lbl_ExpDt",languageCode) + " "
                                        + Paymentdatarow.getExpiryDate());
                        // The full number is set first and then replaced below by the masked form.
                        holder.tv_cardnumber_detail.setText(Paymentdatarow
                                .getCardNumber());
                        // The last four characters are always shown behind twelve stars:
                        // "4111111111111111" gives "************1111". A shorter number is
                        // left-padded with zeros, so "42" gives "************0042" and an empty
                        // number gives "************0000".
                        String lastFour = Paymentdatarow.getCardNumber().substring(Math.max(0, Paymentdatarow.getCardNumber().length() - 4));
                        if (lastFour.length() == 4) {
                            holder.tv_cardnumber_detail.setText("************" + lastFour);
                        } else {
                            StringBuilder paddedLastFour = new StringBuilder();
                            for (int i = lastFour.length(); i < 4; i++) {
                                paddedLastFour.append("0");
                            }
                            paddedLastFour.append(lastFour);
                            holder.tv_cardnumber_detail.setText("************" + paddedLastFour);
                        }
                    } else {
                        // For a bank account the bank name is set but hidden, and the expiry field
                        // shows the routing number instead.
                        holder.tv_cardname_details
                                .setText("" + Paymentdatarow.getBankName());
                        holder.tv_cardname_details.setVisibility(View.GONE);
                        holder.tv_expdate_detail.setVisibility(View.VISIBLE);
                        holder.tv_expdate_detail
                                .setText(DBNew.getLabelText("ML_ACCOUNT_lbl_Routing",languageCode) + " "
                                        + Paymentdatarow
                                        .getBankRoutingNumber());
                        String bankacc = Paymentdatarow.getBankAccount();
                        // An empty or all-blank account number clears the text the recycled row
                        // last showed.
                        if(!bankacc.trim().equalsIgnoreCase("")) {
                            // Account numbers under five characters appear in full behind twelve
                            // stars ("1234" gives "************1234"). Longer ones get one star
                            // per hidden character: "123456789" gives "*****6789".
                            int length = bankacc.length();
                            if (length < 5) {
                                holder.tv_cardnumber_detail.setText("************" + bankacc);
                            } else {
                                String stars = "";
                                for (int j = 0; j < length - 4; j++) {
                                    stars += "*";
                                }
                                String lastFour = bankacc.substring(Math.max(0, bankacc.length() - 4));
                                if (lastFour.length() == 4) {
                                    holder.tv_cardnumber_detail.setText(stars + lastFour);
                                } else {
                                    StringBuilder paddedLastFour = new StringBuilder();
                                    for (int i = lastFour.length(); i < 4; i++) {
                                        paddedLastFour.append("0");
                                    }
                                    paddedLastFour.append(lastFour);
                                    holder.tv_cardnumber_detail.setText(stars + paddedLastFour);
                                }
                            }
                        } else {
                            holder.tv_cardnumber_detail.setText("");
                        }
                    }

                    // Rows whose verified flag is "False" in any case hide the radio button; any
                    // other value shows it. The row itself still responds to taps either way.
                    if (Paymentdatarow.getIsVerified().equalsIgnoreCase("False")) {
                        holder.rb_payment.setVisibility(View.INVISIBLE);
                    } else {
                        holder.rb_payment.setVisibility(View.VISIBLE);
                    }

                }

                // A new listener is attached on every bind so that it captures this call's
                // position. A tap reloads the account details first, and that task then starts the
                // update for the same position.
                holder.ll_payment_row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (globalvariables.haveNetworkConnection(getActivity())) {
                                loadmyaccounttask load = new loadmyaccounttask();
                                load.applicationContext = getActivity();
                                load.execute(position);
                            } else {
                                globalvariables.Networkalertmessage(getActivity());

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                // Returning true consumes the long press even in billing mode, so a tap is never
                // fired after a long press.
                holder.ll_payment_row.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        if (!billing) {
                            deletepaymode(position);
                        }
                        return true;
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            return listViewItem;
        }

        public class ViewHolder {
            public RadioButton rb_payment;
            public TextView tv_cardnumber_detail,
                    tv_expdate_detail, tv_cardname_details;
            public LinearLayout ll_payment_row;
            public Button iv_Mark;
        }
    }

    /**
     * Posts the tapped row as the payment method of the default account number, then either
     * notifies the host or reloads the list.
     */
    private class sendprofiletask extends
            AsyncTask<Integer, Void, String> {
        String result = "";
        protected Context applicationContext;
        int selectedposition = 0;

        @Override
        protected void onPreExecute() {
            try {
                if (progressdialog != null) {

                    if (!progressdialog.isShowing()) {
                        progressdialog = ProgressDialog.show(
                                applicationContext, null,
                                DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));
                    }
                } else {
                    progressdialog = ProgressDialog.show(applicationContext,
                            null,
                            DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Integer... arg0) {
            try {
                // The row position comes in as the only argument and is kept so onPostExecute can
                // report it to the host.
                selectedposition = arg0[0];
                Log.e("Position", Integer.toString(selectedposition));
                // The update sends the tapped row's payment type and its card or bank id.
                Payment_detail_Dataset row = globalvariables.ArraypaymentList.get(selectedposition);
                result = WebServicesPost.UpdatePayment(sharedpref.loadPreferences(Constant.DEFAULTACCOUNTNUMBER),
                        row.getPayMentTypeId(),
                        row.getPayMentTypeId().equalsIgnoreCase("2") ? row.getBankAccountID() : row.getCreditCardId(),
                        sharedpref.loadPreferences("sessioncode"),
                        sharedpref.loadPreferences("logintoken"));

            } catch (Exception e) {
                // A failed request leaves result as the empty string, and onPostExecute still runs
                // its normal path.
                e.printStackTrace();
            }
            return result;
        }


        @Override
        protected void onPostExecute(String result1) {
            super.onPostExecute(result1);
            try {
                progressdialog.cancel();
                Log.e("Result", result1);

                // The response is only logged. The billing callback or the list reload runs
                // whatever the server returned, and the reload's onPreExecute reuses the dialog
                // only after this cancel has closed it.
                if (billing) {
                    mCallback.billing_onpaymengt_creditandbank_radiobutton_selected(selectedposition);
                } else {
                    if (globalvariables.haveNetworkConnection(getActivity())) {
                        loadpaymentdatatask loadpay = new loadpaymentdatatask();
                        loadpay.applicationContext = getActivity();
                        loadpay.execute();

                    } else {
                        globalvariables.Networkalertmessage(getActivity());

                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The keyboard is hidden again each time the fragment becomes visible, not only when its
        // view is created.
        Constant.keyboardhide(getActivity());
    }

    /**
     * Opens a choice dialog for one row, with an update button for everything except bank accounts
     * (type "2") and a delete button that leads to a second confirmation.
     */
    public void deletepaymode(final int position) {

        try {
            final AlertDialog.Builder builder = new AlertDialog.Builder(
                    getActivity());

            builder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message),languageCode));
            builder.setMessage(DBNew.getLabelText("ML_MyAccount_Span_ChooseYourOption",languageCode)).setCancelable(true);
            if (!globalvariables.ArraypaymentList.get(position).getPayMentTypeId().toString().equalsIgnoreCase("2"))
                builder.setPositiveButton(
                        DBNew.getLabelText("ML_ACCOUNT_Button_Update",languageCode),
                        new DialogInterface.OnClickListener() {


                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Type "1" passes the credit card id to the host; any other type
                                // reaching this button passes the bank account id.
                                String id = globalvariables.ArraypaymentList.get(position).getPayMentTypeId().toString();
                                String ids;
                                if (id.equalsIgnoreCase("1")) {
                                    System.out.println("id value" + id);
                                    ids = globalvariables.ArraypaymentList.get(position).getCreditCardId();
                                }
                                else {
                                    System.out.println("id value" + id);
                                    ids = globalvariables.ArraypaymentList.get(position).getBankAccountID();
                                }
                                mCallback.onPaymentInfo_paymode_update(id,ids);


                            }
                        });

            // The button labelled Delete opens a confirmation dialog that cannot be dismissed by
            // touching outside; its message depends on whether the row is a bank account or a
            // card.
            builder.setNegativeButton(DBNew.getLabelText("ML_RecurringBill_Caption_Delete",languageCode),
                    new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {


                            AlertDialog.Builder d = new AlertDialog.Builder(getActivity());
                            d.setTitle(DBNew.getLabelText(getString(R.string.Common_Message),languageCode));
                            d.setMessage(globalvariables.ArraypaymentList.get(position).getPayMentTypeId().toString().equalsIgnoreCase("2") ? DBNew.getLabelText("ML_MyAccount_Msg_DeleteBankInfo",languageCode) : DBNew.getLabelText("ML_MY Account_Span_ErrMsg_Delete_CardDetails",languageCode)).setCancelable(false).
                                    setPositiveButton(DBNew.getLabelText(getString(R.string.Common_Yes),languageCode),
                                            new DialogInterface.OnClickListener() {
                                                public void onClick(
                                                        final DialogInterface dialog,
                                                        int id) {
                                                    // On Yes, a bank account sets tabselected to 1 and
                                                    // sends its bank account id; any other type sets 0
                                                    // and sends its credit card id. tabselected is set
                                                    // before the connectivity check, so it changes even
                                                    // when no request is sent.
                                                    if (globalvariables.ArraypaymentList.get(position).getPayMentTypeId().toString().equalsIgnoreCase("2")) {
                                                        deletebankorcardtask delete = new deletebankorcardtask();
                                                        tabselected = 1;
                                                        String bankid = globalvariables.ArraypaymentList.get(position).getBankAccountID();
                                                        if (globalvariables.haveNetworkConnection(getActivity())) {
                                                            delete.applicationContext = getActivity();
                                                            delete.execute(bankid);
                                                        } else {
                                                            globalvariables.Networkalertmessage(getActivity());

                                                        }
                                                    } else {

                                                        deletebankorcardtask delete = new deletebankorcardtask();
                                                        tabselected = 0;
                                                        String creditcardidgetting = globalvariables.ArraypaymentList.get(position).getCreditCardId();
                                                        if (globalvariables.haveNetworkConnection(getActivity())) {
                                                            delete.applicationContext = getActivity();
                                                            delete.execute(creditcardidgetting);
                                                        } else {
                                                            globalvariables.Networkalertmessage(getActivity());
                                                        }
                                                    }
                                                }
                                            }).setNegativeButton(DBNew.getLabelText(getString(R.string.Common_No),languageCode),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(final DialogInterface dialog,
                                                            int id) {
                                            dialog.dismiss();
                                        }
                                    });

                            final AlertDialog d2 = d.create();

                            d2.show();
                        }
                    });

            final AlertDialog alert = builder.create();
            // The first dialog closes on back or on an outside touch, unlike the confirmation it
            // opens.
            alert.setCancelable(true);
            alert.setCanceledOnTouchOutside(true);
            alert.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the delete request and reports the outcome.
     */
    private class deletebankorcardtask extends
            AsyncTask<String, Void, String> {
        /**
         * This field shadows the fragment's shared dialog, so a delete always shows its own dialog
         * and never cancels the shared one.
         */
        private ProgressDialog progressdialog;
        protected Context applicationContext;

        @Override
        protected void onPreExecute() {
            try {
                progressdialog = ProgressDialog.show(applicationContext, null,
                        DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(String... params) {
            String response = "";
            try {
                // tabselected 0 sends "0" and 1 sends "1", so the flag follows the card or bank
                // choice made in the confirmation. The call also uses the customer id, junction
                // id, email and name from preferences.
                response = WebServicesPost.DeletePaymentInfo_CardorBank(sharedpref.loadPreferences(Constant.CUSTID), params[0], tabselected == 0 ? "0" : "1",
                        "4",
                        sharedpref.loadPreferences("logintoken"),
                        sharedpref.loadPreferences("sessioncode"),
                        sharedpref.loadPreferences(Constant.PAYMENT_JUNCTION_CUST_ID),
                        sharedpref.loadPreferences("EMAIL_ID"),
                        sharedpref.loadPreferences(Constant.CUSTNAME));
            } catch (Exception e) {
                e.printStackTrace();

            }
            // If the call throws, the empty response makes the JSON parse in onPostExecute fail,
            // which ends in the network alert.
            return response;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            try {
                progressdialog.cancel();
                String status = "", message = "";
                // The response is expected as an object whose "Table1" array holds one row with
                // Status and Message. A malformed or empty response throws and an alert is shown.
                JSONArray array1 = new JSONObject(result).getJSONArray("Table1");
                status = array1.optJSONObject(0).optString("Status");
                message = array1.optJSONObject(0).optString("Message");

                // On success the server's message is replaced with a local label chosen by what
                // was deleted; a failure shows the server's message.
                if (status.equalsIgnoreCase("1") && tabselected == 0)
                    message = DBNew.getLabelText(getString(R.string.MyAccount_ErrMsg_Success_Card_Delete),languageCode);
                else if (status.equalsIgnoreCase("1") && tabselected == 1)
                    message = DBNew.getLabelText(getString(R.string.MyAccount_ErrMsg_Success_BankAccount_Delete),languageCode);

                // Status "1" shows the success alert, and its OK button reloads the list. The
                // connectivity check runs after the deletion has already succeeded, so when
                // offline only the network alert is shown and the list is not reloaded.
                if (status.equalsIgnoreCase("1")) {
                    if (globalvariables.haveNetworkConnection(getActivity())) {
                        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                        builder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message),languageCode));
                        builder.setMessage(message).setCancelable(false).setPositiveButton(DBNew.getLabelText(getString(R.string.Common_OK),languageCode),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(
                                            final DialogInterface dialog, int id) {
                                        loadpaymentdatatask loadpay = new loadpaymentdatatask();
                                        loadpay.applicationContext = getActivity();
                                        loadpay.execute();

                                    }
                                });

                        final AlertDialog d2 = builder.create();
                        d2.show();
                    } else {
                        globalvariables.Networkalertmessage(getActivity());
                    }

                } else {
                    // Any other status shows the server's message unchanged.
                    Constant.showAlert(getActivity(), message);
                }
            } catch (Exception e) {
                // Every failure in this method, including a malformed response, shows the network
                // alert rather than the server's message.
                globalvariables.Networkalertmessage(getActivity());
            }
        }
    }

    /**
     * Reloads the default account's details and then starts the payment update for the tapped row.
     */
    public class loadmyaccounttask extends
            AsyncTask<Integer, Void, Integer> {
        protected Context applicationContext;
        int selectedposition = 0;

        @Override
        protected void onPreExecute() {
            try {
                if (progressdialog != null) {
                    if (!progressdialog.isShowing()) {
                        progressdialog = ProgressDialog.show(
                                applicationContext, null,
                                DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));
                    }
                } else {
                    progressdialog = ProgressDialog.show(applicationContext,
                            null,
                            DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Integer doInBackground(Integer... params) {
            try {
                selectedposition = params[0];
                // The old list is emptied before the field takes the new result; if the call
                // throws, the field keeps the now-empty list.
                if (!(Arrayaccount.isEmpty())) {
                    Arrayaccount.clear();
                }
                Arrayaccount = WebServicesPost.loadmyaccount(accountnumber,
                        sharedpref.loadPreferences("logintoken"),
                        sharedpref.loadPreferences("sessioncode"));

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always reports 1, and onPostExecute ignores the status, so the update runs even when
            // the account reload failed.
            return 1;
        }

        @Override
        protected void onPostExecute(Integer status) {
            super.onPostExecute(status);
            try {


                // The account reload above does not close the shared progress dialog. It stays up
                // and is reused by the update task, which closes it when it finishes; without a
                // connection it is closed here.
                if (globalvariables.haveNetworkConnection(getActivity())) {
                    sendprofiletask sendprofile = new sendprofiletask();
                    sendprofile.applicationContext = getActivity();
                    sendprofile.execute(selectedposition);


                } else {
                    // Without a connection no update task will close the dialog shown in
                    // onPreExecute, so it is cancelled here.
                    progressdialog.cancel();
                    globalvariables.Networkalertmessage(getActivity());

                }


            } catch (Exception e) {

            }

        }

    }
}
