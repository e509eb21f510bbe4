/*
 * Builds a left-side sliding navigation menu for an activity, wires every menu row, and runs the
 * change-user-id flow that starts from one of those rows. The constructor attaches the menu to the
 * host activity and inflates its layout. It then looks up each row, hides rows whose feature flags
 * are off in the database, and sets a click listener on each row. Most listeners close the menu
 * and start the matching screen unless the host already is that screen, while two header rows
 * expand or collapse sections with the static height animations. The change-user-id dialog checks
 * its two fields and passes them to a background task whose response decides whether the user is
 * signed out. The dialog, its fields, the progress dialog and the status string are instance
 * fields that both the dialog code and the task read.
 */
package com.solsavo.scm_braselton.utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.solsavo.fontawesome.TextAwesome;
import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.activity.BaseActivity;
import com.solsavo.scm_braselton.activity.Billing_Screen;
import com.solsavo.scm_braselton.activity.CompareSpending_Screen;
import com.solsavo.scm_braselton.activity.ConnectMe_Screen;
import com.solsavo.scm_braselton.activity.Dashboard_Screen;
import com.solsavo.scm_braselton.activity.Electricvehicle_Screen;
import com.solsavo.scm_braselton.activity.EnergyEfficiency.EnergyEfficiency_Screen;
import com.solsavo.scm_braselton.activity.Footprint_Screen;
import com.solsavo.scm_braselton.activity.Notification_Screen;
import com.solsavo.scm_braselton.activity.OutagesMap_Screen;
import com.solsavo.scm_braselton.activity.Service_Screen;
import com.solsavo.scm_braselton.activity.Setting_Activity;
import com.solsavo.scm_braselton.activity.Settings_Drawer_Activity;
import com.solsavo.scm_braselton.activity.Smart_home_Screen;
import com.solsavo.scm_braselton.activity.UsageRate_Screen;
import com.solsavo.scm_braselton.activity.Usage_Screen;
import com.solsavo.scm_braselton.activity.WebView_Activity;
import com.solsavo.scm_braselton.activity.WebView_Activity_HTML;
import com.solsavo.scm_braselton.fragments.MyAccount_Properties_details_Fragment;
import com.solsavo.scm_braselton.fragments.SideDrawer_Changepassword_Fragment;
import com.solsavo.scm_braselton.fragments.SideDrawer_PaylocationList_Fragment;
import com.solsavo.scm_braselton.fragments.SideDrawer_Settings_Help_Fragment;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import org.json.JSONArray;

/**
 * One instance serves one host screen. The context given to the constructor must be an Activity,
 * because the menu is attached to it and many listeners cast it. Some rows need it to be a
 * FragmentActivity or a BaseActivity as well.
 */
public class SlideMenuHelper {

    /**
     * These keys are passed to DBHelper.getFeatureShowStatus. Each menu-row key below decides
     * whether one row is shown, and the power, gas and water rate keys are read together for the
     * usage-rate row.
     */
    public final static String POWER_RATE="Power.Rate";
    public final static String GAS_RATE="Gas.Rate";
    public final static String WATER_RATE="Water.Rate";
    public final static String OUTAGES="Outages";
    public final static String CONNECTME="ConnectMe";
    public final static String FOOTPRINT="FootPrint";
    public final static String NOTIFICATION="Notification";
    public final static String COMPARE="Compare";
    public final static String USAGE="Usage";
    public final static String BILLING_PAYMENT_LOCATION ="Billing.PaymentLocation";
    public final static String BILLING ="Billing";
    public final static String SERVICES ="Services";
    public final static String EFFICIENCY ="Efficiency";
    public final static String SMARTHOME ="SmartHome";
    public final static String EV ="EV";
    public final static String MYACCOUNT="MyAccount";
    /**
     * Holds login token, session code, customer number and login id values, read and written by
     * key in the listeners and the async task.
     */
    private SharedprefStorage sharedpref;
    /**
     * Created once in the constructor. Every row listener closes the menu through
     * slidingMenuToggle before it navigates.
     */
    private SlidingMenu slidingMenu;
    /**
     * This is the host activity, not the application context; it is cast to Activity,
     * FragmentActivity or BaseActivity in the listeners.
     */
    private Context context=null;
    private DBHelper dbHelper;
    /**
     * isOpen tracks the "view more" section, which is hidden at start, so it starts false.
     * shortcutOpen tracks the shortcut section, which is not hidden at start, so it starts true.
     * Each flag picks between collapse and expand on the next tap.
     */
    private boolean isOpen=false,shortcutOpen=true;
    /**
     * linear_layout_property_address is kept as a field so setPropertHideShow can change its
     * visibility after construction.
     */
    LinearLayout linear_layout_hide_show,linear_layout_shortcut_hide_show,linear_layout_property_address;
    ScrollView sc_sllidingMenu;
    /**
     * A new dialog is assigned here each time the change-user-id dialog opens. The async task's OK
     * handler dismisses whichever dialog this field holds at that moment.
     */
    private Dialog changeUserIdDialog;
    private TextView tv_dialog_title,tv_enter_userid,tv_enter_password,tv_userid_new;
    /**
     * Reassigned with the dialog. The success branch of the async task reads et_new_userid again
     * to store the new login id.
     */
    private EditText et_existing_userid,et_new_userid;
    private Button bt_cancel,bt_submit;
    private TextAwesome iv_cross;
    /**
     * Supplies the special-character check used on the new user id.
     */
    private UserIdValidator userIdValidator=new UserIdValidator();
    /**
     * Kept across task runs so onPreExecute can reuse a progress dialog that is still showing
     * instead of opening a second one.
     */
    private ProgressDialog progressdialog;
    /**
     * Holds the STATUS string from the latest change-user-id response. It is read later, when the
     * user presses OK on the result alert.
     */
    private String Success;
    private Animation animtrans = null;
    GlobalAccess globalvariables;
    /**
     * Read once at construction. Every label that is fetched later uses the language that was set
     * when the menu was built.
     */
    private String languageCode;

