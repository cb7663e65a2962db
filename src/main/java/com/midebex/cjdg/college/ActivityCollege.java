package com.midebex.cjdg.college;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.forum.ActivityNewMessage;
import com.midebex.cjdg.info.BookInfo;
import com.midebex.cjdg.main.AdapterCollege;
import com.midebex.cjdg.main.TaskGetBookList;
import com.midebex.cjdg.main.TaskGetModeUnReadMessage;
import com.midebex.cjdg.util.TextUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

public class ActivityCollege extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	AdapterCollege adapter;
	@ViewInject(id = R.id.list_view)
	ListView list_view;
	@ViewInject(id = R.id.swip_refresh)
	SwipeRefreshLayout swip_refresh;
	@ViewInject(id = R.id.message_num)
	TextView message_num;
	@ViewInject(id = R.id.new_message_layout, click = "Onclick")
	LinearLayout new_message_layout;
	private String moduleId;

	List<BookInfo> list = new ArrayList<>();

	@Override
	public void setContent() {
		setContentView(R.layout.activity_college);
	}

	@NonNull
	@Override
	public AppCompatDelegate getDelegate() {
		return SkinAppCompatDelegateImpl.get(this, this);
	}

	@Override
	public void initView() {
		Intent intent = getIntent();
		String name = intent.getStringExtra("name");
		moduleId = intent.getStringExtra("moduleId");
		setTitle(name);
		new_message_layout.setOnClickListener(this);
		adapter = new AdapterCollege(mcontext, list);
		list_view.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (!"4".equals(list.get(position).getStatus())) {
					Intent intent = new Intent(mcontext, ActivityChapterList.class);
					intent.putExtra("bookInfo", list.get(position));
					startActivity(intent);
				}
			}
		});
		list_view.setAdapter(adapter);
		loading_views.load(false);
		swip_refresh.setOnRefreshListener(this);
		new TaskGetBookList(this, moduleId).start(new Void[]{});
	}

	@Override
	protected void onResume() {
		super.onResume();
		new TaskGetModeUnReadMessage(this, moduleId).execute(new Void[] {});

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.new_message_layout:
				Intent intent = new Intent(this, ActivityNewMessage.class);
				intent.putExtra("currentTime", System.currentTimeMillis());
				intent.putExtra("classname", getClass().getName());
				intent.putExtra("modulesId", moduleId);
				startActivity(intent);
				break;
			default:
				break;
		}
	}

	public void getSingleModuleUnReadNum(Map<String, Object> map) {
		if (map == null) {
			return;
		}
		if (map.containsKey(moduleId)) {
			String count = map.get(moduleId).toString();
			if (Integer.valueOf(count) > 0) {
				new_message_layout.setVisibility(View.VISIBLE);
			} else {
				new_message_layout.setVisibility(View.GONE);
			}
			message_num.setText(TextUtil.getContent(this, R.string.you_have) + count + TextUtil.getContent(this, R.string.count_new_message));
		}
	}

	@Override
	public boolean isChangeBackground() {
		return true;
	}

	public void onListBack(List<BookInfo> list) {
		loading_views.stop();
		swip_refresh.setRefreshing(false);
		if (list != null) {
			no_content_view.setVisibility(View.GONE);
			this.list.clear();
			this.list.addAll(list);
			adapter.notifyDataSetChanged();
		} else {
			no_content_view.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void onRefresh() {
		new TaskGetBookList(this, moduleId).start(new Void[]{});

	}

}
