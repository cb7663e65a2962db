/*
 * Shows a screen that runs a frame animation and has a back button, and offers a static helper for
 * a network-failure toast. initView looks up views that setContent's layout provides, so
 * findViewById returns null if that layout is not set first.
 */
package com.midebex.cjdg.function.popular;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;

public class Activity_function_popular_main extends MyActivity implements View.OnClickListener {

	ImageView img;
	TextView title_name;
	ImageView back;

	@Override
	public void setContent() {
		
		setContentView(R.layout.activity_popular);
		
	}

	@Override
	public void initView() {
		
		img = (ImageView) findViewById(R.id.img);
		back = (ImageView) findViewById(R.id.title_back);
		back.setOnClickListener(this);
		title_name = (TextView) findViewById(R.id.title_name);
		
		// The cast needs the layout's image drawable to be an AnimationDrawable, otherwise it
		// throws ClassCastException.
		AnimationDrawable anim = (AnimationDrawable) img.getDrawable();
		anim.start();
	}

	@Override
	public void onClick(View v) {
		if (v == back) {
			onBackPressed();
		}
	}
	
	/**
	 * Static, so any Context can show this long toast without an instance of this activity.
	 */
	public static void badNet(final Context context){
		Toast.makeText(context, "网络连接失败,  请检查您的网络", Toast.LENGTH_LONG).show();
	}

}
