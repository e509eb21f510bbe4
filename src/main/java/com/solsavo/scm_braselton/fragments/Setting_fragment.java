/*
 * Runs the account settings screen. It loads the account's stored settings from a web service,
 * shows them as summary rows, hands each row's edit off to the host activity, and sends the
 * changes back. onCreateView wires every row and then starts LoadSettingDataAsyncTask. That task's
 * onPostExecute first applies feature flags through SetHideShow, then fills the per-module channel
 * flags, the contact strings and the notification entry list. The host returns sub-screen results
 * through setUIArguments, which edits those same fields and entries in place, so
 * ConvertStringToXml later serializes the edited list. Saving goes through
 * SendSettingDataAsynkTask, or through sendsettingpaymentconfigtask for the payment mode alone,
 * and static fields are shared with the static TimePickerFragment that edits the quiet-hours
 * range.
 */
package com.solsavo.scm_braselton.fragments;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.TimePicker;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.HtmlTextViewHelper.HtmlTextView;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.activity.Login_Screen;
import com.solsavo.scm_braselton.dataset.SettingDataSet;
import com.solsavo.scm_braselton.dataset.Setting_Customer_Carlist_Dataset;
import com.solsavo.scm_braselton.dataset.Setting_notification_types_dataset;
import com.solsavo.scm_braselton.switch_button_helper.SwitchButton;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import org.json.JSONArray;

/**
 * Implements View.OnClickListener only for the submit button and the host's edit-mode label. Every
 * other row gets its own anonymous listener in onCreateView, and most of those forward to the host
 * through mCallback rather than editing anything here.
 */
public class Setting_fragment extends Fragment implements View.OnClickListener {

    public TextView tv_editmode;
    /**
     * Set once in onAttach and used by every summary-row click, so it must be assigned before any
     * row can be tapped. Sub-screen results come back through setUIArguments, not through this
     * reference.
     */
    Setting_fragment_Listener mCallback;
    SharedprefStorage sharedpref;
    GlobalAccess globalvariables;
    LinearLayout ll_ev,ll_ev_detail, ll_language, ll_quiet, ll_userdetail,ll_landscapegraph_layout,ll_usageconfig, ll_gasdetail, ll_paperlessbill, ll_billinglayout, ll_Budgetlayout, ll_Leaklayout, ll_budegtlimitlayout, ll_connectmelayout, ll_outagelayout, ll_servicelayout, ll_usagenotificationlayout, ll_waterlayout, ll_waterdetail,ll_payment_config;
    View view_billing, view_budget, view_budgetlimit,view_service;
    TextView tv_electric_vehicle_detail, tv_waterplandetail, tv_outagedetail, tv_connectmedetail, tv_usagenotification_detail, tv_billing, tv_serviceedetail,tv_landscapegraph_detail,tv_usagedetail, tv_gasplandetail, tv_electric_vehicle, tv_billingdetail, tv_selectedunitdetail, tv_budgetnotificationdetail, tv_leaknotificationdetail, tv_budgetlimitdetail, tv_hours_value, tv_paymentdetail, tv_powerplandetail, tv_languauedetail, tv_modulename, tv_utility_plan;
    TextView tv_paparlessbill_value;
    SwitchButton sw_quiethours, sw_papaerlessbill;
    Button bt_submit;
    ScrollView sv_settings;
    ListView lv_cardetails;
    TextView iv_cararrow;
    RelativeLayout cv_electric_vehicle,cv_utility_bill;
    RelativeLayout rel_quiethoursset;
    /**
     * Default account number read from shared preferences when the view is created. It picks the
     * property meter type and is sent with the load, the full save and the payment-only save.
     */
    String accountnumber = "";
    /**
     * Landscape graph view label. It is read from preferences, replaced when a viewtype result
     * arrives, and written back to preferences only when OK is tapped after a successful full
     * save.
     */
    String Viewtype = "";
    /**
     * Meter type of the property whose account number matches the default one, compared
     * case-insensitively. It stays empty when no property matches or the property list is empty.
     */
    String selectedmetertype = "";
    TextView btn_info;
    TextView btn_info_paperbill;

    /**
     * These are per-category channel flags, grouped as text, email, push and ivr. That is the
     * order in which the notification callback takes them.
     *
     * Per-module channel choices, one flag each for text, email, push and IVR, set from the TEXT,
     * EMAIL, PUSH and IVR extras.
     *
     * Last parsed IsNotify value per alert type and channel.
     */
    boolean outage_text, outage_email, outage_push, outage_ivr;
    boolean connectme_text, connectme_email, connectme_push, connectme_ivr;
    boolean usage_text, usage_email, usage_push, usage_ivr;
    boolean service_text, service_email, service_push, service_ivr;
    boolean billing_text, billing_email, billing_push, billing_ivr;
    boolean budget_text, budget_email, budget_push, budget_ivr;
    /**
     * Budget alert thresholds at 50, 75 and 90 percent; a custom percentage arrives separately as
     * text in others.
     *
     * Fields rather than locals. An entry with an empty value keeps whatever an earlier entry or
     * earlier load left here.
     */
    boolean budget_fifty, budget_seventyfive, budget_ninety;
    boolean leak_text, leak_email, leak_push, leak_ivr;
    /**
     * The channel texts start as empty strings, so the callbacks below never pass null for them.
     * Push has no text of its own.
     *
     * Per-module addresses for text, email and IVR. They start as "" but take whatever the bundle
     * holds, which may be null.
     *
     * Contact address or phone captured per alert type and channel. Push entries never store one.
     */
    String outage_smsText = "";
    String outage_emailText = "";
    String outage_ivrText = "";
    String connectme_smsText = "";
    String connectme_emailText = "";
    String connectme_ivrText = "";
    String usage_smsText = "";
    String usage_emailText = "";
    String usage_ivrText = "";
    String service_smsText = "";
    String service_emailText = "";
    String service_ivrText = "";
    String billing_smsText = "";
    String billing_emailText = "";
    String billing_ivrText = "";
    String budget_smsText = "";
    String budget_emailText = "";
    String budget_ivrText = "";
    String leak_smsText = "";
    String leak_emailText = "";
    String leak_ivrText = "";
    String others = "";


