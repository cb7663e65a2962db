/*
 * Screen where the user types a reason for leaving and passes it on to Enterpise_Activity_leave.
 * The title bar's text button forwards the text, and the back icon just closes the screen.
 */
package com.midebex.cjdg.enterprise;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;

public class Enterpise_Activity_cause extends MyActivity 
implements View.OnClickListener 
{
	ImageView im_forum_back;
	TextView tv_forum_title_name;
	TextView title_other_text;
	EditText lizhi_tianxie;
	
	View_Loading loading_view;
	@Override
	public void setContent() {
		setContentView(R.layout.activity_qiye_cause);
	}

	@Override
	public void initView() {
		im_forum_back = (ImageView) findViewById(R.id.im_forum_back);
		im_forum_back.setOnClickListener(this);
		title_other_text = (TextView) findViewById(R.id.title_other_text);
		title_other_text.setOnClickListener(this);
		tv_forum_title_name = (TextView) findViewById(R.id.tv_forum_title_name);
		tv_forum_title_name.setText("离职申请");
		
		lizhi_tianxie = (EditText) findViewById(R.id.lizhi_tianxie);
		loading_view = (View_Loading) findViewById(R.id.loading_lizhi_haoyou);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_other_text:
			Intent intent=new Intent(this,Enterpise_Activity_leave.class);
			// The reason goes as a String under the lizhi extra, empty if nothing was typed. This
			// screen then finishes, so pressing back from the next screen does not return here.
			intent.putExtra("lizhi", lizhi_tianxie.getText().toString());
			startActivity(intent);
			finish();
			break;
		case R.id.im_forum_back:
			finish();
			break;
		default:
			break;
		}
		
	}
	
	
}
