/*
 * Holds one payment method's details as strings: card number, type and expiry date, and bank name,
 * account and routing number, each starting empty.
 */
package com.solsavo.scm_braselton.dataset;

public class Billing_paymentsdetail_dataset {
	/**
	 * Card and bank fields sit side by side and nothing here requires one group or the other to be
	 * filled; being public, they may also be written without the setters.
	 */
	public String CardNumber = "", CardType = "", Expirydate = "";
	public String BankName = "",BankAccount="",BankRoutingNumber="";

	public String getBankName() {
		return BankName;
	}

	public void setBankName(String bankName) {
		BankName = bankName;
	}

	public String getBankAccount() {
		return BankAccount;
	}

	public void setBankAccount(String bankAccount) {
		BankAccount = bankAccount;
	}

	public String getBankRoutingNumber() {
		return BankRoutingNumber;
	}

	public void setBankRoutingNumber(String bankRoutingNumber) {
		BankRoutingNumber = bankRoutingNumber;
	}

	public String getCardNumber() {
		return CardNumber;
	}

	public void setCardNumber(String cardNumber) {
		CardNumber = cardNumber;
	}

	public String getExpirydate() {
		return Expirydate;
	}

	public void setExpirydate(String expirydate) {
		Expirydate = expirydate;
	}

	public String getCardType() {
		return CardType;
	}

	public void setCardType(String cardType) {
		CardType = cardType;
	}

}
