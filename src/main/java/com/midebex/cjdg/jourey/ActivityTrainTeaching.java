/*
 * Shows one trainee's teaching checklist, lets items be ticked and lets the whole task be
 * submitted. initView reads the TeachingInfo extra and starts TaskTeachingDetailList, whose result
 * reaches onListBack; teachingDetail is set only there, and changeState and canSubmit depend on
 * it. Each tick flips an item's off flag locally, re-evaluates the finish button and sends
 * TaskGrowupTeachingItemSwitch. Pressing finish sends TaskGrowupTeachingTaskCommit, whose result
 * returns to onTaskFinishBack.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoTeachingDetail;
import com.midebex.cjdg.info.TeachingInfo;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.FullyLinearLayoutManager;
import com.midebex.cjdg.view.MyNestedScrollView;

import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityTrainTeaching extends BaseActivity  {
	
	
	
	@ViewInject(id=R.id.scrollview)
	MyNestedScrollView scrollview;
	@ViewInject(click="onClick",id=R.id.teach_targe)
	LinearLayout teach_targe;
	@ViewInject(click="onClick",id=R.id.icon)
	TextView icon;
	@ViewInject(id=R.id.targe_linear)
	LinearLayout targe_linear;
	@ViewInject(id=R.id.targe_content)
	TextView targe_content;
	@ViewInject(id=R.id.recycleview)
	RecyclerView recycleview;
	@ViewInject(click="onClick",id=R.id.finish_teaching)
	TextView finish_teaching;
	AdapterTrainTeaching adapter ; 

	@Override
	public void setContent() {
		setContentView(R.layout.activity_train_teaching);
	}
	TeachingInfo tInfo;
	/**
	 * A value of 2 makes the checklist read-only and hides the finish button; AdapterTrainManager
	 * sends no "type", so screens it opens get 0.
	 */
	public int type ;
	InfoTeachingDetail teachingDetail ; 
	@Override
	public void initView() {
		setTitle("带教任务");
		tInfo = (TeachingInfo) getIntent().getSerializableExtra("TeachingInfo");
		type = getIntent().getIntExtra("type", 0);
		// Without the extra there are no ids to request with, so the screen closes.
		if(tInfo == null){
			finish();
			ToastUtil.toast(mcontext, "没有获取到数据");
		}else{
			recycleview.setLayoutManager(new LinearLayoutManager(this));
			FullyLinearLayoutManager mFullyLinearLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
			mFullyLinearLayoutManager.setSmoothScrollbarEnabled(true);
			// Replaces the manager set three lines above; with nested scrolling turned off next,
			// scrolling is left to the outer scroll view.
			recycleview.setLayoutManager(mFullyLinearLayoutManager);
			recycleview.setNestedScrollingEnabled(false);
			loading_views.load(false);
			new TaskTeachingDetailList(this,tInfo.getPathId(),tInfo.getLevelId(),tInfo.getCheckpointId(),tInfo.getUserId(),tInfo.getTeachingId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		}
	}
	
	
	@Override
	public void onClick(View v) {
		if(v == finish_teaching){
			loading_views.load(true);
			new TaskGrowupTeachingTaskCommit(this,tInfo.getTaskDetailId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR); 
		}else if(v == teach_targe || v == icon){
			// Shows or hides the target section and sets the arrow to match: up while shown, down
			// while hidden.
			if(targe_linear.getVisibility() == View.VISIBLE){
				targe_linear.setVisibility(View.GONE);
				icon.setBackgroundResource(R.drawable.down_arrows);
			}else{
				targe_linear.setVisibility(View.VISIBLE);
				icon.setBackgroundResource(R.drawable.up_arrows);
			}
		}
	}
	public void changeState(int pos) {
		List<InfoTeachingDetail.TeachingItem> list = teachingDetail.getUserTeachingItems();
		// Does nothing until onListBack has stored a detail that allows changes, and never when
		// type is 2.
		if(teachingDetail.isCanChangeState() && type != 2){//可以修改状态
			// "0" becomes "1"; any other value, null included, becomes "0".
			if("0".equals(teachingDetail.getUserTeachingItems().get(pos).getOff())){//如果当前未完成，则改为完成
				list.get(pos).setOff("1");
			}else{//否则改为未完成
				list.get(pos).setOff("0");
			}
			if(canSubmit()){
				finish_teaching.setBackgroundResource(R.drawable.shap_blue_bt);
				finish_teaching.setClickable(true);
			}else{
				finish_teaching.setBackgroundResource(R.drawable.shap_dark_gray);
				finish_teaching.setClickable(false);
			}
			// Sends the new value right after the local change; the task reports nothing back, so
			// the local state stands whatever the server answers.
			new TaskGrowupTeachingItemSwitch(this,tInfo.getCheckpointId(),list.get(pos).getOff(),tInfo.getUserId(),tInfo.getLevelId(),tInfo.getPathId(),list.get(pos).getTeachingItemId()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
			if(adapter != null){
				adapter.notifyDataSetChanged();
			}
		}
	}

	/**
	 * True only when the item list exists and no item is "0"; an empty list gives true. Example:
	 * offs "1","0" give false, while "1","1" give true.
	 */
	public boolean canSubmit() {
		if(teachingDetail.getUserTeachingItems() != null){
			for (int i = 0; i < teachingDetail.getUserTeachingItems().size(); i++) {
				if("0".equals(teachingDetail.getUserTeachingItems().get(i).getOff())){
					return false;
				}
			}
		}else{
			return false;
		}
		return true;
	}
	public void onListBack(InfoTeachingDetail detail){
		loading_views.stop();
		if(detail != null){
			teachingDetail = detail;
			no_content_view.setVisibility(View.GONE);
			scrollview.setVisibility(View.VISIBLE);
			if(UtileUse.notEmpty(detail.getTeachingTarget())){
				targe_content.setText(detail.getTeachingTarget());
			}else{
				targe_content.setText("");
			}
			adapter = new AdapterTrainTeaching(this, teachingDetail);
			recycleview.setAdapter(adapter);
			if(teachingDetail.isCanChangeState() && type != 2){
				if(detail.getUserTeachingItems().size() > 0){
					// The first enable decision uses the server's finishNum rather than canSubmit:
					// finishNum 3 with 3 items turns the button blue and clickable. With no items
					// the button keeps its layout state.
					if(detail.finishNum == detail.getUserTeachingItems().size()){
						finish_teaching.setBackgroundResource(R.drawable.shap_blue_bt);
						finish_teaching.setClickable(true);
					}else{
						finish_teaching.setBackgroundResource(R.drawable.shap_dark_gray);
						finish_teaching.setClickable(false);
					}
				}
			}else{
				finish_teaching.setVisibility(View.GONE);
			}
		}else{
			scrollview.setVisibility(View.GONE);
			no_content_view.setVisibility(View.VISIBLE);
		}
	}
	public void onTaskFinishBack(Boolean success) {
		loading_views.stop();
		// Only success sets the list's reload flag and closes the screen; on failure the loading
		// view stops and the screen stays open.
		if(success){
			ActivityTrainManagerList.needListREfresh = true;
			ToastUtil.toast(this, "提交成功！");
			finish();
		}
	}
		
}
