/*
 * Draws 27 index labels, A to Z and then "#", in equal slices of the view's height, and turns
 * touches into letter changes. dispatchTouchEvent maps the touch's y to a slice index. When the
 * index changes, it notifies the listener and shows the letter in the optional text view. Lifting
 * the finger clears the highlight and hides that view. choose is the highlighted index that onDraw
 * also reads; it is -1 when nothing is highlighted.
 */
package com.midebex.cjdg.main.message.content;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The letter index beside the contact list: touching a letter reports it and shows it large in
 * the given text view.
 */
public class SideBar extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String s);
	}

	public static final String[] b = { "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
			"Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	private OnTouchingLetterChangedListener listener;
	private int choose = -1;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private TextView textDialog;

	public SideBar(Context context) {
		super(context);
	}

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setTextView(TextView textDialog) {
		this.textDialog = textDialog;
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		// Integer division leaves any remainder unused at the bottom: a 550 px view gives 20 px
		// slices with 10 px to spare. The text size is 70% of a slice, but at least 1.
		int singleHeight = height / b.length;
		paint.setTextSize(Math.max(singleHeight * 0.7f, 1));
		for (int i = 0; i < b.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
			float x = width / 2f - paint.measureText(b[i]) / 2;
			// y is the baseline at the bottom edge of the slice, so letter i is drawn within the
			// band from i to i+1 slices.
			float y = singleHeight * i + singleHeight;
			canvas.drawText(b[i], x, y, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Scales y to the 27 slices: y=275 on a 550 px view gives 275/550*27 = 13.5, which
		// truncates to 13, "N". A finger below the view gives 27 or more and is ignored.
		int c = (int) (event.getY() / getHeight() * b.length);
		if (event.getAction() == MotionEvent.ACTION_UP) {
			choose = -1;
			if (textDialog != null) {
				textDialog.setVisibility(View.INVISIBLE);
			}
		} else if (c != choose && c >= 0 && c < b.length) {
			if (listener != null) {
				listener.onTouchingLetterChanged(b[c]);
			}
			if (textDialog != null) {
				textDialog.setText(b[c]);
				textDialog.setVisibility(View.VISIBLE);
			}
			choose = c;
		}
		invalidate();
		// Always returning true keeps the move and up events of the gesture coming to this view.
		return true;
	}
}
