/*
 * Shows statistics for one guidance task at a time: a feedback-rate pie, a pass-rate pie and a
 * per-parameter progress list. A first request fills feed_list through onIdBack, which then
 * fetches the stats for the task at now_position, and updateView draws them. The previous and next
 * buttons move now_position; stepping past the last loaded task requests the following page and
 * steps back if that page is empty. Every shown percentage goes through setDouble, so it has one
 * decimal.
 */
package com.midebex.cjdg.function.guide;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Fragment_guide_analysis extends BaseFragment implements MyCircleResult.MyCircleResultClickListener,
		View.OnClickListener {

	MyListAdapter adapter;
	ListView myList;
	TextView feedback_data_read, feedback_data_unread;// 指导数据
	View_Loading loading_view; // loading
	MyCircleResult feedback_result;// 饼图
	MyCircleResult pass_result;// 饼图
	TextView feedback_pass_probablity;// 合格率展示
	TextView feedback_unpass_probablity;// 不合格率展示
	RelativeLayout content;
	ScrollView scrollview;
	TextView feedback_name;// 任务名称
	TextView feedback_time;// 累计发送人数

	List<FeedbackDetail> feed_list = new ArrayList<FeedbackDetail>();// 分析指导的任务id集合
	FeedbackTaskInfo feedbackTaskInfo;// 数据
	/**
	 * Page of the task list last requested; it grows only when next_task runs off the end and goes
	 * back to 1 on a refresh.
	 */
	int page = 1;
	/**
	 * Keeps lazyLoad from starting a second first-page request. It is cleared when the request
	 * starts and set again in updateView or when the first page comes back empty.
	 */
	boolean hasComplete = true;

	LinearLayout no_content;
	TextView forword_task;// 上一个
	TextView next_task;// 下一个
	/**
	 * Index into feed_list of the task whose stats are shown; it can equal feed_list.size() while
	 * the next page is loading.
	 */
	int now_position;

	LinearLayout next_before;
	
	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_guide_analysis, null);
	}

	@Override
	protected void initView(View v) {
		next_task = (TextView) v.findViewById(R.id.next_task);
		forword_task = (TextView) v.findViewById(R.id.forword_task);
		next_before = (LinearLayout) v.findViewById(R.id.next_before);
		next_task.setOnClickListener(this);
		forword_task.setOnClickListener(this);
		feedback_name = (TextView) v.findViewById(R.id.feedback_name);
		feedback_time = (TextView) v.findViewById(R.id.feedback_time);
		scrollview = (ScrollView) v.findViewById(R.id.scrollview);
		loading_view = (View_Loading) v.findViewById(R.id.loading_view);
		content = (RelativeLayout) v.findViewById(R.id.content);
		no_content = (LinearLayout) v.findViewById(R.id.no_content);
		enableChildAutoScrollToBottom();
		myList = (ListView) v.findViewById(R.id.myList);
		feedback_result = (MyCircleResult) v.findViewById(R.id.feedback_result);
		feedback_data_read = (TextView) v.findViewById(R.id.feedback_data_read);
		feedback_data_unread = (TextView) v.findViewById(R.id.feedback_data_unread);
		feedback_data_unread.setOnClickListener(this);
		feedback_result.addClickListener(this);
		pass_result = (MyCircleResult) v.findViewById(R.id.pass_result);
		feedback_pass_probablity = (TextView) v.findViewById(R.id.feedback_pass_probablity);
		feedback_unpass_probablity = (TextView) v.findViewById(R.id.feedback_unpass_probablity);
		// Both pies and their labels show 0% until updateView supplies real numbers.
		setFeedPercent(0);
		setQualifiedPercent(0);
		// When the view is rebuilt with tasks already loaded, restore the content layout and
		// refetch the stats for the current task instead of reloading the list.
		if (feed_list.size() > 0) {
			no_content.setVisibility(View.GONE);
			content.setVisibility(View.VISIBLE);
			no_content.setVisibility(View.GONE);
			next_before.setVisibility(View.VISIBLE);
			if (feed_list.size() > now_position)
				new TaskGetFeedDetailCount().execute(feed_list.get(now_position).id, this);
		}
	}

	@Override
	protected void lazyLoad() {
		// Runs only once the view is ready and visible, nothing is loaded yet and no first-page
		// request is in flight.
		if (isPrepared && isVisible && feed_list.size() <= 0 && hasComplete) {
			hasComplete = false;
			loading_view.load();
			// The second argument is the page number, as in the next-task request; true marks the
			// result as a refresh, so onIdBack replaces the list.
			new TaskGetUserMissionList().execute(this, "1", 10 + "", true);
		}
	}

	public void onIdBack(List<FeedbackDetail> list, boolean isPullToRefresh) {
		if (isPullToRefresh) {
			feed_list.clear();
			page = 1;
			now_position = 0;
		}
		if (list != null && list.size() > 0) {
			feed_list.addAll(list);
			content.setVisibility(View.VISIBLE);
			no_content.setVisibility(View.GONE);
			next_before.setVisibility(View.VISIBLE);
			// After a refresh this is the first task; after a next-page load now_position already
			// points at the first new task.
			if (feed_list.size() > now_position)
				new TaskGetFeedDetailCount().execute(feed_list.get(now_position).id, this);
			else
				ToastUtil.toast(getActivity(), "已经是最后一个了!");
		} else {
			loading_view.stop();
			if (isPullToRefresh) {
				hasComplete = true;
				content.setVisibility(View.GONE);
				no_content.setVisibility(View.VISIBLE);
				next_before.setVisibility(View.GONE);
			} else {
				// Undoes the increment made by next_task before this page was requested, leaving
				// the last loaded task selected.
				now_position--;
				ToastUtil.toast(getActivity(), "已经是最后一个了!");
			}
		}
	}

	public void updateView(FeedbackTaskInfo feedbackTaskInfo) {
		hasComplete = true;
		loading_view.stop();
		this.feedbackTaskInfo = feedbackTaskInfo;
		if (this.feedbackTaskInfo != null) {
			adapter = new MyListAdapter(feedbackTaskInfo.getItem());
			myList.setAdapter(adapter);
			feedback_name.setText(feedbackTaskInfo.getTaskName());
			feedback_time.setText("共" + (int) feedbackTaskInfo.getTotalTaskUser() + "人");
			// With no users the rates would divide by zero, so both pies fall back to 0.
			if (feedbackTaskInfo.getTotalTaskUser() > 0) {
				setFeedPercent(feedbackTaskInfo.getUploadUser() * 100 / feedbackTaskInfo.getTotalTaskUser());
				if (this.feedbackTaskInfo.getItem().size() > 0) {
					// The pass rate is averaged over the parameters: userFlagNum 30, totalTaskUser
					// 10 and 3 items give 30*100/10/3 = 100%.
					setQualifiedPercent(feedbackTaskInfo.getUserFlagNum() * 100 / feedbackTaskInfo.getTotalTaskUser()
							/ this.feedbackTaskInfo.getItem().size());
				} else {
					setQualifiedPercent(feedbackTaskInfo.getUserFlagNum() * 100 / feedbackTaskInfo.getTotalTaskUser());
				}
			} else {
				setFeedPercent(0);
				setQualifiedPercent(0);
			}
		} else {
			feedback_name.setText("没有数据");
			feedback_time.setText("共0人");
			setFeedPercent(0);
			setQualifiedPercent(0);
			ToastUtil.toast(getActivity(), "没有数据");
		}
	}

	/**
	 * Called by the feedback pie; only the unread side (false) opens Activity_guide_unread_list
	 * for the current task, and only while now_position is inside the list.
	 */
	@Override
	public void onClick(boolean isReadClick) {
		// 发送未指导
		if (isReadClick == false && now_position < feed_list.size()) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), Activity_guide_unread_list.class);
			intent.putExtra("id", feed_list.get(now_position).id);
			startActivity(intent);
		}
	}

	/**
	 * One row per parameter showing the share of task users marked qualified for it; rows read the
	 * fragment's feedbackTaskInfo for the total, which updateView sets together with this adapter.
	 */
	public class MyListAdapter extends BaseAdapter {

		List<FeedbackTaskItem> list;
		int totle;

		public MyListAdapter(List<FeedbackTaskItem> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.item_guide_analysis, null);
				holder = new ViewHolder();
				holder.feedback_name = (TextView) convertView.findViewById(R.id.feedback_name);
				holder.feedback_progress = (ProgressBar) convertView.findViewById(R.id.feedback_progress);
				holder.feedback_pro_text = (TextView) convertView.findViewById(R.id.feedback_pro_text);
				convertView.setTag(holder);
			} else
				holder = (ViewHolder) convertView.getTag();

			FeedbackTaskItem item = list.get(position);
			holder.feedback_name.setText(item.getParamName());
			float progress = 0;
			// A parameter with no recorded count shows 0% instead of computing a share.
			if (item.getParamNum() <= 0) {
				progress = 0;
			} else {
				// For example, paramUsFlag 3 with totalTaskUser 8 gives 37.5, so the bar is set to
				// 37 and the label reads 37.5%.
				progress = item.getParamUsFlag() * 100 / feedbackTaskInfo.getTotalTaskUser();
			}
			holder.feedback_progress.setProgress((int) progress);
			holder.feedback_pro_text.setText(setDouble(progress) + "%");

			return convertView;
		}

		class ViewHolder {
			TextView feedback_name;
			TextView feedback_pro_text;
			ProgressBar feedback_progress;
		}
	}

	@Override
	public void onClick(View v) {
		if (feedback_data_unread == v) {
			onClick(false);
		} else if (forword_task == v) {
			// 上一个
			if ((now_position - 1 < 0 || (now_position - 1 >= feed_list.size()))) {
				// Shown when now_position is already the first task or lies outside the loaded
				// list.
				ToastUtil.toast(getActivity(), "已经是第一个了!");
			} else {
				now_position--;
				loading_view.load();
				new TaskGetFeedDetailCount().execute(feed_list.get(now_position).id, this);
			}
			// next task
		} else if (next_task == v) {
			if ((now_position + 1 > 0) && (now_position + 1 < feed_list.size())) {
				now_position++;
				loading_view.load();
				new TaskGetFeedDetailCount().execute(feed_list.get(now_position).id, this);
			} else {
				// Past the last loaded task: advance the position and request the next page with
				// refresh false, so onIdBack appends it and either shows the new task or steps
				// back.
				loading_view.load();
				now_position++;
				page++;
				new TaskGetUserMissionList().execute(this, page + "", 10 + "", false);
			}
		}
	}

	/**
	 * FOCUS_BEFORE_DESCENDANTS lets the ScrollView take focus ahead of its children, such as the
	 * ListView inside it.
	 */
	private void enableChildAutoScrollToBottom() {
		scrollview.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		scrollview.setFocusable(true);
		scrollview.setFocusableInTouchMode(true);
	}

	/**
	 * 反馈率
	 * 
	 * @param percent
	 */
	public void setFeedPercent(float percent) {
		// getString needs an attached activity, so calls made while detached change nothing.
		if (getActivity() != null) {
			// The read share is rounded first and the unread share is 100 minus that, so the
			// labels add up: 33.33 gives 33.3% and 66.7%, and the pie receives 0.333.
			float finallypercent = setDouble(percent);
			feedback_data_read.setText(getString(R.string.guide_analysis_feedback_read) + finallypercent + "%");
			feedback_data_unread.setText(getString(R.string.guide_analysis_feedback_unread)
					+ setDouble(100 - finallypercent) + "%");
			feedback_result.show(finallypercent / 100);
		}
	}

	/**
	 * 合格率
	 * 
	 * @param percent
	 */
	public void setQualifiedPercent(float percent) {
		if (getActivity() != null) {
			// Same steps as setFeedPercent, applied to the pass rate and its pie.
			float finallypercent = setDouble(percent);
			feedback_pass_probablity.setText(getString(R.string.guide_analysis_pass_read) + finallypercent + "%");
			feedback_unpass_probablity.setText(getString(R.string.guide_analysis_pass_unread)
					+ setDouble(100 - finallypercent) + "%");
			pass_result.show(finallypercent / 100);
		}
	}



	/**
	 * 四舍五入保留一位
	 * 
	 * @param num
	 * @return
	 */
	public float setDouble(float num) {
		// new BigDecimal(float) takes the exact binary value of num, then HALF_UP rounds it to one
		// decimal: 12.25 gives 12.3 and 7.04 gives 7.0.
		BigDecimal bd1 = new BigDecimal(num);
		float thumbnailPoint = bd1.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		bd1.setScale(1, BigDecimal.ROUND_HALF_UP);
		return thumbnailPoint;
	}

}
