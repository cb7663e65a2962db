/*
 * Lets the user pick people to invite to a cruise shop task, then either submits their ids to the
 * server for that task or hands them back to the answer screen as outside users. Typing runs a
 * paged user search, and an empty search box reloads the default source: the task's invited users
 * followed by invite history, or the outside user list. Every background task reports through
 * onListDataCallback, keyed by a service code from 1 to 5. That callback refills the two bean
 * lists the adapter draws from. The confirm menu collects selected ids from both lists, checks
 * them against requestSum remaining slots, then posts or returns them.
 */
package com.midebex.cjdg.cruiseshop;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.DialogClickImp;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.CruiseInviterBean;
import com.midebex.cjdg.info.CruiseRequestEntity;
import com.midebex.cjdg.info.CruiseRequestInfo;
import com.midebex.cjdg.info.CruiseRequestUserBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.GrayTitleView;
import com.midebex.cjdg.view.GroupTagView;
import com.midebex.cjdg.view.dialog.ConfirmDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;
import com.qiniu.android.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Acts as its own listener for text edits, list callbacks, load-more, pull-to-refresh, adapter tag
 * changes, tag removal and IME actions, so each of those paths ends up in methods of this class.
 */
public class ActivityCruiseShopRequest extends BaseActivity implements TextWatcher, IListCallback, OnFootViewRefresh,
		SwipeRefreshLayout.OnRefreshListener, CruiseShopRequestAdapter.CruiseTagCallback,
		GroupTagView.OnTagButtonSelectedListener, TextView.OnEditorActionListener {
	
	@ViewInject(id = R.id.refresh_view)
	SwipeRefreshLayout refresh_view;
	@ViewInject(id = R.id.request_search_text)
	EditText request_search_text;
	@ViewInject(id = R.id.search_layout)
	RelativeLayout search_layout;
	@ViewInject(id = R.id.search_listView)
	WrapRecyclerView search_listView;
	private WrapAdapter mAdapter;
	/**
	 * Current trimmed search text. When it is non-empty the list shows search results and
	 * load-more fetches further pages; when it is empty the list shows the default source.
	 */
	private String filiter = "";
	@ViewInject(id = R.id.clean_recode)
	TextView clean_recode;
	@ViewInject(id = R.id.history_recode)
	RelativeLayout history_recode;
	private CruiseShopRequestAdapter adapter;
	
	/**
	 * Search results from service code 1. The same list object is handed to the adapter, and the
	 * callbacks clear and refill it in place rather than replacing it.
	 */
	private List<CruiseRequestUserBean> listUserBean = new ArrayList<>();
	/**
	 * Invite history (code 2) or outside users (code 5), shown by the adapter when its data type
	 * is 0; also given to the adapter by reference.
	 */
	private List<CruiseInviterBean> listInviterUserBean = new ArrayList<>();
	/**
	 * Users already invited to the task (code 4), used to work out requestSum and which people the
	 * adapter marks as already selected.
	 */
	private List<CruiseInviterBean> listAllInviterUse = new ArrayList<>();
	private String taskId;
	@ViewInject(id = R.id.no_history_data)
	LinearLayout no_history_data;
	@ViewInject(id = R.id.cruise_search_icon)
	ImageView cruise_search_icon;
	/**
	 * Set when the screen is opened from ActivityCruiseShopAnswerDo; it makes an empty search
	 * reload outside users and makes confirm return a result instead of posting.
	 */
	private boolean isAddQuestion;
	/**
	 * Remaining invite slots, computed as 10 minus the people already chosen. It stays 0 until the
	 * task list reply or the outsider extra sets it, and canRequest compares the selection count
	 * against it.
	 */
	private int requestSum;
	/**
	 * Selected-id map shared with the adapter; removing a tag deletes that person's id from it.
	 */
	private Map<String, String> requestContain = new HashMap<>();
	@ViewInject(id = R.id.already_select_title)
	GrayTitleView already_select_title;
	@ViewInject(id = R.id.already_select_view)
	GroupTagView already_select_view;

	@Override
	public void setContent() {
		setContentView(R.layout.activity_cruise_shop_request);
	}

	@Override
	public void initView() {
		setTitle(R.string.invite_other_concerned);
		search_layout.setOnClickListener(this);
		request_search_text.addTextChangedListener(this);
		request_search_text.setOnEditorActionListener(this);
		search_listView.setLayoutManager(new LinearLayoutManager(this));
		refresh_view.setOnRefreshListener(this);
		search_listView.setLoadMoreListener(search_listView.getFootView(this), this);
		clean_recode.setOnClickListener(this);
		already_select_view.setOnTagButtonSelectedListener(this);
		initData();
	}
	
	/**
	 * The adapter is built and attached before the intent is read, so callbacks from the loads
	 * started here already have an adapter and mAdapter to update.
	 */
	private void initData(){
		adapter = new CruiseShopRequestAdapter(requestContain,this);
		adapter.setDataType(0);
		adapter.setListUserBean(listUserBean);
		adapter.setListInviterUserBean(listInviterUserBean);
		
		search_listView.setAdapter(adapter);
		mAdapter = search_listView.getAdapter();
		
		Intent intent = getIntent();
		if (intent != null) {
			taskId = intent.getStringExtra(CruiseCode.TASKID);
			if (!TextUtils.isEmpty(taskId)) {
				// The loading view is stopped at the start of onListDataCallback.
				loading_views.load(true);
				loadRequestList(taskId);
			}
			String className = intent.getStringExtra(CruiseCode.className);
			if (ActivityCruiseShopAnswerDo.class.getName().equals(className)) {
				setTitle(R.string.tv_text_request_out_shop_user);
				List<CruiseRequestUserBean> alreadySelect = (List<CruiseRequestUserBean>) intent.getSerializableExtra(CruiseCode.outSider);
				if (alreadySelect != null) {
					Map<String, String> alreadySelectContain = new HashMap<>();
					for (int i = 0; i < alreadySelect.size(); i++) {
						CruiseRequestUserBean bean = alreadySelect.get(i);
						alreadySelectContain.put(bean.getSysUserId(), bean.getSysUserId());
					}
					adapter.setAlreadySelectContain(alreadySelectContain);
					// For example, 3 people already chosen on the answer screen leave 10 - 3 = 7
					// slots.
					requestSum = 10 - alreadySelect.size();
				}
				isAddQuestion = true;
				loadOutSide();
			}
		}
		already_select_view.setGroupTagType(GroupTagView.GroupTagType.CruiseShopRequest);
		adapter.setCruiseTagCallback(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is the value onOptionsItemSelected switches on.
		MenuItem item1 = menu.add(Menu.NONE, 1, 1, getContent(R.string.sure));
		item1.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case 1:
			// When the count is over the limit, canRequest has already shown the reason (if any),
			// so the handler leaves here without posting.
			if (!canRequest()) {
				return false;
			}
			String users = getRequestUser();
			if (TextUtils.isEmpty(users)) {
				ToastUtil.toast(this, getContent(R.string.no_chose_invite_people));
			} else if(!TextUtils.isEmpty(users)){
				// With a task, the comma-joined ids are posted; in add-question mode the selected
				// beans are sent back to the answer screen instead.
				if (!isAddQuestion) {
					addRequestUser(users);
				}else {
					Intent intent = new Intent(this, ActivityCruiseShopAnswerDo.class);
					intent.putExtra(CruiseCode.userId, (Serializable)getUserList());
					setResult(RESULT_OK, intent);
					finish();
				}
			}
			break;
		}
		return true;
	}
	
	/**
	 * Worked cases: with requestSum 10 and 11 people selected, the user gets the "must invite 10"
	 * toast; with requestSum 7 and 8 selected, the user gets "only 7". A count at or below
	 * requestSum passes.
	 */
	private boolean canRequest() {
		List<String> userIds = getUserIDs();
		if (requestSum == 10 && userIds.size() > requestSum) {
			ToastUtil.toast(this, getContent(R.string.must_invite) + 10 + getContent(R.string.personal));
			return false;
		}
		if (requestSum < 10 && userIds.size() > requestSum) {
			ToastUtil.toast(this, getContent(R.string.only_invite) + requestSum + getContent(R.string.personal));
			return false;
		}
		if (userIds.size() > requestSum) {
			return false;
		}
		return true;
	}
	
	/**
	 * Selected search beans are taken as they are, and selected history beans are converted to the
	 * same type. Then, for each entry, later entries with the same id get their id blanked, and
	 * blanked entries are removed. So if A is selected both in search and in history, only the
	 * first entry (the search one) is kept. Entries whose id was already empty are dropped too.
	 */
	private List<CruiseRequestUserBean> getUserList(){
		List<CruiseRequestUserBean> users = new ArrayList<>();
		for (int i = 0; i < listUserBean.size(); i++) {
			CruiseRequestUserBean bean = listUserBean.get(i);
			if (bean.isSelect()) {
				users.add(bean);
			}
		}
		for (int i = 0; i < listInviterUserBean.size(); i++) {
			CruiseInviterBean bean = listInviterUserBean.get(i);
			if (bean.isSelect()) {
				CruiseRequestUserBean item = new CruiseRequestUserBean();
				item.setNickName(bean.getInvitedNickName());
				item.setName(bean.getInvitedName());
				item.setSysUserId(bean.getInvitedPerson());
				item.setHeadPic(bean.getInvitedHeadPic());
				users.add(item);
			}
		}
		for (int i = 0; i < users.size(); i++) {
			for (int j = users.size() -1; j > i; j--) {
				if (users.get(i).getSysUserId().equals(users.get(j).getSysUserId())) {
					CruiseRequestUserBean bean = users.get(j);
					bean.setSysUserId("");
					users.set(j, bean);
				}
			}
		}
		for (Iterator<CruiseRequestUserBean> iter = users.iterator(); iter.hasNext();) {
			CruiseRequestUserBean bean = iter.next();
			if (TextUtils.isEmpty(bean.getSysUserId())) {
				iter.remove();
			}
		}
		return users;
	}
	
	/**
	 * Gathers ids of selected beans from both lists and passes them through
	 * CommonUtils.removeDuplicate; canRequest and getRequestUser both rely on this count.
	 */
	private List<String> getUserIDs(){
		List<String> userIds = new ArrayList<>();
		for (int i = 0; i < listUserBean.size(); i++) {
			CruiseRequestUserBean bean = listUserBean.get(i);
			if (bean.isSelect()) {
				userIds.add(bean.getSysUserId());
			}
		}
		for (int i = 0; i < listInviterUserBean.size(); i++) {
			CruiseInviterBean bean = listInviterUserBean.get(i);
			if (bean.isSelect()) {
				userIds.add(bean.getInvitedPerson());
			}
		}
		CommonUtils.removeDuplicate(userIds);
		return userIds;
	}

	@Override
	public void onClick(View v) {
		if (v == search_layout) {// 搜素布局
			CommonUtils.openKeybord(request_search_text);
		} else if (v == clean_recode) {// 清空历史记录
			cleanHistoryData();
		}

	}
	
	/**
	 * On confirming, only the adapter switches to data type 1 and the history header is hidden;
	 * the bean lists are not cleared here.
	 */
	private void cleanHistoryData(){
		new ConfirmDialog(this, getContent(R.string.sure_to_empty_data), true, new DialogClickImp() {
			@Override
			public void onBtClick(int id) {
				if (id == ConfirmDialog.BT_CLICK) {
					adapter.setDataType(1);
					mAdapter.notifyDataSetChanged();
					history_recode.setVisibility(View.GONE);
				}
			}
		}).show();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	/**
	 * Each edit re-lays out the search bar. A non-empty box starts a fresh page-1 search, so
	 * typing three letters fires three searches. Clearing the box returns to whichever default
	 * source this screen uses.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		layoutChange(s.toString().trim().length());
		filiter = s.toString().trim();
		if (!TextUtils.isEmpty(filiter)) {
			loadUserList(true, filiter);
		} else {
			if (isAddQuestion) {
				loadOutSide();
			}else {
				loadRequestList(taskId);
			}
		}

	}

	/**
	 * An empty box shows the search icon left of a centered, wrap-width field; any text hides the
	 * icon and makes the field full width and left aligned.
	 */
	private void layoutChange(int length) {
		RelativeLayout.LayoutParams search_icon = (RelativeLayout.LayoutParams) cruise_search_icon.getLayoutParams();
		RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) request_search_text.getLayoutParams();
		if (length == 0) {
			cruise_search_icon.setVisibility(View.VISIBLE);
			linearParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			linearParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			request_search_text.setGravity(Gravity.CENTER);
			search_icon.addRule(RelativeLayout.LEFT_OF, R.id.request_search_text);
		} else {
			cruise_search_icon.setVisibility(View.GONE);
			linearParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
			request_search_text.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
		}
	}

	/**
	 * One-based page number for the user search, reset on refresh and advanced by load-more.
	 */
	private int page;

	private void loadUserList(boolean isRefresh, String filiter) {
		if (isRefresh) {
			page = 1;
		} else {
			page++;
		}
		// The adapter is switched to search mode before the reply arrives, so the list already
		// renders from listUserBean.
		adapter.setDataType(1);
		CruiseRequestEntity info = new CruiseRequestEntity();
		info.setPage(page);
		info.setFilter(filiter);
		TaskRequestUser task = new TaskRequestUser();
		task.setiListCallback(this);
		task.setRefresh(isRefresh);
		task.setServiceCode(1);
		task.setEntity(info);
		task.startTaskPool();
	}
	
	private void loadOutSide(){
		// Unlike the pooled tasks, this one and loadRequestList use execute(); the result returns
		// as service code 5.
		TaskGetOutsideUser task = new TaskGetOutsideUser();
		task.setServiceCode(5);
		task.setiListCallback(this);
		task.execute();
	}
	
	private void loadHistory(){
		// Fetches up to 100 history entries, which return as code 2; the adapter goes back to data
		// type 0 right away rather than waiting for the reply.
		TaskHistoryRequest task = new TaskHistoryRequest();
		task.setServiceCode(2);
		task.setiListCallback(this);
		task.setLimit(100);
		task.startTaskPool();
		adapter.setDataType(0);
	}
	
	private String getRequestUser(){
		List<String> userIds = getUserIDs();
		String[] users = userIds.toArray(new String[userIds.size()]);
		// Selected ids "a" and "b" become "a,b"; with nothing selected the result is empty, which
		// the menu handler reports as no invitee chosen.
		return StringUtils.join(users, ",");
	}
	
	private void addRequestUser(String users){
		loading_views.load(true);
		CruiseRequestEntity info = new CruiseRequestEntity();
		info.setUserIds(users);
		info.setTaskId(taskId);
		TaskAddRequestUser task = new TaskAddRequestUser();
		task.setServiceCode(3);
		task.setiListCallback(this);
		task.setEntity(info);
		// The reply comes back as code 3 with a Boolean result.
		task.startTaskPool();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void onListDataCallback(int serviceCode, boolean isRefresh, Object o) {
		// Spinners are stopped before the null check, so a failed load still ends the loading and
		// refresh indicators.
		loading_views.stop();
		refresh_view.setRefreshing(false);
		if (o == null) {
			return;
		}
		if (serviceCode == 1) {
			no_history_data.setVisibility(View.GONE);
			List<CruiseRequestUserBean> temp = (List<CruiseRequestUserBean>) o;
			// Ten is the page size given to the list for its load-more footer.
			search_listView.initRecyclerView(isRefresh, temp, 10);
			// A refresh replaces the results, while a later page is appended to them.
			if (isRefresh) {
				refresh_view.setRefreshing(false);
				listUserBean.clear();
			}
			listUserBean.addAll(temp);
			history_recode.setVisibility(View.GONE);
			mAdapter.notifyDataSetChanged();
			checkDataView(listUserBean);
		} else if (serviceCode == 2){
			refresh_view.setRefreshing(false);
			listInviterUserBean.clear();
			List<CruiseInviterBean> temp = (List<CruiseInviterBean>) o;
			if (temp.size() == 0) {
				history_recode.setVisibility(View.GONE);
				mAdapter.notifyDataSetChanged();
			}else {
				listInviterUserBean.addAll(temp);
				history_recode.setVisibility(View.VISIBLE);
				mAdapter.notifyDataSetChanged();
			}
			checkHistoryDataView(listInviterUserBean);
		} else if (serviceCode == 3) {
			// On false nothing further happens and the screen stays open.
			boolean isSuccess = (Boolean) o;
			if (isSuccess) {
				ToastUtil.toast(this, getContent(R.string.invitation_success));
				EventUtil.sendMessage(new EventCruiseRequestAdd(),this.getClass().getName());
				finish();
			}
		} else if (serviceCode == 4) {
			no_history_data.setVisibility(View.GONE);
			// After the invited list arrives, the history load starts, and its reply returns as
			// code 2. With 4 people already invited, requestSum becomes 6 and those 4 ids are
			// marked in the adapter.
			loadHistory();
			List<CruiseInviterBean> beans = (List<CruiseInviterBean>) o;
			listAllInviterUse.clear();
			listAllInviterUse.addAll(beans);
			requestSum = 10 - listAllInviterUse.size();
			Map<String, String> alreadySelectContain = new HashMap<>();
			for (int i = 0; i < listAllInviterUse.size(); i++) {
				CruiseInviterBean bean = listAllInviterUse.get(i);
				alreadySelectContain.put(bean.getInvitedPerson(), bean.getInvitedPerson());
			}
			adapter.setAlreadySelectContain(alreadySelectContain);
		} else if (serviceCode == 5) {
			// Both lists are cleared, and the outside users are converted into inviter beans so
			// the adapter shows them as type 0 data.
			listUserBean.clear();
			listInviterUserBean.clear();
			adapter.setDataType(0);
			List<CruiseRequestInfo> temp = (List<CruiseRequestInfo>) o;
			swapHistory(temp);
			if (temp.size() == 0) {
				history_recode.setVisibility(View.GONE);
				mAdapter.notifyDataSetChanged();
			}else {
				history_recode.setVisibility(View.VISIBLE);
				mAdapter.notifyDataSetChanged();
			}
			checkHistoryDataView(listInviterUserBean);
		}
	}
	
	/**
	 * The outsider id becomes the invited-person id, which getUserIDs and getUserList later read
	 * as the user id.
	 */
	private void swapHistory(List<CruiseRequestInfo> temp){
		for (int i = 0; i < temp.size(); i++) {
			CruiseRequestInfo info = temp.get(i);
			CruiseInviterBean bean = new CruiseInviterBean();
			bean.setOrgName(info.getOrgName());
			bean.setInvitedNickName(info.getNickName());
			bean.setInvitedName(info.getName());
			bean.setInvitedPerson(info.getOutsider());
			bean.setInvitedHeadPic(info.getHeadPic());
			listInviterUserBean.add(bean);
		}
	}
	
	/**
	 * The shared empty view is shown only when the search list has no entries.
	 */
	private void checkDataView(List<CruiseRequestUserBean> temp){
		if (temp != null && temp.size() > 0) {
			no_content_view.setVisibility(View.GONE);
		}else {
			no_content_view.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * An empty history shows its own empty view and hides the shared one, so the two never appear
	 * together from this path.
	 */
	private void checkHistoryDataView(List<CruiseInviterBean> temp){
		if (temp != null && temp.size() > 0) {
			no_history_data.setVisibility(View.GONE);
		}else {
			no_history_data.setVisibility(View.VISIBLE);
			no_content_view.setVisibility(View.GONE);
		}
	}

	/**
	 * Without a search filter there is nothing to page, so an empty page is handed to the list
	 * instead of starting a request.
	 */
	@Override
	public void onFootViewRefresh() {
		if (!TextUtils.isEmpty(filiter)) {
			loadUserList(false,filiter);
		}else {
			List<CruiseRequestUserBean> temp = new ArrayList<>();
			search_listView.initRecyclerView(true, temp, 10);
		}
	}

	/**
	 * Follows the same source choice as afterTextChanged, so a pull reloads whatever the box
	 * currently selects.
	 */
	@Override
	public void onRefresh() {
		if (!TextUtils.isEmpty(filiter)) {
			loadUserList(true,filiter);
		} else {
			if (isAddQuestion) {
				loadOutSide();
			}else {
				loadRequestList(taskId);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		CommonUtils.closeKeybord(request_search_text, this);
	}
	
	/**
	 * On each touch-down, the keyboard is hidden when ViewUtile decides the touch falls outside
	 * the focused input; the event is still dispatched as usual.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (ViewUtile.isShouldHideInput(v, ev)) {
				ViewUtile.hideSoftInput(v.getWindowToken(), this);
			}
		}
		return super.dispatchTouchEvent(ev);
	}
	
	private void loadRequestList(String taskId){
		// The result returns as service code 4, which then triggers the history load.
		TaskRequestUserList task = new TaskRequestUserList(taskId);
		task.setServiceCode(4);
		task.setiListCallback(this);
		task.execute();
	}

	/**
	 * The adapter reports the current selected beans; the title appears only when there is at
	 * least one, and the tag group is rebuilt from the list.
	 */
	@Override
	public void onTagCallback(List list) {
		if (list.size() >0) {
			already_select_title.setVisibility(View.VISIBLE);
		}else {
			already_select_title.setVisibility(View.GONE);
		}
		already_select_view.addButtons(list);
	}

	/**
	 * Removing a tag clears the bean's selected flag and its id in requestContain. The list is
	 * then refreshed, and the adapter is told to drop the bean from its selection.
	 */
	@Override
	public void OnTagButtonSelected(int position, Object data) {
		if (data instanceof CruiseInviterBean) {
			CruiseInviterBean bean = (CruiseInviterBean) data;
			String invitedPerson = bean.getInvitedPerson();
			bean.setSelect(false);
			requestContain.remove(invitedPerson);
		} else if (data instanceof CruiseRequestUserBean) {
			CruiseRequestUserBean bean = (CruiseRequestUserBean) data;
			String sysUserId = bean.getSysUserId();
			bean.setSelect(false);
			requestContain.remove(sysUserId);
		}
		mAdapter.notifyDataSetChanged();
		adapter.removeOrSelectData(false, data);
	}

	/**
	 * Returning false lets the IME's default handling continue after the search starts; an empty
	 * key only shows a toast.
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		if (actionId == EditorInfo.IME_ACTION_SEARCH) {
			String key = v.getText().toString().trim();
			if (TextUtils.isEmpty(key)) {
				ToastUtil.toast(this, getContent(R.string.search_not_be_empty));
			} else {
				CommonUtils.closeKeybord(request_search_text, this);
				loadUserList(true, key);
			}
		}
		return false;
	}

}
