/*
 * Watches a card-number EditText and reports the card type and whether the number passes
 * validation through two abstract callbacks, while it sets a label and length limits on the number
 * and CVV fields. A subclass supplies onCardTypeChange and onValidCardChange, is built with a
 * context and the views, and must call startCardNumberTextChangeListener to attach the watcher.
 * Each edit goes through onTextChanged. The fourth typed digit triggers the prefix check in
 * SupportCard. The 15th, 16th or 19th typed digit, or a paste of more than 14 characters, triggers
 * CreditCardValidation. A rejection shows a localized dialog whose OK button empties the field.
 */
package com.solsavo.scm_braselton.utilities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.solsavo.scm.database.DBHelper;
import com.solsavo.scm_braselton.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Abstract so the hosting screen decides what to do with the two callbacks; the class itself only
 * keeps the last reported type and validity.
 */
public abstract class CreditCardNumberTextChangeListener {
    /**
     * Used for resources, placeholder views and AlertDialog.Builder, so it has to be a context
     * that can show a dialog window, such as an Activity.
     */
    private Context               mContext;

    /**
     * Scratch holder reused for every setFilters call below; each setFilters call replaces the
     * field's whole filter array with this single length limit.
     */
    InputFilter                 maxLengthFilter         = null;
    /**
     * Shared helper whose getLabelText(key, languageCode) supplies the localized title, message
     * and button text of every dialog here.
     */
    DBHelper                    DBNew                   = null;
    private static final String VISA_PATTERN            = "^4[0-9]{6,}$";
    private static final String MASTER_PATTERN          = "^(5[1-5]|2[2-7])[0-9]{5,}$";
    private static final String AMEX_PATTERN            = "^3[47][0-9]{5,}$";
    private static final String DISCOVER_PATTERN        = "^6(?:011|5[0-9]{2})[0-9]{3,}$";
    private static final String JACOB                   = "^(?:2131|1800|35[0-9]{3})[0-9]{3,}$";
    private static final String DIN_CLUB                = "^3(?:0[0-5]|[68][0-9])[0-9]{4,}$";

    /**
     * SupportCard tests these entries in this order and stops at the first match, so the order
     * decides which label a prefix gets.
     */
    private static final String[] supportedcreditcard={"VISA","MASTER","DISCOVER"};
    /**
     * Consulted only when SupportCard is called with 2.
     */
    private static final String[] supporteddebitcard={"VISA","MASTER"};
    private Pattern pattern;
    private Matcher matcher;

    /**
     * The label and CVV views may be null; they are replaced at start. The language code is read
     * once here, so a later change in preferences does not reach this instance. The cast throws
     * ClassCastException unless the application object is a GlobalAccess.
     */
    public CreditCardNumberTextChangeListener(Context mContext, EditText etCardNumber, TextView ivCardName, EditText etCvvCode){
        this.etCardNumber = etCardNumber;
        this.ivCardName = ivCardName;
        this.etCvvCode = etCvvCode;
        this.mContext = mContext;
        this.globalvariables = ((GlobalAccess) mContext.getApplicationContext());
        sharedpref = SharedprefStorage.getInstance(mContext);
        DBNew             = DBHelper.getInstance(mContext);
        languageCode = SharedprefStorage.loadPreferences(Constant.LANGUAGE_CODE);
    }

   private EditText etCardNumber;
   private TextView ivCardName;
   private EditText etCvvCode;


