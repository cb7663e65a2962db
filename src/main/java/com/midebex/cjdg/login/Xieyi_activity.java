/*
 * Lets the user switch the base URL the app sends its requests to. The back icon closes the
 * screen, while the change_ip text opens a chooser dialog with three preset addresses and a
 * custom-entry option. Each preset writes MyConst.URIO.DOMAIN, shows a toast, dismisses the
 * chooser, calls MyConst.reset() and finishes the activity. The custom option opens a second
 * dialog, and its confirm button builds the address from the typed text before following the same
 * steps.
 */
package com.midebex.cjdg.login;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.task.ToastUtil;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class Xieyi_activity extends FinalActivity implements OnClickListener {

	private ImageView xieyi_fanhui;
	/**
	 * The annotation makes FinalActivity bind this view and send its clicks to onClick, so only
	 * xieyi_fanhui needs a listener set by hand in onCreate.
	 */
	@ViewInject(id = R.id.change_ip, click = "onClick")
	TextView change_ip;

	/**
	 * activeDialog holds the preset chooser and dialog holds the custom-address dialog. Each is
	 * replaced every time its show method runs, so a handler dismisses the most recently created
	 * one.
	 */
	Dialog dialog, activeDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_xieyi);
		xieyi_fanhui = (ImageView) findViewById(R.id.xieyi_fanhui);
		xieyi_fanhui.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.change_ip:
			showActivateDia();
			break;
		case R.id.xieyi_fanhui:
			onBackPressed();
			break;
		default:
			break;
		}

	}

	@SuppressLint("InflateParams")
	private void showActivateDia() {
		activeDialog = new Dialog(this, R.style.MyDialog);
		View v = LayoutInflater.from(this).inflate(R.layout.dialog_change_network, null);
		TextView official = (TextView) v.findViewById(R.id.official);
		TextView demonstration = (TextView) v.findViewById(R.id.demonstration);
		TextView test = (TextView) v.findViewById(R.id.test);
		TextView insert_ip = (TextView) v.findViewById(R.id.insert_ip);
		insert_ip.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		});
		official.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// All three presets use the same order: assign DOMAIN, toast, dismiss, reset(),
				// then finish. This means reset() always runs after the new domain is in place.
				MyConst.URIO.DOMAIN = "http://official.example/";
				ToastUtil.toast(Xieyi_activity.this, "当前为正式版");
				activeDialog.dismiss();
				MyConst.reset();
				finish();
			}
		});
		demonstration.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MyConst.URIO.DOMAIN = "http://203.0.113.10:8089/";
				activeDialog.dismiss();
				ToastUtil.toast(Xieyi_activity.this, "当前为演示版");
				MyConst.reset();
				finish();
			}
		});
		test.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				MyConst.URIO.DOMAIN = "http://192.168.0.200:8080/";
				activeDialog.dismiss();
				ToastUtil.toast(Xieyi_activity.this, "当前为测试版(开发使用)");
				MyConst.reset();
				finish();
			}
		});
		insert_ip.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The custom dialog is shown before the chooser is dismissed, and the chooser is
				// not shown again.
				showDialog();
				activeDialog.dismiss();
			}
		});
		activeDialog.setContentView(v);
		activeDialog.setCancelable(true);
		activeDialog.show();

	}

	public void showDialog() {
		dialog = new Dialog(this, R.style.MyDialog);
		View v = LayoutInflater.from(this).inflate(R.layout.dialog_input_ip, null);
		final EditText ip_ed = (EditText) v.findViewById(R.id.ip_ed);
		TextView confirm_tv = (TextView) v.findViewById(R.id.confirm_tv);
		confirm_tv.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Empty input only triggers a toast and leaves the dialog open. The check uses raw
				// length, so text made only of spaces gets through.
				if (ip_ed.getText() == null || ip_ed.getText().toString() == null || ip_ed.getText().length() <= 0) {
					ToastUtil.toast(Xieyi_activity.this, "地址不能为空");
					return;
				}
				String ip = "http://" + ip_ed.getText().toString().trim() + "/";
				MyConst.URIO.DOMAIN = ip;
				dialog.dismiss();
				ToastUtil.toast(Xieyi_activity.this, "当前地址为" + ip);
				MyConst.reset();
				finish();
			}
		});
		dialog.setContentView(v);
		dialog.setCancelable(true);
		dialog.show();

	}

}
