/*
 * Handles touches on comment and post texts so that clickable spans react like buttons. On
 * ACTION_DOWN, spanAt maps the touch to a text offset. If a ClickableSpan is there, it is
 * highlighted and selected and the gesture is consumed. Otherwise the TextView's background is
 * swapped for textViewBgColor and false is returned. On UP or CANCEL, clear undoes whichever
 * highlight was made, and only an UP over a pressed span calls its onClick.
 */
package com.midebex.cjdg.forum.spannable;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Link movement for comment and post texts: a touch on a clickable span (a name, a link) marks the
 * span with clickableSpanBgColor and clicks it on release; a touch elsewhere marks the whole text
 * with textViewBgColor and is left to the TextView's own click listeners (isPassToTv()).
 */
public class CircleMovementMethod extends LinkMovementMethod {
	/**
	 * Used for both highlights when the context constructor is used.
	 */
	private static final int DEFAULT_SELECTOR_COLOR = Color.parseColor("#cccccc");

	private final int textViewBgColor;
	private final int clickableSpanBgColor;
	/**
	 * The span pressed on ACTION_DOWN, or null when the touch began elsewhere; later events of the
	 * gesture are consumed only while it is set.
	 */
	private ClickableSpan pressedSpan;
	private BackgroundColorSpan pressedBg;
	private boolean isPassToTv = true;
	/**
	 * The TextView's background from before it was marked, restored by clear; it only means
	 * something while textViewMarked is true.
	 */
	private Drawable textViewBg;
	private boolean textViewMarked;

	/**
	 * context is not used; both highlights take the default colour.
	 */
	public CircleMovementMethod(Context context) {
		this(DEFAULT_SELECTOR_COLOR, DEFAULT_SELECTOR_COLOR);
	}

	public CircleMovementMethod(int textViewBgColor, int clickableSpanBgColor) {
		this.textViewBgColor = textViewBgColor;
		this.clickableSpanBgColor = clickableSpanBgColor;
	}

	/** Whether the last touch missed every clickable span, so it belongs to the TextView. */
	public boolean isPassToTv() {
		return isPassToTv;
	}

	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			pressedSpan = spanAt(widget, buffer, event);
			// Set on every down, so it always describes the current gesture.
			isPassToTv = pressedSpan == null;
			if (pressedSpan != null) {
				pressedBg = new BackgroundColorSpan(clickableSpanBgColor);
				// The highlight covers the span's own start and end. It is kept in pressedBg so
				// that clear removes exactly this span and no other background span.
				buffer.setSpan(pressedBg, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
				Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
				return true;
			}
			// The old background is saved before setBackgroundColor replaces it, so clear can put
			// it back. Returning false lets the TextView handle the press as a normal click.
			textViewBg = widget.getBackground();
			textViewMarked = true;
			widget.setBackgroundColor(textViewBgColor);
			return false;
		}
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			// The span is read before clear resets pressedSpan to null.
			ClickableSpan span = pressedSpan;
			clear(widget, buffer);
			if (span != null) {
				// CANCEL only removes the highlight; a click happens on UP alone.
				if (action == MotionEvent.ACTION_UP) {
					span.onClick(widget);
				}
				return true;
			}
			return false;
		}
		// MOVE and any other action are consumed only while a span is pressed.
		return pressedSpan != null;
	}

	private void clear(TextView widget, Spannable buffer) {
		if (pressedBg != null) {
			buffer.removeSpan(pressedBg);
			pressedBg = null;
		}
		pressedSpan = null;
		Selection.removeSelection(buffer);
		if (textViewMarked) {
			widget.setBackground(textViewBg);
			textViewMarked = false;
			textViewBg = null;
		}
	}

	private ClickableSpan spanAt(TextView widget, Spannable buffer, MotionEvent event) {
		Layout layout = widget.getLayout();
		if (layout == null) {
			return null;
		}
		// Converts view coordinates to layout coordinates by removing padding and adding scroll;
		// for example, a touch at x 50 with 16 px of left padding and no scroll is x 34 in the
		// layout.
		int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
		int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
		int line = layout.getLineForVertical(y);
		// A touch to the right of the line's text hits no span, though getOffsetForHorizontal
		// would otherwise give the line's last character.
		if (x > layout.getLineWidth(line)) {
			return null;
		}
		int off = layout.getOffsetForHorizontal(line, x);
		ClickableSpan[] spans = buffer.getSpans(off, off, ClickableSpan.class);
		// Where spans overlap, the first one returned wins.
		return spans.length > 0 ? spans[0] : null;
	}
}
