/*
 * Holds one bill's values as strings: account and address, period and due date, amounts, labels
 * and header names for fee rows, status and message, plus per-utility detail lists and a payment
 * list. Nothing here parses, totals or checks amounts; each value is stored and returned exactly
 * as set. Public fields can be used directly as well as through accessors, and both routes touch
 * the same storage, while private fields are reachable only through accessors. Every string starts
 * as "" and every list starts empty, so nothing returns null unless a setter is passed null.
 */
package com.solsavo.scm_braselton.dataset;

import java.util.ArrayList;

public class Billing_dataset {

	/**
	 * Amounts such as BillAmountThisPeriod and TotalPayable are text, so any arithmetic on them
	 * needs parsing first, with the empty default handled.
	 */
	public String AccountNo = "", TotalTransations = "",
			Address = "", PaymentTypeid = "", paymentid = "",
			BillingPeriod = "", BillAmountThisPeriod = "",
			PerviousBalanceAmount = "", TotalRemainingAmount = "",
			BillDueDate = "", Pdfpath = "", ElectricCharges = "",
			BillingId = "", TotalPayable = "";
	public String CompleteAddress = "";
	public String CurrentBillPaid = "";
	public String WaterCharges = "";
	public String OtherCharges = "";
	public String LastRechargeAmount = "";
	public String BillGasAmountThisPeriod = "";
	public String LatePayment = "";
	public String TotalUsage = "";
	public String Message = "", Status = "";
	public String overPayment = "";

	/**
	 * Each list exists from construction, so callers can add to it through the getter without a
	 * null check; four lists share the Billing_detail_dataset element type, while paymentList
	 * holds Billing_paymentsdetail_dataset entries.
	 */
	public ArrayList<Billing_detail_dataset> powerList = new ArrayList<Billing_detail_dataset>();
	public ArrayList<Billing_detail_dataset> waterList = new ArrayList<Billing_detail_dataset>();
	public ArrayList<Billing_paymentsdetail_dataset> paymentList = new ArrayList<Billing_paymentsdetail_dataset>();
	public ArrayList<Billing_detail_dataset> gasList = new ArrayList<Billing_detail_dataset>();
	public ArrayList<Billing_detail_dataset> otherchargeList = new ArrayList<Billing_detail_dataset>();

	/**
	 * Unlike the lists above this one is private, but its getter returns the live list, so callers
	 * can still change its contents.
	 */
	private ArrayList<Billing_detail_dataset> accountNumberReadingArrayList = new ArrayList<Billing_detail_dataset>();
	private String TotalBalance = "", ProcessingFee = "", LateFee = "",
			Other = "", AccountBalance = "", CurrentBalance = "", Tax = "",
			AccountTotal = "";

	/**
	 * Each label shares its stem with an amount field above, such as ProcessingFee and
	 * ProcessingFeeLabel, yet nothing links the pair; both must be set separately.
	 */
	private String ProcessingFeeLabel = "", LateFeeLabel = "", OtherLabel = "",
			AccountBalanceLabel = "", CurrentBalanceLabel = "", TaxLabel = "",
			AccountTotalLabel = "";
	/**
	 * Header names and values for the sewer, public benefits and CEC rows are stored separately,
	 * so setting a value leaves its header as it was.
	 */
	private String sewerBillHeading = "", CECEnergySurcharge = "",
			PublicBenefitsCharge = "", PublicBenefitsHeaderName = "",
			CECEnergyHeaderName = "", SewerBillHeaderName = "",
			SewerBillValue = "";

	/**
	 * Total_Amount_Due is separate from TotalPayable, TotalBalance and AccountTotal; setting one
	 * leaves the others unchanged.
	 */
	private String Total_Amount_Due = "";

	/**
	 * overPayment is public yet also has accessors; the getter returns whatever was last written
	 * by either route.
	 */
	public String getOverPayment() {
		return overPayment;
	}

