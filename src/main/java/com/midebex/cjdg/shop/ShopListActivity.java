/*
 * Shows a product's web page in a WebView, built from the "result" intent extra and the user's app
 * id. setContent sets the layout and title, then initView configures the WebView. It turns on
 * JavaScript, uses a wide viewport scaled to fit the screen and skips the cache. A progress bar
 * shows while pages load and hides when they finish. Links keep opening in the same view, and
 * nothing loads when the extra is missing or empty.
 */
package com.midebex.cjdg.shop;

import android.net.Uri;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.SeekBar;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Shows a product page in a WebView.
 */
public class ShopListActivity extends MyActivity {
	/**
	 * Both views are filled in from the layout ids through afinal's ViewInject, so they are usable
	 * in initView but not before the layout is set.
	 */
	@ViewInject(id = R.id.shop_webview)
	WebView shop_webview;
	@ViewInject(id=R.id.progress)
	SeekBar progress;
	
	@Override
	public void setContent() {
		setContentView(R.layout.activity_shoplist);
		title="商品列表";
	}

	@Override
	public void initView() {
		String resultString = getIntent().getStringExtra("result");
		WebSettings webSettings = shop_webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		shop_webview.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// The bar is made visible again on every update because onPageFinished hides it
				// after each page.
				progress.setVisibility(View.VISIBLE);
			    progress.setProgress(newProgress);
				
			}
		});
		shop_webview.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				
				// Loading the link here and returning true keeps every navigation inside this
				// WebView instead of passing it to another app.
				view.loadUrl(url);
				return true;
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				progress.setVisibility(View.GONE);
				
			}
		});

		if (resultString != null && resultString.length() > 0) {

			// Uri.encode escapes the result text, so characters such as & or spaces stay inside
			// the code parameter.
			String url = "http://shop.example:8081/cjdg/index.php?act=product&exe=view&code="+Uri.encode(resultString)+"&appid="+UserManager.getUser().getAppId();
				shop_webview.loadUrl(url);
			
		}
	}

}
