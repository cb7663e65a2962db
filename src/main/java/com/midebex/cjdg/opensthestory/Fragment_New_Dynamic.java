/*
 * Shows the articles of one category, given by the "id" and "name" arguments, in a pull-to-refresh
 * list. lazyLoad reads cached rows once through TaskGetArticleDb, and those rows arrive in
 * onDbResult. Header and footer pulls start Task_opethe for page 1 or the next page, with a clear
 * flag. getOpendata takes a page of results together with that flag. A praise tap starts
 * Task_Praise, and its reply arrives in Getpraise. Opening an article marks it read in memory and
 * in the FinalDb cache.
 */
package com.midebex.cjdg.opensthestory;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.dbcatch.TaskGetArticleDb;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

public class Fragment_New_Dynamic extends BaseFragment implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	PullToRefreshView mPullToRefreshView;
	long id;
	String title;
	ListView listView;
	MyAdapter adapter;
	LinearLayout no_content_open;
	TextView tv_title;
	List<Article> list = new ArrayList<Article>();
	View_Loading loading_view;
	boolean control = true;
	FragmentActArticles act;
	boolean hasComplete = true;
	boolean isComplete = false;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		// getLong returns 0 when "id" is absent. The "name" value is passed on by turnTo as the
		// detail page's title.
		id = getArguments().getLong("id");
		title = getArguments().getString("name");
		return inflater.inflate(R.layout.activity_daog_gushi, null);
	}

	@Override
	protected void initView(View v) {
		mPullToRefreshView = (PullToRefreshView) v.findViewById(R.id.op_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Load-more stays off until getOpendata has gathered at least ten items.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);
		
        no_content_open = (LinearLayout) v.findViewById(R.id.no_content_open);
		loading_view = (View_Loading) v.findViewById(R.id.loading_view);
		listView = (ListView) v.findViewById(R.id.listview_dggs);
		adapter = new MyAdapter();
		listView.setAdapter(adapter);
	}

	@Override
	protected void lazyLoad() {
		// isPrepared and isVisible are inherited from BaseFragment. isComplete is only ever set to
		// true, so this block runs at most once per fragment instance.
		if (isPrepared && isVisible && hasComplete && !isComplete) {
			// hasComplete stays false until getOpendata runs, which blocks re-entry while the load
			// is pending.
			hasComplete=false;
			isComplete=true;
			new TaskGetArticleDb(this, id).execute();
			mPullToRefreshView.headerRefreshing();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast fails if the host is not a FragmentActArticles. act is set only here, so it is
		// null only before attach.
		act = (FragmentActArticles) activity;
	}

	/**
	 * When needClear is true, the list is emptied and page_num goes back to 1 before the new items
	 * are appended. For example, a header reply of 10 items fills the list and enables load-more,
	 * and a later empty footer reply shows the no-more toast and disables load-more again.
	 */
	public void getOpendata(List<Article> ar, boolean needClear) {
		hasComplete=true;
		if (needClear) {
			list.clear();
			adapter.notifyDataSetChanged();
			page_num = 1;
		}
		// Both completions are called because either kind of pull may have led to this reply.
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		loading_view.stop();
		if (ar != null && ar.size() > 0) {
			list.addAll(ar);
			no_content_open.setVisibility(View.GONE);
			adapter.notifyDataSetChanged();
			// a full page (10 items) means more may follow
			if (list.size() >= 10) {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			}
		} else {
			// An empty result on a cleared list shows the empty-content view instead of a toast.
			if (needClear)
				no_content_open.setVisibility(View.VISIBLE);
			else {
				if (act != null) {
					ToastUtil.toast(
							act,
							act.getResources().getString(
									R.string.comont_no_more));
				}
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	/**
	 * Non-empty cached rows replace the list, and page_num is recomputed from them. For example,
	 * 23 rows give ceil(2.3) = 3, so the next footer pull asks for page 4. An empty result changes
	 * nothing, and the loading view keeps running.
	 */
	public void onDbResult(List<Article> result) {
		if (result.size() > 0) {
			loading_view.stop();
			list.clear();
			list.addAll(result);
			page_num = (int) Math.ceil(list.size() / 10.0f);
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Each row mirrors one entry of list. The row's position is stored as the tag of its clickable
	 * views, so onClick can recover the article.
	 */
	public class MyAdapter extends BaseAdapter implements View.OnClickListener {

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
		public View getView(int ind, View convertview, ViewGroup parent) {

			Article article = list.get(ind);
			ViewHolder holder;
			// A recycled row reuses the ViewHolder stored in its tag instead of looking up its
			// views again.
			if (convertview == null) {
				convertview = LayoutInflater
						.from(getActivity())
						.inflate(R.layout.item_etpse_news, null);
				holder = new ViewHolder(convertview);
				convertview.setTag(holder);
			} else {
				holder = (ViewHolder) convertview.getTag();
			}
			holder.tv_etpse_title.setText(article.title);
			holder.tv_jianjie.setText(article.intro);
			holder.tv_pinglun_cishu.setText(article.comment_num+"");
			// isRead is set to 1 by turnTo, which greys the title of an article that has been
			// opened.
			if (article.isRead == 1)
				holder.tv_etpse_title.setTextColor(getResources().getColor(
						R.color.common_text_color_second));
			else
				holder.tv_etpse_title.setTextColor(getResources().getColor(
						R.color.common_text_color_black));

			if (article.isPraise > 0)// 已点赞
				holder.icon_5.setBackgroundResource(R.drawable.praise_bg_select);
			else// 未点赞
				holder.icon_5.setBackgroundResource(R.drawable.praise_bg);
			
			
			holder.tv_zan_cishu.setText(article.praiseNum+"");
			holder.usericon.setVisibility(View.VISIBLE);
			BitmapManager.getFinalBitmap(getActivity()).display(holder.usericon, FileManager.getPublicURL(article.pic,FileManager.Type.img_w200_h200));
			// Tags and listeners are reset on every bind because a recycled row may still carry an
			// earlier position.
			holder.lin_pinglun.setTag(ind);
			holder.lin_pinglun.setOnClickListener(this);
			holder.lin_zan.setTag(ind);
			holder.lin_zan.setOnClickListener(this);
			holder.rel_article.setTag(ind);
			holder.rel_article.setOnClickListener(this);
			return convertview;
		}

		@Override
		public void onClick(View v) {
			int pos = 0;
			switch (v.getId()) {
			case R.id.lin_pinglun_nums:
				// The tag is the Integer position set in getView.
				pos = (Integer) v.getTag();
				Intent intent = new Intent(getActivity(),
						ShopingComent_activity.class);
				intent.putExtra("id", list.get(pos).article_id + "");
				startActivity(intent);
				break;
			case R.id.lin_zan_nums:
				int pos1 = (Integer) v.getTag();
				// The tap is applied before the request: isPraise becomes 1, so a second tap is
				// ignored. click_article records which article Getpraise should update, and other
				// praise taps are ignored until that reply arrives.
				if ((list.get(pos1).isPraise) <= 0 && click_article == null) {// 未点赞
					loading_view.load();
					click_num = pos1;
					click_article = list.get(pos1);
					(list.get(pos1).isPraise) = 1;
					notifyDataSetChanged();
					Task_start(list.get(pos1).article_id);
				}
				break;
			case R.id.rel_article:
				int pos2 = (Integer) v.getTag();
				turnTo(pos2);
				break;
			}
		}

		class ViewHolder {
			LinearLayout lin_pinglun, lin_zan;
			ImageView usericon;
			TextView tv_etpse_title, tv_jianjie, tv_pinglun_cishu,
					tv_zan_cishu;
			RelativeLayout rel_article;
			TextView icon_5;

			public ViewHolder(View view) {
				lin_pinglun = (LinearLayout) view
						.findViewById(R.id.lin_pinglun_nums);
				lin_zan = (LinearLayout) view.findViewById(R.id.lin_zan_nums);
				usericon = (ImageView) view.findViewById(R.id.im_etpse_news);
				tv_etpse_title = (TextView) view
						.findViewById(R.id.tv_etpse_title);
				tv_jianjie = (TextView) view.findViewById(R.id.tv_jianjie);
				tv_pinglun_cishu = (TextView) view
						.findViewById(R.id.tv_pinglun_cishu);
				tv_zan_cishu = (TextView) view.findViewById(R.id.tv_zan_cishu);
				rel_article = (RelativeLayout) view
						.findViewById(R.id.rel_article);
				icon_5 = (TextView) view.findViewById(R.id.icon_5);
			}
		}

	}

	/**
	 * Opens the detail activity, then marks the article read only the first time. The flag is
	 * written to the cache database row whose article_id matches. Any exception from the update is
	 * ignored, so the row still shows as read when the write fails.
	 */
	void turnTo(int posation) {
		Article article = list.get(posation);
		Intent intent = new Intent(getActivity(),
				PromotionsSpecialist_activity.class);
		intent.putExtra("article_id", article.article_id + "");
		intent.putExtra("title", title);
		startActivity(intent);
		if (article.isRead == 0) {
			article.isRead = 1;
			FinalDb db = BitmapManager.getMessageCatchDb();
			if (db != null) {
				try {
					db.update(article.toDBInfo(), "article_id='"
							+ article.article_id + "'");
				} catch (Exception e) {
				}
			}
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * The outcome is reported back to this fragment through Getpraise.
	 */
	public void Task_start(long articleId) {
		Task_Praise praise = new Task_Praise();
		praise.execute(1, articleId, this);
	}

	/**
	 * num is the success flag. click_article is cleared first, so new praise taps are accepted
	 * again whatever the outcome.
	 */
	public void Getpraise(boolean num) {
		Article praised = click_article;
		click_article = null;
		if (num) {
			if (getActivity() != null)
				ToastUtil.toast(getActivity(), "点赞成功");
			// The article itself is updated, so a list cleared or refilled while the request was
			// running is not affected. The count is raised only on success.
			if (praised != null) {
				(praised.praiseNum)++;
				adapter.notifyDataSetChanged();
			}
			loading_view.stop();
		} else {
			if (praised != null) {
				// On failure, isPraise is set back to 0, which undoes the early mark made in
				// onClick.
				praised.isPraise = 0;
				adapter.notifyDataSetChanged();
			}
			loading_view.stop();
			ToastUtil.toast(getActivity(), "点赞失败");
		}
	}
	
	

	int click_num = -1;

	/**
	 * Non-null only while a praise request is in flight. onClick uses this as its gate.
	 */
	Article click_article;

	/**
	 * Holds the last page requested. getOpendata with clear and onDbResult both reset it.
	 */
	int page_num = 1;

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The page number is raised before the request, so the request asks for the next page.
		page_num++;
		Task_opethe opethe = new Task_opethe();
		opethe.execute(this, id, page_num,false);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		Task_opethe opethe = new Task_opethe();
		// Asks for page 1 with the clear flag, so the reply replaces the list.
		opethe.execute(this, id, 1,true);
	}
}
