/*
 * Configures a Tencent X5 WebView and makes the page and the app call each other. It sets up
 * settings, the link-routing client and the chrome client during construction. Link clicks open
 * other screens instead of loading in place. After every page load it injects a script that makes
 * images tappable and sends their URLs back. It registers itself as "android", so page scripts can
 * open photo viewers or article screens, report height changes and request a close. turnNewPage
 * stores a JavaScript function name, and refrenshH5 later runs it once. initCallBack installs a
 * callback that resizes the view to each height the page reports.
 */
package com.midebex.cjdg.view.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import com.midebex.cjdg.callback.OnWebClose;
import com.midebex.cjdg.countly.BussinessType;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.main.deppon.bean.WebCatchBean;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.util.List;

public class BaseWebview extends WebView {

	public BaseWebview(Context context) {
		// Delegates to the two-argument constructor, which runs init, so code-created and inflated
		// views get identical settings.
		this(context, null);
	}

	Context context;
	BaseWebview mWebVew;
	public int hight;
	/**
	 * Starts empty and is replaced by the array the injected script passes to getList, so the
	 * indexes toshow receives line up with this array.
	 */
	String[] list = new String[] {};
	private boolean shareFlag = true;
	boolean canZoomImg = true;
	/**
	 * If a loaded URL contains this text, onPageFinished sets canZoomImg to false, and nothing
	 * here sets it back for this view.
	 */
	String zoomImgStr = "cantZoomImg";
	/**
	 * When true, shouldOverrideUrlLoading returns false and links load inside this view instead of
	 * opening a new screen.
	 */
	boolean showUrlInpage = false;
	/**
	 * Holds the function name set by turnNewPage. refrenshH5 runs it once and then clears it.
	 */
	String method;
	ViewGroup.LayoutParams webPareant;
	int catchPos = 0;
	String[] catchList;
	public interface ParentIntercaptBack {
		void onParentIntercapt(String url);
	}
	ParentIntercaptBack intercaptBack;

	public void setIntercaptBack(ParentIntercaptBack intercaptBack) {
		this.intercaptBack = intercaptBack;
	}
	public void setCanZoomImg(boolean canZoomImg) {
		this.canZoomImg = canZoomImg;
	}
	public void setShareFlag(boolean shareFlag) {
		this.shareFlag = shareFlag;
	}
	public String[] getImgList() {
		return list;
	}

	public BaseWebview(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		webPareant = getLayoutParams();
		// Runs from the constructor, so the context must already be stored, because the chrome
		// client cast below uses it.
		init();
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void init() {
		mWebVew = this;
		com.tencent.smtt.sdk.WebSettings webSettings = getSettings();

		webSettings.setJavaScriptEnabled(true);

		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setAllowFileAccess(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setAllowFileAccessFromFileURLs(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setAppCacheEnabled(false);
		webSettings.setSupportZoom(true); // 支持缩放

		webSettings.setUseWideViewPort(true);

		webSettings.setDisplayZoomControls(false); // 不显示缩放按钮
		webSettings.setBuiltInZoomControls(true); // 可以缩放

		webSettings.setGeolocationEnabled(true);

		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(false);
		// The extension is present only when the X5 core is loaded, so video parameters are set
		// only in that case.
		if (getX5WebViewExtension() != null) {
			Bundle data = new Bundle();
			data.putBoolean("standardFullScreen", false);// true表示标准全屏，false表示X5全屏；不设置默认false，
			data.putBoolean("supportLiteWnd", false);// false：关闭小窗；true：开启小窗；不设置默认true，
			data.putInt("DefaultVideoScreen", 1);// 1:SDK 2:应用//不设置则为默认值
			getX5WebViewExtension().invokeMiscMethod("setVideoParams", data);
		}
		webSettings.setBlockNetworkImage(false);
		setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (showUrlInpage)
					return false;

				// For example, "...?isMaterial=1&articleId=42" opens the native article screen
				// with articleId "42". The same flag without an articleId, and any other URL,
				// opens a new web view screen. Returning true keeps this view on its current page.
				if (url!=null&&url.contains("isMaterial=1")) {
					String articleId = Uri.parse(url).getQueryParameter("articleId");
					if (articleId != null) {
						Intent turnToAcitivy = new Intent(context, ActivityDynamicArticleBack.class);
						turnToAcitivy.putExtra("articleId", articleId);
						turnToAcitivy.putExtra("name", "文章");
						context.startActivity(turnToAcitivy);
					}else {
						TurnUtile.turnWebViewAct(context, "", url);
					}
				} else {
					TurnUtile.turnWebViewAct(context, "", url);
				}
				return true;
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				if (url.contains(zoomImgStr))
					canZoomImg = false;
				// Runs after every page finish, so each new page has its images rewired and the
				// list refreshed.
				if (canZoomImg)
					addImageClickListner();
				if (callBack != null) {
					callBack.onPageFinished_setting();
				}
			}

		});
		// Exposes the @JavascriptInterface methods below to page scripts as window.android.
		addJavascriptInterface(this, "android");
		// The cast requires the view's context to be an Activity, which the chrome client needs
		// for dialogs, activity results and the window.
		myWebChromeClient = new MyWebChromeClient((Activity) context, this);
		setWebChromeClient(myWebChromeClient);

	}

