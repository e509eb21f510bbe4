/*
 * Holds an outage report as text: the reporter's name and phone, the street number and name, cross
 * street, apartment unit, city and zip code, the outage type, a description and extra details. The
 * twelve private fields start as "" and have getters only, so this class gives no way to change
 * them once built.
 */
package com.solsavo.scm_braselton.dataset;

public class Connectme_Outage_dataset {
	/**
	 * Each getter returns "" for a field that was never written.
	 */
	private String AptUnit = "";
	private String City = "";
	private String CrossStreet = "";
	private String Description = "";
	private String FirstName = "";
	private String LastName = "";
	private String OutageAdditionalInformation = "";
	private String OutageType = "";
	private String PhoneNumber = "";
	private String StreetName = "";
	private String StreetNumber = "";
	private String Zipcode = "";

	public String getAptUnit() {
		return AptUnit;
	}

	public String getCity() {
		return City;
	}

	public String getCrossStreet() {
		return CrossStreet;
	}

	public String getDescription() {
		return Description;
	}

	public String getFirstName() {
		return FirstName;
	}

	public String getLastName() {
		return LastName;
	}

	public String getOutageAdditionalInformation() {
		return OutageAdditionalInformation;
	}

	public String getOutageType() {
		return OutageType;
	}

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public String getStreetName() {
		return StreetName;
	}

	public String getStreetNumber() {
		return StreetNumber;
	}

	public String getZipcode() {
		return Zipcode;
	}
}
