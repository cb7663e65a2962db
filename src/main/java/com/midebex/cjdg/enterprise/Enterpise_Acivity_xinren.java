/*
 * Screen for accepting or rejecting a newcomer's request to join. initView reads the newcomer's id
 * and task id from the intent, shows a loading view and starts Task_newblood, and update fills in
 * the profile fields. Each button runs TakeGreen, which posts the decision through
 * HTTP_Enterprise.takeGreenNewUserJoinGroup. Depending on the reply, the screen then shows a
 * dialog, shows a toast or closes.
 */
package com.midebex.cjdg.enterprise;

import android.app.Dialog;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.forum.Froum_user_info;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.MyCircleImageView;

public class Enterpise_Acivity_xinren extends MyActivity implements View.OnClickListener {

	View_Loading loading_view;

	TextView tv_name;
	ImageView im_break;
	MyCircleImageView im_xinre_icon;
	TextView tv_xinre_name;
	TextView tv_xinren_gw;
	TextView tv_xinren_time;
	TextView tv_xinren_dianpu;
	Button bt_xinren_Ok;
	Button bt_xinren_no;

	int accounts;
	int id;

	String taskId;

	Froum_user_info user_info;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_xinren_jiaru);
	}

	@Override
	public void initView() {
		// The lizhi extra is the newcomer's id, with default 0. It is both the lookup key for
		// Task_newblood and the sysuserid sent with the decision.
		id = getIntent().getIntExtra("lizhi", 0);
		accounts = getIntent().getIntExtra("pas", 0);
		
		//新人任务Id
		taskId = getIntent().getStringExtra("taskid");
		tv_name = (TextView) findViewById(R.id.title_name);
		tv_name.setText("新人加入");
		im_break = (ImageView) findViewById(R.id.title_back);
		im_break.setOnClickListener(this);
		im_xinre_icon = (MyCircleImageView) findViewById(R.id.im_xinre_icon);
		tv_xinre_name = (TextView) findViewById(R.id.tv_xinre_name);
		tv_xinren_gw = (TextView) findViewById(R.id.tv_xinren_gw);
		tv_xinren_time = (TextView) findViewById(R.id.tv_xinren_time);
		tv_xinren_dianpu = (TextView) findViewById(R.id.tv_xinren_dianpu);
		bt_xinren_Ok = (Button) findViewById(R.id.bt_xinren_Ok);
		bt_xinren_Ok.setOnClickListener(this);
		bt_xinren_no = (Button) findViewById(R.id.bt_xinren_no);
		bt_xinren_no.setOnClickListener(this);
		loading_view = (View_Loading) findViewById(R.id.loading_xinren_haoyou);
		loading_view.load();

		Task_newblood asy = new Task_newblood();
		asy.execute(this, id);
	}

	public void update(Froum_user_info info) {
		loading_view.stop();
		if (info != null) {
			// An icon that is empty or at most two characters long, for example "ab", falls back
			// to the default head image; longer values are loaded as public image URLs.
			if ("".equals(info.getUser_icon()) || info.getUser_icon().length() <= 2) {
				im_xinre_icon.setBackgroundResource(R.drawable.grzl_touxiang);
			} else {
				BitmapManager.getFinalBitmap(this).display(im_xinre_icon,
						FileManager.getPublicURL(info.getUser_icon(), FileManager.Type.img_head));
			}
			tv_xinre_name.setText(info.getUser_name());
			tv_xinren_dianpu.setText(info.getUser_dp());

			String gw = info.getUser_gw();
			// A null or empty position clears the text. This matters because the accept path later
			// reads this field for the dialog message.
			if (gw != null && gw.length() > 0) {
				tv_xinren_gw.setText(gw);
			} else {
				tv_xinren_gw.setText("");
			}
			// The entry time shows its stime text, or 无 when it is missing.
			if (info.getEntryTime() != null) {
				tv_xinren_time.setText(info.getEntryTime().stime);
			} else {
				tv_xinren_time.setText("无");
			}

		}

	}

	@Override
	public void onClick(View v) {

		// Accept sends isok 1 and reject sends 0; both show the loading view until TakeGreen's
		// onPostExecute stops it.
		if (v == bt_xinren_Ok) {
			loading_view.load();

			TakeGreen green = new TakeGreen();
			green.execute(id, 1);

		} else if (v == bt_xinren_no) {
			loading_view.load();
			TakeGreen green = new TakeGreen();
			green.execute(id, 0);

		} else if (v == im_break) {
			finish();

		}
	}

	/**
	 * Shows a one-button dialog whose button also finishes the activity, so after a successful
	 * accept the dialog is the last step on this screen.
	 */
	public void showdia(String num, String titles) {
		View view = LayoutInflater.from(this).inflate(R.layout.diaog_main_sign, null);
		final Dialog dialog = new Dialog(this, R.style.MyDialog);
		dialog.setContentView(view);

		TextView title = (TextView) dialog.findViewById(R.id.tv_title);// 获取控件
		TextView con = (TextView) dialog.findViewById(R.id.conten_tv);// 获取控件
		title.setText(titles);
		con.setText(num);

		TextView btn_no = (TextView) dialog.findViewById(R.id.button_ok);

		btn_no.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				dialog.cancel();
				
				Enterpise_Acivity_xinren.this.finish();
			}
		});

		dialog.show();

	}

	class TakeGreen extends AsyncTask<Object, Void, Integer> {
		int sysuserid;
		int isok;

		@Override
		protected Integer doInBackground(final Object... params) {
			// The ints passed to execute arrive boxed as Integer, so execute must be given exactly
			// two int values: the id first, then the decision.
			sysuserid=(Integer) params[0];
			isok=(Integer) params[1];
			return HTTP_Enterprise.takeGreenNewUserJoinGroup(Enterpise_Acivity_xinren.this, sysuserid, isok, taskId);
		}

		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
			loading_view.stop();
			// A reply of 102 is treated as success. Accepting then shows the congratulations
			// dialog with the position text, while rejecting shows a toast and closes the screen;
			// both set CjdgApplacation.isMoreTaskNeedRefresh. Any other reply shows a failure
			// toast and keeps the screen open.
			if (isok==1) {

			if (result==102) {
				
				final String num = tv_xinren_gw.getText().toString();
				
				Enterpise_Acivity_xinren.this.showdia("恭喜！又得一位给力" + num, "恭喜");
				CjdgApplacation.isMoreTaskNeedRefresh=true;
			} else {
				ToastUtil.toast(Enterpise_Acivity_xinren.this,"操作失败！");
			}
			} else {
				if (result==102) {
					ToastUtil.toast(Enterpise_Acivity_xinren.this,"操作成功！");
					CjdgApplacation.isMoreTaskNeedRefresh=true;
					Enterpise_Acivity_xinren.this.finish();
					
				} else {
					ToastUtil.toast(Enterpise_Acivity_xinren.this,"操作失败！");
				}
			}
		}
	}
	
	 /**
	  * Maps a reply code to a toast: 0 gives the server-error message, 102 the agreed message, and
	  * any other value, such as 101, the not-agreed message.
	  */
	 public void getAgreeToJoin(int data){
		if (data==0) {
			
			ToastUtil.toast(getApplicationContext(),"服务器出错");
			return;
		}else{
			if (data==102) {
				
				ToastUtil.toast(getApplicationContext(),"同意加入");
				return;
			}else{ToastUtil.toast(getApplicationContext(),"不同意加入");
			
				return;
			}
		}
		
	}
	

}
