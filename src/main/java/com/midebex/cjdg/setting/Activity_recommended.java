/*
 * Recommend-to-friends screen that builds one share message from app resources and the skin
 * settings. Tapping a row sends that message through the QQ, WX or WXCIRCLE share call. initView
 * fills share_url, imgUrl, show_title and content before any listener is set, so every share call
 * uses the same values.
 */
package com.midebex.cjdg.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseChangeSkin;
import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.base.ShareUtile;
import com.midebex.cjdg.task.UtileUse;

/***
 * 推荐好友
 *
 */
public class Activity_recommended extends MyActivity implements View.OnClickListener{
	RelativeLayout re_wx,re_py,re_qq;
	ImageView im_erweima,title_back;
	String title,show_title,content,share_url,imgUrl;
	TextView title_name;
	public void setContent() {
		setContentView(R.layout.activity_recommended);
	}

	public void initView() {
		title=getResources().getString(R.string.super_name);
		share_url=BaseChangeSkin.getInstance().getShareUrl();
		imgUrl=BaseChangeSkin.getInstance().getLogoUrl();
		show_title=UtileUse.getAppInfo(this);
		// The download link is appended to the text, so the URL appears both in the message body
		// and as the separate share link argument.
		content="我正在使用“"+getResources().getString(R.string.super_name)+"”进行零售精细化运营和帮助导购自我培养和成长，推荐您也试试！从这里可以下载App:"+share_url;
		
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("推荐好友");
		
		title_back = (ImageView) findViewById(R.id.title_back);
		title_back.setOnClickListener(this);
		
		im_erweima=(ImageView) findViewById(R.id.im_erweima);
		re_qq = (RelativeLayout) findViewById(R.id.re_qq);
		re_qq.setOnClickListener(this);
		re_wx = (RelativeLayout) findViewById(R.id.re_wx);
		re_wx.setOnClickListener(this);
		re_py = (RelativeLayout) findViewById(R.id.re_py);
		re_py.setOnClickListener(this);
	
		// im_erweima gets the skin's recommend icon as its background resource, not as its image
		// source.
		im_erweima.setBackgroundResource(BaseChangeSkin.getInstance().getRecommendIcon());

	}

	@Override
	public void onClick(View v) {
		// Views are matched by identity against the stored fields, and taps on any other view do
		// nothing.
		if(v==title_back){
			finish();
		}else if(v==re_qq){
			ShareUtile.getInstence().QQshared(this, share_url, content, imgUrl, show_title);
		}else if(v==re_wx){
			ShareUtile.getInstence().WXshared(this, share_url, content, imgUrl, show_title);
		}else  if(v==re_py){
			ShareUtile.getInstence().WXCIRCLEshared(this, share_url, content, imgUrl, show_title);
		}		
	}

}
