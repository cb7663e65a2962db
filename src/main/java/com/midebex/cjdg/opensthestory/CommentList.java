/*
 * Shows the comments for one item, whose id comes from the "id" intent extra, in a pull-to-refresh
 * list. getdata takes each page of Discuss items from Task_Comentlist and either replaces the list
 * (needClear) or appends to it. A header pull reloads page 1 and a footer pull asks for the next
 * page. Tapping the right title icon opens ShopingComent_activity, tapping an avatar opens
 * Froum_message_activity with that commenter's id, and a long press copies the comment text. On
 * resume, the static FragmentActArticles.isfind flag can trigger a reload.
 */
package com.midebex.cjdg.opensthestory;

import android.content.Intent;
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
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.forum.Froum_message_activity;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;
import com.midebex.cjdg.task.view.MyCircleImageView;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class CommentList extends MyActivity implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener,
		View.OnClickListener, AdapterView.OnItemLongClickListener {
	/**
	 * Item id read from the intent in initView; if it is null, Task_strat ends the activity before
	 * any request is made.
	 */
	String id;
	CommentAdapter adapter;
	private ListView listview;
	PullToRefreshView mPullToRefreshView;
	LinearLayout no_data;
	private TextView title_cont;
	/**
	 * Backing list for the adapter; pages are appended here, and getdata clears it when a page
	 * should replace the list.
	 */
	private List<Discuss> dis = new ArrayList<Discuss>();
	/**
	 * Last page requested: onFooterRefresh raises it before each request, and getdata sets it back
	 * to 1 on a clearing load.
	 */
	int page_num = 1;
	View_Loading loading;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_op_pinl_liebiao);
		title = "评论";
	}

	@Override
	public void initView() {
		id = getIntent().getStringExtra("id");

		showRight();

		changeRightIcon(R.drawable.froum_fatiex);
		no_data = (LinearLayout) findViewById(R.id.no_content_comm);
		loading = (View_Loading) findViewById(R.id.loading_view_comm);
		listview = (ListView) findViewById(R.id.listview_op_pinl);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.op_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Load-more starts disabled; getdata enables it only once enough comments are held.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);
		loading.load();

		adapter = new CommentAdapter();
		listview.setAdapter(adapter);
		listview.setOnItemLongClickListener(this);
		Task_strat();
	}

	/**
	 * With an id, requests page 1 with needClear true. Without one, shows a toast and finishes the
	 * activity, so no request runs.
	 */
	public void Task_strat() {
		if (id != null) {
			Task_Comentlist task = new Task_Comentlist(this, id, 1, true);
			task.execute();
		} else {
			ToastUtil.toast(mcontext, "获取文章信息失败");
			finish();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_other:
			Intent intent = new Intent(mcontext, ShopingComent_activity.class);
			intent.putExtra("id", id);
			startActivity(intent);
			break;
		case R.id.im_user_photo:
			// getView stores the commenter's userId as a Long in the avatar's tag, which this cast
			// relies on.
			long sysuerid = (Long) v.getTag();
			Intent intent1 = new Intent(CommentList.this,
					Froum_message_activity.class);
			intent1.putExtra("userid", sysuerid + "");
			startActivity(intent1);
			break;
		}
		super.onClick(v);
	}

	/**
	 * Stops both refresh indicators and the loading view on every call. A non-empty page is
	 * appended and the adapter notified. A null or empty page shows the no-data view when it was
	 * meant to replace the list; on a later page it shows a "no more" toast and disables load-more
	 * instead.
	 */
	public void getdata(List<Discuss> list, boolean needClear) {
		System.out.println("list = " + (list == null ? 0 : list.size()));
		if (needClear) {
			dis.clear();
			page_num = 1;
		}
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		loading.stop();
		if (list != null && list.size() > 0) {
			no_data.setVisibility(View.GONE);
			dis.addAll(list);
			adapter.notifyDataSetChanged();
			no_data.setVisibility(View.GONE);
			// page size of the comment list
			int pamgcount = 10;
			// The check uses the total held, not the size of this page. For example, a first page
			// of 6 leaves load-more off, and a second page of 6 gives 12 and turns it on.
			if (dis.size() >= pamgcount) {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			}
		} else {
			if (needClear) {
				no_data.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.toast(this,
						getResources().getString(R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}

		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Incremented before the request, so the first footer pull after a refresh asks for page
		// 2.
		page_num++;
		Task_Comentlist task = new Task_Comentlist(this, id, page_num, false);
		task.execute();
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// A header pull always restarts from page 1 and replaces the list.
		Task_Comentlist task = new Task_Comentlist(this, id, 1, true);
		task.execute();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// When the static flag is true, a header refresh is started and the flag is reset, so it
		// triggers only one reload each time it is set.
		if (FragmentActArticles.isfind) {
			mPullToRefreshView.headerRefreshing();
			FragmentActArticles.isfind = false;
		}
	}

	class CommentAdapter extends BaseAdapter {
		LayoutInflater infater = null;

		public CommentAdapter() {
			infater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return dis.size();
		}

		@Override
		public Object getItem(int position) {
			return dis.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Rows have no stable ids; the position itself is returned.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Discuss item = dis.get(position);
			ViewHolder holder;
			// A recycled row reuses the ViewHolder in its tag. Every view in the holder is set
			// again below, so nothing from an earlier row remains.
			if (convertView == null) {
				convertView = infater.inflate(R.layout.item_op_pinl, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Only "1" to "5" show stars. Any other value, null included, hides all five star
			// views.
			if ("1".equals(item.xing_num)) {
				image_show(1, holder);
			} else if ("2".equals(item.xing_num)) {
				image_show(2, holder);
			} else if ("3".equals(item.xing_num)) {
				image_show(3, holder);
			} else if ("4".equals(item.xing_num)) {
				image_show(4, holder);
			}

			else if ("5".equals(item.xing_num)) {
				image_show(5, holder);
			} else {
				holder.im_1.setVisibility(View.GONE);
				holder.im_2.setVisibility(View.GONE);
				holder.im_3.setVisibility(View.GONE);
				holder.im_4.setVisibility(View.GONE);
				holder.im_5.setVisibility(View.GONE);
			}

			holder.username.setText(item.username);
			holder.cont.setText(item.comment);
			holder.titme.setText(item.time);
			// A null or empty pic shows the default avatar. Otherwise FileManager turns the path
			// into a head-image URL, which BitmapManager loads into the icon.
			if (item.pic != null && item.pic.length() > 0) {
				BitmapManager.getFinalBitmap(CommentList.this).display(
						holder.icon,FileManager.getPublicURL(item.pic, FileManager.Type.img_head));
			} else {
				holder.icon.setImageResource(R.drawable.grzl_touxiang);
			}

			holder.icon.setOnClickListener(CommentList.this);
			// Tagged with the userId so onClick can open that user's screen.
			holder.icon.setTag(item.userId);
			return convertView;
		}

		/**
		 * Shows the first index star views and hides the rest; for example, 3 shows im_1 to im_3
		 * and hides im_4 and im_5. An index outside 1 to 5 matches no branch and leaves visibility
		 * unchanged.
		 */
		public void image_show(int index, ViewHolder holder) {
			if (index == 1) {
				holder.im_1.setVisibility(View.VISIBLE);
				holder.im_2.setVisibility(View.GONE);
				holder.im_3.setVisibility(View.GONE);
				holder.im_4.setVisibility(View.GONE);
				holder.im_5.setVisibility(View.GONE);
			}
			if (index == 2) {
				holder.im_1.setVisibility(View.VISIBLE);
				holder.im_2.setVisibility(View.VISIBLE);
				holder.im_3.setVisibility(View.GONE);
				holder.im_4.setVisibility(View.GONE);
				holder.im_5.setVisibility(View.GONE);
			}
			if (index == 3) {
				holder.im_1.setVisibility(View.VISIBLE);
				holder.im_2.setVisibility(View.VISIBLE);
				holder.im_3.setVisibility(View.VISIBLE);
				holder.im_4.setVisibility(View.GONE);
				holder.im_5.setVisibility(View.GONE);
			}
			if (index == 4) {
				holder.im_1.setVisibility(View.VISIBLE);
				holder.im_2.setVisibility(View.VISIBLE);
				holder.im_3.setVisibility(View.VISIBLE);
				holder.im_4.setVisibility(View.VISIBLE);
				holder.im_5.setVisibility(View.GONE);
			}
			if (index == 5) {
				holder.im_1.setVisibility(View.VISIBLE);
				holder.im_2.setVisibility(View.VISIBLE);
				holder.im_3.setVisibility(View.VISIBLE);
				holder.im_4.setVisibility(View.VISIBLE);
				holder.im_5.setVisibility(View.VISIBLE);
			}
		}

		class ViewHolder {
			TextView username;
			TextView cont;
			TextView titme;
			MyCircleImageView icon;
			ImageView im_1;
			ImageView im_2;
			ImageView im_3;
			ImageView im_4;
			ImageView im_5;

			public ViewHolder(View view) {
				username = (TextView) view.findViewById(R.id.user_op_name);
				cont = (TextView) view.findViewById(R.id.comm_cont);
				titme = (TextView) view.findViewById(R.id.tv_time);
				icon = (MyCircleImageView) view
						.findViewById(R.id.im_user_photo);
				im_1 = (ImageView) view.findViewById(R.id.im_item_comment_1);
				im_2 = (ImageView) view.findViewById(R.id.im_item_comment_2);
				im_3 = (ImageView) view.findViewById(R.id.im_item_comment_3);
				im_4 = (ImageView) view.findViewById(R.id.im_item_comment_4);
				im_5 = (ImageView) view.findViewById(R.id.im_item_comment_5);
			}
		}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Copies the pressed row's comment text; returning true consumes the long press.
		UtileUse.copyText(mcontext, dis.get(position).comment);
		return true;
	}
}
