/*
 * Shows the outcome of an exam from four intent extras: num1 is the score, num2 and num3 fill the
 * correct and wrong counts, and num4 is the pass mark. A score below num4 shows the fail text and
 * crying icon, anything else the pass text and smiling icon. The back arrow and the detail button
 * both just close the screen.
 */
package com.midebex.cjdg.exam;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;

public class Exam_detaail_activity extends MyActivity implements View.OnClickListener{
	private TextView title_name;
	private TextView tv_isjige;
	private TextView tv_ex_cont;
	private TextView tv_ex_zhengque;
	private TextView tv_ex_fenshu;
	
	private TextView tv_ex_cuowu;
	private Button bt_ex_mignxi;
	private ImageView im_lala_icon;
	private ImageView title_break;
	

	@Override
	public void setContent() {
		setContentView(R.layout.activity_exam_detail);
		
	}

	@Override
	public void initView() {
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("考试");
		
		tv_isjige = (TextView) findViewById(R.id.tv_isjige);
		 
		tv_ex_cont = (TextView) findViewById(R.id.tv_ex_cont);
		 
		tv_ex_zhengque=(TextView) findViewById(R.id.tv_ex_zhengque);
		tv_ex_fenshu=(TextView) findViewById(R.id.tv_ex_fenshu);
		tv_ex_cuowu=(TextView) findViewById(R.id.tv_ex_cuowu);
		 im_lala_icon=(ImageView) findViewById(R.id.im_lala_icon);
		 title_break=(ImageView) findViewById(R.id.title_back);
		 title_break.setOnClickListener(this);
		
		bt_ex_mignxi=(Button) findViewById(R.id.bt_ex_mignxi);
		bt_ex_mignxi.setOnClickListener(this);
		getshowData();
	}

	@Override
	public void onClick(View v) {
		if (v==title_break) {
			
			finish();
		}else if (v==bt_ex_mignxi) {
		
			finish();
		}
		
	}

	private void getshowData() {
		String num1=getIntent().getStringExtra("num1");
		String num2=getIntent().getStringExtra("num2");
		String num3=getIntent().getStringExtra("num3");
		int num4=getIntent().getIntExtra("num4", 0);
		
		// num1 must be numeric: Float.valueOf throws NumberFormatException on other text and
		// NullPointerException on null. With num4 60, a score of "59.5" fails and "60" passes,
		// since equal counts as a pass.
		float num=Float.valueOf(num1);
		if(num4>num){
			tv_isjige.setText("考试没及格");
			tv_ex_cont.setText("(告诉了你要好好学习。拉拉很桑心)");
			im_lala_icon.setBackgroundResource(R.drawable.icon_lala_ku);
		}else{
			tv_isjige.setText("考 试 及 格");
			tv_ex_cont.setText("(努力就会有收获。拉拉为你感到骄傲)");
			im_lala_icon.setBackgroundResource(R.drawable.icon_lala_xiao);
		}
		tv_ex_zhengque.setText(num2);
		tv_ex_cuowu.setText(num3);
		tv_ex_fenshu.setText(num1);
	}
	
}
