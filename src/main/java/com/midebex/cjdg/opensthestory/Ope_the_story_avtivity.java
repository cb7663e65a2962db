/*
 * Shows the article list for one column, whose id arrives in the intent, by fetching it through
 * Task_opethe and drawing each article with its title, intro, comment and like counts and an
 * optional picture. Tapping a row opens PromotionsSpecialist_activity with the article and the
 * column title. A row's comment area opens ShopingComent_activity with the article id, and its
 * like area starts a Task_Praise whose outcome Getpraise reports. list is shared by the adapter,
 * the click handlers and the refresh paths. After one successful like, control blocks further
 * likes from every row of this activity instance.
 */
package com.midebex.cjdg.opensthestory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.Article;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 启示故事
 */
public class Ope_the_story_avtivity extends Activity implements PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {
	ListView listView;
	List<Article> list = new ArrayList<Article>();
	/**
	 * Column id from the "id" extra, 0 when the extra is absent; every fetch passes it to
	 * Task_opethe.
	 */
	long id;
	View_Loading loading_view;
	PullToRefreshView mPullToRefreshView;
	LinearLayout no_content_open;
	TextView tv_title;
	String title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_daog_gushi);
		this.id = getIntent().getLongExtra("id", 0);
		title = getIntent().getStringExtra("title");
		init();
		// init runs before callTask because it finds listView and starts loading_view, which
		// getOpendata later uses.
		callTask();
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position indexes list directly, matching getItemId, which returns the position
				// itself.
				Article article = list.get(position);
				Intent intent = new Intent(Ope_the_story_avtivity.this, PromotionsSpecialist_activity.class);
				Bundle bundel = new Bundle();
				bundel.putSerializable("user", article);
				intent.putExtras(bundel);
				System.out.println("title = " + title);
				intent.putExtra("title", title);
				startActivity(intent);
			}

		});
	}

	private void init() {
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.op_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Both pull gestures are switched off right after the refresh listeners are registered.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(false);
		no_content_open = (LinearLayout) findViewById(R.id.no_content_open);
		loading_view = (View_Loading) findViewById(R.id.loading_view);
		listView = (ListView) findViewById(R.id.listview_dggs);
		loading_view.load();
	}
	@Override
	protected void onResume() {
		// list only becomes non-empty when getOpendata assigns a result and sets an adapter, so
		// the cast adapter exists here. The first resume after onCreate finds the list empty and
		// does not start a second fetch.
		if (list != null && list.size() > 0) {

			// Clearing first empties the visible rows until a new fetch result replaces the list.
			list.clear();
			((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
			System.out.println("1");
			callTask();

		}
		super.onResume();
	}

	void callTask() {
		Task_opethe opethe = new Task_opethe();
		opethe.execute(this, id);
	}

	/**
	 * A non-empty result replaces list with the same object and gets a fresh adapter. A null or
	 * empty one hides the spinner and shows the no-content panel, leaving the previous list in
	 * place.
	 */
	public void getOpendata(List<Article> ar) {
		if (ar != null && ar.size() > 0) {
			this.list = ar;
			no_content_open.setVisibility(View.GONE);
			loading_view.stop();
			MyAdapter adapter = new MyAdapter();
			listView.setAdapter(adapter);
		} else {
			loading_view.stop();
			no_content_open.setVisibility(View.VISIBLE);
		}
	}
	/**
	 * Starts true, and Getpraise sets it false after a successful like; nothing shown sets it
	 * back, so later like taps only show the repeat toast.
	 */
	boolean control = true;

	public class MyAdapter extends BaseAdapter {
		Article article;
		@Override
		public int getCount() {
			return list != null ? list.size() : 0;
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			article = list.get(position);
			// the row's own article, so the click handlers do not see a later row's one
			final Article current = article;
			if (convertView == null) {
				convertView = LayoutInflater.from(Ope_the_story_avtivity.this).inflate(R.layout.item_etpse_news, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv_etpse_title.setText(article.title);
			holder.tv_jianjie.setText(article.intro);
			holder.tv_pinglun_cishu.setText(article.comment_num + "");
			holder.tv_zan_cishu.setText(article.praiseNum + "");
			// A row without a pic clears its image and shows the loading drawable as background,
			// so a recycled row does not keep an earlier article's picture.
			if (article.pic != null && article.pic.length() > 0) {
				holder.usericon.setVisibility(View.VISIBLE);
				BitmapManager.getFinalBitmap(Ope_the_story_avtivity.this).display(holder.usericon,
						FileManager.getPublicURL(article.pic, FileManager.Type.default_type));
			} else {
				holder.usericon.setImageDrawable(null);
				holder.usericon.setBackgroundResource(R.drawable.common_image_loading);
			}
			holder.lin_pinglun.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Ope_the_story_avtivity.this, ShopingComent_activity.class);
					int id = (int) current.article_id;
					intent.putExtra("id", id);
					System.out.println("article.article_id" + current.article_id);
					startActivity(intent);
				}
			});
			holder.lin_zan.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// loading_view shows while the praise task runs; Getpraise stops it on both
					// outcomes.
					if (control) {
						loading_view.load();
						int id = (int) current.article_id;
						Task_start(id);
					} else {
						ToastUtil.toast(getApplicationContext(), "不能重复点赞");
					}
				}
			});
			return convertView;
		}

		class ViewHolder {
			LinearLayout lin_pinglun, lin_zan;
			ImageView usericon;
			TextView tv_etpse_title, tv_jianjie, tv_pinglun_cishu, tv_zan_cishu;// 标题

			public ViewHolder(View view) {
				lin_pinglun = (LinearLayout) view.findViewById(R.id.lin_pinglun);// 评论
				lin_zan = (LinearLayout) view.findViewById(R.id.lin_zan);// 赞
				usericon = (ImageView) view.findViewById(R.id.im_etpse_news);
				tv_etpse_title = (TextView) view.findViewById(R.id.tv_etpse_title);
				tv_jianjie = (TextView) view.findViewById(R.id.tv_jianjie);// 简介
				tv_pinglun_cishu = (TextView) view.findViewById(R.id.tv_pinglun_cishu);// 评论次数
				tv_zan_cishu = (TextView) view.findViewById(R.id.tv_zan_cishu);// 赞次数

			}
		}
	}
	public void Task_start(int id) {
		Task_Praise task_start = new Task_Praise();
		task_start.execute(1, id, this);
	}
	/**
	 * On success, control is cleared and the column is fetched again so the new like count is
	 * drawn. On failure, control stays true so the like can be tried again.
	 */
	public void Getpraise(boolean num) {
		if (num) {
			ToastUtil.toast(getApplicationContext(), "点赞成功");
			control = false;
			callTask();
			loading_view.stop();
		} else {
			loading_view.stop();
			ToastUtil.toast(getApplicationContext(), "点赞失败");
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		loading_view.load();
		callTask();	
	}	
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		loading_view.load();
		callTask();
	}
}
