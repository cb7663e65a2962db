/*
 * Sends a feedback update off the UI thread and toasts the outcome. The map, keyed by the
 * FeedBackInfor names, supplies the flag, amendments, picture URL and back flag. The
 * FeedbackDetail supplies the detail, user and task ids, and doInBackground merges both into one
 * HttpDisplay.updateFeedback call. The boolean becomes a localized success or failure string, and
 * onPostExecute stops the activity's loading view before showing that string.
 */
package com.midebex.cjdg.display;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.FeedbackDetail;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;

import java.util.Map;

public class TaskFeedBack extends AsyncTask<String, Integer, String> {

	private BaseActivity context;
	private FeedbackDetail feedbackDetail;

	private Map map = null;

	public TaskFeedBack(Map map, FeedbackDetail feedbackDetail,
			BaseActivity context) {
		super();
		this.feedbackDetail = feedbackDetail;
		this.context = context;
		this.map = map;
	}

	/**
	 * 反馈接口参数
	 */
	public interface FeedBackInfor {
		String usFlag = "usFlag";
		String amendments = "amendments";
		String picUrl = "picUrl";
		String isBack = "isBack";
	}

	public enum FeedBackType {
		/**
		 * 非常好
		 */
		VERYGOOD,
		/**
		 * 很好
		 */
		GOOD,
		/**
		 * 不错
		 */
		WELL,
		/**
		 * 很差
		 */
		BAD,

	}

	@Override
	protected String doInBackground(String... params) {
		// The usFlag entry must hold a decimal string, because Integer.parseInt throws on null or
		// other text.
		boolean result = HttpDisplay.updateFeedback(feedbackDetail.getSysDetailId(),
				Integer.parseInt((String) map.get(FeedBackInfor.usFlag)), (String) map.get(FeedBackInfor.amendments),
				(String) map.get(FeedBackInfor.picUrl), feedbackDetail.getSysUserId(),
				(String) map.get(FeedBackInfor.isBack), feedbackDetail.getTaskId());
		return TextUtil.getContent(context, result ? R.string.submit_success : R.string.feedback_failure);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		context.loading_views.stop();
		ToastUtil.toast(context, result);
	}

}
