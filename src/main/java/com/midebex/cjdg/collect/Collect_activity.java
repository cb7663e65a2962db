/*
 * Shows the signed-in user's favorites as a paged, searchable list and opens the chosen entry.
 * Every load goes through Task_collectlist, which calls back into getCourseInfoList with the page
 * and a needClear flag. Search, pull-down refresh and the first load ask for page 1 with needClear
 * true, while pull-up asks for page_num+1 and appends. Tapping a course entry starts
 * Task_collectInfo, whose result comes back to getCourseInfo to pick the article or video screen.
 * The list field backs both MyAdapter and the click handler, so rows and taps match by position.
 */
package com.midebex.cjdg.collect;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.opensthestory.PromotionsSpecialist_activity;
import com.midebex.cjdg.task.CourseInfo;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.video.ActivityCourseArticle;
import com.midebex.cjdg.task.video.VideoTaskActivity;
import com.midebex.cjdg.task.view.PullToRefreshView;
import com.midebex.cjdg.task.view.RoundCornerImageView;

import java.util.ArrayList;
import java.util.List;

public class Collect_activity extends MyActivity implements View.OnClickListener,
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {

	private TextView title_name;
	PullToRefreshView mPullToRefreshView;
	MyAdapter adapter;
	private List<CollectInfo> list = new ArrayList<CollectInfo>();
	private ListView listView;
	View_Loading loading_view;
	private ImageView imageView_break;
	CourseInfo courseInfo;
	/** 查询 */
	private TextView task_search;
	private EditText text_task_sousuo;
	LinearLayout no_content;

	boolean bo = true;
	/**
	 * Current search text, reused by refresh and paging so that later pages keep the same filter;
	 * it stays empty until a search runs.
	 */
	String textContent = "";
	/**
	 * Last page requested; raised before a footer load and reset to 1 only when a needClear result
	 * arrives.
	 */
	int page_num = 1;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_collect);
	}

	@Override
	public void initView() {
		title_name = (TextView) findViewById(R.id.title_name);
		title_name.setText("我的收藏");
		no_content = (LinearLayout) findViewById(R.id.no_content);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view_s);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		/**
		 * 上拉加载数据设置
		 */
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		/** 下拉刷新 */
		mPullToRefreshView.setEnablePullTorefresh(true);

		text_task_sousuo = (EditText) findViewById(R.id.text_task_sousuo);
		task_search = (TextView) findViewById(R.id.task_search);
		task_search.setOnClickListener(this);
		/** list初始化 */
		listView = (ListView) findViewById(R.id.lisy_collect);
		adapter = new MyAdapter();
		listView.setAdapter(adapter);
		loading_view = (View_Loading) findViewById(R.id.loading_view_mytask);
		// 返回
		imageView_break = (ImageView) findViewById(R.id.title_back);
		imageView_break.setOnClickListener(this);
		loading_view.load();
		new Task_collectlist(Collect_activity.this, "1", true, "").execute();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// position is used directly as the index into list.
				CollectInfo collect = list.get(position);
				// Type "1" entries are fetched as courses before navigating, type "5" opens the
				// article screen straight from the id, and any other type does nothing on tap.
				if ("1".equals(collect.getTargetType())) {
					loading_view.load();
					new Task_collectInfo(Collect_activity.this,
							collect.getTargetId()).execute();
				} else if ("5".equals(collect.getTargetType())) {
					Intent intent = new Intent(Collect_activity.this,
							PromotionsSpecialist_activity.class);
					intent.putExtra("article_id", collect.getTargetId() + "");
					intent.putExtra("title", "文章");
					startActivity(intent);
				}
			}
		});
	}

	/**
	 * Applies one page of results. With needClear, the old rows are dropped and page_num goes back
	 * to 1 before adding. Both refresh indicators and the loading view are stopped whatever the
	 * outcome, and a null result is handled like an empty one.
	 */
	public void getCourseInfoList(List<CollectInfo> cou, boolean needClear) {
		if (needClear) {
			list.clear();
			page_num = 1;
		}
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();

		loading_view.stop();
		if (null != cou && cou.size() > 0) {
			list.addAll(cou);
			adapter.notifyDataSetChanged();
			no_content.setVisibility(View.GONE);

			// Checks the whole list size, not this page's: a first page of 10 turns pull-up on,
			// while a first page of 7 leaves it off.
			if (list.size() >= 10) {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			}
		} else {
			// An empty first page clears the shown rows and shows the empty view. An empty later
			// page keeps the rows, shows a toast and turns pull-up off, and page_num keeps its
			// raised value.
			if (needClear) {
				adapter.notifyDataSetChanged();
				no_content.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.toast(
						this,
						getResources().getString(R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	/**
	 * A null course shows a toast instead of navigating. Content type "1" goes to the article
	 * screen and any other type to the video screen, each receiving the course as the serializable
	 * "info" extra.
	 */
	public void getCourseInfo(CourseInfo courseInfo) {
		loading_view.stop();
		if (courseInfo != null) {
			if ("1".equals(courseInfo.getContentType())) {
				Intent intent = new Intent(Collect_activity.this,
						ActivityCourseArticle.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("info", courseInfo);
				intent.putExtras(bundle);
				startActivity(intent);
			} else {
				courseInfo.setWhether(1);
				Intent intent = new Intent(Collect_activity.this,
						VideoTaskActivity.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable("info", courseInfo);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		} else {
			ToastUtil.toast(getApplicationContext(), "课程不存在");
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Raised before the request, so the first pull-up after a page-1 load asks for page 2.
		page_num++;
		new Task_collectlist(Collect_activity.this, page_num + "", false,
				textContent).execute();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// page_num is not reset here; getCourseInfoList resets it when this needClear result
		// arrives.
		new Task_collectlist(Collect_activity.this, "1", true, textContent)
				.execute();
	}

	class MyAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertview, ViewGroup parent) {
			System.out.println("getView at " + position);
			ViewHolder holder = null;
			final CollectInfo collect = list.get(position);

			// A recycled row without a holder tag is inflated anew; otherwise its ViewHolder is
			// reused and both text fields are overwritten for the new item.
			if (convertview == null || convertview.getTag() == null) {
				convertview = LayoutInflater.from(mcontext).inflate(
						R.layout.item_collect, null);
				holder = new ViewHolder(convertview);
				convertview.setTag(holder);
			} else {
				holder = (ViewHolder) convertview.getTag();
			}
			holder.tv_title.setText(collect.getFavoriteTitle());
			holder.tv_cont.setText(collect.getTargetIntro());
			BitmapManager.getFinalBitmap(Collect_activity.this.mcontext)
					.display(
							holder.task_img,
							FileManager.getPublicURL(
									collect.getFavoritePic(),
									FileManager.Type.img_w200_h200));
			return convertview;
		}

		class ViewHolder {
			TextView tv_title;
			TextView tv_cont;
			RoundCornerImageView task_img;

			public ViewHolder(View view) {
				tv_title = (TextView) view.findViewById(R.id.coll_title);
				tv_cont = (TextView) view.findViewById(R.id.coll_tv_con);
				task_img = (RoundCornerImageView) view
						.findViewById(R.id.task_img);
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.task_search:
			// 查询
			textContent = text_task_sousuo.getText().toString().trim();
			loading_view.load();
			new Task_collectlist(Collect_activity.this, "1", true, textContent)
					.execute();
			break;
		case R.id.title_back:
			finish();
			break;
		default:
			break;
		}
	}
}
