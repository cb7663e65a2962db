/*
 * Shows a bottom-anchored action dialog with up to three caller-labelled buttons and an optional
 * cancel button, and reports the chosen action through DialogClickImp. The convenience
 * constructors funnel into the theme constructor. Its init lays out the window, hides any button
 * whose label is null or empty, and calls show, so creating the dialog displays it. onClick maps
 * each action button to POS_BT1, POS_BT2 or POS_BT3 and then cancels, while the cancel button only
 * cancels.
 */
package com.midebex.cjdg.task.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.midebex.cjdg.R;

public class DialogStyle extends Dialog implements View.OnClickListener{

	Context context;
	public final static int POS_BT1 = 1;
	public final static int POS_BT2 = 2;
	public final static int POS_BT3 = 3;
	DialogClickImp dialogClickImp ;
	 
	public DialogStyle(Context context, String bt1, boolean showCancle, DialogClickImp dialogClickImp) {
		this(context, R.style.dialog, bt1, null,null,showCancle, dialogClickImp);
	}
	public DialogStyle(Context context, String bt1, String bt2, boolean showCancle,  DialogClickImp dialogClickImp) {
		this(context, R.style.dialog, bt1, bt2,null,showCancle, dialogClickImp);
	}
	public DialogStyle(Context context, String bt1, String bt2, String bt3, boolean showCancle,  DialogClickImp dialogClickImp) {
		this(context, R.style.dialog, bt1, bt2,bt3,showCancle, dialogClickImp);
	}
	/**
	 * dialogClickImp must be non-null whenever an action button is visible, because onClick calls
	 * it without a null check.
	 */
	public DialogStyle(Context context, int theme, String bt1, String bt2,  String bt3, boolean showCancle,  DialogClickImp dialogClickImp) {
		super(context, theme);
		this.context = context;
		this.dialogClickImp = dialogClickImp;
		init(bt1,bt2,bt3,showCancle);
	}
	
	private void init(String bt1, String bt2, String bt3, boolean showCancle){
		LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.bottom_dialog, null);
		setCancelable(true);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.x = 0;
		lp.y = -500;
		// Gravity.BOTTOM pins the window to the bottom edge.
		lp.gravity = Gravity.BOTTOM;
		lp.horizontalMargin = 0.0F;
		// A minimum width larger than any screen makes the content stretch across the whole window
		// width.
		contentView.setMinimumWidth(10000);
		setContentView(contentView);
		Button album_get = (Button) contentView.findViewById(R.id.albumget_btn);
		album_get.setOnClickListener(this);
		Button camera_get = (Button) contentView.findViewById(R.id.cameraget_btn);
		Button info_btn = (Button) contentView.findViewById(R.id.info_btn);
		Button report_bt = (Button) contentView.findViewById(R.id.report_bt);
		album_get.setOnClickListener(this);
		camera_get.setOnClickListener(this);
		info_btn.setOnClickListener(this);
		report_bt.setOnClickListener(this);
		// The cancel button always reads "取消" and sends no callback when tapped.
		if(showCancle){
			info_btn.setVisibility(View.VISIBLE);
			info_btn.setText("取消");
		}else{
			info_btn.setVisibility(View.GONE);
		}
		// bt1 goes on cameraget_btn, bt2 on albumget_btn and bt3 on report_bt. For example,
		// passing only bt1 and bt2 shows two action buttons and hides report_bt.
		if(bt1!=null&&bt1.length()>0){
			camera_get.setVisibility(View.VISIBLE);
			camera_get.setText(bt1);
		}else{
			camera_get.setVisibility(View.GONE);
		}
		if(bt2!=null&&bt2.length()>0){
			album_get.setVisibility(View.VISIBLE);
			album_get.setText(bt2);
		}else{
			album_get.setVisibility(View.GONE);
		}
		if(bt3!=null&&bt3.length()>0){
			report_bt.setVisibility(View.VISIBLE);
			report_bt.setText(bt3);
		}else{
			report_bt.setVisibility(View.GONE);
		}
		show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cameraget_btn:
			dialogClickImp.onBtClick(POS_BT1);
			cancel();
			break;
		case R.id.albumget_btn:
			dialogClickImp.onBtClick(POS_BT2);
			cancel();
			break;
		case R.id.report_bt:
			dialogClickImp.onBtClick(POS_BT3);
			cancel();
			break;
		case R.id.info_btn:
			cancel();
			break;
		default:
			break;
		}
	}
}
