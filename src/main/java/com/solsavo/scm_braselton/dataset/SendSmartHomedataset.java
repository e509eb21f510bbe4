/*
 * Holds settings for home devices such as a fridge, a jacuzzi, a TV and a washer, each kept as a
 * string that starts empty. All eighteen fields have getters and none has a setter. As shown, a
 * new instance therefore returns "" from every getter.
 */
package com.solsavo.scm_braselton.dataset;

public class SendSmartHomedataset {
	private String Brightness = "";
	private String DayId = "";
	private String FreezerTemp = "";
	private String FridgeTemp = "";
	/**
	 * IsActive is text, not a boolean, so whatever value it holds is returned unchanged.
	 */
	private String IsActive = "";
	private String JacuzziAuto = "";
	private String JacuzziLight = "";
	private String LoadType = "";
	private String Mode = "";
	/**
	 * OnTime and OffTime are plain strings; no time format is parsed or checked here.
	 */
	private String OffTime = "";
	private String OnTime = "";
	private String RefrigeratorLight = "";
	private String RoomTemparture = "";
	private String Temperature = "";
	private String TemperatureMode = "";
	private String TvMode = "";
	private String TypeOfWash = "";
	private String WaterFilterStatus = "";

	public String getBrightness() {
		return Brightness;
	}

	public String getDayId() {
		return DayId;
	}

	public String getFreezerTemp() {
		return FreezerTemp;
	}

	public String getFridgeTemp() {
		return FridgeTemp;
	}

	public String getIsActive() {
		return IsActive;
	}

	public String getJacuzziAuto() {
		return JacuzziAuto;
	}

	public String getJacuzziLight() {
		return JacuzziLight;
	}

	public String getLoadType() {
		return LoadType;
	}

	public String getMode() {
		return Mode;
	}

	public String getOffTime() {
		return OffTime;
	}

	public String getOnTime() {
		return OnTime;
	}

	public String getRefrigeratorLight() {
		return RefrigeratorLight;
	}

	public String getRoomTemparture() {
		return RoomTemparture;
	}

	public String getTemperature() {
		return Temperature;
	}

	public String getTemperatureMode() {
		return TemperatureMode;
	}

	public String getTvMode() {
		return TvMode;
	}

	public String getTypeOfWash() {
		return TypeOfWash;
	}

	public String getWaterFilterStatus() {
		return WaterFilterStatus;
	}
}
