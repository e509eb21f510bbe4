/*
 * Holds the reply of the first pre-login bill-payment step: the account, customer and phone it
 * matched, a token, a status and message, a parse flag and a list of bill rows. Each field has a
 * getter and a setter.
 */
package com.solsavo.scm_braselton.dataset;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization also writes the list and each of its elements, so PreloginPaybilldataset must
 * be serializable or writing this object throws NotSerializableException.
 */
public class Dataset_prelogin_paybill_step1 implements Serializable {
	private String AccountNumber = "";
	/**
	 * The setter stores the caller's list, not a copy, and accepts null.
	 */
	private ArrayList<PreloginPaybilldataset> Arraypaybilldata = new ArrayList<PreloginPaybilldataset>();
	private String CustomerID = "";
	private String PhoneNumber = "";
	private String Token = "";
	private String Message = "";
	/**
	 * Unlike the text fields it has no initializer, so it starts false until set.
	 */
	private boolean ParsingSuccess;
	private String Status = "";

	public String getAccountNumber() {
		return AccountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.AccountNumber = accountNumber;
	}

	public ArrayList<PreloginPaybilldataset> getArraypaybilldata() {
		return Arraypaybilldata;
	}

	public void setArraypaybilldata(ArrayList<PreloginPaybilldataset> arraypaybilldata) {
		this.Arraypaybilldata = arraypaybilldata;
	}

	public String getCustomerID() {
		return CustomerID;
	}

	public void setCustomerID(String customerID) {
		this.CustomerID = customerID;
	}

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.PhoneNumber = phoneNumber;
	}

	public String getToken() {
		return Token;
	}

	public void setToken(String token) {
		this.Token = token;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

	public boolean isParsingSuccess() {
		return ParsingSuccess;
	}

	public void setParsingSuccess(boolean parsingSuccess) {
		this.ParsingSuccess = parsingSuccess;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		this.Status = status;
	}
}