    public SlideMenuHelper(Context context,DBHelper dbHelper_new) {
        this.context=context;
        this.dbHelper=dbHelper_new;
        // Local preferences give the language code used for every localized label in this class.
        sharedpref=SharedprefStorage.getInstance(context);
        // The application object must be a GlobalAccess. It supplies the network check and the
        // network alert used by the change-user-id flow.
        globalvariables = (GlobalAccess) context.getApplicationContext();
        languageCode=SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);
        slidingMenu = new SlidingMenu(context);
        // Shadow width and the offset left visible beside the open menu come from dimension
        // resources, so they scale with screen density.
        slidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        slidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        slidingMenu.setFadeDegree(0.15f);
        slidingMenu.setSlidingEnabled(true);
        slidingMenu.setMode(SlidingMenu.LEFT);
        // TOUCHMODE_MARGIN lets a drag open the menu only from the margin at the screen edge.
        // Drags elsewhere on the content stay with the screen's own views.
        slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        // The cast fails for any context that is not an Activity. SLIDING_CONTENT slides the
        // activity's content view aside when the menu opens.
        slidingMenu.attachToActivity((Activity) context, SlidingMenu.SLIDING_CONTENT);
        // The menu layout has to be set before initViewsSlidingMenu. That method finds every row
        // through slidingMenu.findViewById, which searches this layout.
        slidingMenu.setMenu(R.layout.sliding_menu_layout);
        initViewsSlidingMenu(context);
        // Runs after the rows have been found, had their visibility set and received their
        // listeners, and is passed the finished menu.
        globalvariables.findAlltexts(slidingMenu);

    }

    /**
     * Animates a view from almost no height up to its natural height. The view is made visible
     * first so that the growth can be seen.
     */
    public static void expand(final View v) {
        // Measures the view so that the target height is known before the height is forced down.
        v.measure(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final int targetHeight = v.getMeasuredHeight();
        // Starting at 1 pixel rather than the full height stops the content from showing at full
        // size for one frame before the animation begins.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Each frame sets the height to targetHeight times the progress. For a 400 px
                // target, progress 0.5 gives 200 px. On the last frame the height becomes
                // WRAP_CONTENT instead of a fixed number, so the section can still resize if its
                // rows change later.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            // Returning true tells the animation framework that this animation changes layout
            // bounds, which requestLayout needs on each frame.
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The duration is about one millisecond per density-independent pixel. A 400 px target at
        // density 2.0 gives 200 ms, so taller sections open more slowly.
        a.setDuration((int) (targetHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Shrinks a view from its current height to nothing and then removes it from layout.
     */
    public static void collapse(final View v) {
        // Uses the last measured height, so the view must already have been laid out. A view that
        // was never measured starts from 0 and hides almost at once.
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation()
        {
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // The final frame sets GONE instead of a height of 0, so the view takes no space.
                // Its height parameter is left at the last frame's value, and expand resets that
                // value.
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    // The height shrinks in step with the progress. A 400 px view at progress 0.25
                    // is set to 400 - 100 = 300 px.
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            public boolean willChangeBounds() {
                return true;
            }
        };
        // Uses the same one-millisecond-per-dp rule as expand, so opening and closing the same
        // section take the same time.
        a.setDuration((int)(initialHeight / v.getContext().getResources().getDisplayMetrics().density));
        v.startAnimation(a);
    }

    /**
     * Looks up every menu view and applies the feature flags to the rows. It then gives each row
     * its click behaviour: navigation, section toggling, settings tabs, dialogs or logoff.
     */
    private void initViewsSlidingMenu(final Context context) {
        RelativeLayout relative_layout_top = (RelativeLayout) slidingMenu.findViewById(R.id.relative_layout_top);
        sc_sllidingMenu= (ScrollView) slidingMenu.findViewById(R.id.sc_sllidingMenu);
        LinearLayout linear_layout_usage_rate = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_usage_rate);
        LinearLayout linear_terms_condition = (LinearLayout) slidingMenu.findViewById(R.id.linear_terms_condition);
        LinearLayout linear_privacy_policy = (LinearLayout) slidingMenu.findViewById(R.id.linear_privacy_policy);
        linear_layout_property_address  = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_property_address);
        LinearLayout linear_layout_settings = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_settings);
        LinearLayout linear_layout_change_password = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_change_password);
        LinearLayout linear_layout_change_userid = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_change_userid);
        LinearLayout linear_layout_faq = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_faq);
        LinearLayout linear_layout_navigate_to_home = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_navigate_to_home);
        LinearLayout linear_layout_logoff_button = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_logoff_button);
        LinearLayout linear_layout_view_outrages = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_view_outrages);
        LinearLayout linear_layout_contact_utility_company = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_contact_utility_company);
        LinearLayout linear_layout_footprint = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_footprint);
        LinearLayout linear_layout_view_message = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_view_message);
        LinearLayout linear_layout_view_and_pay_bill = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_view_and_pay_bill);
        LinearLayout linear_layout_compare_spending = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_compare_spending);
        LinearLayout linear_layout_view_my_usage = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_view_my_usage);
        LinearLayout linear_layout_payment_location = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_payment_location);
        LinearLayout linear_layout_service_request = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_service_request);
        LinearLayout linear_layout_enroll_rebate_program = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_enroll_rebate_program);
        LinearLayout linear_layout_eye_on_appliance = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_eye_on_appliance);
        LinearLayout linear_layout_ev = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_ev);
        TextView tv_all_right_reserved = (TextView) slidingMenu.findViewById(R.id.tv_all_right_reserved);
        tv_all_right_reserved.setText(Constant.getCopyRightText(context,languageCode));
        TextView versionView = (TextView) slidingMenu.findViewById(R.id.tv_version);
        LinearLayout linear_layout_view_more = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_view_more);
        LinearLayout linear_layout_shortcuts = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_shortcuts);
        linear_layout_hide_show = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_hide_show);
        // The "view more" section starts hidden, which matches isOpen being false. The first tap
        // on its header then calls expand.
        linear_layout_hide_show.setVisibility(View.GONE);
        linear_layout_shortcut_hide_show = (LinearLayout) slidingMenu.findViewById(R.id.linear_layout_shortcut_hide_show);

        // Sets the visibility of the feature-controlled rows before any listener is attached. A
        // row whose flag is off is GONE and cannot be tapped.
        hideShowMenu(linear_layout_usage_rate,linear_layout_property_address,linear_layout_view_outrages,linear_layout_contact_utility_company,linear_layout_footprint,linear_layout_view_message,
                linear_layout_view_and_pay_bill,linear_layout_compare_spending,linear_layout_view_my_usage,linear_layout_payment_location,linear_layout_service_request
                ,linear_layout_enroll_rebate_program,linear_layout_eye_on_appliance,linear_layout_ev);

        final TextView iv_view_more=(TextView)slidingMenu.findViewById(R.id.iv_view_more);
        final TextView iv_shortcut_view_more=(TextView)slidingMenu.findViewById(R.id.iv_shortcut_view_more);

        // Navigation rows follow one pattern. They close the menu, then start the target screen
        // only if the host is not already that screen, so a screen is not stacked on top of
        // itself.
        linear_layout_navigate_to_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingMenuToggle();
                if (!(context instanceof Dashboard_Screen)) {
                    Intent intent = new Intent(context, Dashboard_Screen.class);
                    context.startActivity(intent);
                }
            }
        });

        linear_layout_view_and_pay_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingMenuToggle();
                if (!(context instanceof Billing_Screen)) {
                    Intent intent = new Intent(context, Billing_Screen.class);
                    context.startActivity(intent);
                }
            }
        });

        linear_layout_compare_spending.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingMenuToggle();
                if (!(context instanceof CompareSpending_Screen)) {
                    Intent intent = new Intent(context, CompareSpending_Screen.class);
                    context.startActivity(intent);
                }
            }
        });

        linear_layout_view_my_usage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingMenuToggle();
                if (!(context instanceof Usage_Screen)) {
                    Intent intent = new Intent(context, Usage_Screen.class);
                    context.startActivity(intent);
                }
            }
        });

        // Each tap flips between collapse and expand using isOpen. The plus icon marks the closed
        // state and the minus icon marks the open state.
        linear_layout_view_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isOpen)
                {
                    isOpen=false;
                    collapse(linear_layout_hide_show);
                    iv_view_more.setText(context.getResources().getString(R.string.scm_updated_plus_icon));
                }
                else
                {
                    isOpen=true;
                    expand(linear_layout_hide_show);
                    iv_view_more.setText(context.getResources().getString(R.string.scm_updated_minus_icon));
                }
            }
        });

        // Works like the "view more" toggle but starts from the open state, so the first tap
        // collapses the shortcut section and shows the plus icon.
        linear_layout_shortcuts.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shortcutOpen)
                {
                    shortcutOpen=false;
                    collapse(linear_layout_shortcut_hide_show);
                    iv_shortcut_view_more.setText(context.getResources().getString(R.string.scm_updated_plus_icon));
                }
                else
                {
                    shortcutOpen=true;
                    expand(linear_layout_shortcut_hide_show);
                    iv_shortcut_view_more.setText(context.getResources().getString(R.string.scm_updated_minus_icon));
                }
            }
        });

        ImageView image_view_sus = (ImageView) slidingMenu.findViewById(R.id.image_view_sus);

        linear_layout_view_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingMenuToggle();
                if (!(context instanceof Notification_Screen)) {
                    Intent intent = new Intent(context, Notification_Screen.class);
                    context.startActivity(intent);
                }
            }
        });

        linear_layout_service_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingMenuToggle();
                if (!(context instanceof Service_Screen)) {
                    Intent intent = new Intent(context, Service_Screen.class);
                    context.startActivity(intent);
                }
            }
        });

        linear_layout_contact_utility_company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingMenuToggle();
                if (!(context instanceof ConnectMe_Screen)) {
                    Intent intent = new Intent(context, ConnectMe_Screen.class);
                    context.startActivity(intent);
                }
            }
        });

        linear_layout_view_outrages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingMenuToggle();
                if (!(context instanceof OutagesMap_Screen)) {
                    Intent intent = new Intent(context, OutagesMap_Screen.class);
                    context.startActivity(intent);
                }
            }
        });

        linear_layout_enroll_rebate_program.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingMenuToggle();
                if (!(context instanceof EnergyEfficiency_Screen)) {
                    Intent intent = new Intent(context, EnergyEfficiency_Screen.class);
                    context.startActivity(intent);
                }
            }
        });

        linear_layout_footprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingMenuToggle();
                if (!(context instanceof Footprint_Screen)) {
                    Intent intent = new Intent(context, Footprint_Screen.class);
                    context.startActivity(intent);
                }
            }
        });

        linear_layout_eye_on_appliance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!(context instanceof Smart_home_Screen)) {
                    Intent intent = new Intent(context, Smart_home_Screen.class);
                    context.startActivity(intent);
                }
            }
        });

        linear_layout_ev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!(context instanceof Electricvehicle_Screen)) {
                    Intent intent = new Intent(context, Electricvehicle_Screen.class);
                    context.startActivity(intent);
                }
            }
        });

        linear_layout_settings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingMenuToggle();
                if (!(context instanceof Setting_Activity)) {
                    Intent intent = new Intent(context, Setting_Activity.class);
                    context.startActivity(intent);
                }
            }
        });
        // This row does not check the current screen. The page constant and a localized title
        // travel to WebView_Activity_HTML as the WEBURL and TITLE extras.
        linear_terms_condition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingMenuToggle();
                Intent intent = new Intent(context, WebView_Activity_HTML.class);
                intent.putExtra("WEBURL",Constant.TEARMS_AND_CONDITION_HTML );
                intent.putExtra("TITLE", dbHelper.getLabelText(context.getString(R.string.Common_TermsCond),languageCode));
                context.startActivity(intent);
            }
        });
        // Uses the same extras as the terms row but with the privacy policy page and label.
        linear_privacy_policy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingMenuToggle();
                Intent intent = new Intent(context, WebView_Activity_HTML.class);
                intent.putExtra("WEBURL", Constant.PRIVACY_POLICY);
                intent.putExtra("TITLE",dbHelper.getLabelText(context.getString(R.string.Common_PrivacyPolicy),languageCode));
                context.startActivity(intent);
            }
        });

        // Chooses between an external rate page and the in-app rate screen, based on a stored
        // preference. Nothing happens when the host already is UsageRate_Screen.
        linear_layout_usage_rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                slidingMenuToggle();
                if (!(context instanceof UsageRate_Screen)) {
                    // Any exception, from the preference check or from starting either intent, is
                    // only printed. The tap then does nothing more.
                    try {
                        // Only the string "true", in any letter case, selects the external link.
                        // Any other stored value opens UsageRate_Screen.
                        if(sharedpref.loadPreferences("IsExternalWaterRateLink").equalsIgnoreCase("true"))
                        {
                            try {
                                String externalLink = sharedpref.loadPreferences("ExternalWaterRateLink");
                                // ACTION_VIEW hands the stored link to whatever app on the device
                                // handles that kind of URI, such as a browser.
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(externalLink));
                                context.startActivity(i);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }else {
                            try {
                                Intent intent = new Intent(context, UsageRate_Screen.class);
                                context.startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

            }
        });


        // Opens the drawer screen with settingtab 5. If the host already is
        // Settings_Drawer_Activity, it does so only when its fragment is missing or hidden.
        linear_layout_property_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                slidingMenuToggle();
                // Inside the drawer activity, a visible fragment tagged
                // "property_detail_fragement" means that page is already on screen, so no intent
                // is sent.
                if(context instanceof Settings_Drawer_Activity)
                {
                    // The cast to FragmentActivity is needed to reach the support fragment manager
                    // and assumes the drawer activity extends it.
                    MyAccount_Properties_details_Fragment fragmentProperty = (MyAccount_Properties_details_Fragment) ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag("property_detail_fragement");
                    if(fragmentProperty==null || !fragmentProperty.isVisible())
                    {
                        Intent intent = new Intent(context, Settings_Drawer_Activity.class);
                        intent.putExtra("settingtab", 5);
                        context.startActivity(intent);
                    }
                }
                else {
                    // When the host is any other screen, the drawer activity is always started
                    // with the same extra as the branch above.
                    Intent intent = new Intent(context, Settings_Drawer_Activity.class);
                    intent.putExtra("settingtab", 5);
                    context.startActivity(intent);

                }
            }
        });

        // Follows the same rule as the property row, checking the "changepassword_fragement" tag
        // and sending settingtab 2.
        linear_layout_change_password.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                slidingMenuToggle();
                if(context instanceof Settings_Drawer_Activity)
                {
                    SideDrawer_Changepassword_Fragment fragmentProperty = (SideDrawer_Changepassword_Fragment) ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag("changepassword_fragement");
                    if(fragmentProperty==null || !fragmentProperty.isVisible())
                    {
                        Intent intent = new Intent(context, Settings_Drawer_Activity.class);
                        intent.putExtra("settingtab", 2);
                        context.startActivity(intent);
                    }

                }
                else {
                    Intent intent = new Intent(context, Settings_Drawer_Activity.class);
                    intent.putExtra("settingtab", 2);
                    context.startActivity(intent);

                }
            }
        });

        // Closes the menu, then builds and shows a fresh change-user-id dialog over the current
        // screen.
        linear_layout_change_userid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingMenuToggle();

                showChangeUserIdDilog();

            }
        });



        // Follows the same rule as the property row, checking the
        // "SideDrawer_PaylocationList_Fragment" tag and sending settingtab 3.
        linear_layout_payment_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                slidingMenuToggle();
                if(context instanceof Settings_Drawer_Activity)
                {
                    SideDrawer_PaylocationList_Fragment fragmentProperty = (SideDrawer_PaylocationList_Fragment) ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag("SideDrawer_PaylocationList_Fragment");
                    if(fragmentProperty==null || !fragmentProperty.isVisible())
                    {
                        Intent intent = new Intent(context, Settings_Drawer_Activity.class);
                        intent.putExtra("settingtab", 3);
                        context.startActivity(intent);
                    }

                }
                else {
                    Intent intent = new Intent(context, Settings_Drawer_Activity.class);
                    intent.putExtra("settingtab", 3);
                    context.startActivity(intent);

                }
            }
        });

        // Follows the same rule as the property row, checking the "help_fragement" tag and sending
        // settingtab 4.
        linear_layout_faq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                slidingMenuToggle();
                if(context instanceof Settings_Drawer_Activity)
                {
                    SideDrawer_Settings_Help_Fragment fragmentProperty = (SideDrawer_Settings_Help_Fragment) ((FragmentActivity) context).getSupportFragmentManager().findFragmentByTag("help_fragement");
                    if(fragmentProperty==null || !fragmentProperty.isVisible())
                    {
                        Intent intent = new Intent(context, Settings_Drawer_Activity.class);
                        intent.putExtra("settingtab", 4);
                        context.startActivity(intent);
                    }
                }
                else {
                    Intent intent = new Intent(context, Settings_Drawer_Activity.class);
                    intent.putExtra("settingtab", 4);
                    context.startActivity(intent);

                }
            }
        });

        // Closes the menu and calls logoff on the host. Any host whose context is not a
        // BaseActivity throws ClassCastException here.
        linear_layout_logoff_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingMenuToggle();
                ((BaseActivity) context).logoff();
            }
        });

        // Opens a fixed web page in WebView_Activity with a fixed, untranslated title, whatever
        // the current language.
        image_view_sus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slidingMenuToggle();
                Intent intent = new Intent(context, WebView_Activity.class);
                intent.putExtra("WEBURL", "http://vendor.example/");
                intent.putExtra("TITLE", "Vendor");
                context.startActivity(intent);
            }
        });

    }



    /**
     * Applies the database feature flags to the rows that depend on them, one flag per row. The
     * usage-rate row is decided from the rate flags.
     */
    private void hideShowMenu(LinearLayout linear_layout_usage_rate, LinearLayout linear_layout_property_address, LinearLayout linear_layout_view_outrages,
                              LinearLayout linear_layout_contact_utility_company, LinearLayout linear_layout_footprint, LinearLayout linear_layout_view_message,
                              LinearLayout linear_layout_view_and_pay_bill, LinearLayout linear_layout_compare_spending, LinearLayout linear_layout_view_my_usage,
                              LinearLayout linear_layout_payment_location, LinearLayout linear_layout_service_request, LinearLayout linear_layout_enroll_rebate_program,
                              LinearLayout linear_layout_eye_on_appliance, LinearLayout linear_layout_ev) {

        // Each call makes one row VISIBLE or GONE according to its own feature key.
        hideShowSideMenuItems(dbHelper,FOOTPRINT,linear_layout_footprint);
        hideShowSideMenuItems(dbHelper,NOTIFICATION,linear_layout_view_message);
        hideShowSideMenuItems(dbHelper,COMPARE,linear_layout_compare_spending);
        hideShowSideMenuItems(dbHelper,USAGE,linear_layout_view_my_usage);
        hideShowSideMenuItems(dbHelper,CONNECTME,linear_layout_contact_utility_company);
        hideShowSideMenuItems(dbHelper,BILLING,linear_layout_view_and_pay_bill);
        hideShowSideMenuItems(dbHelper,BILLING_PAYMENT_LOCATION,linear_layout_payment_location);
        hideShowSideMenuItems(dbHelper,OUTAGES,linear_layout_view_outrages);
        hideShowSideMenuItems(dbHelper,SERVICES,linear_layout_service_request);
        hideShowSideMenuItems(dbHelper,EFFICIENCY,linear_layout_enroll_rebate_program);
        hideShowSideMenuItems(dbHelper,SMARTHOME,linear_layout_eye_on_appliance);
        hideShowSideMenuItems(dbHelper,EV,linear_layout_ev);

        // The usage-rate row is shown when either the power or the water rate flag is on. With
        // power off and water on it is VISIBLE; with both off it is GONE.
        boolean hasPower= isFeatureShown(dbHelper,POWER_RATE);
        isFeatureShown(dbHelper,GAS_RATE);
        boolean hasWater= isFeatureShown(dbHelper,WATER_RATE);
        if(!hasPower && !hasWater)
        {
            linear_layout_usage_rate.setVisibility(View.GONE);
        }else
        {
            linear_layout_usage_rate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets a menu entry's visibility from a feature flag and returns true when the entry is shown.
     * GONE is used instead of INVISIBLE so hidden rows leave no gap in the menu.
     */
    private boolean hideShowSideMenuItems(DBHelper dbHelper, String feature, View menuEntry) {
        boolean shown=dbHelper.getFeatureShowStatus(feature);
        boolean status=false;
        if(shown)
        {
            menuEntry.setVisibility(View.VISIBLE);
            status=true;
        }else
        {
            menuEntry.setVisibility(View.GONE);
        }

        return status;
    }

    /**
     * Reads a feature flag without touching any view, for rows whose visibility depends on more
     * than one flag.
     */
    private boolean isFeatureShown(DBHelper dbHelper, String feature) {

        return dbHelper.getFeatureShowStatus(feature);
    }

    /**
     * Flips the menu between open and closed. The row listeners call it while the menu is open, so
     * there it closes the menu before navigating.
     */
    public void slidingMenuToggle() {
        slidingMenu.toggle();
    }

    /**
     * Gives the host activity the menu so it can open, close or configure it.
     */
    public SlidingMenu getSlidingMenu()
    {

        return  slidingMenu;
    }

    /**
     * Shows the property-address row only when the account has more than one property. A count of
     * 2 makes it VISIBLE; 1 or 0 makes it GONE. It must be called after construction, because the
     * row field is assigned in initViewsSlidingMenu.
     */
    public void setPropertHideShow(int propertylistsize)
    {
        if(propertylistsize >1)
        {
            linear_layout_property_address.setVisibility(View.VISIBLE);

        }else
        {
            linear_layout_property_address.setVisibility(View.GONE);
        }

    }

    /**
     * Builds the change-user-id dialog, fills its labels in the saved language, and wires cancel,
     * close and submit. Any exception while building it is printed and no dialog appears.
     */
    private void showChangeUserIdDilog() {
        try {
            // The translucent no-title theme, WRAP_CONTENT size and 0.7 dim show the form as a
            // small card over a darkened screen.
            changeUserIdDialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
            changeUserIdDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            changeUserIdDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            changeUserIdDialog.getWindow().getAttributes().dimAmount = 0.7f;
            changeUserIdDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            changeUserIdDialog.setContentView(R.layout.dialog_change_userid);
            // Not cancelable, so Back and taps outside do not close it. Only the cross, Cancel or
            // the result alert's OK dismiss it.
            changeUserIdDialog.setCancelable(false);
            // Assigning these fields on every call means the async task later reads the views of
            // the most recently opened dialog.
            et_existing_userid = (EditText) changeUserIdDialog.findViewById(R.id.et_existing_userid);
            et_new_userid = (EditText) changeUserIdDialog.findViewById(R.id.et_new_userid);

            bt_cancel = (Button) changeUserIdDialog.findViewById(R.id.bt_cancel);
            bt_submit = (Button) changeUserIdDialog.findViewById(R.id.bt_submit);
            iv_cross = (TextAwesome) changeUserIdDialog.findViewById(R.id.iv_cross);

            tv_enter_userid = (TextView) changeUserIdDialog.findViewById(R.id.tv_enter_userid);
            tv_userid_new = (TextView) changeUserIdDialog.findViewById(R.id.tv_userid_new);
            tv_dialog_title = (TextView) changeUserIdDialog.findViewById(R.id.tv_dialog_title);

            // Both inputs show the localized "mandatory" label as their hint.
            et_existing_userid.setHint(dbHelper.getLabelText(context.getString(R.string.Common_Mandatory),languageCode));
            et_new_userid.setHint(dbHelper.getLabelText(context.getString(R.string.Common_Mandatory),languageCode));
            tv_enter_userid.setText(dbHelper.getLabelText(context.getString(R.string.Setting_Existing_User_Id),languageCode));
            tv_userid_new.setText(dbHelper.getLabelText(context.getString(R.string.Setting_New_User_Id),languageCode));
            bt_cancel.setText(dbHelper.getLabelText(context.getString(R.string.Common_Cancel),languageCode));
            bt_submit.setText(dbHelper.getLabelText(context.getString(R.string.Common_Submit),languageCode));
            tv_dialog_title.setText(dbHelper.getLabelText(context.getString(R.string.Setting_ChangeUsrID),languageCode));

            // The cross and Cancel do the same thing: hide the keyboard from the activity and from
            // the dialog window, then dismiss the dialog. Nothing is sent to the server.
            iv_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Constant.keyboardhide((Activity) context);
                        Constant.keyboardhideonDialog((Activity) context, changeUserIdDialog);
                        changeUserIdDialog.dismiss();
                    }catch(Exception e)
                    {
                        e.printStackTrace();
                    }

                }
            });

            bt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Constant.keyboardhide((Activity) context);
                        Constant.keyboardhideonDialog((Activity) context, changeUserIdDialog);
                        changeUserIdDialog.dismiss();

                    }catch(Exception e)
                    {
                        e.printStackTrace();
                    }

                }
            });
            // Checks the two entries in a fixed order and shows one alert for the first problem it
            // finds. The task starts only when every check passes and a network connection exists.
            bt_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Constant.keyboardhide((Activity) context);
                    Constant.keyboardhideonDialog((Activity) context, changeUserIdDialog);
                    try {
                        // Both entries are trimmed, so input made only of spaces counts as blank.
                        String existingUserId = et_existing_userid.getText().toString().trim();
                        String newUserId = et_new_userid.getText().toString().trim();
                        // The login token, session code and customer number come from stored
                        // preferences, not from the dialog.
                        String logintoken=sharedpref.loadPreferences("logintoken");
                        String Sessioncode=sharedpref.loadPreferences("sessioncode");
                        String customerNumber=sharedpref.loadPreferences(Constant.CUSTID);
                        // Counts blank fields so that one combined alert can replace two separate
                        // ones when both are empty.
                        int empty_field_count = 0;
                        // existing userid validation
                        if(existingUserId.equalsIgnoreCase(""))
                        {
                            empty_field_count+=1;
                        }
                        // new user id validation
                        if(newUserId.equalsIgnoreCase(""))
                        {
                            empty_field_count+=1;
                        }

                        // The count can only reach 2 when both fields are blank. That case shows
                        // the "all blank" message; one blank field falls through to its own
                        // message below.
                        if(empty_field_count > 1)
                        {
                            Constant.showAlert(context, dbHelper.getLabelText(context.getString(R.string.Common_All_Blank_Message),languageCode));
                        }else
                        {
                            if (existingUserId.equalsIgnoreCase(""))
                            {
                                Constant.showAlert(context,dbHelper.getErrorMessageText(context.getString(R.string.Setting_Existing_User_Id),languageCode));
                            }
                            // new user id validation
                            else if(newUserId.equalsIgnoreCase(""))
                            {
                                Constant.showAlert(context,dbHelper.getErrorMessageText(context.getString(R.string.Setting_New_User_Id),languageCode));
                            }
                            else if (newUserId.length() < 4 || userIdValidator.isUnknownSpecialCharExists(newUserId))
                            {
                                Constant.showAlert(context,dbHelper.getLabelText("ML_Err_ValidUsrID",languageCode));
                            }

                            // same user id validation
                            else if (existingUserId.equals(newUserId)) {
                                Constant.showAlert(context,dbHelper.getLabelText(context.getString(R.string.Setting_Same_User_Id),languageCode));
                            }else
                            {
                                // With no connection the network alert is shown and the dialog
                                // stays open, so the user can try again.
                                if (globalvariables.haveNetworkConnection( (Activity) context)) {
                                    // The argument order must match doInBackground: customer
                                    // number, new id, session code, login token, local IP address,
                                    // then existing id.
                                    new ChangeUserIdAsyncTask((Activity) context).execute(customerNumber,newUserId,Sessioncode,logintoken,Constant.getLocalIpAddress(),existingUserId);
                                } else {
                                    globalvariables.Networkalertmessage( (Activity) context);
                                }


                            }

                        }
                    }
                    catch(Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            // Shown only after every view and listener is set, so no tap can reach a field that is
            // still null.
            changeUserIdDialog.show();

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    private void showTC_PrivacyPolicy(final Context context, String type, String content) {

        try {
            animtrans= AnimationUtils.loadAnimation(context, R.anim.translate_bottom_to_top);
            final Dialog popopInfoDialog = new Dialog(context);
            popopInfoDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popopInfoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            popopInfoDialog.setContentView(R.layout.dialog_info_popup);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(popopInfoDialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.horizontalMargin = -10;
            layoutParams.verticalMargin = -10;
            popopInfoDialog.getWindow().setAttributes(layoutParams);
            TextView iv_cross=(TextView) popopInfoDialog.findViewById(R.id.iv_cross);
            final TextView tv_content = (TextView) popopInfoDialog.findViewById(R.id.tv_content);
            final TextView tv_modulename = (TextView) popopInfoDialog.findViewById(R.id.tv_modulename);
            final LinearLayout ll_info_popup = (LinearLayout) popopInfoDialog.findViewById(R.id.ll_info_popup);
            ll_info_popup.startAnimation(animtrans);
            Spanned contentSpan;
            Html.fromHtml(content);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentSpan = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
            } else {
                contentSpan = Html.fromHtml(content);
            }
            if (type.equalsIgnoreCase("terms")) {
                tv_modulename.setText(dbHelper.getLabelText(context.getString(R.string.Common_TermsCond),languageCode));
                tv_content.setText(contentSpan);
            } else if (type.equalsIgnoreCase("policy")) {
                tv_modulename.setText(dbHelper.getLabelText(context.getString(R.string.Common_PrivacyPolicy),languageCode));
                tv_content.setText(contentSpan);
            }

            iv_cross.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popopInfoDialog.dismiss();
                }
            });

            popopInfoDialog.show();

        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

    }
    //Async task for sending data to server
    private class ChangeUserIdAsyncTask extends AsyncTask<String, Void, String> {
        /**
         * Holds the activity that the submit handler passed in. The progress dialog is attached to
         * it.
         */
        protected Context applicationContext;
        /**
         * Stays null when the server call throws, which onPostExecute treats as a network failure.
         */
        String result;
        /**
         * Sends the change-user-id request off the UI thread, and on the UI thread shows a
         * progress dialog before the request and a result alert after it.
         */
        public ChangeUserIdAsyncTask(Context applicationContext) {
            this.applicationContext = applicationContext;
        }


        /**
         * Runs on the UI thread before the request and makes sure exactly one progress dialog is
         * on screen.
         */
        @Override
        protected void onPreExecute() {
            try {
                // An existing dialog that is still showing is reused. One that is dismissed or was
                // never created is replaced by a new one with the localized "please wait" text.
                if (progressdialog != null) {
                    if (!progressdialog.isShowing()) {
                        progressdialog = ProgressDialog.show(applicationContext, null, dbHelper.getLabelText(context.getString(R.string.Common_Please_Wait),languageCode));
                    }
                } else {
                    progressdialog = ProgressDialog.show(applicationContext, null, dbHelper.getLabelText(context.getString(R.string.Common_Please_Wait),languageCode));
                }


            }catch(Exception e)
            {
                e.printStackTrace();
            }
        }

        /**
         * Runs on a background thread and passes the six parameters in the order the submit
         * handler supplied them. An exception is printed and leaves result null.
         */
        @Override
        protected String doInBackground(String... params) {

            // Call post change user id

            try {
                result = WebServicesPost.ChangeUserId(params[0], params[1], params[2], params[3], params[4], params[5]);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        /**
         * Runs on the UI thread with the response. The progress dialog is dismissed before
         * parsing, so a parse failure does not leave the spinner on screen.
         */
        @Override
        protected void onPostExecute(String logoutresult) {
            super.onPostExecute(logoutresult);
            try {
                progressdialog.dismiss();
                // A null result, which doInBackground returns when the call throws, shows the
                // network alert instead. The change-user-id dialog then stays open.
                if (logoutresult != null) {
                    // The response is expected to be a JSON array. Only its first object is read,
                    // for STATUS and Message.
                    JSONArray jsonArray = new JSONArray(logoutresult);
                    // STATUS is stored in a field because it is read later, inside the alert's OK
                    // handler.
                    Success = jsonArray.optJSONObject(0).optString("STATUS");
                    final String message = jsonArray.optJSONObject(0).optString("Message");

                    AlertDialog.Builder builder = new AlertDialog.Builder((Activity) context);
                    builder.setTitle(dbHelper.getLabelText(context.getString(R.string.Common_Message),languageCode));
                    // The alert shows the server's message and cannot be cancelled, so the user
                    // must press OK for the outcome to take effect.
                    builder.setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton(dbHelper.getLabelText(context.getString(R.string.Common_OK),languageCode), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    // STATUS "1" means success: the form is closed, the new id is
                                    // stored as the login id, and the user is signed out so they
                                    // log in again with it.
                                    if (Success.equalsIgnoreCase("1")) {
                                        changeUserIdDialog.dismiss();

                                        // The new id is read from the dialog's field when OK is
                                        // pressed, and trimmed as in the submit checks.
                                        sharedpref.savePreferences(Constant.LOGINID, et_new_userid.getText().toString().trim());
                                        ((BaseActivity) (Activity) context).signOut();

                                    } else {
                                        // Any other status closes the form without changing the
                                        // stored login id.
                                        changeUserIdDialog.dismiss();
                                    }
                                }
                            });
                    AlertDialog alert = builder.create();

                    alert.show();

                } else {
                    globalvariables.Networkalertmessage((Activity) context);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
