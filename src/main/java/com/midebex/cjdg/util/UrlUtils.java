package com.midebex.cjdg.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.util.Patterns;

import java.util.regex.Matcher;

/** Comment text with its web addresses made into links. */
public class UrlUtils {

	public static SpannableString formatUrlString(String text) {
		// Null text becomes empty, so no link is added.
		SpannableString sp = new SpannableString(text == null ? "" : text);
		Matcher m = Patterns.WEB_URL.matcher(sp);
		while (m.find()) {
			String url = m.group();
			if (!url.startsWith("http")) {
				url = "http://" + url;
			}
			sp.setSpan(new URLSpan(url), m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return sp;
	}
}
