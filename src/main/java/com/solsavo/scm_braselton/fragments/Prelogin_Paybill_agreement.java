/*
 * Shows a license agreement layout whose make-payment button passes the address, the bill data and
 * the UA_No received as arguments back to the host activity.
 */
package com.solsavo.scm_braselton.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.solsavo.scm_braselton.R;
import com.solsavo.scm_braselton.dataset.AddressBillDataSet;
import com.solsavo.scm_braselton.dataset.Dataset_prelogin_paybill_step1;

/**
 * The host activity must implement the listener interface, and onAttach enforces this with a cast.
 */
public class Prelogin_Paybill_agreement extends BaseFragment {

    private Button btn_make_payment;

    public interface Prelogin_Paybill_agreement_Listener {
        void onPreLogin_PayBill2(AddressBillDataSet objAddress, Dataset_prelogin_paybill_step1 objbill, String UA_No);
    }
    private Prelogin_Paybill_agreement_Listener mCallback;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement the listener fails here at attach time, so mCallback
            // is set before any click can reach actionMakePayment.
            mCallback = (Prelogin_Paybill_agreement_Listener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater
                .inflate(R.layout.popup_prelogin_license_agreement, container, false);
        try {
            setDefaultVariables();
            hideSearchIcon();
            hideEditTextView();

            btn_make_payment = (Button) view.findViewById(R.id.btn_make_payment);

            globalvariables.findAlltexts((ViewGroup) view);

            btn_make_payment.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    actionMakePayment();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }


    /**
     * Finishes the whole host activity, not just this fragment. Any failure is only logged.
     */
    public void actionCancel(){
       try {
           getActivity().finish();
       } catch (Exception e){
           e.printStackTrace();
       }
    }

    /**
     * Reads the "ADDRESS" and "data" serializables and the "UA_NO" string from the arguments and
     * forwards them to the host. With no arguments, the click does nothing.
     */
    public void actionMakePayment(){

        Bundle bundle = getArguments();

        if (bundle != null) {

            mCallback.onPreLogin_PayBill2((AddressBillDataSet)
                    bundle.getSerializable("ADDRESS"), (Dataset_prelogin_paybill_step1) bundle.getSerializable("data"), bundle.getString("UA_NO"));

        }

    }


}
