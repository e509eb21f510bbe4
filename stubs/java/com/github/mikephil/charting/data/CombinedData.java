// Stand-in for MPAndroidChart (not served here): the data of a combined chart (bars only here).
package com.github.mikephil.charting.data;

public class CombinedData {
	private BarData barData;

	public void setData(BarData data) {
		barData = data;
	}

	public BarData getBarData() {
		return barData;
	}
}
