/*
 * Holds one property's account, address, meter and service plan details as strings, each starting
 * as "" so it is never null unless a setter stores null. The communication address is spread over
 * CommunicationAddress, CommunicationAddress1 and CommunicationAddress2 plus separate city, state
 * and zip fields. Each is set on its own, so the class never joins or checks them.
 */
package com.solsavo.scm_braselton.dataset;

public class Properties_detail_dataset {
	private String AccountNumber = "";
	private String Addressid = "";
	private String CommunicationAddress = "";
	private String CommunicationAddress1 = "";
	private String CommunicationAddress2 = "";
	private String CommunicationCity = "";
	private String CommunicationState = "";
	private String CommunicationZipCode = "";
	/**
	 * IsPOBox is text, not a boolean, so whatever the caller stores is kept as given and nothing
	 * is parsed here.
	 */
	private String IsPOBox = "";
	private String MeterType = "";
	private String Property = "";
	private String ServicePlanID = "";
	private String ServicePlanName = "";
	private String UtilityAccountNumber = "";

	/**
	 * Only AccountNumber and MeterType have getters; every other field is set through its setter
	 * and returned by no method of this class.
	 */
	public String getAccountNumber() {
		return AccountNumber;
	}

	public void setAccountNumber(String accountNumber) {
		this.AccountNumber = accountNumber;
	}

	public void setAddressid(String addressid) {
		this.Addressid = addressid;
	}

	public void setCommunicationAddress(String communicationAddress) {
		this.CommunicationAddress = communicationAddress;
	}

	public void setCommunicationAddress1(String communicationAddress1) {
		this.CommunicationAddress1 = communicationAddress1;
	}

	public void setCommunicationAddress2(String communicationAddress2) {
		this.CommunicationAddress2 = communicationAddress2;
	}

	public void setCommunicationCity(String communicationCity) {
		this.CommunicationCity = communicationCity;
	}

	public void setCommunicationState(String communicationState) {
		this.CommunicationState = communicationState;
	}

	public void setCommunicationZipCode(String communicationZipCode) {
		this.CommunicationZipCode = communicationZipCode;
	}

	public void setIsPOBox(String isPOBox) {
		this.IsPOBox = isPOBox;
	}

	public String getMeterType() {
		return MeterType;
	}

	public void setMeterType(String meterType) {
		this.MeterType = meterType;
	}

	public void setProperty(String property) {
		this.Property = property;
	}

	public void setServicePlanID(String servicePlanID) {
		this.ServicePlanID = servicePlanID;
	}

	public void setServicePlanName(String servicePlanName) {
		this.ServicePlanName = servicePlanName;
	}

	public void setUtilityAccountNumber(String utilityAccountNumber) {
		this.UtilityAccountNumber = utilityAccountNumber;
	}
}
