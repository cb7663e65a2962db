/*
 * Turns web links in a TextView's text into clickable spans that open the address in the app's web
 * view screen.
 */
package com.midebex.cjdg.util.urlUtil;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.util.TurnUtile;

public class UrlsUtile {

	/**
	 * Reads the spans and their positions from the view's text but edits a copy, so removed spans
	 * never shift the ranges still being read; text that is not Spannable or has no URLSpans is
	 * left as is.
	 */
	public static void interceptHyperLink(final Context context, TextView textView) {
		CharSequence text = textView.getText();
		if (text instanceof Spannable) {
			int end = text.length();
			Spannable sp = (Spannable) textView.getText();
			URLSpan[] spans = sp.getSpans(0, end, URLSpan.class);
			if (spans.length == 0) {
				return;
			}
			SpannableStringBuilder ssb = new SpannableStringBuilder(text);
			for (URLSpan ur : spans) {
				String url = ur.getURL();
				if (url.indexOf("http://") == 0 || url.indexOf("https://") == 0) {
					ssb.removeSpan(ur);
					ssb.setSpan(new ClickableSpan() {
						@Override
						public void onClick(View widget) {
							TurnUtile.turnWebViewAct(context, url, url);
						}
					}, sp.getSpanStart(ur), sp.getSpanEnd(ur), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
				}
			}
			textView.setText(ssb);
		}
	}

}
