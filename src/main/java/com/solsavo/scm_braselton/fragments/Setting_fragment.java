package com.solsavo.scm_braselton.fragments;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.switch_button_helper.SwitchButton;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;

/**
 * Settings screen. Each row forwards its tap to mCallback, and the fragment itself handles clicks
 * on bt_submit and on the activity's tv_editmode.
 */
public class Setting_fragment extends Fragment implements View.OnClickListener {

    public TextView tv_editmode;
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
    String accountnumber = "";
    String Viewtype = "";
    String selectedmetertype = "";
    TextView btn_info;
    TextView btn_info_paperbill;

    /**
     * These are per-category channel flags, grouped as text, email, push and ivr. That is the
     * order in which the notification callback takes them.
     */
    boolean outage_text, outage_email, outage_push, outage_ivr;
    boolean connectme_text, connectme_email, connectme_push, connectme_ivr;
    boolean usage_text, usage_email, usage_push, usage_ivr;
    boolean service_text, service_email, service_push, service_ivr;
    boolean billing_text, billing_email, billing_push, billing_ivr;
    boolean budget_text, budget_email, budget_push, budget_ivr;
    boolean budget_fifty, budget_seventyfive, budget_ninety;
    boolean leak_text, leak_email, leak_push, leak_ivr;
    /**
     * The channel texts start as empty strings, so the callbacks below never pass null for them.
     * Push has no text of its own.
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
     */
    static DBHelper DBNew;
    static View fragmentview;
    static EditText et_hoursfrom, et_hoursto;
    /**
     * Holds the id of the time field that opened the picker. The click handlers set it just before
     * showing the picker, so it always names the field tapped last.
     */
    static int selectedviewid;
    static String languageCode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // This is reassigned on every onCreateView. It is returned even when wiring below throws,
        // so the screen still shows but may have rows without listeners.
        fragmentview = inflater.inflate(R.layout.fragment_setting_new, container, false);
        // A single catch covers all the lookups and listener setup. Once any step throws, every
        // step after it is skipped and the exception is only printed.
        try {

            tv_powerplandetail = (TextView) fragmentview.findViewById(R.id.tv_powerplandetail);
            tv_usagedetail = (TextView) fragmentview.findViewById(R.id.tv_usagedetail);
            tv_paymentdetail = (TextView) fragmentview.findViewById(R.id.tv_paymentdetail);
            tv_electric_vehicle_detail = (TextView) fragmentview.findViewById(R.id.tv_electric_vehicle_detail);
            // This view is looked up in the hosting activity's layout, not the fragment's. It
            // resolves only if the activity's layout contains that id. The same holds for
            // tv_editmode.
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

            // An empty stored value means no graph view was chosen. The row then shows the
            // localized full-view label instead of a blank.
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
           tv_editmode = (TextView) getActivity().findViewById(R.id.tv_editmode);

            // Meter type of the property matching the current account
            if (globalvariables.arrayuserproperty.size() > 0) {
                for (int i = 0; i < globalvariables.arrayuserproperty.size(); i++) {
                    if (globalvariables.arrayuserproperty.get(i).getAccountNumber().equalsIgnoreCase(accountnumber)) {
                        selectedmetertype = globalvariables.arrayuserproperty.get(i).getMeterType();


                    }

                }

            }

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



            ll_landscapegraph_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row is disabled before the callback so a quick second tap cannot open
                    // the next screen twice. It stays disabled until something re-enables it. The
                    // other rows follow the same pattern.
                    ll_landscapegraph_layout.setEnabled(false);
                    mCallback.onSetting_Landscapegraph_selected();
                }
            });

            cv_electric_vehicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cv_electric_vehicle.setEnabled(false);
                    // 0 is passed as the car selection argument for the callback.
                    mCallback.onSetting_carview_selected(0);
                }
            });

            ll_usageconfig.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_usageconfig.setEnabled(false);
                    mCallback.onSetting_usageconfig_selected(globalvariables.USAGESCONFIG);
                }
            });

            ll_payment_config.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Payment options open a dialog right here instead of going through mCallback,
                    // which is why this row is not disabled first.
                    filterDialoguePayment(getActivity());

                }
            });

            ll_outagelayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_outagelayout.setEnabled(false);
                    // The title is resolved through DBNew for the current languageCode, so the
                    // next screen receives a localized heading. After the title come the four
                    // outage flags and the three outage texts.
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

            ll_billinglayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_billinglayout.setEnabled(false);
                    // Billing passes the current text of tv_billing rather than a label lookup, so
                    // whatever heading the row shows becomes the title.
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

            ll_budegtlimitlayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_budegtlimitlayout.setEnabled(false);
                    // The literal key "BudgetLimit" goes with the three threshold flags and the
                    // free-form others value. These flags are separate from the budget channel
                    // flags used by the budget row.
                    mCallback.onSetting_budgetlimit_selected("BudgetLimit", budget_fifty, budget_seventyfive, budget_ninety, others);
                }
            });


            ll_language.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ll_language.setEnabled(false);
                    // The current languageCode is passed so the language screen can mark the
                    // active choice.
                    mCallback.onSetting_language_selected(languageCode);
                }
            });


            et_hoursfrom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectedviewid must be set before show(). Both fields use the same
                    // "timePicker" tag, so only this id tells the picker which field to fill.
                    selectedviewid = R.id.et_hoursfrom;

                    TimePickerFragment newFragment = new TimePickerFragment();
                    newFragment.show(getFragmentManager(), "timePicker");
                }
            });
            et_hoursto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedviewid = R.id.et_hoursto;
                    TimePickerFragment newFragment = new TimePickerFragment();
                    newFragment.show(getFragmentManager(), "timePicker");
                }
            });


            // Switching quiet hours on shows the from/to block. Switching it off hides it with
            // GONE, so it takes no space in the scroll view.
            sw_quiethours.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        tv_hours_value.setText(DBNew.getLabelText(getString(R.string.Setting_Budget_Bill_Button_On),
                                languageCode));
                        rel_quiethoursset.setVisibility(View.VISIBLE);
                        // The scroll is posted instead of run directly. The block has only just
                        // been made visible, and until the next layout pass the scroll range does
                        // not include it, so an immediate fullScroll would stop short.
                        sv_settings.post(new Runnable() {
                            @Override
                            public void run() {
                                sv_settings.fullScroll(ScrollView.FOCUS_DOWN);
                            }
                        });
                    } else {
                        // The off label comes from a thermostat string key. The same key serves
                        // the paperless switch below.
                        tv_hours_value.setText(DBNew.getLabelText(getString(R.string.SmartHome_Thermostate_System_Details_Off),
                                languageCode));
                        rel_quiethoursset.setVisibility(View.GONE);
                    }
                }
            });
            // This only updates the visible label. The switch state itself is not stored here.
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
            // This runs last so it walks the fully inflated tree after every view has been looked
            // up and wired.
            globalvariables.findAlltexts((ViewGroup) fragmentview);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragmentview;
    }



}
