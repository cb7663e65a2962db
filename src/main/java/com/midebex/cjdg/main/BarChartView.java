package com.midebex.cjdg.main;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

/**
 * A bar chart: one bar a value, in its colour, its name below and its number (or its share of the
 * total, in percent) above.
 */
public class BarChartView extends View {
	private ArrayList<Double> values = new ArrayList<>();
	private ArrayList<String> names = new ArrayList<>();
	private ArrayList<Integer> colors = new ArrayList<>();
	private int showNum = 0;
	private boolean tooWide;
	private boolean showNumber = true;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public BarChartView(Context context) {
		super(context);
	}

	public BarChartView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** How many bars the width is shared by (0: as many as there are values). */
	public void setShowNum(int showNum) {
		this.showNum = showNum;
	}

	/** Wide bars fill most of their slot. */
	public void setTooWide(boolean tooWide) {
		this.tooWide = tooWide;
	}

	public void setDatas(ArrayList<Double> values, ArrayList<String> names, ArrayList<Integer> colors) {
		this.values = values;
		this.names = names;
		this.colors = colors;
	}

	/** True shows each bar's number, false its percentage of the total. */
	public void isShowNumOrper(boolean showNumber) {
		this.showNumber = showNumber;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int count = values.size();
		if (count == 0) {
			return;
		}
		int slots = showNum > 0 ? showNum : count;
		float slot = getWidth() / (float) slots;
		float barWidth = slot * (tooWide ? 0.6f : 0.3f);
		float textSize = Math.max(getHeight() / 10f, 1);
		paint.setTextSize(textSize);
		float top = textSize * 1.5f;
		float bottom = getHeight() - textSize * 1.5f;
		double max = 0, total = 0;
		for (Double v : values) {
			max = Math.max(max, v);
			total += v;
		}
		for (int i = 0; i < count && i < slots; i++) {
			double v = values.get(i);
			float left = slot * i + (slot - barWidth) / 2;
			float barTop = max > 0 ? (float) (bottom - (bottom - top) * v / max) : bottom;
			paint.setColor(i < colors.size() ? colors.get(i) : Color.GRAY);
			canvas.drawRect(left, barTop, left + barWidth, bottom, paint);
			String label = showNumber ? String.valueOf((long) v) : (total > 0 ? Math.round(v * 100 / total) + "%" : "0%");
			paint.setColor(Color.DKGRAY);
			canvas.drawText(label, left + (barWidth - paint.measureText(label)) / 2, barTop - textSize / 3, paint);
			if (i < names.size() && names.get(i) != null) {
				String name = names.get(i);
				canvas.drawText(name, slot * i + (slot - paint.measureText(name)) / 2, getHeight() - textSize / 3, paint);
			}
		}
	}
}
