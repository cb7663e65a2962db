/*
 * Shows one book's directory: the name, score and wrong-answer count come from the intent, and the
 * chapter tree is fetched with TaskGetBookDir and shown fully expanded. TaskGetBookDir reports
 * through onResultBack. The screen also starts a keyword search within the book and opens the
 * book's wrong-question list. The static needListRefresh flag, set when an exam is submitted,
 * makes onResume fetch the directory again.
 */
package com.midebex.cjdg.cultivate;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.MyExpandableListView;
import com.midebex.cjdg.info.ElementInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_Treasury_List extends MyActivity {

	@ViewInject(id = R.id.course_name)
	TextView course_name;

	@ViewInject(id = R.id.course_score)
	TextView course_score;

	@ViewInject(id = R.id.wrong_text)
	TextView wrong_text;

	@ViewInject(id = R.id.course_list)
	MyExpandableListView course_list;

	Adapter_Treasury_List adapter;
	List<ElementInfo> list = new ArrayList<ElementInfo>();

	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;
	@ViewInject(id = R.id.search_ed)
	EditText search_ed;
	String bookId;

	@ViewInject(click = "onClick", id = R.id.search_lin)
	LinearLayout search_lin;

	@ViewInject(click = "onClick", id = R.id.back_view)
	ImageView back_view;

	@ViewInject(click = "onClick", id = R.id.wrong_linear)
	LinearLayout wrong_linear;

	/**
	 * Set to true from outside, for example after an exam submission; onResume reloads once and
	 * clears it.
	 */
	public static boolean needListRefresh = false;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_treasury_list);
	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		String bookName = intent.getStringExtra("bookName");
		String score = intent.getStringExtra("score");
		String wrongNum = intent.getStringExtra("wrongNum");
		bookId = intent.getStringExtra("bookId");
		// Without a bookId nothing can be loaded, so the activity closes at once.
		if (bookId != null) {
			course_name.setText(bookName);
			// An empty or missing score leaves the label blank rather than showing a bare unit.
			if (score != null && score.length() > 0)
				course_score.setText(score + "分");
			else
				course_score.setText("");
			// A missing wrong count is shown as 0.
			if (wrongNum != null && wrongNum.length() > 0)
				wrong_text.setText(wrongNum);
			else
				wrong_text.setText("0");

			adapter = new Adapter_Treasury_List(mcontext, list);
			course_list.setAdapter(adapter);
			course_list.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
				@Override
				public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
					// Returning true consumes group clicks, so groups cannot be collapsed and stay
					// expanded as set in onResultBack.
					return true;
				}
			});
			loading_view.load();
			new TaskGetBookDir(this, bookId).execute();
			search_ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
				@Override
				public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
					if (actionId == EditorInfo.IME_ACTION_SEARCH) {
						serachEd();
					}
					// Returning false lets the editor's default action handling still run after
					// the search starts.
					return false;
				}
			});
		} else {
			finish();
		}
	}

	void serachEd() {
		// Text is trimmed first, so input of only spaces counts as empty and shows a prompt
		// instead of searching.
		if (search_ed.getText().toString().trim().length() > 0) {
			Intent intent = new Intent(this, Activity_Course_List.class);
			intent.putExtra("interface_type", "10");
			intent.putExtra("book_id", bookId);
			intent.putExtra("keyword", search_ed.getText().toString().trim());
			startActivity(intent);
		} else {
			ToastUtil.toast(mcontext, "请输入搜索内容");
		}
	}

	public void onResultBack(List<ElementInfo> result) {
		loading_view.stop();
		// On a null result the list keeps whatever it showed before and only the loading view
		// stops.
		if (result != null) {
			list.clear();
			list.addAll(result);
			adapter.notifyDataSetChanged();
			// Every group is expanded after each load, since new groups would otherwise appear
			// collapsed.
			for (int i = 0; i < list.size(); i++) {
				course_list.expandGroup(i);
			}
		}
	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_view:
			onBackPressed();
			break;
		case R.id.wrong_linear:

			Intent intent = new Intent(this, Activity_Error_List.class);
			// The book id is passed as exam_id, with scope "1", to open the wrong-question list
			// for this book.
			intent.putExtra("exam_id", bookId);
			intent.putExtra("name", "错题信息");
			intent.putExtra("scope", "1");
			startActivity(intent);
			break;
		case R.id.search_lin:
			serachEd();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		search_ed.setFocusable(true);
		search_ed.requestFocus();
		if (needListRefresh) {
			loading_view.load();
			new TaskGetBookDir(this, bookId).execute();
			// The flag is cleared right after the reload starts, so each flag setting causes one
			// fetch.
			needListRefresh = false;
		}
	}

}
