package com.midebex.cjdg.college;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.ActivityNewMessage;
import com.midebex.cjdg.info.BookInfo;
import com.midebex.cjdg.main.AdapterCollege;
import com.midebex.cjdg.main.TaskGetBookList;
import com.midebex.cjdg.util.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 微课堂首页
 */
public class FragmentCollege extends BaseFragment implements
		SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {

	@ViewInject(id = R.id.swip_refresh)
	SwipeRefreshLayout swip_refresh;
	@ViewInject(id = R.id.list_view)
	ListView list_view;
	@ViewInject(id = R.id.message_num)
	TextView message_num;
	@ViewInject(id = R.id.new_message_layout, click = "Onclick")
	LinearLayout new_message_layout;

	List<BookInfo> list = new ArrayList<BookInfo>();

	private String moduleId = "6960";
	boolean hasComplete = true;
	AdapterCollege adapter;

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_college, null);
		return layout;
	}

	@Override
	protected void initView(View view) {
		new_message_layout.setOnClickListener(this);
		adapter = new AdapterCollege(getActivity(), list);
		list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Items with status "4" do not open; any other status opens the chapter list for
				// the tapped book.
				if (!"4".equals(list.get(position).getStatus())) { // 跳转至章节列表
					Intent intent = new Intent(getActivity(),
							ActivityChapterList.class);
					intent.putExtra("bookInfo", list.get(position));
					startActivity(intent);
				}
			}
		});
		list_view.setAdapter(adapter);
		swip_refresh.setOnRefreshListener(this);
	}

	@Override
	protected void lazyLoad() {
		// Fetches only once the view is prepared and visible, and only while nothing is loaded
		// yet, so coming back to the tab keeps the current books.
		if (isPrepared && isVisible && hasComplete && list.size() <= 0) {
			no_content_view.setVisibility(View.GONE);
			loading_views.load(false);
			new TaskGetBookList(this, moduleId).start();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.new_message_layout:
			Intent intent = new Intent(getActivity(),
					ActivityNewMessage.class);
			intent.putExtra("currentTime", System.currentTimeMillis());
			intent.putExtra("classname", this.getClass().getName());
			intent.putExtra("modulesId", moduleId);
			startActivity(intent);
			break;
		}
	}

	/**
	 * The bar is shown only when this module's count is above zero. A null map, or one without
	 * this module's key, leaves the bar and its text unchanged.
	 */
	public void getSingleModuleUnReadNum(Map<String, Object> msgNums) {
		if (msgNums == null)
			return;
		if (msgNums.containsKey(moduleId)) {
			String num = msgNums.get(moduleId).toString();
			if (Integer.valueOf(num) > 0) {
				new_message_layout.setVisibility(View.VISIBLE);
			} else {
				new_message_layout.setVisibility(View.GONE);
			}
			message_num.setText(TextUtil.getContent(getActivity(),
					R.string.you_have)
					+ num
					+ TextUtil.getContent(getActivity(),
							R.string.count_new_message));
		}
	}

	/**
	 * Spinners stop in every case. A null or empty result keeps the books already shown, and the
	 * empty view appears only when none were loaded before.
	 */
	public void onListBack(List<BookInfo> list) {
		loading_views.stop();
		swip_refresh.setRefreshing(false);
		if (list != null && list.size() > 0) {
			no_content_view.setVisibility(View.GONE);
			this.list.clear();
			this.list.addAll(list);
			adapter.notifyDataSetChanged();
		} else if (this.list.size() == 0) {

			no_content_view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onRefresh() {
		// A pull refresh skips the loading view, and onListBack replaces the whole list.
		new TaskGetBookList(this, moduleId).start();
	}
}
