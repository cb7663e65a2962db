/*
 * Shows the friend list of the messaging screen sorted by pinyin, with a side letter bar that
 * jumps to a section and an extra entry that opens the group list. updateView turns a friend list
 * into display rows: it sets each friend's type, pinyin and section letter, adds the group entry,
 * sorts everything with PinyinComparator and passes the list to SortAdapter. Taps are routed by
 * row type: type 1 goes to the friend's message page and type 2 to Activity_Group_List. A header
 * pull runs TaskGetUserFriends with this fragment.
 */
package com.midebex.cjdg.main.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.Froum_message_activity;
import com.midebex.cjdg.main.message.content.CharacterParser;
import com.midebex.cjdg.main.message.content.InfoFriends;
import com.midebex.cjdg.main.message.content.PinyinComparator;
import com.midebex.cjdg.main.message.content.SideBar;
import com.midebex.cjdg.main.message.content.SortAdapter;
import com.midebex.cjdg.task.view.PullToRefreshView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Fragment_Addr_List extends Fragment implements View.OnClickListener,
		PullToRefreshView.OnHeaderRefreshListener, AdapterView.OnItemClickListener {

	PullToRefreshView mPullToRefreshView;

	Activity_Message_Main act;

	/**
	 * Single list shared with SortAdapter and onItemClick; it is only cleared and refilled in
	 * place, never reassigned.
	 */
	private List<InfoFriends> SourceDateList = new ArrayList<InfoFriends>();

	private SideBar sideBar;

	private TextView dialog;

	public SortAdapter adapter;

	private ListView sortListView;

	/**
	 * 汉字转换成拼音的类
	 */
	private CharacterParser characterParser;

	/**
	 * 根据拼音来排列ListView里面的数据类
	 */
	private PinyinComparator pinyinComparator;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.activity_addr_list, null);

		mPullToRefreshView = (PullToRefreshView) view
				.findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);

		mPullToRefreshView.setEnablePullLoadMoreDataStatus(false);
		mPullToRefreshView.setEnablePullTorefresh(true);

		characterParser = CharacterParser.getInstance();

		pinyinComparator = new PinyinComparator();

		sideBar = (SideBar) view.findViewById(R.id.sidrbar);
		sortListView = (ListView) view.findViewById(R.id.country_lvcountry);
		sortListView.setOnItemClickListener(this);

		dialog = (TextView) view.findViewById(R.id.dialog);
		sideBar.setTextView(dialog);

		adapter = new SortAdapter(getActivity(), SourceDateList);
		sortListView.setAdapter(adapter);

		// 设置右侧触摸监听
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				// 该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				// A result of -1 is skipped, leaving the list scrolled where it is.
				if (position != -1) {
					sortListView.setSelection(position);
				}
			}
		});
		// Puts the header into its refreshing state as soon as the view is built, so the screen
		// opens already loading.
		mPullToRefreshView.headerRefreshing();

		return view;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The host must be Activity_Message_Main; attaching to any other activity makes this cast
		// throw ClassCastException.
		act = (Activity_Message_Main) activity;
	}

	@SuppressLint("DefaultLocale")
	public void updateView(List<InfoFriends> rsult) {

		SourceDateList.clear();

		mPullToRefreshView.onHeaderRefreshComplete();

		for (int i = 0; i < rsult.size(); i++) {
			InfoFriends info = rsult.get(i);
			// Every friend from the result is marked type 1, which onItemClick maps to that
			// friend's message page.
			info.setType(1);

			if (info.getFirendName() != null
					&& info.getFirendName().length() > 0) {
				String pinyin = characterParser.getSelling(info.getFirendName());
				// The section letter is the first pinyin character upper-cased. A pinyin starting
				// with z gives Z, while a first character outside A–Z after upper-casing, such as
				// a digit, files the friend under #.
				String sortString = pinyin.substring(0, 1).toUpperCase();

				info.setPinyin(pinyin.toLowerCase());

				if (sortString.matches("[A-Z]")) {
					info.setSortLetters(sortString.toUpperCase());
				} else {
					info.setSortLetters("#");
				}
			} else {
				// A friend with a null or empty name gets a placeholder name and is sorted under
				// #.
				info.setFirendName("无");
				info.setPinyin("#");
				info.setSortLetters("#");
			}
		}
		
		// The group entry is built fresh on each update as type 2 with pinyin and section letter
		// "!", and it is added after the friends, so the sort decides where it lands.
		InfoFriends gInfo = new InfoFriends();
		gInfo.setFirendIcon("http://static.example/group_chat.png");
		gInfo.setFirendName("我的群组");
		gInfo.setType(2);
		gInfo.setPinyin("!");
		gInfo.setSortLetters("!");
		SourceDateList.addAll(rsult);
		SourceDateList.add(gInfo);

		// 根据a-z进行排序源数据
		Collections.sort(SourceDateList, pinyinComparator);
		adapter.updateListView(SourceDateList);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The position indexes SourceDateList, which was sorted in place before being passed to
		// the adapter, so a tap maps to the same order the adapter received.
		InfoFriends info = SourceDateList.get(position);
		if(1 == info.getType()){
			Intent intent = new Intent(getActivity(), Froum_message_activity.class);
			intent.putExtra("userid", info.getFirendId()+"");
			startActivity(intent);
		}else if(2 == info.getType()){
			Intent intent = new Intent(getActivity(), Activity_Group_List.class);
			startActivity(intent);
		}
		
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		new TaskGetUserFriends().execute(this);
	}

	@Override
	public void onClick(View v) {

	}

}
