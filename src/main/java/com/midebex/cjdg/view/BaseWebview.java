/*
 * A WebView that wraps any HTML given to loadDataWithBaseURL in a page with grey text, where CSS
 * caps image width at about 90% of the screen width in dp. Link navigation is handed to
 * TurnUtile.turnWebViewAct instead of loading in place. After each page finishes, a script is
 * injected that collects image sources into list through getList and makes each eligible image
 * call toshow with its index, which opens the photo viewer. An optional callback is told when each
 * page finishes loading.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.callback.WebViewFinishCallBack;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;

public class BaseWebview extends WebView {

    WebViewFinishCallBack callBack;

    /**
     * This is the image max-width in CSS px. It is 100 until init recomputes it from the screen.
     */
    int maxWidth = 100;

    public void setCallback(WebViewFinishCallBack callBack) {
        this.callBack = callBack;
    }

    public BaseWebview(Context context) {
        this(context, null);
    }

    Context context;

    /**
     * Holds the image URLs reported by the injected script. It stays empty until getList runs, and
     * toshow's index points into it.
     */
    String[] list = new String[] {};

    /**
     * The one-argument constructor delegates here with null attrs, so init runs for both.
     */
    public BaseWebview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public void init() {
        WebSettings webSettings = this.getSettings();
        webSettings.setJavaScriptEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setDomStorageEnabled(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // The app cache and the database share the same directory, supplied by the application.
        webSettings.setAppCachePath(CjdgApplacation.getWebCatvh());
        webSettings.setDatabasePath(CjdgApplacation.getWebCatvh());
        webSettings.setBlockNetworkImage(false);
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21 and above, compatibility mode lets some insecure content load inside
            // secure pages. The setter does not exist on earlier versions.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        this.clearFocus();
        setFocusable(false);
        this.setWebChromeClient(new WebChromeClient());

        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops this view from navigating, so every link opens a separate
                // screen, given an empty string and the URL.
                TurnUtile.turnWebViewAct(context, "", url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The script is injected only after the page finishes, so the img elements already
                // exist. This runs before the external callback.
                addImageClickListner();
                if (callBack != null) {
                    callBack.onPageFinished_setting(view, url);
                }
            }
        });
        // Exposes this view to page scripts as window.android, and the injected script calls its
        // toshow and getList methods.
        addJavascriptInterface(this, "android");

        DisplayMetrics dm = new DisplayMetrics();
        // For example, a 1080 px wide screen at density 3 gives 1080*9/10 = 972 px, and px2dip
        // turns that into 324.
        maxWidth = px2dip(context.getResources().getDisplayMetrics().widthPixels * 9 / 10);
    }

    public int px2dip(float pxValue) {

        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number, so
        // 324.5 becomes 324.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * The height is in dp and is converted to px, so 200 at density 2 gives 400 px. Posting runs
     * the change on the view's UI thread, and the params type expects a LinearLayout parent.
     */
    public void resize(final float height) {

        post(new Runnable() {

            @Override
            public void run() {
                setLayoutParams(new LinearLayout.LayoutParams(getResources()
                        .getDisplayMetrics().widthPixels,
                        (int) (height * getResources().getDisplayMetrics().density)));

            }
        });
    }

    // 为未带点击事件且不在链接内的图片绑定点击，并把图片地址列表传回
    private void addImageClickListner() {
        // Images that already have an onclick, or whose direct parent is an anchor, are skipped.
        // Each kept image's index is its position in arr, so the third img becomes index 0 if the
        // first two are skipped. The whole arr is then sent to getList.
        String e = "javascript:(function(){"
                + "\t\tvar objs = document.getElementsByTagName(\"img\"); " +
                "\t\tfunction click(a){" +
                "this.clickPos=function(){ " +
                "window.android.toshow(a);}" +
                "}" +
                "\t\t" +
                "\t\tvar arr=[];" +
                "\t\t\t\t\t\t" +
                "for(var i=0;i<objs.length;i++){ " +
                "var par = objs[i].parentNode; " +
                " var tagName = par.tagName; " +
                "if(!objs[i].getAttribute(\"onclick\") && tagName != 'A'){ " +
                " " +
                " \t arr[arr.length]= objs[i].src; " +
                "\t\tvar col = new click(arr.length - 1); " +
                "    \tobjs[i].onclick=col.clickPos;" +
                "}} " +
                "\t\twindow.android.getList(arr)" +
                "})()";
        loadUrl(e);
    }

    public void loadText(String content) {
        loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
    }

    @Override
    public void loadDataWithBaseURL(String baseUrl, String data, String mimeType, String encoding, String historyUrl) {
        StringBuffer sb = new StringBuffer();

        sb.append("<html><head>");
        sb.append("\n");

        sb.append("<style type=\"text/css\"> img {max-width:");
        sb.append(maxWidth + "px; position:relative;} </style>");
        sb.append("\n");
        sb.append("</head>");
        sb.append("\n");
        sb.append("<body width=600px>");
        sb.append("<div  style=\"color:#808080");
        sb.append("\">");
        sb.append(data);
        sb.append("</div>");
        sb.append("</body>");
        sb.append("</html>");

        super.loadDataWithBaseURL(baseUrl, sb.toString(), mimeType, encoding, historyUrl);
    }

    @JavascriptInterface
    public void toshow(int pos) {
        // This relies on getList having run for the current page, or pos points into a stale or
        // empty array.
        TurnUtile.showPhotoList(context, pos, list);
    }

    @JavascriptInterface
    public void getList(String[] strings) {
        this.list = strings;
    }

    public void testFunction() {
        ToastUtil.toast(context, "拿到方法");
    }

}
