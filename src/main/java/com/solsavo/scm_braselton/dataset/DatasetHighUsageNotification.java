package com.solsavo.scm_braselton.dataset;

/**
 * One meter of the high-usage alert list: its number and type, the daily and monthly limits and
 * their units. The unit dropdown reuses it for just a unit code and its ID.
 */
public class DatasetHighUsageNotification {
	private String MeterNumber = "";
	private String MeterType = "";
	private String Unit_Monthly = "";
	private String Unit_Preferences = "";
	private String DayLimit = "";
	private String MonthLimit = "";
	private String UnitCode = "";
	private String UnitID = "";
	private boolean AMI = false;

	public String getMeterNumber() {
		return MeterNumber;
	}

	public void setMeterNumber(String meterNumber) {
		this.MeterNumber = meterNumber;
	}

	public String getMeterType() {
		return MeterType;
	}

	public void setMeterType(String meterType) {
		this.MeterType = meterType;
	}

	public String getUnit_Monthly() {
		return Unit_Monthly;
	}

	public void setUnit_Monthly(String unit_Monthly) {
		this.Unit_Monthly = unit_Monthly;
	}

	public void setUnit_Preferences(String unit_Preferences) {
		this.Unit_Preferences = unit_Preferences;
	}

	public String getDayLimit() {
		return DayLimit;
	}

	public void setDayLimit(String dayLimit) {
		this.DayLimit = dayLimit;
	}

	public String getMonthLimit() {
		return MonthLimit;
	}

	public void setMonthLimit(String monthLimit) {
		this.MonthLimit = monthLimit;
	}

	public String getUnitCode() {
		return UnitCode;
	}

	public void setUnitCode(String unitCode) {
		this.UnitCode = unitCode;
	}

	public String getUnitID() {
		return UnitID;
	}

	public void setUnitID(String unitID) {
		this.UnitID = unitID;
	}

	public boolean getAMI() {
		return AMI;
	}

	public void setAMI(boolean AMI) {
		this.AMI = AMI;
	}
}
