/*
 * Shows global search results for one category, given by the "type" argument, 10 per page, with
 * pull-to-refresh and load-more. Searches and refreshes ask TaskGlobalSearch for page 1 with
 * refresh true; the footer asks for the next page with false. onListBack then replaces or extends
 * the shared list. Taps are routed by type: "article" and "course" open their detail screens, and
 * any other type ignores the tap.
 */
package com.midebex.cjdg.main.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.college.ActivityCourseDetails;
import com.midebex.cjdg.dynamic.ActivityDynamicArticleBack;
import com.midebex.cjdg.info.InfoGlobleSerach;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentSearch extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    String fragTitle;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recyclerview)
    WrapRecyclerView recyclerview;
    String type;

    List<InfoGlobleSerach> list = new ArrayList();
    int page = 1;
    String seach_content;
    WrapAdapter adapter;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_serach, null);
    }

    @Override
    protected void initView(View view) {
        // type picks both the category sent with each request and which screen an item tap opens.
        type = getArguments().getString("type");
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        RecyclerView.Adapter mAdapter = new AdapterSearchList(getActivity(), list);
        recyclerview.setAdapter(mAdapter);
        // The view returns a WrapAdapter rather than mAdapter, and all later change notifications
        // go through this wrapper.
        adapter = recyclerview.getAdapter();

        recyclerview.setLoadMoreListener(recyclerview.getFootView(getActivity()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // The page is raised before the request, so the first load-more asks for page "2",
                // and the false flag makes onListBack append.
                page++;
                new TaskGlobalSearch(type, seach_content, page + ""
                        , "10",
                        FragmentSearch.this, false).execute();
            }
        });
        swip_view.setOnRefreshListener(this);


        ((AdapterSearchList) mAdapter).setItemClick(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The tapped row is read from the same list that backs the adapter, so its
                // position lines up with the rows shown.
                InfoGlobleSerach mInfoGlobleSerach = list.get(position);
                if ("article".equals(type)) {
                    //文章
                    Intent detailIntent = new Intent(getActivity(), ActivityDynamicArticleBack.class);
                    // Article results pass the item's object id, the localized article label and
                    // tag 4.
                    detailIntent.putExtra("articleId", list.get(position).getObjId());
                    detailIntent.putExtra("name", getContent(R.string.article));
                    detailIntent.putExtra("tag", 4);
                    startActivity(detailIntent);
                } else if ("course".equals(type)) {
                    Intent intent = new Intent(getActivity(), ActivityCourseDetails.class);
                    // Course results pass the item's course info, with submitType 2 and tag 4.
                    intent.putExtra("course", mInfoGlobleSerach.getCourseInfo());
                    intent.putExtra("submitType", 2);
                    intent.putExtra("tag", 4);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onRefresh() {
        page = 1;
        new TaskGlobalSearch(type, seach_content, page + ""
                , "10",
                FragmentSearch.this, true).execute();
    }

    public void onListBack(List<InfoGlobleSerach> beanList, boolean refresh) {
        swip_view.setRefreshing(false);
        // The 10 matches the page-size string sent with each request.
        recyclerview.initRecyclerView(refresh, beanList, 10, loading_views, no_content_view);
        // Refresh replaces the rows, and load-more appends to them. For example, a page of 10
        // followed by a page of 3 shows 13 rows. A null page adds nothing.
        if (refresh) list.clear();
        if (beanList != null) list.addAll(beanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSearch(String search) {
        // The list is emptied and the loading view shown at once, so rows from the previous query
        // don't stay on screen while the new one runs.
        seach_content = search;
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        no_content_view.setVisibility(View.GONE);
        loading_views.load(false);

        new TaskGlobalSearch(type, seach_content, page + ""
                , "10",
                FragmentSearch.this, true).execute();
    }

    @Override
    public void onTabSelect(String search) {
        // Null text or the query already shown is ignored, so switching back to this tab does not
        // fetch again.
        if (search != null && !search.equals(seach_content)) {
            onSearch(search);
        }

    }
}
