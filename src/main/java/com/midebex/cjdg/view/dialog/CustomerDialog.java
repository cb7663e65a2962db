/*
 * Two-button prompt whose views are inflated and wired in the constructor, so the title and
 * button-text setters work before show. setContentView and window sizing wait for onCreate. A tap
 * on bt_s_no calls IDialogCallback, and a tap on bt_s_ok calls IDialogCallback2 with the object
 * stored by setObject. Both callbacks fire only when the context is an ActivitySendFormImgEdit2,
 * and both taps then dismiss the dialog. The protected fields and initView let a subclass reach or
 * rebuild the views.
 */
package com.midebex.cjdg.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.ActivitySendFormImgEdit2;
import com.midebex.cjdg.util.CommonUtils;

public class CustomerDialog extends Dialog implements View.OnClickListener {
	protected Context context;
	protected TextView bt_s_ok;
	protected TextView bt_s_no;
	protected TextView conten_tv;
	private View contentView;

	protected TextView bt_s_delete;
	protected TextView bt_s_look;
	/**
	 * Payload handed back unchanged to IDialogCallback2.
	 */
	private Object object;
	private IDialogCallback iDialogCallback;
    private IDialogCallback2 iDialogCallback2;

	public void setObject(Object object) {
		this.object = object;
	}

	public void setiDialogCallback(IDialogCallback iDialogCallback) {
		this.iDialogCallback = iDialogCallback;
	}

	public CustomerDialog(Context context) {
		this(context, R.style.phone_dialog);
	}

	public void setiDialogCallback2(
			IDialogCallback2 iDialogCallback2) {
		this.iDialogCallback2 = iDialogCallback2;
	}

	/**
	 * Replaces the message with a fixed prompt text.
	 */
	public void setTellPho() {
		StringBuffer titles = new StringBuffer();
		titles.append("确定要放弃发表吗");
		conten_tv.setText(titles.toString());
	}

	/**
	 * Sets the text of bt_s_ok; the int overload below treats its argument as a string resource
	 * id.
	 */
	public void setLeftBtnTitle(String name) {

		bt_s_ok.setText(name);
	}

	public void setLeftBtnTitle(int name) {

		bt_s_ok.setText(name);
	}

	/**
	 * Sets the text of bt_s_no; the int overload takes a string resource id.
	 */
	public void setRightBtnTitle(String name) {
		bt_s_no.setText(name);

	}

	public void setRightBtnTitle(int name) {
		bt_s_no.setText(name);
	

	}

	@Override
	public void setTitle(int title) {
		conten_tv.setText(title);
	}

	public void setTitle(String title) {
		conten_tv.setText(title);
	}

	/**
	 * Views are looked up here, before onCreate, so the setters can be called right after
	 * construction.
	 */
	public CustomerDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
		initView(context);
		initListener();
	}

	private void initDialogSize(Context context) {
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams params = dialogWindow.getAttributes();
		// The window is 19% of screen height by 70% of width, shifted 20 px on x. On a 1080×1920
		// screen that gives 364 px high by 756 px wide. The context must be an Activity for these
		// casts.
		params.height =(int) (CommonUtils.getHeightPixels((Activity) context) * 0.19);
		params.width = (int) (CommonUtils.getWidthPixels((Activity) context) * 0.70);
		params.gravity = Gravity.CENTER;
		params.x = 20;
		dialogWindow.setAttributes(params);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(contentView);
		initDialogSize(context);
	}

	/**
	 * A subclass that overrides this must still assign bt_s_no, bt_s_ok, bt_s_delete and
	 * bt_s_look, because initListener registers listeners on all four right after it.
	 */
	protected void initView(Context context) {

		contentView = LayoutInflater.from(context).inflate(
				R.layout.call_phone_dialog_view, null);
		this.setCanceledOnTouchOutside(true);
		bt_s_no = (TextView) contentView.findViewById(R.id.bt_s_no);
		this.bt_s_ok = (TextView) contentView.findViewById(R.id.bt_s_ok);
		this.conten_tv = (TextView) contentView.findViewById(R.id.conten_tv);
		bt_s_delete = (TextView) contentView
				.findViewById(R.id.bt_s_delete);
		bt_s_look = (TextView) contentView.findViewById(R.id.bt_s_look);

	}

	private void initListener() {
		bt_s_no.setOnClickListener(this);
		this.bt_s_ok.setOnClickListener(this);
		bt_s_delete.setOnClickListener(this);
		bt_s_look.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {

		 // Only the two main buttons have cases; taps on bt_s_delete and bt_s_look reach this
		 // method but match no case.
		 switch (v.getId()) {
	        case R.id.bt_s_no:
	        	// The callback fires only for this activity type; from any other context the
	        	// button just dismisses.
	        	if (context instanceof ActivitySendFormImgEdit2 ) {
		              if (iDialogCallback != null) {
		            	  iDialogCallback.onDialogCallback();
					}
				}
	        		dismiss();
			break;
	        case R.id.bt_s_ok:
	        	if (context instanceof ActivitySendFormImgEdit2  ) {
		              if (iDialogCallback2 != null) {
		            	  iDialogCallback2.onDialogCallback(object);
					}
				}
	        	dismiss();
			break;
		}
	}

	public interface IDialogCallback {
		public void onDialogCallback();
	}

	public interface IDialogCallback2 {
		public void onDialogCallback(Object obj);
	}

}
