/*
 * Groups bill transactions and payment transactions for an account history into two separate lists
 * of BillHistory_Dataset, with a payment flag.
 */
package com.solsavo.scm_braselton.dataset;

import java.util.ArrayList;

public class BillHistoryAll_Dataset {
	boolean Ispayment;
	/**
	 * Both lists are null until their setters run.
	 */
	private ArrayList<BillHistory_Dataset> BillTransaction_Dataset,
			PaymentTransaction_Dataset;

	public ArrayList<BillHistory_Dataset> getBillTransaction_Dataset() {
		return BillTransaction_Dataset;
	}

	public void setBillTransaction_Dataset(
			ArrayList<BillHistory_Dataset> billTransaction_Dataset) {
		BillTransaction_Dataset = billTransaction_Dataset;
	}

	public ArrayList<BillHistory_Dataset> getPaymentTransaction_Dataset() {
		return PaymentTransaction_Dataset;
	}

	public void setPaymentTransaction_Dataset(
			ArrayList<BillHistory_Dataset> paymentTransaction_Dataset) {
		PaymentTransaction_Dataset = paymentTransaction_Dataset;
	}

	/**
	 * This no-argument overload returns the flag; the overload taking a boolean sets it.
	 */
	public boolean setIspayment() {
		return Ispayment;
	}

	public void setIspayment(boolean ispayment) {
		Ispayment = ispayment;
	}

}
