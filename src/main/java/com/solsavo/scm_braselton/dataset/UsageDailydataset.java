/*
 * Holds one day's usage reading together with weather data. The usage side has total, allocation,
 * average, high usage and highest values and the reading date. The weather side has high and low
 * temperatures, humidity figures, an icon and its URL, and a weather enable flag. All fields are
 * strings that start empty, so no number is parsed here. Only TotalValue and DateOfReading can be
 * read back; every other field has a setter only.
 */
package com.solsavo.scm_braselton.dataset;

public class UsageDailydataset {
	private String TotalValue = "";
	private String AllocationValue = "";
	private String Avehumidity = "";
	private String Average = "";
	private String DateOfReading = "";
	private String HighUsage = "";
	private String High_fahrenheit = "";
	private String Highest = "";
	private String Icon = "";
	private String Icon_url = "";
	/**
	 * IsWeatherEnable is kept as text, and it is stored separately from the weather fields;
	 * nothing in this class ties the flag to them.
	 */
	private String IsWeatherEnable = "";
	private String Low_fahrenheit = "";
	private String Maxhumidity = "";
	private String Minhumidity = "";

	public String getTotalValue() {
		return TotalValue;
	}

	public void setTotalValue(String totalValue) {
		this.TotalValue = totalValue;
	}

	public void setAllocationValue(String allocationValue) {
		this.AllocationValue = allocationValue;
	}

	public void setAvehumidity(String avehumidity) {
		this.Avehumidity = avehumidity;
	}

	public void setAverage(String average) {
		this.Average = average;
	}

	public void setDateOfReading(String dateOfReading) {
		this.DateOfReading = dateOfReading;
	}

	public void setHighUsage(String highUsage) {
		this.HighUsage = highUsage;
	}

	public void setHigh_fahrenheit(String high_fahrenheit) {
		this.High_fahrenheit = high_fahrenheit;
	}

	public void setHighest(String highest) {
		this.Highest = highest;
	}

	public void setIcon(String icon) {
		this.Icon = icon;
	}

	public void setIcon_url(String icon_url) {
		this.Icon_url = icon_url;
	}

	public void setIsWeatherEnable(String isWeatherEnable) {
		this.IsWeatherEnable = isWeatherEnable;
	}

	public void setLow_fahrenheit(String low_fahrenheit) {
		this.Low_fahrenheit = low_fahrenheit;
	}

	public void setMaxhumidity(String maxhumidity) {
		this.Maxhumidity = maxhumidity;
	}

	public void setMinhumidity(String minhumidity) {
		this.Minhumidity = minhumidity;
	}

	public String getDateOfReading() {
		return DateOfReading;
	}
}
