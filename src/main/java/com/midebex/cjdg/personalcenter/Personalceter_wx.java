/*
 * Edits the user's WeChat ID, prefilled from the "weixin" intent extra. On back, an unchanged or
 * empty field closes the screen directly. Otherwise the raw text is sent once through
 * Http_Personal.Edit_Profile on a worker thread. The handler then shows a success or failure toast
 * and closes the screen.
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

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Personalceter_wx extends MyActivity {
private ImageView imageView,im_ed_shanchu;
private EditText editText;
private String data;
private TextView title_name;
private boolean saving;

@Override
public void setContent() {
	setContentView(R.layout.dialog_wx_activity);
}
@Override
public void initView() {
	Intent i = getIntent();
	imageView = (ImageView) findViewById(R.id.title_back);
	im_ed_shanchu=(ImageView)findViewById(R.id.wx_shanchu);
	editText = (EditText) findViewById(R.id.wx);
	title_name = (TextView) findViewById(R.id.title_name);
	title_name.setText("微信号");
	editText.setText(i.getStringExtra("weixin"));
	editText.setSelection(editText.length()); // 光标位置
	// Stored untrimmed. onBackPressed compares it with the edited text exactly
	// as typed.
	data = editText.getText().toString();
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
 * Runs finish() after every message, so the screen closes whether the save succeeded or failed.
 */
Handler handler=new Handler(){
	public void handleMessage(android.os.Message msg) {
		super.handleMessage(msg);
		switch(msg.what){
		case 1:
			Toast.makeText(Personalceter_wx.this, "微信号已保存", Toast.LENGTH_LONG).show();
			break;
		case 2:
			Toast.makeText(Personalceter_wx.this, "连接服务器失败", Toast.LENGTH_LONG).show();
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
			// Sent untrimmed, matching the untrimmed comparison in onBackPressed.
			String wx=editText.getText().toString();
			UserInfoEdit info=new UserInfoEdit();
			info.setWx(wx);
			String fanhu=Http_Personal.Edit_Profile(Personalceter_wx.this,info);
			// Only "102" is success; a null or other reply shows the connection-failure toast.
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
	// An empty field counts as no change, so clearing the ID and going back closes without sending
	// anything.
	if(data.equals(editText.getText().toString())||editText.getText().toString().length()==0){
		finish();
	}else if(!saving){
		// The pending-request flag lets only the first back press with a changed value start
		// a request.
		saving=true;
		fanwenHttp();
	}
}
}
