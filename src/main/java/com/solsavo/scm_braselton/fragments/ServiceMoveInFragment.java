/*
 * Runs a four-page move-in service request form inside a ViewFlipper, then posts the answers to a
 * web service. On view creation it fills page one from the first parsed job record, defaults the
 * move-in date to the next working non-holiday day, and binds the one Next/Submit button to a
 * switch on the displayed page. Each page validator copies its widgets into fields and records an
 * error message and a focus view in shared state, and the button only advances when the validator
 * reports no error. On the last page SendServiceDataTask reads those fields into a request, so
 * pages one to three must have passed validation first. Side flows cover a bank lookup by routing
 * number, card scanning and expiry picking, attachments, and back navigation between pages.
 */
package com.solsavo.scm_braselton.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.solsavo.creditcardexpirypicker.DateDisplayUtils;
import com.solsavo.creditcardexpirypicker.SimpleDatePickerDialog;
import com.solsavo.creditcardexpirypicker.SimpleDatePickerDialogFragment;
import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.Handler.ServiceRequestparser;
import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.activity.Service_Screen;
import com.solsavo.scm_braselton.dataset.RelationHomeTypeDataSet;
import com.solsavo.scm_braselton.dataset.ServiceRequestdataset;
import com.solsavo.scm_braselton.utilities.Constant;
import com.solsavo.scm_braselton.utilities.CreditCardNumberTextChangeListener;
import com.solsavo.scm_braselton.utilities.GlobalAccess;
import com.solsavo.scm_braselton.utilities.PermissionBO;
import com.solsavo.scm_braselton.utilities.PhoneNumberAddHyphenFilter;
import com.solsavo.scm_braselton.utilities.RuntimeSecurity;
import com.solsavo.scm_braselton.utilities.RuntimeSecurityComplete;
import com.solsavo.scm_braselton.utilities.SharedprefStorage;
import com.solsavo.scm_braselton.webservices.WebServicesPost;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the host activity's back-press hook so Back steps through the pages, the
 * runtime-permission callbacks for the camera, and the month/year picker callback for the card
 * expiry. Nearly every helper call casts getActivity() to Service_Screen, so the fragment only
 * works while it is attached to that activity.
 */
public class ServiceMoveInFragment extends Fragment implements Service_Screen.OnBackPressedListener, RuntimeSecurityComplete, SimpleDatePickerDialog.OnDateSetListener {
    /**
     * Job records from ServiceRequestparser, appended on each view creation; only index 0 is ever
     * read for the prefill, so repeated appends leave the prefill unchanged.
     */
    public ArrayList<ServiceRequestdataset> arrayservice = new ArrayList<>();
    /**
     * Page two, three and four values, copied from the widgets by the page validators and read
     * later by SendServiceDataTask; the billing street number starts as an empty string because
     * the task tests it with isEmpty().
     */
    private String requested_start_date, streetNumber_current, streetName_current, aptUnit_current, city_current,
            type_current, state_current, zipCode_current, streetNumber_movingTo, streetName_movingTo,
            type_moving_to, aptUnit_MovingTo, city_movingTo, state_moving_to, zip_code_moving_to, streetNumber_billingAddress = "",
            streetName_billingAddress, type_billing_address, aptUnit_billingAddress, city_billingAddress, state_billing,
            zip_code_billing_address, card_number, expiryDate, security_code;
    /**
     * Page one values, likewise filled by validatePageOneFields before submit; comments starts
     * empty and is read from the comment box only when Submit is pressed.
     */
    private String scheduleDate, reasonDetail, utilityAccountNumber, dateOfBirth, firstName, lastName,
            emailId, socialSecurityNumber, mobileNo, socialSecurityNumberAdult, alternateMobileNo, firstNameAdult,
            lastNameAdult, relationShipAdult, dobAdult, languageCode, comments = "";
    /**
     * Localised "Mandatory" label. Selectors show it as a hint, and validators treat a text equal
     * to it (ignoring case) as not filled in.
     */
    private String dbTextMandatory;
    private String conditions;
    private DBHelper dbHelper = null;
    private ArrayList<String> array_holidaydates = new ArrayList<>();
    /**
     * errorMessage, focusView and cancel are shared by all page validators; each validator resets
     * them at its start, so they only describe the most recent check.
     */
    private String errorMessage = null;
    private View focusView = null;
    private boolean cancel = false;
    private RelativeLayout rel_schedule_date, rel_reason, rel_date_of_birth,
            relation_ship_adult, rel_date_of_birth_adult, rl_type, rl_state, rl_zip_code, rl_type_moving_to,
            rl_state_moving_to, rl_zip_code_moving_to, rl_type_billing_address, rl_state_billing_address,
            rl_zip_code_billing_address, rl_requested_start_date, rl_date_expiry;
    private String account_holder_name, bank_account_number, routing_number;
    private TextView tv_schedule_date, tv_reason_detail, tv_relation_ship_adult, tv_dob_adult, tv_date_of_birth,
            tv_type, tv_state, tv_type_moving_to, tv_state_moving_to, tv_type_billing_address, tv_state_billing,
            tv_requested_start_date, text_view_conditions, tv_disclaimer, tv_expiry_date, tv_attachments_text;
    TextView tv_bank_name;
    private AutoCompleteTextView tv_zip_code_move_in_step_two, tv_zip_code_moving_to,
            tv_zip_code_billing_address;
    private EditText et_street_number, et_street_name, et_apt_unit, et_city, et_street_number_moving_to, et_city_moving_to,
            et_street_name_moving_to, et_apt_unit_moving_to, et_street_name_billing_address, et_apt_unit_billing_address,
            et_city_billing_address, et_street_number_billing_address, et_utility_account_number, et_first_name,
            et_last_name, et_email_id, et_social_security_number, et_mobile_no, et_alternate_mobile_no,
            et_first_name_adult, et_last_name_adult, et_social_security_number_adult, et_po_box, et_comment;
    private EditText et_card_number, et_security_code, et_account_holder_name, et_routing_number, et_bankname, et_bank_account_number;
    private ViewFlipper view_flipper_service_move_in;
    private Button button_next_submit, bt_attachment, bt_photo_icon;
    private ArrayList<String> relationShipArrayList = new ArrayList<>();
    private ArrayList<String> typeArrayList = new ArrayList<>();
    private LinearLayout li_adult;
    private CheckBox cb_same_moving_addr;
    private RadioGroup radio_group_adult_living, rg_own_rent_home, rg_pobox_street_address, rg_card_account;
    private RadioButton rb_no, rb_yes, rb_rent, rb_home, rb_street_address, rb_po_box, rb_credit_debit_card, rb_bank_account;
    private LinearLayout li_street_address_selected, po_box_selected, ll_credit_card_selected, ll_bank_account_selected;
    /**
     * Request code passed to startActivityForResult for the card scanner and matched again in
     * onActivityResult.
     */
    private int MY_SCAN_REQUEST_CODE = 100;
    private TextView iv_scancard, iv_cardname;
    private ImageView iv_validate;
    /**
     * CardType and Isvalidcard are kept up to date by the card-number text listener's callbacks
     * while the user types.
     */
    private String CardType = "";
    private boolean Isvalidcard = true;
    /**
     * Month and year parts of the chosen expiry text, split on "/" in onDateSet.
     */
    private String[] expirymonthyear;
    private String mStrFileName;
    private ImageView iv_attachment_file;
    private SharedprefStorage sharedprefStorage;
    /**
     * First job record, kept after the prefill in setValueToViews.
     */
    private ServiceRequestdataset serviceRequestdataset;
    private String filePathToPost = "", uploadedFileName = "";
    /**
     * Sent as IsOtherAdults: 1 while "yes" is checked in the other-adults group, 0 otherwise, and
     * starts at 0 to match the default "no".
     */
    private int IsOtherAdults = 0;
    /**
     * ownOrRent starts at "1" to match the home button, which is checked before its listener is
     * attached and so never triggers the listener.
     */
    private String poBox_billing_address = "",
            ownOrRent = "1", attachmentName = "", bankName = "", login_token = "";

    private RelativeLayout rl_attachments;
    private GlobalAccess globalAccess;
    /**
     * Reason title and id come from the fragment arguments; the id is sent as ReasonID and the
     * title labels the screen and the reason field.
     */
    private String REASON_TITLE = "", REASON_ID = "", default_account_number = "", session_code = "";
    /**
     * Pre-login mode unlocks the account-number field, skips the start-date default, and switches
     * several request keys and the endpoint.
     */
    private boolean isFromPreLogin = false;

