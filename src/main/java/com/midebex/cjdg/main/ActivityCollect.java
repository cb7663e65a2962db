/*
 * Shows the user's collected items in a paged, pull-to-refresh list and opens the matching detail
 * screen when one is tapped. TaskGetCollect fetches ten items per page and reports back through
 * onListBack. That method replaces the shared list on a first-page load and appends to it
 * otherwise, so the page counter must stay in step with these requests. Tapping a course first
 * fetches the course through TaskGetCourse, and navigation happens only when the result arrives in
 * onCourseBack.
 */
package com.midebex.cjdg.main;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.info.CollectInfo;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.lecturercenter.ActivityLectureDetail;
import com.midebex.cjdg.task.ActivityTaskCourseDetails;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityCollect extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener{


	@ViewInject(id = R.id.list_view)
	WrapRecyclerView list_view;
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	/**
	 * Last page requested; load-more increments it before each request, and refresh resets it to
	 * 1.
	 */
	int page = 1;
	/**
	 * Backing list shared with AdapterCollect, so changes here show up after notifyDataSetChanged
	 * on the list's adapter.
	 */
	List<CollectInfo> list = new ArrayList<CollectInfo>();
	private WrapAdapter adapter;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_mysave);

	}

	@Override
	@NonNull
	public AppCompatDelegate getDelegate() {
		return SkinAppCompatDelegateImpl.get(this, this);
	}

	@Override
	public void initView() {
		setTitle(R.string.my_collection);
		swip_view.setOnRefreshListener(this);

		list_view.setLayoutManager(new LinearLayoutManager(this));

		AdapterCollect adapterCollect = new AdapterCollect(this, list);

		list_view.setAdapter(adapterCollect);
		// The list hands back a WrapAdapter rather than adapterCollect, and data changes are
		// notified through it.
		adapter = list_view.getAdapter();

		View footView = list_view.getFootView(mcontext);

		list_view.setLoadMoreListener(footView, () -> {
            page++;
            // Example: after the first load page is 1, so the first scroll to the footer requests
            // page "2" with isFirst false, which appends.
            new TaskGetCollect(ActivityCollect.this, page + "", "10", "", false).execute();
        });

		adapterCollect.setItemClick((position) -> {
            CollectInfo data = list.get(position);
            // Target types other than "1", "5" and "6" do nothing on tap.
            if ("1".equals(data.getTargetType())) {//课程
                loading_views.load(true);
                new TaskGetCourse(data.getTargetId(), ActivityCollect.this).execute();
            } else if ("5".equals(data.getTargetType())) {//文章
                Intent intent = new Intent(mcontext, ActivityDynamicArticleBack.class);
                intent.putExtra("time", data.getCreateTime());
                intent.putExtra("articleId", data.getTargetId());
                intent.putExtra("name", getContent(R.string.article));
                intent.putExtra("tag", 4);
                startActivity(intent);
            } else if ("6".equals(data.getTargetType())) {//讲师中心
                Intent intent = new Intent(mcontext, ActivityLectureDetail.class);
                intent.putExtra("contId", data.getTargetId());
                startActivity(intent);
            }
        });

		loading_views.load(false);
		// The first load always asks for page "1" with isFirst true, matching the initial value of
		// page.
		new TaskGetCollect(this, "1", "10", "", true).execute();
	}


	@Override
	public void onClick(View v) {

	}

	@Override
	public void onRefresh() {
		page=1;
		new TaskGetCollect(this, "1", "10", "", true).execute();
	}
	/**
	 * 我的收藏的返回数据
	 * @param collectInfoList
	 * @param isFirst
	 */
	public void onListBack(List<CollectInfo> collectInfoList, boolean isFirst) {
		swip_view.setRefreshing(false);
		//初始化列表
		list_view.initRecyclerView(isFirst, collectInfoList, 10, loading_views, no_content_view);

		// A null result leaves the current items untouched, even on a first-page load.
		if (collectInfoList != null) {
			if (isFirst) {
				list.clear();
			}
			list.addAll(collectInfoList);
			adapter.notifyDataSetChanged();
		}
	}


	/**
	 * 课程的返回值
	 * @param data
	 */
	public void onCourseBack(CourseInfo data) {
		loading_views.stop();
		if (data != null) {
			Intent intent = new Intent(mcontext, ActivityTaskCourseDetails.class);
			// The course is marked with whether 1 and sent with tag 4 and submitType 2; nothing
			// opens when the course is null.
			data.setWhether(1);
			intent.putExtra("course", data);
			intent.putExtra("tag", 4);
			intent.putExtra("submitType", 2);
			startActivity(intent);
		}

	}

	@Override
	public boolean isChangeBackground(){
		return true;
	}
}
