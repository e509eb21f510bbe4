/*
 * Holds descriptive details of one home, such as home type, residents, floors, year built, pool,
 * lot and landscape areas, plus a utility account number, an integer account number and an
 * address. Every value except AccountNumber is a public string that starts empty, so an unset
 * field reads as "" rather than null. Fields are public and also have accessors, and both routes
 * read and write the same field.
 */
package com.solsavo.scm_braselton.dataset;

public class AddressDetail_dataset {

	public String HomeType = "";
	public String SolarPanels = "";
	/**
	 * Counts and measurements such as NoOfResidents, Floors and Yearbuilt are kept as text; a
	 * caller needing numbers must parse them and handle the empty default.
	 */
	public String NoOfResidents = "";
	public String AreaDefined = "";
	public String ElectricVehicle="";
	public String Floors="";
	public String Yearbuilt="";
	public String Pool="";
	public String Numberofbathrooms="";
	public String Numberofhighefficiencyappliances="";
	public String LotSize="";
	public String LandscapeArea="";
	public String SpecialLandscapeArea="";
	/**
	 * UtilityAccountNumber is a string while AccountNumber below is an int; they are separate
	 * fields and neither is set from the other.
	 */
	public String UtilityAccountNumber="";

	public String getElectricVehicle() {
		return ElectricVehicle;
	}

	public void setElectricVehicle(String electricVehicle) {
		ElectricVehicle = electricVehicle;
	}

	public String getFloors() {
		return Floors;
	}

	public void setFloors(String floors) {
		Floors = floors;
	}

	public String getYearbuilt() {
		return Yearbuilt;
	}

	public void setYearbuilt(String yearbuilt) {
		Yearbuilt = yearbuilt;
	}

	public String getPool() {
		return Pool;
	}

	public void setPool(String pool) {
		Pool = pool;
	}

	public String getNumberofbathrooms() {
		return Numberofbathrooms;
	}

	public void setNumberofbathrooms(String numberofbathrooms) {
		Numberofbathrooms = numberofbathrooms;
	}

	public String getNumberofhighefficiencyappliances() {
		return Numberofhighefficiencyappliances;
	}

	public void setNumberofhighefficiencyappliances(
			String numberofhighefficiencyappliances) {
		Numberofhighefficiencyappliances = numberofhighefficiencyappliances;
	}

	public String getLotSize() {
		return LotSize;
	}

	public void setLotSize(String lotSize) {
		LotSize = lotSize;
	}

	public String getLandscapeArea() {
		return LandscapeArea;
	}

	public void setLandscapeArea(String landscapeArea) {
		LandscapeArea = landscapeArea;
	}

	public String getSpecialLandscapeArea() {
		return SpecialLandscapeArea;
	}

	public void setSpecialLandscapeArea(String specialLandscapeArea) {
		SpecialLandscapeArea = specialLandscapeArea;
	}

	public String getUtilityAccountNumber() {
		return UtilityAccountNumber;
	}

	public void setUtilityAccountNumber(String utilityAccountNumber) {
		UtilityAccountNumber = utilityAccountNumber;
	}

	public String getHomeType() {
		return HomeType;
	}

	public void setHomeType(String homeType) {
		HomeType = homeType;
	}

	public String getSolarPanels() {
		return SolarPanels;
	}

	public void setSolarPanels(String solarPanels) {
		SolarPanels = solarPanels;
	}

	public String getNoOfResidents() {
		return NoOfResidents;
	}

	public void setNoOfResidents(String noOfResidents) {
		NoOfResidents = noOfResidents;
	}

	public String getAreaDefined() {
		return AreaDefined;
	}

	public void setAreaDefined(String areaDefined) {
		AreaDefined = areaDefined;
	}

	/**
	 * As an int with no initializer, AccountNumber is 0 until set, and it cannot keep leading
	 * zeros or hold values beyond the int range.
	 */
	public int AccountNumber;
	public String Address = "";

	public int getAccountNumber() {
		return AccountNumber;
	}

	public void setAccountNumber(int accountNumber) {
		AccountNumber = accountNumber;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}
}
