/*
 * Searches questions and keeps a local search history under type 3. Pressing Enter stores the
 * query in the DB and starts a refresh search; tapping a history tag moves it to the front and
 * searches it again. loadData sets the page and starts TaskSearchBbsQuestion with 10 items per
 * page; onListBack receives the results and replaces or appends them. A focus listener restyles
 * the search box, its icons and its cursor.
 */
package com.midebex.cjdg.main.deppon.qa;

import android.content.Context;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.main.search.TaskSearchBbsQuestion;
import com.midebex.cjdg.util.StatusBarUtil;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.ViewUtile;
import com.midebex.cjdg.util.dbutil.DbAccountUtil;
import com.midebex.cjdg.util.dbutil.InfoSearchHistory;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.GroupTagView;
import com.midebex.cjdg.view.IconTextView;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

//问答搜索
public class ActivityDepponSearchQa extends BaseActivity
	implements GroupTagView.OnTagButtonSelectedListener, SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.icons)
	IconTextView icons;

	@ViewInject(id = R.id.ed_search)
	EditText ed_search;

	@ViewInject(id = R.id.history_search)
	GroupTagView history_search;

	@ViewInject(id = R.id.history_search_linear)
	ConstraintLayout history_search_linear;

	@ViewInject(id = R.id.recycleview)
	WrapRecyclerView recycleview;

	@ViewInject(id = R.id.swip_refresh)
	SwipeRefreshLayout swip_refresh;   //刷新

	@ViewInject(click = "onClick", id = R.id.icons_del)
	IconTextView icons_del;

	@ViewInject(click = "onClick", id = R.id.del_tv)
	IconTextView del_tv;   //清空搜索历史

	AdapterSearchQaListDeppon sAdapter;
	WrapAdapter adapter;

	List<InfoSearchHistory> histories_list = new ArrayList<InfoSearchHistory>();  //搜索历史
	List<InfoQustion> listQa = new ArrayList<InfoQustion>();
	/**
	 * The current query, shared by loadData, the adapter and the clear button.
	 */
	String keyStore;

	/**
	 * One-based page number: a refresh resets it to 1 and load-more adds one.
	 */
	int page = 1;
	/**
	 * The history type used for reading, inserting and deleting entries, keeping this screen's
	 * history apart from entries of other types.
	 */
	int serachTYPE = 3; //搜索历史类型

	@Override
	public void setContent() {
		ViewUtile.setStatusBarColor(this, R.color.white);

		//设置状态栏文字颜色，true：黑色文字  ；否则是白色
		StatusBarUtil.setStatusBarTheme(this, true);
		setContentView(R.layout.activity_deppon_search_article);
	}

	@Override
	public void initView() {
		history_search.setOnTagButtonSelectedListener(this);

		//搜索历史
		history_search.setGroupTagType(GroupTagView.GroupTagType.InfoSearchHistory,serachTYPE);

		ed_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@RequiresApi(api = Build.VERSION_CODES.Q)
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					//搜索
					icons.setTextColor(getResources().getColor(R.color.deppon_main_tv_select));
					ed_search.setBackgroundResource(R.drawable.deppon_shap_article_search);

					// Uses reflection to set TextView's private cursor drawable field; any failure
					// is ignored and the cursor keeps its current drawable.
					try {
						Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
						f.setAccessible(true);
						f.set(ed_search, R.drawable.deppon_shap_ed_course_select);
					} catch (Exception ignored) {
					}

					icons_del.setTextColor(getResources().getColor(R.color.deppon_main_tv_select));

				} else {
					icons.setTextColor(getResources().getColor(R.color.tab_default_text_color));
					ed_search.setBackgroundResource(R.drawable.shap_main_search);

					icons_del.setTextColor(getResources().getColor(R.color.tab_default_text_color));

					try {
						Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
						f.setAccessible(true);
						f.set(ed_search, R.drawable.deppon_shap_ed_course);
					} catch (Exception ignored) {
					}
				}
			}
		});

		//recyclerview
		recycleview.setLayoutManager(new LinearLayoutManager(this));
		sAdapter = new AdapterSearchQaListDeppon(this, listQa);
		recycleview.setAdapter(sAdapter);
		// 设置适配器
		adapter = recycleview.getAdapter();
		//底部刷新
		recycleview.setLoadMoreListener(new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				loadData(false, false);
			}
		});

		// When stored history exists the history panel is shown and the empty view hidden;
		// otherwise the panel is hidden.
		List<InfoSearchHistory> db_list = InfoSearchHistory.getDb(this, serachTYPE);
		if (db_list != null && db_list.size() > 0) {  //搜索历史
			history_search_linear.setVisibility(View.VISIBLE);
			histories_list.clear();
			histories_list.addAll(db_list);
			history_search.addButtons(histories_list);

			no_content_view.setVisibility(View.GONE);
		} else {
			//无搜索历史
			history_search_linear.setVisibility(View.GONE);
		}
		//下来刷新
		swip_refresh.setVisibility(View.GONE);
		//下拉刷新
		swip_refresh.setOnRefreshListener(this);

		TextUtil.setEditTextMaxInputNum(ed_search, 20);
		ed_search.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// Reacts only to ACTION_DOWN, so one Enter press searches once; a query that is
				// empty after trimming shows a toast and consumes the key.
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					keyStore = ed_search.getText().toString().trim();
					if (!UtileUse.notEmpty(keyStore)) {
						ToastUtil.toast(mcontext, R.string.search_not_be_empty);
						return true;
					}

					InfoSearchHistory info = new InfoSearchHistory();
					info.setCreatTime(System.currentTimeMillis());
					info.setType(serachTYPE);
					info.setSearchContent(keyStore);
					info.setCreatUserId(UserManager.getUser().getSysUserId());
					DbAccountUtil.getInstance().getDaoSession(mcontext).insertOrReplace(info); //DB添加数据

					UtileUse.hideSoftKeyboard(mcontext, ed_search);
					// Only when the list was empty is the new entry added to the tags on screen;
					// otherwise it is saved to the DB but the tags shown are not updated.
					if (histories_list.size() == 0) {
						histories_list.add(info);
						history_search.addButtons(histories_list);
					}
					// A new query always restarts at page 1 with the progress view.
					loadData(true, true);
					return true;
				}
				return false;
			}
		});
		ed_search.requestFocus();
	}

	@Override
	public void onClick(View view) {
		// Clears the query and results, shows the history panel again and forces the keyboard
		// open.
		if (view == icons_del) { //清空出号搜索栏
			history_search_linear.setVisibility(View.VISIBLE);
			no_content_view.setVisibility(View.GONE);
			keyStore = "";
			ed_search.setText(keyStore);
			listQa.clear();
			adapter.notifyDataSetChanged();
			swip_refresh.setVisibility(View.GONE);

			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(ed_search, InputMethodManager.SHOW_FORCED);
		} else if (view == del_tv) { //清除搜索历史记录全部
			// Clears the history in memory, in the tag view and in the DB rows of this type.
			histories_list.clear();
			history_search.removeAllViews();
			InfoSearchHistory.delData(this, serachTYPE);
			history_search_linear.setVisibility(View.GONE);
		}
	}

	@Override
	@NonNull
	public AppCompatDelegate getDelegate() {
		return SkinAppCompatDelegateImpl.get(this, this);

	}


	@Override   //点击历史搜索记录中的子条目时，会显示在界面上。
	public void OnTagButtonSelected(int index, Object object) {
		// Moves the tapped entry to the front, e.g. tapping index 2 of [a, b, c] gives [c, a, b],
		// and rebuilds the tags; the new creation time is set only on the in-memory entry.
		InfoSearchHistory info = histories_list.get(index);  //历史记录搜索子条目点击后，更新位置为第一位
		histories_list.remove(info);
		histories_list.add(0, info);
		history_search.addButtons(histories_list);

		keyStore = info.getSearchContent();
		info.setCreatTime(System.currentTimeMillis());

		ed_search.setText(keyStore);
		// Puts the cursor after the last character.
		ed_search.setSelection(keyStore.length());  //光标定位全部

		loadData(true, true);
	}


	public void onListBack(List<InfoQustion> list, boolean isRefresh) {
		swip_refresh.setRefreshing(false);
		loading_views.stop();
		// With a page size of 10, initRecyclerView enables or disables load-more and the empty
		// view from the returned list.
		recycleview.initRecyclerView(isRefresh, list, 10, loading_views, no_content_view);//禁止或开启上拉刷新

		// A refresh replaces the old results; a later page is appended, and the list is shown only
		// when items arrive.
		if (isRefresh) {
			listQa.clear();
		}
		if (list != null && list.size() > 0) {
			swip_refresh.setVisibility(View.VISIBLE);
			listQa.addAll(list);
		}
		adapter.notifyDataSetChanged();
	}

	@Override   // 下拉刷新：走网络
	public void onRefresh() {
		loadData(true, false);
	}

	public void loadData(boolean isRefresh, boolean showProgressBar) {
		// Clearing focus brings back the unfocused search box style.
		ed_search.clearFocus();
		if (isRefresh) {
			page = 1;
			//刷新不显示历史框关联文件
			history_search_linear.setVisibility(View.GONE);
		} else {
			page++;
		}
		if (showProgressBar) {
			loading_views.load(false);
		}
		history_search_linear.setVisibility(View.GONE);

		sAdapter.setKeyStore(keyStore);
		//请求数据
		new TaskSearchBbsQuestion(keyStore, page + "", "10", this, isRefresh).start();
	}
}
