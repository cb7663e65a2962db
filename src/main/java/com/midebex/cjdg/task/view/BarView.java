/*
 * Draws one vertical bar whose filled height is a percentage of a configured maximum height, with
 * a text label just above the bar's top. The constructor reads size, colours, percentage, label
 * and text size from the barView styled attributes, and init then builds one paint for the bar and
 * one for the label from those values. setBarColor and setPercent change the state that onDraw
 * reads and then invalidate so the view redraws.
 */
package com.midebex.cjdg.task.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.midebex.cjdg.R;

public class BarView extends View {

	Paint paint;
	Paint paint2;

	private float bar_width;
	private float bar_hight;
	private int barColor;
	private int percent;

	private String bar_text = "";
	private int bar_text_color;
	private float bar_text_size;
	private float bar_pading_lef;

	public BarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.barView);
		bar_width = array.getDimension(R.styleable.barView_bar_width, 0);
		bar_hight = array.getDimension(R.styleable.barView_bar_height, 0);
		barColor = array.getColor(R.styleable.barView_bar_color, 0);
		percent = array.getInteger(R.styleable.barView_bar_percent, 0);
		bar_text = array.getString(R.styleable.barView_bar_text);
		// getString returns null when the attribute is absent, and onDraw measures and draws this
		// string, so it falls back to empty.
		if (bar_text == null)
			bar_text = "";
		bar_text_color = array.getColor(R.styleable.barView_bar_text_color, Color.BLACK);
		bar_text_size = array.getDimension(R.styleable.barView_bar_text_size, 18);
		bar_pading_lef = array.getDimension(R.styleable.barView_bar_padding_left, 0f);
		// All attributes have been copied into fields before the TypedArray is released, so
		// nothing reads it later.
		array.recycle();
		init();

	}

	public BarView(Context context) {
		this(context, null);
	}

	private void init() {
		paint = new Paint();
		paint.setColor(barColor);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);

		paint2 = new Paint();
		paint2.setColor(bar_text_color);
		paint2.setStrokeJoin(Paint.Join.ROUND);
		paint2.setStrokeCap(Paint.Cap.ROUND);
		paint2.setTextSize(bar_text_size);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float text_width = paint2.measureText(bar_text, 0, bar_text.length());
		// Centres the bar under the label: a 60 px label and a 20 px bar give (60 - 20) / 2 = 20,
		// so the bar spans x 20..40. A label narrower than the bar makes this negative, and the
		// bar then starts left of x 0.
		float pading = (text_width - bar_width) / 2;
		// The bar grows up from the canvas bottom: a height of 300, a bar_hight of 200 and a
		// percent of 50 put the top at 300 - 200 * 50 / 100 = 200. The float bar_hight keeps the
		// math in floats, and a percent above 100 draws taller than bar_hight.
		RectF rect = new RectF(0 + pading, canvas.getHeight() - bar_hight * percent / 100, bar_width + pading, canvas.getHeight());
		// The label is drawn from x 0 with its baseline 10 px above the bar's top, so it moves up
		// with the bar.
		canvas.drawText(bar_text, 0, canvas.getHeight() - bar_hight * percent / 100 - 10, paint2);
		canvas.drawRect(rect, paint);

		super.onDraw(canvas);
	}

	public void setBarColor(int barColor) {
		this.barColor = barColor;
		// init copied the colour into the paint, so setting only the field would not change what
		// is drawn.
		paint.setColor(barColor);
		invalidate();
	}

	public void setPercent(int percent) {
		this.percent = percent;
		invalidate();
	}
}
