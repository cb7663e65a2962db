/*
 * Marks a range of text so it draws with underlining switched off.
 */
package com.midebex.cjdg.util.urlUtil;

import android.text.TextPaint;
import android.text.style.UnderlineSpan;

public class NoUnderlineSpan extends UnderlineSpan {

	public void updateDrawState(TextPaint tp) {
		tp.setUnderlineText(false);
	}
}
