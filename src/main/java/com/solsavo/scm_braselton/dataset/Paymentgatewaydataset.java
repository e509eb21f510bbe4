/*
 * Holds a payment gateway's reply: amount, remaining amount, transaction id, status and message,
 * all text starting as "". It has setters only, so nothing can be read back through this class.
 */
package com.solsavo.scm_braselton.dataset;

public class Paymentgatewaydataset {
	private String Amount = "";
	private String Message = "";
	private String RemainingAmount = "";
	private String Status = "";
	private String Transactionid = "";

	public void setAmount(String amount) {
		this.Amount = amount;
	}

	public void setMessage(String message) {
		this.Message = message;
	}

	public void setRemainingAmount(String remainingAmount) {
		this.RemainingAmount = remainingAmount;
	}

	public void setStatus(String status) {
		this.Status = status;
	}

	public void setTransactionid(String transactionid) {
		this.Transactionid = transactionid;
	}
}