    /**
     * Call once per card field; each call adds another TextWatcher, so calling twice doubles every
     * callback and dialog.
     */
    public void startCardNumberTextChangeListener()
   {
        // Detached placeholders let SupportCard call setText and setFilters without a
        // NullPointerException; nothing written to them is ever displayed.
        if (ivCardName == null)
        {
            ivCardName = new TextView(mContext);
        }
        if (etCvvCode == null)
        {
           etCvvCode = new EditText(mContext);
        }
        // Only onTextChanged does work: start is where the edit begins, before is how many
        // characters were replaced and count is how many were inserted.
        etCardNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {



                    System.out.println("start : "+start);
                    System.out.println("before : "+before);
                    System.out.println("count : "+count);
                    // Nothing inserted at position 0, e.g. the first character deleted or the
                    // whole field cleared, including the setText("") done by a dialog's OK button,
                    // so the label returns to the generic text.
                    if(count == 0 && start == 0)
                    {
                        ivCardName.setText(mContext.getResources().getString(R.string.scm_credit_card));
                    }
                    // Fourth digit typed: the card prefix is known, check that it is supported
                    else if ((count == 1 && start == 3))
                    {
                        // SupportCard reads four characters, and with one character inserted at
                        // index 3 the text has at least four. Example: "4111" matches Visa and
                        // sets limits 19 and 3, while "9123" matches nothing and shows the dialog.
                        boolean isSuppport=SupportCard(1);
                        if(!isSuppport)
                        {
                            if(start==3)
                            {
                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle(DBNew.getLabelText(mContext.getString(R.string.Common_Message), languageCode));
                                builder.setMessage(DBNew.getLabelText(mContext.getString(R.string.Common_ErrMsg_Invalid_CardNumber), languageCode)).setCancelable(false)
                                        .setPositiveButton(DBNew.getLabelText(mContext.getString(R.string.Common_OK), languageCode), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // Emptying the field re-enters onTextChanged with
                                                // count 0 and start 0, which resets the label and
                                                // reports invalid.
                                                etCardNumber.setText("");
                                            }
                                        }
                                        );
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        }
                    }
                    // Every edit first reports false, so the callback receives false on each
                    // keystroke and true only from the completion branch below.
                    Isvalidcard=false;
                    onValidCardChange(Isvalidcard);
                    // Last digit of a 15, 16 or 19 digit number typed
                    if ((count == 1 && (start == 14 ||start == 15 ||start == 18)))
                    {
                        // Validity is set to true before any check; the branches below can only
                        // turn it back to false. If getCardID returns -2 or less, nothing below
                        // runs and the true stands without validCCNumber being called.
                        Isvalidcard=true;
                        onValidCardChange(Isvalidcard);

                        String cardnumber="";
                        // Reads the whole field rather than s; both hold the text after the edit.
                        if(!etCardNumber.getText().toString().isEmpty()) {
                            cardnumber   = etCardNumber.getText().toString();
                        }
                        int CardID = CreditCardValidation.getCardID(cardnumber);
                    if(CardID > -2)
                    {
                        CardType = CreditCardValidation.getCardName(CreditCardValidation.getCardID(cardnumber));

                        onCardTypeChange(CardType);



                        System.out.println("and the Card Type is " + CreditCardValidation.getCardName(CreditCardValidation.getCardID(cardnumber)));
                        System.out.println("The card number is " + (CreditCardValidation.validCCNumber(cardnumber) ? " good." : " bad."));


                        // ID 2 at the 16th or 19th digit, and ID 0 at the 15th digit, fall through
                        // to the last branch, which runs the same validCCNumber check. Every ID
                        // from 0 to 3 is therefore checked at all three lengths, and the branches
                        // differ only in their log text.
                        if (CardID == 2 && start == 14) {
                            boolean ischeckcard = CreditCardValidation.validCCNumber(cardnumber);
                            if (!ischeckcard) {
                                System.out.println("Amex card is invalid");
                                Isvalidcard=false;
                                onValidCardChange(Isvalidcard);

                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle(DBNew.getLabelText(mContext.getString(R.string.Common_Message), languageCode));
                                builder.setMessage(DBNew.getLabelText(mContext.getString(R.string.Common_ErrMsg_Invalid_CardNumber), languageCode)).setCancelable(false)
                                        .setPositiveButton(DBNew.getLabelText(mContext.getString(R.string.Common_OK), languageCode), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        etCardNumber.setText("");
                                                    }
                                                }
                                        );
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        }
                        //VISA
                        else if (CardID == 0 && (start == 15 ||start == 18)) {
                            boolean ischeckcard = CreditCardValidation.validCCNumber(cardnumber);
                            if (!ischeckcard) {
                                System.out.println("Visa card is invalid");
                                Isvalidcard=false;
                                onValidCardChange(Isvalidcard);

                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle(DBNew.getLabelText(mContext.getString(R.string.Common_Message), languageCode));
                                builder.setMessage(DBNew.getLabelText(mContext.getString(R.string.Common_ErrMsg_Invalid_CardNumber), languageCode)).setCancelable(false)
                                        .setPositiveButton(DBNew.getLabelText(mContext.getString(R.string.Common_OK), languageCode), new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                etCardNumber.setText("");
                                            }
                                        }
                                        );
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        }
                        else if ( CardID > -1 && CardID < 4) {
                            boolean ischeckcard = CreditCardValidation.validCCNumber(cardnumber);
                            if (!ischeckcard) {
                                System.out.println("Visa/master/discover card is invalid");
                                Isvalidcard=false;
                                onValidCardChange(Isvalidcard);

                                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                builder.setTitle(DBNew.getLabelText(mContext.getString(R.string.Common_Message), languageCode));
                                builder.setMessage(DBNew.getLabelText(mContext.getString(R.string.Common_ErrMsg_Invalid_CardNumber), languageCode)).setCancelable(false)
                                        .setPositiveButton(DBNew.getLabelText(mContext.getString(R.string.Common_OK), languageCode), new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        etCardNumber.setText("");
                                                    }
                                                }
                                        );
                                AlertDialog alert = builder.create();
                                alert.show();
                            }
                        }
                    }

                    }



                    // Whole number pasted at once
                    if(count>14)
                    {
                        String cardnumber="";
                        if(!etCardNumber.getText().toString().isEmpty()) {
                             cardnumber   = etCardNumber.getText().toString();
                        }
                        // Only a single insertion of 15 or more characters reaches here (a pasted
                        // or scanned number); typed digits arrive with count 1. This path reports
                        // the type, the Luhn check's verdict, and checks the prefix.
                        CardType = CreditCardValidation.getCardName(CreditCardValidation.getCardID(cardnumber));
                        onCardTypeChange(CardType);
                        // Unlike the typed path, validity here comes straight from validCCNumber.
                        // Since the line above the typed branch already sent false, the observer
                        // sees false and then this verdict.
                        Isvalidcard = CreditCardValidation.validCCNumber(cardnumber);
                        onValidCardChange(Isvalidcard);
                        // The prefix check runs after both callbacks. A number that passes
                        // validCCNumber but has an unsupported prefix is first reported valid,
                        // then the dialog's OK empties the field, which reports false again.
                        boolean isSuppport=SupportCard(1);
                        if(!isSuppport)
                        {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                            builder.setTitle(DBNew.getLabelText(mContext.getString(R.string.Common_Message), languageCode));
                            builder.setMessage(DBNew.getLabelText(mContext.getString(R.string.Common_ErrMsg_Invalid_CardNumber), languageCode)).setCancelable(false)
                                    .setPositiveButton(DBNew.getLabelText(mContext.getString(R.string.Common_OK), languageCode), new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    etCardNumber.setText("");
                                                }
                                            }
                                    );
                            AlertDialog alert = builder.create();
                            alert.show();
                        }
                    }
                } catch (Exception nef) {
                    nef.printStackTrace();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            };

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }



    /**
     * Checks the current field's prefix against the credit list (i == 1) or the debit list (i ==
     * 2). On the first matching entry it sets the card field's maximum length, sets the CVV limit
     * to 3, sets the label and returns true. With no match, or with any other i, it returns false
     * and leaves filters and label unchanged.
     */
    private boolean SupportCard(int i)
    {
        // Text shorter than four characters makes substring(0,4) throw
        // StringIndexOutOfBoundsException; both callers ensure at least four characters.
        String inputcardnumber=etCardNumber.getText().toString();
        boolean status=false;

        String c1= inputcardnumber.substring(0,1);
        String c2= inputcardnumber.substring(0,2);
        String c3= inputcardnumber.substring(0,4);


        if(i==1)//for credit
        {
            for(int j = 0; j< supportedcreditcard.length; j++)
            {

                if(supportedcreditcard[j].equalsIgnoreCase("VISA"))
                {

                    // A leading 4 allows up to 19 characters in the card field, more than the 16
                    // the other brands get.
                    if (c1.equals("4"))
                    {
                        System.out.println("card type : visa so 16 digits");
                        maxLengthFilter = new InputFilter.LengthFilter(19);
                        etCardNumber.setFilters(new InputFilter[] { maxLengthFilter });
                        maxLengthFilter = new InputFilter.LengthFilter(3);
                        etCvvCode.setFilters(new InputFilter[] { maxLengthFilter });
                        ivCardName.setText(mContext.getResources().getString(R.string.scm_cc_visa));
                        status = true;
                        break;

                    }

                }
                else if(supportedcreditcard[j].equalsIgnoreCase("MASTER"))
                {
                    // These are string comparisons, which for equal-length digit strings follow
                    // numeric order: "53" lies between "51" and "55", "2500" between "2221" and
                    // "2720", while "5612" and "2721" fail both ranges.
                    if (c2.compareTo("51")>= 0 && c2.compareTo("55") <= 0 ||
                            c3.compareTo("2221") >= 0 && c3.compareTo("2720") <= 0)
                    {

                        System.out.println("card type : mastercard so 16 digits");
                        maxLengthFilter = new InputFilter.LengthFilter(16);
                        etCardNumber.setFilters(new InputFilter[] { maxLengthFilter });
                        maxLengthFilter = new InputFilter.LengthFilter(3);
                        etCvvCode.setFilters(new InputFilter[] { maxLengthFilter });
                        ivCardName.setText(mContext.getResources().getString(R.string.scm_cc_mastercard));
                        status = true;
                        break;

                    }

                }
                else if(supportedcreditcard[j].equalsIgnoreCase("DISCOVER"))
                {
                    // Because the Mastercard entry comes first in the credit list, a "2221" prefix
                    // has already matched there and stopped the loop before this test.
                    if (c2.equals("60") || c2.equals("65") || c3.equals("2221") || c3.equals("6011"))
                    {
                        System.out.println("card type : Discover, so 16 digits");
                        maxLengthFilter = new InputFilter.LengthFilter(16);
                        etCardNumber.setFilters(new InputFilter[] { maxLengthFilter });
                        maxLengthFilter = new InputFilter.LengthFilter(3);
                        etCvvCode.setFilters(new InputFilter[] { maxLengthFilter });
                        ivCardName.setText(mContext.getResources().getString(R.string.scm_cc_discover));

                        status = true;
                        break;

                    }

                }
                else
                {
                    maxLengthFilter = new InputFilter.LengthFilter(16);
                    etCardNumber.setFilters(new InputFilter[] { maxLengthFilter });
                    maxLengthFilter = new InputFilter.LengthFilter(3);
                    etCvvCode.setFilters(new InputFilter[] { maxLengthFilter });
                }
            }
        }
        else if(i==2)//for debitcard
        {
            // The debit list holds only Visa and Mastercard, so a Discover prefix reaches no
            // matching entry here and the method returns false.
            for(int j = 0; j< supporteddebitcard.length; j++)
            {
                if(supporteddebitcard[j].equalsIgnoreCase("VISA"))
                {

                    if (c1.equals("4"))
                    {
                        System.out.println("card type : visa so 16 digits");
                        maxLengthFilter = new InputFilter.LengthFilter(19);
                        etCardNumber.setFilters(new InputFilter[] { maxLengthFilter });
                        maxLengthFilter = new InputFilter.LengthFilter(3);
                        etCvvCode.setFilters(new InputFilter[] { maxLengthFilter });
                        ivCardName.setText(mContext.getResources().getString(R.string.scm_cc_visa));
                        status = true;
                        break;

                    }

                }
                else if(supporteddebitcard[j].equalsIgnoreCase("MASTER"))
                {
                    // Same lexicographic range test as in the credit loop.
                    if (c2.compareTo("51")>= 0 && c2.compareTo("55") <= 0 ||
                            c3.compareTo("2221") >= 0 && c3.compareTo("2720") <= 0)
                    {
                        System.out.println("card type : mastercard so 16 digits");
                        maxLengthFilter = new InputFilter.LengthFilter(16);
                        etCardNumber.setFilters(new InputFilter[] { maxLengthFilter });
                        maxLengthFilter = new InputFilter.LengthFilter(3);
                        etCvvCode.setFilters(new InputFilter[] { maxLengthFilter });
                        ivCardName.setText(mContext.getResources().getString(R.string.scm_cc_mastercard));
                        status = true;
                        break;
                    }
                }
                else if(supporteddebitcard[j].equalsIgnoreCase("DISCOVER"))
                {
                    if (c2.equals("60") || c2.equals("65") || c3.equals("6011"))
                    {
                        System.out.println("card type : Discover, so 16 digits");
                            maxLengthFilter = new InputFilter.LengthFilter(16);
                        etCardNumber.setFilters(new InputFilter[] { maxLengthFilter });
                        maxLengthFilter = new InputFilter.LengthFilter(3);
                        etCvvCode.setFilters(new InputFilter[] { maxLengthFilter });
                        ivCardName.setText(mContext.getResources().getString(R.string.scm_cc_discover));
                        status = true;
                        break;
                    }
                }
                else
                {
                    maxLengthFilter = new InputFilter.LengthFilter(16);
                    etCardNumber.setFilters(new InputFilter[] { maxLengthFilter });
                    maxLengthFilter = new InputFilter.LengthFilter(3);
                    etCvvCode.setFilters(new InputFilter[] { maxLengthFilter });
                }
            }
        }
        // A false result has changed neither the filters nor the label.
        System.out.println("card is supported: "+status);
        return status;
    }

    GlobalAccess globalvariables;
    SharedprefStorage sharedpref;
    /**
     * Fixed at construction and passed to every getLabelText call.
     */
    String languageCode;
    /**
     * Last card name sent to onCardTypeChange; it starts empty until a number reaches 15, 16 or 19
     * digits or is pasted.
     */
    private String CardType="";
    /**
     * Last value sent to onValidCardChange; it is overwritten several times within one edit.
     */
    private boolean Isvalidcard=false;
    /**
     * Receives getCardName's result when a typed number reaches 15, 16 or 19 digits with an ID
     * above -2, and on every paste of more than 14 characters, whatever the ID.
     */
    public abstract void onCardTypeChange(String CardType);
    /**
     * Called at least once on every text change, sometimes several times in one edit, so only the
     * last call of an edit reflects its final state.
     */
    public abstract void onValidCardChange(boolean isValid);
}
