/*
 * Shows a paged, refreshable list of forum posts and keeps it in step with changes made elsewhere.
 * loadList sends a TaskGetForumList request for the current page, and onListDataCallback receives
 * the result and fills mList, which backs the adapter reached through mWrapAdapter.
 * Swipe-to-refresh and the footer both route into loadList. An EventBus event updates the favour
 * state of the item at click_pos, and a delete result removes a post. The host must be
 * ActivityForumList: act is set only then, and without it loadList sends nothing.
 */
package com.midebex.cjdg.forum;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IKeyboardStateChangedListener;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.FavortItem;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.RecyclerViewNoBugLinearLayoutManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentForum extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, IListCallback, IKeyboardStateChangedListener {

	@ViewInject(id = R.id.id_recyclerview)
	WrapRecyclerView id_recyclerview;

	@ViewInject(id = R.id.swip_refresh)
	SwipeRefreshLayout swip_refresh;

	@ViewInject(id = R.id.main_content)
	View main_content;

	@ViewInject(id = R.id.ed_content)
	EditText ed_content;

	@ViewInject(id = R.id.send_bt)
	TextView send_bt;

	@ViewInject(id = R.id.commen_bottom)
	LinearLayout commen_bottom;

	private ActivityForumList act;

	List<FourmInfo> mList = new ArrayList<>();
	/**
	 * Index of the post that EventBus events apply to; at -1 those events are ignored.
	 */
	int click_pos = -1;

	private WrapAdapter mWrapAdapter;

	private int page = 1;

	/**
	 * Request code for opened posts; del_code is the result code that means the post was deleted.
	 */
	public static final int back_code = 101;
	public static final int del_code = 102;
	private String interactionType;
	public static String nameType = "0";

	/**
	 * When true, initView starts the first load itself instead of waiting for loadData.
	 */
	private boolean isOne;//是否是单个Fragment

	public void setOne(boolean isOne) {
		this.isOne = isOne;
	}

	public void setInteractionType(String interactionType) {
		this.interactionType = interactionType;
		// Changing the type reloads from page 1 at once, so initView must already have run to set
		// up loading_views and act.
		loading_views.load(true);
		loadList(true);
	}

	public EditText getEd_content() {
		return ed_content;
	}

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_forum, null);
	}

	@Override
	protected void initView(View view) {
		if (getActivity()instanceof ActivityForumList) {
			act = (ActivityForumList) getActivity();
		}
		swip_refresh.setOnRefreshListener(this);
		ViewUtile.controlKeyboardLayout(main_content, this);
		RecyclerViewNoBugLinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
		id_recyclerview.setLayoutManager(layoutManager);

		AdapterForumDataList adapter = new AdapterForumDataList(this, mList, Width);
		adapter.setLoading(loading_views);
		if (getActivity() != null) {
			// Casts without a check, so the host has to be ActivityForumList whenever an activity
			// is attached.
			adapter.setData_type_select(((ActivityForumList)getActivity()).data_type_select);
		}

		EventBus.getDefault().register(this);
		id_recyclerview.setAdapter(adapter);
		// Read back after setAdapter because the list view wraps the adapter; every notify call
		// below goes through this wrapper.
		mWrapAdapter = id_recyclerview.getAdapter();
		id_recyclerview.setLoadMoreListener(id_recyclerview.getFootView(getContext()), new OnFootViewRefresh() {

			@Override
			public void onFootViewRefresh() {
				loadList(false);
			}
		});
		if (isOne) {
			loading_views.load(false);
			onRefresh();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a del_code result with data removes anything; other results leave the list as it
		// is.
		if (requestCode == back_code && data != null && resultCode != back_code && resultCode == del_code) {
			String activityId = data.getStringExtra("activityId");
			for (FourmInfo item : mList) {
				if (item.getActivityId().equals(activityId)) {
					mList.remove(item);
					mWrapAdapter.notifyDataSetChanged();
					// Stopping right after the removal keeps the loop from going on over a list it
					// just changed.
					break;
				}
			}
		}
	}

	private void loadList(boolean refrash) {
		if(act==null){
			return;
		}
		if (refrash) {
			page = 1;
		} else {
			// page is advanced before the request. A failed or empty load-more steps it back in
			// onListDataCallback.
			page += 1;
		}
		ForumDataRequestEntity forumDataRequestEntity = new ForumDataRequestEntity();
		forumDataRequestEntity.setPage(page + "");
		forumDataRequestEntity.setInteractionType(interactionType);
		TaskGetForumList task = new TaskGetForumList();
		task.setEntity(forumDataRequestEntity);
		task.setRefresh(refrash);
		task.setiListCallback(this);
		// Service code 1 is the value onListDataCallback checks before using the data.
		task.setServiceCode(1);
		task.execute();
	}

	@Override
	public void onListDataCallback(int serviceCode, boolean isRefresh, Object data) {
		loading_views.stop();
		swip_refresh.setRefreshing(false);
		no_content_view.setVisibility(View.GONE);
		// Null data on refresh empties the list and shows the empty view; on load-more only the
		// page counter steps back.
		if (data == null) {
			if (isRefresh) {
				mList.clear();
				mWrapAdapter.notifyDataSetChanged();
				no_content_view.setVisibility(View.VISIBLE);
			} else {
				page -= 1;
			}
			return;
		}
		if (serviceCode == 1) {
			ViewUtile.closeVideo();
			if (data instanceof List) {
				List<FourmInfo> list = (List<FourmInfo>) data;
				if (!isRefresh && list.isEmpty()) {
					page -= 1;
				}
				id_recyclerview.initRecyclerView(isRefresh, list, 10);
				if (isRefresh) {
					mList.clear();
				}
				mList.addAll(list);
				if (isRefresh) {
					mWrapAdapter.notifyDataSetChanged();
				} else {
					// Inserts at the old size: with 10 posts shown and 10 loaded, addAll makes 20
					// and the range starts at 10 with a count of 10.
					mWrapAdapter.notifyItemRangeInserted(mList.size() - list.size(), list.size());
				}
			}
		}
		if (getActivity() != null && getActivity() instanceof ActivityForumList) {
			// The flag is reset to -1 before the dialog is shown, so each share shows it once.
			if (((ActivityForumList) getActivity()).shareType > -1) {
				((ActivityForumList) getActivity()).shareType = -1;
				((ActivityForumList) getActivity()).showBackDialog();
			}
		}
	}

	@Override
	public void onRefresh() {
		act.getMessageCount();
		loadList(true);
	}

	private boolean isFisrtLoad;

	/**
	 * 首次加载数据，只执行一次
	 */
	public void loadData() {
		// isFisrtLoad makes later calls do nothing, so the first load runs once per fragment
		// instance.
		if (!isFisrtLoad) {
			isFisrtLoad = true;
			loading_views.load(false);
			act.getMessageCount();
			loadList(true);
		}
	}

	/**
	 * Copies the state of the post at click_pos from the event. When its favour flips, the current
	 * user's entry is first added to or removed from the favour list; for example, a stored
	 * favourId of 5 and an event favourId of 0 removes the entry whose createUser matches the
	 * user's id.
	 */
	@Subscribe
	public void onEventMainThread(FourmInfo info) {
		if (info != null && click_pos >= 0) {
			FourmInfo info_pos = mList.get(click_pos);

			if (info_pos.getFavourId() > 0 && info.getFavourId() <= 0) {
				FavortItem item_sel = null;
				List<FavortItem> FavortItemList = info_pos.getFavortItemList();
				if (FavortItemList != null) {
					for (int i = 0; i < FavortItemList.size(); i++) {
						if (UserManager.getUser().getSysUserId().equals(FavortItemList.get(i).getCreateUser())) {
							item_sel = FavortItemList.get(i);
							break;
						}
					}
					if (item_sel != null) {
						FavortItemList.remove(item_sel);
					}
				}
			} else if (info_pos.getFavourId() <= 0 && info.getFavourId() > 0) {
				List<FavortItem> FavortItemList = info_pos.getFavortItemList();
				FavortItem favor = new FavortItem();
				favor.setNickName(UserManager.getUser().getNickName());
				favor.setName(UserManager.getUser().getName());
				favor.setShowName(TextUtil.setNameOrNickName(UserManager.getUser().getName(), UserManager.getUser().getNickName()));
				favor.setCreateUser(UserManager.getUser().getSysUserId());
				favor.setHeadPic(UserManager.getUser().getHeadPic());
				favor.setFavourRelId(info_pos.getActivityId());
				if (FavortItemList != null)
					FavortItemList.add(favor);
			}

			info_pos.setNum(info.getNum());
			info_pos.setBbsTopicReply(info.getBbsTopicReply());
			info_pos.setFavourId(info.getFavourId());
			info_pos.setActivityFavour(info.getActivityFavour());
			mWrapAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		ViewUtile.closeVideo();
	}

	@Override
	protected void lazyLoad() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventUtil.unregister(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// needRefrash is a static flag shared across instances; the first fragment to resume
		// clears it and reloads.
		if (ActivityForumList.needRefrash) {
			ActivityForumList.needRefrash = false;
			loadList(true);
		}
	}

	/**
	 * Shows the comment bar and hides the activity's type selector while typing; onKeyboardHide
	 * reverses both.
	 */
	@Override
	public void onKeyboardShow() {
		commen_bottom.setVisibility(View.VISIBLE);
		act.data_type_select.setVisibility(View.GONE);
	}

	@Override
	public void onKeyboardHide() {
		commen_bottom.setVisibility(View.GONE);
		act.data_type_select.setVisibility(View.VISIBLE);
	}
}
