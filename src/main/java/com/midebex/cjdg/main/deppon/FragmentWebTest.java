/*
 * Hosts a web view that shows its address in the page and loads a URL given through setUrl. A URL
 * set before the view exists is kept in the field and loaded in initView after WebUtils rewrites
 * it. Once the view exists, setUrl loads the new URL at once, without that rewrite.
 */
package com.midebex.cjdg.main.deppon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.view.webview.BaseWebview;
import com.midebex.cjdg.view.webview.WebUtils;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentWebTest extends BaseFragment {
    @ViewInject(id = R.id.webview)
    BaseWebview webview;
     String url;
    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_web_test, null);
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initView(View view) {
        webview.setShowUrlInpage(true);
        if(url!=null){
            url= WebUtils.getInstance().getReplaceUrl(url);
            webview.loadUrl(url);
        }
    }

    public void setUrl(String url) {
        this.url=url;
        if(webview!=null){
            webview.loadUrl(url);
        }
    }

}
