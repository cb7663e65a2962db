/*
 * Shows questions that match a search, 10 per page, with pull-to-refresh and load-more, in rows
 * that can play inline video. Searches and refreshes request page 1 through TaskSearchBbsQuestion
 * with refresh true; the footer requests the next page with false. onListBack then replaces or
 * extends the shared list. Tapping a row opens an answer-list screen for that question. Video
 * playback is released when the row holding the playing player scrolls off, and when the fragment
 * becomes invisible.
 */
package com.midebex.cjdg.main.search;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentQa extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    String fragTitle;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recyclerview)
    WrapRecyclerView recyclerview;
    String type;

    List<InfoQustion> list = new ArrayList();
    int page = 1;
    String seach_content;
    WrapAdapter adapter;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_serach, null);
    }

    @Override
    protected void initView(View view) {
        type = getArguments().getString("type");
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // The screen width in pixels is passed to the adapter.
        int mScreenWidth = dm.widthPixels;

        AdapterSearchQaList mAdapter = new AdapterSearchQaList(list, getActivity(), mScreenWidth);
        recyclerview.setAdapter(mAdapter);
        adapter = recyclerview.getAdapter();

        recyclerview.setLoadMoreListener(recyclerview.getFootView(getActivity()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // The page is raised before the request, so the first load-more asks for page "2",
                // and the false flag makes onListBack append.
                page++;
                new TaskSearchBbsQuestion(seach_content, page + "", "10"
                        , FragmentQa.this, false).execute();
            }
        });
        swip_view.setOnRefreshListener(this);


        mAdapter.setItemClick(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                InfoQustion question = list.get(position);
                // The target screen's class comes from Deppon.getAnserListClass(). The question is
                // passed under "InfoQustion", with request code 102.
                Intent mIntent = new Intent(getActivity(), Deppon.getAnserListClass());
                mIntent.putExtra("InfoQustion", question);
                startActivityForResult(mIntent, 102);

            }
        });
        // Only detach is acted on, since that is when a playing item leaves the list.
        recyclerview.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

                // Release the video if the playing player belongs to the detached item
                if (JZVideoPlayerManager.getCurrentJzvd() != null) {
                    JZVideoPlayer jzvd = JZVideoPlayerManager.getCurrentJzvd();
                    // Rows without a linear_qa container are skipped.
                    View viewById = view.findViewById(R.id.linear_qa);
                    if (viewById != null) {
                        ViewGroup viewGroup = (ViewGroup) viewById;
                        // indexOfChild only looks at direct children, so the player counts as part
                        // of this row only when it sits directly inside linear_qa.
                        int i = viewGroup.indexOfChild(jzvd);
                        // Release happens only when the row holds the current player and its state
                        // is 3; in other states the player is left alone.
                        if (i != -1 && jzvd.currentState == 3) {
                            JZVideoPlayer.releaseAllVideos();
                            return;
                        }
                    }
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
        new TaskSearchBbsQuestion(seach_content, page + ""
                , "10"
                , FragmentQa.this, true).execute();
    }

    public void onListBack(List<InfoQustion> beanList, boolean refresh) {
        swip_view.setRefreshing(false);
        // The 10 matches the page-size string sent with each request.
        recyclerview.initRecyclerView(refresh, beanList, 10, loading_views, no_content_view);
        // Refresh replaces the rows, and load-more appends to them. A null page adds nothing.
        if (refresh) list.clear();
        if (beanList != null) list.addAll(beanList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onSearch(String search) {
        // The list is emptied and the loading view shown at once, so the previous query's rows
        // don't linger while the new one runs.
        seach_content = search;
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        no_content_view.setVisibility(View.GONE);
        loading_views.load(false);

        new TaskSearchBbsQuestion(seach_content, page + ""
                , "10"
                , FragmentQa.this, true).execute();
    }

    @Override
    public void onTabSelect(String search) {
        // Null text or the query already shown is ignored, so returning to this tab does not fetch
        // again.
        if (search != null && !search.equals(seach_content)) {
            onSearch(search);
        }

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Stops any video still playing when this tab is hidden.
        JZVideoPlayer.releaseAllVideos();
    }
}
