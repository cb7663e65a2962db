/*
 * Runs a paged task search. The Enter or search key stores the trimmed text as key, resets page to
 * 1 and loads with needClear true. The load-more footer raises page and loads without clearing.
 * onTaskListBack then merges each answer into the list shared with the adapter.
 */
package com.midebex.cjdg.main;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.info.InfoTask;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Searches all tasks for a text (the task home page's search), page by page. A task opens its task screen.
 */
public class ActivityTaskSearch extends BaseActivity {

	WrapRecyclerView list_view;
	EditText search_text;
	/**
	 * The adapter holds this same list, so it is only cleared and appended to, never replaced.
	 */
	final List<InfoTask> list = new ArrayList<>();
	int page = 1;
	/**
	 * The text as trimmed at the last search. Load-more pages reuse it even if the box has changed
	 * since.
	 */
	String key = "";

	@Override
	public void setContent() {
		setContentView(R.layout.activity_task_search);
	}

	@Override
	public void initView() {
		setTitle("搜索");
		list_view = (WrapRecyclerView) findViewById(R.id.recycleview);
		search_text = (EditText) findViewById(R.id.search_text);
		AdapterNewAllTaskSubClass adapter = new AdapterNewAllTaskSubClass(this, list);
		adapter.setItemClick(position -> ViewUtile.getTaskView(this, list.get(position)));
		list_view.setLayoutManager(new LinearLayoutManager(this));
		list_view.setAdapter(adapter);
		list_view.setLoadMoreListener(list_view.getFootView(this), () -> {
			// The page is raised before the load, so the first load-more after a search asks for
			// page 2.
			page++;
			load(false);
		});
		search_text.setOnEditorActionListener((v, actionId, event) -> {
			if (actionId == EditorInfo.IME_ACTION_SEARCH
					|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
				key = search_text.getText().toString().trim();
				// A new key starts again at page 1. Without this, a new search would continue at
				// the old key's page number.
				page = 1;
				if (loading_views != null) {
					loading_views.load(true);
				}
				load(true);
				return true;
			}
			return false;
		});
	}

	void load(boolean needClear) {
		new TaskGetNewTaskSubClassAndSearchList(this, page + "", key, needClear).start();
	}

	@Override
	public void onClick(View v) {
	}

	/**
	 * needClear should be the flag of the load this answers: true replaces the list, false appends
	 * to it.
	 */
	public void onTaskListBack(ArrayList<InfoTask> result, boolean needClear) {
		list_view.initRecyclerView(needClear, result, 10, loading_views, no_content_view);
		if (loading_views != null) {
			loading_views.stop();
		}
		// Clearing comes before the append, so a new search shows only its own results. A null
		// result leaves the list empty after a clear, or unchanged after a load-more.
		if (needClear) {
			list.clear();
		}
		if (result != null) {
			list.addAll(result);
		}
		list_view.getAdapter().notifyDataSetChanged();
	}
}
