/*
 * Holds a water-theft report: the reporter's name, address, email and phone; the suspect's name,
 * address, email, occupation and relation; and the date, place, description and other notes. All
 * thirteen fields are private text starting as "", with getters only.
 */
package com.solsavo.scm_braselton.dataset;

public class Connectme_Report_Water_Theft_dataset {
	private String AddressPersonT = "";
	private String AddressT = "";
	/**
	 * The date is plain text; this class neither parses it nor checks its format.
	 */
	private String DateT = "";
	private String DescriptionT = "";
	private String OccupationPersonT = "";
	private String OtherT = "";
	private String PersonNameT = "";
	private String ReporterAddressT = "";
	private String ReporterEmailT = "";
	private String ReporterNameT = "";
	/**
	 * Unlike every other field here, this name has no trailing T, and its getter follows it.
	 */
	private String ReporterPhone = "";
	private String SuspectEmailT = "";
	private String SuspectRelationT = "";

	public String getAddressPersonT() {
		return AddressPersonT;
	}

	public String getAddressT() {
		return AddressT;
	}

	public String getDateT() {
		return DateT;
	}

	public String getDescriptionT() {
		return DescriptionT;
	}

	public String getOccupationPersonT() {
		return OccupationPersonT;
	}

	public String getOtherT() {
		return OtherT;
	}

	public String getPersonNameT() {
		return PersonNameT;
	}

	public String getReporterAddressT() {
		return ReporterAddressT;
	}

	public String getReporterEmailT() {
		return ReporterEmailT;
	}

	public String getReporterNameT() {
		return ReporterNameT;
	}

	public String getReporterPhone() {
		return ReporterPhone;
	}

	public String getSuspectEmailT() {
		return SuspectEmailT;
	}

	public String getSuspectRelationT() {
		return SuspectRelationT;
	}
}
