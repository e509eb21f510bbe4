/*
 * Carries a customer's email, phone and premise number and two parallel address sets, one for
 * communication and one for service, as plain strings with a getter and setter per field. It
 * implements Serializable, so an instance can travel through Java serialization, for example as an
 * Intent extra. Values are stored and returned as given, with no checks or formatting.
 */
package com.solsavo.scm_braselton.dataset;

import java.io.Serializable;

public class AddressBillDataSet implements Serializable {
	/**
	 * No field has an initializer, so each getter returns null until its setter runs; the
	 * Communication and Service groups are filled separately and nothing copies one into the
	 * other.
	 */
	private String emailID, phoneNo, premiseNo, CommunicationAddress,
			CommunicationCity, CommunicationCountry, CommunicationState,
			CommunicationZipCode, ServiceAddress, ServiceCity,
			ServiceCountry, ServiceState, ServiceZipcode;

	public String getEmailID() {
		return emailID;
	}

	/**
	 * Setters assign the argument directly, so null or empty input is stored as is.
	 */
	public void setEmailID(String emailID) {
		this.emailID = emailID;
	}

	public String getPhoneNo() {
		return phoneNo;
	}

	public void setPhoneNo(String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public String getPremiseNo() {
		return premiseNo;
	}

	public void setPremiseNo(String premiseNo) {
		this.premiseNo = premiseNo;
	}

	public String getCommunicationAddress() {
		return CommunicationAddress;
	}

	public void setCommunicationAddress(String communicationAddress) {
		CommunicationAddress = communicationAddress;
	}

	public String getCommunicationCity() {
		return CommunicationCity;
	}

	public void setCommunicationCity(String communicationCity) {
		CommunicationCity = communicationCity;
	}

	public String getCommunicationCountry() {
		return CommunicationCountry;
	}

	public void setCommunicationCountry(String communicationCountry) {
		CommunicationCountry = communicationCountry;
	}

	public String getCommunicationState() {
		return CommunicationState;
	}

	public void setCommunicationState(String communicationState) {
		CommunicationState = communicationState;
	}

	public String getCommunicationZipCode() {
		return CommunicationZipCode;
	}

	public void setCommunicationZipCode(String communicationZipCode) {
		CommunicationZipCode = communicationZipCode;
	}

	public String getServiceAddress() {
		return ServiceAddress;
	}

	public void setServiceAddress(String serviceAddress) {
		ServiceAddress = serviceAddress;
	}

	public String getServiceCity() {
		return ServiceCity;
	}

	public void setServiceCity(String serviceCity) {
		ServiceCity = serviceCity;
	}

	public String getServiceCountry() {
		return ServiceCountry;
	}

	public void setServiceCountry(String serviceCountry) {
		ServiceCountry = serviceCountry;
	}

	public String getServiceState() {
		return ServiceState;
	}

	public void setServiceState(String serviceState) {
		ServiceState = serviceState;
	}

	public String getServiceZipcode() {
		return ServiceZipcode;
	}

	/**
	 * ServiceZipcode differs in case from CommunicationZipCode in both field and accessor names,
	 * so callers must use each spelling as it stands.
	 */
	public void setServiceZipcode(String serviceZipcode) {
		ServiceZipcode = serviceZipcode;
	}

}
