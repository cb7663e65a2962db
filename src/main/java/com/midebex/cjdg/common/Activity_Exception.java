/*
 * Shows an error screen with an animated image and a restart button that sends the user back to
 * LoginActivity with the current task cleared.
 */
package com.midebex.cjdg.common;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.login.LoginActivity;

public class Activity_Exception extends Activity implements View.OnClickListener{

	Button restart;
	ImageView img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exception);
		restart=(Button)findViewById(R.id.restart);
		restart.setOnClickListener(this);
		img=(ImageView)findViewById(R.id.img);
		// The cast needs the drawable set on R.id.img in the layout to be an AnimationDrawable;
		// any other drawable type throws ClassCastException here.
		AnimationDrawable anim = (AnimationDrawable) img.getDrawable();
		anim.start();
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(Activity_Exception.this,LoginActivity.class);
		// NEW_TASK together with CLEAR_TASK finishes every activity in the task, this screen
		// included, so LoginActivity starts with an empty back stack.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
	}

}
