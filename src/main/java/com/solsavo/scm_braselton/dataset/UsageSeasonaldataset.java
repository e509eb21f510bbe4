/*
 * Holds one season's usage and weather figures: allocation, average, high usage and highest
 * values, a generation date and value, temperature and humidity readings, an icon and its URL, and
 * a weather enable flag. It also holds month and usage dates, the season id and name, and a total.
 * Every field is a string that starts empty and is set on its own, so no number or date is parsed
 * and no field is worked out from another.
 */
package com.solsavo.scm_braselton.dataset;

public class UsageSeasonaldataset {
	private String AllocationValue = "";
	private String Avehumidity = "";
	private String Average = "";
	/**
	 * GenerationDate and GenerationValue form a pair separate from UsageDate and TotalValue;
	 * setting one pair leaves the other unchanged.
	 */
	private String GenerationDate = "";
	private String GenerationValue = "";
	private String HighUsage = "";
	private String High_fahrenheit = "";
	private String Highest = "";
	private String Icon = "";
	private String Icon_url = "";
	private String IsWeatherEnable = "";
	private String Low_fahrenheit = "";
	private String Maxhumidity = "";
	private String Minhumidity = "";
	/**
	 * MonthUsageDate and UsageDate are two independent date strings, and this class does not keep
	 * them consistent with each other.
	 */
	private String MonthUsageDate = "";
	private String SeasonID = "";
	private String SeasonName = "";
	private String TotalValue = "";
	private String UsageDate = "";

	public void setAllocationValue(String allocationValue) {
		this.AllocationValue = allocationValue;
	}

	public void setAvehumidity(String avehumidity) {
		this.Avehumidity = avehumidity;
	}

	public void setAverage(String average) {
		this.Average = average;
	}

	public void setGenerationDate(String generationDate) {
		this.GenerationDate = generationDate;
	}

	public void setGenerationValue(String generationValue) {
		this.GenerationValue = generationValue;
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

	public void setMonthUsageDate(String monthUsageDate) {
		this.MonthUsageDate = monthUsageDate;
	}

	public void setSeasonID(String seasonID) {
		this.SeasonID = seasonID;
	}

	public void setSeasonName(String seasonName) {
		this.SeasonName = seasonName;
	}

	public void setTotalValue(String totalValue) {
		this.TotalValue = totalValue;
	}

	public void setUsageDate(String usageDate) {
		this.UsageDate = usageDate;
	}

	/**
	 * SeasonName and TotalValue are the only fields this class returns through a getter.
	 */
	public String getSeasonName() {
		return SeasonName;
	}

	public String getTotalValue() {
		return TotalValue;
	}
}
