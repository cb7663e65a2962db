/*
 * Shows a pull-to-refresh list of forum posts in one of three modes chosen by the "type" extra: 1
 * shows a cached list and then reloads from the network, filtered by a category picked in a popup;
 * 2 loads posts of the logged-in user; 3 loads posts of the "userid" extra. Result lists arrive
 * through getCourseInfoList, onDbback and onListBack, which change the shared list and then notify
 * its adapter. page_num holds the last page requested: a header refresh restarts at page 1 and
 * clears the list, and a footer refresh asks for the next page and appends it. The static isched
 * flag lets other screens ask for a refresh the next time this activity resumes.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.info.ForumClassifyInfo;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.base.MyActivity;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.common.View_Loading;
import com.midebex.cjdg.dbcatch.TaskGetFormCatch;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

public class Forum_activity extends MyActivity implements View.OnClickListener,
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {

	PullToRefreshView mPullToRefreshView;
	View_Loading loading_view_forum;

	private ListView list_forum;
	private Froum_main_Adapter adapter;
	private LinearLayout no_content_forum;

	private ImageView form_arrows;
	/**
	 * Backing list owned by this activity and shared with the adapter, so every change here is
	 * followed by notifyDataSetChanged.
	 */
	private List<Froum_info> list = new ArrayList<Froum_info>();
	/**
	 * Only 1, 2 and 3 start a load in Task_num, onHeaderRefresh and onFooterRefresh; any other
	 * value (0 when the extra is missing) leaves the list empty.
	 */
	public int type;
	private String name;
	private ImageView im_forum_title_back;
	private ImageView im_title_tijiao;
	private TextView tv_forum_title_name;

	/**
	 * Static, so categories fetched once are reused by every later instance, and a click shows the
	 * popup without a second fetch.
	 */
	private static List<ForumClassifyInfo> pop_list = new ArrayList<ForumClassifyInfo>();
	Pop_List_Adapter pop_adapter;
	private int page_num = 1;
	/**
	 * Static request flag: when it is set to true, the next onResume starts a header refresh and
	 * clears it again.
	 */
	public static boolean isched = false;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_forum_main);
	}

	@Override
	public void initView() {
		type = this.getIntent().getIntExtra("type", 0);
		name = this.getIntent().getStringExtra("name");
		userid = this.getIntent().getStringExtra("userid");
		im_forum_title_back = (ImageView) findViewById(R.id.im_forum_title_back);
		im_forum_title_back.setOnClickListener(this);
		im_title_tijiao = (ImageView) findViewById(R.id.im_title_tijiao);
		im_title_tijiao.setOnClickListener(this);
		tv_forum_title_name = (TextView) findViewById(R.id.tv_forum_title_name);
		tv_forum_title_name.setText(name);
		form_arrows = (ImageView) findViewById(R.id.form_arrows);
		loading_view_forum = (View_Loading) findViewById(R.id.loading_view_forum);
		no_content_forum = (LinearLayout) findViewById(R.id.no_content_forum);
		no_content_forum.setVisibility(View.GONE);
		mPullToRefreshView = (PullToRefreshView) findViewById(R.id.main_pull_refresh_view_forum);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		// Load-more stays off until getCourseInfoList has at least 10 rows in the list.
		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);
		list_forum = (ListView) findViewById(R.id.list_forum);
		adapter = new Froum_main_Adapter(this, list);
		list_forum.setAdapter(adapter);
		// Only mode 1 has the category picker, so the arrow and title get click listeners only
		// here.
		if (type == 1) {
			form_arrows.setVisibility(View.VISIBLE);
			tv_forum_title_name.setOnClickListener(this);
			form_arrows.setOnClickListener(this);
		}
		// Runs last because it uses the loading view and pull view found above.
		Task_num();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (isched) {
			mPullToRefreshView.headerRefreshing();
			isched = false;
		}
	}

	private void Task_num() {
		loading_view_forum.load();
		if (type == 1) {
			// Mode 1 shows the cached list first (onDbback) and also starts a header refresh to
			// reload page 1 for the current interactionType.
			new TaskGetFormCatch(this).execute();
			mPullToRefreshView.headerRefreshing();
		} else if (type == 2) {
			new Task_Fatie(this, true, 1, UserManager.getUser().getSysUserId()).execute();
		} else if (type == 3) {
			new Task_Fatie(this, true, 1, userid).execute();
		}
	}

	/**
	 * Fills the list from the cache and derives the page count from 10 rows per page, e.g. 25 rows
	 * give ceil(2.5) = 3, so the next footer refresh asks for page 4; an empty result changes
	 * nothing.
	 */
	public void onDbback(List<Froum_info> result) {
		loading_view_forum.stop();
		if (result.size() > 0) {
			list.addAll(result);
			adapter.notifyDataSetChanged();
			page_num = (int) Math.ceil((float) result.size() / 10.0F);
		}
	}

	/**
	 * needClear marks a page-1 reload: the list is emptied and page_num reset before new rows are
	 * added; both refresh indicators are closed whichever one started the load.
	 */
	public void getCourseInfoList(List<Froum_info> cou, boolean needClear) {
		loading_view_forum.stop();
		if (needClear) {
			list.clear();
			adapter.notifyDataSetChanged();
			page_num = 1;
		}
		mPullToRefreshView.onFooterRefreshComplete();
		mPullToRefreshView.onHeaderRefreshComplete();
		loading_view_forum.stop();
		if (cou != null && cou.size() > 0) {
			list.addAll(cou);
			adapter.notifyDataSetChanged();
			no_content_forum.setVisibility(View.GONE);
			// Uses the total list size, e.g. a first page of 10 rows enables load-more and a first
			// page of 7 disables it.
			if (list.size() >= 10) {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(true);
			} else {
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		} else {
			// An empty first page shows the no-content view, while an empty later page toasts "no
			// more" and turns load-more off.
			if (needClear) {
				no_content_forum.setVisibility(View.VISIBLE);
			} else {
				ToastUtil.toast(this, getResources().getString(R.string.comont_no_more));
				mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == im_forum_title_back) {
			finish();
		} else if (v == im_title_tijiao) {
			Intent intent = new Intent(this, Froum_release_activity.class);
			startActivity(intent);
		} else if (v == tv_forum_title_name || v == form_arrows) {
			// Categories are fetched only while the static cache is empty; onListBack then opens
			// the popup.
			if (pop_list.size() <= 0) {
				loading_view_forum.load();
				new TaskGetUserInteractiontype(this, 0).execute();
			} else {
				showPop();
			}
		}
	}

	/**
	 * Replaces the cached categories and opens the popup; a null or empty result only shows a
	 * toast.
	 */
	public void onListBack(List<ForumClassifyInfo> result) {
		loading_view_forum.stop();
		if (result != null && result.size() > 0) {
			pop_list.clear();
			pop_list.addAll(result);
			showPop();
		} else {
			ToastUtil.toast(mcontext, "未获取到分类");
		}
	}

	PopupWindow popuWindow;

	/**
	 * Turns the arrow down while the popup is open; the dismiss listener set below turns it back
	 * up. The focusable popup drops down under the title.
	 */
	void showPop() {
		form_arrows.setImageResource(R.drawable.form_more_down);
		View v = LayoutInflater.from(mcontext).inflate(R.layout.pop_form_more, null);
		ListView form_pop_list = (ListView) v.findViewById(R.id.form_pop_list);
		form_pop_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Tapping the row that is already selected does nothing; a new row stores its
				// position, takes that category's type as interactionType and starts a header
				// refresh to reload page 1 with it.
				if (checkPos != position) {
					popuWindow.dismiss();
					checkPos = position;
					pop_adapter.notifyDataSetChanged();
					interactionType = "" + pop_list.get(position).getType();
					mPullToRefreshView.headerRefreshing();
				}
			}

		});
		pop_adapter = new Pop_List_Adapter(this, pop_list);
		form_pop_list.setAdapter(pop_adapter);
		if (popuWindow == null) {
			popuWindow = new PopupWindow(v, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
			popuWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
			popuWindow.setOutsideTouchable(false);
			popuWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

				@Override
				public void onDismiss() {
					form_arrows.setImageResource(R.drawable.form_more_up);
				}
			});
		}
		popuWindow.showAsDropDown(tv_forum_title_name);
	}

	/**
	 * Index of the selected category; it starts at 0, so tapping the first row is ignored until
	 * another row has been picked.
	 */
	public int checkPos;

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// Incremented before the request, e.g. after page 1 this asks for page 2; results are
		// appended (needClear false).
		page_num++;
		if (type == 1) {
			new Task_mian(this, page_num, false, interactionType).execute();
		} else if (type == 2) {
			new Task_Fatie(this, false, page_num, UserManager.getUser().getSysUserId()).execute();
		} else if (type == 3) {
			new Task_Fatie(this, false, page_num, userid).execute();
		}
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Always asks for page 1 with clearing; only mode 3 also shows the loading view.
		if (type == 1) {
			new Task_mian(this, 1, true, interactionType).execute();
		} else if (type == 2) {
			new Task_Fatie(this, true, 1, UserManager.getUser().getSysUserId()).execute();
		} else if (type == 3) {
			loading_view_forum.load();
			new Task_Fatie(this, true, 1, userid).execute();
		}
	}

	/**
	 * Only code 101 gives feedback (a failure toast); every other code is silent.
	 */
	public void dianzhan(int inde, int position) {
		if (inde == 101) {
			ToastUtil.toast(this, "操作失败");
		}
	}

	public void Pingbi(int inde) {
		// Code 102 means success and reloads the list through Task_num; any other code toasts a
		// failure.
		if (inde == 102) {
			ToastUtil.toast(this, "屏蔽成功");
			Task_num();
		} else {
			ToastUtil.toast(this, "失败");
		}
	}

	public void report(int inde) {
		if (inde == 102) {
			ToastUtil.toast(this, "举报成功！");
		} else {
			ToastUtil.toast(this, "举报失败");
		}
	}

	/**
	 * The row is removed only when pos is inside the list, so an index that no longer exists is
	 * ignored.
	 */
	public void delBack(boolean isSuccess, int pos) {
		loading_view_forum.stop();
		if (isSuccess) {
			ToastUtil.toast(this, "删除成功");
			if (pos >= 0 && pos < list.size()) {
				list.remove(pos);
				adapter.notifyDataSetChanged();
			}
		} else {
			ToastUtil.toast(this, "删除失败");
		}
	}

	String userid;
	/**
	 * Used as the request code that marks results from the post screen opened for a row.
	 */
	public final int RESULT_CODE = 10002;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Copies the like state back into row pos (pos defaults to 0, favourId to 1, zan_num to
		// 0); a pos at or past the list size is ignored.
		if (requestCode == RESULT_CODE && data != null) {
			int pos = data.getIntExtra("pos", 0);
			if (pos < list.size()) {
				list.get(pos).setFavourId(data.getIntExtra("favourId", 1));
				list.get(pos).set_zan_nuber(data.getIntExtra("zan_num", 0));
				adapter.notifyDataSetChanged();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Category filter sent with every mode-1 request; "0" until a category is picked in the popup.
	 */
	private String interactionType = "0";
}
