/*
 * Builds and immediately shows a confirmation dialog with a message and one or two labelled
 * buttons, and reports which control was tapped through a DialogClickImp callback. Every
 * constructor ends in init, which inflates the layout, wires the clicks and calls show, so
 * creating the dialog is what displays it. onClick passes BT_CLICK, LINEAR_CLICK or CANCLE_CLICK
 * to the callback and then cancels the dialog.
 */
package com.midebex.cjdg.task.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
	Context context;
	public final static int BT_CLICK = 6;
	public final static int LINEAR_CLICK = 7;
	public final static int CANCLE_CLICK = 8;
	DialogClickImp dialogClickImp;

	public ConfirmDialog(Context context, String content, boolean showCancle,
			DialogClickImp dialogClickImp) {
		// Delegates with the R.style.MyDialog theme, so the button labels fall back to the
		// defaults chosen in the theme constructor.
		this(context, R.style.MyDialog, content, showCancle, dialogClickImp);
	}
	
	public ConfirmDialog(Context context, String content, boolean showCancle,
			String okName, String cancleName ,DialogClickImp dialogClickImp) {
		this(context, R.style.MyDialog, content, showCancle,okName,cancleName,dialogClickImp);
	}

	public ConfirmDialog(Context context, int theme, String content,
			boolean showCancle, DialogClickImp dialogClickImp) {
		super(context, theme);
		this.context = context;
		this.dialogClickImp = dialogClickImp;
		// Default labels for the confirm and cancel buttons when the caller gives none.
		init(content, showCancle, "确定", "取消");
	}
	
	public ConfirmDialog(Context context, int theme, String content,
			boolean showCancle, String okName, String cancleName  ,DialogClickImp dialogClickImp) {
		super(context, theme);
		this.context = context;
		this.dialogClickImp = dialogClickImp;
		init(content, showCancle, okName, cancleName);
	}

	private void init(String content, boolean showCancle, String okName, String cancleName) {
		View view = LayoutInflater.from(context).inflate(
				R.layout.confirm_dialog_view, null);
		TextView conten_tv = (TextView) view.findViewById(R.id.conten_tv);
		TextView bt_s_ok = (TextView) view.findViewById(R.id.bt_s_ok);
		TextView bt_s_no = (TextView) view.findViewById(R.id.bt_s_no);
		LinearLayout click_linear = (LinearLayout) view
				.findViewById(R.id.click_linear);
		// A tap outside the dialog dismisses it without calling dialogClickImp.
		setCanceledOnTouchOutside(true);

		bt_s_ok.setText(okName);
		bt_s_no.setText(cancleName);
		conten_tv.setText(content);
		
		// With showCancle set, the two buttons report separately. Without it, the cancel button is
		// hidden and only the click_linear row listens, so a tap anywhere on that row reports
		// LINEAR_CLICK.
		if (showCancle) {
			bt_s_ok.setOnClickListener(ConfirmDialog.this);
			bt_s_no.setOnClickListener(ConfirmDialog.this);
		} else {
			click_linear.setOnClickListener(ConfirmDialog.this);
			bt_s_no.setVisibility(View.GONE);
		}
		setContentView(view);
		show();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.click_linear:
			// The callback is optional: with a null dialogClickImp every tap still closes the
			// dialog.
			if (dialogClickImp != null)
				dialogClickImp.onBtClick(LINEAR_CLICK);
			cancel();
			break;
		case R.id.bt_s_ok:
			if (dialogClickImp != null)
				dialogClickImp.onBtClick(BT_CLICK);
			cancel();
			break;

		case R.id.bt_s_no:
			if (dialogClickImp != null)
				dialogClickImp.onBtClick(CANCLE_CLICK);
			cancel();
			break;
		}
	}
}
