package com.midebex.cjdg.login;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.MyActivity;

/**
 * The account is locked or frozen. The "url" extra is the login answer: the unlock page's address,
 * or LockInfo's form (unlock address, LockInfo.SPLITCHAT, reason). Shows the reason and the page.
 */
public class ActivityLocked extends MyActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView reason = new TextView(this);
		WebView webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient());
		root.addView(reason);
		root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(root);

		String info = getIntent().getStringExtra("url");
		LockInfo lockInfo = new LockInfo();
		String url = info;
		if (info != null && info.contains(lockInfo.SPLITCHAT)) {
			url = lockInfo.getUnlockInfo(info);
			reason.setText(lockInfo.getReasonInfo(info));
		}
		if (url != null) {
			webView.loadUrl(url);
		}
	}
}
