/*
 * Lists the feedback photos for one task in a grid and opens a detail screen for a tapped item.
 * initView reads taskId and taskName from the intent. With a positive id it attaches MyAdapter and
 * starts TaskFindUserFeedback; otherwise it closes the screen. updateView replaces dataList with a
 * non-empty result and refreshes the grid, or shows the empty-state layout. MyAdapter draws each
 * cell from dataList with a badge chosen by usFlag. onItemClick forwards the item, stamped with
 * taskName, to Activity_guide_feedback_guide_read.
 */
package com.midebex.cjdg.task.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.function.guide.Activity_guide_feedback_guide_read;
import com.midebex.cjdg.function.guide.FeedbackDetail;
import com.midebex.cjdg.task.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityFeedbackTask extends MyActivity implements
		AdapterView.OnItemClickListener {
	@ViewInject(id = R.id.gridView)
	GridView gridView;
	/**
	 * This is the adapter's only data source. It is emptied and refilled only when updateView gets
	 * a non-empty result.
	 */
	List<FeedbackDetail> dataList = new ArrayList<FeedbackDetail>();
	MyAdapter adapter;
	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;
	@ViewInject(id = R.id.no_content_shop)
	LinearLayout no_content_shop;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_feedback_task);
		title = "反馈信息";
	}

	String taskName;

	@Override
	public void initView() {
		// A missing or non-positive taskId closes the screen without any request.
		long id = getIntent().getLongExtra("taskId", 0);
		taskName = getIntent().getStringExtra("taskName");
		if (id > 0) {
			adapter = new MyAdapter();
			gridView.setAdapter(adapter);
			gridView.setOnItemClickListener(this);
			loading_view.load();
			// The activity and the id, as a string, go to the task as execute parameters.
			new TaskFindUserFeedback().execute(this, id + "");
		} else {
			finish();
			ToastUtil.toast(mcontext, "任务信息获取失败");
		}
	}

	public void updateView(List<FeedbackDetail> result) {
		loading_view.stop();
		// On a null or empty result, previously loaded items stay in the grid and the empty-state
		// layout is shown over them.
		if (result != null && result.size() > 0) {
			no_content_shop.setVisibility(View.GONE);
			dataList.clear();
			dataList.addAll(result);
			adapter.notifyDataSetChanged();
		} else {
			no_content_shop.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * getItem returns null, so onItemClick reads dataList directly. getView inflates a new cell on
	 * each call and does not use convertView.
	 */
	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return dataList == null ? 0 : dataList.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View v = View.inflate(mcontext,
					R.layout.item_guide_feedback, null);
			ImageView pass = (ImageView) v.findViewById(R.id.pass);
			FeedbackDetail f = dataList.get(position);
			if (f != null) {
				ImageView feedback = (ImageView) v.findViewById(R.id.feedback);
				BitmapManager
						.getFinalBitmap(mcontext)
						.display(feedback,
								FileManager.getPublicURL(f.picUrl,
										FileManager.Type.img_w200_h200));
				// review state of the uploaded photo
				if (1 == f.usFlag
						|| 3 == f.usFlag
						|| 4 == f.usFlag) {
					// usFlag values 1, 3 and 4 share the guide_pass badge, and 0 gets
					// guide_unpass. Any other value hides the badge.
					pass.setVisibility(View.VISIBLE);
					pass.setImageResource(R.drawable.guide_pass);
				} else if (0 == f.usFlag) {
					pass.setVisibility(View.VISIBLE);
					pass.setImageResource(R.drawable.guide_unpass);
				} else {
					pass.setVisibility(View.GONE);
				}
			}
			return v;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The screen's taskName is copied into the chosen item so that it reaches the next screen
		// inside the serialized FeedbackDetail, along with type 1.
		FeedbackDetail f = dataList.get(position);
		f.taskName = taskName;
		if (f != null) {
			Intent intent = new Intent();
			intent.setClass(mcontext, Activity_guide_feedback_guide_read.class);
			Bundle bundle = new Bundle();
			bundle.putSerializable("FeedbackDetail", f);
			intent.putExtra("type", 1);
			intent.putExtras(bundle);
			startActivity(intent);
		}
	}
}
