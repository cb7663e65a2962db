/*
 * Cuts text longer than three lines down to a folded copy that ends in a tappable marker, which
 * restores the full text. After each outside setText, onLayout checks the layout once, builds the
 * folded copy and posts it. The overridden setText resets the expanded and folded flags only for
 * outside calls; setTextInternal marks its own calls so that those flags survive.
 */
package com.midebex.cjdg.main.deppon.view;

import android.content.Context;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text that shows at most three lines; a longer one ends in "…全部", which shows it all when
 * tapped (ShowAllSpan).
 */
public class ShowAllTextView extends AppCompatTextView {
	private static final int MAX_LINES = 3;
	private static final String MORE = "…全部";
	private CharSequence fullText;
	private boolean expanded;
	private boolean folded;
	/**
	 * True only while setTextInternal runs, so its setText call keeps the expanded and folded
	 * state.
	 */
	private boolean internal;

	public ShowAllTextView(Context context) {
		super(context);
	}

	public ShowAllTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		if (!internal) {
			expanded = false;
			folded = false;
		}
		super.setText(text, type);
	}

	private void setTextInternal(CharSequence text) {
		internal = true;
		setText(text);
		internal = false;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		Layout layout = getLayout();
		// folded stops a second fold on the layout that the folded text itself causes; expanded
		// keeps the full text shown after the tap.
		if (expanded || folded || layout == null || layout.getLineCount() <= MAX_LINES) {
			return;
		}
		folded = true;
		fullText = getText();
		// Moves the end of the third line back by the marker's 3 characters so the marker fits: a
		// third line ending at offset 120 keeps 117 characters. Math.max stops the offset from
		// going below 0.
		int end = Math.max(0, layout.getLineEnd(MAX_LINES - 1) - MORE.length());
		SpannableStringBuilder folded = new SpannableStringBuilder(fullText.subSequence(0, end)).append(MORE);
		folded.setSpan(new ShowAllSpan(getContext(), widget -> {
			expanded = true;
			setTextInternal(fullText);
		}), folded.length() - 2, folded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		setMovementMethod(LinkMovementMethod.getInstance());
		// The folded text is posted rather than set at once, so the text is not replaced in the
		// middle of this layout pass.
		post(() -> setTextInternal(folded));
	}
}
