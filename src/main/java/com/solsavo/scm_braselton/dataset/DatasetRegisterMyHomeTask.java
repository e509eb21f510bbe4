/*
 * Holds a home profile: the account, customer and session identifiers, and the home's type, build
 * year, floors, lot and landscape areas, residents, bathrooms, efficient appliances, pool, solar
 * panels and electric vehicle. All seventeen fields are private text starting as "", with getters
 * only.
 */
package com.solsavo.scm_braselton.dataset;

public class DatasetRegisterMyHomeTask {
	private String AccountNumber = "";
	private String AreaDefined = "";
	private String CustomerID = "";
	private String ElectricVehicle = "";
	/**
	 * Counts and sizes such as Floors, LotSize and YearBuilt are text, so a caller needing numbers
	 * must parse them and handle "" for an unset field; Integer.parseInt("") throws
	 * NumberFormatException.
	 */
	private String Floors = "";
	/**
	 * Yes-or-no facts such as HavePool and SolarPanels are text too; this class fixes no encoding
	 * for them.
	 */
	private String HavePool = "";
	private String HomeInfoStatus = "";
	private String HomeType = "";
	private String LandscapeArea = "";
	private String LotSize = "";
	private String NoOfResidents = "";
	private String NumberOfBathrooms = "";
	private String NumberOfHighEfficiencyAppliances = "";
	private String SessionCode = "";
	private String SolarPanels = "";
	private String SpecialLandscapeArea = "";
	private String YearBuilt = "";

	public String getAccountNumber() {
		return AccountNumber;
	}

	public String getAreaDefined() {
		return AreaDefined;
	}

	public String getCustomerID() {
		return CustomerID;
	}

	public String getElectricVehicle() {
		return ElectricVehicle;
	}

	public String getFloors() {
		return Floors;
	}

	public String getHavePool() {
		return HavePool;
	}

	public String getHomeInfoStatus() {
		return HomeInfoStatus;
	}

	public String getHomeType() {
		return HomeType;
	}

	public String getLandscapeArea() {
		return LandscapeArea;
	}

	public String getLotSize() {
		return LotSize;
	}

	public String getNoOfResidents() {
		return NoOfResidents;
	}

	public String getNumberOfBathrooms() {
		return NumberOfBathrooms;
	}

	public String getNumberOfHighEfficiencyAppliances() {
		return NumberOfHighEfficiencyAppliances;
	}

	public String getSessionCode() {
		return SessionCode;
	}

	public String getSolarPanels() {
		return SolarPanels;
	}

	public String getSpecialLandscapeArea() {
		return SpecialLandscapeArea;
	}

	public String getYearBuilt() {
		return YearBuilt;
	}
}
