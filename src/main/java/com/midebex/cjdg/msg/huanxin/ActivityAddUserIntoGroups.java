/*
 * Lets the user search for people and pick them to add to a group. Typing or pressing Enter starts
 * TaskSearchCanAddGroupMember at page 1, and its data comes back through getDataReturn; the list
 * footer loads later pages. Picking a result moves it from list_result, the searched list, to
 * lists, the chosen grid; tapping a chosen member moves it back. The submit menu item sends either
 * the comma-joined user ids or the "addAll" flag through TaskAddMemberIntoGroup, and addUserReturn
 * then closes the screen with result code 24.
 */
package com.midebex.cjdg.msg.huanxin;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.util.CommonUtils;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalActivity;
import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityAddUserIntoGroups extends BaseActivity {
	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView list_view;
	@ViewInject(id = R.id.request_search_text)
	EditText request_search_text;
	private WrapAdapter adapter; // gride
	private WrapAdapter adapterResult; // linary
	@ViewInject(click = "onClick", id = R.id.bt_add_all_member)
	TextView bt_add_all_member;
	@ViewInject(click = "onClick", id = R.id.bt_add_submit)
	Button bt_add_submit;
	@ViewInject(id = R.id.cruise_search_icon)
	ImageView cruise_search_icon;
	@ViewInject(click = "onClick", id = R.id.ll_search)
	LinearLayout ll_search;
	@ViewInject(id = R.id.recyclew_result)
	WrapRecyclerView recyclew_result;
	 
	private View view;
	private View view1;
	/**
	 * Page number for searches: reset to 1 on each new query and incremented by the footer.
	 */
	private int rows = 1;// 加载页码
	private List<GroupMemberInfo> lists = new ArrayList<GroupMemberInfo>(); // 每个item的选取的成员信息
	private List<GroupMemberInfo> list_result = new ArrayList<GroupMemberInfo>();// 搜索成员回调
	private String queryWords = "";//输入框输入文本
	private StringBuilder stringBuilder = new StringBuilder("");//使用","将组员Id连接成字符串
	@ViewInject(id = R.id.rl_root)
	RelativeLayout rl_root;
	@ViewInject(id = R.id.tv_serach_result)
	TextView tv_serach_result;
	private String groupId;//群组Id
	/**
	 * Add-all toggle. While it is on, submitting sends "addAll" instead of ids, and new search
	 * results arrive already checked.
	 */
	private boolean isAllChose = false;
	/**
	 * Set once an add request returns, and sent back to the caller as the "result" extra on exit.
	 */
	private boolean isRefresh;
	private String addFlag = "";

	@Override
	public void setContent() {
		setContentView(R.layout.activity_add_group_member);

	}

	@Override
	public void initView() {
		groupId = this.getIntent().getStringExtra("groupId");
		setTitle(R.string.add_group_member);
		request_search_text.setHint(getContent(R.string.multiple_conditional_queries_are_separater_by));
		recyclew_result.setLayoutManager(new LinearLayoutManager(this));
		AdapterCanAdddGroupGride adapterCanAdddGroup = new AdapterCanAdddGroupGride(this, lists); // 供选择成员，图片展示
		AdapterCanAddGroupLinary huanxinFriendLinary = new AdapterCanAddGroupLinary(this, list_result); // 成员搜索，文本展示
		recyclew_result.setAdapter(huanxinFriendLinary);
		// These returned adapters are the ones notified after every move between the two lists.
		adapterResult = recyclew_result.getAdapter();
		view = LayoutInflater.from(this).inflate(R.layout.base_recycleview, rl_root, false);
		// Binds annotated fields to matching ids inside the inflated header view.
		FinalActivity.initInjectedView(this, view);
		recyclew_result.addHeaderView(view);

		// Five-column grid of chosen members, with its own vertical scrolling turned off.
		list_view.setLayoutManager(new GridLayoutManager(this, 5) {
			@Override
			public boolean canScrollVertically() {
				return false;
			}
		});

		list_view.setAdapter(adapterCanAdddGroup);
		adapter = list_view.getAdapter();

		view1 = LayoutInflater.from(this).inflate(R.layout.actiivty_huanxin_group_membernum, rl_root, false);
		recyclew_result.addHeaderView(view1);
		// The result-count header stays hidden until a non-empty search returns.
		view1.setVisibility(View.GONE);
		FinalActivity.initInjectedView(this, view1);
		request_search_text.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Reacting only to the key-down event makes one Enter press start one search
				// rather than two.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					// 当用户确定搜索时，向服务器查询后展示出数据
					queryWords = request_search_text.getText().toString();					
					rows = 1;
					loading_views.load(true);
					// Arguments are the page, the page size of 10, the query, and true to replace
					// the current results.
					new TaskSearchCanAddGroupMember(ActivityAddUserIntoGroups.this, rows, 10, queryWords, true).start();
					return true;
				}
				return false;
			}
		});

		request_search_text.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				queryWords = s.toString();
				// 当用户输入后，向服务器查询后展示出数据
				if (!TextUtil.isEmpty(queryWords)) {
					rows = 1;
					loading_views.load(true);
					new TaskSearchCanAddGroupMember(ActivityAddUserIntoGroups.this, rows, 10, queryWords, true).start();
				}
				deleteSearchFrame(s.length());
			}
		});

		recyclew_result.setLoadMoreListener(recyclew_result.getFootView(this), new OnFootViewRefresh() {

			@Override
			public void onFootViewRefresh() {
				// The next page is requested with false so its rows are appended to the current
				// results.
				rows++;
				// 加载下一页搜索结果
				new TaskSearchCanAddGroupMember(ActivityAddUserIntoGroups.this, rows, 10, queryWords, false).start();
			}
		});

		huanxinFriendLinary.setChoseMember(new LikeClick() {
			@Override
			public void onClickListener(int position) {				
				// Moving a result into the chosen grid clears the add-all state: every remaining
				// result is unchecked, the button is reset to its add text, and the toggle is
				// switched off.
				GroupMemberInfo group_info = list_result.get(position); // 获取选中成员
				list_result.remove(group_info); // 已选成员从搜索结果中移除
				lists.add(group_info);
				if(isAllChose){
					for (int i = 0; i < list_result.size(); i++) {
						list_result.get(i).setCheck(false);
					}
				}
				setListChoseAllNoChose(list_result, true);
				isAllChose = false ; // 将一键添加设置未选中状态
				adapter.notifyDataSetChanged();
				adapterResult.notifyDataSetChanged();
			}
		});

		// 点击已选成员，移回搜索结果
		adapterCanAdddGroup.setItemClick(new LikeClick() {

			@Override
			public void onClickListener(int position) {
				// A member moved back is appended to the end of the search results.
				GroupMemberInfo group_info = lists.get(position);
				list_result.add(group_info);
				lists.remove(group_info);
				adapter.notifyDataSetChanged();
				adapterResult.notifyDataSetChanged();
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 1 is what onOptionsItemSelected checks for; 1 is
		// MenuItem.SHOW_AS_ACTION_IF_ROOM.
		menu.add(0, 1, 1, getContent(R.string.submit)).setShowAsAction(1);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == 1) {
			// With add-all on, no ids are gathered and no pick is required; otherwise at least one
			// chosen member is needed.
			if(isAllChose){
				addFlag = "addAll";
			}else{
				addFlag = "";
				if(lists.size()== 0 ){
					ToastUtil.toast(ActivityAddUserIntoGroups.this, getContent(R.string.please_select_a_person));
					return true ;
				}
				// Joins the chosen ids with commas and no trailing comma; e.g. ids 7 and 9 give
				// "7,9".
				for (int i = 0; i < lists.size(); i++) {
					if(i<lists.size()-1){
						stringBuilder.append(lists.get(i).getSysUserId()+",");
					}else{
						stringBuilder.append(lists.get(i).getSysUserId());
					}
				}
			}
			loading_views.load(true);
			new TaskAddMemberIntoGroup(ActivityAddUserIntoGroups.this, stringBuilder.toString(), groupId , addFlag).start();
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bt_add_all_member:
			// Passes the current toggle state and then flips it. Off to on: the button shows its
			// cancel text, chosen members move back into the results and every result is checked.
			// On to off: the button shows its add text and every result is unchecked.
			setListChoseAllNoChose(list_result, isAllChose);
			isAllChose = isAllChose ? false : true ;
			break;
		case R.id.ll_search:
			deleteSearchFrame(1);
			break;
		}
	}

	// 设置列表 成员全选或则全不选
	public void setListChoseAllNoChose(List<GroupMemberInfo> list_result, boolean isChose) {
		if (isChose) {
			bt_add_all_member.setText(getContent(R.string.one_click_to_add));
		} else {	
			bt_add_all_member.setText(getContent(R.string.one_click_to_cancel));
			// Turning add-all on empties the chosen grid into the results first, so the full
			// result list is what gets checked.
			this.list_result.addAll(lists);
			lists.clear();
			adapter.notifyDataSetChanged();
			adapterResult.notifyDataSetChanged();
		}
		for (int i = 0; i < list_result.size(); i++) {
			list_result.get(i).setCheck(!isChose);
		}
		adapterResult.notifyDataSetChanged();
	}

	/**
	 * A length of 0 shrinks the box to 120dp, makes it unfocusable, shows the search icon and
	 * hides the keyboard. Any other length widens it to full width, focuses it and opens the
	 * keyboard; a tap on ll_search passes 1 to expand it.
	 */
	private void deleteSearchFrame(int length) {
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) request_search_text.getLayoutParams();
		if (length == 0) {
			request_search_text.setFocusableInTouchMode(false);
			request_search_text.setFocusable(false);
			params.width =  ViewUtile.dp2px(120, this);
			request_search_text.setLayoutParams(params);
			cruise_search_icon.setVisibility(View.VISIBLE);
			if (TextUtil.isSoftShowing(this)) {
				UtileUse.hideSoftKeyboard(mcontext, request_search_text);
			}

		} else {
			request_search_text.setFocusableInTouchMode(true);
			request_search_text.setFocusable(true);
			request_search_text.requestFocus();
			if (!TextUtil.isSoftShowing(this)) {
				CommonUtils.openKeybord(request_search_text);
			}
			params.width = ViewGroup.LayoutParams.MATCH_PARENT;
			request_search_text.setLayoutParams(params);
			cruise_search_icon.setVisibility(View.GONE);
		}
	}

	public void getDataReturn(HuanxinAddMemberInfo addMemberInfo, boolean isRefresh) {
		loading_views.stop();
		if (addMemberInfo == null)
			return;
		// On a refresh, old results are dropped before the new page is added.
		if (isRefresh) {
			list_result.clear();
		}
		// If the box was cleared before the response arrived, the data is ignored and the results
		// and count header are hidden.
		if(TextUtil.isEmpty(queryWords)){
			list_result.clear();
			adapterResult.notifyDataSetChanged();
			view1.setVisibility(View.GONE);
			return ;
		}
		
		recyclew_result.initRecyclerView(isRefresh, addMemberInfo.getList(), 10, loading_views, no_content_view);
		view1.setVisibility(View.VISIBLE);
		// This local list shadows the field. Entries already chosen are removed by matching
		// sysUserId, and i-- keeps the index on the element that slides into the removed slot.
		List<GroupMemberInfo> lists = addMemberInfo.getList();
		for (int i = 0; i < lists.size(); i++) {
			GroupMemberInfo info = lists.get(i);
			for (int j = 0;j < this.lists.size();j++){
				if(this.lists.get(j).getSysUserId().equals(info.getSysUserId())){
					lists.remove(i);
					i--;
					break;
				}
			}
			// The check state of each new result follows the add-all toggle.
			if(isAllChose){
				info.setCheck(true);
			}else{
				info.setCheck(false);
			}
		}
		// 赋值搜索结果
		list_result.addAll(lists);

		// 显示总数
		HuanxinAddMemberInfo.HuanXinSearchMemberInfo searchMemberInfo = addMemberInfo.getHuanXinSearchMemberInfo();
		// Shows the server's total row count beside the number of results now held locally.
		tv_serach_result.setText(getContent(R.string.search_result) + "\t" + searchMemberInfo.getTotalRows() + getContent(R.string.bar_shown)
				+ list_result.size() + getContent(R.string.bar));
		adapterResult.notifyDataSetChanged();
	}

	/**
	 * 任务返回
	 * @param groupRemindInfo
	 */
	public void addUserReturn(GroupRemindInfo groupRemindInfo) {
		// Any non-null result marks the group as changed and shows its message when it has one;
		// the screen closes either way.
		loading_views.stop();
		if(groupRemindInfo != null ){ 
			isRefresh = true ;
			 if(!TextUtil.isEmpty(groupRemindInfo.getInfo())) {
				 ToastUtil.toast(this, groupRemindInfo.getInfo());
			 }
		}
		this.onBackPressed();
	}

	/**
	 * 退出时设置返回结果
	 */
	@Override
	public void executeActivityBack() {
		// Returns result code 24 with whether members were added.
		Intent intent  = new Intent();
		intent.putExtra("result", isRefresh);
		this.setResult(24, intent);
	}
	
	@Override
	public void onBackPressed() {
		// Sets the same result before super.onBackPressed finishes the activity, so the caller
		// receives it on this path too.
		Intent intent  = new Intent();
		intent.putExtra("result", isRefresh);
		this.setResult(24, intent);
		super.onBackPressed();
	} 
}
