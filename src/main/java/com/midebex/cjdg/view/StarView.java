/*
 * Custom view that draws a five-star rating row followed by a text label; setNum and setText store
 * values and call invalidate, and onDraw rebuilds the row from them.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.UtileUse;

import java.text.DecimalFormat;

public class StarView extends View {
	int pading_width = 20;
	int star_width = 60;
	int num = 0;
	boolean hasHalf;
	String text = "";
	Context context;

	public StarView(Context context, AttributeSet attr) {
		super(context, attr);
		this.context = context;
		init();

	}

	Paint paint;
	Paint paint_text;
	Bitmap bmp;

	private void init() {
		paint = new Paint();
		paint.setStrokeWidth(1);// 设置画笔的宽度（空心）
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.STROKE);// 空心
		paint_text = new Paint();
		paint_text.setStrokeWidth(3);
		float sca = getResources().getDisplayMetrics().scaledDensity;
		paint_text.setTextSize(UtileUse.dip2px(context, 14.0f));
		paint_text.setColor(getResources().getColor(R.color.title_name_black));
		paint_text.setTextAlign(Paint.Align.CENTER);
		paint_text.setAntiAlias(true);
		bmp = BitmapFactory.decodeResource(getResources(), R.drawable.huixing);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.getWidth();
		// Stars 1 to num use the full icon, star num+1 uses the half icon only when hasHalf, the
		// rest the grey icon; num 3 with hasHalf gives three full, one half and one grey.
		for (int i = 0; i < 5; i++) {
			if ((i + 1) <= num) {
				bmp = BitmapFactory.decodeResource(this.getResources(),
						R.drawable.wujiao);
			} else if (((i + 1) == num + 1) && hasHalf) {
				bmp = BitmapFactory.decodeResource(this.getResources(),
						R.drawable.bange);
			} else {
				bmp = BitmapFactory.decodeResource(this.getResources(),
						R.drawable.huixing);
			}
			// Each star sits pading_width past the previous one; with a 40 px icon the x positions
			// are 20, 80, 140, 200 and 260, each centred vertically.
			canvas.drawBitmap(bmp, pading_width * (i + 1) + bmp.getWidth()
					* (i), (canvas.getHeight() - bmp.getHeight()) / 2, paint);
		}
		float chang2 = paint_text.measureText("k", 0, "k".length());
		// The text is centred at the left edge a seventh star would have, 380 px with a 40 px
		// icon.
		canvas.drawText(text, pading_width * 7 + bmp.getWidth() * 6, chang2 / 2.0f
				+ canvas.getHeight() / 2 + 6.0f, paint_text);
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

	/**
	 * Pattern #.0 keeps one decimal and drops a zero integer part: 4.0 becomes 4.0 and 0.5 becomes
	 * .5.
	 */
	public String format(double s) {
		DecimalFormat df = new DecimalFormat("#.0");// format 返回的是字符串
		return df.format(s) + "";

	}
}
