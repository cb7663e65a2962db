package com.midebex.cjdg.main.deppon;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.activity.ActivityActivitiesDetails;
import com.midebex.cjdg.college.ActivityCourseDetails;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.greendao.util.DynamicDbUtil;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.DepponMainDataListBean;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Shows the items passed in the "list" intent extra and opens each one by its relType. Nothing is
 * fetched here, so refreshing has nothing to reload.
 */
public class ActivityDepponMoreArticle extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.list_view)
	WrapRecyclerView list_view;
	@ViewInject(id = R.id.swipe_refresh)
	SwipeRefreshLayout swipe_refresh;

	private WrapAdapter mAdapter;

	@Override
	public void onRefresh() {
		// The list comes only from the intent, so a pull just clears the spinner.
		swipe_refresh.setRefreshing(false);
	}

	@Override
	public void setContent() {
		setContentView(R.layout.activity_deppon_more_article);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public void initView() {
		swipe_refresh.setOnRefreshListener(this);

		Intent intentData = getIntent();
		if (intentData != null) {
			setTitle(intentData.getStringExtra("title"));
			List<DepponMainDataListBean> list = (List<DepponMainDataListBean>) intentData.getSerializableExtra("list");
			list_view.setLayoutManager(new LinearLayoutManager(this));
			AdapterMainDataListMore adapter = new AdapterMainDataListMore(list, ActivityDepponMoreArticle.this);
			list_view.setAdapter(adapter);
			// mAdapter holds whatever the RecyclerView reports as its adapter, and that is what
			// DynamicDbUtil is handed.
			mAdapter = list_view.getAdapter();

			adapter.setItemClickListener((bean, pos) -> {
				String relType = bean.getRelType();
				String relId = bean.getRelId();

				// The id is recorded before navigating, and only when isResh reports true for it.
				if (DynamicDbUtil.isResh(relId)) {
					DynamicDbUtil.addArticleId(relId, mcontext, mAdapter);
				}

				if (TextUtils.equals(relType, "article")) {
					Intent intent = new Intent(mcontext, ActivityDynamicArticleBack.class);
					intent.putExtra("articleId", bean.getRelId() + "");
					intent.putExtra("name", bean.getRelTitle());
					intent.putExtra("tag", 1);
					startActivity(intent);
				} else if (TextUtils.equals(relType, "course")) {
					CourseInfo course = new CourseInfo();
					course.setCourseId(bean.getRelId() + "");
					course.setCourseName(bean.getRelTitle());
					Intent courseIntent = new Intent(mcontext, ActivityCourseDetails.class);
					courseIntent.putExtra("course", course);
					startActivity(courseIntent);
				} else {
					Intent intent = new Intent(mcontext, ActivityActivitiesDetails.class);
					intent.putExtra("actId", bean.getRelId() + "");
					startActivity(intent);
				}

			});
		}

	}

}
