package com.midebex.cjdg.forum.spannable;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/** A clickable part of a comment or post text (a name, a link) in its own colour, not underlined. */
public abstract class SpannableClickable extends ClickableSpan {

	private final int textColor;

	public SpannableClickable(int textColor) {
		this.textColor = textColor;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(textColor);
		ds.setUnderlineText(false);
	}
}
