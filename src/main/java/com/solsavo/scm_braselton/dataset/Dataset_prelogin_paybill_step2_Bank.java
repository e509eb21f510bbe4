/*
 * Holds the bank details for a pre-login bill payment: account type, account number, routing
 * number and holder name, each text starting as "".
 */
package com.solsavo.scm_braselton.dataset;

public class Dataset_prelogin_paybill_step2_Bank {
	private String BankAccountType = "";
	private String BankAccounttNumber = "";
	private String RoutingNumber = "";
	private String AccountHolderName = "";

	public String getBankAccountType() {
		return BankAccountType;
	}

	public void setBankAccountType(String bankAccountType) {
		this.BankAccountType = bankAccountType;
	}

	public String getBankAccounttNumber() {
		return BankAccounttNumber;
	}

	public void setBankAccounttNumber(String bankAccounttNumber) {
		this.BankAccounttNumber = bankAccounttNumber;
	}

	public String getRoutingNumber() {
		return RoutingNumber;
	}

	public void setRoutingNumber(String routingNumber) {
		this.RoutingNumber = routingNumber;
	}

	/**
	 * The holder name has a setter but no getter, unlike the other three fields.
	 */
	public void setAccountHolderName(String accountHolderName) {
		this.AccountHolderName = accountHolderName;
	}
}
