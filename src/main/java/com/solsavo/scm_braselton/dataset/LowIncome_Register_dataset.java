/*
 * Holds a low-income assistance application: the applicant's ID and contacts, separate home and
 * mailing addresses, dwelling type and ownership, landlord details, three yes-or-no answers and a
 * primary and a secondary fuel supplier. All twenty-nine fields are private text starting as "",
 * with getters only, so this class offers no way to change them.
 */
package com.solsavo.scm_braselton.dataset;

public class LowIncome_Register_dataset {
	private String AlternateNumber = "";
	private String ApplicantId = "";
	private String DwellOwnership = "";
	private String DwellingType = "";
	private String EmailID = "";
	/**
	 * Home address parts: two lines, city, state, zip code and country, each its own field.
	 */
	private String HomeAddressLine1 = "";
	private String HomeAddressLine2 = "";
	private String HomeCity = "";
	private String HomeCountry = "";
	private String HomeState = "";
	private String HomeZipCode = "";
	/**
	 * The three Is* answers are text, not booleans; this class fixes no encoding for them.
	 */
	private String IsIncludeElec = "";
	private String IsLowincomeAssist = "";
	private String IsResidentHCare = "";
	/**
	 * The landlord's address and mobile number are plain text; nothing here ties them to the
	 * ownership answer.
	 */
	private String LandlordAddress = "";
	private String LandlordsMobileNo = "";
	/**
	 * The mailing address is a separate set of six fields; nothing here copies it from the home
	 * address when they match.
	 */
	private String MailingAddressLine1 = "";
	private String MailingAddressLine2 = "";
	private String MailingCity = "";
	private String MailingCountry = "";
	private String MailingState = "";
	private String MailingZipCode = "";
	private String PhoneNumber = "";
	/**
	 * Primary and secondary fuel each use the same three fields: account, supplier name and type
	 * ID, the ID kept as text.
	 */
	private String PrimaryFuelAccount = "";
	private String PrimaryFuelSupplierName = "";
	private String PrimaryFuelTypeID = "";
	private String SecondaryFuelAccount = "";
	private String SecondaryFuelSupplierName = "";
	private String SecondaryFuelTypeID = "";

	public String getAlternateNumber() {
		return AlternateNumber;
	}

	public String getApplicantId() {
		return ApplicantId;
	}

	public String getDwellOwnership() {
		return DwellOwnership;
	}

	public String getDwellingType() {
		return DwellingType;
	}

	public String getEmailID() {
		return EmailID;
	}

	public String getHomeAddressLine1() {
		return HomeAddressLine1;
	}

	public String getHomeAddressLine2() {
		return HomeAddressLine2;
	}

	public String getHomeCity() {
		return HomeCity;
	}

	public String getHomeCountry() {
		return HomeCountry;
	}

	public String getHomeState() {
		return HomeState;
	}

	public String getHomeZipCode() {
		return HomeZipCode;
	}

	public String getIsIncludeElec() {
		return IsIncludeElec;
	}

	public String getIsLowincomeAssist() {
		return IsLowincomeAssist;
	}

	public String getIsResidentHCare() {
		return IsResidentHCare;
	}

	public String getLandlordAddress() {
		return LandlordAddress;
	}

	public String getLandlordsMobileNo() {
		return LandlordsMobileNo;
	}

	public String getMailingAddressLine1() {
		return MailingAddressLine1;
	}

	public String getMailingAddressLine2() {
		return MailingAddressLine2;
	}

	public String getMailingCity() {
		return MailingCity;
	}

	public String getMailingCountry() {
		return MailingCountry;
	}

	public String getMailingState() {
		return MailingState;
	}

	public String getMailingZipCode() {
		return MailingZipCode;
	}

	public String getPhoneNumber() {
		return PhoneNumber;
	}

	public String getPrimaryFuelAccount() {
		return PrimaryFuelAccount;
	}

	public String getPrimaryFuelSupplierName() {
		return PrimaryFuelSupplierName;
	}

	public String getPrimaryFuelTypeID() {
		return PrimaryFuelTypeID;
	}

	public String getSecondaryFuelAccount() {
		return SecondaryFuelAccount;
	}

	public String getSecondaryFuelSupplierName() {
		return SecondaryFuelSupplierName;
	}

	public String getSecondaryFuelTypeID() {
		return SecondaryFuelTypeID;
	}
}
