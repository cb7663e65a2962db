/*
 * Lists courses in one of several modes chosen by the interface_type extra: "1" review, "2"
 * recommended, "3" and "4" titled from the title extra, and "10" a keyword search within a book.
 * Non-search modes load through TaskGetCourseList with chapter_id, and search mode loads through
 * TaskSearchCourseByKeyword with book_id and keyword. Each task answers through onResultBack or
 * onSearchBack, which refill the adapter's list in place. Tapping a row opens the video or article
 * screen, and the static needListRefrash flag triggers one reload in onResume.
 */
package com.midebex.cjdg.cultivate;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.CourseInfo;
import com.midebex.cjdg.task.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class Activity_Course_List extends MyActivity {

	@ViewInject(id = R.id.task_list)
	ListView task_list;

	Adapter_Course_List adapter;
	List<CourseInfo> list = new ArrayList<CourseInfo>();

	@ViewInject(id = R.id.loading_view)
	View_Loading loading_view;
	@ViewInject(id = R.id.no_content)
	LinearLayout no_content;

	String interface_type;
	String chapter_id;

	public static boolean needListRefrash = false;

	String book_id;
	String keyword;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_course_list);
	}

	@Override
	public void initView() {
		interface_type = getIntent().getStringExtra("interface_type");
		chapter_id = getIntent().getStringExtra("chapter_id");
		book_id = getIntent().getStringExtra("book_id");
		keyword = getIntent().getStringExtra("keyword");
		adapter = new Adapter_Course_List(mcontext, list);
		task_list.setAdapter(adapter);
		task_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				CourseInfo info = list.get(position);

				Intent intent;

				// Only content type "0" opens Activity_Video. "1" and any other value, including
				// null, open Activity_Course_Article.
				if ("0".equals(info.getContentType())) {
					intent = new Intent(Activity_Course_List.this,
							Activity_Video.class);
				} else if ("1".equals(info.getContentType())) {
					intent = new Intent(Activity_Course_List.this,
							Activity_Course_Article.class);
				} else {
					intent = new Intent(Activity_Course_List.this,
							Activity_Course_Article.class);
				}

				Bundle bundle = new Bundle();
				bundle.putSerializable("info", info);
				intent.putExtras(bundle);
				// The mode is narrowed to "1", "2" or "3". Any other value, including "4", "10"
				// and null, becomes "3", which Activity_Course_Article treats as a lesson and
				// identifies by lesson id.
				String type;
				if ("1".equals(interface_type)) {
					type = "1";
				} else if ("2".equals(interface_type)) {
					type = "2";
				} else {
					type = "3";
				}
				intent.putExtra("interface_type", type);
				startActivity(intent);
			}
		});

		// Modes outside "1" to "4" and "10" set no title here but still load through
		// TaskGetCourseList.
		if (!"10".equals(interface_type)) {
			if ("1".equals(interface_type)) {
				setTitle("复习");
			} else if ("2".equals(interface_type)) {
				setTitle("精品推荐");
			} else if ("3".equals(interface_type)||"4".equals(interface_type)) {
				String title = getIntent().getStringExtra("title");
				setTitle(title);
			}
			loading_view.load();
			TaskGetCourseList task = new TaskGetCourseList(this, interface_type,
					chapter_id);
			task.execute();

		} else {
			setTitle(keyword);
			loading_view.load();
			TaskSearchCourseByKeyword task = new TaskSearchCourseByKeyword(this,
					book_id, keyword);
			task.execute();
		}

	}

	/**
	 * Both null and empty results show the no-content view and keep any earlier rows.
	 */
	public void onResultBack(List<CourseInfo> result) {
		loading_view.stop();
		if (result != null && result.size() > 0) {
			list.clear();
			list.addAll(result);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
		} else {
			no_content.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Unlike onResultBack, a null or empty search result also shows a toast and closes the screen.
	 */
	public void onSearchBack(List<CourseInfo> result) {
		loading_view.stop();
		if (result != null && result.size() > 0) {
			list.clear();
			list.addAll(result);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);
		} else {
			no_content.setVisibility(View.VISIBLE);
			ToastUtil.toast(mcontext, "没有内容");
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before reloading, so one request from another screen causes one
		// reload. The reload repeats the same mode-dependent task choice as initView.
		if (needListRefrash) {
			needListRefrash = false;
			// 根据精品推荐 复习 搜索分类刷新
			if (!"10".equals(interface_type)) {
				loading_view.load();
				TaskGetCourseList task = new TaskGetCourseList(this,
						interface_type, chapter_id);
				task.execute();
			} else {
				loading_view.load();
				TaskSearchCourseByKeyword task = new TaskSearchCourseByKeyword(
						this, book_id, keyword);
				task.execute();
			}
		}
	}
}
