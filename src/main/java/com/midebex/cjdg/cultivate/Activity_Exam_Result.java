/*
 * Shows an exam outcome from the ExamResultInfo passed in the intent's "bundle" extra and offers
 * one follow-up action. A passing result (pass equal to 1) keeps the layout defaults, and its
 * button opens Activity_Error_List for the exam. Any other pass value switches the text and icon,
 * and its button opens Activity_Course_List in mode "4" for that exam.
 */
package com.midebex.cjdg.cultivate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.exam.ExamResultInfo;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_Exam_Result extends MyActivity {

	@ViewInject(id = R.id.tv_ex_zhengque)
	TextView tv_ex_zhengque;
	@ViewInject(id = R.id.tv_ex_cuowu)
	TextView tv_ex_cuowu;
	@ViewInject(id = R.id.tv_ex_fenshu)
	TextView tv_ex_fenshu;
	@ViewInject(id = R.id.tv_ex_cont)
	TextView tv_ex_cont;
	@ViewInject(id = R.id.tv_isjige)
	TextView tv_isjige;
	@ViewInject(id = R.id.im_lala_icon)
	ImageView im_lala_icon;

	@ViewInject(click = "onClick", id = R.id.bt_ex_mignxi)
	TextView bt_ex_mignxi;

	ExamResultInfo info;

	String name;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_exam_result);
		title = "考试结果";
	}

	@Override
	public void initView() {
		Bundle b = getIntent().getBundleExtra("bundle");
		info = (ExamResultInfo) b.getSerializable("result");
		name = getIntent().getStringExtra("name");
		if (info != null) {
			tv_ex_zhengque.setText(info.getTotleNum());
			tv_ex_cuowu.setText(info.getError_num());
			tv_ex_fenshu.setText(info.getScore());
			if (name != null) {
				setTitle(name);
			}

			if (info.getPass() != 1) {
				bt_ex_mignxi.setText("重   新   学   习");
				// 不合格
				im_lala_icon.setBackgroundResource(R.drawable.icon_lala_ku);
				tv_isjige.setText("不  及  格");
				tv_ex_cont.setVisibility(View.VISIBLE);
			}
		} else {
			// A missing result closes the screen during setup.
			onBackPressed();
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_ex_mignxi:
			// Mode "4" makes Activity_Course_List take its title from the title extra and load
			// courses with the exam id as chapter_id. Scope "2" is forwarded to the error-item
			// task as given.
			if (info.getPass() == 1) {
				// 合格
				Intent intent3 = new Intent(mcontext,
						Activity_Error_List.class);
				intent3.putExtra("exam_id", info.getExam_id());
				intent3.putExtra("name", info.getExam_name());
				intent3.putExtra("scope", "2");
				startActivity(intent3);
			} else {
				// 不合格
				Intent intent6 = new Intent(mcontext,
						Activity_Course_List.class);
				intent6.putExtra("chapter_id", info.getExam_id());
				intent6.putExtra("title", name);
				intent6.putExtra("interface_type", "4");
				startActivity(intent6);
			}
			// Either branch closes this result screen after starting the next one.
			onBackPressed();
			break;

		default:
			break;
		}
		super.onClick(v);
	}
}
