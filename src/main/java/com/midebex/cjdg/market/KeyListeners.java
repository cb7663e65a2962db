/*
 * Declares the TYPE_NULL input type and filters input. The filter returns the source unchanged
 * when it equals "1" or "2" and returns null otherwise, and InputFilter treats null as keeping the
 * new text as entered.
 */
package com.midebex.cjdg.market;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.BaseKeyListener;

public class KeyListeners extends BaseKeyListener implements InputFilter {
	@Override
	public int getInputType() {
		return InputType.TYPE_NULL;
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end,
			Spanned dest, int dstart, int dend) {
		if ("1".equals(source) || "2".equals(source)){
			return source;
		}else {
			return null;
		}
	}
}
