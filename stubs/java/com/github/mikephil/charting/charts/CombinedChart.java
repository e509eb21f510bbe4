// Stand-in for MPAndroidChart (not served here): a plain chart view that keeps the data it is
// given and draws it as bars with their labels, or the no-data text.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;

import java.util.List;

public class CombinedChart extends View {
	/**
	 * The default no-data text is "N/A" in this stub, unlike MPAndroidChart, which shows "No chart
	 * data available." until setNoDataText is called.
	 */
	private String noDataText = "N/A";
	private CombinedData data;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public CombinedChart(Context context) {
		super(context);
	}

	public CombinedChart(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setNoDataText(String text) {
		noDataText = text;
		invalidate();
	}

	public void setData(CombinedData data) {
		this.data = data;
	}

	public CombinedData getData() {
		return data;
	}

	public void clear() {
		data = null;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		paint.setTextSize(24);
		paint.setTextAlign(Paint.Align.CENTER);
		if (data == null || data.getBarData() == null || data.getBarData().getDataSet().getValues().isEmpty()) {
			paint.setColor(Color.DKGRAY);
			canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, paint);
			return;
		}
		List<BarEntry> entries = data.getBarData().getDataSet().getValues();
		float max = 0;
		for (BarEntry entry : entries) {
			max = Math.max(max, entry.getY());
		}
		float slot = getWidth() / (float) entries.size();
		float bottom = getHeight() - 30;
		for (int i = 0; i < entries.size(); i++) {
			BarEntry entry = entries.get(i);
			float top = max > 0 ? bottom - (bottom - 10) * entry.getY() / max : bottom;
			paint.setColor(Color.rgb(21, 101, 192));
			canvas.drawRect(i * slot + slot * 0.15f, top, (i + 1) * slot - slot * 0.15f, bottom, paint);
			paint.setColor(Color.DKGRAY);
			canvas.drawText(String.valueOf(entry.getData()), i * slot + slot / 2, getHeight() - 6, paint);
		}
	}
}
