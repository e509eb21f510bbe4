/*
 * Holds one month's usage: month, year, total, allocation, average, high usage and highest value,
 * all as strings that start empty. Month and Year are separate strings, so a caller has to combine
 * them itself. Only Month, Year and TotalValue have getters.
 */
package com.solsavo.scm_braselton.dataset;

public class UsageMonthlydataset {
	private String AllocationValue = "";
	private String Average = "";
	private String HighUsage = "";
	private String Highest = "";
	private String Month = "";
	private String TotalValue = "";
	private String Year = "";

	public void setAllocationValue(String allocationValue) {
		this.AllocationValue = allocationValue;
	}

	public void setAverage(String average) {
		this.Average = average;
	}

	public void setHighUsage(String highUsage) {
		this.HighUsage = highUsage;
	}

	public void setHighest(String highest) {
		this.Highest = highest;
	}

	/**
	 * Month is kept exactly as given, so whether it holds a number or a name depends on the
	 * caller.
	 */
	public void setMonth(String month) {
		this.Month = month;
	}

	public void setTotalValue(String totalValue) {
		this.TotalValue = totalValue;
	}

	public void setYear(String year) {
		this.Year = year;
	}

	public String getMonth() {
		return Month;
	}

	public String getYear() {
		return Year;
	}

	public String getTotalValue() {
		return TotalValue;
	}
}
