/*
 * Bottom-anchored choice dialog with up to three caller-labelled buttons and an optional cancel
 * button. Every constructor passes into the themed one, which stores the callback and runs init.
 * init inflates the layout, hides each button whose label is null or empty, and calls show()
 * itself, so constructing a dialog is enough to display it. A tap on a labelled button reports
 * POS_BT1, POS_BT2 or POS_BT3 to the callback and then cancels the dialog. The cancel button only
 * cancels.
 */
package com.midebex.cjdg.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;

public class DialogStyle extends Dialog implements android.view.View.OnClickListener {

	Context context;
	DialogClickImp dialogClickImp;
	/**
	 * Values passed to onBtClick. bt1 is shown on cameraget_btn, bt2 on albumget_btn and bt3 on
	 * report_bt, so each constant follows the label argument, not the view's id name.
	 */
	public static final int POS_BT1 = 1, POS_BT2 = 2, POS_BT3 = 3;

	public DialogStyle(Context context, String bt1, boolean showCancle, DialogClickImp dialogClickImp) {
		this(context, R.style.dialog, bt1, null, null, showCancle, dialogClickImp);
	}

	public DialogStyle(Context context, String bt1, String bt2, boolean showCancle, DialogClickImp dialogClickImp) {
		this(context, R.style.dialog, bt1, bt2, null, showCancle, dialogClickImp);
	}

	public DialogStyle(Context context, String bt1, String bt2, String bt3, boolean showCancle, DialogClickImp dialogClickImp) {
		this(context, R.style.dialog, bt1, bt2, bt3, showCancle, dialogClickImp);
	}

	/**
	 * The other constructors pass R.style.dialog and null for the labels they omit.
	 */
	public DialogStyle(Context context, int theme, String bt1, String bt2, String bt3, boolean showCancle, DialogClickImp dialogClickImp) {
		super(context, theme);
		this.context = context;
		this.dialogClickImp = dialogClickImp;
		init(bt1, bt2, bt3, showCancle);
	}

	private void init(String bt1, String bt2, String bt3, boolean showCancle) {

		LinearLayout contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.bottom_dialog, null);

		// The back key dismisses the dialog without notifying the callback, just as the cancel
		// button does.
		this.setCancelable(true);

		WindowManager.LayoutParams lp = getWindow().getAttributes();

		lp.x = 0;// 设置x坐标
		lp.y = -500;// 设置y坐标

		lp.gravity = Gravity.BOTTOM;
		lp.horizontalMargin = 0;

		// A minimum far wider than any screen makes the content stretch to the full width the
		// window allows.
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

		// The cancel button gets a fixed label and has no POS value.
		if (showCancle) {
			info_btn.setVisibility(View.VISIBLE);
			info_btn.setText("取消");
		} else {
			info_btn.setVisibility(View.GONE);
		}

		// Example: new DialogStyle(ctx, "Photo", true, cb) leaves bt2 and bt3 null, so only
		// cameraget_btn labelled Photo and the cancel button stay visible.
		if (bt1 != null && bt1.length() > 0) {
			camera_get.setVisibility(View.VISIBLE);
			camera_get.setText(bt1);
		} else {
			camera_get.setVisibility(View.GONE);
		}

		if (bt2 != null && bt2.length() > 0) {
			album_get.setVisibility(View.VISIBLE);
			album_get.setText(bt2);
		} else {
			album_get.setVisibility(View.GONE);
		}

		if (bt3 != null && bt3.length() > 0) {
			report_bt.setVisibility(View.VISIBLE);
			report_bt.setText(bt3);
		} else {
			report_bt.setVisibility(View.GONE);
		}

		show();
	}

	@Override
	public void onClick(View v) {
		// The callback runs before cancel(), so the dialog is still showing during onBtClick.
		// dialogClickImp must be non-null whenever one of the three action buttons is tapped.
		switch (v.getId()) {
		case R.id.cameraget_btn:
			dialogClickImp.onBtClick(DialogStyle.POS_BT1);
			cancel();
			break;
		case R.id.albumget_btn:
			dialogClickImp.onBtClick(DialogStyle.POS_BT2);
			cancel();
			break;
		case R.id.report_bt:
			dialogClickImp.onBtClick(DialogStyle.POS_BT3);
			cancel();
			break;
		case R.id.info_btn:
			cancel();
			break;
		}
	}
}
