package com.midebex.cjdg.function.scan;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.midebex.cjdg.R;

public class Activity_function_scan extends Activity implements
		View.OnClickListener {

	
	ImageView back;

	RelativeLayout container;

	ImageView scan;

	boolean flag;

	int value;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_function_scan);
		
		back = (ImageView) findViewById(R.id.back);
		back.setOnClickListener(this);
		container = (RelativeLayout) findViewById(R.id.container);

		scan = new ImageView(this);
		scan.setImageResource(R.drawable.function_scan_line);
		RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT, 4);
		scan.setLayoutParams(l);
		container.addView(scan);
		handler.sendEmptyMessageDelayed(0, 100);
	}

	@Override
	protected void onResume() {
		super.onResume();
		handler.removeMessages(0);
		handler.sendEmptyMessageDelayed(0, 100);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacksAndMessages(null);
	}

	int height;

	Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			scan();
		};
	};

	Bitmap CameraBitmap;

	// Moves the scan line up and down inside the container
	private void scan() {
		if (flag) {
			value = value + 20;
		} else {
			value = value - 20;
		}
		if (value <= 0) {
			flag = true;
		} else if (value >= container.getHeight()) {
			flag = false;
		}

		scan.getLayoutParams().height = value;
		container.requestLayout();
		handler.sendEmptyMessageDelayed(0, 100);
		System.out.println(value);

	}

	SurfaceHolder mHolder;

	@Override
	public void onClick(View v) {
		if (v == back) {
			onBackPressed();
		}
	}

}
