/*
 * Shows the users of one organisation, chosen by the "sysOrgId" intent extra, as a paged list that
 * can be searched, pulled to refresh and extended from its footer, and lets the user pick people
 * to act on. Every background task reports back through onListDataCallback, which tells the
 * results apart by the service code set on each task: 1 for the user list, 2 for the password
 * check, 3 for the leave request. With one person selected, the action button opens the abdicate
 * screen for that user. With more than one, it asks for a password, then sends a leave request and
 * removes the selected users from the list on success.
 */
package com.midebex.cjdg.usermanager;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.IDialogDataCallback;
import com.midebex.cjdg.callback.IListCallback;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.exchange.SingleChoseClick;
import com.midebex.cjdg.info.UserManagerRequestEntity;
import com.midebex.cjdg.info.UserManagerUserBean;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.EventUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.RecyclerViewScrollDetector;
import com.midebex.cjdg.view.dialog.PassWordCheckDialog;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.Subscribe;

public class ActivityUserManagerShopUsers extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,OnFootViewRefresh,IListCallback,TextWatcher,AdapterSearchUser.OnUserSelectListener{
	@ViewInject(id = R.id.refresh_view)
	SwipeRefreshLayout refresh_view;
	private WrapAdapter mAdapter;
	@ViewInject(id = R.id.shopListView)
	WrapRecyclerView shopListView;
	@ViewInject(id = R.id.action_work_do)
	TextView action_work_do;
	private AdapterSearchUser searchUser;
	/**
	 * Organisation id read once from the launching intent; it stays null if the activity was
	 * started without an intent.
	 */
	private String sysOrgId;
	@ViewInject(id = R.id.search_layout)
    RelativeLayout search_layout;
	@ViewInject(id = R.id.request_search_text)
	EditText request_search_text;
	@ViewInject(id = R.id.cruise_search_icon)
	ImageView cruise_search_icon;
	/**
	 * Page of the last list request: reset to 1 on refresh and raised by one for each footer load,
	 * so a refresh followed by two footer loads leaves it at 3.
	 */
	private int page = 1;
	private String searchName;
	private List<UserManagerUserBean> mList = new ArrayList<UserManagerUserBean>();
	/**
	 * Stays true until some load returns an empty list, so the "no data" toast is shown at most
	 * once.
	 */
	private boolean isFirstLoad = true;
	/**
	 * Users currently chosen. It is filled by the single-choice click handler or by selectUser,
	 * and emptied on each refresh result and after a successful leave; its size decides what the
	 * action button does and whether it may be shown.
	 */
	private List<UserManagerUserBean> selectList = new ArrayList<UserManagerUserBean>();
	@Override
	public void setContent() {
		setContentView(R.layout.activity_usermanager_abdicate_users);
	}

	@Override
	public void initView() {
		setTitle(R.string.list_of_people);
		request_search_text.setHint(getContent(R.string.search_staff));
		initData();
		EventUtil.register(this);
		searchUser = new AdapterSearchUser(this, mList);
		shopListView.setLayoutManager(new LinearLayoutManager(this));
		shopListView.setLoadMoreListener(shopListView.getFootView(this), this);
		searchUser.setOnUserSelectListner(this);
		action_work_do.setOnClickListener(this);
		shopListView.setAdapter(searchUser);
		mAdapter = shopListView.getAdapter();
		refresh_view.setOnRefreshListener(this);
		search_layout.setOnClickListener(this);
		loading_views.load(true);
		request_search_text.addTextChangedListener(this);
		// Scrolling up always hides the action button; scrolling down shows it again only while at
		// least one user is selected.
		shopListView.addOnScrollListener(new RecyclerViewScrollDetector(){
			@Override
			public void onScrollUp() {
				action_work_do.setVisibility(View.GONE);
			}

			@Override
			public void onScrollDown() {
				if(selectList.size()>0){
					action_work_do.setVisibility(View.VISIBLE);
				}else{
					action_work_do.setVisibility(View.GONE);
				}
			}
		});
		loadShopUserList(true);
		deleteSingleChose(searchUser);
	}

