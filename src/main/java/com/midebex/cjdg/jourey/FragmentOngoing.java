/*
 * Lists the user's journey paths through TaskUserPathlist (argument "0", 10 rows per page), with
 * pull-to-refresh and footer load-more; tapping a path opens ActivityGroupJourey with its pathId.
 * After every loaded page, onListBack merges results into the shared list and then decides
 * navigation. If the list holds exactly one path, it is opened at once. If the list is empty, the
 * owning FragmentJourneyPath, when set, is switched to position 1.
 */
package com.midebex.cjdg.jourey;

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
import com.midebex.cjdg.info.InfoJouney;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentOngoing extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.recyleView)
    WrapRecyclerView recyclerView;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_recycle_list_fragment, null);
    }

    /**
     * Set by the owner through the setter. It may be null, so onListBack checks it before use.
     */
    FragmentJourneyPath fragmentJourneyPath;

    public void setFragmentJourneyPath(FragmentJourneyPath fragmentJourneyPath) {
        this.fragmentJourneyPath = fragmentJourneyPath;
    }

    WrapAdapter adapter;

    List<InfoJouney> list = new ArrayList<InfoJouney>();

    @Override
    protected void initView(View view) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterOngoing adapter = new AdapterOngoing(getActivity(), list);
        recyclerView.setAdapter(adapter);
        this.adapter = recyclerView.getAdapter();
        swip_view.setOnRefreshListener(this);

        recyclerView.setLoadMoreListener(new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // The page is raised before the request, and false is passed, so results append.
                page++;
                new TaskUserPathlist(FragmentOngoing.this, "0", page, 10, false).start();
            }
        });
        adapter.setItemClick(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                InfoJouney jouney = list.get(position);
                Intent intent = new Intent(getActivity(), ActivityGroupJourey.class);
                intent.putExtra("pathId", jouney.getPathId());
                startActivity(intent);
            }
        });
    }

    int page = 1;

    @Override
    protected void lazyLoad() {
        // hasComplete is set false here and never set back in this class. After this first
        // automatic load, lazyLoad stays idle, and later reloads come only from pull-to-refresh.
        if (isPrepared && isVisible && hasComplete && list.size() <= 0) {
            hasComplete = false;
            loading_views.load(false);
            onRefresh();
        }
    }

    boolean hasComplete = true;

    @Override
    public void onRefresh() {
        page = 1;
        new TaskUserPathlist(this, "0", page, 10, true).start();
    }

    /**
     * Clears the list before the recycler view update when needClear is set. The empty view
     * appears only when a clearing load returns nothing. An empty load-more page leaves it as it
     * was.
     */
    public void onListBack(List<InfoJouney> result, boolean needClear) {
        loading_views.stop();
        swip_view.setRefreshing(false);
        if (needClear) {
            list.clear();
        }
        recyclerView.initRecyclerView(needClear, result, 10);
        if (result != null && result.size() > 0) {
            list.addAll(result);
            no_content_view.setVisibility(View.GONE);
        } else {
            if (needClear) {
                no_content_view.setVisibility(View.VISIBLE);
            }
        }
        // Runs after every load, including load-more. For example, a refresh returning a single
        // path opens that path immediately.
        if (list.size() == 1) {
            InfoJouney jouney = list.get(0);
            Intent intent = new Intent(getActivity(), ActivityGroupJourey.class);
            intent.putExtra("pathId", jouney.getPathId());
            startActivity(intent);
        } else if (list.size() == 0) {
            if (fragmentJourneyPath != null) {
                fragmentJourneyPath.setPos(1);// 回调方法
            }
        }
        adapter.notifyDataSetChanged();
    }

}
