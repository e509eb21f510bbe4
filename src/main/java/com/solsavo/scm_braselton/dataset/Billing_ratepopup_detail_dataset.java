/*
 * Holds one rate-plan tier as ten text fields, each starting as "", so a field that nothing writes
 * reads as "" rather than null.
 */
package com.solsavo.scm_braselton.dataset;

/**
 * One tier of a rate plan. Gson fills the fields by their names, which match the reply keys.
 */
public class Billing_ratepopup_detail_dataset {
	/**
	 * The class has setters but no getters, so readers take these public fields directly, and a
	 * rename must be made wherever they are read.
	 */
	public String PlanType = "", TierName = "", TierFrom = "", TierTo = "", Rate = "", Range = "",
			RangeType = "", CurrentTime = "", TimeMeridian = "", HexaCode = "";

	public void setPlanType(String planType) {
		PlanType = planType;
	}

	public void setTierName(String tierName) {
		TierName = tierName;
	}

	public void setTierFrom(String tierFrom) {
		TierFrom = tierFrom;
	}

	public void setTierTo(String tierTo) {
		TierTo = tierTo;
	}

	public void setRate(String rate) {
		Rate = rate;
	}

	public void setRange(String range) {
		Range = range;
	}

	public void setRangeType(String rangeType) {
		RangeType = rangeType;
	}

	public void setCurrentTime(String currentTime) {
		CurrentTime = currentTime;
	}

	public void setTimeMeridian(String timeMeridian) {
		TimeMeridian = timeMeridian;
	}

	public void setHexaCode(String hexaCode) {
		HexaCode = hexaCode;
	}
}
