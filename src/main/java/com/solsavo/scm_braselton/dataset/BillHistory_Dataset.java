/*
 * Stores one history entry: account number, transaction date and amount as strings that start
 * empty, plus an ispayment flag that defaults to false.
 */
package com.solsavo.scm_braselton.dataset;

public class BillHistory_Dataset {
	/**
	 * Date and amount stay in whatever text form they were set with; nothing here parses or
	 * formats them.
	 */
	private String AccountNumber = "", TransactionDate = "",
			TransactionAmount = "";
	boolean ispayment = false;

	public String getAccountNumber() {
		return AccountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		AccountNumber = accountNumber;
	}

	public String getTransactionDate() {
		return TransactionDate;
	}

	public void setTransactionDate(String transactionDate) {
		TransactionDate = transactionDate;
	}

	public String getTransactionAmount() {
		return TransactionAmount;
	}

	public void setTransactionAmount(String transactionAmount) {
		TransactionAmount = transactionAmount;
	}

	public boolean isIspayment() {
		return ispayment;
	}

	public void setIspayment(boolean ispayment) {
		this.ispayment = ispayment;
	}

}
