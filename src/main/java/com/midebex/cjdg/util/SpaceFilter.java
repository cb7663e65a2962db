package com.midebex.cjdg.util;

import android.text.InputFilter;
import android.text.Spanned;

/** An input filter that drops spaces, for account and password fields. */
public class SpaceFilter implements InputFilter {

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		String text = source.subSequence(start, end).toString();
		return text.contains(" ") ? text.replace(" ", "") : null;
	}
}
