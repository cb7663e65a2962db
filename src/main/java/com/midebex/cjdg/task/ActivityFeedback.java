/*
 * TaskGetFeedbackList loads the feedback, and onFeedListBack fills the tile list, shown three to a
 * row. A tile tapped for editing is remembered in itemPos. The item edited on the picture screen
 * comes back through onActivityResult and replaces the tile at that position. Submitting first
 * checks that every required tile has pictures. It then puts the tile list back into feedbackInfo
 * and sends it with TaskAddGameTaskFeedDetail, whose answer arrives in onSubmitBack.
 */
package com.midebex.cjdg.task;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activities.photoview.ActivityShowImgList;
import com.midebex.cjdg.info.FeedbackShowInfo;
import com.midebex.cjdg.info.FeedbackShowInfoItem;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;

import net.tsz.afinal.annotation.view.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * A photo feedback task (template 3): the pictures the task asks for, one tile each. With
 * submitType 1 a tile opens ActivityFeedbackMultipleImg, where its pictures are taken and uploaded
 * to the file store; submitting sends the feedback with their addresses. Other submit types only
 * show what was handed in and its review.
 */
public class ActivityFeedback extends BaseActivity {

	/** Request code of ActivityFeedbackMultipleImg. */
	public static final int REQUEST_ITEM = 11;

	@ViewInject(id = R.id.feedback_desc)
	TextView feedback_desc;

	@ViewInject(id = R.id.feedback_list)
	RecyclerView feedback_list;

	@ViewInject(id = R.id.feedback_submit, click = "onClick")
	TextView feedback_submit;

	String taskId;
	int submitType;
	FeedbackShowInfo feedbackInfo;
	final List<FeedbackShowInfoItem> list = new ArrayList<FeedbackShowInfoItem>();
	FeedbackShowAdapter adapter;
	/** The tile whose pictures are being given. */
	int itemPos = -1;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_task_feedback);
	}

	@Override
	public void initView() {
		taskId = getIntent().getStringExtra("taskId");
		// Without the extra, submitType defaults to 1, so the screen is editable.
		submitType = getIntent().getIntExtra("submitType", 1);
		setTitle(getIntent().getStringExtra("taskTitle"));
		// Hidden for read-only types; onFeedListBack also hides it when nothing loads.
		feedback_submit.setVisibility(submitType == 1 ? View.VISIBLE : View.GONE);
		adapter = new FeedbackShowAdapter(this, list);
		adapter.setItemClickListener(this::onItemClick);
		feedback_list.setLayoutManager(new GridLayoutManager(this, 3));
		feedback_list.setAdapter(adapter);
		loading_views.load(false);
		new TaskGetFeedbackList(this, taskId).start();
	}

	public void onFeedListBack(FeedbackShowInfo result) {
		loading_views.stop();
		// Cleared first so that a second load does not repeat tiles.
		list.clear();
		feedbackInfo = result;
		// A null result and a result without a parameter list are both shown as empty, with
		// submitting hidden.
		if (result == null || result.getParamList() == null) {
			no_content_view.setVisibility(View.VISIBLE);
			feedback_submit.setVisibility(View.GONE);
		} else {
			no_content_view.setVisibility(View.GONE);
			feedback_desc.setText(result.getTaskDescriptions());
			list.addAll(result.getParamList());
		}
		adapter.notifyDataSetChanged();
	}

	/** A tile that can still be given (not yet given, or failed its review) opens its pictures; any other shows them. */
	void onItemClick(int position) {
		FeedbackShowInfoItem item = list.get(position);
		boolean open = item.getUsFlag() == 2 || item.getUsFlag() == 0;
		if (submitType == 1 && open) {
			// Remembered because the returned intent carries only the item, not its position.
			itemPos = position;
			Intent intent = new Intent(mcontext, ActivityFeedbackMultipleImg.class);
			intent.putExtra("item", item);
			startActivityForResult(intent, REQUEST_ITEM);
		} else if (UtileUse.notEmpty(item.getPic_url())) {
			Intent intent = new Intent(mcontext, ActivityShowImgList.class);
			intent.putExtra("position", 0);
			// pic_url holds comma-separated addresses, so the viewer gets each one and opens the
			// first.
			intent.putExtra("fileUrl", item.getPic_url().split(","));
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A result replaces a tile only for this request, on success, and while itemPos is a valid
		// index; anything else is ignored.
		if (requestCode == REQUEST_ITEM && resultCode == RESULT_OK && data != null && itemPos >= 0 && itemPos < list.size()) {
			list.set(itemPos, (FeedbackShowInfoItem) data.getSerializableExtra("item"));
			adapter.notifyItemChanged(itemPos);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == feedback_submit && feedbackInfo != null) {
			for (FeedbackShowInfoItem item : list) {
				// The first required tile (isRequired "1") with no addresses stops the submit, and
				// a toast names it.
				if (!UtileUse.notEmpty(item.getPic_url()) && "1".equals(item.getIsRequired())) {
					ToastUtil.toast(mcontext, item.getParamName() + " 还没有上传图片");
					return;
				}
			}
			loading_views.load(true);
			// The list holds the items replaced from the picture screen, so it goes back into
			// feedbackInfo before sending.
			feedbackInfo.setParamList(list);
			new TaskAddGameTaskFeedDetail(this, feedbackInfo, taskId).start();
		}
	}

	public void onSubmitBack(Boolean result) {
		loading_views.stop();
		// A null answer counts as a failure.
		if (result != null && result) {
			ToastUtil.toast(mcontext, "提交成功");
			// The same call made by the other task screens after a successful submit.
			TextUtil.isNeedRefreshFragmentTask();
			setResult(RESULT_OK);
			finish();
		} else {
			ToastUtil.toast(mcontext, "提交失败");
		}
	}
}