    /**
     * Reads the language, default account, token and session code from shared preferences once per
     * fragment instance, and builds the relationship and home-type name lists from the activity,
     * which needs the fragment already attached.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        globalAccess = (GlobalAccess) getActivity().getApplicationContext();
        sharedprefStorage = SharedprefStorage.getInstance(getActivity());
        dbHelper = DBHelper.getInstance(getActivity());
        languageCode = sharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);
        default_account_number = sharedprefStorage.loadPreferences(Constant.DEFAULTACCOUNTNUMBER);
        // Prefilled into the account field after login; in pre-login mode setValueToViews clears
        // the field instead.
        utilityAccountNumber = Constant.PREMISE_NUMBER;
        login_token = sharedprefStorage.loadPreferences("logintoken");
        session_code = sharedprefStorage.loadPreferences("sessioncode");
        addRelationShipArrayList();
        addHomeTypeArrayList();

    }

    /**
     * Inflates the form, localises all texts, binds every widget, registers for back presses,
     * reads the arguments, seeds dates and prefill values, and wires the Next/Submit button.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_service_move_in, container, false);
        // Runs before initViews so that texts set later by this fragment, such as hints and the
        // disclaimer, are not overwritten by the generic pass.
        globalAccess.findAlltexts((ViewGroup) view);
        dbTextMandatory = dbHelper.getLabelText(getString(R.string.Common_Mandatory), languageCode);
        initViews(view);
        ((Service_Screen) getActivity()).setOnBackPressedListener(ServiceMoveInFragment.this);


        // Arguments are optional; without them the reason title and id stay empty and the
        // pre-login flag stays false.
        Bundle selectedItemBundle = getArguments();
        if (selectedItemBundle != null) {
            REASON_TITLE = selectedItemBundle.getString(globalAccess.SELECTED_ITEM_VALUE);
            REASON_ID = selectedItemBundle.getString(globalAccess.SELECTED_ITEM_ID);
            isFromPreLogin = selectedItemBundle.getBoolean("IS_FROM_PRE_LOGIN");
            ((Service_Screen) getActivity()).setTitle(REASON_TITLE);
        }
        if (isFromPreLogin)
            et_utility_account_number.setEnabled(true);
        else
            et_utility_account_number.setEnabled(false);


        // Only logged-in users get a default move-in date; in pre-login mode the field stays blank
        // until the user picks one on page three.
        if (!isFromPreLogin) {
            try {
                // First working day after today that is not a holiday
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, 1);
                // Worked case: on a Friday the +1 step lands on Saturday, and this loop adds two
                // more days to reach Monday.
                while (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
                    c.add(Calendar.DATE, 1);
                // The holiday lookup compares strings with equals, so holiday entries must use
                // exactly this zero-padded month/day/year text to match.
                SimpleDateFormat dfDate = new SimpleDateFormat("MM/dd/yyyy");
                String formattedStartDate = dfDate.format(c.getTime());
                boolean enableStart = false;
                while (!enableStart) {
                    // checkHolidayDates returns true when the date is not a holiday. The loop
                    // therefore stops on the first non-holiday, skipping the weekend after a
                    // holiday too.
                    if (checkHolidayDates(formattedStartDate)) {
                        enableStart = true;
                        break;
                    } else {
                        c.add(Calendar.DATE, 1);
                        while (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY || c.get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY)
                            c.add(Calendar.DATE, 1);
                        formattedStartDate = dfDate.format(c.getTime());
                    }
                }
                formattedStartDate = dfDate.format(c.getTime());
                tv_requested_start_date.setText(formattedStartDate);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Prefill runs only when the parser holds a job list; setValueToViews also handles an
        // empty list by skipping the record fields.
        if (ServiceRequestparser.fetchJobsList() != null) {
            arrayservice.addAll(ServiceRequestparser.fetchJobsList());
            setValueToViews();
        }
        if (ServiceRequestparser.fetchHolidayList() != null) {
            array_holidaydates.addAll(ServiceRequestparser.fetchHolidayList());
        }
        // One button serves all pages: the displayed child index picks the validator, and each
        // validator returns true when it found an error, not when the page is valid.
        button_next_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (view_flipper_service_move_in.getDisplayedChild()) {
                    case 0:
                        // On error the activity shows errorMessage and the offending widget gets
                        // focus; an all-blank error leaves focusView null, so nothing is focused.
                        if (validatePageOneFields()) {
                            ((Service_Screen) getActivity()).showAlertMessage(getActivity(), errorMessage);
                            if (focusView != null) {
                                focusView.requestFocus();
                            }
                        } else {
                            view_flipper_service_move_in.showNext();
                        }
                        break;
                    case 1:
                        if (validatePageTwoFields()) {
                            ((Service_Screen) getActivity()).showAlertMessage(getActivity(), errorMessage);
                            if (focusView != null) {
                                focusView.requestFocus();
                            }
                        } else {
                            view_flipper_service_move_in.showNext();
                        }
                        break;
                    case 2:
                        if (validatePageThreeFields()) {
                            ((Service_Screen) getActivity()).showAlertMessage(getActivity(), errorMessage);
                            if (focusView != null) {
                                focusView.requestFocus();
                            }
                        } else {
                            // The label changes to Submit just before the last page is shown;
                            // doBackPressFragment sets it back to Next when the user steps back.
                            button_next_submit.setText(dbHelper.getLabelText(getString(R.string.Common_Submit), languageCode));
                            view_flipper_service_move_in.showNext();
                        }
                        break;
                    // Page four is not validated here; the comment is read and the request is sent
                    // once a network connection is present.
                    case 3:
                        comments = et_comment.getText().toString();
                        // The global attach flag is cleared whenever the attachment button is
                        // pressed, and otherwise set by the activity's attachment flow.
                        if (globalAccess.IS_FILE_ATTACH) {
                            if (globalAccess.haveNetworkConnection(getActivity())) {
                                ((Service_Screen) getActivity()).uploadImageOrVideoOnServer(getActivity());
                                // The task reads the activity's uploadedFileName in doInBackground
                                // and only sends attachment keys when that name is not empty.
                                new SendServiceDataTask(getActivity()).execute();
                            } else {
                                globalAccess.Networkalertmessage(getActivity());
                            }
                        } else {
                            if (globalAccess.haveNetworkConnection(getActivity())) {
                                new SendServiceDataTask(getActivity()).execute();
                            } else {
                                globalAccess.Networkalertmessage(getActivity());
                            }
                        }
                        break;
                }
            }
        });
        return view;
    }


    /**
     * The four pages are bound in order, and every field must exist before setValueToViews runs,
     * since it writes into page-two and page-one widgets.
     */
    private void initViews(View view) {
        view_flipper_service_move_in = (ViewFlipper) view.findViewById(R.id.view_flipper_service_move_in);
        button_next_submit = (Button) view.findViewById(R.id.button_next_submit);
        initViewPageOne(view);
        initViewPageTwo(view);
        initViewPageThree(view);
        initViewPageFour(view);
    }

