/*
 * Lets the user pick a member of a group. TaskGetChatList fetches the members 50 rows per page and
 * hands each page to saveListData, which drops repeated ids, saves each new member as a contact
 * and appends it to userList. That one list backs both a linear adapter and a five-column grid
 * adapter, and a menu item switches which view is visible. Refresh, load-more and every search
 * edit start a new task, and the shared page counter decides which page is requested. Tapping an
 * entry or avatar either opens that user or finishes with the chosen username as the result.
 */
package com.midebex.cjdg.msg.huanxin;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.easeui.domain.EaseUser;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class PickAtUserActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TextWatcher {

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;
	@ViewInject(id = R.id.gride_recyclewView)
	WrapRecyclerView gride_listView;
	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView list_view;
	private WrapAdapter adapter, adapter3;
	/**
	 * Shared by adapter1 and adapter2, so a change shows in both views once they are notified; in
	 * this class only saveListData changes it.
	 */
	List<EaseUser> userList = new ArrayList<>();
	/**
	 * Read from the "groupId" extra and passed to every TaskGetChatList as the chatName it
	 * queries.
	 */
	String groupId;
	/**
	 * One counter serves both views' load-more. Refresh and search reset it to 1 before querying
	 * and load-more increments it first, so after a fresh load the next load-more asks for page 2.
	 */
	int page = 1;
	private int lastVisibleItem;
	/**
	 * Comes from the "isCan" extra and defaults to true. When true, taps open the user (profile or
	 * chat) instead of returning a username.
	 */
	private boolean isGroupInto = true;
	EMGroup group;
	/**
	 * Comma-terminated list of sysUserIds already added, used by saveListData to drop duplicates;
	 * it is reset whenever userList is cleared.
	 */
	private String nameString = "";
	/**
	 * Page size sent both to the server and to initRecyclerView.
	 */
	private int rows = 50;
	private RecyclerView.Adapter mWrapAdapter;
	private boolean isFootViewShow = false;
	private boolean canShowLoadMore = false;
	@ViewInject(id = R.id.request_search_text) EditText request_search_text;
	@ViewInject(id = R.id.search_layout) RelativeLayout search_layout;
	@ViewInject(id = R.id.cruise_search_icon) ImageView cruise_search_icon;
	@ViewInject(id = R.id.ll_search, click = "onClick") RelativeLayout ll_search;
	/**
	 * 0 shows the grid and 1 the linear list; the menu item toggles it and saveListData reads it
	 * to choose which view gets new data.
	 */
	private int goodsType = 0;
	private AdapterPickUser adapter1, adapter2;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_pick_at_own_user);
	}

	@Override
	public void initView() {
		setTitle(getContent(R.string.chose_contact));
		request_search_text.setHint(getContent(R.string.search_user));
		// 获取传过来的群组id
		groupId = getIntent().getStringExtra("groupId");
		isGroupInto = getIntent().getBooleanExtra("isCan", true);
		updateGroupData();
	}

	void updateGroupData() {
		// 获取此群组的成员列表
		updateList();
	}

	private void updateList() {
		swip_view.setOnRefreshListener(this);
		list_view.setLayoutManager(new LinearLayoutManager(this));
		gride_listView.setLayoutManager(new GridLayoutManager(this, 5));
		// Both adapters wrap the same userList and differ only in the last argument.
		adapter1 = new AdapterPickUser(this, userList, 1);
		adapter2 = new AdapterPickUser(this, userList, 0);
		list_view.setAdapter(adapter1);
		gride_listView.setAdapter(adapter2);
		gride_listView.setVisibility(View.VISIBLE);
		request_search_text.addTextChangedListener(this);
		adapter = list_view.getAdapter();
		adapter3 = gride_listView.getAdapter();
		View footView = list_view.getFootView(this);
		View footView1 = gride_listView.getFootView(this);
		// Shows the loading view and requests page 1 with needClear true, so the first result
		// replaces anything already listed.
		loading_views.load(false);
		new TaskGetChatList(this, page, rows, groupId, true).execute();
		list_view.setLoadMoreListener(footView, new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				// The page is advanced before the request. The current search text, if any, is
				// sent with it, and needClear is false so the results append.
				page = page + 1;
				if (TextUtils.isEmpty(request_search_text.getText()))
					new TaskGetChatList(PickAtUserActivity.this, page, rows, groupId, false).execute();
				else
					new TaskGetChatList(PickAtUserActivity.this, page, rows, groupId, request_search_text.getText()
							.toString(), false).execute();
			}
		});
		gride_listView.setLoadMoreListener(footView1, new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				page = page + 1;
				if (TextUtils.isEmpty(request_search_text.getText()))
					new TaskGetChatList(PickAtUserActivity.this, page, rows, groupId, false).execute();
				else
					new TaskGetChatList(PickAtUserActivity.this, page, rows, groupId, request_search_text.getText()
							.toString(), false).execute();
			}
		});
		adapter1.setItemClick(new RecyclerViewItemClickListener() {
			@Override
			public void OnItemClickListener(int position) {
				deleteItemData(position);
			}
		});
		adapter2.setItemClick(new RecyclerViewItemClickListener() {
			@Override
			public void OnItemClickListener(int position) {
				deleteItemData(position);
			}
		});
		adapter1.setAvatarTurn(new LikeClick() {
			@Override
			public void onClickListener(int position) {
				avatarClick(position);
			}
		});
		adapter2.setAvatarTurn(new LikeClick() {
			@Override
			public void onClickListener(int position) {
				avatarClick(position);
			}
		});
	}

	private void avatarClick(int position) {
		// position indexes userList directly, so it must fall within the members loaded so far.
		EaseUser easeUser = userList.get(position);
		if (isGroupInto) {
			TurnUtile.turnUserInfo(PickAtUserActivity.this, easeUser.getUserId());
		} else {
			// In pick mode (isGroupInto false) the current user cannot pick themself: the tap is
			// ignored and the screen stays open.
			if (EMClient.getInstance().getCurrentUser().equals(easeUser.getUsername()))
				return;
			setResult(Activity.RESULT_OK, new Intent().putExtra("username", easeUser.getUsername()));
			finish();
		}
	}

	private void deleteItemData(int position) {
		// When isGroupInto is true this opens a chat with the tapped user; the result branch below
		// still runs whenever group is set.
		if (isGroupInto) {
			EaseUser easeUser = userList.get(position);
			ViewUtile.turnHuanXin(PickAtUserActivity.this, easeUser.getUsername(), easeUser.getNick());
		}
		// With a group known, the owner sees position 0 as the all-members choice and returns that
		// string. Everyone else, and the owner at any other position, returns the tapped username,
		// unless it is the current user, in which case nothing is returned and the screen stays
		// open.
		if (group != null) {
			if (EMClient.getInstance().getCurrentUser().equals(group.getOwner())) {
				if (position != 0) {
					EaseUser easeUser = userList.get(position);
					if (EMClient.getInstance().getCurrentUser().equals(easeUser.getUsername()))
						return;
					setResult(Activity.RESULT_OK, new Intent().putExtra("username", easeUser.getUsername()));
				} else {
					setResult(Activity.RESULT_OK, new Intent().putExtra("username", getString(R.string.all_members)));
				}
			} else {
				EaseUser easeUser = userList.get(position);
				if (EMClient.getInstance().getCurrentUser().equals(easeUser.getUsername()))
					return;
				setResult(Activity.RESULT_OK, new Intent().putExtra("username", easeUser.getUsername()));
			}
			finish();
		}
	}

	@Override
	public void onRefresh() {
		// Pull-to-refresh restarts at page 1 with needClear true and keeps the current search
		// filter.
		page = 1;
		if (TextUtils.isEmpty(request_search_text.getText()))
			new TaskGetChatList(PickAtUserActivity.this, page, rows, groupId, true).execute();
		else
			new TaskGetChatList(PickAtUserActivity.this, page, rows, groupId, request_search_text.getText()
					.toString(), true).execute();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) { // 加载menu文件到布局
		getMenuInflater().inflate(R.menu.menu_group_list, menu);
		return true;
	}

	// 让menu显示图标
	@Override
	public boolean onMenuOpened(int featureId, Menu menu) {
		if (menu != null) {
			// setOptionalIconsVisible is not public on MenuBuilder, so it is called by reflection
			// to make overflow items show their icons; any failure is only printed and the icons
			// stay hidden.
			if (menu.getClass().getSimpleName().equalsIgnoreCase("MenuBuilder")) {
				try {
					Method m = menu.getClass().getDeclaredMethod("setOptionalIconsVisible", boolean.class);
					m.setAccessible(true);
					m.invoke(menu, true);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return super.onMenuOpened(featureId, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.pk_introduction:
			// Toggles between grid (0) and list (1) and swaps the icon. No new request is made
			// because both adapters already hold the same data.
			if (goodsType == 0) {
				goodsType = 1;

				list_view.setVisibility(View.VISIBLE);
				gride_listView.setVisibility(View.GONE);
				item.setIcon(R.drawable.group_lineary);
			} else if (goodsType == 1) {
				goodsType = 0;

				gride_listView.setVisibility(View.VISIBLE);
				list_view.setVisibility(View.GONE);
				item.setIcon(R.drawable.group_gride);
			}
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Called by TaskGetChatList with each page's result; needClear true replaces the list and
	 * false appends to it.
	 */
	public void saveListData(List<EaseUser> list, boolean needClear) {
		request_search_text.requestFocus();
		request_search_text.setFocusable(true);
		request_search_text.setFocusableInTouchMode(true);
		loading_views.stop();
		swip_view.setRefreshing(false);
		// Only the view chosen by goodsType gets the new page together with the loading and
		// no-content views.
		if (goodsType == 1) {
			list_view.setVisibility(View.VISIBLE);
			list_view.initRecyclerView(needClear, list, rows, loading_views, no_content_view);
		} else {
			gride_listView.setVisibility(View.VISIBLE);
			gride_listView.initRecyclerView(needClear, list, rows, loading_views, no_content_view);
		}
		if (needClear) {
			userList.clear();
			nameString = "";
		}
		// A null result skips the merge and both adapter notifications.
		if (list != null) {
			for (int i = 0; i < list.size(); i++) {
				// nameString records every added sysUserId followed by a comma. After ids 12 and
				// 34 it reads "12,34,". A later row whose whole id is already listed in it is
				// dropped.
				if (("," + nameString).contains("," + list.get(i).getSysUserId() + ",")) {
					// The duplicate is removed from the caller's list itself, and i steps back so
					// the element shifted into slot i is checked next.
					list.remove(i);
					i--;
				} else {
					// 将所有数据保存到集合内
					DemoHelper helper = DemoHelper.getInstance();
					EaseUser easeUser = list.get(i);
					EaseUser contact = new EaseUser(easeUser.getUsername());
					// Members without an avatar get the configured default user image at the
					// img_w640 size.
					contact.setAvatar(TextUtil.isEmpty(easeUser.getAvatar()) ? FileManager.getPublicURL(
							UserManager.getConfig().getUserDefault(), FileManager.Type.img_w640)
							: easeUser.getAvatar());
					contact.setName(easeUser.getName());
					nameString += easeUser.getSysUserId() + ",";
					contact.setNick(easeUser.getNick());
					contact.setInitialLetter("");
					// The saved contact is a new EaseUser carrying username, avatar, name and
					// nick, while userList receives the original row.
					helper.saveContact(contact);
					userList.add(list.get(i));
				}
			}

			// Both adapters share userList, so both are notified even though only one view is
			// visible.
			adapter.notifyDataSetChanged();
			adapter3.notifyDataSetChanged();
		}
	}

	@Override
	public void onClick(View v) {
		// Tapping the search area opens the keyboard. ll_search switches to the typing layout (any
		// nonzero length does) and shows the keyboard.
		if (v == search_layout)
			CommonUtils.openKeybord(request_search_text);
		else if (v == ll_search) {
			layoutChange(2);
			TextUtil.showsoftKeyboard(this, request_search_text);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Every edit re-queries from page 1 and replaces the list. Clearing the text
		// reloads without a filter.
		layoutChange(s.toString().trim().length());
		// The list view is hidden here; saveListData shows it again when goodsType is 1.
		list_view.setVisibility(View.GONE);
		page = 1;
		if (!TextUtils.isEmpty(s.toString()))
			new TaskGetChatList(PickAtUserActivity.this, page, rows, groupId, s.toString(), true).execute();
		else
			new TaskGetChatList(PickAtUserActivity.this, page, rows, groupId, true).execute();
	}

	/**
	 * A length of 0 centers a wrap-width field with the icon to its left; any other length hides
	 * the icon and stretches the field with left-aligned text.
	 */
	private void layoutChange(int length) {
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cruise_search_icon.getLayoutParams();
		RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) request_search_text.getLayoutParams();
		if (length == 0) {
			cruise_search_icon.setVisibility(View.VISIBLE);
			layoutParams1.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
			request_search_text.setGravity(Gravity.CENTER);
			layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.request_search_text);
		} else {
			cruise_search_icon.setVisibility(View.GONE);
			layoutParams1.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			request_search_text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
	}

}
