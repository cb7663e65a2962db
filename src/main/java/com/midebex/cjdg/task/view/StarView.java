/*
 * Draws a row of five star bitmaps followed by a text string. The first num stars are full, the
 * next one is half when hasHalf is set, and the rest are grey. setNum and setText store state and
 * invalidate, and format renders a number with one decimal place.
 */
package com.midebex.cjdg.task.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

import com.midebex.cjdg.R;

import java.text.DecimalFormat;

public class StarView extends View {

	Paint paint;
	Paint paint_text;

	int pading_width = 20;
	int star_width = 60;
	int num = 0;
	boolean hasHalf;

	String text = "";

	public StarView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	private void init() {
		paint = new Paint();
		paint.setStrokeWidth(1);
		paint.setAntiAlias(true);
		paint.setStyle(Style.STROKE);

		paint_text = new Paint();
		paint_text.setStrokeWidth(3);
		final float scale = getResources().getDisplayMetrics().scaledDensity;

		// Converts 16 sp to pixels, with +0.5 rounding the result when it is used as a size.
		paint_text.setTextSize(16 * scale + 0.5f);
		paint_text.setColor(getResources().getColor(R.color.chuangguan_text_color));
		paint_text.setTextAlign(Align.CENTER);

		bmp = BitmapFactory.decodeResource(getResources(), R.drawable.huixing);
	}

	Bitmap bmp;

	@Override
	protected void onDraw(Canvas canvas) {

		int w = canvas.getWidth();
		for (int i = 0; i < 5; i++) {
			// For num 3 with hasHalf set, stars 0..2 are full, star 3 is half because 4 == num +
			// 1, and star 4 is grey. A num of 5 or more fills every star.
			if (i + 1 <= num) {
				bmp = BitmapFactory.decodeResource(getResources(), R.drawable.wujiao);
			} else if (i + 1 == num + 1 && hasHalf) {
				bmp = BitmapFactory.decodeResource(getResources(), R.drawable.bange);
			} else {
				bmp = BitmapFactory.decodeResource(getResources(), R.drawable.huixing);
			}
			// Each star is placed one padding plus one bitmap width after the last: with a 40 px
			// bitmap, the stars start at 20, 80, 140 and so on. Each is centred vertically.
			canvas.drawBitmap(bmp, pading_width * (i + 1) + bmp.getWidth() * i, (canvas.getHeight() - bmp.getHeight()) / 2, paint);
		}
		float text_hight = paint_text.measureText("k", 0, "k".length());
		// The text is centred at 7 paddings plus 6 bitmap widths, which is past the fifth star.
		// The width used is that of the last bitmap decoded in the loop.
		canvas.drawText(text, pading_width * 7 + bmp.getWidth() * 6, text_hight / 2 + canvas.getHeight() / 2 + 6, paint_text);

		super.onDraw(canvas);
	}

	public void setNum(int num, boolean hasHalf) {
		this.num = num;
		this.hasHalf = hasHalf;
		invalidate();
	}

	public void setText(String text) {
		this.text = text;
		invalidate();
	}

	public String format(double dNum) {
		// The "#.0" pattern has no required integer digit, so 0.5 gives ".5". It rounds half-even,
		// so 3.25 gives "3.2".
		DecimalFormat df = new DecimalFormat("#.0");
		return df.format(dNum) + "";
	}

}