    /**
     * These are static, so they are shared by every instance and keep their values after the view
     * is destroyed. A second instance overwrites them for the first.
     *
     * Static and shared by all instances. It supplies the localized label text and the feature
     * flags used throughout.
     */
    static DBHelper DBNew;
    /**
     * Root of the inflated layout. It is stored statically so the static TimePickerFragment can
     * look up the field it must write into.
     */
    static View fragmentview;
    /**
     * Static so TimePickerFragment can read both ends of the quiet-hours range and compare a
     * picked time against them. The full save also reads their text as the hours it sends.
     */
    static EditText et_hoursfrom, et_hoursto;
    /**
     * View id of the quiet-hours field that opened the picker. onTimeSet writes the accepted time
     * into the view with this id, so it must be set before the picker is shown.
     */
    static int selectedviewid;
    /**
     * Code passed to every label lookup. It changes only when a language change is confirmed in
     * setUIArguments, and it reaches preferences only after the server accepts the save.
     */
    static String languageCode = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException when the hosting activity does not implement
        // Setting_fragment_Listener, so this fragment can only be attached to activities that do.
        mCallback = (Setting_fragment_Listener) activity;
    }

    /**
     * Inflates the layout, finds every view, wires each row, and only then starts the settings
     * load. The whole body sits in one try, so an exception partway through still returns the
     * view, with only the listeners attached before the failure.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Assigned to the static field before anything else, because the time picker later
        // resolves its target field through this root view.
        fragmentview = inflater.inflate(R.layout.fragment_setting_new, container, false);
        try {
            // The application object must be GlobalAccess. It holds the shared USAGESCONFIG and
            // PAYMENTCONFIG values and the alert and network helpers that this screen reads and
            // writes.
            globalvariables = (GlobalAccess) getActivity().getApplicationContext();
            sharedpref = SharedprefStorage.getInstance(getActivity());
            DBNew = DBHelper.getInstance(getActivity());
            // Read before any label lookup, because every getLabelText call below passes this code
            // to pick the translation.
            languageCode = sharedpref.loadPreferences(Constant.LANGUAGE_CODE);
            accountnumber = sharedpref.loadPreferences(Constant.DEFAULTACCOUNTNUMBER);

            tv_powerplandetail = (TextView) fragmentview.findViewById(R.id.tv_powerplandetail);
            tv_usagedetail = (TextView) fragmentview.findViewById(R.id.tv_usagedetail);
            tv_paymentdetail = (TextView) fragmentview.findViewById(R.id.tv_paymentdetail);
            tv_electric_vehicle_detail = (TextView) fragmentview.findViewById(R.id.tv_electric_vehicle_detail);
            // Looked up in the activity rather than in this fragment's layout, so it refers to a
            // view in the host's own view tree.
            tv_modulename = (TextView) getActivity().findViewById(R.id.tv_modulename);
            tv_waterplandetail = (TextView) fragmentview.findViewById(R.id.tv_waterplandetail);
            tv_utility_plan = (TextView) fragmentview.findViewById(R.id.tv_utility_plan);
            tv_gasplandetail = (TextView) fragmentview.findViewById(R.id.tv_gasplandetail);
            tv_languauedetail = (TextView) fragmentview.findViewById(R.id.tv_languauedetail);
            tv_selectedunitdetail = (TextView) fragmentview.findViewById(R.id.tv_selectedunitdetail);
            tv_outagedetail = (TextView) fragmentview.findViewById(R.id.tv_outagedetail);
            sv_settings = (ScrollView) fragmentview.findViewById(R.id.sv_settings);
            tv_connectmedetail = (TextView) fragmentview.findViewById(R.id.tv_connectmedetail);
            tv_usagenotification_detail = (TextView) fragmentview.findViewById(R.id.tv_usagenotification_detail);
            tv_serviceedetail = (TextView) fragmentview.findViewById(R.id.tv_serviceedetail);
            tv_billingdetail = (TextView) fragmentview.findViewById(R.id.tv_billingdetail);
            tv_budgetnotificationdetail = (TextView) fragmentview.findViewById(R.id.tv_budgetnotificationdetail);
            tv_leaknotificationdetail = (TextView) fragmentview.findViewById(R.id.tv_leaknotificationdetail);
            tv_budgetlimitdetail = (TextView) fragmentview.findViewById(R.id.tv_budgetlimitdetail);
            tv_landscapegraph_detail=(TextView)fragmentview.findViewById(R.id.tv_landscapegraph_detail);
            tv_paparlessbill_value = (TextView) fragmentview.findViewById(R.id.tv_paparlessbill_value);
            tv_hours_value = (TextView) fragmentview.findViewById(R.id.tv_hours_value);
            tv_electric_vehicle = (TextView) fragmentview.findViewById(R.id.tv_electric_vehicle);
            tv_billing = (TextView) fragmentview.findViewById(R.id.tv_billing);
            iv_cararrow = (TextView) fragmentview.findViewById(R.id.iv_cararrow);
            bt_submit = (Button) fragmentview.findViewById(R.id.bt_submit);
            bt_submit.setOnClickListener(this);
            sw_papaerlessbill = (SwitchButton) fragmentview.findViewById(R.id.sw_papaerlessbill);
            sw_quiethours = (SwitchButton) fragmentview.findViewById(R.id.sw_quiethours);
            ll_ev = (LinearLayout) fragmentview.findViewById(R.id.ll_ev);
            ll_ev_detail = (LinearLayout) fragmentview.findViewById(R.id.ll_ev_detail);
            ll_usageconfig=(LinearLayout)fragmentview.findViewById(R.id.ll_usageconfig);
            ll_payment_config=(LinearLayout)fragmentview.findViewById(R.id.ll_payment_config);
            ll_language = (LinearLayout) fragmentview.findViewById(R.id.ll_language);
            ll_landscapegraph_layout=(LinearLayout)fragmentview.findViewById(R.id.ll_landscapegraph_layout);
            ll_outagelayout = (LinearLayout) fragmentview.findViewById(R.id.ll_outagelayout);
            ll_billinglayout = (LinearLayout) fragmentview.findViewById(R.id.ll_billinglayout);
            ll_Budgetlayout = (LinearLayout) fragmentview.findViewById(R.id.ll_Budgetlayout);
            ll_Leaklayout = (LinearLayout) fragmentview.findViewById(R.id.ll_Leaklayout);
            ll_budegtlimitlayout = (LinearLayout) fragmentview.findViewById(R.id.ll_budegtlimitlayout);
            ll_waterlayout = (LinearLayout) fragmentview.findViewById(R.id.ll_waterlayout);
            rel_quiethoursset = (RelativeLayout) fragmentview.findViewById(R.id.rel_quiethoursset);
            ll_userdetail = (LinearLayout) fragmentview.findViewById(R.id.ll_userdetail);
            ll_waterdetail = (LinearLayout) fragmentview.findViewById(R.id.ll_waterdetail);
            ll_gasdetail = (LinearLayout) fragmentview.findViewById(R.id.ll_gasdetail);
            ll_quiet = (LinearLayout) fragmentview.findViewById(R.id.ll_quiet);
            ll_paperlessbill = (LinearLayout) fragmentview.findViewById(R.id.ll_paperlessbill);
            ll_connectmelayout = (LinearLayout) fragmentview.findViewById(R.id.ll_connectmelayout);
            ll_usagenotificationlayout = (LinearLayout) fragmentview.findViewById(R.id.ll_usagenotificationlayout);
            ll_servicelayout = (LinearLayout) fragmentview.findViewById(R.id.ll_servicelayout);
            btn_info = (TextView) fragmentview.findViewById(R.id.btn_info);
            btn_info_paperbill = (TextView) fragmentview.findViewById(R.id.btn_info_paperbill);
            cv_electric_vehicle=(RelativeLayout) fragmentview.findViewById(R.id.cv_electric_vehicle);
            cv_utility_bill=(RelativeLayout)fragmentview.findViewById(R.id.cv_utility_bill);
            view_service=(View) fragmentview.findViewById(R.id.view_service);
            view_billing=(View) fragmentview.findViewById(R.id.view_billing);
            view_budget=(View) fragmentview.findViewById(R.id.view_budget);
            view_budgetlimit=(View) fragmentview.findViewById(R.id.view_budgetlimit);

            // An empty preference means no view has been chosen yet, so the localized full-view
            // label is shown instead. Viewtype itself stays empty and is saved back as empty
            // unless a viewtype result replaces it.
            Viewtype = sharedpref.loadPreferences(Constant.LANDSCAPE_GRAPH_KEY);
            if(Viewtype .equalsIgnoreCase("")){
                tv_landscapegraph_detail.setText(DBNew.getLabelText(getString(R.string.Compare_FullView),
                        languageCode));
            }else {
                tv_landscapegraph_detail.setText(Viewtype);
            }

            lv_cardetails = (ListView) fragmentview.findViewById(R.id.lv_cardetails);
            et_hoursfrom = (EditText) fragmentview.findViewById(R.id.et_hoursfrom);
            et_hoursto = (EditText) fragmentview.findViewById(R.id.et_hoursto);
           // The edit-mode label also lives in the activity's view tree. Its clicks reach onClick
           // below, which only acts on the submit button id, so they do nothing there.
           tv_editmode = (TextView) getActivity().findViewById(R.id.tv_editmode);

            // Meter type of the property matching the current account
            if (globalvariables.arrayuserproperty.size() > 0) {
                for (int i = 0; i < globalvariables.arrayuserproperty.size(); i++) {
                    // Every match overwrites the earlier one, so when several properties share the
                    // account number, the meter type of the last one in the list is kept.
                    if (globalvariables.arrayuserproperty.get(i).getAccountNumber().equalsIgnoreCase(accountnumber)) {
                        selectedmetertype = globalvariables.arrayuserproperty.get(i).getMeterType();


                    }

                }

            }

            // Opens a one-button alert with the localized alert title, the account help message
            // and the localized OK text.
            btn_info.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    globalvariables.showAlert(getActivity(),
                            DBNew.getLabelText(getString(R.string.Common_Alert),
                                    languageCode),
                            DBNew.getLabelText(getString(R.string.MyAccount_Msg_Help_Icon),
                                    languageCode), 1,
                            DBNew.getLabelText(getString(R.string.Common_OK),
                                    languageCode), "");
                }
            });

            // Same alert as the first info icon, but with the paperless-bill help message.
            btn_info_paperbill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    globalvariables.showAlert(getActivity(),
                            DBNew.getLabelText(getString(R.string.Common_Alert),
                                    languageCode),
                            DBNew.getLabelText(getString(R.string.MyAccount_Msg_Help_Icon_1),
                                    languageCode), 1,
                            DBNew.getLabelText(getString(R.string.Common_OK),
                                    languageCode), "");
                }
            });



            // Each row disables itself before calling the host, so a quick second tap cannot fire
            // the callback twice. The row stays disabled until setlayoutEanbled runs.
            ll_landscapegraph_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_landscapegraph_layout.setEnabled(false);
                    mCallback.onSetting_Landscapegraph_selected();
                }
            });

            cv_electric_vehicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cv_electric_vehicle.setEnabled(false);
                    // The car row always passes car id 0, whichever car is shown.
                    mCallback.onSetting_carview_selected(0);
                }
            });

            ll_usageconfig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_usageconfig.setEnabled(false);
                    // Passes the current shared usage configuration, which is 0 or 1 after a
                    // successful load, or whatever an earlier result set.
                    mCallback.onSetting_usageconfig_selected(globalvariables.USAGESCONFIG);
                }
            });

            // This row does not disable itself and does not go through the host. The payment
            // choice is made in a dialog owned by this fragment.
            ll_payment_config.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    filterDialoguePayment(getActivity());

                }
            });

            // The module name passed is the label looked up in the current language.
            // setUIArguments matches the returned MODULENAME against the same lookup, so the host
            // must send that text back unchanged for the result to apply.
            ll_outagelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_outagelayout.setEnabled(false);
                    // Passes this module's current text, email, push and IVR flags, then its text,
                    // email and IVR addresses, as filled by the load or by an earlier result.
                    mCallback.onSetting_notification_selected(DBNew.getLabelText(getString(R.string.Setting_Outage),
                            languageCode), outage_text, outage_email, outage_push, outage_ivr, outage_smsText, outage_emailText, outage_ivrText);
                }
            });


            ll_connectmelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                     ll_connectmelayout.setEnabled(false);
                    mCallback.onSetting_notification_selected(DBNew.getLabelText(getString(R.string.ConnectMe_Dashbord_level),
                            languageCode), connectme_text, connectme_email, connectme_push, connectme_ivr, connectme_smsText, connectme_emailText, connectme_ivrText);
                }
            });
            ll_usagenotificationlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_usagenotificationlayout.setEnabled(false);
                    mCallback.onSetting_notification_selected(DBNew.getLabelText(getString(R.string.Usage_USAGE),
                            languageCode), usage_text, usage_email, usage_push, usage_ivr, usage_smsText, usage_emailText, usage_ivrText);
                }
            });
            ll_servicelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_servicelayout.setEnabled(false);
                    mCallback.onSetting_notification_selected(DBNew.getLabelText(getString(R.string.Service_Dashboard_Label),
                            languageCode), service_text, service_email, service_push, service_ivr, service_smsText, service_emailText, service_ivrText);
                }
            });

            // Billing passes the text currently on tv_billing instead of a fixed lookup. That text
            // is either the billing or the prepay label, which is why setUIArguments accepts both
            // for this module.
            ll_billinglayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_billinglayout.setEnabled(false);
                    mCallback.onSetting_notification_selected(tv_billing.getText().toString(), billing_text, billing_email, billing_push, billing_ivr, billing_smsText, billing_emailText, billing_ivrText);
                }
            });


            ll_Budgetlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_Budgetlayout.setEnabled(false);
                    mCallback.onSetting_notification_selected(DBNew.getLabelText(getString(R.string.Setting_Budget),
                            languageCode), budget_text, budget_email, budget_push, budget_ivr, budget_smsText, budget_emailText, budget_ivrText);
                }
            });

            ll_Leaklayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_Leaklayout.setEnabled(false);
                    mCallback.onSetting_notification_selected(DBNew.getLabelText(getString(R.string.Notification_Span_LeakAlert),
                            languageCode), leak_text, leak_email, leak_push, leak_ivr, leak_smsText, leak_emailText, leak_ivrText);
                }
            });

            // Budget limits use the literal name BudgetLimit, which setUIArguments matches without
            // translation. The three threshold flags and the custom percentage text go with it.
            ll_budegtlimitlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_budegtlimitlayout.setEnabled(false);
                    mCallback.onSetting_budgetlimit_selected("BudgetLimit", budget_fifty, budget_seventyfive, budget_ninety, others);
                }
            });


            // Passes the code currently in use. After a confirmed change whose save failed, this
            // differs from the code saved in preferences.
            ll_language.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_language.setEnabled(false);
                    mCallback.onSetting_language_selected(languageCode);
                }
            });
            // This row does not disable itself. It sends the current unit flags, which are both
            // false until a load or a returned HCF result sets them.
            ll_waterlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onSetting_WaterUnit_selected(water_hcf, water_gallon);
                }
            });


            // Records which field was tapped in the static selectedviewid before the picker is
            // shown, because that id is the picker's only link back to the field.
            et_hoursfrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedviewid = R.id.et_hoursfrom;

                    TimePickerFragment newFragment = new TimePickerFragment();
                    newFragment.show(getFragmentManager(), "timePicker");
                }
            });
            // Same as the from field, but it marks the to field as the picker's target.
            et_hoursto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedviewid = R.id.et_hoursto;
                    TimePickerFragment newFragment = new TimePickerFragment();
                    newFragment.show(getFragmentManager(), "timePicker");
                }
            });


            // Turning the switch on sets the label to on and reveals the from/to row. The scroll
            // is posted so it runs after the row becomes visible and the layout has been updated.
            sw_quiethours.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        tv_hours_value.setText(DBNew.getLabelText(getString(R.string.Setting_Budget_Bill_Button_On),
                                languageCode));
                        rel_quiethoursset.setVisibility(View.VISIBLE);
                        sv_settings.post(new Runnable() {
                            @Override
                            public void run() {
                                sv_settings.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    } else {
                        tv_hours_value.setText(DBNew.getLabelText(getString(R.string.SmartHome_Thermostate_System_Details_Off),
                                languageCode));
                        // Turning the switch off hides the time row but leaves the from/to text in
                        // place, and the full save still sends that text along with the off state.
                        rel_quiethoursset.setVisibility(View.GONE);
                    }
                }
            });
            // Only relabels. The switch's checked state is what SendSettingDataAsynkTask sends as
            // the paperless value.
            sw_papaerlessbill.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        tv_paparlessbill_value.setText(DBNew.getLabelText(getString(R.string.Setting_Budget_Bill_Button_On),
                                languageCode));
                    } else {
                        tv_paparlessbill_value.setText(DBNew.getLabelText(getString(R.string.SmartHome_Thermostate_System_Details_Off),
                                languageCode));
                    }
                }
            });

            tv_editmode.setOnClickListener(this);
            // This runs after every view has been looked up and wired, so it walks the fully
            // inflated tree; the settings load starts after it.
            globalvariables.findAlltexts((ViewGroup) fragmentview);

            // Started only after every view has been found, because its onPostExecute writes into
            // those views and calls SetHideShow on the layout fields.
            LoadSettingDataAsyncTask loadSettingDataAsyncTask = new LoadSettingDataAsyncTask();
            // The task shows its progress dialog on this context, so it must be set before
            // execute.
            loadSettingDataAsyncTask.applicationContext = getActivity();
            loadSettingDataAsyncTask.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragmentview;
    }


    /**
     * Rebuilt whenever the car list is shown, each time as a fresh adapter over the current
     * ArrayEV.
     */
    EvehicleAdapter EVAdapter;
    /**
     * Unit flags. They are sent as true or false strings with the full save and stored in
     * preferences as showhcf and showgallon after the server accepts it.
     */
    boolean water_hcf, water_gallon;
    /**
     * Static car list, shared across instances and outliving any one of them.
     *
     * Replaced by reference with the car list of the entry being shown. It is not copied.
     */
    public static ArrayList<Setting_Customer_Carlist_Dataset> ArrayEV = new ArrayList<>();
    /**
     * Last values received from the host, with -1 meaning no result yet. moduletype also decides,
     * after a successful full save, whether the screen restarts at login; it does so only while
     * moduletype is 4.
     */
    int usagesvalues = -1, paymentvalues = -1, moduletype = 0;
    /**
     * Entries that ConvertStringToXml serializes. setUIArguments updates IsNotify and EmailORPhone
     * on the entries whose type name matches the returned module.
     */
    ArrayList<Setting_notification_types_dataset> set_notification_type = new ArrayList<>();

    // Applies the values returned from a settings sub-screen to the labels and notification list on the UI thread
    public void setUIArguments(final Bundle arguments)
    {
        try
        {
            // runOnUiThread runs the block at once when called on the UI thread. Only then does an
            // exception inside the block reach the catch below; otherwise the block runs later,
            // outside this try. A null activity after detach is caught here.
            getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {

                    // Hides the activity's edit-mode label on every return, even when arguments is
                    // null.
                    tv_editmode.setVisibility(View.GONE);

                    if (arguments != null)
                    {

                        final Bundle extras = arguments;

                        tv_editmode.setOnClickListener(Setting_fragment.this);

                        // The bundle is dispatched by key in this order: MODULETYPE, MODULENAME,
                        // HCF, viewtype. Only the first key present is handled, so a bundle
                        // carrying two of them applies just one.
                        if (extras.containsKey("MODULETYPE"))
                        {

                            // getInt returns 0 for a missing key, and 0 matches none of the
                            // handled types 1 to 4, so nothing else happens.
                            moduletype = extras.getInt("MODULETYPE");

                            Log.d("moduletype ", "" + moduletype);

                            if (moduletype == 1)
                            {
                                usagesvalues = extras.getInt("USAGESVALUE");

                                Log.d("usage value ", "" + usagesvalues);

                                // 0 selects plain usage and 1 net usage. Any other value leaves
                                // both the shared setting and the label as they were.
                                if (usagesvalues == 0)
                                {
                                    globalvariables.USAGESCONFIG = 0;

                                    tv_usagedetail.setText(DBNew.getLabelText(getString(R.string.Usage_USAGE), languageCode));
                                }
                                else if (usagesvalues == 1)
                                {
                                    globalvariables.USAGESCONFIG = 1;

                                    tv_usagedetail.setText(DBNew.getLabelText(getString(R.string.Usage_NetUsage), languageCode));
                                }
                            }
                            else if (moduletype == 2)
                            {
                                paymentvalues = extras.getInt("PAYMENTVALUE");

                                Log.d("payment value ", "" + paymentvalues);

                                // 0 is prepaid: the billing row is relabelled prepay and budget
                                // limits are hidden. 1 is monthly: the billing label returns and
                                // budget limits show. Paperless stays hidden in both cases.
                                if (paymentvalues == 0)
                                {
                                    globalvariables.PAYMENTCONFIG = 0;

                                    tv_paymentdetail.setText(DBNew.getLabelText(getString(R.string.Notification_PrePay), languageCode));
                                    tv_billing.setText(DBNew.getLabelText(getString(R.string.Notification_PrePay), languageCode));

                                    ll_budegtlimitlayout.setVisibility(View.GONE);
                                    ll_paperlessbill.setVisibility(View.GONE);
                                }
                                else if (paymentvalues == 1)
                                {
                                    globalvariables.PAYMENTCONFIG = 1;

                                    tv_paymentdetail.setText(DBNew.getLabelText(getString(R.string.Setting_MonthlyPayment), languageCode));
                                    tv_billing.setText(DBNew.getLabelText(getString(R.string.DashBoard_Billing), languageCode));

                                    ll_budegtlimitlayout.setVisibility(View.VISIBLE);
                                    ll_paperlessbill.setVisibility(View.GONE);

                                }
                            }
                            else if (moduletype == 3)
                            {
                                // Car results re-register the edit-mode click and then redraw the
                                // car list from ArrayEV.
                                tv_editmode.setOnClickListener(Setting_fragment.this);

                                if (!ArrayEV.isEmpty())
                                {
                                    ArrayEV = extras.getParcelableArrayList("CARLIST");

                                    if (ArrayEV.size() > 0)
                                    {
                                        // Show the car list with every car checked
                                        for (int i = 0; i < ArrayEV.size(); i++)
                                        {
                                            ArrayEV.get(i).Carchecked = true;
                                        }

                                        LinearLayout.LayoutParams lay_params = (LinearLayout.LayoutParams) ll_ev_detail.getLayoutParams();
                                        float paramsHeight = getResources().getDimension(R.dimen.setting_ev_list_height);
                                        // The height allows one row per car plus one, each the
                                        // value Constant.getPixels gives for
                                        // setting_ev_list_height. With 3 cars that is 4 times that
                                        // value.
                                        lay_params.height = (ArrayEV.size() + 1) * Constant.getPixels(1, paramsHeight);
                                        ll_ev_detail.setLayoutParams(lay_params);

                                        EVAdapter = new EvehicleAdapter(getActivity(), ArrayEV);
                                        lv_cardetails.setAdapter(EVAdapter);
                                        lv_cardetails.invalidate();
                                    }
                                }
                                else
                                {
                                    // Show the car list
                                    LinearLayout.LayoutParams lay_params = (LinearLayout.LayoutParams) ll_ev_detail.getLayoutParams();

                                    if (ArrayEV.size() > 0)
                                    {
                                        float paramsHeight = getResources().getDimension(R.dimen.setting_ev_list_height);
                                        lay_params.height = (ArrayEV.size() + 1) * Constant.getPixels(1, paramsHeight);
                                    }
                                    else
                                    {
                                        // An empty list collapses the container to zero height
                                        // instead of leaving space for the extra row.
                                        lay_params.height = 0;
                                    }
                                    ll_ev_detail.setLayoutParams(lay_params);

                                    // A new adapter is created even when the list is empty, so the
                                    // list view drops any rows it showed before.
                                    EVAdapter = new EvehicleAdapter(getActivity(), ArrayEV);
                                    lv_cardetails.setAdapter(EVAdapter);
                                    lv_cardetails.invalidate();
                                }
                            }
                            else if (moduletype == 4)
                            {
                                // A language result is not applied directly. The user must confirm
                                // first, and only Yes changes languageCode and starts a full save.
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                builder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message), languageCode));

                                builder.setMessage(DBNew.getLabelText(getString(R.string.Setting_Msg_Language_Change), languageCode));

                                builder.setPositiveButton(DBNew.getLabelText(getString(R.string.Common_Yes), languageCode), new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        dialog.dismiss();

                                        // Overwrites the static code straight away, so later label
                                        // lookups on this screen use the new language even before
                                        // the server answers.
                                        languageCode = extras.getString("LANGUAGECODE");

                                        String languageText = extras.getString("LANGUAGE_NAME");

                                        Log.d("language value ", "" + languageCode);

                                        tv_languauedetail.setText(languageText);

                                        // Without a network the code has already been switched but
                                        // nothing is sent, and preferences keep the old language.
                                        if (globalvariables.haveNetworkConnection(getActivity()))
                                        {
                                            SendSettingDataAsynkTask sendSettingDataAsynkTask = new SendSettingDataAsynkTask();
                                            sendSettingDataAsynkTask.applicationContext = getActivity();
                                            sendSettingDataAsynkTask.execute();
                                        }
                                        else
                                        {
                                            globalvariables.Networkalertmessage(getActivity());
                                        }
                                    }
                                });

                                // No closes the dialog and leaves languageCode and the language
                                // label unchanged.
                                builder.setNegativeButton(DBNew.getLabelText(getString(R.string.Common_No), languageCode), new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        dialog.dismiss();
                                    }
                                });
                                builder.show();
                            }
                        }
                        else if (extras.containsKey("MODULENAME"))
                        {
                            // Compared against labels looked up now in the current language. A
                            // module name returned in a different language matches no branch, and
                            // the result is dropped.
                            String selectedModuleName = extras.getString("MODULENAME");

                            if (selectedModuleName.equalsIgnoreCase(DBNew.getLabelText(getString(R.string.Setting_Outage), languageCode)))
                            {
                                // getBoolean returns false for a missing key, so a result that
                                // omits a channel flag switches that channel off.
                                outage_text = extras.getBoolean("TEXT");
                                outage_email = extras.getBoolean("EMAIL");
                                outage_push = extras.getBoolean("PUSH");
                                outage_ivr = extras.getBoolean("IVR");

                                // getString returns null for a missing key, so a missing address
                                // replaces the initial empty string with null in this field and in
                                // the matching entry.
                                outage_smsText = extras.getString("TextNumber");
                                outage_emailText = extras.getString("EmailText");
                                outage_ivrText = extras.getString("IVRText");

                                System.out.println("Outage : " + outage_smsText + " " + outage_emailText + " " + outage_ivrText);

                                // The summary lists the enabled channels in the fixed order text,
                                // email, push, IVR, each joined by a comma and a space. A channel
                                // is skipped when its flag is off or its feature is hidden; with
                                // only email and IVR on, it reads the email label, then the IVR
                                // label.
                                String detail = "";

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.Text") && outage_text)
                                {
                                    detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.Email") && outage_email)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
                                    }
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.PushNotification") && outage_push)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
                                    }
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.IVR") && outage_ivr)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
                                    }
                                }

                                tv_outagedetail.setText(detail);

                                // Copies the new values into the entries whose type name matches,
                                // ignoring case. IsNotify is stored as the string true or false,
                                // which ConvertStringToXml turns into 1 or 0. Push entries get no
                                // address.
                                for (int k = 0; k < set_notification_type.size(); k++)
                                {
                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("OutageText"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(outage_smsText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(outage_text));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("OutageEmail"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(outage_emailText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(outage_email));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("OutagePushNotification"))
                                    {
                                        set_notification_type.get(k).setIsNotify(String.valueOf(outage_push));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("OutageIVR"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(outage_ivrText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(outage_ivr));
                                    }
                                }
                            }

                            // Same steps as the outage branch, applied to the ConnectMe flags,
                            // addresses, summary row and entries.
                            if (selectedModuleName.equalsIgnoreCase(DBNew.getLabelText(getString(R.string.ConnectMe_Dashbord_level), languageCode)))
                            {
                                connectme_text = extras.getBoolean("TEXT");
                                connectme_email = extras.getBoolean("EMAIL");
                                connectme_push = extras.getBoolean("PUSH");
                                connectme_ivr = extras.getBoolean("IVR");

                                connectme_smsText = extras.getString("TextNumber");
                                connectme_emailText = extras.getString("EmailText");
                                connectme_ivrText = extras.getString("IVRText");

                                String detail = "";

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.Text") && connectme_text)
                                {
                                    detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.Email") && connectme_email)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
                                    }
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.PushNotification") && connectme_push)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
                                    }
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.IVR") && connectme_ivr)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
                                    }
                                }

                                tv_connectmedetail.setText(detail);

                                for (int k = 0; k < set_notification_type.size(); k++)
                                {
                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("ConnectMeText"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(connectme_smsText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(connectme_text));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("ConnectMeEmail"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(connectme_emailText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(connectme_email));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("ConnectMePushNotification"))
                                    {
                                        set_notification_type.get(k).setIsNotify(String.valueOf(connectme_push));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("ConnectMeIVR"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(connectme_ivrText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(connectme_ivr));
                                    }
                                }
                            }

                            // Only the usage branch has its own try, so an exception inside it
                            // skips the usage update while the service, billing, budget and leak
                            // checks still run.
                            try
                            {
                                if (selectedModuleName.equalsIgnoreCase(DBNew.getLabelText(getString(R.string.Usage_USAGE), languageCode)))
                                {
                                    usage_text = extras.getBoolean("TEXT");
                                    usage_email = extras.getBoolean("EMAIL");
                                    usage_push = extras.getBoolean("PUSH");
                                    usage_ivr = extras.getBoolean("IVR");

                                    usage_smsText = extras.getString("TextNumber");
                                    usage_emailText = extras.getString("EmailText");
                                    usage_ivrText = extras.getString("IVRText");

                                    String detail = "";

                                    if (DBNew.getFeatureShowStatus("MyAccount.Settings.Text") && usage_text)
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
                                    }

                                    if (DBNew.getFeatureShowStatus("MyAccount.Settings.Email") && usage_email)
                                    {
                                        if (!detail.equalsIgnoreCase(""))
                                        {
                                            detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
                                        }
                                        else
                                        {
                                            detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
                                        }
                                    }

                                    if (DBNew.getFeatureShowStatus("MyAccount.Settings.PushNotification") && usage_push)
                                    {
                                        if (!detail.equalsIgnoreCase(""))
                                        {
                                            detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
                                        }
                                        else
                                        {
                                            detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
                                        }
                                    }

                                    if (DBNew.getFeatureShowStatus("MyAccount.Settings.IVR") && usage_ivr)
                                    {
                                        if (!detail.equalsIgnoreCase(""))
                                        {
                                            detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
                                        }
                                        else
                                        {
                                            detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
                                        }
                                    }

                                    tv_usagenotification_detail.setText(detail);

                                    for (int k = 0; k < set_notification_type.size(); k++)
                                    {
                                        if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("UsageAlertText"))
                                        {
                                            set_notification_type.get(k).setEmailORPhone(usage_smsText);
                                            set_notification_type.get(k).setIsNotify(String.valueOf(usage_text));
                                        }

                                        if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("UsageAlertEmail"))
                                        {
                                            set_notification_type.get(k).setEmailORPhone(usage_emailText);
                                            set_notification_type.get(k).setIsNotify(String.valueOf(usage_email));
                                        }

                                        if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("UsageAlertPushNotification"))
                                        {
                                            set_notification_type.get(k).setIsNotify(String.valueOf(usage_push));
                                        }

                                        if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("UsageAlertIVR"))
                                        {
                                            set_notification_type.get(k).setEmailORPhone(usage_ivrText);

                                            set_notification_type.get(k).setIsNotify(String.valueOf(usage_ivr));
                                        }
                                    }
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }

                            // Same steps for the service module, applied to the service summary
                            // and the Service-prefixed entries.
                            if (selectedModuleName.equalsIgnoreCase(DBNew.getLabelText(getString(R.string.Service_Dashboard_Label), languageCode)))
                            {
                                service_text = extras.getBoolean("TEXT");
                                service_email = extras.getBoolean("EMAIL");
                                service_push = extras.getBoolean("PUSH");
                                service_ivr = extras.getBoolean("IVR");

                                service_smsText = extras.getString("TextNumber");
                                service_emailText = extras.getString("EmailText");
                                service_ivrText = extras.getString("IVRText");

                                String detail = "";

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.Text") && service_text)
                                {
                                    detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.Email") && service_email)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
                                    }
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.PushNotification") && service_push)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
                                    }
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.IVR") && service_ivr)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
                                    }
                                }

                                tv_serviceedetail.setText(detail);

                                for (int k = 0; k < set_notification_type.size(); k++)
                                {
                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("ServiceText"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(service_smsText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(service_text));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("ServiceEmail"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(service_emailText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(service_email));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("ServicePushNotification"))
                                    {
                                        set_notification_type.get(k).setIsNotify(String.valueOf(service_push));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("ServiceIVR"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(service_ivrText);

                                        set_notification_type.get(k).setIsNotify(String.valueOf(service_ivr));
                                    }
                                }
                            }

                            // Accepts either the billing or the prepay label, because the billing
                            // row passes tv_billing's current text. That text is the prepay label
                            // after a prepaid choice on this screen.
                            if (selectedModuleName.equalsIgnoreCase(DBNew.getLabelText(getString(R.string.DashBoard_Billing), languageCode)) || selectedModuleName.equalsIgnoreCase(DBNew.getLabelText(getString(R.string.Notification_PrePay), languageCode)))
                            {
                                billing_text = extras.getBoolean("TEXT");
                                billing_email = extras.getBoolean("EMAIL");
                                billing_push = extras.getBoolean("PUSH");
                                billing_ivr = extras.getBoolean("IVR");

                                billing_smsText = extras.getString("TextNumber");
                                billing_emailText = extras.getString("EmailText");
                                billing_ivrText = extras.getString("IVRText");

                                System.out.println("Billing : " + billing_smsText + " " + billing_emailText + " " + billing_ivrText);

                                String detail = "";

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.Text") && billing_text)
                                {
                                    detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.Email") && billing_email)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
                                    }
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.PushNotification") && billing_push)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
                                    }
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.IVR") && billing_ivr)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
                                    }
                                }

                                tv_billingdetail.setText(detail);

                                for (int k = 0; k < set_notification_type.size(); k++)
                                {
                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("BillingText"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(billing_smsText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(billing_text));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("BillingEmail"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(billing_emailText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(billing_email));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("BillingPushNotification"))
                                    {
                                        set_notification_type.get(k).setIsNotify(String.valueOf(billing_push));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("BillingIVR"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(billing_ivrText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(billing_ivr));
                                    }
                                }
                            }

                            // Same steps for budget alerts. These channel settings are separate
                            // from the budget-limit thresholds handled further down.
                            if (selectedModuleName.equalsIgnoreCase(DBNew.getLabelText(getString(R.string.Setting_Budget), languageCode)))
                            {
                                budget_text = extras.getBoolean("TEXT");
                                budget_email = extras.getBoolean("EMAIL");
                                budget_push = extras.getBoolean("PUSH");
                                budget_ivr = extras.getBoolean("IVR");

                                budget_smsText = extras.getString("TextNumber");
                                budget_emailText = extras.getString("EmailText");
                                budget_ivrText = extras.getString("IVRText");

                                System.out.println("Budget : " + budget_smsText + " " + budget_emailText + " " + budget_ivrText);

                                String detail = "";

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.Text") && budget_text)
                                {
                                    detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.Email") && budget_email)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
                                    }
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.PushNotification") && budget_push)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
                                    }
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.IVR") && budget_ivr)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
                                    }
                                }

                                tv_budgetnotificationdetail.setText(detail);

                                for (int k = 0; k < set_notification_type.size(); k++)
                                {
                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("BudgetText"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(budget_smsText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(budget_text));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("BudgetEmail"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(budget_emailText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(budget_email));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("BudgetPushNotification"))
                                    {
                                        set_notification_type.get(k).setIsNotify(String.valueOf(budget_push));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("BudgetIVR"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(budget_ivrText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(budget_ivr));
                                    }
                                }
                            }

                            // Same steps for leak alerts, applied to the LeakAlert-prefixed
                            // entries.
                            if (selectedModuleName.equalsIgnoreCase(DBNew.getLabelText(getString(R.string.Notification_Span_LeakAlert), languageCode)))
                            {
                                leak_text = extras.getBoolean("TEXT");
                                leak_email = extras.getBoolean("EMAIL");
                                leak_push = extras.getBoolean("PUSH");
                                leak_ivr = extras.getBoolean("IVR");

                                leak_smsText = extras.getString("TextNumber");
                                leak_emailText = extras.getString("EmailText");
                                leak_ivrText = extras.getString("IVRText");

                                System.out.println("leak : " + leak_smsText + " " + leak_emailText + " " + leak_ivrText);

                                String detail = "";

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.Text") && leak_text)
                                {
                                    detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.Email") && leak_email)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
                                    }
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.PushNotification") && leak_push)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
                                    }
                                }

                                if (DBNew.getFeatureShowStatus("MyAccount.Settings.IVR") && leak_ivr)
                                {
                                    if (!detail.equalsIgnoreCase(""))
                                    {
                                        detail = detail + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
                                    }
                                    else
                                    {
                                        detail = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
                                    }
                                }

                                tv_leaknotificationdetail.setText(detail);

                                for (int k = 0; k < set_notification_type.size(); k++)
                                {
                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("LeakAlertText"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(leak_smsText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(leak_text));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("LeakAlertEmail"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(leak_emailText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(leak_email));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("LeakAlertPushNotification"))
                                    {
                                        set_notification_type.get(k).setIsNotify(String.valueOf(leak_push));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("LeakAlertIVR"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(leak_ivrText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(leak_ivr));
                                    }
                                }
                            }

                            // Matches the literal name sent by the budget-limit row, so this
                            // branch does not depend on the language.
                            if (selectedModuleName.equalsIgnoreCase("BudgetLimit"))
                            {
                                budget_fifty = extras.getBoolean("FiFTY");
                                budget_seventyfive = extras.getBoolean("SEVENTYFIVE");
                                budget_ninety = extras.getBoolean("NINETY");

                                others = extras.getString("OTHERS");

                                // The summary joins the chosen thresholds in the fixed order 50,
                                // 75, 90, then the custom value. For example, fifty and ninety on,
                                // seventyfive off and OTHERS 20 gives 50%, 90%, 20%.
                                String budgetlimitdetail = "";

                                if (budget_fifty)
                                {
                                    budgetlimitdetail = "50%";
                                }

                                if (budget_seventyfive)
                                {
                                    if (!budgetlimitdetail.equalsIgnoreCase(""))
                                    {
                                        budgetlimitdetail = budgetlimitdetail + ", 75%";
                                    }
                                    else
                                    {
                                        budgetlimitdetail = "75%";
                                    }
                                }

                                if (budget_ninety)
                                {
                                    if (!budgetlimitdetail.equalsIgnoreCase(""))
                                    {
                                        budgetlimitdetail = budgetlimitdetail + ", 90%";
                                    }
                                    else
                                    {
                                        budgetlimitdetail = "90%";
                                    }
                                }

                                // An empty custom value or exactly 0 is left out of the summary.
                                // Any other text is shown with a percent sign appended.
                                if (!others.equalsIgnoreCase("") && !others.equalsIgnoreCase("0"))
                                {
                                    if (!budgetlimitdetail.equalsIgnoreCase(""))
                                    {
                                        budgetlimitdetail = budgetlimitdetail + ", " + others + "%";
                                    }
                                    else
                                    {
                                        budgetlimitdetail = others + "%";
                                    }
                                }

                                tv_budgetlimitdetail.setText(budgetlimitdetail);
                            }
                        }
                        else if (extras.containsKey("HCF"))
                        {
                            // Unit result: HCF alone shows HCF, gallon alone shows the localized
                            // gallon label, and both show the two joined by a comma. The unit line
                            // is empty when both flags are false.
                            water_hcf = extras.getBoolean("HCF");
                            water_gallon = extras.getBoolean("GALLON");
                            
                            Log.v(String.valueOf(water_hcf), String.valueOf(water_gallon));

                            String WaterUnitDetail = "";

                            if (water_hcf)
                            {
                                WaterUnitDetail = "HCF";
                            }

                            if (water_gallon)
                            {
                                if (!WaterUnitDetail.equalsIgnoreCase(""))
                                {
                                    WaterUnitDetail = WaterUnitDetail + ", " + DBNew.getLabelText(getString(R.string.Setting_Msg_View_Gallon), languageCode);
                                }
                                else
                                {
                                    WaterUnitDetail = DBNew.getLabelText(getString(R.string.Setting_Msg_View_Gallon), languageCode);
                                }
                            }

                            tv_selectedunitdetail.setText(WaterUnitDetail);
                        }
                        else if (extras.containsKey("viewtype"))
                        {
                            // A null viewtype is ignored, so both the label and Viewtype keep
                            // their previous values.
                            if (extras.getString("viewtype") != null)
                            {
                                tv_landscapegraph_detail.setText(extras.getString("viewtype"));
                                Viewtype = extras.getString("viewtype");
                            }
                        }
                    }
                }
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


	/**
	 * Builds the notification settings XML and returns it URL-encoded.
	 */
	public String ConvertStringToXml() {

		try {
			// Writes one NotificationType element per entry, in list order. The id attribute is
			// wrapped in %22, which is the percent-encoded double quote, so the quotes are already
			// encoded before the replacements below.
			StringBuilder result_App_data = new StringBuilder();
			result_App_data.append("<NotificationDetail>");
			for (int i = 0; i < set_notification_type.size(); i++) {
				result_App_data.append("<NotificationType ");
				result_App_data.append("id=%22"
						+ set_notification_type.get(i)
								.getAccountNotificationTypeID());
				result_App_data.append("%22>");
				// An empty IsNotify leaves the element out. Any other value becomes 1 only when it
				// equals true, ignoring case, and 0 otherwise.
				if (!set_notification_type.get(i).getIsNotify()
						.equalsIgnoreCase("")) {

					result_App_data.append("<IsNotify>");
					if (set_notification_type.get(i).getIsNotify()
							.equalsIgnoreCase("true")) {
						result_App_data.append("1");
					} else {
						result_App_data.append("0");
					}
					result_App_data.append("</IsNotify>");
				}
				// EmailORPhone is always written, and left empty when there is no address, so
				// every entry has the same two-part shape apart from a missing IsNotify.
				if (!set_notification_type.get(i).getEmailORPhone()
						.equalsIgnoreCase("")) {
					result_App_data.append("<EmailORPhone>");
					result_App_data.append(""
							+ set_notification_type.get(i).getEmailORPhone());
					result_App_data.append("</EmailORPhone>");
				} else {
					result_App_data.append("<EmailORPhone>");
					result_App_data.append("");
					result_App_data.append("</EmailORPhone>");
				}

				result_App_data.append("</NotificationType>");
			}
			result_App_data.append("</NotificationDetail>");
			String result = result_App_data.toString();
			// Percent-encodes the markup characters after building. % itself is not replaced, so
			// the %22 quotes survive. For example, an entry with id 7, true and no address becomes
			// %3CNotificationType%20id%3D%227%22%3E%3CIsNotify%3E1%3C%2FIsNotify%3E%3CEmailORPhone%3E%3C%2FEmailORPhone%3E%3C%2FNotificationType%3E.
			result = result.replaceAll("<", "%3C");
			result = result.replaceAll(">", "%3E");
			result = result.replaceAll(" ", "%20");
			result = result.replaceAll("=", "%3D");
			result = result.replaceAll("/", "%2F");
			System.out.println("result " + "XML : " + result);
			return result;
		} catch (Exception ex) {
			ex.printStackTrace();
			return "";
		}
	}

	/**
	 * Re-enables every row that the click handlers disable. Nothing in this fragment calls it, so
	 * disabled rows stay that way until the host calls it.
	 */
	public void setlayoutEanbled() {
		try {
			ll_language.setEnabled(true);
			ll_ev.setEnabled(true);
			ll_usageconfig.setEnabled(true);
			ll_payment_config.setEnabled(true);
			ll_language.setEnabled(true);
			ll_outagelayout.setEnabled(true);
			ll_billinglayout.setEnabled(true);
			ll_servicelayout.setEnabled(true);
			ll_connectmelayout.setEnabled(true);
			ll_usagenotificationlayout.setEnabled(true);
			ll_Leaklayout.setEnabled(true);
			ll_Budgetlayout.setEnabled(true);
			ll_budegtlimitlayout.setEnabled(true);
			rel_quiethoursset.setEnabled(true);
			ll_landscapegraph_layout.setEnabled(true);
			cv_electric_vehicle.setEnabled(true);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only the submit button acts here. The edit-mode label also routes to this method but matches
	 * no branch.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.bt_submit) {
			try {
				// With quiet hours on, both ends must be non-blank after trimming. The times
				// themselves are not compared here; the picker refuses equal ends when they are
				// chosen.
				if (sw_quiethours.isChecked()
						&& (et_hoursfrom.getText().toString().trim()
						.equalsIgnoreCase("") || et_hoursto.getText()
						.toString().trim().equalsIgnoreCase(""))) {

					GlobalAccess.showAlert(
							getActivity(),
							DBNew.getLabelText(
									getString(R.string.Common_Message),
									languageCode), "Please enter valid Quite hours",
							1,
							DBNew.getLabelText(getString(R.string.Common_OK),
									languageCode), "");
				} else {

					// The save is skipped when there is no connection. Nothing is queued for
					// later; only the network alert is shown.
					if (globalvariables.haveNetworkConnection(getActivity())) {

						SendSettingDataAsynkTask sendSettingDataAsynkTask = new SendSettingDataAsynkTask();
						sendSettingDataAsynkTask.applicationContext = getActivity();
						sendSettingDataAsynkTask.execute();
					} else {
						globalvariables.Networkalertmessage(getActivity());
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

	}
	Button button_payment_save;
	CheckBox check_box_agree_tc;

	/**
	 * Channel feature flags set by SetHideShow. The load reads a channel's entries only when its
	 * flag is true, so a hidden channel keeps its default false flag and empty address.
	 */
	boolean email = false, pushnotification = false, ivr = false,
			text = false;

	public void dynamiclayout(String meter) {
		try {
			Boolean is_electric = false, is_gas = false, is_water = false;
			if (!meter.equalsIgnoreCase("")) {

				String[] strngArr = meter.split(",");
				for (int i = 0; i < strngArr.length; i++) {
					Log.v("meter type ", strngArr[i]);
					if (strngArr[i].trim().contentEquals("E")) {
						is_electric = true;
					}
					if (strngArr[i].trim().contentEquals("W")) {
						is_water = true;
					}
					if (strngArr[i].trim().contentEquals("G")) {
						is_gas = true;
					}
				}

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Shows the rows of enabled features and sets the four channel flags. Most branches only make
	 * rows visible and never hide them, so a disabled feature keeps whatever visibility the layout
	 * gave its row. It must run before the notification entries are parsed.
	 */
	public void SetHideShow() {
		try {

			if (DBNew
					.getFeatureShowStatus("MyAccount.Settings.ConfigPayment")) {
				ll_payment_config.setVisibility(View.VISIBLE);
			}
			if (DBNew.getFeatureShowStatus("MyAccount.Settings.Language")) {

				ll_language.setVisibility(View.VISIBLE);
			} else {

				ll_language.setVisibility(View.GONE);
			}
	
			// Budget limits start hidden here. The payment configuration applied later in the load
			// decides whether they show.
			ll_budegtlimitlayout.setVisibility(View.GONE);
			if (DBNew.getFeatureShowStatus("Billing.BudgetMyBill")) {
				ll_Budgetlayout.setVisibility(View.VISIBLE);
				view_budget.setVisibility(View.VISIBLE);
				view_budgetlimit.setVisibility(View.VISIBLE);
			}
			if (DBNew.getFeatureShowStatus("Notification.LeakAlert")) {
				ll_Leaklayout.setVisibility(View.VISIBLE);
			}
			if (DBNew.getFeatureShowStatus("Notification.Outages")) {
				ll_outagelayout.setVisibility(View.VISIBLE);
			}
			if (DBNew.getFeatureShowStatus("Notification.Billing")) {
				ll_billinglayout.setVisibility(View.VISIBLE);
				view_billing.setVisibility(View.VISIBLE);
			}
			if (DBNew.getFeatureShowStatus("MyAccount.QuiteHours")) {
				ll_quiet.setVisibility(View.VISIBLE);
			}
			if (DBNew
					.getFeatureShowStatus("MyAccount.Settings.PaperlessBill")) {
				ll_paperlessbill.setVisibility(View.GONE);
			} else {
				ll_paperlessbill.setVisibility(View.GONE);
			}
			if (DBNew.getFeatureShowStatus("Notification.ConnectMe")) {
				ll_connectmelayout.setVisibility(View.VISIBLE);
			}
			if (DBNew.getFeatureShowStatus("Notification.Usage")) {
				ll_usagenotificationlayout.setVisibility(View.VISIBLE);
			}

			
			if (DBNew.getFeatureShowStatus("Notification.Services")) {
				ll_servicelayout.setVisibility(View.VISIBLE);
				view_service.setVisibility(View.VISIBLE);
			}
			if (DBNew.getFeatureShowStatus("MyAccount.Settings.Email")) {
				email = true;
			}
			if (DBNew.getFeatureShowStatus("MyAccount.Settings.IVR")) {
				ivr = true;
			}
			if (DBNew.getFeatureShowStatus("MyAccount.Settings.PushNotification")) {
				pushnotification = true;
			}
			if (DBNew.getFeatureShowStatus("MyAccount.Settings.Text")) {
				text = true;
			}

			// The utility plan heading and card are hidden only when the power, water and gas plan
			// features are all off.
			if (!DBNew.getFeatureShowStatus("MyAccount.Setting.PowerPlan") && !DBNew.getFeatureShowStatus("MyAccount.Setting.WaterPlan") && !DBNew.getFeatureShowStatus("MyAccount.Setting.GasPlan")) {
				tv_utility_plan.setVisibility(View.GONE);
				cv_utility_bill.setVisibility(View.GONE);
			}
			if (DBNew.getFeatureShowStatus("MyAccount.Setting.PowerPlan")) {
				ll_userdetail.setVisibility(View.VISIBLE);
			}
			if (DBNew.getFeatureShowStatus("MyAccount.Setting.GasPlan")) {
				ll_gasdetail.setVisibility(View.VISIBLE);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}

	/**
	 * Views of the payment dialog. They are fields so the save listener can read them after the
	 * dialog is built.
	 */
	RadioButton radio_button_pre_payment, radio_button_post_payment;
	TextView text_view_configure_payment, text_view_select_payment_type,
			text_view_message;
	TextView btn_cancel_dialog;

	/**
	 * Shows the payment-type dialog. Saving requires the terms box to be checked; it then sets the
	 * shared PAYMENTCONFIG, updates the labels, closes the dialog and sends only the payment
	 * setting.
	 */
	public void filterDialoguePayment(final Context context) {
		try {

			final Dialog dialog = new Dialog(context);
			dialog.getWindow().setGravity(Gravity.CENTER); // set gravity here
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_payment);
			View parentview = dialog.findViewById(android.R.id.content);
			// Translates the dialog's texts with the same helper used on the fragment layout.
			globalvariables.findAlltexts((ViewGroup) parentview);
			dialog.setCancelable(true);

			radio_button_post_payment = (RadioButton) dialog
					.findViewById(R.id.radio_button_post_payment);
			radio_button_pre_payment = (RadioButton) dialog
					.findViewById(R.id.radio_button_pre_payment);
			text_view_message = (TextView) dialog
					.findViewById(R.id.text_view_message);

			text_view_configure_payment = (TextView) dialog
					.findViewById(R.id.text_view_configure_payment);

			text_view_select_payment_type = (TextView) dialog
					.findViewById(R.id.text_view_select_payment_type);
			button_payment_save = (Button) dialog
					.findViewById(R.id.button_payment_save);
			btn_cancel_dialog = (TextView) dialog
					.findViewById(R.id.btn_cancel_dialog);
			check_box_agree_tc = (CheckBox) dialog
					.findViewById(R.id.check_box_agree_tc);
			TextView tv_termcondition = (TextView) dialog
					.findViewById(R.id.tv_term_condition);
			tv_termcondition.setPaintFlags(tv_termcondition.getPaintFlags()
					| Paint.UNDERLINE_TEXT_FLAG);

			// Tapping the underlined terms text opens the full-screen terms dialog on top of this
			// one.
			tv_termcondition.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					actionFaqWebView();
				}
			});
			btn_cancel_dialog.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			button_payment_save.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (check_box_agree_tc.isChecked()) {
						// Anything other than a checked prepay radio counts as monthly, including
						// no radio selected at all.
						if (radio_button_pre_payment.isChecked()) {

							tv_paymentdetail
									.setText(DBNew
											.getLabelText(
													getString(R.string.Notification_PrePay),
													languageCode));

							tv_billing
									.setText(DBNew
											.getLabelText(
													getString(R.string.Notification_PrePay),
													languageCode));
							// Set before the task starts, because sendsettingpaymentconfigtask
							// reads this shared value when it runs.
							globalvariables.PAYMENTCONFIG = 0;
							ll_budegtlimitlayout.setVisibility(View.GONE);
							dialog.dismiss();
							if (globalvariables
									.haveNetworkConnection(getActivity())) {
								sendsettingpaymentconfigtask setpaymentconfig = new sendsettingpaymentconfigtask();
								setpaymentconfig.applicationContext = getActivity();
								setpaymentconfig.execute();
							} else {
								globalvariables
										.Networkalertmessage(getActivity());
							}
						} else {

							tv_paymentdetail.setText(DBNew.getLabelText(
									getString(R.string.Setting_MonthlyPayment),
									languageCode));
							tv_billing.setText(DBNew.getLabelText(
									getString(R.string.DashBoard_Billing),
									languageCode));
							globalvariables.PAYMENTCONFIG = 1;
							ll_budegtlimitlayout.setVisibility(View.VISIBLE);
							dialog.dismiss();
							if (globalvariables
									.haveNetworkConnection(getActivity())) {
								sendsettingpaymentconfigtask setpaymentconfig = new sendsettingpaymentconfigtask();
								setpaymentconfig.applicationContext = getActivity();
								setpaymentconfig.execute();
							} else {
								globalvariables
										.Networkalertmessage(getActivity());
							}

						}
					} else {
						// Without the terms box checked, nothing changes and the dialog stays open
						// behind the alert.
						Constant.showAlert(
								getActivity(),
								DBNew.getLabelText(
										getString(R.string.Common_Message),
										languageCode),
								DBNew.getLabelText(
										getString(R.string.Setting_LevelPlay_TrmsndCondition),
										languageCode), 1, DBNew.getLabelText(
										getString(R.string.Common_OK),
										languageCode), "");
					}
				}
			});

			// Preselects from the shared value. A value other than 0 or 1 leaves both radios
			// unchecked.
			if (globalvariables.PAYMENTCONFIG == 0) {
				radio_button_pre_payment.setChecked(true);
				radio_button_post_payment.setChecked(false);
			}
			if (globalvariables.PAYMENTCONFIG == 1) {
				radio_button_pre_payment.setChecked(false);
				radio_button_post_payment.setChecked(true);
			}

			dialog.show();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Opens a no-title, full-screen dialog that renders the terms HTML held in Constant, sized to
	 * the display's width and height, with a close button and back-key cancel.
	 */
	private void actionFaqWebView() {
		int Measuredwidth = 0;
		int Measuredheight = 0;
		Point size = new Point();
		WindowManager w = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

		// Both branches produce the display width and height in pixels, which size the dialog
		// below.
		if (Build.VERSION.SDK_INT > 8) {
			Measuredwidth = w.getDefaultDisplay().getWidth();
			Measuredheight = w.getDefaultDisplay().getHeight();
		} else {
			w.getDefaultDisplay().getSize(size);
			Measuredwidth = size.x;
			Measuredheight = size.y;
		}
		final Dialog ratesdialog = new Dialog(getActivity());
		ratesdialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ratesdialog.setContentView(R.layout.html_layout);
		String htmldata = Constant.TEARMS_AND_CONDITION_HTML;
		Log.e("url_efficiency", "= " + htmldata);
		HtmlTextView webviewhtml = (HtmlTextView) ratesdialog
				.findViewById(R.id.text_view_html);
		webviewhtml.setHtmlFromString(htmldata,
				new HtmlTextView.LocalImageGetter());

		// full-screen dialog sized to the display
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
		// Starts from the window's current attributes, so only the width and height change.
		lp.copyFrom(ratesdialog.getWindow().getAttributes());
		lp.width = Measuredwidth;
		lp.height = Measuredheight;

		ratesdialog.getWindow().setAttributes(lp);
		ratesdialog.getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		TextView closebutton = (TextView) ratesdialog
				.findViewById(R.id.closebutton);
		closebutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ratesdialog.dismiss();
			}
		});
		ratesdialog.setCancelable(true);
		ratesdialog.show();

	}


	/**
	 * Static result of the last load, shared across instances. Each load clears it and then
	 * replaces it with the service result.
	 */
	public static ArrayList<SettingDataSet> settingDataSetArrayList=new ArrayList<SettingDataSet>();
	/**
	 * Car being bound to a row. Each getView call overwrites it.
	 */
	Setting_Customer_Carlist_Dataset EVehicledata;
	/**
	 * Quiet-hours range copied from the edit fields inside the full save, just before the request.
	 */
	String HoursFrom="";
	String HoursTo="";

	/**
	 * Fetches the account's settings in the background and fills every summary row on the UI
	 * thread. doInBackground always returns 1, so success is judged only by the size of the list.
	 */
	private class LoadSettingDataAsyncTask extends AsyncTask<Void,Void,Integer> {
		private ProgressDialog progressdialog;
		protected Context applicationContext;

		@Override
		protected void onPreExecute() {
			try {
			progressdialog = ProgressDialog.show(applicationContext, null, DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		protected Integer doInBackground(Void... arg0) {

			try {
				// Clearing first means that if the service call throws, the list stays empty and
				// onPostExecute shows the no-information alert.
				if (!settingDataSetArrayList.isEmpty()) {
					settingDataSetArrayList.clear();
				}
				// Sends the account number chosen at view creation, plus the customer id, login
				// token, session code and saved language code read from preferences.
				settingDataSetArrayList = WebServicesPost.loadsettinginfo(accountnumber, sharedpref.loadPreferences(Constant.CUSTID),sharedpref.loadPreferences("logintoken"), sharedpref.loadPreferences("sessioncode"), sharedpref.loadPreferences(Constant.LANGUAGE_CODE));

			} catch (Exception e) {
				e.printStackTrace();
			}

			return 1;
		}

		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			// Runs before the try, and even when the load failed, so the channel flags are set
			// before the notification entries are read below.
			SetHideShow();
			try {

				// If onPreExecute could not show the dialog, this throws and the catch skips all
				// of the rendering below.
				progressdialog.cancel();
				if (settingDataSetArrayList.size() > 0) {
					// Each entry writes the same labels and fields, so with several entries the
					// last one is what remains.
					for (int i = 0; i < settingDataSetArrayList.size(); i++) {



							tv_powerplandetail.setText(settingDataSetArrayList
									.get(i).getPowerPlan());
							tv_waterplandetail
									.setText(settingDataSetArrayList.get(i)
											.getWaterPlanName());
							tv_gasplandetail
									.setText(settingDataSetArrayList.get(i)
											.getGasPlanName());
							tv_electric_vehicle_detail
									.setText(settingDataSetArrayList.get(i)
											.getElectricVehiclePlan());
							// Takes the entry's car list by reference, replacing the static list
							// that the adapter and setUIArguments use.
							ArrayEV = settingDataSetArrayList.get(i).getCustomerCarDetailsList();
							System.out.println("ARAAY EV SIZE : :" + ArrayEV.size());
							// Paperless is on only for True, ignoring case. setChecked also fires
							// the switch listener, which sets the same label.
							if (settingDataSetArrayList.get(i).getPaperless()
									.toString().equalsIgnoreCase("True")) {
								sw_papaerlessbill.setChecked(true);
								tv_paparlessbill_value
										.setText(DBNew
												.getLabelText(
														getString(R.string.Setting_Budget_Bill_Button_On),
														languageCode));

							} else {
								sw_papaerlessbill.setChecked(false);
								tv_paparlessbill_value
										.setText(DBNew
												.getLabelText(
														getString(R.string.SmartHome_Thermostate_System_Details_Off),
														languageCode));
							}


							//Quiet Hours Views
							if (settingDataSetArrayList.get(i).getIsQuietHours()
									.toString().equalsIgnoreCase("true")) {
								sw_quiethours.setChecked(true);
								tv_hours_value
										.setText(DBNew
												.getLabelText(
														getString(R.string.Setting_Budget_Bill_Button_On),
														languageCode));

								// Stored hours are shown only when quiet hours are on. Otherwise
								// the fields get 10:00 PM and 8:00 AM, and a later save sends
								// those with the switch off.
								rel_quiethoursset.setVisibility(View.VISIBLE);
								et_hoursfrom.setText(settingDataSetArrayList
										.get(i).getHoursFrom());
								et_hoursto.setText(settingDataSetArrayList
										.get(i).getHoursTo());

							} else {
								sw_quiethours.setChecked(false);
								tv_hours_value
										.setText(DBNew
												.getLabelText(
														getString(R.string.SmartHome_Thermostate_System_Details_Off),
														languageCode));

								rel_quiethoursset.setVisibility(View.GONE);
								et_hoursfrom.setText("10:00 PM");
								et_hoursto.setText("8:00 AM");
							}

							// To Show EV Details in listview
							LinearLayout.LayoutParams layoutparams_ev = (LinearLayout.LayoutParams) ll_ev_detail.getLayoutParams();
							// Same height rule as setUIArguments: one row per car plus one. With
							// no cars, this leaves room for one row.
							int lisH =(ArrayEV.size()+1) * Constant.getPixels(1, getResources().getDimension(R.dimen.setting_ev_list_height));
							layoutparams_ev.height = lisH;
							ll_ev_detail.setLayoutParams(layoutparams_ev);

							EVAdapter = new EvehicleAdapter(getActivity(), ArrayEV);
							lv_cardetails.setAdapter(EVAdapter);
							lv_cardetails.invalidate();
							// Setting Usage Type

							if (settingDataSetArrayList.get(0).getUsageConfig()
									.equalsIgnoreCase("0")) {
								// Usage and payment configuration come from the first entry
								// whatever i is. A string 0 means plain usage; anything else means
								// net usage.
								globalvariables.USAGESCONFIG = 0;

								tv_usagedetail.setText(DBNew.getLabelText(getString(R.string.Usage_USAGE),languageCode));
							} else {
								globalvariables.USAGESCONFIG = 1;
								tv_usagedetail.setText(DBNew.getLabelText(getString(R.string.Usage_NetUsage),languageCode));
							}

							// Setting Billing Plan Type

							if (settingDataSetArrayList.get(0).getPaymentConfig()
									.equalsIgnoreCase("0")) {

								// Payment 0 is prepaid and hides budget limits; any other value is
								// monthly and shows them. Both set the billing row to the billing
								// label.
								globalvariables.PAYMENTCONFIG = 0;

								tv_paymentdetail.setText(DBNew.getLabelText(getString(R.string.Notification_PrePay),languageCode));
								tv_billing.setText(DBNew.getLabelText(getString(R.string.DashBoard_Billing),languageCode));
								ll_budegtlimitlayout.setVisibility(View.GONE);
								ll_paperlessbill.setVisibility(View.GONE);

							} else {
								globalvariables.PAYMENTCONFIG = 1;
									tv_paymentdetail.setText(DBNew.getLabelText(getString(R.string.Setting_MonthlyPayment),languageCode));
								tv_billing.setText(DBNew.getLabelText(getString(R.string.DashBoard_Billing),languageCode));
								ll_budegtlimitlayout.setVisibility(View.VISIBLE);
								ll_paperlessbill.setVisibility(View.GONE);
							}
							// Setting language types
							if (SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE).equalsIgnoreCase("EN")) {
									tv_languauedetail.setText("English");
							} else {
									tv_languauedetail.setText("Español");
							}
							// Show Selected Units
							try {

								String selectedunits = "";

								// An empty flag keeps the earlier value of water_hcf. A non-empty
								// one is parsed, and only true, ignoring case, gives true.
								if (!settingDataSetArrayList.get(i).getIsShowHCF().equalsIgnoreCase("")) {
									water_hcf = Boolean.parseBoolean(settingDataSetArrayList.get(i).getIsShowHCF());
								}
								if (water_hcf) {
									selectedunits = "HCF";
								}
								if (!settingDataSetArrayList.get(i).getIsShowGallon().equalsIgnoreCase("")) {
									water_gallon = Boolean.parseBoolean(settingDataSetArrayList.get(i).getIsShowGallon());
								}
								if (water_gallon) {
									if (!selectedunits.equalsIgnoreCase("")) {
										selectedunits = selectedunits + ", " + DBNew.getLabelText(getString(R.string.Setting_Msg_View_Gallon), languageCode);
									} else {
										selectedunits =DBNew.getLabelText(getString(R.string.Setting_Msg_View_Gallon), languageCode);
									}
								}
								tv_selectedunitdetail.setText(selectedunits);
							} catch(Exception e){
								e.printStackTrace();}

							// ----------Notification Setting--------//
							notification = settingDataSetArrayList.get(i).getNotification_type_list();
								// From here on set_notification_type and notification refer to the
								// one list held by this entry, so results from the host edit the
								// same objects that these scans read.
								set_notification_type = settingDataSetArrayList.get(i).getNotification_type_list();
							try {

								String outagestype = "";

								// Scans every entry for the four outage types. Summary labels are
								// joined in the order the matching entries appear in the list.
								for (int j = 0; j < notification.size(); j++) {
									if (text) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("OutageText")) {
											// parseBoolean gives true only for true, ignoring
											// case; anything else, including null, gives false.
											outage_text = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (outage_text) {
												outagestype = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
											}
											// Addresses are copied even when the channel is off,
											// so a stored number survives into the next save. Push
											// entries carry no address.
											outage_smsText = notification.get(j).getEmailORPhone().toString();
										}
									}
									if (email) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("OutageEmail")) {
											outage_email = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (outage_email) {
												if (!outagestype.equalsIgnoreCase("")) {
													outagestype = outagestype + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												} else {
													outagestype = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												}
											}
											outage_emailText = notification.get(j).getEmailORPhone().toString();
										}
									}

									if (pushnotification) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("OutagePushNotification")) {
											outage_push = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (outage_push) {
												if (!outagestype.equalsIgnoreCase("")) {
													outagestype = outagestype + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												} else {
													outagestype = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												}
											}
										}
									}
									if (ivr) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("OutageIVR")) {
											outage_ivr = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (outage_ivr) {
												if (!outagestype.equalsIgnoreCase("")) {
													outagestype = outagestype + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												} else {
													outagestype = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												}
											}
											outage_ivrText = notification.get(j).getEmailORPhone().toString();
										}
									}
								}
								tv_outagedetail.setText(outagestype);
							} catch (Exception e) {
								e.printStackTrace();
							}


							//	ConnectMe Notifications
							try{
								String connectme = "";

								// Same scan for the ConnectMe types, filling the ConnectMe flags,
								// addresses and summary row.
								for (int j = 0; j < notification.size(); j++) {
									if (text) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("ConnectMeText")) {
											connectme_text = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (connectme_text) {
												connectme = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
											}
											connectme_smsText = notification.get(j).getEmailORPhone().toString();
										}
									}
									if (email) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("ConnectMeEmail")) {
											connectme_email = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (connectme_email) {
												if (!connectme.equalsIgnoreCase("")) {
													connectme = connectme + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												} else {
													connectme = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												}
											}
											connectme_emailText = notification.get(j).getEmailORPhone().toString();
										}
									}
									if (pushnotification) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("ConnectMePushNotification")) {
											connectme_push = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (connectme_push) {
												if (!connectme.equalsIgnoreCase("")) {
													connectme = connectme + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												} else {
													connectme = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												}
											}
										}
									}
									if (ivr) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("ConnectMeIVR")) {
											connectme_ivr = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (connectme_ivr) {
												if (!connectme.equalsIgnoreCase("")) {
													connectme = connectme + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR),languageCode);
												} else {
													connectme = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR),languageCode);
												}
											}
											connectme_ivrText = notification.get(j).getEmailORPhone().toString();
										}
									}
								}

								tv_connectmedetail.setText(connectme);

							} catch (Exception e){
								e.printStackTrace();
							}


							try {
								// Unlike the other modules, usage falls back to the first entry's
								// home phone, or its email for the email channel, when the entry's
								// address is blank. It also looks its labels up by literal keys
								// instead of string resources.
								String usage = "";
								for (int j = 0; j < notification.size(); j++) {
									if (text) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("UsageAlertText")) {
											usage_text = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (usage_text ) {
												usage = DBNew.getLabelText("ML_MyAccount_chkbx_Text", languageCode);
											}
											if (! notification.get(j).getEmailORPhone().toString().trim().equalsIgnoreCase("")) {

												usage_smsText = notification.get(j).getEmailORPhone().toString();
											} else {
												usage_smsText = settingDataSetArrayList.get(0).getHomePhone();
											}
										}
									}

									if (email) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("UsageAlertEmail")) {
											usage_email = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (usage_email) {
												if (!usage.equalsIgnoreCase("")) {
													usage = usage + ", " + DBNew.getLabelText("ML_MyAccount_chkbx_Email", languageCode);
												} else {
													usage = DBNew.getLabelText("ML_MyAccount_chkbx_Email", languageCode);
												}
											}
											if (! notification.get(j).getEmailORPhone().toString().trim().equalsIgnoreCase("")) {
												usage_emailText = notification.get(j).getEmailORPhone().toString();
											} else {
												usage_emailText = settingDataSetArrayList.get(0).getEmailID();
											}
										}
									}

									if (pushnotification) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("UsageAlertPushNotification")) {
											usage_push = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (usage_push) {
												if (!usage.equalsIgnoreCase("")) {
													usage = usage + ", " + DBNew.getLabelText("ML_MyAccount_chkbx_Push_Notification", languageCode);
												} else {
													usage = DBNew.getLabelText("ML_MyAccount_chkbx_Push_Notification", languageCode);
												}
											}

										}
									}
									if (ivr) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("UsageAlertIVR")) {
											usage_ivr = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (usage_ivr) {
												if (!usage.equalsIgnoreCase("")) {
													usage = usage + ", " + DBNew.getLabelText("ML_MyAccount_chkbx_IVR", languageCode);
												} else {
													usage = DBNew.getLabelText("ML_MyAccount_chkbx_IVR", languageCode);
												}
											}
											if (! notification.get(j).getEmailORPhone().toString().trim().equalsIgnoreCase("")) {
												usage_ivrText = notification.get(j).getEmailORPhone().toString();
											} else {
												usage_ivrText = settingDataSetArrayList.get(0).getHomePhone();
											}
										}
									}
								}

								tv_usagenotification_detail.setText(usage);
							} catch (Exception e){
								e.printStackTrace();
							}


							try{
								String service = "";
								// Same scan for the service types, filling the service flags,
								// addresses and summary row.
								for (int j = 0; j < notification.size(); j++) {
									if (text) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("ServiceText")) {
											service_text = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (service_text) {
												service = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
											}
											service_smsText = notification.get(j).getEmailORPhone().toString();
										}
									}
									if (email) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("ServiceEmail")) {
											service_email = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (service_email) {
												if (!service.equalsIgnoreCase("")) {
													service = service + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												} else {
													service = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												}
											}
											service_emailText = notification.get(j).getEmailORPhone().toString();
										}
									}

									if (pushnotification) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("ServicePushNotification")) {
											service_push = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (service_push) {
												if (!service.equalsIgnoreCase("")) {
													service = service + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												} else {
													service = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												}
											}
										}

									}
									if (ivr) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("ServiceIVR")) {
											service_ivr = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (service_ivr) {
												if (!service.equalsIgnoreCase("")) {
													service = service + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												} else {
													service = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												}
											}
											service_ivrText = notification.get(j).getEmailORPhone().toString();
										}
									}

								}
								tv_serviceedetail.setText(service);

							}
							catch (Exception e){
								e.printStackTrace();
							}

							try {
								String billing = "";
								// Same scan for the billing types. These flags are what the
								// billing row passes to the host.
								for (int j = 0; j < notification.size(); j++) {
									if (text) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("BillingText")) {
											billing_text = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (billing_text) {
												billing = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
											}
											billing_smsText = notification.get(j).getEmailORPhone().toString();
										}
									}
									if (email) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("BillingEmail")) {
											billing_email = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (billing_email) {
												if (!billing.equalsIgnoreCase("")) {
													billing = billing + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												} else {
													billing = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												}
											}
											billing_emailText = notification.get(j).getEmailORPhone().toString();
										}
									}
									if (pushnotification) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("BillingPushNotification")) {
											billing_push = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (billing_push) {
												if (!billing.equalsIgnoreCase("")) {
													billing = billing + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												} else {
													billing = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												}
											}
										}
									}
									if (ivr) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("BillingIVR")) {
											billing_ivr = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (billing_ivr) {
												if (!billing.equalsIgnoreCase("")) {
													billing = billing + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												} else {
													billing = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												}
											}
											billing_ivrText = notification.get(j).getEmailORPhone().toString();
										}
									}

								}
								tv_billingdetail.setText(billing);
							}
							catch (Exception e){
								e.printStackTrace();
							}


							try{
								String budgetlimit = "";
								// Same scan for the budget alert channels. The percentage
								// thresholds are read separately afterwards.
								for (int j = 0; j < notification.size(); j++) {
									if (text) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("BudgetText")) {
											budget_text = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (budget_text) {
												budgetlimit = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
											}
											budget_smsText = notification.get(j).getEmailORPhone().toString();
										}
									}
									if (email) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("BudgetEmail")) {
											budget_email = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (budget_email) {
												if (!budgetlimit.equalsIgnoreCase("")) {
													budgetlimit = budgetlimit + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												} else {
													budgetlimit = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												}
											}
											budget_emailText = notification.get(j).getEmailORPhone().toString();
										}
									}
									if (pushnotification) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("BudgetPushNotification")) {
											budget_push = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (budget_push) {
												if (!budgetlimit.equalsIgnoreCase("")) {
													budgetlimit = budgetlimit + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												} else {
													budgetlimit = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												}
											}
										}
									}
									if (ivr) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("BudgetIVR")) {
											budget_ivr = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (budget_ivr) {
												if (!budgetlimit.equalsIgnoreCase("")) {
													budgetlimit = budgetlimit + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												} else {
													budgetlimit = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												}
											}
											budget_ivrText = notification.get(j).getEmailORPhone().toString();
										}
									}
								}
								tv_budgetnotificationdetail.setText(budgetlimit);
							} catch (Exception e){
								e.printStackTrace();
							}


							try{
								String leaknotification = "";
								// Same scan for the leak alert types, the last module read before
								// the budget thresholds.
								for (int j = 0; j < notification.size(); j++) {
									if (text) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("LeakAlertText")) {
											leak_text = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (leak_text) {
												leaknotification = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Text), languageCode);
											}
											leak_smsText = notification.get(j).getEmailORPhone().toString();
										}
									}

									if (email) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("LeakAlertEmail")) {
											leak_email = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (leak_email) {
												if (!leaknotification.equalsIgnoreCase("")) {
													leaknotification = leaknotification + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												} else {
													leaknotification = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Email), languageCode);
												}
											}
											leak_emailText = notification.get(j).getEmailORPhone().toString();
										}
									}

									if (pushnotification) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("LeakAlertPushNotification")) {
											leak_push = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (leak_push) {
												if (!leaknotification.equalsIgnoreCase("")) {
													leaknotification = leaknotification + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												} else {
													leaknotification = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_Push_Notification), languageCode);
												}
											}
										}
									}

									if (ivr) {
										if (notification.get(j).getAccountNotificationType().equalsIgnoreCase("LeakAlertIVR")) {
											leak_ivr = Boolean.parseBoolean(notification.get(j).getIsNotify());
											if (leak_ivr) {
												if (!leaknotification.equalsIgnoreCase("")) {
													leaknotification = leaknotification + ", " + DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												} else {
													leaknotification = DBNew.getLabelText(getString(R.string.MyAccount_Chk_Box_IVR), languageCode);
												}
											}
											leak_ivrText = notification.get(j).getEmailORPhone().toString();
										}
									}


								}
								tv_leaknotificationdetail.setText(leaknotification);

							} catch (Exception e)
							{
								e.printStackTrace();
							}


							try {
								String limitbudget = "";
								// Each threshold follows the unit rule: an empty value keeps the
								// field as it was, and only true, ignoring case, turns it on.
								if (!settingDataSetArrayList.get(i).getBudgetFiftyNotify().equalsIgnoreCase("")) {
									budget_fifty = Boolean.parseBoolean(settingDataSetArrayList.get(i).getBudgetFiftyNotify());
								}
								if (budget_fifty) {
									limitbudget = "50%";
								}

								if (!settingDataSetArrayList.get(i).getBudgetSeventyFiveNotify().equalsIgnoreCase("")) {
									budget_seventyfive = Boolean.parseBoolean(settingDataSetArrayList.get(i).getBudgetSeventyFiveNotify());
								}
								if (budget_seventyfive) {
									if (!limitbudget.equalsIgnoreCase("")) {
										limitbudget = limitbudget + ", " + "75%";
									} else {
										limitbudget = "75%";
									}

								}

								if (!settingDataSetArrayList.get(i).getBudgetNinetyNotify().equalsIgnoreCase("")) {
									budget_ninety = Boolean.parseBoolean(settingDataSetArrayList.get(i).getBudgetNinetyNotify());
								}
								if (budget_ninety) {
									if (!limitbudget.equalsIgnoreCase("")) {
										limitbudget = limitbudget + ", " + "90%";
									} else {
										limitbudget = "90%";
									}
								}

								// A non-empty custom value replaces others, and 0 and 0.0 are left
								// out of the summary. For example, 25 with 50 and 90 on gives 50%,
								// 90%, 25%.
								if (!settingDataSetArrayList.get(i).getBudgetOtherNotify().equalsIgnoreCase("")) {
									others = String.valueOf(settingDataSetArrayList.get(i).getBudgetOtherNotify());
								}
								// A zero "other" limit is not shown
								if (!others.equalsIgnoreCase("")) {
									if (!others.equals("0.0") && !others.equals("0")) {
										if (!limitbudget.equalsIgnoreCase("")) {
											limitbudget = limitbudget + ", " + others + "%";
										} else {
											limitbudget = others + "%";
										}

									}

								}


								tv_budgetlimitdetail.setText(limitbudget);
							}  catch (Exception e)
							{
								e.printStackTrace();
							}




					}
				} else {

					// Shown when the list is empty, which includes the case where the service call
					// threw.
					globalvariables.showAlert(
							getActivity(),
							DBNew.getLabelText(
									getString(R.string.Common_Message),
									languageCode),
							DBNew.getLabelText(
									getString(R.string.MyAccount_ErrMsg_No_Information),
									languageCode), 1, DBNew.getLabelText(
									getString(R.string.Common_OK),
									languageCode), "");

				}

			} catch (Exception e) {
					e.printStackTrace();
			}
		}
	}

	/**
	 * Sends only the shared payment configuration for the account, with the login token, and then
	 * shows the server's message or a generic failure.
	 */
	private class sendsettingpaymentconfigtask extends AsyncTask<Void,Void,String> {
		private ProgressDialog progressdialog;
		protected Context applicationContext;
		String result;
		String xml="";

		@Override
		protected void onPreExecute() {
			try {
			
				progressdialog = ProgressDialog.show(applicationContext, null, DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		protected String doInBackground(Void... arg0) {

			try {

				sharedpref.loadPreferences(Constant.CUSTID);
				// PAYMENTCONFIG is read when the task runs, so the value the dialog set just
				// before execute is the one sent.
				result = WebServicesPost.sendsettingpaymentconfiginfo(accountnumber, globalvariables.PAYMENTCONFIG,sharedpref.loadPreferences("logintoken"));

			} catch (Exception e) {
				e.printStackTrace();
			}

			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				progressdialog.cancel();
				// The reply is a JSON array whose first object carries Status and Message, and
				// Status 1 means saved. A null result makes the constructor throw, and only the
				// progress dialog closes.
				JSONArray jarr=new JSONArray(result);
				String status = jarr.optJSONObject(0).optString("Status");
				String message = jarr.optJSONObject(0).optString("Message");

				if(status.equalsIgnoreCase("1"))
				{
					final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message),languageCode));
					builder.setMessage(message);

					if (globalvariables.PAYMENTCONFIG==1) {
						ll_paperlessbill.setVisibility(View.GONE);
					} else {
						ll_paperlessbill.setVisibility(View.GONE);
					}

					builder.setPositiveButton(DBNew.getLabelText(getString(R.string.Common_OK),languageCode), new DialogInterface.OnClickListener() {

						public void onClick(DialogInterface dialog, int whichButton) {
							dialog.dismiss();

						} /// End of onClick of Positive Button
					});

					builder.show();
				}
				else {
					// Any other status shows the generic not-saved message, not the server's text.
					globalvariables.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message),languageCode), DBNew.getLabelText(getString(R.string.Setting_Msg_Setting_Not_Saved),languageCode), 1, DBNew.getLabelText(getString(R.string.Common_OK),languageCode), "");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Full save. It builds the notification XML on the UI thread and posts it with every other
	 * setting. On success it stores the unit and view preferences, and after a language change it
	 * restarts at the login screen.
	 */
	private class SendSettingDataAsynkTask extends AsyncTask<Void, Void,String> {

		protected Context applicationContext;
		private ProgressDialog progressdialog;
		String result;
		String xml="";
		@Override
		protected void onPreExecute() {
			try {
			
				progressdialog = ProgressDialog.show(applicationContext, null, DBNew.getLabelText(getString(R.string.Common_Please_Wait),languageCode));
				// Serialized in onPreExecute on the UI thread, after every setUIArguments edit
				// already applied there, so the XML reflects the latest choices.
				xml=ConvertStringToXml();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		protected String doInBackground(Void... arg) {
			try {
				String customnumber=sharedpref.loadPreferences(Constant.CUSTID);
				// The hours are sent as the text shown in the fields, in the hh:mm aa form the
				// picker writes or whatever the server supplied.
				HoursFrom=et_hoursfrom.getText().toString();
				HoursTo=et_hoursto.getText().toString();
				Log.v("accountnumber",accountnumber);
				Log.v("PAYMENTCONFIG",Integer.toString(globalvariables.PAYMENTCONFIG));
				Log.v("sw_papaerlessbill", Boolean.toString(sw_papaerlessbill.isChecked()));
				Log.v("languageCode", languageCode);
				Log.v("others", others);

				// An empty custom limit is sent as 0.0. The field keeps 0.0 afterwards, and the
				// budget-limit row then passes 0.0 to the host.
				if (others.equalsIgnoreCase(""))
				{
				    others="0.0";
				}
				Log.v("others", others);

				// Booleans are sent as true or false strings through concatenation. Paperless and
				// quiet hours come from the switch states at send time, not from the loaded
				// values.
				result = WebServicesPost.sendsettinginfo(customnumber,accountnumber, globalvariables.PAYMENTCONFIG,sw_papaerlessbill.isChecked()+"",budget_fifty+"",budget_seventyfive+"",budget_ninety+"",languageCode,others ,HoursFrom,HoursTo,sw_quiethours.isChecked()+"",sharedpref.loadPreferences("logintoken"), sharedpref.loadPreferences("sessioncode"),water_hcf+"",water_gallon+"",xml);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				progressdialog.cancel();
				JSONArray jarr=new JSONArray(result);
				String status=jarr.optJSONObject(0).optString("Status");
				String msg=jarr.optJSONObject(0).optString("Message");

				// On success, four shared Constant fields are cleared to null and the unit flags
				// are saved. The view type, and any new language, are saved only when OK is
				// tapped.
				if(status.equalsIgnoreCase("1")){
					Constant.MANDATORY=null;
					Constant.OPTIONAL=null;
					Constant.PLEASE_WAIT=null;
					Constant.MESSAGE=null;
					sharedpref.savePreferences("showgallon",water_gallon);
					sharedpref.savePreferences("showhcf", water_hcf);
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					builder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message),languageCode));
					builder.setMessage(msg);

					builder.setPositiveButton(DBNew.getLabelText(getString(R.string.Common_OK),languageCode), new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int which) {
							dialog.dismiss();
							System.out.println("//////////////////////SAVING PREF:"+Viewtype);
							sharedpref.savePreferences(Constant.LANDSCAPE_GRAPH_KEY, Viewtype);
							// Applies only after a confirmed language change: the new code is
							// saved, the activity finishes, and the login screen starts with
							// FLAG_ACTIVITY_CLEAR_TOP.
							if(moduletype == 4){
								sharedpref.savePreferences(Constant.LANGUAGE_CODE, languageCode);
								getActivity().finish();
								Intent intent=new Intent(getActivity(),Login_Screen.class);
								intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								startActivity(intent);
							}
						}
					});
					builder.show();



				}
				else{

					// Any other status shows the generic not-saved message. The new language, if
					// any, stays unsaved.
					globalvariables.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message),languageCode), DBNew.getLabelText(getString(R.string.Setting_Msg_Setting_Not_Saved),languageCode), 1, DBNew.getLabelText(getString(R.string.Common_OK),languageCode), "");
				}

			} catch (Exception e) {
				e.printStackTrace();
			}//End of Catch block

		}
	}




	/**
	 * Read-only car list. Each row shows a car name, its checkbox is disabled and hidden, and
	 * tapping a row does nothing.
	 */
	public class EvehicleAdapter extends BaseAdapter {

		private Context context;
		public static final String LOG_TAG = "BI::CA";
		/**
		 * Replaced by the list passed to the constructor, so the adapter shows that list object
		 * itself and not a copy.
		 */
		private ArrayList<Setting_Customer_Carlist_Dataset> deviceList=new ArrayList<Setting_Customer_Carlist_Dataset>();
		int arrayposition=0;

		public EvehicleAdapter(Context context,ArrayList<Setting_Customer_Carlist_Dataset> billdataList) {
			this.context = context;
			this.deviceList = billdataList;
		}

		@Override
		public int getCount() {
			// A null or empty list reports zero rows.
			if(deviceList!=null && deviceList.size()>0)
				return deviceList.size();
			else
				return 0;
		}

		@Override
		public Setting_Customer_Carlist_Dataset getItem(int i) {
			// An index outside the list throws IndexOutOfBoundsException from ArrayList.get.
			return deviceList.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(final int i, View view, final ViewGroup viewGroup) {

			// Forces the soft keyboard hidden each time a row is bound.
			getActivity().getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			final ViewHolder holder;

			// Holder reuse: a recycled row already carries its ViewHolder as its tag, so inflation
			// and lookups happen once per row view.
			if (view == null) {

				LayoutInflater vi = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = vi.inflate(R.layout.myaccount_electricvehicallistview,null);

				holder = new ViewHolder();

				holder.vehicletextview1= (TextView) view.findViewById(R.id.vehicletextview1);
				holder.vehiclecheckbox = (CheckBox) view.findViewById(R.id.vehiclecheckbox);
				holder.vehiclecheckbox.setEnabled(false);
				view.setTag(holder);
				view.setTag(R.id.vehiclecheckbox, holder.vehiclecheckbox);
				holder.vehiclecheckbox.setVisibility(View.GONE);
			} else {

				holder = (ViewHolder) view.getTag();

			}

			try{

				EVehicledata = getItem(i);

				// Tags the checkbox with the row position, so anything reading the checkbox can
				// tell which car it belongs to.
				holder.vehiclecheckbox.setTag(i);

				if (EVehicledata != null) {
					holder.vehicletextview1.setText(""+EVehicledata.getCustomerCarName());
					holder.vehiclecheckbox.setChecked(true);

				}

			}catch(Exception e){
				e.printStackTrace();
			}

			view.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

				}
			});

			return view;
		}

		public class ViewHolder {

			public CheckBox vehiclecheckbox;
			public TextView vehicletextview1;

		}

	}

	ArrayList<Setting_notification_types_dataset> notification = new ArrayList<Setting_notification_types_dataset>();


    /**
     * Interface
     */
    public interface Setting_fragment_Listener {
        /**
         * Fired by the landscape graph row. A chosen view comes back through setUIArguments under
         * viewtype.
         */
        void onSetting_Landscapegraph_selected();
        /**
         * Receives 0 from the car row. The returned car list comes back as CARLIST with MODULETYPE
         * 3.
         */
        void onSetting_carview_selected(int carId);
        /**
         * Receives the language code in use. The choice comes back as LANGUAGECODE and
         * LANGUAGE_NAME with MODULETYPE 4.
         */
        void onSetting_language_selected(String language);
        /**
         * Called with BudgetLimit, then the 50, 75 and 90 percent flags and the custom percentage
         * text, in that order.
         */
        void onSetting_budgetlimit_selected(String paymentAlert, boolean byDate, boolean byPer, boolean byAmt, String strAmt);
        /**
         * Called with the module's localized label, then its text, email, push and IVR flags, then
         * its text, email and IVR addresses. Results come back under MODULENAME with TEXT, EMAIL,
         * PUSH, IVR, TextNumber, EmailText and IVRText.
         */
        void onSetting_notification_selected(String notificationType, boolean byEmail, boolean byText, boolean byIvr, boolean byPush, String quietFrom, String quietTo, String notificationValue);
        void onSetting_paymentconfig_selected(int paymentId);
        /**
         * Receives the shared usage configuration value. The result comes back as USAGESVALUE with
         * MODULETYPE 1.
         */
        void onSetting_usageconfig_selected(int usageId);
        /**
         * Receives the current HCF and gallon flags. The result comes back under the HCF and
         * GALLON keys.
         */
        void onSetting_WaterUnit_selected(boolean hcfShown, boolean gallonShown);

    }

    /**
     * A static nested class, so it reaches the settings screen only through the static fields: the
     * root view, the two hour fields, the target id, the label helper and the language code.
     */
    public static class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Opens on the current time in 12-hour mode, not on the time already in the field.
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            return new TimePickerDialog(getActivity(), this, hour, minute, false);
        }

        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            String amPm = "";
            // Converts to 12-hour values. 13 to 23 drop 12 and get PM, 12 stays 12 with PM, 1 to
            // 11 get AM, and 0 keeps hour 0 with AM.
            if (hourOfDay > 12) {
                hourOfDay -= 12;
                amPm = "PM";
            } else if (hourOfDay == 0) {
                amPm = "AM";
            } else if (hourOfDay == 12) {
                amPm = "PM";
            } else {
                amPm = "AM";
            }
            String hour;
            // Pads the hour and minute to two digits each. For example, 14:05 becomes 2 and PM
            // above, and then 02:05 PM here.
            if (minute < 10 && hourOfDay < 10) {
                hour = "0" + hourOfDay + ":0" + minute + " " + amPm;
            } else if (minute < 10) {
                hour = hourOfDay + ":0" + minute + " " + amPm;
            } else if (hourOfDay < 10) {
                hour = "0" + hourOfDay + ":" + minute + " " + amPm;
            } else {
                hour = hourOfDay + ":" + minute + " " + amPm;
            }

            // Parsing and reformatting with hh:mm aa in English puts the picked time and both
            // field values into the same text form, so the equality checks below compare like with
            // like.
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm aa", Locale.ENGLISH);
            try {
                Date dt = sdf.parse(hour);
                String dt1 = sdf.format(dt);
                String fromdate = null, todate = null;
                // Normalizes whichever ends are filled. An end left empty stays null and is only
                // compared in branches where its field is non-empty.
                if (!(et_hoursfrom.getText().toString().equalsIgnoreCase("")) &&
                        !(et_hoursto.getText().toString().equalsIgnoreCase(""))) {
                    fromdate = sdf.format(sdf.parse(et_hoursfrom.getText().toString()));
                    todate = sdf.format(sdf.parse(et_hoursto.getText().toString()));
                } else if ((!et_hoursfrom.getText().toString().equalsIgnoreCase("")) &&
                        (et_hoursto.getText().toString().equalsIgnoreCase("")
                        )) {
                    fromdate = sdf.format(sdf.parse(et_hoursfrom.getText().toString()));
                } else if ((et_hoursfrom.getText().toString().equalsIgnoreCase("")) &&
                        (!et_hoursto.getText().toString().equalsIgnoreCase(""))) {
                    todate = sdf.format(sdf.parse(et_hoursto.getText().toString()));
                }

                if (!(et_hoursfrom.getText().toString().equalsIgnoreCase(""))
                        && !(et_hoursto.getText().toString().equalsIgnoreCase(""))) {
                    Log.v("from", fromdate);
                    Log.v("To", todate);
                    Log.v("Atime", dt1);

                    // A picked time equal to the opposite end is refused with an alert, and the
                    // field keeps its value. For example, with from at 10:00 PM, picking 22:00 for
                    // the to field gives 10:00 PM and is refused.
                    if (selectedviewid == R.id.et_hoursfrom) {
                        if (todate.equalsIgnoreCase(dt1)) {
                            Constant.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message), languageCode),
                                    DBNew.getLabelText(getString(R.string.Settings_QuietHours), languageCode), 1,
                                    DBNew.getLabelText(getString(R.string.Common_OK), languageCode), DBNew.getLabelText(getString(R.string.Common_Cancel), languageCode));
                        } else {
                            EditText currentedittext = (EditText) fragmentview.findViewById(selectedviewid);
                            currentedittext.setText(dt1);
                        }
                    } else if (selectedviewid == R.id.et_hoursto) {
                        if (fromdate.equalsIgnoreCase(dt1)) {
                            Constant.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message), languageCode),
                                    DBNew.getLabelText(getString(R.string.MyAccount_ErrMsg_QuietHours), languageCode), 1,
                                    DBNew.getLabelText(getString(R.string.Common_OK), languageCode), DBNew.getLabelText(getString(R.string.Common_Cancel), languageCode));
                        } else {
                            EditText currentedittext = (EditText) fragmentview.findViewById(selectedviewid);
                            currentedittext.setText(dt1);
                        }
                    }

                } else if (et_hoursfrom.getText().toString().equalsIgnoreCase("") &&
                        et_hoursto.getText().toString().equalsIgnoreCase("")) {
                    // With both fields empty, the picked time is written to the tapped field
                    // without any check.
                    EditText currentedittext = (EditText) fragmentview.findViewById(selectedviewid);
                    currentedittext.setText(dt1);
                } else if ((et_hoursfrom.getText().toString().equalsIgnoreCase("")) && (!et_hoursto.getText().toString().equalsIgnoreCase(""))) {
                    // With only one end filled, the pick is compared with that end, whichever
                    // field was tapped, and refused when they match.
                    if (todate.equalsIgnoreCase(dt1)) {
                        Constant.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message), languageCode),
                                DBNew.getLabelText(getString(R.string.Settings_QuietHours), languageCode), 1,
                                DBNew.getLabelText(getString(R.string.Common_OK), languageCode), DBNew.getLabelText(getString(R.string.Common_Cancel), languageCode));
                    } else {
                        EditText currentedittext = (EditText) fragmentview.findViewById(selectedviewid);
                        currentedittext.setText(dt1);
                    }
                } else if (!(et_hoursfrom.getText().toString().equalsIgnoreCase("")) && (et_hoursto.getText().toString().equalsIgnoreCase(""))) {
                    if (fromdate.equalsIgnoreCase(dt1)) {
                        Constant.showAlert(getActivity(), DBNew.getLabelText(getString(R.string.Common_Message), languageCode),
                                DBNew.getLabelText(getString(R.string.Settings_QuietHours), languageCode), 1,
                                DBNew.getLabelText(getString(R.string.Common_OK), languageCode), DBNew.getLabelText(getString(R.string.Common_Cancel), languageCode));
                    } else {
                        EditText currentedittext = (EditText) fragmentview.findViewById(selectedviewid);
                        currentedittext.setText(dt1);
                    }
                }
            } catch (final ParseException e) {
                // A field whose text does not parse as hh:mm aa ends up here, and the pick is
                // discarded without a message.
                e.printStackTrace();
            }

        }
    }



}
