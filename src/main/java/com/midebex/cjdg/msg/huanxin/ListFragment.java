/*
 * Shows the user's group chats in a searchable list with swipe-to-refresh and menu actions for
 * scanning, searching for and creating groups. A load is started through requestHuanxinGrroupList,
 * and results arrive in onGroupDataReturn, which stores every group in originallist and copies the
 * groups that pass the current search text into list, the list the adapter draws from. Search
 * edits rebuild list from originallist. Every change reaches the screen through refresh, which
 * posts one handler message that notifies the adapter.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.MyActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.util.utilmanager.BitmapManager;
import com.midebex.cjdg.util.utilmanager.FileManager;
import com.midebex.cjdg.view.CircleImageView;
import com.midebex.cjdg.zxing.CaptureActivity;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class ListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

	private ListView lv;
	private SwipeRefreshLayout sw;

	private View search_view;
	/**
	 * The same instance is given to the adapter, so it must only be changed in place with clear
	 * and addAll; assigning a new list would leave the adapter showing old rows.
	 */
	private List<EMGroupChild> list = new ArrayList<EMGroupChild>();
	/**
	 * Holds every group received so far, unfiltered; each search filter starts from this list.
	 */
	private List<EMGroupChild> originallist = new ArrayList<EMGroupChild>();
	/**
	 * Scratch buffer for search matches, cleared before each filter pass.
	 */
	private List<EMGroupChild> newlist = new ArrayList<EMGroupChild>();
	private BaseAdapter adapter;
	/**
	 * Last search text, null until the first edit; onGroupDataReturn reads it to apply the same
	 * filter to newly arrived data.
	 */
	private String inputString;

	private EditText request_search_text;
	private RelativeLayout search_layout;
	private ImageView cruise_search_icon;

	public static ListFragment newInstance() {
		ListFragment fragment = new ListFragment();

		return fragment;
	}

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_list, null);
	}

	@Override
	protected void initView(View v) {
		// 判断能否创建群
		new TaskGetIsHaveOwnerVerify(ListFragment.this).start();
		// Needed so the fragment's onCreateOptionsMenu and onOptionsItemSelected are called.
		setHasOptionsMenu(true);
		lv = (ListView) v.findViewById(R.id.lv);
		sw = (SwipeRefreshLayout) v.findViewById(R.id.swipe_layout);
		search_view = v.findViewById(R.id.search_view);
		adapter = new BaseApater(getActivity(), list);

		request_search_text = (EditText) search_view.findViewById(R.id.request_search_text);
		search_layout = (RelativeLayout) search_view.findViewById(R.id.search_layout);
		cruise_search_icon = (ImageView) search_view.findViewById(R.id.cruise_search_icon);

		lv.setAdapter(adapter);

		sw.setOnRefreshListener(this);

		search_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Tapping the search area only acts while the box is empty.
				if (TextUtil.isEmpty(request_search_text.getText().toString())) {
					TextUtil.deleteSearchFrame(getActivity(), 1, request_search_text, cruise_search_icon);
				}
			}
		});
		request_search_text.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence sequence, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Matching is a case-sensitive substring test on the chat name: "Sales" matches
				// "Sales Team" but "sales" does not. Clearing list first makes the result replace
				// the old rows rather than add to them.
				inputString = editable.toString();
				list.clear();
				if (TextUtil.isEmpty(inputString)) {
					TextUtil.deleteSearchFrame(getActivity(), 0, request_search_text, cruise_search_icon);
					list.addAll(originallist);
				} else {
					newlist.clear();

					for (int i = 0; i < originallist.size(); i++) {

						if (originallist.get(i).getChatName().contains(inputString)) {
							newlist.add(originallist.get(i));
						}
					}
					list.addAll(newlist);
				}
				refresh();
			}
		});

	}

	/**
	 * Guards the first load: it is set false before the request is sent, so lazyLoad and
	 * onActivityCreated cannot both start one. Pull-to-refresh and returning from group creation
	 * bypass it.
	 */
	private boolean hasComplete = true;

	@Override
	protected void lazyLoad() {
		// Loads only once the view is prepared and the fragment is visible, and only while nothing
		// is shown yet.
		if (isPrepared && isVisible) {
			if (hasComplete && list.size() <= 0) {
				hasComplete = false;
				requestHuanxinGrroupList(true);
			}
		}
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Same guard as in lazyLoad, so whichever of the two runs first sends the only request.
		if (hasComplete && list.size() <= 0) {
			hasComplete = false;
			requestHuanxinGrroupList(true);
		}
	}

	/**
	 * position indexes the filtered list, so the row tapped opens the group shown in that row,
	 * even while a search is active.
	 */
	private void itemClickListern(int position) {
		Intent intent = new Intent(getActivity(), com.midebex.cjdg.msg.huanxin.ChatActivity.class);

		// group chat
		intent.putExtra("userId", list.get(position).getHxGroupId());
		intent.putExtra("groupId", list.get(position).getChatId());
		intent.putExtra("chatType", EaseConstant.CHATTYPE_GROUP);
		startActivity(intent);
		((MyActivity) getActivity()).setBusinessId(list.get(position).getHxGroupId());
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_huanxin_create, menu);

		// The create item is made visible only when the verify result is exactly "100". Any other
		// value leaves the item as the menu resource inflates it.
		if ("100".equals(isOrNoCreateVerify))
			menu.findItem(R.id.create_groups).setVisible(true);
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.scan_into_groups:
			Intent intent3 = new Intent(getActivity(), CaptureActivity.class);
			intent3.putExtra("name", getResources().getString(R.string.scan_it));
			startActivity(intent3);
			break;
		case R.id.input_num_into_groups:
			Intent intent = new Intent(getActivity(), ActivityHuanXinSearchIntoGroup.class);
			startActivity(intent);
			break;

		case R.id.create_groups:
			Intent intent2 = new Intent(getActivity(), ActivityEditGroups.class);
			// Request code 22 is what onActivityResult checks to reload the list after a group is
			// edited or created.
			startActivityForResult(intent2, 22);
			break;

		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads for any result code, including a cancelled screen.
		if (requestCode == 22) {
			sw.setRefreshing(true);
			requestHuanxinGrroupList(true);
		}
	}

	@Override
	public void onRefresh() {
		requestHuanxinGrroupList(true);
		// The spinner is cleared at once. The request's own dialog shows progress, and
		// onGroupDataReturn clears the spinner again.
		sw.setRefreshing(false);
	}

	public void requestHuanxinGrroupList(boolean showDialog) {
		new TaskGetHuanXinGroupList(this, showDialog).start();
	}

	/**
	 * Read by onCreateOptionsMenu and replaced through isornotcreategroups; it starts as "200",
	 * which does not show the create item.
	 */
	private String isOrNoCreateVerify = "200";

	public void isornotcreategroups(String isornocreategroups) {
		isOrNoCreateVerify = isornocreategroups;
	}

	/**
	 * Wraps the fragment's list by reference, so getCount always reflects the latest filtered
	 * contents.
	 */
	private class BaseApater extends BaseAdapter {
		private List<EMGroupChild> list;
		private Context context;

		public BaseApater(Context context, List<EMGroupChild> list) {
			this.context = context;
			this.list = list;

		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// Rows handle taps through their own listeners rather than ListView item clicks, so no
			// item or id lookup is used.
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		class ViewHold {
			private CircleImageView avatar;
			private TextView name;
			private TextView time;
			private LinearLayout ll_group_details;
			private RelativeLayout rl_item;
			private RelativeLayout rl_total;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			ViewHold vh;

			final EMGroupChild info = list.get(position);

			// Rows are recycled: a new view and its holder are built only when none is handed in;
			// otherwise the cached holder is reused.
			if (convertView == null) {
				vh = new ViewHold();

				convertView = LayoutInflater.from(getActivity()).inflate(R.layout.em_row_group, null);
				vh.avatar = (CircleImageView) convertView.findViewById(R.id.avatar);
				vh.name = (TextView) convertView.findViewById(R.id.name);
				vh.time = (TextView) convertView.findViewById(R.id.time);
				vh.ll_group_details = (LinearLayout) convertView.findViewById(R.id.ll_group_details);
				vh.rl_item = (RelativeLayout) convertView.findViewById(R.id.rl_item);
				vh.rl_total = (RelativeLayout) convertView.findViewById(R.id.rl_total);
				convertView.setTag(vh);
			} else {
				vh = (ViewHold) convertView.getTag();
			}

			vh.name.setText(info.getChatName());

			// Listeners are set again on every bind so that a recycled row acts on its current
			// group and not on the group it showed before.
			vh.ll_group_details.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), com.midebex.cjdg.msg.huanxin.PickAtUserActivity.class);
					intent.putExtra("isCan", true);
					intent.putExtra("groupId", info.getHxGroupId());
					startActivityForResult(intent, 11);
					((MyActivity) getActivity()).setBusinessId(info.getHxGroupId());
				}
			});

			BitmapManager.loadPic(context, FileManager.getPublicURL(info.getGroupImg(), FileManager.Type.img_head), vh.avatar, R.drawable.ease_groups_icon);

			vh.rl_total.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					itemClickListern(position);
				}
			});
			return convertView;
		}

	}

	public void onGroupDataReturn(final List<EMGroupChild> allList, boolean refreshFlag) {

		// Stops the spinner before the null check, so a failed load still ends the refresh
		// animation.
		sw.setRefreshing(false);

		if (null == allList) {
			return;
		}

		// With refreshFlag the new data replaces the old; without it the new groups are appended
		// to both lists.
		if (refreshFlag) {
			list.clear();
			originallist.clear();
		}

		// 添加群到联系人数据库
		new Thread(new Runnable() {
			// Saves each group as a contact on a worker thread, with its avatar, nick and name set
			// from the group and a blank initial letter. This thread reads allList while the main
			// thread goes on.
			public void run() {
				for (int i = 0; i < allList.size(); i++) {
					EMGroupChild group2 = allList.get(i);
					DemoHelper helper = DemoHelper.getInstance();
					EaseUser user = new EaseUser(group2.getHxGroupId());
					user.setAvatar(group2.getGroupImg());
					user.setNick(group2.getChatName());
					user.setName(group2.getChatName());
					user.setInitialLetter("");
					helper.saveContact(user);
				}
			}
		}).start();

		originallist.addAll(allList);

		// Applies the active search to the combined data. If the text is "dev" and groups "dev
		// team" and "ops" arrive, only "dev team" is shown.
		if (TextUtil.isEmpty(inputString)) {
			list.addAll(allList);
		} else {
			newlist.clear();
			for (int i = 0; i < originallist.size(); i++) {
				if (originallist.get(i).getChatName().contains(inputString)) {
					newlist.add(originallist.get(i));
				}
			}
			list.addAll(newlist);
		}
		refresh();
	}

	/**
	 * The no-argument Handler binds to the looper of the thread that creates the fragment, so
	 * notifyDataSetChanged runs there.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_REFRESH_ADAPTER_DATA:
				if (null != adapter)
					adapter.notifyDataSetChanged();
				break;
			}
		}
	};
	protected final int MSG_REFRESH_ADAPTER_DATA = 0;

	/**
	 * Merges repeated calls: if an update is already queued, no second one is sent, so three calls
	 * before the handler runs give one notifyDataSetChanged.
	 */
	public void refresh() {
		if (!handler.hasMessages(MSG_REFRESH_ADAPTER_DATA)) {
			handler.sendEmptyMessage(MSG_REFRESH_ADAPTER_DATA);
		}
	}
}
