/*
 * Shows the rewards of the task passed in the "info" extra and loads that task's exam in the
 * background through TaskGetExamList. When refreshView receives the exam, it shows the exam time.
 * The start button then opens Exam_Activity with the exam, the task id and the energy cost. Until
 * a non-null exam has arrived, the button only shows a toast.
 */
package com.midebex.cjdg.exam;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.TaskInfo;
import com.midebex.cjdg.task.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class Exam_renwu_activity extends MyActivity implements View.OnClickListener {
	@ViewInject(id = R.id.exam_tv_jingyan)
	TextView exam_tv_jingyan;
	@ViewInject(id = R.id.exam_tv_jinbi)
	TextView exam_tv_jinbi;
	@ViewInject(id = R.id.exam_tv_nengliang)
	TextView exam_tv_nengliang;
	@ViewInject(click = "onClick", id = R.id.start_exam)
	TextView start_exam;
	@ViewInject(id = R.id.exam_time)
	TextView exam_time;
	List<Select> list=new ArrayList<Select>();
	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_exam_renwu);
		title = "考试任务";
	}
	TaskInfo taskInfo;
	@Override
	public void initView() {
		// If the extra is missing, taskInfo stays null and the else branch closes the screen.
		taskInfo = (TaskInfo) getIntent().getSerializableExtra("info");
		if(taskInfo!=null){
		exam_tv_jingyan.setText("+"+taskInfo.getRewardsExp());
		exam_tv_jinbi.setText("+"+taskInfo.getRewardsGold());
		exam_tv_nengliang.setText("+"+taskInfo.getRewardsSkillExp());
		loading_view.load();
		TaskGetExamList task = new TaskGetExamList();
		// The id is turned into a String because TaskGetExamList casts its second parameter to
		// String.
		task.execute(this, taskInfo.getTaskId()+"");
		}else{
			finish();
			ToastUtil.toast(mcontext, "请重新加载数据");
		}

	}
	ExamInfo examInfo;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.start_exam:
			if(examInfo!=null){
			Intent intent=new Intent(mcontext, Exam_Activity.class);
			Bundle bundle=new Bundle();
			bundle.putSerializable("examInfo",examInfo);
			intent.putExtras(bundle);
			intent.putExtra("taskId",taskInfo.getTaskId()+"");
			intent.putExtra("energy",taskInfo.getExpendEnergy());
			startActivity(intent);
			// Finishing here keeps this screen off the back stack once the exam has started.
			finish();
			}else{
				ToastUtil.toast(mcontext, "没有考试信息");
			}

			break;

		default:
			super.onClick(v);
		}
	}

	public void refreshView(ExamInfo result) {
		loading_view.stop();
		// On a null result the loader still stops, but examInfo and the time text keep their
		// previous values.
		if(result!=null){
			examInfo=result;
			exam_time.setText(result.getExamTime()+"");
		}
		
		
	}
}
