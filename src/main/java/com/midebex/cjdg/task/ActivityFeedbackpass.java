/*
 * Asks TaskFindUserFeedback for the reviewed entries. onListBack turns each entry into one text
 * line and replaces the earlier lines.
 */
package com.midebex.cjdg.task;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.FeedbackDetail;

import net.tsz.afinal.annotation.view.ViewInject;

import java.util.ArrayList;
import java.util.List;

/**
 * The reviewed entries of one feedback ("feedBackId"): each asked picture with its review
 * (passed or not) and the reviewer's remark.
 */
public class ActivityFeedbackpass extends BaseActivity {

	@ViewInject(id = R.id.feedback_pass_list)
	ListView feedback_pass_list;

	/**
	 * These rows back the ArrayAdapter directly, so changing them and calling notifyDataSetChanged
	 * is enough to redraw.
	 */
	final List<String> rows = new ArrayList<String>();
	ArrayAdapter<String> adapter;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_feedback_pass);
	}

	@Override
	public void initView() {
		setTitle("反馈审核");
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, rows);
		feedback_pass_list.setAdapter(adapter);
		loading_views.load(false);
		new TaskFindUserFeedback(getIntent().getStringExtra("feedBackId"), this).execute();
	}

	public void onListBack(List<FeedbackDetail> result) {
		loading_views.stop();
		rows.clear();
		if (result != null) {
			for (FeedbackDetail detail : result) {
				// Only usFlag 1 shows 合格; any other value shows 不合格. A remark follows after two
				// spaces, giving "name：不合格  remark", and a null remark adds nothing.
				String remark = detail.getAmendMents() == null ? "" : "  " + detail.getAmendMents();
				rows.add(detail.getParamName() + "：" + (detail.getUsFlag() == 1 ? "合格" : "不合格") + remark);
			}
		}
		// A null result and an empty one both show the empty view.
		no_content_view.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onClick(View v) {
	}
}
