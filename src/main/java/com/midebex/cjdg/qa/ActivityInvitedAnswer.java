/*
 * Shows candidate answerers in a RecyclerView whose adapter holds the same list by reference.
 * initView requests the first page with TaskGetQuestionPeople, and its answer arrives in
 * responseCallback, which refills that list. The choice lives on the beans' isSelect flags;
 * onClick reads them and sends the chosen dutyUser with the question id through an AsyncTask,
 * closing the screen on success.
 */
package com.midebex.cjdg.qa;

import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IResponseCallback;
import com.midebex.cjdg.info.QaInvitedAnswerBean;
import com.midebex.cjdg.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Invites someone to answer the question given as "questionId": lists the people who may answer
 * (TaskGetQuestionPeople); "invite" sends the one chosen (HttpQa.updateQuestionPeople).
 */
public class ActivityInvitedAnswer extends BaseActivity implements IResponseCallback<Object> {

	/**
	 * Final and shared with the adapter, so it is refilled in place; a new list object would leave
	 * the adapter on the old one.
	 */
	private final List<QaInvitedAnswerBean> list = new ArrayList<>();
	private AdapterInvitedAnswer adapter;
	private TextView invite;

	@Override
	public void setContent() {
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		Toolbar toolbar = new Toolbar(this);
		toolbar.setId(R.id.title);
		root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		invite = new TextView(this);
		invite.setText("邀请");
		invite.setPadding(30, 20, 30, 20);
		root.addView(invite);
		RecyclerView recyclerView = new RecyclerView(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new AdapterInvitedAnswer(list, this);
		recyclerView.setAdapter(adapter);
		// Height 0 with weight 1 gives the list all the space left below the toolbar and the
		// invite label.
		root.addView(recyclerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
	}

	@Override
	public void initView() {
		setTitle("邀请回答");
		invite.setOnClickListener(this);
		TaskGetQuestionPeople task = new TaskGetQuestionPeople();
		// Only page 1 is requested; this screen loads no further pages.
		task.setPage(1);
		task.setiResponseCallback(this);
		task.execute();
	}

	@Override
	public void responseCallback(int serviceCode, Object data) {
		// Anything that is not a List, null included, is ignored and the old rows stay; the
		// unchecked cast does not check that the elements are QaInvitedAnswerBean.
		if (data instanceof List) {
			list.clear();
			list.addAll((List<QaInvitedAnswerBean>) data);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		if (v != invite) {
			return;
		}
		QaInvitedAnswerBean chosen = null;
		// The loop does not stop at the first match: if several beans are selected, the last one
		// in list order is invited.
		for (QaInvitedAnswerBean bean : list) {
			if (bean.isSelect()) {
				chosen = bean;
			}
		}
		if (chosen == null) {
			ToastUtil.toast(this, "请选择邀请的人");
			return;
		}
		// Captured as finals for the anonymous task; a missing questionId extra is passed on as
		// null.
		final String questionId = getIntent().getStringExtra("questionId");
		final String userId = chosen.getDutyUser();
		new AsyncTask<Void, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(Void... voids) {
				return HttpQa.updateQuestionPeople(questionId, userId);
			}

			@Override
			protected void onPostExecute(Boolean ok) {
				// On false the screen stays open so the user can invite again; on true it closes.
				if (ok) {
					ToastUtil.toast(ActivityInvitedAnswer.this, "邀请成功");
					finish();
				} else {
					ToastUtil.toast(ActivityInvitedAnswer.this, "邀请失败");
				}
			}
		}.execute();
	}
}
