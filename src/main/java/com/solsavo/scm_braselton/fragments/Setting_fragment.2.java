package com.solsavo.scm_braselton.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.Setting_Customer_Carlist_Dataset;
import com.solsavo.scm_braselton.dataset.Setting_notification_types_dataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import java.util.ArrayList;

/**
 * Settings screen. Sub-screens hand back their choices through setUIArguments, which updates the
 * summary labels and the entries in set_notification_type.
 */
public class Setting_fragment extends Fragment implements View.OnClickListener
{
    /**
     * Static and shared by all instances. It supplies the localized label text and the feature
     * flags used throughout.
     */
    static DBHelper DBNew;
    ListView lv_cardetails;
    EvehicleAdapter EVAdapter;
    /**
     * Per-module channel choices, one flag each for text, email, push and IVR, set from the TEXT,
     * EMAIL, PUSH and IVR extras.
     */
    boolean usage_text, usage_email, usage_push, usage_ivr;
    boolean outage_text, outage_email, outage_push, outage_ivr;
    boolean service_text, service_email, service_push, service_ivr;
    boolean connectme_text, connectme_email, connectme_push, connectme_ivr;
    boolean billing_text, billing_email, billing_push, billing_ivr;
    boolean budget_text, budget_email, budget_push, budget_ivr;
    boolean leak_text, leak_email, leak_push, leak_ivr;
    boolean water_hcf, water_gallon;
    /**
     * Holds the last non-null viewtype received.
     */
    String Viewtype = "";
    /**
     * Budget alert thresholds at 50, 75 and 90 percent; a custom percentage arrives separately as
     * text in others.
     */
    boolean budget_fifty, budget_seventyfive, budget_ninety ;
    LinearLayout ll_ev_detail, ll_budegtlimitlayout, ll_paperlessbill;
    /**
     * Static car list, shared across instances and outliving any one of them.
     */
    public static ArrayList<Setting_Customer_Carlist_Dataset> ArrayEV = new ArrayList<>();
    GlobalAccess globalvariables;
    TextView tv_usagedetail, tv_outagedetail, tv_paymentdetail, tv_leaknotificationdetail,
            tv_connectmedetail, tv_languauedetail, tv_landscapegraph_detail, tv_serviceedetail,
            tv_selectedunitdetail, tv_usagenotification_detail, tv_billingdetail,
            tv_budgetnotificationdetail, tv_budgetlimitdetail, tv_billing;
    public TextView tv_editmode;
    /**
     * usagesvalues and paymentvalues stay -1 until a sub-screen returns a value. moduletype stays
     * 0 until MODULETYPE arrives.
     */
    int usagesvalues = -1, paymentvalues = -1, moduletype = 0;
    /**
     * Static, so a language change made here applies to every instance. It stays "" until the
     * language dialog's Yes handler sets it.
     */
    static String languageCode = "";
    /**
     * Entries are updated in place by type name when a notification sub-screen returns; nothing is
     * added or removed here.
     */
    ArrayList<Setting_notification_types_dataset> set_notification_type = new ArrayList<>();
    /**
     * Per-module addresses for text, email and IVR. They start as "" but take whatever the bundle
     * holds, which may be null.
     */
    String outage_smsText = "", outage_emailText = "", outage_ivrText = "";
    String connectme_smsText = "", connectme_emailText = "", connectme_ivrText = "";
    String usage_smsText = "", usage_emailText = "", usage_ivrText = "";
    String service_smsText = "", service_emailText = "", service_ivrText = "";
    String billing_smsText = "", billing_emailText = "", billing_ivrText = "";
    String budget_smsText = "", budget_emailText = "", budget_ivrText = "";
    String leak_smsText = "", leak_emailText = "", leak_ivrText = "";
    String others = "";

