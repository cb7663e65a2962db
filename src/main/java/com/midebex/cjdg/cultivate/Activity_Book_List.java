/*
 * Shows a list of BookInfo items fetched by TaskGetBookList, plus two shortcut rows that open
 * Activity_Course_List in review mode ("1") or recommend mode ("2"). initView binds the adapter to
 * the shared list and starts the first fetch. The task reports back through onResultBack, which
 * refills that same list in place. The static needListRefesh flag lets another screen request a
 * reload, which onResume performs once and then clears.
 */
package com.midebex.cjdg.cultivate;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.view.MyListview;
import com.midebex.cjdg.info.BookInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_Book_List extends MyActivity {

	@ViewInject(id = R.id.course_list)
	MyListview course_list;
	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;

	Adapter_Book_List adapter;
	List<BookInfo> list = new ArrayList<BookInfo>();

	/**
	 * Activity_Course_Article sets this to true after a successful learning-status upload;
	 * onResume reads it and clears it.
	 */
	public static boolean needListRefesh = false;

	@ViewInject(click = "onClick", id = R.id.linear_recommend)
	LinearLayout linear_recommend;
	@ViewInject(click = "onClick", id = R.id.linear_review)
	LinearLayout linear_review;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_book_list);
		title = "商学院";
	}

	@Override
	public void initView() {
		String name = getIntent().getStringExtra("name");
		if (name != null) {
			setTitle(name);
		} else {
			setTitle("");
		}

		adapter = new Adapter_Book_List(mcontext, list);
		course_list.setAdapter(adapter);

		loading_view.load();
		TaskGetBookList task = new TaskGetBookList(this);
		task.execute();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.linear_review:
			Intent intent6 = new Intent(this, Activity_Course_List.class);
			intent6.putExtra("interface_type", "1");
			intent6.putExtra("chapter_id", "");
			startActivity(intent6);
			break;

		case R.id.linear_recommend:
			Intent intent7 = new Intent(this, Activity_Course_List.class);
			intent7.putExtra("interface_type", "2");
			intent7.putExtra("chapter_id", "");
			startActivity(intent7);
			break;
		}
		super.onClick(v);
	}

	/**
	 * Clearing and refilling the list object the adapter already holds keeps the adapter in sync.
	 * A null result leaves the previous rows on screen and only stops the loading view.
	 */
	public void onResultBack(List<BookInfo> result) {
		loading_view.stop();
		if (result != null) {
			list.clear();
			list.addAll(result);
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (needListRefesh) {
			needListRefesh = false;
			loading_view.load();
			TaskGetBookList task = new TaskGetBookList(this);
			task.execute();
		}
	}

}
