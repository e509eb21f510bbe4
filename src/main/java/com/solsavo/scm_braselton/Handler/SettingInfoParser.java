/*
 * Builds the account settings data from one JSON reply. Each row of the result array becomes one
 * SettingDataSet with its plan, quiet-hours, display, contact and budget-alert fields. The row's
 * nested car and notification-type arrays are added to that object's own lists. The list is made
 * in the constructor and only grows, and fetchJobsList returns that same list, so a second parse
 * on one instance appends to it.
 */
package com.solsavo.scm_braselton.Handler;

import com.solsavo.scm_braselton.dataset.SettingDataSet;
import com.solsavo.scm_braselton.dataset.Setting_Customer_Carlist_Dataset;
import com.solsavo.scm_braselton.dataset.Setting_notification_types_dataset;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This file is related to <b>GetMyAccountSettingMob</b> api class: one SettingDataSet per row of
 * the result, with its cars and its notification types.<br>
 */
public class SettingInfoParser {
	private ArrayList<SettingDataSet> jobsList;

	public SettingInfoParser() {
		jobsList = new ArrayList<SettingDataSet>();
	}

	/**
	 * Parses the GetMyAccountSettingMobResult of the given response into the settings list.
	 */
	public void setParserObjIntoObj(String resultString) {
		try {
			// The argument is reused to hold the result value. A missing key makes it an empty
			// string, which the JSONArray constructor below rejects with a JSONException, leaving
			// the list unchanged.
			resultString = new JSONObject(resultString).optString("GetMyAccountSettingMobResult");
			if (!resultString.equalsIgnoreCase("null")) {
				JSONArray wholedataarray = new JSONArray(resultString);
				for (int j = 0; j < wholedataarray.length(); j++) {
					JSONObject row = wholedataarray.getJSONObject(j);
					SettingDataSet settingObject = new SettingDataSet();
						settingObject.setPowerPlan(row.optString("PowerPlan"));
						settingObject.setWaterPlanName(row.optString("WaterPlanName"));
						settingObject.setGasPlanName(row.optString("GasPlanName"));
						settingObject.setElectricVehiclePlan(row.optString("ElectricVehiclePlan"));
						settingObject.setPaperless(row.optString("Paperless"));
						settingObject.setIsQuietHours(row.optString("IsQuietHours"));
						settingObject.setHoursFrom(row.optString("HoursFrom"));
						settingObject.setHoursTo(row.optString("HoursTo"));
						settingObject.setUsageConfig(row.optString("UsageConfig"));
						settingObject.setPaymentConfig(row.optString("PaymentConfig"));
						settingObject.setIsShowHCF(row.optString("IsShowHCF"));
						settingObject.setIsShowGallon(row.optString("IsShowGallon"));
						settingObject.setHomePhone(row.optString("HomePhone"));
						settingObject.setEmailID(row.optString("EmailID"));
						settingObject.setBudgetFiftyNotify(row.optString("BudgetFiftyNotify"));
						settingObject.setBudgetSeventyFiveNotify(row.optString("BudgetSeventyFiveNotify"));
						settingObject.setBudgetNinetyNotify(row.optString("BudgetNinetyNotify"));
						settingObject.setBudgetOtherNotify(row.optString("BudgetOtherNotify"));

					// Both nested arrays are optional: optJSONArray gives null when the key is
					// absent or not an array. The null check in each loop condition then skips it,
					// so the row is kept with no cars or no notification types.
					JSONArray cars = row.optJSONArray("CustomerCarDetails");
					for (int k = 0; cars != null && k < cars.length(); k++) {
						Setting_Customer_Carlist_Dataset car = new Setting_Customer_Carlist_Dataset();
						car.setCustomerCarName(cars.getJSONObject(k).optString("CustomerCarName"));
						settingObject.getCustomerCarDetailsList().add(car);
					}
					JSONArray types = row.optJSONArray("NotificationTypes");
					for (int k = 0; types != null && k < types.length(); k++) {
						JSONObject type = types.getJSONObject(k);
						Setting_notification_types_dataset notificationType = new Setting_notification_types_dataset();
						notificationType.setAccountNotificationTypeID(type.optString("AccountNotificationTypeID"));
						notificationType.setAccountNotificationType(type.optString("AccountNotificationType"));
						notificationType.setIsNotify(type.optString("IsNotify"));
						notificationType.setEmailORPhone(type.optString("EmailORPhone"));
						settingObject.getNotification_type_list().add(notificationType);
					}
					// The row is added only after both nested lists are filled, so an error inside
					// a nested array drops the whole row; rows added before it remain.
					jobsList.add(settingObject);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	public ArrayList<SettingDataSet> fetchJobsList() {
		return jobsList;
	}
}