    // Applies the values returned from a settings sub-screen to the labels and notification list on the UI thread
    public void setUIArguments(final Bundle arguments)
    {
        try
        {
            // runOnUiThread runs the Runnable at once when called on the UI thread and otherwise
            // posts it for later. So the catch at the end sees exceptions thrown inside run() only
            // in the first case. getActivity() is null once the fragment is detached, and the call
            // then throws before anything is scheduled.
            getActivity().runOnUiThread(new Runnable()
            {
                @Override
                public void run()
                {

                    // The edit link is hidden on every call, including one with a null bundle.
                    tv_editmode.setVisibility(View.GONE);

                    if (arguments != null)
                    {

                        // The language dialog's Yes handler captures this and reads it only when
                        // the button is pressed.
                        final Bundle extras = arguments;

                        // Clicks on the edit link go to this fragment's onClick whenever a bundle
                        // arrives.
                        tv_editmode.setOnClickListener(Setting_fragment.this);

                        // MODULETYPE takes precedence over MODULENAME, HCF and viewtype. Only the
                        // first key found, in that order, is handled.
                        if (extras.containsKey("MODULETYPE"))
                        {

                            moduletype = extras.getInt("MODULETYPE");

                            Log.d("moduletype ", "" + moduletype);

                            // Module types: 1 usage display, 2 payment type, 3 car list, 4
                            // language. Any other value is stored in moduletype and changes
                            // nothing else.
                            if (moduletype == 1)
                            {
                                // A missing USAGESVALUE reads as 0 and selects the plain usage
                                // label. Values other than 0 and 1 are stored but leave
                                // USAGESCONFIG and the label unchanged.
                                usagesvalues = extras.getInt("USAGESVALUE");

                                Log.d("usage value ", "" + usagesvalues);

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
                                // A missing PAYMENTVALUE reads as 0 and selects prepay. Values
                                // other than 0 and 1 change only paymentvalues.
                                paymentvalues = extras.getInt("PAYMENTVALUE");

                                Log.d("payment value ", "" + paymentvalues);

                                if (paymentvalues == 0)
                                {
                                    globalvariables.PAYMENTCONFIG = 0;

                                    tv_paymentdetail.setText(DBNew.getLabelText(getString(R.string.Notification_PrePay), languageCode));
                                    tv_billing.setText(DBNew.getLabelText(getString(R.string.Notification_PrePay), languageCode));

                                    // Prepay hides both the budget limit and paperless bill rows,
                                    // while monthly payment shows the budget limit row. The
                                    // paperless bill row stays hidden either way.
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
                                tv_editmode.setOnClickListener(Setting_fragment.this);

                                // The CARLIST extra is read only while a car list is already held.
                                // When ArrayEV is empty, the else branch redisplays it as it is.
                                if (!ArrayEV.isEmpty())
                                {
                                    // ArrayEV is static, so this replacement is seen by every
                                    // instance of the fragment. CARLIST must be in the bundle:
                                    // getParcelableArrayList returns null for a missing key, and
                                    // size() below would then throw.
                                    ArrayEV = extras.getParcelableArrayList("CARLIST");

                                    // An empty CARLIST leaves the previous layout height and
                                    // adapter in place.
                                    if (ArrayEV.size() > 0)
                                    {
                                        // Show the car list with every car checked
                                        for (int i = 0; i < ArrayEV.size(); i++)
                                        {
                                            ArrayEV.get(i).Carchecked = true;
                                        }

                                        LinearLayout.LayoutParams lay_params = (LinearLayout.LayoutParams) ll_ev_detail.getLayoutParams();
                                        float paramsHeight = getResources().getDimension(R.dimen.setting_ev_list_height);
                                        // One row is added beyond the cars, so three cars give a
                                        // height of four times the value of Constant.getPixels(1,
                                        // paramsHeight). That value is integral here, because the
                                        // product is assigned straight to the int height.
                                        lay_params.height = (ArrayEV.size() + 1) * Constant.getPixels(1, paramsHeight);
                                        ll_ev_detail.setLayoutParams(lay_params);

                                        EVAdapter = new EvehicleAdapter(getActivity(), ArrayEV);
                                        // A new adapter is built on every call over whatever
                                        // ArrayEV holds now.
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
                                        // Zero height collapses the car list area when there are
                                        // no cars, though an adapter is still attached below.
                                        lay_params.height = 0;
                                    }
                                    ll_ev_detail.setLayoutParams(lay_params);

                                    EVAdapter = new EvehicleAdapter(getActivity(), ArrayEV);
                                    lv_cardetails.setAdapter(EVAdapter);
                                    lv_cardetails.invalidate();
                                }
                            }
                            else if (moduletype == 4)
                            {
                                // Title, message and button captions are looked up before the
                                // change, so the prompt appears in the language in use now.
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

                                builder.setTitle(DBNew.getLabelText(getString(R.string.Common_Message), languageCode));

                                builder.setMessage(DBNew.getLabelText(getString(R.string.Setting_Msg_Language_Change), languageCode));

                                builder.setPositiveButton(DBNew.getLabelText(getString(R.string.Common_Yes), languageCode), new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        dialog.dismiss();

                                        // languageCode is static, so every later label lookup in
                                        // any instance uses the new code. It changes only when Yes
                                        // is pressed, and a missing LANGUAGECODE key leaves it
                                        // null.
                                        languageCode = extras.getString("LANGUAGECODE");

                                        String languageText = extras.getString("LANGUAGE_NAME");

                                        Log.d("language value ", "" + languageCode);

                                        tv_languauedetail.setText(languageText);

                                        // Without a connection, the new code and language name
                                        // stay applied on screen and only the network alert is
                                        // shown; nothing is sent.
                                        if (globalvariables.haveNetworkConnection(getActivity()))
                                        {
                                            // A fresh task is built on every Yes, since an
                                            // AsyncTask instance can be executed only once.
                                            // applicationContext has to be set before execute().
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

                                builder.setNegativeButton(DBNew.getLabelText(getString(R.string.Common_No), languageCode), new DialogInterface.OnClickListener()
                                {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which)
                                    {
                                        dialog.dismiss();
                                    }
                                });
                                // Nothing about the language is applied until Yes is pressed; No
                                // only closes the dialog.
                                builder.show();
                            }
                        }
                        else if (extras.containsKey("MODULENAME"))
                        {
                            // Module names are compared with label text looked up in the current
                            // languageCode, so the sub-screen has to send the name in that same
                            // language. The checks below are separate ifs, not else-ifs, so every
                            // block whose label matches runs.
                            String selectedModuleName = extras.getString("MODULENAME");

                            if (selectedModuleName.equalsIgnoreCase(DBNew.getLabelText(getString(R.string.Setting_Outage), languageCode)))
                            {
                                // getBoolean returns false for a missing key, so an absent channel
                                // is treated as switched off.
                                outage_text = extras.getBoolean("TEXT");
                                outage_email = extras.getBoolean("EMAIL");
                                outage_push = extras.getBoolean("PUSH");
                                outage_ivr = extras.getBoolean("IVR");

                                // getString returns null for a missing key, so these addresses can
                                // be null rather than "" and are passed on that way to
                                // setEmailORPhone.
                                outage_smsText = extras.getString("TextNumber");
                                outage_emailText = extras.getString("EmailText");
                                outage_ivrText = extras.getString("IVRText");

                                System.out.println("Outage : " + outage_smsText + " " + outage_emailText + " " + outage_ivrText);

                                String detail = "";

                                // Channels are listed in the fixed order Text, Email, Push, IVR
                                // and joined with ", ". A channel is listed only if its feature
                                // flag is shown and the user enabled it. With Text off and Email
                                // and IVR on, the label reads "<Email label>, <IVR label>"; with
                                // no channel on, it is empty.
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

                                // The stored flags ignore the feature flags above, so a channel
                                // left out of the label can still be saved with isNotify "true".
                                // Entries are matched by type name without regard to case, and
                                // String.valueOf stores the text "true" or "false".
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
                                        // Push entries carry no address, so only their flag is
                                        // updated.
                                        set_notification_type.get(k).setIsNotify(String.valueOf(outage_push));
                                    }

                                    if (set_notification_type.get(k).getAccountNotificationType().equalsIgnoreCase("OutageIVR"))
                                    {
                                        set_notification_type.get(k).setEmailORPhone(outage_ivrText);
                                        set_notification_type.get(k).setIsNotify(String.valueOf(outage_ivr));
                                    }
                                }
                            }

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

                            // An exception in the usage block is only printed, and the service,
                            // billing, budget and leak checks below still run. The other module
                            // blocks have no guard of their own.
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

                            // The billing sub-screen's name may match either the Billing or the
                            // PrePay label. tv_billing shows one or the other depending on the
                            // payment type chosen in module type 2.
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

                            // "BudgetLimit" is matched literally, unlike the localized module
                            // names above. It updates only its label and leaves
                            // set_notification_type unchanged.
                            if (selectedModuleName.equalsIgnoreCase("BudgetLimit"))
                            {
                                budget_fifty = extras.getBoolean("FiFTY");
                                budget_seventyfive = extras.getBoolean("SEVENTYFIVE");
                                budget_ninety = extras.getBoolean("NINETY");

                                others = extras.getString("OTHERS");

                                String budgetlimitdetail = "";

                                // The fixed thresholds are listed in ascending order, before any
                                // custom value.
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

                                // OTHERS must be a non-null string, since equalsIgnoreCase is
                                // called on it; "" and "0" both mean no custom limit. With fifty
                                // and ninety set and OTHERS "80", the label reads "50%, 90%, 80%".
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
                            // getBoolean gives false when GALLON is absent. "HCF" is shown as is,
                            // while the gallon text is localized. Both set gives "HCF, <gallon
                            // label>", and neither gives an empty label.
                            water_hcf = extras.getBoolean("HCF");
                            water_gallon = extras.getBoolean("GALLON");
                            
                            // The HCF flag is used as the log tag and the gallon flag as the
                            // message.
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
                            // A null viewtype leaves both the label and Viewtype at their previous
                            // values.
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

}
