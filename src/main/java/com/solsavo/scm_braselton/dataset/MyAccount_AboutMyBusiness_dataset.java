/*
 * Holds a business profile: size and type, generating capacity, whether it has electrical,
 * elevator, HVAC, plumbing-water, server-room, solar and pool features, lot, landscape and office
 * areas, and employee, floor and restroom counts. All sixteen fields are private text starting as
 * "", with getters only.
 */
package com.solsavo.scm_braselton.dataset;

public class MyAccount_AboutMyBusiness_dataset {
	private String BusinessSize = "";
	private String BusinessType = "";
	private String GeneratingCapacity = "";
	/**
	 * The Has* answers are text, not booleans; this class fixes no encoding for them.
	 */
	private String HasElectricalSystem = "";
	private String HasElevator = "";
	private String HasHVACSystem = "";
	private String HasPlumingWaterSystem = "";
	private String HasServerRoom = "";
	private String HasSolarPanels = "";
	private String HasSwimmingPool = "";
	/**
	 * The field and getter are spelled LandcapeArea, so callers must use that spelling.
	 */
	private String LandcapeArea = "";
	private String LotSize = "";
	/**
	 * Counts are text; Integer.parseInt on an unset "" throws NumberFormatException, so callers
	 * must check before parsing.
	 */
	private String NoOfEmployees = "";
	private String NoOfFloors = "";
	private String NoOfRestrooms = "";
	private String OfficeArea = "";

	public String getBusinessSize() {
		return BusinessSize;
	}

	public String getBusinessType() {
		return BusinessType;
	}

	public String getGeneratingCapacity() {
		return GeneratingCapacity;
	}

	public String getHasElectricalSystem() {
		return HasElectricalSystem;
	}

	public String getHasElevator() {
		return HasElevator;
	}

	public String getHasHVACSystem() {
		return HasHVACSystem;
	}

	public String getHasPlumingWaterSystem() {
		return HasPlumingWaterSystem;
	}

	public String getHasServerRoom() {
		return HasServerRoom;
	}

	public String getHasSolarPanels() {
		return HasSolarPanels;
	}

	public String getHasSwimmingPool() {
		return HasSwimmingPool;
	}

	public String getLandcapeArea() {
		return LandcapeArea;
	}

	public String getLotSize() {
		return LotSize;
	}

	public String getNoOfEmployees() {
		return NoOfEmployees;
	}

	public String getNoOfFloors() {
		return NoOfFloors;
	}

	public String getNoOfRestrooms() {
		return NoOfRestrooms;
	}

	public String getOfficeArea() {
		return OfficeArea;
	}
}
