/*
 * Pages through the user's journeys, requesting status "1" from `TaskUserPathlist` ten at a time.
 * `onRefresh` resets to page 1 and passes `isfirst` true, and the footer's load-more listener
 * moves to the next page and passes false. Both kinds of response arrive in `onListBack`, which
 * clears on a first page and otherwise appends. Tapping a row opens `ActivityGroupJourey` for that
 * journey's `pathId`. `onUrlBack` shows a single image URL in the photo viewer, or shows a toast
 * when the URL is empty.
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
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentFinished extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    WrapAdapter adapter;
    /**
     * `AdapterFinished` is built on this list and the row-click handler indexes into it, so
     * `onListBack` mutates it in place.
     */
    List<InfoJouney> list = new ArrayList<InfoJouney>();

    @ViewInject(id = R.id.recyleView)
    WrapRecyclerView recyclerView;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;

    /**
     * This is the 1-based page last requested. After `onRefresh` it is 1, and each footer load
     * moves it to 2, 3 and so on.
     */
    int page = 1;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.base_recycle_list_fragment, null);
    }

    @Override
    protected void initView(View main) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterFinished finishedAdapter = new AdapterFinished(this, list);
        recyclerView.setAdapter(finishedAdapter);
        // Change notifications go through the `WrapAdapter` that the view returns, not through
        // `finishedAdapter` directly.
        adapter = recyclerView.getAdapter();
        swip_view.setOnRefreshListener(this);
        recyclerView.setLoadMoreListener(new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // For example, after page 1 has loaded, the footer requests page 2 with `isfirst`
                // false, so those rows are appended.
                page += 1;
                new TaskUserPathlist(FragmentFinished.this, "1", page, 10,
                        false).start();
            }
        });
        finishedAdapter.setItemClick(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                InfoJouney jourey = list.get(position);
                Intent intent = new Intent(getActivity(), ActivityGroupJourey.class);
                intent.putExtra("pathId", jourey.getPathId());
                startActivity(intent);
            }
        });
    }

    boolean hasComplete = true;

    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible) {
            return;
        }
        if (hasComplete && list.size() <= 0) {
            // Clearing the flag before loading means this first load runs only once per fragment
            // instance, even if the list stays empty. Nothing here sets the flag back, so later
            // loads come only from swipe or footer.
            hasComplete = false;
            loading_views.load(false);
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next footer load ask for page 2 again.
        page = 1;
        new TaskUserPathlist(this, "1", page, 10, true).start();
    }

    public void onListBack(List<InfoJouney> listJ, boolean isfirst) {
        loading_views.stop();
        swip_view.setRefreshing(false);
        if (isfirst) {
            list.clear();
        }
        // `initRecyclerView` is given the page size 10, the same size the requests use, along with
        // whether this batch is a first page.
        recyclerView.initRecyclerView(isfirst, listJ, 10);
        if (listJ != null && listJ.size() > 0) {
            list.addAll(listJ);
            no_content_view.setVisibility(View.GONE);
        } else {
            // An empty later page leaves `no_content_view` alone, so rows loaded earlier stay on
            // screen.
            if (isfirst)
                no_content_view.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    public void onUrlBack(String url) {
        loading_views.stop();
        if (UtileUse.notEmpty(url)) {
            // The single URL is wrapped as a one-element array and opened at index 0.
            String[] imgs = new String[1];
            imgs[0] = url;
            TurnUtile.showPhotoList(getActivity(), 0, imgs);
        } else
            ToastUtil.toast(getActivity(), R.string.tv_text_Did_not_find_this_certificate);
    }

}