	//单选
		private void deleteSingleChose(AdapterSearchUser searchUser){
			searchUser.setClick(new SingleChoseClick() {
				@Override
				public void Click(int lastClickItem, int clickItem) {
					mList.get(clickItem).setSelect(!mList.get(clickItem).isSelect());
					if(lastClickItem!=-1){
						mList.get(lastClickItem).setSelect(!mList.get(lastClickItem).isSelect());
						selectList.remove(mList.get(lastClickItem));
					}
					selectList.add(mList.get(clickItem));
					mAdapter.notifyDataSetChanged();
					if(selectList.size()==0){
						action_work_do.setVisibility(View.GONE);
					}else{
						action_work_do.setVisibility(View.VISIBLE);
					}
				}
			});
		}
	
	/**
	 * Copies the organisation id from the intent extra and also passes it to setBusinessId before
	 * the first list request is built.
	 */
	private void initData() {
		Intent intent = getIntent();
		if(intent!=null){
			sysOrgId = intent.getStringExtra("sysOrgId");
			setBusinessId(sysOrgId);
		}
	}

	@Override
	public void onClick(View v) {
		if(v == search_layout){
			CommonUtils.openKeybord(request_search_text);
		}else if(v == action_work_do){
			if(selectList.size()==1){
				Intent intent = new Intent(this, ActivityUserManagerAbdicate.class);
				intent.putExtra("UserManagerBEAN", selectList.get(0));
				startActivity(intent);
				// After starting the abdicate screen, the business id switches from the
				// organisation to the chosen user's id.
				setBusinessId(selectList.get(0).getSysUserId());
			}else if(selectList.size()>1){
				showPasswordDialog();
			}
		}
	}

	/**
	 * Builds a 20-row request for the current page, organisation and search text, then runs it in
	 * the background; the rows come back to onListDataCallback with sign 1 and the refresh flag.
	 */
	private void loadShopUserList(boolean refresh){
		if(refresh)page = 1;
		else page ++;
		UserManagerRequestEntity entity = new UserManagerRequestEntity();
		entity.setPage(page);
		entity.setSysOrgId(sysOrgId);
		entity.setSearchName(searchName);
		TaskUserManagerShopUser task = new TaskUserManagerShopUser();
		task.setSysOid(entity);
		entity.setRows(20);
		task.setiListCallback(this);
		task.setRefresh(refresh);
		task.setServiceCode(1);
		task.execute();
	}
	
	@Override
	public void onRefresh() {
		loadShopUserList(true);
		action_work_do.setVisibility(View.GONE);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_usermanager_loss, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The menu item opens the abdicate users screen with no extras.
		if (id == R.id.action_userLoss) {
			startActivity(new Intent(this,ActivityUserManagerAbdicateUsers.class));
		}
		return true;
	}
	
	@Override
	public void onListDataCallback(int sign, boolean isRefresh, Object result) {
		if(result == null){
			loading_views.stop();
			refresh_view.setRefreshing(false);
			return ;
		}
		if(sign == 1) {
			loading_views.stop();
			List userList = (List) result;
			noDataToast(userList);
			// Given the refresh flag, the new rows and the page size of 20, so the footer can tell
			// from the row count whether another page may exist.
			shopListView.initRecyclerView(isRefresh, userList, 20);
			if(isRefresh){
				// A refresh replaces the list rather than appending to it. The stored click
				// position is reset to -1 so the next click does not flip a row that belonged to
				// the old list.
				mList.clear();
				selectList.clear();
				searchUser.setLastClickItem(-1);
				refresh_view.setRefreshing(false);
			}
			mList.addAll(userList);
			mAdapter.notifyDataSetChanged();
		}else if(sign == 2){
			// A passed password keeps the loading view on and goes straight to the leave request;
			// it is stopped only when that request answers with sign 3.
			boolean isPass = (Boolean) result;
			if(isPass){
				leave();
			}else{
				loading_views.stop();
			}
		}else if(sign == 3){
			// On success every selected user is removed from the shown list by object identity
			// before the selection is cleared.
			boolean isSuccess = (Boolean) result;
			action_work_do.setVisibility(View.GONE);
			loading_views.stop();
			if(isSuccess){
				ToastUtil.toast(ActivityUserManagerShopUsers.this, R.string.success);
				for (int i = 0; i < selectList.size(); i++) {
					mList.remove(selectList.get(i));
				}
				mAdapter.notifyDataSetChanged();
				selectList.clear();
			}			
		}
	}
	
