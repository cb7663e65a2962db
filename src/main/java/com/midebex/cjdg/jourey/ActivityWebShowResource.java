/*
 * Shows a web page given by the "url" extra and, only when the "showMeKnow" extra is true, a
 * button that closes the screen. An empty or missing URL loads nothing, and a missing flag
 * defaults to false, which hides the button.
 */
package com.midebex.cjdg.jourey;

import android.view.View;
import android.widget.Button;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.view.webview.BaseWebview;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityWebShowResource extends BaseActivity{
	
	@ViewInject(id = R.id.path_descript)
	BaseWebview path_descript;
	@ViewInject(click = "onClick", id = R.id.me_konw)
	Button me_konw;
	
	@Override
	public void setContent() {
		setContentView(R.layout.activity_base_web_show);
	}

	@Override
	public void initView() {
		String url = getIntent().getStringExtra("url");
		boolean show = getIntent().getBooleanExtra("showMeKnow", false);
		if (!TextUtil.isEmpty(url)) {
			path_descript.loadUrl(url);
		}
		if(show){
			me_konw.setVisibility(View.VISIBLE);
		}else{
			me_konw.setVisibility(View.GONE);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.me_konw:
			finish();
			break;
		}
	}
}
