package com.midebex.cjdg.jourey;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.BarSearchCallBack;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.dialog.DialogBarSearch;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Picks one teacher for a checkpoint of a student's journey, from the teachers the student may
 * choose for the post "flag" (or from a user search). The chosen TeacherInfo, with that flag, goes
 * back to ActivityConfirmTeacher as the result "TeacherInfo".
 */
public class ActivityChooseTeachers extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView recycleview;

	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	WrapAdapter adapter;
	List<TeacherInfo> list = new ArrayList<>();
	int page = 1;
	int clickPos = -1;
	int flag;
	String keyStore;
	String studentId;
	InfoLevel infoLevel;

	@Override
	public void setContent() {
		setContentView(R.layout.base_recycle_list);
	}

	@Override
	public void initView() {
		setTitle(R.string.tv_text_select_teacher);
		infoLevel = (InfoLevel) getIntent().getSerializableExtra("InfoLevel");
		studentId = getIntent().getStringExtra("studentId");
		flag = getIntent().getIntExtra("flag", 0);
		swip_view.setOnRefreshListener(this);
		recycleview.setLayoutManager(new LinearLayoutManager(this));
		AdapterChooseTeacher2 adapterTeacher = new AdapterChooseTeacher2(this, list);
		recycleview.setLoadMoreListener(recycleview.getFootView(this), new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				page++;
				load(false);
			}
		});
		adapterTeacher.setItemClick(new RecyclerViewItemClickListener() {
			@Override
			public void OnItemClickListener(int position) {
				if (clickPos >= 0 && clickPos < list.size()) {
					list.get(clickPos).setCheck(false);
				}
				clickPos = position == clickPos ? -1 : position;
				if (clickPos >= 0) {
					list.get(clickPos).setCheck(true);
				}
				adapter.notifyDataSetChanged();
				invalidateOptionsMenu();
			}
		});
		recycleview.setAdapter(adapterTeacher);
		adapter = recycleview.getAdapter();
		loading_views.load(false);
		load(true);
	}

	private void load(boolean needClear) {
		if (UtileUse.notEmpty(keyStore)) {
			new TaskUserSearch(this, keyStore, "" + page, "10", needClear).start();
		} else {
			new TaskUserTeacherQuery(this, infoLevel.getPathId(), infoLevel.getGrowupLevelId(), infoLevel.getCheckpointId(),
					studentId, "" + page, "10", "" + flag, needClear).start();
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		load(true);
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.search_menu, menu);
		if (clickPos >= 0) {
			MenuItem item = menu.add(0, 11, 11, getContent(R.string.tv_text_commit));
			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		}
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == R.id.search_menu) {
			new DialogBarSearch(this, getContent(R.string.tv_text_input_phone_name), keyStore, new BarSearchCallBack() {
				@Override
				public void onSearch(String key) {
					keyStore = key;
					loading_views.load(true);
					onRefresh();
				}

				@Override
				public void onDelKey() {
					keyStore = "";
				}
			}).show();
		} else if (item.getItemId() == 11 && clickPos >= 0) {
			TeacherInfo info = list.get(clickPos);
			info.setFlag(flag);
			setResult(RESULT_OK, new Intent().putExtra("TeacherInfo", info));
			finish();
		}
		return super.onOptionsItemSelected(item);
	}

	public void onListBack(List<TeacherInfo> listBack, boolean isRefresh) {
		swip_view.setRefreshing(false);
		recycleview.initRecyclerView(isRefresh, listBack, 10, loading_views, no_content_view);
		if (isRefresh) {
			list.clear();
			clickPos = -1;
			invalidateOptionsMenu();
		}
		if (listBack != null) {
			list.addAll(listBack);
		}
		adapter.notifyDataSetChanged();
	}
}
