/*
 * Edits the user's phone number, prefilled from the "phone" intent extra. Both the title back
 * arrow and the system back key go through onBackPressed. If the trimmed text differs from the
 * value loaded in initView, it is validated and sent with Http_Personal.Edit_Profile on a worker
 * thread. The worker posts a result code to the handler, which shows a toast and closes the
 * screen.
 */
package com.midebex.cjdg.personalcenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.personaldata.Http_Personal;
import com.midebex.cjdg.task.ToastUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Personalcenter_phon extends MyActivity{
private ImageView imageView,im_ed_shanchu;
private String data;
private EditText editText;
private TextView title_name;
private boolean isSubmit = false;
@Override
public void setContent() {
	setContentView(R.layout.activity_phon);
}
@Override
public void initView() {
	Intent intent=getIntent();
	imageView=(ImageView) findViewById(R.id.title_back);
	im_ed_shanchu=(ImageView)findViewById(R.id.nicheng_im_phon);
	editText=(EditText) findViewById(R.id.username_phon);
	title_name=(TextView) findViewById(R.id.title_name);
	title_name.setText("电话");
	editText.setText(intent.getStringExtra("phone"));
	editText.setSelection(editText.length());
	// Trimmed snapshot of the starting value; onBackPressed compares the trimmed current text with
	// it to decide whether anything changed.
	data=editText.getText().toString().trim();
	imageView.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	});
	im_ed_shanchu.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			editText.setText("");
		}
	});
}
/**
 * Constructed during field initialisation, so it delivers to the thread that created the activity;
 * finish() runs for every message, whether the save succeeded, failed or sent an unknown code.
 */
Handler handler=new Handler(){
	public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		case 1:
			Toast.makeText(Personalcenter_phon.this, "电话已保存", Toast.LENGTH_LONG).show();
			break;
		case 2:
			Toast.makeText(Personalcenter_phon.this, "连接服务器失败", Toast.LENGTH_LONG).show();
			break;
		}
		finish();
	}
};
void fanwenHttp(){
	ExecutorService s= Executors.newCachedThreadPool();
	s.execute(new Runnable() {
		@Override
		public void run() {
			Message message=new Message();
			String tel=editText.getText().toString().trim();
			UserInfoEdit info=new UserInfoEdit();
			info.setTel(tel);
			String fanhu=Http_Personal.Edit_Profile(Personalcenter_phon.this,info);
			// Only the exact string "102" counts as saved; null or any other reply becomes code 2
			// and shows the connection-failure toast.
			if("102".equals(fanhu)){
				message.what=1;
			}else{
				message.what=2;
			}
			handler.sendMessage(message);
		}
	});
}
@Override
public void onBackPressed() {
	String phon=editText.getText().toString().trim();
	// isSubmit becomes true once a valid number is sent, so a second back press while the request
	// is pending leaves at once instead of sending it again.
	if(data.equals(phon)||isSubmit) {
		super.onBackPressed();
		return;
	}
	// A number that fails validation only shows a toast from verifyNum and keeps the screen open
	// for correction.
	if(verifyNum(phon)){
		isSubmit = true;
		fanwenHttp();
	}
}
/**
 * Accepts only 11-character strings starting with "1". Length is checked first, so "2380013800"
 * (10 chars) gets only the length toast, while "23800138000" gets the format toast.
 */
public boolean verifyNum(String phoneNum){
	if(phoneNum.length()!=11||!phoneNum.startsWith("1")){
		boolean verify = true;
		if(phoneNum.length()!=11){
			verify = false;
            ToastUtil.toast(mcontext, "手机号长度不符合规则");
		}else if(!phoneNum.startsWith("1")){
			verify = false;
            ToastUtil.toast(mcontext, "手机号不符合规则");
		}
		return verify;
	}else{
		return true;
	}
}
}
