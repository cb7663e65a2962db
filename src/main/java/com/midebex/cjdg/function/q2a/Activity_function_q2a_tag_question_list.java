/*
 * Lists the questions filed under one tag. The tag id comes from the "id" extra, and questions
 * load in pages of 10 through Task_tagQuestion, which calls HTTP_Q2A.getQuestionByTagId off the UI
 * thread. Pulling down reloads page 1 and replaces the list; pulling up asks for the next page and
 * appends it. Every result goes through updateData, which ends both refresh gestures, stops the
 * loading view, switches the empty view and decides whether load-more stays on. Tapping a row
 * opens its detail screen, and the answer button jumps to the main Q&A screen.
 */
package com.midebex.cjdg.function.q2a;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_function_q2a_tag_question_list extends MyActivity
		implements View.OnClickListener, AdapterView.OnItemClickListener,
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	@ViewInject(id = R.id.pulltorefresh)
	PullToRefreshView mPullToRefreshView;

	Adapter_search_question_list adapter;

	ImageView back;

	@ViewInject(id = R.id.listview)
	ListView listview;

	List<Question> list = new ArrayList<Question>();

	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	@ViewInject(id = R.id.no_content)
	LinearLayout no_content;
	@ViewInject(id = R.id.context_empty)
	View context_empty;

	@ViewInject(id = R.id.toanswer)
	View toanswer;
	@ViewInject(id = R.id.answer, click = "onClick")
	Button answer;

	String tagId;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_q2a_search_question_list);
	}

	@Override
	public void initView() {

		adapter = new Adapter_search_question_list(this, list);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(this);

		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		mPullToRefreshView.setEnablePullTorefresh(true);
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);

		// Looks these three views up by id again, overwriting whatever the injection put in the
		// fields.
		context_empty = findViewById(R.id.context_empty);
		toanswer = findViewById(R.id.toanswer);
		answer = (Button) findViewById(R.id.answer);

		// err stays true unless an "id" extra is present, so a tagName extra alone still makes the
		// screen exit.
		boolean err = true;
		Intent intent = getIntent();
		if (intent != null) {
			tagId = intent.getStringExtra("id");
			if (tagId != null) {
				// The title starts out as the raw id and is replaced below only when tagName is
				// non-empty.
				setTitle(tagId);
				loading_view.load();
				// The first load asks for page 1 with needClear true, so the list starts out
				// empty.
				new Task_tagQuestion().execute(1, true);
				err = false;
			}
			String tagName = intent.getStringExtra("tagName");
			if (tagName != null && tagName.length() > 0) {
				title_name.setText(tagName);
			}

		}
		if (err) {
			Toast.makeText(this, "数据异常, 该界面将退出!", Toast.LENGTH_LONG).show();
			onBackPressed();
			return;
		}

	}

	@Override
	public void onClick(View v) {
		if (v == answer) {
			Intent intent = new Intent();
			intent.setClass(this, Activity_function_q2a_main.class);
			// These flags clear the existing task and back stack before the main screen starts.
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			intent.putExtra("index", 2);
			startActivity(intent);
		}
		// Every click, including the answer button, is also passed to the base class.
		super.onClick(v);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle b = new Bundle();
		Intent intent = new Intent();
		b.putSerializable("question", this.list.get(position));
		intent.putExtras(b);
		intent.putExtra("id", this.list.get(position).id);
		intent.setClass(this, Activity_function_q2a_question_detail.class);
		startActivity(intent);
	}

	/**
	 * Holds the last page requested; updateData resets it to 1 whenever the list is cleared.
	 */
	int page = 1;

	public void updateData(List<Question> result, boolean needClear) {
		if (needClear) {
			list.clear();
			adapter.notifyDataSetChanged();
			page = 1;
		}
		// Both indicators are completed because the same method handles results from the header
		// and from the footer.
		mPullToRefreshView.onHeaderRefreshComplete();
		mPullToRefreshView.onFooterRefreshComplete();
		loading_view.stop();
		if (result != null && result.size() > 0) {
			list.addAll(result);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(LinearLayout.GONE);
			// a full page means more data may follow
			if (list.size() >= 10)
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
		} else {
			// An empty result on a reload shows the no-content view; an empty later page shows a
			// toast and turns load-more off.
			if (needClear) {
				no_content.setVisibility(LinearLayout.VISIBLE);
			} else {
				ToastUtil.toast(this, getResources().getString(
						R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// page is not reset here; the needClear flag makes updateData reset it when the result
		// arrives.
		new Task_tagQuestion().execute(1, true);
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// page goes up before the request, so after the first load (page 1) the first pull-up asks
		// for page 2.
		page++;
		new Task_tagQuestion().execute(page, false);
	}

	public class Task_tagQuestion extends AsyncTask<Object, Void, List<Question>> {

		/**
		 * Set in the background from params[1] and read in onPostExecute, so each task remembers
		 * whether it was a reload.
		 */
		boolean needClear;

		@Override
		protected List<Question> doInBackground(Object... params) {
			int page = (Integer) params[0];
			needClear = (Boolean) params[1];
			// The page number and the page size of 10 are sent as decimal strings.
			return HTTP_Q2A.getQuestionByTagId(
					Activity_function_q2a_tag_question_list.this, tagId,
					new StringBuilder(String.valueOf(page)).toString(),
					new StringBuilder(String
							.valueOf(10)).toString());
		}

		@Override
		protected void onPostExecute(List<Question> result) {
			super.onPostExecute(result);
			updateData(result, needClear);
		}
	}

}
