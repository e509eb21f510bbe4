/*
 * Holds one shared list of chart colour strings. getChartColorAsync calls
 * WebServicesPost.getColorCodes off the main thread, then turns each element of the returned JSON
 * array into its text. Until a fetch finishes, and after a reply that fails to parse,
 * getArrayChartColorDataSet returns the previous list, which is empty at first.
 */
package com.solsavo.scm_braselton.Handler;

import android.content.Context;
import android.os.AsyncTask;

import com.solsavo.scm_braselton.webservices.WebServicesPost;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

/**
 * Keeps the chart colours of Usage/BindColorCodesMob (a JSON array of colour rows), fetched once
 * in the background.
 */
public class ColorHandler {

	private static ColorHandler instance;
	private ArrayList<String> arrayChartColorDataSet = new ArrayList<String>();

	public static ColorHandler getInstance() {
		if (instance == null) {
			instance = new ColorHandler();
		}
		return instance;
	}

	public ArrayList<String> getArrayChartColorDataSet() {
		return arrayChartColorDataSet;
	}

	public boolean validateArrayList(ArrayList list) {
		return list != null && !list.isEmpty();
	}

	public void getChartColorAsync(Context context) {
		new AsyncTask<Void, Void, String>() {
			@Override
			protected String doInBackground(Void... params) {
				return WebServicesPost.getColorCodes();
			}

			@Override
			protected void onPostExecute(String result) {
				try {
					JSONArray rows = new JSONArray(result);
					ArrayList<String> colors = new ArrayList<String>();
					for (int i = 0; i < rows.length(); i++) {
						colors.add(rows.get(i).toString());
					}
					// The field is replaced whole rather than filled in place, so a list fetched
					// earlier keeps the old colours.
					arrayChartColorDataSet = colors;
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}.execute();
	}
}