    private void initViewPageOne(View view) {
        rel_schedule_date = (RelativeLayout) view.findViewById(R.id.rel_schedule_date);
        rel_reason = (RelativeLayout) view.findViewById(R.id.rel_reason);
        rel_date_of_birth = (RelativeLayout) view.findViewById(R.id.rel_date_of_birth);
        relation_ship_adult = (RelativeLayout) view.findViewById(R.id.relation_ship_adult);
        rel_date_of_birth_adult = (RelativeLayout) view.findViewById(R.id.rel_date_of_birth_adult);

        tv_reason_detail = (TextView) view.findViewById(R.id.tv_reason_detail);
        et_utility_account_number = (EditText) view.findViewById(R.id.et_utility_account_number);
        tv_date_of_birth = (TextView) view.findViewById(R.id.tv_date_of_birth);
        tv_relation_ship_adult = (TextView) view.findViewById(R.id.tv_relation_ship_adult);
        et_social_security_number_adult = (EditText) view.findViewById(R.id.et_social_security_number_adult);
        // Both SSN fields keep their hyphen-inserting filter, and the submit task strips every "-"
        // again before sending.
        et_social_security_number_adult.addTextChangedListener(new PhoneNumberAddHyphenFilter(3, 5, et_social_security_number_adult, getActivity()));
        tv_dob_adult = (TextView) view.findViewById(R.id.tv_dob_adult);
        et_first_name = (EditText) view.findViewById(R.id.et_first_name);
        et_last_name = (EditText) view.findViewById(R.id.et_last_name);
        et_email_id = (EditText) view.findViewById(R.id.et_email_id);
        et_social_security_number = (EditText) view.findViewById(R.id.et_social_security_number);
        et_social_security_number.addTextChangedListener(new PhoneNumberAddHyphenFilter(3, 5, et_social_security_number, getActivity()));
        tv_schedule_date = (TextView) view.findViewById(R.id.tv_schedule_date);
        et_mobile_no = (EditText) view.findViewById(R.id.et_mobile_no);
        et_alternate_mobile_no = (EditText) view.findViewById(R.id.et_alternate_mobile_no);
        // Attached before any prefill, so that the prefilled numbers are formatted too.
        et_mobile_no.addTextChangedListener(new PhoneNumberAddHyphenFilter(3, 6, et_mobile_no, getActivity()));
        et_alternate_mobile_no.addTextChangedListener(new PhoneNumberAddHyphenFilter(3, 6, et_alternate_mobile_no, getActivity()));

        et_first_name_adult = (EditText) view.findViewById(R.id.et_first_name_adult);
        et_last_name_adult = (EditText) view.findViewById(R.id.et_last_name_adult);
        li_adult = (LinearLayout) view.findViewById(R.id.li_adult);
        radio_group_adult_living = (RadioGroup) view.findViewById(R.id.radio_group_adult_living);
        rb_yes = (RadioButton) view.findViewById(R.id.rb_yes);
        rb_no = (RadioButton) view.findViewById(R.id.rb_no);
        // The hint is the same Mandatory label that validators compare against, so a selector
        // whose text equals that label still counts as empty.
        tv_date_of_birth.setHint(dbHelper.getLabelText(getString(R.string.Common_Mandatory), languageCode));
        tv_dob_adult.setHint(dbHelper.getLabelText(getString(R.string.Common_Mandatory), languageCode));
        tv_relation_ship_adult.setHint(dbHelper.getLabelText(getString(R.string.Common_Mandatory), languageCode));
        // Checked before the listener is attached, so no callback runs; IsOtherAdults already
        // starts at 0 to match.
        radio_group_adult_living.check(rb_no.getId());
        radio_group_adult_living.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Showing the adult block is the only way the adult fields get filled; switching
                // back to no hides them but does not clear their text.
                switch (checkedId) {
                    case R.id.rb_no:
                        li_adult.setVisibility(View.GONE);
                        IsOtherAdults = 0;
                        break;
                    case R.id.rb_yes:
                        li_adult.setVisibility(View.VISIBLE);
                        IsOtherAdults = 1;
                        break;
                }
            }
        });
        // Opens the reason picker in place of this fragment and adds it to the back stack, so Back
        // returns to this form.
        rel_reason.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment mTime = new Service_Reasondetail_Fragment();
                transaction.replace(R.id.li_fragmentlayout, mTime, "Service_Reasondetail_Fragment");
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                transaction.addToBackStack("Service_Reasondetail_Fragment");
                transaction.commit();
            }
        });
        rel_date_of_birth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Service_Screen) getActivity()).dateDialogue(getActivity(), tv_date_of_birth, Constant.DATE_PICKER_DOB);
            }
        });
        relation_ship_adult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // indexOf gives -1 when the current text is blank or not a listed name, and that
                // index is passed on as the dialog's preselected item.
                String selectedItemValue = tv_relation_ship_adult.getText().toString().trim();
                int indexOfSelectedItem = relationShipArrayList.indexOf(selectedItemValue);
                ((Service_Screen) getActivity()).singleChoiceDialogBox(getActivity(), null, relationShipArrayList,
                        tv_relation_ship_adult, indexOfSelectedItem);
            }
        });
        rel_date_of_birth_adult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Service_Screen) getActivity()).dateDialogue(getActivity(), tv_dob_adult, Constant.DATE_PICKER_DOB);
            }
        });
    }


    /**
     * Copies the first job record into the form: street number, city, zip, both phones, email and
     * the customer name, then always sets the reason title and the account number.
     */
    private void setValueToViews() {
        String firstname, lastname, middlename, accountstatus, ssntax, email, contactnopri,
                messagebody, streetnumber, city, zipcode;
        if (!arrayservice.isEmpty()) {
            serviceRequestdataset = arrayservice.get(0);

            firstname = serviceRequestdataset.getFirstName();
            lastname = serviceRequestdataset.getLastName();
            middlename = serviceRequestdataset.getMiddleName();
            accountstatus = serviceRequestdataset.getAccountNumber();
            ssntax = serviceRequestdataset.getBusinessPhone();
            contactnopri = serviceRequestdataset.getHomePhone();
            email = serviceRequestdataset.getEmailId();
            messagebody = serviceRequestdataset.getRequestDate() + " " + serviceRequestdataset.getRequestTime();
            streetnumber = serviceRequestdataset.getAddress1();
            zipcode = serviceRequestdataset.getZipCode();
            city = serviceRequestdataset.getCityName();
            // Only the part before the first space becomes the street number, e.g. "123 Main St"
            // gives "123"; an address without a space leaves the field untouched.
            if (streetnumber.contains(" ")) {
                streetnumber = streetnumber.substring(0, streetnumber.indexOf(" "));
                et_street_number.setText(streetnumber);
            }
            et_city.setText(city);
            tv_zip_code_move_in_step_two.setText(zipcode);
            // The schedule date shown on page one is the activity's current date, not a value from
            // the record.
            tv_schedule_date.setText(((Service_Screen) getActivity()).getCurrentDate());
            // The record's home phone fills the alternate number and its business phone fills the
            // main mobile number, each formatted by the global phone helper.
            et_alternate_mobile_no.setText(globalAccess.utilityFormatPhoneNumber(contactnopri));
            et_mobile_no.setText(globalAccess.utilityFormatPhoneNumber(ssntax));
            et_email_id.setText(email);
            // The customer-name field gets first and last name joined by a space; trim removes the
            // extra space when either part is empty.
            et_last_name.setText((firstname + " " + lastname).trim());
        }
        tv_reason_detail.setText(REASON_TITLE);
        // In pre-login mode the account field stays blank for the user to type, otherwise it shows
        // the stored premise number.
        if (isFromPreLogin)
            et_utility_account_number.setText("");
        else
            et_utility_account_number.setText(utilityAccountNumber);
    }

    /**
     * Binds page two, the current address, with a zip box suggesting from the activity's shared
     * zip adapter and pickers for home type and state.
     */
    private void initViewPageTwo(View view) {
        rl_type = (RelativeLayout) view.findViewById(R.id.rl_type);
        rl_state = (RelativeLayout) view.findViewById(R.id.rl_state);
        rl_zip_code = (RelativeLayout) view.findViewById(R.id.rl_zip_code);
        et_street_number = (EditText) view.findViewById(R.id.et_street_number);
        et_street_name = (EditText) view.findViewById(R.id.et_street_name);
        et_apt_unit = (EditText) view.findViewById(R.id.et_apt_unit);
        et_city = (EditText) view.findViewById(R.id.et_city);
        tv_type = (TextView) view.findViewById(R.id.tv_type);
        tv_state = (TextView) view.findViewById(R.id.tv_state);
        tv_zip_code_move_in_step_two = (AutoCompleteTextView) view.findViewById(R.id.tv_zip_code_move_in_step_two);
        tv_zip_code_move_in_step_two.setTypeface(Constant.setTypeface(getActivity()));
        tv_zip_code_move_in_step_two.setAdapter(Service_Screen.zipAdapter);
        // A threshold of 1 makes the zip box suggest after the first typed character.
        tv_zip_code_move_in_step_two.setThreshold(1);
        tv_type.setHint(dbHelper.getLabelText(getString(R.string.Common_Mandatory), languageCode));
        tv_state.setHint(dbHelper.getLabelText(getString(R.string.Common_Mandatory), languageCode));
        rl_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedItemValue = tv_type.getText().toString().trim();
                int indexOfSelectedItem = typeArrayList.indexOf(selectedItemValue);
                ((Service_Screen) getActivity()).singleChoiceDialogBox(getActivity(), null, typeArrayList,
                        tv_type, indexOfSelectedItem);
            }
        });
        // State choices come from the activity's static state list, so indexOf and the dialog use
        // the same ordering.
        rl_state.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedItemValue = tv_state.getText().toString().trim();
                int indexOfSelectedItem = Service_Screen.stringArrayState.indexOf(selectedItemValue);
                ((Service_Screen) getActivity()).singleChoiceDialogBox(getActivity(), null, Service_Screen.stringArrayState,
                        tv_state, indexOfSelectedItem);
            }
        });
    }

    /**
     * Binds page three: requested start date, moving-to address, and a billing address that is
     * either a street address or a PO box and can be copied from the moving-to address.
     */
    private void initViewPageThree(View view) {
        et_street_number_moving_to = (EditText) view.findViewById(R.id.et_street_number_moving_to);
        et_street_name_moving_to = (EditText) view.findViewById(R.id.et_street_name_moving_to);
        et_apt_unit_moving_to = (EditText) view.findViewById(R.id.et_apt_unit_moving_to);
        et_city_moving_to = (EditText) view.findViewById(R.id.et_city_moving_to);

        et_street_name_billing_address = (EditText) view.findViewById(R.id.et_street_name_billing_address);
        et_apt_unit_billing_address = (EditText) view.findViewById(R.id.et_apt_unit_billing_address);
        et_city_billing_address = (EditText) view.findViewById(R.id.et_city_billing_address);

        et_street_number_billing_address = (EditText) view.findViewById(R.id.et_street_number_billing_address);
        rl_requested_start_date = (RelativeLayout) view.findViewById(R.id.rl_requested_start_date);
        rl_type_moving_to = (RelativeLayout) view.findViewById(R.id.rl_type_moving_to);
        rl_state_moving_to = (RelativeLayout) view.findViewById(R.id.rl_state_moving_to);
        rl_zip_code_moving_to = (RelativeLayout) view.findViewById(R.id.rl_zip_code_moving_to);
        rl_type_billing_address = (RelativeLayout) view.findViewById(R.id.rl_type_billing_address);
        rl_state_billing_address = (RelativeLayout) view.findViewById(R.id.rl_state_billing_address);
        rl_zip_code_billing_address = (RelativeLayout) view.findViewById(R.id.rl_zip_code_billing_address);


        tv_type_moving_to = (TextView) view.findViewById(R.id.tv_type_moving_to);
        tv_state_moving_to = (TextView) view.findViewById(R.id.tv_state_moving_to);
        tv_zip_code_moving_to = (AutoCompleteTextView) view.findViewById(R.id.tv_zip_code_moving_to);
        tv_zip_code_moving_to.setTypeface(Constant.setTypeface(getActivity()));
        tv_zip_code_moving_to.setAdapter(Service_Screen.zipAdapter);
        tv_zip_code_moving_to.setThreshold(1);

        tv_type_billing_address = (TextView) view.findViewById(R.id.tv_type_billing_address);
        tv_state_billing = (TextView) view.findViewById(R.id.tv_state_billing);
        tv_zip_code_billing_address = (AutoCompleteTextView) view.findViewById(R.id.tv_zip_code_billing_address);
        tv_zip_code_billing_address.setTypeface(Constant.setTypeface(getActivity()));
        tv_zip_code_billing_address.setAdapter(Service_Screen.zipAdapter);
        tv_zip_code_billing_address.setThreshold(1);
        tv_requested_start_date = (TextView) view.findViewById(R.id.tv_requested_start_date);
        rg_own_rent_home = (RadioGroup) view.findViewById(R.id.rg_own_rent_home);
        rg_pobox_street_address = (RadioGroup) view.findViewById(R.id.rg_pobox_street_address);
        rb_rent = (RadioButton) view.findViewById(R.id.rb_rent);
        rb_home = (RadioButton) view.findViewById(R.id.rb_home);
        rb_street_address = (RadioButton) view.findViewById(R.id.rb_street_address);
        rb_po_box = (RadioButton) view.findViewById(R.id.rb_po_box);
        li_street_address_selected = (LinearLayout) view.findViewById(R.id.li_street_address_selected);
        po_box_selected = (LinearLayout) view.findViewById(R.id.po_box_selected);
        et_po_box = (EditText) view.findViewById(R.id.et_po_box);
        cb_same_moving_addr = (CheckBox) view.findViewById(R.id.cb_same_moving_addr);
        tv_requested_start_date.setHint(dbHelper.getLabelText(getString(R.string.Common_Mandatory), languageCode));
        tv_type_moving_to.setHint(dbHelper.getLabelText(getString(R.string.Common_Mandatory), languageCode));
        tv_state_moving_to.setHint(dbHelper.getLabelText(getString(R.string.Common_Mandatory), languageCode));
        tv_type_billing_address.setHint(dbHelper.getLabelText(getString(R.string.Common_Mandatory), languageCode));
        tv_state_billing.setHint(dbHelper.getLabelText(getString(R.string.Common_Mandatory), languageCode));

        // Checking copies a snapshot of the moving-to values into the billing fields and locks
        // them; later edits to moving-to are not carried over, and unchecking clears every billing
        // field, including the PO box.
        cb_same_moving_addr.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_po_box.setText(et_po_box.getText().toString());
                    et_street_number_billing_address.setText(et_street_number_moving_to.getText().toString());
                    et_street_name_billing_address.setText(et_street_name_moving_to.getText().toString());
                    et_city_billing_address.setText(et_city_moving_to.getText().toString());
                    et_apt_unit_billing_address.setText(et_apt_unit_moving_to.getText().toString());
                    tv_type_billing_address.setText(tv_type_moving_to.getText().toString());
                    tv_state_billing.setText(tv_state_moving_to.getText().toString());
                    tv_zip_code_billing_address.setText(tv_zip_code_moving_to.getText().toString());
                    ((Service_Screen) getActivity()).editTextEditable(et_street_number_billing_address, false);
                    ((Service_Screen) getActivity()).editTextEditable(et_street_name_billing_address, false);
                    ((Service_Screen) getActivity()).editTextEditable(et_city_billing_address, false);
                    ((Service_Screen) getActivity()).editTextEditable(et_apt_unit_billing_address, false);
                    rl_type_billing_address.setClickable(false);
                    rl_state_billing_address.setClickable(false);
                    // Making the zip box unfocusable stops typing into it;
                    // setFocusableInTouchMode(true) on uncheck makes it focusable again.
                    tv_zip_code_billing_address.setFocusable(false);
                } else {
                    et_po_box.setText("");
                    et_street_number_billing_address.setText("");
                    et_street_name_billing_address.setText("");
                    et_city_billing_address.setText("");
                    et_apt_unit_billing_address.setText("");
                    tv_type_billing_address.setText("");
                    tv_state_billing.setText("");
                    tv_zip_code_billing_address.setText("");
                    ((Service_Screen) getActivity()).editTextEditable(et_street_number_billing_address, true);
                    ((Service_Screen) getActivity()).editTextEditable(et_street_name_billing_address, true);
                    ((Service_Screen) getActivity()).editTextEditable(et_city_billing_address, true);
                    ((Service_Screen) getActivity()).editTextEditable(et_apt_unit_billing_address, true);
                    rl_type_billing_address.setClickable(true);
                    rl_state_billing_address.setClickable(true);
                    tv_zip_code_billing_address.setFocusableInTouchMode(true);
                }
            }
        });

        // Checked before the listener is set, so the listener does not fire; ownOrRent already
        // holds "1" for home, and rent sets "0".
        rg_own_rent_home.check(rb_home.getId());
        rg_own_rent_home.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_rent:
                        ownOrRent = "0";
                        break;
                    case R.id.rb_home:
                        ownOrRent = "1";
                        break;
                }
            }
        });

        // Street address is the default billing mode; switching mode clears the other mode's
        // field, and the PO-box case also empties the billing street-number field.
        rg_pobox_street_address.check(rb_street_address.getId());
        rg_pobox_street_address.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_po_box:
                        // Clearing the street number matters for submit, where an empty billing
                        // street number is what makes the PO box value go out as MailingStreetNo
                        // with IsPOBox set.
                        streetNumber_billingAddress = "";
                        et_street_number_billing_address.setText("");
                        li_street_address_selected.setVisibility(View.GONE);
                        po_box_selected.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_street_address:
                        poBox_billing_address = "";
                        et_po_box.setText("");
                        li_street_address_selected.setVisibility(View.VISIBLE);
                        po_box_selected.setVisibility(View.GONE);
                        break;
                }
            }
        });
        rl_requested_start_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ((Service_Screen) getActivity()).dateDialogueMinimum(getActivity(), tv_requested_start_date, "");
            }
        });
        // The moving-to and billing type pickers share typeArrayList with page two, so all three
        // offer the same home-type names.
        rl_type_moving_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedItemValue = tv_type_moving_to.getText().toString().trim();
                int indexOfSelectedItem = typeArrayList.indexOf(selectedItemValue);
                ((Service_Screen) getActivity()).singleChoiceDialogBox(getActivity(), null, typeArrayList,
                        tv_type_moving_to, indexOfSelectedItem);
            }
        });

        rl_state_moving_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedItemValue = tv_state_moving_to.getText().toString().trim();
                int indexOfSelectedItem = Service_Screen.stringArrayState.indexOf(selectedItemValue);
                ((Service_Screen) getActivity()).singleChoiceDialogBox(getActivity(), null, Service_Screen.stringArrayState,
                        tv_state_moving_to, indexOfSelectedItem);
            }
        });

        rl_type_billing_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedItemValue = tv_type_billing_address.getText().toString().trim();
                int indexOfSelectedItem = typeArrayList.indexOf(selectedItemValue);
                ((Service_Screen) getActivity()).singleChoiceDialogBox(getActivity(), null, typeArrayList,
                        tv_type_billing_address, indexOfSelectedItem);
            }
        });

        rl_state_billing_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedItemValue = tv_state_billing.getText().toString().trim();
                int indexOfSelectedItem = Service_Screen.stringArrayState.indexOf(selectedItemValue);
                ((Service_Screen) getActivity()).singleChoiceDialogBox(getActivity(), null, Service_Screen.stringArrayState,
                        tv_state_billing, indexOfSelectedItem);
            }
        });
    }

    /**
     * Returns false when movingdate exactly equals any holiday string and true otherwise,
     * including when the list is empty; it reads the parser's list directly on each call.
     */
    public boolean checkHolidayDates(String movingdate) {
        ArrayList<String> holidaydates = ServiceRequestparser.fetchHolidayList();
        if (holidaydates.size() > 0) {
            for (int i = 0; i < holidaydates.size(); i++) {
                if (movingdate.equals((holidaydates.get(i)))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Binds page four: payment by card or bank account, a disclaimer, a comment box, and photo or
     * file attachment.
     */
    private void initViewPageFour(View view) {
        text_view_conditions = (TextView) view.findViewById(R.id.text_view_conditions);
        tv_expiry_date = (TextView) view.findViewById(R.id.tv_expiry_date);
        tv_attachments_text = (TextView) view.findViewById(R.id.tv_attachments_text);
        tv_disclaimer = (TextView) view.findViewById(R.id.tv_disclaimer);
        // Builds an HTML string so the localised disclaimer label shows in red, followed by a
        // colon and the disclaimer text in the normal colour.
        tv_disclaimer.setText(Html.fromHtml("<font color='#ff0000'>" +
                dbHelper.getLabelText(getString(R.string.Common_ML_MAKE_PAYMENT_BILL_Label_Disclaimer), languageCode) +
                ":</font>" + " " + dbHelper.getLabelText(getString(R.string.Common_Service_Disclaimer), languageCode)));
        rg_card_account = (RadioGroup) view.findViewById(R.id.rg_card_account);
        rb_credit_debit_card = (RadioButton) view.findViewById(R.id.rb_credit_debit_card);
        rb_bank_account = (RadioButton) view.findViewById(R.id.rb_bank_account);
        et_card_number = (EditText) view.findViewById(R.id.et_card_number);
        et_security_code = (EditText) view.findViewById(R.id.et_security_code);
        // The password transformation masks the card number on screen; the underlying text, which
        // the scanner and the text listener use, keeps the digits.
        et_card_number.setTransformationMethod(new PasswordTransformationMethod());
        et_bankname = (EditText) view.findViewById(R.id.et_bankname);
        tv_bank_name = (TextView) view.findViewById(R.id.tv_bank_name);
        tv_bank_name.setText(dbHelper.getLabelText(getString(R.string.Service_Bank_Name),languageCode));
        rl_date_expiry = (RelativeLayout) view.findViewById(R.id.rl_date_expiry);
        rl_attachments = (RelativeLayout) view.findViewById(R.id.rl_attachments);
        iv_attachment_file = (ImageView) view.findViewById(R.id.iv_attachment_file);
        tv_attachments_text.setHint(dbHelper.getLabelText(getString(R.string.Common_No_Attachment_Selected), languageCode));
        et_bank_account_number = (EditText) view.findViewById(R.id.et_bank_account_number);
        et_routing_number = (EditText) view.findViewById(R.id.et_routing_number);
        et_account_holder_name = (EditText) view.findViewById(R.id.et_account_holder_name);
        et_comment = (EditText) view.findViewById(R.id.et_comment);
        bt_attachment = (Button) view.findViewById(R.id.bt_attachment);
        bt_photo_icon = (Button) view.findViewById(R.id.bt_photo_icon);
        iv_scancard = (TextView) view.findViewById(R.id.iv_scancard);
        iv_cardname = (TextView) view.findViewById(R.id.iv_cardname);
        iv_validate = (ImageView) view.findViewById(R.id.iv_validate);
        ll_credit_card_selected = (LinearLayout) view.findViewById(R.id.ll_credit_card_selected);
        ll_bank_account_selected = (LinearLayout) view.findViewById(R.id.ll_bank_account_selected);


        // Tapping the validate icon sends whatever is typed in the routing field to
        // validateRoutingNumber, which requires exactly nine characters.
        iv_validate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                validateRoutingNumber(et_routing_number.getText().toString());
            }
        });

        // The listener watches the card number; its callbacks store the validity flag and detected
        // card type in this fragment's fields.
        CreditCardNumberTextChangeListener creditCardNumberTextChangeListener = new CreditCardNumberTextChangeListener(getActivity(), et_card_number, iv_cardname, et_security_code) {
            @Override
            public void onValidCardChange(boolean valid) {
                Isvalidcard = valid;
            }

            @Override
            public void onCardTypeChange(String cardType) {
                CardType = cardType;
            }
        };
        // The watcher only takes effect once it is started here.
        creditCardNumberTextChangeListener.startCardNumberTextChangeListener();


        iv_scancard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionScanCard();
            }
        });


        // Long press offers removal of the current attachment; returning false leaves the long
        // press unconsumed.
        iv_attachment_file.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ((Service_Screen) getActivity()).showRemoveAttachementDialog(getActivity(), iv_attachment_file, tv_attachments_text);
                return false;
            }
        });
        iv_attachment_file.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Service_Screen) getActivity()).showAttachmentInDialog();
            }
        });


        // Card is the default payment mode; this check runs before the listener is attached, so
        // only later changes toggle the card and bank panels.
        rg_card_account.check(rb_credit_debit_card.getId());
        rg_card_account.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_bank_account:
                        ll_credit_card_selected.setVisibility(View.GONE);
                        ll_bank_account_selected.setVisibility(View.VISIBLE);
                        break;
                    case R.id.rb_credit_debit_card:
                        ll_credit_card_selected.setVisibility(View.VISIBLE);
                        ll_bank_account_selected.setVisibility(View.GONE);
                        break;
                }
            }
        });
        rl_date_expiry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                displaySimpleDatePickerDialogFragment();
            }
        });

        // Resets the local file names and the global attach flag before the gallery chooser opens,
        // so a cancelled pick does not leave an older attachment flagged.
        bt_attachment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                uploadedFileName = "";
                mStrFileName = "";
                globalAccess.IS_FILE_ATTACH = false;
                ((Service_Screen) getActivity()).showGalleryOptions(getActivity(), iv_attachment_file, tv_attachments_text);

            }
        });
        bt_photo_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] permissionRequested = {android.Manifest.permission.CAMERA};
                // When the camera permission is already granted the options open at once;
                // otherwise the activity requests it and _allow opens them after the user grants
                // it.
                if (((Service_Screen) getActivity()).checkRuntimePermissions(getActivity(), permissionRequested, ServiceMoveInFragment.this, "", new PermissionBO(null, RuntimeSecurity.PERMISSION_REQ_TYPE.PIC_IMAGE)))
                    ((Service_Screen) getActivity()).showCameraOptions(getActivity(), iv_attachment_file, tv_attachments_text);
            }
        });


    }


    /**
     * Reads all page-one widgets into fields and returns true when something is missing or
     * invalid, setting errorMessage and usually focusView.
     */
    private boolean validatePageOneFields() {
        cancel = false;
        focusView = null;
        errorMessage = null;
        scheduleDate = tv_schedule_date.getText().toString();
        reasonDetail = tv_reason_detail.getText().toString();
        utilityAccountNumber = et_utility_account_number.getText().toString();
        dateOfBirth = tv_date_of_birth.getText().toString();
        firstName = et_first_name.getText().toString();
        lastName = et_last_name.getText().toString();
        emailId = et_email_id.getText().toString();
        socialSecurityNumber = et_social_security_number.getText().toString();
        mobileNo = et_mobile_no.getText().toString();
        alternateMobileNo = et_alternate_mobile_no.getText().toString();
        firstNameAdult = et_first_name_adult.getText().toString();
        // The value read here is stored as lastNameAdult.
        lastNameAdult = et_first_name_adult.getText().toString();
        socialSecurityNumberAdult = et_social_security_number_adult.getText().toString();
        relationShipAdult = tv_relation_ship_adult.getText().toString();
        dobAdult = tv_dob_adult.getText().toString();
        // Mandatory fields that feed the all-blank test; adult fields join the list only while
        // "yes" is checked.
        ArrayList<String> fields = new ArrayList<>();
        fields.add(scheduleDate);
        fields.add(reasonDetail);
        fields.add(dateOfBirth);
        fields.add(lastName);
        fields.add(emailId);
        fields.add(mobileNo);

        if (radio_group_adult_living.getCheckedRadioButtonId() == R.id.rb_yes) {
            fields.add(firstNameAdult);
            fields.add(relationShipAdult);
            fields.add(dobAdult);
        }
        // If the activity counts more than one blank entry, one generic all-blank message replaces
        // the field-specific checks, and no field is focused.
        if (((Service_Screen) getActivity()).getEmptyFieldCount(fields) > 1) {
            cancel = true;
            errorMessage = dbHelper.getLabelText(getString(R.string.Common_All_Blank_Message), languageCode);
        } else {
            // The adult checks run first, but the main chain below can overwrite errorMessage and
            // focusView, so an adult error is reported only when every main field passes; cancel
            // stays true either way.
            if (radio_group_adult_living.getCheckedRadioButtonId() == R.id.rb_yes) {
                if (TextUtils.isEmpty(firstNameAdult)) {
                    focusView = et_first_name_adult;
                    cancel = true;
                    errorMessage = dbHelper.getLabelText(getString(R.string.ConnectMe_EnterCustomerName), languageCode);
                } else if (TextUtils.isEmpty(relationShipAdult) || relationShipAdult.equalsIgnoreCase(dbTextMandatory)) {
                    focusView = tv_relation_ship_adult;
                    cancel = true;
                    errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_Relation_Ship), languageCode);
                } else if (TextUtils.isEmpty(dobAdult) || dobAdult.equalsIgnoreCase(dbTextMandatory)) {
                    focusView = tv_dob_adult;
                    cancel = true;
                    errorMessage = dbHelper.getErrorMessageText(getString(R.string.Common_Date_of_Birth), languageCode);
                }
            }
            // The reason counts as missing when it is blank or still shows the localised "please
            // select" label.
            if (TextUtils.isEmpty(reasonDetail) || reasonDetail.equalsIgnoreCase(dbHelper.getLabelText(getString(R.string.Common_Place_Select), languageCode))) {
                focusView = tv_reason_detail;
                cancel = true;
                errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_Select_Reason), languageCode);
            } else if (TextUtils.isEmpty(lastName)) {
                focusView = et_last_name;
                cancel = true;
                errorMessage = dbHelper.getLabelText(getString(R.string.ConnectMe_EnterCustomerName), languageCode);
            } else if (TextUtils.isEmpty(emailId) || !((Service_Screen) getActivity()).validateEmail(emailId)) {
                focusView = et_email_id;
                cancel = true;
                errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_Email_Id), languageCode);
            } else if (TextUtils.isEmpty(dateOfBirth) || dateOfBirth.equalsIgnoreCase(dbTextMandatory)) {
                focusView = tv_date_of_birth;
                cancel = true;
                errorMessage = dbHelper.getErrorMessageText(getString(R.string.Common_Date_of_Birth), languageCode);
            } else if (TextUtils.isEmpty(mobileNo) || !Constant.IsMobileValid(mobileNo)) {
                errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_Phone_Number), languageCode);
                focusView = et_mobile_no;
                cancel = true;
            } else if (!TextUtils.isEmpty(alternateMobileNo) && !Constant.IsMobileValid(alternateMobileNo)) {
                focusView = et_alternate_mobile_no;
                cancel = true;
                errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_Alternate_Number), languageCode);
            } else if (!TextUtils.isEmpty(utilityAccountNumber)
                    && utilityAccountNumber.length()<globalAccess.accountNumberMinLength && isFromPreLogin) {
                {
                    focusView = et_utility_account_number;
                    cancel = true;
                    errorMessage = dbHelper.getLabelText(getString(R.string.AccountNumberValidation), languageCode);
                }

            }
        }

        if (cancel) {
            return true;
        } else
            return false;
    }

    /**
     * Reads page two and returns true on the first missing or invalid current-address field; the
     * apartment/unit field is optional.
     */
    private boolean validatePageTwoFields() {
        cancel = false;
        focusView = null;
        errorMessage = null;
        streetNumber_current = et_street_number.getText().toString();
        streetName_current = et_street_name.getText().toString();
        aptUnit_current = et_apt_unit.getText().toString();
        city_current = et_city.getText().toString();
        type_current = tv_type.getText().toString();
        zipCode_current = tv_zip_code_move_in_step_two.getText().toString();
        state_current = tv_state.getText().toString();


        ArrayList<String> fields = new ArrayList<>();
        fields.add(streetNumber_current);
        fields.add(streetName_current);
        fields.add(type_current);
        fields.add(state_current);
        fields.add(zipCode_current);
        fields.add(city_current);
        if (((Service_Screen) getActivity()).getEmptyFieldCount(fields) > 1) {
            cancel = true;
            errorMessage = dbHelper.getLabelText(getString(R.string.Common_All_Blank_Message), languageCode);
        } else if (TextUtils.isEmpty(streetNumber_current)) {
            focusView = et_street_number;
            cancel = true;
            errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_Street_Number), languageCode);
        } else if (TextUtils.isEmpty(streetName_current)) {
            focusView = et_street_name;
            cancel = true;
            errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_Street_Name), languageCode);
        } else if (TextUtils.isEmpty(type_current) || type_current.equalsIgnoreCase(dbTextMandatory)) {
            focusView = tv_type;
            cancel = true;
            errorMessage = dbHelper.getLabelText(getString(R.string.Error_Home_Type), languageCode);
        } else if (TextUtils.isEmpty(city_current)) {
            focusView = et_city;
            cancel = true;
            errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_City), languageCode);
        } else if (TextUtils.isEmpty(state_current) || state_current.equalsIgnoreCase(dbTextMandatory)) {
            focusView = tv_state;
            cancel = true;
            errorMessage = dbHelper.getLabelText(getString(R.string.Error_State), languageCode);

        } else if (TextUtils.isEmpty(zipCode_current) || zipCode_current.equalsIgnoreCase(dbTextMandatory) || zipCode_current.trim().length() < 5 || zipCode_current.trim().equalsIgnoreCase("00000")) {
            focusView = tv_zip_code_move_in_step_two;
            cancel = true;
            if (zipCode_current.length() < 5)
                errorMessage = dbHelper.getLabelText(getString(R.string.OTP_ZipBlank), languageCode);
            else
                errorMessage = dbHelper.getLabelText(getString(R.string.OTP_ZipBlank), languageCode);

        } else {
            return false;
        }
        return true;
    }

    /**
     * Reads page three, both the moving-to and billing values, and returns cancel, which is true
     * when any check failed.
     */
    private boolean validatePageThreeFields() {
        cancel = false;
        focusView = null;
        errorMessage = null;
        requested_start_date = tv_requested_start_date.getText().toString();
        streetNumber_movingTo = et_street_number_moving_to.getText().toString();
        streetName_movingTo = et_street_name_moving_to.getText().toString();
        type_moving_to = tv_type_moving_to.getText().toString();
        aptUnit_MovingTo = et_apt_unit_moving_to.getText().toString();
        city_movingTo = et_city_moving_to.getText().toString();
        state_moving_to = tv_state_moving_to.getText().toString();
        zip_code_moving_to = tv_zip_code_moving_to.getText().toString();

        poBox_billing_address = et_po_box.getText().toString();
        streetNumber_billingAddress = et_street_number_billing_address.getText().toString();
        streetName_billingAddress = et_street_name_billing_address.getText().toString();
        type_billing_address = tv_type_billing_address.getText().toString();
        aptUnit_billingAddress = et_apt_unit_billing_address.getText().toString();
        state_billing = tv_state_billing.getText().toString();
        city_billingAddress = et_city_billing_address.getText().toString();
        zip_code_billing_address = tv_zip_code_billing_address.getText().toString();


        ArrayList<String> fields = new ArrayList<>();
        fields.add(requested_start_date);
        fields.add(streetNumber_movingTo);
        fields.add(streetName_movingTo);
        fields.add(type_moving_to);
        fields.add(city_movingTo);
        fields.add(state_moving_to);
        fields.add(zip_code_moving_to);
        // The all-blank list depends on the billing mode: street mode adds street, type, state,
        // city and zip, while PO-box mode adds PO box, city, state and zip.
        if (rg_pobox_street_address.getCheckedRadioButtonId() == R.id.rb_street_address) {
            fields.add(streetNumber_billingAddress);
            fields.add(streetName_billingAddress);
            fields.add(type_billing_address);
            fields.add(state_billing);
            fields.add(city_billingAddress);
            fields.add(zip_code_billing_address);
        } else if (rg_pobox_street_address.getCheckedRadioButtonId() == R.id.rb_po_box) {
            fields.add(poBox_billing_address);
            fields.add(city_billingAddress);
            fields.add(state_billing);
            fields.add(zip_code_billing_address);
        }
        if (((Service_Screen) getActivity()).getEmptyFieldCount(fields) > 1) {
            cancel = true;
            errorMessage = dbHelper.getLabelText(getString(R.string.Common_All_Blank_Message), languageCode);
        } else {
            // Billing-mode checks run first; the main chain below can replace their message and
            // focus, so a billing street or PO-box error shows only when the moving-to fields all
            // pass.
            if (rg_pobox_street_address.getCheckedRadioButtonId() == R.id.rb_street_address) {
                if (TextUtils.isEmpty(streetNumber_billingAddress)) {
                    focusView = et_street_number_billing_address;
                    cancel = true;
                    errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_Street_Number), languageCode);
                } else if (TextUtils.isEmpty(streetName_billingAddress)) {
                    focusView = et_street_name_billing_address;
                    cancel = true;
                    errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_Street_Name), languageCode);
                } else if (TextUtils.isEmpty(type_billing_address) || type_billing_address.equalsIgnoreCase(dbTextMandatory)) {
                    focusView = tv_type_billing_address;
                    cancel = true;
                    errorMessage = dbHelper.getLabelText(getString(R.string.Error_Home_Type), languageCode);
                }
            } else if (rg_pobox_street_address.getCheckedRadioButtonId() == R.id.rb_po_box) {
                if (TextUtils.isEmpty(poBox_billing_address)) {
                    focusView = et_po_box;
                    cancel = true;
                    errorMessage = dbHelper.getLabelText(getString(R.string.Common_Error_Please_Enter_A_Valid), languageCode) +
                            " " + dbHelper.getLabelText(getString(R.string.Service_Move_In_PO_Box), languageCode);
                }
            }


            if (TextUtils.isEmpty(requested_start_date) || requested_start_date.equalsIgnoreCase(dbTextMandatory)) {
                focusView = tv_requested_start_date;
                cancel = true;
                errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_StrtDate), languageCode);
            } else if (TextUtils.isEmpty(streetNumber_movingTo)) {
                focusView = et_street_number_moving_to;
                cancel = true;
                errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_Street_Number), languageCode);
            } else if (TextUtils.isEmpty(streetName_movingTo)) {
                focusView = et_street_name_moving_to;
                cancel = true;
                errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_Street_Name), languageCode);
            } else if (TextUtils.isEmpty(type_moving_to) || type_moving_to.equalsIgnoreCase(dbTextMandatory)) {
                focusView = tv_type_moving_to;
                cancel = true;
                errorMessage = dbHelper.getLabelText(getString(R.string.Error_Home_Type), languageCode);
            } else if (TextUtils.isEmpty(city_movingTo)) {
                focusView = et_city_moving_to;
                cancel = true;
                errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_City_Service), languageCode);
            } else if (TextUtils.isEmpty(state_moving_to) || state_moving_to.equalsIgnoreCase(dbTextMandatory)) {
                focusView = tv_state_moving_to;
                cancel = true;
                errorMessage = dbHelper.getLabelText(getString(R.string.Error_State), languageCode);
            } else if (TextUtils.isEmpty(zip_code_moving_to) || zip_code_moving_to.equalsIgnoreCase(dbTextMandatory) || zip_code_moving_to.trim().length() < 5 || zip_code_moving_to.trim().equalsIgnoreCase("00000")) {
                focusView = tv_zip_code_moving_to;
                cancel = true;
                errorMessage = dbHelper.getLabelText(getString(R.string.OTP_ZipBlank), languageCode);
            } else if (TextUtils.isEmpty(city_billingAddress)) {
                focusView = et_city_billing_address;
                cancel = true;
                errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_City), languageCode);

            } else if (TextUtils.isEmpty(state_billing) || state_billing.equalsIgnoreCase(dbTextMandatory)) {
                focusView = tv_state_billing;
                cancel = true;
                errorMessage = dbHelper.getLabelText(getString(R.string.Error_State), languageCode);

            } else if (TextUtils.isEmpty(zip_code_billing_address) || zip_code_billing_address.equalsIgnoreCase(dbTextMandatory) || zip_code_billing_address.trim().length() < 5 || zip_code_billing_address.trim().equalsIgnoreCase("00000")) {
                focusView = tv_zip_code_billing_address;
                cancel = true;
                errorMessage = dbHelper.getLabelText(getString(R.string.OTP_ZipBlank), languageCode);

            }
        }
        return cancel;
    }

    private boolean validatePageFourFields() {
        cancel = false;
        focusView = null;
        errorMessage = null;
        conditions = text_view_conditions.getText().toString();
        attachmentName = tv_attachments_text.getText().toString();
        card_number = et_card_number.getText().toString();
        expiryDate = tv_expiry_date.getText().toString();
        security_code = et_security_code.getText().toString();
        account_holder_name = et_account_holder_name.getText().toString();
        routing_number = et_routing_number.getText().toString();
        bankName = et_bankname.getText().toString();
        bank_account_number = et_bank_account_number.getText().toString();
        ArrayList<String> fields = new ArrayList<>();

        if (rg_card_account.getCheckedRadioButtonId() == R.id.rb_credit_debit_card) {
            fields.add(card_number);
            fields.add(expiryDate);
            fields.add(security_code);
        } else if (rg_card_account.getCheckedRadioButtonId() == R.id.rb_bank_account) {
            fields.add(account_holder_name);
            fields.add(routing_number);
            fields.add(bankName);
            fields.add(bank_account_number);
        }

        if (((Service_Screen) getActivity()).getEmptyFieldCount(fields) > 1) {
            cancel = true;
            errorMessage = dbHelper.getLabelText(getString(R.string.Common_All_Blank_Message), languageCode);
        } else if (rg_card_account.getCheckedRadioButtonId() == R.id.rb_credit_debit_card) {
            if (TextUtils.isEmpty(card_number)) {
                focusView = et_card_number;
                cancel = true;
                errorMessage = dbHelper.getLabelText(getString(R.string.Error_Card_Number), languageCode);
            } else if (TextUtils.isEmpty(expiryDate) || expiryDate.equalsIgnoreCase(dbTextMandatory)) {
                focusView = tv_expiry_date;
                cancel = true;
                errorMessage = dbHelper.getLabelText(getString(R.string.Error_Card_Expiry_Date), languageCode);
            } else if (TextUtils.isEmpty(security_code)) {
                focusView = et_security_code;
                cancel = true;
                errorMessage = dbHelper.getLabelText(getString(R.string.Error_Security_Code), languageCode);
            }
        } else if (rg_card_account.getCheckedRadioButtonId() == R.id.rb_bank_account) {
            if (TextUtils.isEmpty(account_holder_name)) {
                focusView = et_account_holder_name;
                cancel = true;
                errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_Account_Holder_Name), languageCode);
            } else if (TextUtils.isEmpty(routing_number)) {
                focusView = et_routing_number;
                cancel = true;
                errorMessage = dbHelper.getLabelText(getString(R.string.Error_Routing_Number), languageCode);
            } else if (TextUtils.isEmpty(bankName) || bankName.equalsIgnoreCase(dbTextMandatory)) {
                focusView = et_bankname;
                cancel = true;
                errorMessage = dbHelper.getErrorMessageText(getString(R.string.Service_Bank_Name), languageCode);
            } else if (TextUtils.isEmpty(bank_account_number)) {
                focusView = et_bank_account_number;
                cancel = true;
                errorMessage = dbHelper.getErrorMessageText(getString(R.string.Error_Bank_Account_Number), languageCode);

            }
        }

        if (cancel) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * Back on the first page closes the activity; on later pages it shows the previous page and
     * restores the Next label, after clearing the shared validation state.
     */
    @Override
    public void doBackPressFragment() {
        errorMessage = null;
        focusView = null;
        cancel = false;
        if (view_flipper_service_move_in.getDisplayedChild() == 0) {
            getActivity().finish();
        } else {
            view_flipper_service_move_in.showPrevious();
            button_next_submit.setText(dbHelper.getLabelText(getString(R.string.Common_Next), languageCode));
        }
    }

    /**
     * Permission granted after the runtime request: opens the camera options with the same
     * attachment views the photo button uses.
     */
    @Override
    public void _allow(PermissionBO permissionBO) {
        ((Service_Screen) getActivity()).showCameraOptions(getActivity(), iv_attachment_file, tv_attachments_text);
    }

    @Override
    public void _deny(PermissionBO permissionBO) {

    }

    @Override
    public void _cancel(PermissionBO permissionBO) {

    }

    /**
     * Picker callback: the formatted month/year text is shown as the expiry and split on "/" into
     * its parts, and an empty formatted string is ignored.
     */
    @Override
    public void onDateSet(int month, int year) {
        String datestring = DateDisplayUtils.formatMonthYear(month, year);
        if (!datestring.equalsIgnoreCase("")) {
            expirymonthyear = datestring.split("/");
            tv_expiry_date.setText(datestring);
        }
    }

    /**
     * Opens the card.io scanner requiring an expiry but no CVV or postal code, with manual entry
     * allowed; any exception from starting it is only logged.
     */
    private void actionScanCard() {
        try {
            Intent scanIntent = new Intent(getActivity(), CardIOActivity.class);
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_EXPIRY, true);
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_CVV, false);
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
            scanIntent.putExtra(CardIOActivity.EXTRA_REQUIRE_POSTAL_CODE, false);
            scanIntent.putExtra(CardIOActivity.EXTRA_SUPPRESS_MANUAL_ENTRY, false);

            startActivityForResult(scanIntent, MY_SCAN_REQUEST_CODE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Receives the card.io scan result: the number, and the expiry as the picker gives it.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with the scan request code and a scan-result extra are handled; a cancelled
        // scan carries no such extra and is ignored.
        if (requestCode == MY_SCAN_REQUEST_CODE && data != null && data.hasExtra(CardIOActivity.EXTRA_SCAN_RESULT)) {
            CreditCard scanResult = data.getParcelableExtra(CardIOActivity.EXTRA_SCAN_RESULT);
            // Spaces are removed from the formatted number, e.g. "4111 1111 1111 1111" becomes
            // "4111111111111111", and setting the text also runs the card-number listener.
            et_card_number.setText(scanResult.getFormattedCardNumber().replaceAll(" ", ""));
            if (scanResult.isExpiryValid()) {
                onDateSet(scanResult.expiryYear, scanResult.expiryMonth - 1);
            }
        }
    }

    /**
     * Sends the move-in request off the main thread and reports the result; it reads the fields
     * saved by the page validators, so it must run only after pages one to three passed.
     */
    private class SendServiceDataTask extends AsyncTask<String, Void, String> {

        String result = "";
        ProgressDialog progressdialog;
        protected Context applicationContext;

        public SendServiceDataTask(Context mContext) {
            this.applicationContext = mContext;
        }

        @Override
        protected void onPreExecute() {
            // Each submit creates a new task, so this field starts null and the else branch shows
            // a fresh progress dialog.
            if (progressdialog != null) {
                if (!progressdialog.isShowing()) {
                    progressdialog = ProgressDialog.show(getActivity(), null, dbHelper.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
                }
            } else {
                progressdialog = ProgressDialog.show(getActivity(), null, dbHelper.getLabelText(getString(R.string.Common_Please_Wait), languageCode));
            }
        }

        @Override
        protected String doInBackground(String... arg0) {

            // Hashtable rejects null keys and values, so every value put here must already be a
            // string; the form values come from getText().toString() during validation.
            Hashtable<String, String> info = new Hashtable<String, String>();
            info.put("AccountNumber", default_account_number);
            info.put("DateTime", scheduleDate);
            info.put("LanguageCode", languageCode);
            // Pre-login requests send the customer name as lastname and the account number as
            // UtilityAccountNumber; logged-in requests use Custname, ServiceAccountNumber and also
            // add SessionCode.
            if (isFromPreLogin) {
                info.put("IsPreLogin", "1");
                info.put("lastname", lastName);
            } else {
                info.put("IsPreLogin", "0");
                info.put("Custname", lastName);
            }
            info.put("IsShow", "0");
            info.put("Reason", reasonDetail);
            info.put("ReasonID", REASON_ID);
            // Phone and SSN values lose their display hyphens, e.g. "123-456-7890" is sent as
            // "1234567890".
            info.put("BusinessPhone", mobileNo.replaceAll("-", ""));
            info.put("HomePhone", alternateMobileNo.replaceAll("-", ""));
            info.put("MovingInDate", requested_start_date);
            info.put("DateOfBirth", dateOfBirth);
            info.put("FromEMail", emailId);
            info.put("SSNNumber", socialSecurityNumber.replaceAll("-", ""));
            info.put("IsMobileContactPhone", "0");
            info.put("IsMobileAlternatePhone", "0");

            info.put("IsOtherAdults", String.valueOf(IsOtherAdults));
            // Adult details are sent whenever the adult name text is non-empty, independent of the
            // yes/no choice, which only sets IsOtherAdults; the adult name goes in MLastName with
            // MFirstName left empty.
            if (!firstNameAdult.isEmpty()) {
                info.put("MFirstName", "");
                info.put("MLastName", firstNameAdult);
                info.put("MSSNNumber", socialSecurityNumberAdult.replaceAll("-", ""));
                info.put("mrelationshiptext", relationShipAdult);
                info.put("MDateOfBirth", dobAdult);
            }

            info.put("StreetNo", streetNumber_current);
            info.put("StreetName", streetName_current);
            info.put("addresstypetext", type_current);
            info.put("UnitNo", aptUnit_current);
            info.put("City", city_current);
            info.put("State", state_current);
            info.put("ZipCode", zipCode_current);
            info.put("NewStreetNo", streetNumber_movingTo);
            info.put("NewStreetName", streetName_movingTo);
            info.put("newaddresstypetext", type_moving_to);
            info.put("NewUnitNo", aptUnit_MovingTo);
            info.put("NewCity", city_movingTo);
            info.put("NewState", state_moving_to);
            info.put("NewZipCode", zip_code_moving_to);
            info.put("OwnOrRent", ownOrRent);

            // An empty billing street number means PO-box mode, so the PO box goes in
            // MailingStreetNo and IsPOBox is "1"; in street mode IsPOBox is not sent.
            if (streetNumber_billingAddress.isEmpty()) {
                info.put("MailingStreetNo", poBox_billing_address);
                info.put("IsPOBox", "1");
            } else
                info.put("MailingStreetNo", streetNumber_billingAddress);


            info.put("MailingStreetName", streetName_billingAddress);
            info.put("MailingUnitNo", aptUnit_billingAddress);
            info.put("mailingaddresstypetext", type_billing_address);
            info.put("MailingCity", city_billingAddress);
            info.put("MailingState", state_billing);
            info.put("MailingZipCode", zip_code_billing_address);
            if (isFromPreLogin)
                info.put("UtilityAccountNumber", utilityAccountNumber);
            else
                info.put("ServiceAccountNumber", utilityAccountNumber);
            info.put("MessageBody", comments);
            info.put("Token", login_token);
            if (!isFromPreLogin)
                info.put("SessionCode", session_code);
            // Attachment name and the image coordinates are added only when the activity holds a
            // non-empty uploaded file name.
            if (!((Service_Screen) getActivity()).uploadedFileName.equalsIgnoreCase("")) {
                info.put("AttachmentName", ((Service_Screen) getActivity()).uploadedFileName);
                info.put("Latitude", ((Service_Screen) getActivity()).getImageLatitude());
                info.put("Longitude", ((Service_Screen) getActivity()).getImageLongitude());
            }
            // The endpoint follows the login state: pre-login requests and logged-in requests go
            // to separate web-service methods.
            if (isFromPreLogin)
                result = WebServicesPost.preLoginSendServiceMoveIndata(info);
            else
                result = WebServicesPost.sendServiceMoveInData(info);
            return result;
        }

        @Override
        protected void onPostExecute(String outputStream) {
            super.onPostExecute(outputStream);
            try {
                // The dialog is cancelled first so it closes even when parsing fails. The
                // activity's uploaded file name is then cleared so that a later request does not
                // resend it. A null or non-JSON response throws and is caught below, which shows
                // the service-unavailable alert.
                progressdialog.cancel();
                ((Service_Screen) getActivity()).uploadedFileName = "";
                // The response is expected to be a JSON array whose first object has Status and
                // Message; status "1" shows the server message, and any other status shows the
                // generic service-unavailable alert.
                if (!outputStream.isEmpty()) {
                    JSONArray jsonMainArr = new JSONArray(outputStream);
                    String status = jsonMainArr.optJSONObject(0).optString("Status");
                    String message = jsonMainArr.optJSONObject(0).optString("Message");
                    if (status.equalsIgnoreCase("1")) {
                        AlertDialog alertDialog;
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle(dbHelper.getLabelText(getString(R.string.Common_Message), languageCode));
                        builder.setMessage(message)
                                .setCancelable(false)
                                .setPositiveButton(dbHelper.getLabelText(getString(R.string.Common_OK), languageCode), new DialogInterface.OnClickListener() {
                                    // OK replaces this form with the service list fragment set to
                                    // the "Others" reason with id "0", keeping the pre-login flag;
                                    // it is not added to the back stack, so Back does not return
                                    // to the filled form.
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.dismiss();
                                        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                                        Fragment mTime = new Service_fragment();
                                        Bundle bundle = new Bundle();
                                        bundle.putBoolean("IS_FROM_PRE_LOGIN", isFromPreLogin);
                                        bundle.putString(globalAccess.SELECTED_ITEM_ID, "0");
                                        bundle.putString(globalAccess.SELECTED_ITEM_VALUE, dbHelper.getLabelText(getString(R.string.Service_DropDown_Others), languageCode));
                                        mTime.setArguments(bundle);
                                        transaction.replace(R.id.li_fragmentlayout, mTime, "Service_fragment");
                                        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                                        transaction.commit();
                                    }
                                });
                        alertDialog = builder.create();
                        alertDialog.show();
                    } else {
                        Constant.showAlert(getActivity(), dbHelper.getLabelText(getString(R.string.Common_Service_Unavailable), languageCode));

                    }
                } else {
                    Constant.showAlert(getActivity(), dbHelper.getLabelText(getString(R.string.Common_Service_Unavailable), languageCode));

                }

            } catch (Exception e) {
                e.printStackTrace();
                Constant.showAlert(getActivity(), dbHelper.getLabelText(getString(R.string.Common_Service_Unavailable), languageCode));
            }

        }
    }

    /**
     * Starts the bank-name lookup only for a routing number of exactly nine characters and with a
     * network connection; e.g. eight characters focus the field and show the routing-blank alert.
     */
    private void validateRoutingNumber(String routingnumber) {
        try {
            if (routingnumber.length() == 9) {
                if (globalAccess.haveNetworkConnection(getActivity())) {
                    new RoutingNumberAsyncTask(getActivity(), routingnumber).execute();
                } else {
                    globalAccess.Networkalertmessage(getActivity());
                }

            } else {
                et_routing_number.requestFocus();
                Constant.showAlert(getActivity(), dbHelper.getLabelText(getString(R.string.MA_RoutingBlank), languageCode));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up the bank for a routing number and writes the returned bank name into the bank-name
     * field, locking that field against edits.
     */
    private class RoutingNumberAsyncTask extends AsyncTask<Void, Void, String> {
        protected Context applicationContext;
        String result;
        String routingNumber = "";
        private ProgressDialog progressdialog;

        public RoutingNumberAsyncTask(Context applicationContext, String routingnumber) {
            this.applicationContext = applicationContext;
            this.routingNumber = routingnumber;
        }

        @Override
        protected void onPreExecute() {


            try {
                // The progress dialog is shown in try/catch; if it fails to show, progressdialog
                // stays null.
                progressdialog = ProgressDialog.show(applicationContext, null, dbHelper.getLabelText(getString(R.string.Common_Please_Wait), languageCode));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Void... arg0) {
            try {
                // Uses the login token from preferences at lookup time; an exception here leaves
                // result null and returns it.
                result = WebServicesPost.GetRoutingNumber(routingNumber, sharedprefStorage.loadPreferences("logintoken"));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(String string_result) {
            super.onPostExecute(string_result);
            try {
                progressdialog.cancel();
                Constant.keyboardhide(getActivity());
                // An empty response skips all UI changes; a null response throws inside the try
                // and is only logged, leaving the bank name as it was.
                if (!string_result.equalsIgnoreCase("") && !string_result.equalsIgnoreCase(null)) {


                    JSONArray jsonobjData = new JSONArray(string_result);
                    // isNull(0) is true for an empty array or a null first element; then the bank
                    // name is cleared and the invalid-routing alert shown, and in both branches
                    // the field is left non-editable.
                    if (!jsonobjData.isNull(0)) {
                        JSONObject data = jsonobjData.optJSONObject(0);
                        String bankName = data.optString("BankName").toString();
                        System.out.println(bankName.toString());
                        et_bankname.setText("" + bankName);
                        ((Service_Screen) getActivity()).editTextEditable(et_bankname, false);
                    } else {
                        et_bankname.setText("");
                        ((Service_Screen) getActivity()).editTextEditable(et_bankname, false);
                        Constant.showAlert(getActivity(), dbHelper.getLabelText(getString(R.string.MA_RoutingValid), languageCode));
                    }


                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private String getHomeTypeID(String hometypevalue) {
        String typeid = "";
        System.out.println("hometypevalue: " + hometypevalue);
        if (((Service_Screen) getActivity()).getArrayListHomeType().size() > 0) {
            for (int i = 0; i < ((Service_Screen) getActivity()).getArrayListHomeType().size(); i++) {
                System.out.println("getname from type: " + ((RelationHomeTypeDataSet) ((Service_Screen) getActivity()).getArrayListHomeType().get(i)).getName());
                if (((RelationHomeTypeDataSet) ((Service_Screen) getActivity()).getArrayListHomeType().get(i)).getName().equalsIgnoreCase(hometypevalue)) {
                    typeid = ((RelationHomeTypeDataSet) ((Service_Screen) getActivity()).getArrayListHomeType().get(i)).getID();
                    break;
                }
            }
        }
        System.out.println("typeid: " + typeid);
        return typeid;
    }

    private String getRelationshipID(String relationvalue) {
        String relationid = "";
        System.out.println("relation: " + relationvalue);
        if (((Service_Screen) getActivity()).getArrayRelationship().size() > 0) {
            for (int i = 0; i < ((Service_Screen) getActivity()).getArrayRelationship().size(); i++) {
                System.out.println("getname from type: " + ((RelationHomeTypeDataSet) ((Service_Screen) getActivity()).getArrayRelationship().get(i)).getName());
                if (((RelationHomeTypeDataSet) ((Service_Screen) getActivity()).getArrayRelationship().get(i)).getName().equalsIgnoreCase(relationvalue)) {
                    relationid = ((RelationHomeTypeDataSet) ((Service_Screen) getActivity()).getArrayRelationship().get(i)).getID();
                    break;
                }
            }
        }
        System.out.println("relationtypeid: " + relationid);
        return relationid;
    }

    /**
     * Copies the activity's relationship names into the picker list in the same order, so indexOf
     * positions match the activity's list; it runs from onCreate and appends, so it relies on
     * running once per instance.
     */
    private void addRelationShipArrayList() {
        if (((Service_Screen) getActivity()).getArrayRelationship().size() > 0) {
            for (int i = 0; i < ((Service_Screen) getActivity()).getArrayRelationship().size(); i++) {
                relationShipArrayList.add(((RelationHomeTypeDataSet) ((Service_Screen) getActivity()).getArrayRelationship().get(i)).getName());
            }
        }
    }

    /**
     * Builds the home-type names the same way, shared by the current, moving-to and billing type
     * pickers.
     */
    private void addHomeTypeArrayList() {
        if (((Service_Screen) getActivity()).getArrayListHomeType().size() > 0) {
            for (int i = 0; i < ((Service_Screen) getActivity()).getArrayListHomeType().size(); i++) {
                typeArrayList.add(((RelationHomeTypeDataSet) ((Service_Screen) getActivity()).getArrayListHomeType().get(i)).getName());
            }
        }
    }


    /**
     * Opens the month/year picker at the current year and month, with this fragment as listener so
     * onDateSet receives the choice.
     */
    private void displaySimpleDatePickerDialogFragment() {

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        Calendar currentTime = Calendar.getInstance();
        System.out.println("Current time => " + currentTime.getTime());
        SimpleDatePickerDialogFragment pickerFragment = SimpleDatePickerDialogFragment.getInstance(calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH));
        pickerFragment.setOnDateSetListener(this);
        // The child fragment manager ties the picker dialog to this fragment rather than to the
        // activity.
        pickerFragment.show(getChildFragmentManager(), null);

    }
}
