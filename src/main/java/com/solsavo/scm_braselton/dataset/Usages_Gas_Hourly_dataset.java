/*
 * Holds one gas usage point as a date string and a total string, both starting empty and never
 * parsed here.
 */
package com.solsavo.scm_braselton.dataset;

public class Usages_Gas_Hourly_dataset {
	private String UsageDate = "";
	private String TotalValue = "";

	public String getUsageDate() {
		return UsageDate;
	}

	public void setUsageDate(String usageDate) {
		this.UsageDate = usageDate;
	}

	public String getTotalValue() {
		return TotalValue;
	}

	public void setTotalValue(String totalValue) {
		this.TotalValue = totalValue;
	}
}