	public void setOverPayment(String overPayment) {
		this.overPayment = overPayment;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getTotal_Amount_Due() {
		return Total_Amount_Due;
	}

	public void setTotal_Amount_Due(String total_Amount_Due) {
		Total_Amount_Due = total_Amount_Due;
	}

	public String getTotalBalance() {
		return TotalBalance;
	}

	public void setTotalBalance(String totalBalance) {
		TotalBalance = totalBalance;
	}

	public ArrayList<Billing_detail_dataset> getAccountNumberReadingArrayList() {
		return accountNumberReadingArrayList;
	}

	/**
	 * The list passed in is kept by reference, not copied, so later changes to it by the caller
	 * appear here, and passing null makes the getter return null.
	 */
	public void setAccountNumberReadingArrayList(
			ArrayList<Billing_detail_dataset> accountNumberReadingArrayList) {
		this.accountNumberReadingArrayList = accountNumberReadingArrayList;
	}

	public String getAccountBalanceLabel() {
		return AccountBalanceLabel;
	}

	public void setAccountBalanceLabel(String accountBalanceLabel) {
		AccountBalanceLabel = accountBalanceLabel;
	}

	public String getAccountTotalLabel() {
		return AccountTotalLabel;
	}

	public void setAccountTotalLabel(String accountTotalLabel) {
		AccountTotalLabel = accountTotalLabel;
	}

	public String getCurrentBalanceLabel() {
		return CurrentBalanceLabel;
	}

	public void setCurrentBalanceLabel(String currentBalanceLabel) {
		CurrentBalanceLabel = currentBalanceLabel;
	}

	public String getLateFeeLabel() {
		return LateFeeLabel;
	}

	public void setLateFeeLabel(String lateFeeLabel) {
		LateFeeLabel = lateFeeLabel;
	}

	public String getOtherLabel() {
		return OtherLabel;
	}

	public void setOtherLabel(String otherLabel) {
		OtherLabel = otherLabel;
	}

	public String getProcessingFeeLabel() {
		return ProcessingFeeLabel;
	}

	public void setProcessingFeeLabel(String processingFeeLabel) {
		ProcessingFeeLabel = processingFeeLabel;
	}

	public String getTaxLabel() {
		return TaxLabel;
	}

	public void setTaxLabel(String taxLabel) {
		TaxLabel = taxLabel;
	}

	public String getAccountBalance() {
		return AccountBalance;
	}

	public void setAccountBalance(String accountBalance) {
		AccountBalance = accountBalance;
	}

	public String getAccountTotal() {
		return AccountTotal;
	}

	public void setAccountTotal(String accountTotal) {
		AccountTotal = accountTotal;
	}

	public String getCurrentBalance() {
		return CurrentBalance;
	}

	public void setCurrentBalance(String currentBalance) {
		CurrentBalance = currentBalance;
	}

	public String getLateFee() {
		return LateFee;
	}

	public void setLateFee(String lateFee) {
		LateFee = lateFee;
	}

	public String getOther() {
		return Other;
	}

	public void setOther(String other) {
		Other = other;
	}

	public String getProcessingFee() {
		return ProcessingFee;
	}

	public void setProcessingFee(String processingFee) {
		ProcessingFee = processingFee;
	}

	public String getTax() {
		return Tax;
	}

	public void setTax(String tax) {
		Tax = tax;
	}

	/**
	 * sewerBillHeading and SewerBillHeaderName are distinct fields with their own accessors;
	 * setting one does not touch the other.
	 */
	public String getSewerBillHeading() {
		return sewerBillHeading;
	}

	public void setSewerBillHeading(String sewerBillHeading) {
		this.sewerBillHeading = sewerBillHeading;
	}

	public String getCECEnergySurcharge() {
		return CECEnergySurcharge;
	}

	public void setCECEnergySurcharge(String cECEnergySurcharge) {
		CECEnergySurcharge = cECEnergySurcharge;
	}

	public String getPublicBenefitsCharge() {
		return PublicBenefitsCharge;
	}

	public void setPublicBenefitsCharge(String publicBenefitsCharge) {
		PublicBenefitsCharge = publicBenefitsCharge;
	}

	public String getSewerBillHeaderName() {
		return SewerBillHeaderName;
	}

	public void setSewerBillHeaderName(String sewerBillHeaderName) {
		SewerBillHeaderName = sewerBillHeaderName;
	}

	public String getPublicBenefitsHeaderName() {
		return PublicBenefitsHeaderName;
	}

	public void setPublicBenefitsHeaderName(String publicBenefitsHeaderName) {
		PublicBenefitsHeaderName = publicBenefitsHeaderName;
	}

	public String getCECEnergyHeaderName() {
		return CECEnergyHeaderName;
	}

	public void setCECEnergyHeaderName(String cECEnergyHeaderName) {
		CECEnergyHeaderName = cECEnergyHeaderName;
	}

	public String getSewerBillValue() {
		return SewerBillValue;
	}

	public void setSewerBillValue(String sewerBillValue) {
		SewerBillValue = sewerBillValue;
	}

	public String getLastRechargeAmount() {
		return LastRechargeAmount;
	}

	public void setLastRechargeAmount(String lastRechargeAmount) {
		LastRechargeAmount = lastRechargeAmount;
	}

	public String getTotalUsage() {
		return TotalUsage;
	}

	public void setTotalUsage(String totalUsage) {
		TotalUsage = totalUsage;
	}

	/**
	 * BillingId is kept as a string, so values with leading zeros or non-digit characters keep
	 * their exact form.
	 */
	public String getBillingId() {
		return BillingId;
	}

	public void setBillingId(String billingId) {
		BillingId = billingId;
	}

	public String getElectricCharges() {
		return ElectricCharges;
	}

	public void setElectricCharges(String electricCharges) {
		ElectricCharges = electricCharges;
	}

	public String getWaterCharges() {
		return WaterCharges;
	}

	public void setWaterCharges(String waterCharges) {
		WaterCharges = waterCharges;
	}

	public String getOtherCharges() {
		return OtherCharges;
	}

	public void setOtherCharges(String otherCharges) {
		OtherCharges = otherCharges;
	}

	public String getAccountNo() {
		return AccountNo;
	}

	/**
	 * This writes the public AccountNo field, so a direct assignment to that field has the same
	 * effect.
	 */
	public void setAccountNo(String accountNo) {
		AccountNo = accountNo;
	}

	public String getTotalTransations() {
		return TotalTransations;
	}

	/**
	 * Any number held in TotalTransations is text and must be parsed before it is used as a
	 * number.
	 */
	public void setTotalTransations(String totalTransations) {
		TotalTransations = totalTransations;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getPaymentTypeid() {
		return PaymentTypeid;
	}

	/**
	 * PaymentTypeid and paymentid are independent strings; nothing here checks that they agree.
	 */
	public void setPaymentTypeid(String paymentTypeid) {
		PaymentTypeid = paymentTypeid;
	}

	public String getPaymentid() {
		return paymentid;
	}

	public void setPaymentid(String paymentid) {
		this.paymentid = paymentid;
	}

	public String getBillingPeriod() {
		return BillingPeriod;
	}

	public void setBillingPeriod(String billingPeriod) {
		BillingPeriod = billingPeriod;
	}

	public String getBillAmountThisPeriod() {
		return BillAmountThisPeriod;
	}

	public void setBillAmountThisPeriod(String billAmountThisPeriod) {
		BillAmountThisPeriod = billAmountThisPeriod;
	}

	public String getPerviousBalanceAmount() {
		return PerviousBalanceAmount;
	}

	public void setPerviousBalanceAmount(String perviousBalanceAmount) {
		PerviousBalanceAmount = perviousBalanceAmount;
	}

	public String getTotalRemainingAmount() {
		return TotalRemainingAmount;
	}

	public void setTotalRemainingAmount(String totalRemainingAmount) {
		TotalRemainingAmount = totalRemainingAmount;
	}

	public String getBillDueDate() {
		return BillDueDate;
	}

	public void setBillDueDate(String billDueDate) {
		BillDueDate = billDueDate;
	}

	/**
	 * The path is returned as set; this class does not check that it points to an existing file.
	 */
	public String getPdfpath() {
		return Pdfpath;
	}

	public void setPdfpath(String pdfpath) {
		Pdfpath = pdfpath;
	}

	public ArrayList<Billing_detail_dataset> getPowerList() {
		return powerList;
	}

	/**
	 * Replaces the whole list; the previous list is dropped from this instance and the passed list
	 * is shared rather than copied.
	 */
	public void setPowerList(ArrayList<Billing_detail_dataset> powerList) {
		this.powerList = powerList;
	}

	public ArrayList<Billing_detail_dataset> getWaterList() {
		return waterList;
	}

	public void setWaterList(ArrayList<Billing_detail_dataset> waterList) {
		this.waterList = waterList;
	}

	public ArrayList<Billing_detail_dataset> getOtherchargeList() {
		return otherchargeList;
	}

	public void setOtherchargeList(
			ArrayList<Billing_detail_dataset> otherchargeList) {
		this.otherchargeList = otherchargeList;
	}

	/**
	 * Returns the live list, so adding to the result changes this bill's payment entries.
	 */
	public ArrayList<Billing_paymentsdetail_dataset> getPaymentList() {
		return paymentList;
	}

	public void setPaymentList(
			ArrayList<Billing_paymentsdetail_dataset> paymentList) {
		this.paymentList = paymentList;
	}

	public String getTotalPayable() {
		return TotalPayable;
	}

	public void setTotalPayable(String totalPayable) {
		TotalPayable = totalPayable;
	}

	/**
	 * CompleteAddress and Address are separate fields; neither is derived from the other.
	 */
	public String getCompleteAddress() {
		return CompleteAddress;
	}

	public void setCompleteAddress(String completeAddress) {
		CompleteAddress = completeAddress;
	}

	public String getCurrentBillPaid() {
		return CurrentBillPaid;
	}

	public void setCurrentBillPaid(String currentBillPaid) {
		CurrentBillPaid = currentBillPaid;
	}

	public ArrayList<Billing_detail_dataset> getGasList() {
		return gasList;
	}

	/**
	 * Passing null replaces the empty default, after which getGasList returns null.
	 */
	public void setGasList(ArrayList<Billing_detail_dataset> gasList) {
		this.gasList = gasList;
	}

	public String getBillGasAmountThisPeriod() {
		return BillGasAmountThisPeriod;
	}

	/**
	 * BillGasAmountThisPeriod is separate from BillAmountThisPeriod; nothing here sums or compares
	 * them.
	 */
	public void setBillGasAmountThisPeriod(String billGasAmountThisPeriod) {
		BillGasAmountThisPeriod = billGasAmountThisPeriod;
	}

	public String getLatePayment() {
		return LatePayment;
	}

	/**
	 * LatePayment is a field apart from LateFee and LateFeeLabel; each setter writes only its own
	 * field.
	 */
	public void setLatePayment(String latePayment) {
		LatePayment = latePayment;
	}
}
