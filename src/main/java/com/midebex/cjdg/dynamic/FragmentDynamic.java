/*
 * Shows one column's articles in a pull-to-refresh list that pages ten rows at a time. initView
 * reads "columnId" and "moduleId" from the fragment arguments and wires the adapter, the load-more
 * footer and the item tap. lazyLoad starts the first load once the fragment is prepared and
 * visible. onRefresh and the footer both go through load, which starts TaskFindNewArticles for
 * column "0" and TaskGetArticleList for any other column. The task reports back through
 * onArticleBack, which resets or extends the list that the adapter shares.
 */
package com.midebex.cjdg.dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoArticle;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * One column of ActivityNewDymic: the column's articles, 10 a page (column "0" is the module's
 * newest articles); a tap opens the article.
 */
public class FragmentDynamic extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

	@ViewInject(id = R.id.recyleView)
	WrapRecyclerView recyclerView;
	@ViewInject(id = R.id.swip_view)
	SwipeRefreshLayout swip_view;

	private String head_title;
	private int position;
	String columnId, moduleId;
	/**
	 * The same list object is handed to the adapter and read by the tap listener, so it is cleared
	 * and filled in place and never replaced.
	 */
	List<InfoArticle> list = new ArrayList<InfoArticle>();
	AdapterArticleList adapter;
	/**
	 * One-based page number. onRefresh resets it to 1 and the load-more footer adds one before
	 * each further load.
	 */
	int page = 1;
	/**
	 * False from the start of the first load in lazyLoad until onArticleBack runs, so a second
	 * lazyLoad cannot start another first load meanwhile.
	 */
	boolean hasComplete = true;

	public String getHead_title() {
		return head_title;
	}

	public void setHead_title(String head_title) {
		this.head_title = head_title;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	@Override
	protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.base_recycle_list_fragment, null);
	}

	@Override
	protected void initView(View view) {
		columnId = getArguments().getString("columnId");
		moduleId = getArguments().getString("moduleId");
		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		adapter = new AdapterArticleList(getActivity(), list);
		// The adapter is told whether this is the newest-articles column "0", the same test that
		// load uses to pick its task.
		adapter.setIslate(isNewColumn());
		recyclerView.setAdapter(adapter);
		swip_view.setOnRefreshListener(this);
		recyclerView.setLoadMoreListener(new OnFootViewRefresh() {
			@Override
			public void onFootViewRefresh() {
				page++;
				load(false);
			}
		});
		adapter.setItemClickListener(new RecyclerViewItemClickListener() {
			@Override
			public void OnItemClickListener(int pos) {
				Intent intent = new Intent(getActivity(), ActivityDynamicArticleBack.class);
				intent.putExtra("name", head_title);
				// pos indexes list directly, which works because the adapter was built on this
				// same list.
				intent.putExtra("articleId", list.get(pos).getArticleId());
				startActivity(intent);
			}
		});
	}

	private boolean isNewColumn() {
		return "0".equals(columnId);
	}

	private void load(boolean needClear) {
		if (isNewColumn()) {
			// page is sent as text, for example page 3 becomes "3", and "10" is the page size that
			// onArticleBack also passes to initRecyclerView.
			new TaskFindNewArticles(this, page + "", "10", moduleId, needClear).execute();
		} else {
			new TaskGetArticleList(this, columnId, page + "", "10", needClear, moduleId).execute();
		}
	}

	@Override
	protected void lazyLoad() {
		// Loads only when the list is empty, so showing the fragment again after its articles
		// arrived does not reload them.
		if (isPrepared && isVisible && hasComplete && list.size() <= 0) {
			hasComplete = false;
			loading_views.load(false);
			onRefresh();
		}
	}

	@Override
	public void onRefresh() {
		page = 1;
		load(true);
	}

	public void onArticleBack(List<InfoArticle> result, boolean needClear) {
		hasComplete = true;
		loading_views.stop();
		swip_view.setRefreshing(false);
		// A refresh replaces the rows, while a load-more reply (needClear false) appends to them.
		if (needClear) {
			list.clear();
		}
		recyclerView.initRecyclerView(needClear, result, 10);
		if (result != null && result.size() > 0) {
			list.addAll(result);
			no_content_view.setVisibility(View.GONE);
		} else if (needClear) {
			no_content_view.setVisibility(View.VISIBLE);
		}
		recyclerView.getAdapter().notifyDataSetChanged();
	}

	/** Unread articles in this fragment's module reload the first page. */
	public void getSingleModuleUnReadNum(Map<String, Object> msgNums) {
		// The count is parsed from its toString(), so a stored value of 3 or "3" both pass, and
		// any count above zero restarts from page 1.
		if (msgNums != null && msgNums.containsKey(moduleId)
				&& Integer.parseInt(msgNums.get(moduleId).toString()) > 0) {
			onRefresh();
		}
	}
}
