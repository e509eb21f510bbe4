// Stand-in for MPAndroidChart (not served here): a list of bars.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
	private final List<BarEntry> entries;

	public BarDataSet(List<BarEntry> entries, String label) {
		this.entries = entries;
	}

	public List<BarEntry> getValues() {
		return entries;
	}
}