	/**
	 * For example, a first load of 5 rows shows nothing and keeps the flag; a later search
	 * returning 0 rows shows the toast and clears the flag, so later empty results stay silent.
	 */
	private void noDataToast(List userList){
		if(isFirstLoad && userList.size()==0){
			ToastUtil.toast(ActivityUserManagerShopUsers.this, getContent(R.string.no_relevant_data));
			isFirstLoad = false;
		}
	}

	@Override
	public void onFootViewRefresh() {
		loadShopUserList(false);
	}
	
	/**
	 * With gravityFlag 0 the field wraps its text, centred in the parent, with the search icon
	 * placed to its left; any other value hides the icon and lets the field fill the width with
	 * its text left-aligned.
	 */
	private void layoutChange(int gravityFlag) {
        RelativeLayout.LayoutParams search_layoutParams = (RelativeLayout.LayoutParams) cruise_search_icon.getLayoutParams();
        RelativeLayout.LayoutParams request_search_textParams = (RelativeLayout.LayoutParams) request_search_text.getLayoutParams();
        if (gravityFlag == 0) {
            cruise_search_icon.setVisibility(View.VISIBLE);
            request_search_textParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
            request_search_textParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            request_search_text.setGravity(Gravity.CENTER);
            search_layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.request_search_text);
        } else {
            /* 正常情况 */
            cruise_search_icon.setVisibility(View.GONE);
            request_search_textParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            request_search_text.setGravity(Gravity.LEFT | Gravity.CENTER);
        }

    }
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		searchName = s.toString();
		loadShopUserList(true);
	}
	
	@Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {//获取view
            View v = getCurrentFocus();
            //是否触摸在view范围内
            if (ViewUtile.isShouldHideInput(v, ev)) {
                //获取输入法管理器
                ViewUtile.hideSoftInput(v.getWindowToken(), this);
            }
        }
        //必不可少，否则所有的组件都不会有TouchEvent了 
        return super.dispatchTouchEvent(ev);
    }
	
	@Subscribe
	public void onEventMainThread(EventLeaveEntity event) {
		loadShopUserList(true);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventUtil.unregister(this);
	}

	@Override
	public void selectUser(List<UserManagerUserBean> userList) {
		selectList.clear();
		for (int i = 0; i < userList.size(); i++) {
			if(userList.get(i).isSelect()){
				selectList.add(userList.get(i));
			}
		}		
		mAdapter.notifyDataSetChanged();
		if(selectList.size()==0){
			action_work_do.setVisibility(View.GONE);
		}else{
			action_work_do.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * The dialog's confirm callback passes its data as text to the password check.
	 */
	private void showPasswordDialog(){
		PassWordCheckDialog passWordCheckDialog = new PassWordCheckDialog(ActivityUserManagerShopUsers.this);
		passWordCheckDialog.setiRightBtnListener(new IDialogDataCallback() {
			@Override
			public void onDataCallback(Object data) {
				String password = data.toString();
				loadCheckPassword(password);
			}
		});
		passWordCheckDialog.show();
	}

	/**
	 * Shows the loading view before the check runs; the answer arrives in onListDataCallback with
	 * sign 2.
	 */
	private void loadCheckPassword(String password) {
		loading_views.load(true);
		TaskUserManagerCheckPassword task = new TaskUserManagerCheckPassword();
		task.setServiceCode(2);
		task.setiListCallback(this);
		task.setPassword(password);
		task.execute();
	}
	
	/**
	 * Does nothing when the selection is empty. Otherwise the selected user ids are joined with
	 * commas and sent, together with the current time in milliseconds, as one leave request
	 * answered with sign 3.
	 */
	private void leave() {
		if(selectList.size()>0){
			UserManagerRequestEntity requestEntity = new UserManagerRequestEntity();
			StringBuffer sb = new StringBuffer();
			for (int i = 0; i < selectList.size(); i++) {
				UserManagerUserBean userBean = selectList.get(i);
				// Every id except the last gets a trailing comma, so ids a, b and c become
				// "a,b,c".
				if(i<selectList.size()-1){
					sb.append(userBean.getSysUserId()).append(",");
				}else{
					sb.append(userBean.getSysUserId());
				}
			}
			requestEntity.setLeaveUser(sb.toString().trim());
			requestEntity.setLeaveTime(System.currentTimeMillis());
			TaskUserManagerLeave leave = new TaskUserManagerLeave();
			leave.setEntity(requestEntity);
			leave.setiListCallback(this);
			leave.setServiceCode(3);
			leave.execute();
		}
	}
}
