/*
 * Share screen that builds a title, link, logo URL and message once in initView. Each share target
 * row passes those same values to ShareUtile: QQ, WeChat or the circle option. The QR image is a
 * fixed drawable.
 */
package com.midebex.cjdg.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.ShareUtile;
import com.midebex.cjdg.util.UtileUse;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityShare extends BaseActivity {

	@ViewInject(click = "onClick", id = R.id.re_qq)
	LinearLayout re_qq;
	@ViewInject(click = "onClick", id = R.id.re_wx)
	LinearLayout re_wx;
	@ViewInject(click = "onClick", id = R.id.re_py)
	LinearLayout re_py;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_share);
	}

	@ViewInject(click = "onClick", id = R.id.im_erweima)
	ImageView im_erweima;
	String show_title, share_url, imgUrl, content, title;

	@Override
	public void initView() {
		setTitle(R.string.recomment_frend);
		im_erweima.setImageResource(R.drawable.formal_er);

		show_title = UtileUse.getAppInfo(this);
		// share_url is MyConst.DOMAIN followed by the app_path string; content puts it after a
		// localized prefix and a colon, so the link appears both in the text and as the url
		// argument.
		share_url = MyConst.DOMAIN + getResources().getString(R.string.app_path);
		imgUrl = getResources().getString(R.string.logo_url);
		content = getContent(R.string.carry_out_retail_fine) + ":" + share_url;

	}

	/**
	 * im_erweima is also routed here but matches no branch, so tapping it has no effect.
	 */
	@Override
	public void onClick(View view) {
		if (view == re_qq) {
			ShareUtile.getInstence().shareQQ(this, show_title, content, imgUrl, share_url);
		} else if (view == re_wx) {
			ShareUtile.getInstence().shareWX(this, show_title, content, imgUrl, share_url);
		} else if (view == re_py) {
			ShareUtile.getInstence().shareCICLE(this, show_title, content, imgUrl, share_url);
		}
	}

}
