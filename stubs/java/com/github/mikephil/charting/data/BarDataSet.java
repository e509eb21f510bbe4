// Stand-in for MPAndroidChart (not served here): a named list of bars.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet {
	private final List<BarEntry> entries;
	private final String label;

	public BarDataSet(List<BarEntry> entries, String label) {
		this.entries = entries;
		this.label = label;
	}

	public List<BarEntry> getValues() {
		return entries;
	}

	public String getLabel() {
		return label;
	}
}
