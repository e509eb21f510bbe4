// Stand-in for MPAndroidChart (not served here): one bar, its height and label.
package com.github.mikephil.charting.data;

public class BarEntry {
	private final float y;
	private final Object data;

	public BarEntry(float x, float y, Object data) {
		this.y = y;
		this.data = data;
	}

	public float getY() {
		return y;
	}

	public Object getData() {
		return data;
	}
}
