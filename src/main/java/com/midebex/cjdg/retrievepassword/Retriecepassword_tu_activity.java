/*
 * Second step of password recovery: it receives the phone number and verified code from the first
 * screen, asks for the new password twice, and sends it with TaskFindAuthPassword. The task's
 * result comes back through onResultBack, which hides the loading view and either finishes on
 * "102" or shows the returned text. Pressing back opens a confirmation dialog instead of leaving
 * directly.
 */
package com.midebex.cjdg.retrievepassword;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BaseActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;

public class Retriecepassword_tu_activity extends BaseActivity implements
		View.OnClickListener
{
	private ImageView im_title_tijiao;
	private TextView title_name;
	private ImageView title_back;
	private EditText ed_pwd;
	private EditText ed_mima_again;
	private Button bt_Ok;
	private TextView textView;
	private String phon;
	private String code;
	View_Loading loading_view;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_retrieve_tu);
		initView();
	}

	public void initView()
	{
		Intent intent = getIntent();
		ed_pwd = (EditText) findViewById(R.id.ed_mima);
		ed_mima_again = (EditText) findViewById(R.id.ed_mima_again);
		textView = (TextView) findViewById(R.id.tv_phon_xs);
		loading_view = (View_Loading) findViewById(R.id.loading_view);
		bt_Ok = (Button) findViewById(R.id.bt_queren);
		im_title_tijiao = (ImageView) findViewById(R.id.im_title_tijiao);
		im_title_tijiao.setVisibility(View.GONE);
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("设置新密码");
		title_back = (ImageView) findViewById(R.id.title_back);
		title_back.setOnClickListener(this);
		// The confirm button gets its listener only when a phon extra is present, so without one,
		// pressing confirm does nothing.
		if (intent != null)
		{
			phon = intent.getStringExtra("phon");
			code = intent.getStringExtra("code");
			if (phon != null)
			{
				textView.setText("用户" + phon);
				bt_Ok.setOnClickListener(this);
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		if (v == title_back)
		{
			showdia("是否放弃找回密码？",
					this.getResources().getString(R.string.super_name));

		}
		else
		{
			if (v == bt_Ok)
			{
				RegistePaw();

			}

		}
	}

	void RegistePaw()
	{
		String pwd = ed_pwd.getText().toString();
		String pwd_again = ed_mima_again.getText().toString();
		// Rejects empty input and any space anywhere, e.g. "ab c"; leading or trailing spaces are
		// rejected too.
		if ("".equals(pwd) || pwd == null || pwd.contains(" "))
		{
			ToastUtil.toast(this, "密码不能包含空格或者密码为空");
			return;
		}

		if (!pwd.equals(pwd_again))
		{
			ToastUtil.toast(this, "两次输入的密码不相同");
		}
		else
		{
			// The loading view started here is stopped only in onResultBack.
			loading_view.load();
			new TaskFindAuthPassword(code, phon, pwd, this).execute();
		}

	}

	/**
	 * num is the message body and Title the heading; the dialog cannot be dismissed by touching
	 * outside it.
	 */
	public void showdia(String num, String Title)
	{
		View view = LayoutInflater.from(this).inflate(
				R.layout.dialog_view_common, null);
		final Dialog dialog = new Dialog(this, R.style.MyDialog);
		TextView con = (TextView) view.findViewById(R.id.conten);
		TextView texttile = (TextView) view.findViewById(R.id.tv_texttile);
		dialog.setCanceledOnTouchOutside(false);
		con.setText(num);
		texttile.setText(Title);
		dialog.setContentView(view);
		// The bt_s_ok view, held as btn_no, finishes this activity; bt_s_no only closes the
		// dialog.
		TextView btn_no = (TextView) dialog.findViewById(R.id.bt_s_ok);
		btn_no.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				Retriecepassword_tu_activity.this.finish();
				dialog.cancel();
			}
		});
		TextView btn_ok = (TextView) dialog.findViewById(R.id.bt_s_no);
		btn_ok.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog.cancel();

			}
		});
		dialog.show();

	}

	/**
	 * result is "102", a server msg, or the connection-failure text from HTTP_retriecpassword;
	 * anything but "102" is shown as a toast and the screen stays open for another try.
	 */
	public void onResultBack(String result)
	{
		loading_view.stop();
		if ("102".equals(result))
		{
			ToastUtil.toast(this, "密码修改成功");
			finish();
		}
		else
		{
			ToastUtil.toast(this, result);

		}
	}

}