	public void loadCatchDeppon(List<WebCatchBean> mWeb_catchs) {
	}
	
	public String getBusinessId() {
		return businessId;
	}

	public BussinessType getBusinessType() {
		return businessType;
	}

	public void setBusinessType(BussinessType businessType) {
		this.businessType = businessType;
	}

	public void setBusinessId(String businessId) {
		this.businessId = businessId;
	}

	private String businessId;
	private BussinessType businessType;
	WebViewNewFinishCallBack callBack;
	MyWebChromeClient myWebChromeClient;

	public void setCallback(WebViewNewFinishCallBack callBack) {
		this.callBack = callBack;
	}

	/**
	 * Replaces any callback given to setCallback. Page-finish events are then ignored, and
	 * reported heights resize this view.
	 */
	public void initCallBack() {
		callBack = new WebViewNewFinishCallBack() {

			@Override
			public void onPageFinished_setting() {

			}

			@Override
			public void onHightChanged(int hight) {
				mWebVew.setHight(hight);
			}
		};
	}
	private OnWebClose onWebClose;
	public void setOnWebClose(OnWebClose onWebClose) {
		 this.onWebClose = onWebClose;
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (myWebChromeClient != null) {
			myWebChromeClient.onActivityResult(requestCode, resultCode, data);
		}
	}
	public void setShowUrlInpage(boolean showUrlInpage) {
		this.showUrlInpage = showUrlInpage;
	}

	private void addImageClickListner() {
		// 注入JS
		String addClickLike = "javascript:(function(){\t\tvar objs = document.getElementsByTagName(\"img\"); \t\tfunction click(a){this.clickPos=function(){ window.android.toshow(a);}}\t\t\t\tvar arr=[];\t\t\t\t\t\tfor(var i=0;i<objs.length;i++){ var par = objs[i].parentNode;  var tagName = par.tagName; if(!objs[i].getAttribute(\"onclick\") && tagName != 'A'){   \t arr[arr.length]= objs[i].src; \t\tvar col = new click(arr.length - 1);     \tobjs[i].onclick=col.clickPos;}} \t\twindow.android.getList(arr)})()";
		loadUrl(addClickLike);
	}

	public void loadText(String content) {
		loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
	}

	/**
	 * Runs the stored function once. For example, method "reload" loads "javascript:reload()". The
	 * field is then cleared so later calls do nothing until turnNewPage sets it again.
	 */
	public void refrenshH5() {
		if (method == null || method.isEmpty())
			return;
		loadUrl("javascript:" + method + "()");
		method = "";
	}

	@JavascriptInterface
	public void toshow(int a) {
		TurnUtile.showPhotoList(context, a, list, shareFlag, businessId, getBusinessType());
		if (list != null)
			for (int i = 0; i < list.length; i++) {
				LogUtile.LogE("-----------111", list[i]);
			}
	}

	@JavascriptInterface
	public void getList(String[] a) {
		list = a;
	}

	@JavascriptInterface
	public void turnToArticle(String articleId, String name) {
		Intent turnToAcitivy = new Intent(context, ActivityDynamicArticleBack.class);
		turnToAcitivy.putExtra("articleId", articleId);
		turnToAcitivy.putExtra("name", name);
		context.startActivity(turnToAcitivy);
	}

	@JavascriptInterface
	public void newShowImagList(String[] imgs, int posit) {
		TurnUtile.showPhotoList(context, posit, imgs, shareFlag, businessId, businessType);
	}
	@JavascriptInterface
	public void onHightChanged(int hight) {
		if (callBack != null) {
			callBack.onHightChanged(hight);
		}
	}

	@JavascriptInterface
	public void turnNewPage(String url, String nameP, String backMethod) {
		method = backMethod;
		TurnUtile.turnWebViewAct(context, nameP, url);
	}
	public void setHight(final int height) {
		// Posted to the view's thread because JavaScript interface calls arrive off the UI thread.
		// The height is in dp, for example 300 becomes dip2px(300) pixels. The view must already
		// have layout params.
		post(new Runnable() {

			@Override
			public void run() {
				ViewGroup.LayoutParams parames = getLayoutParams();
				parames.height = UtileUse.dip2px(height);
				setLayoutParams(parames);
				invalidate();
			}
		});
	}
	@JavascriptInterface
	public void closeModal() {
		if (onWebClose != null) {
			onWebClose.onClose();
		}
	}
}
