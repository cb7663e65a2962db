/*
 * Lists forum posts that match a search, 10 per page, with pull-to-refresh and load-more, and
 * keeps a tapped post in step with its detail screen. Searches and refreshes request page 1
 * through TaskSearchBbsForumList with refresh true; the footer requests the next page with false.
 * onListBack then replaces or extends the shared list. Tapping a row records click_pos and opens
 * ActivityForumDetail, and a FourmInfo posted on EventBus later patches that row's favour list,
 * counts and replies. The fragment registers with EventBus in initView and unregisters in
 * onDestroy.
 */
package com.midebex.cjdg.main.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.JZVideoPlayerStandard;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.OnFootViewRefresh;
import com.midebex.cjdg.callback.RecyclerViewItemClickListener;
import com.midebex.cjdg.forum.ActivityForumDetail;
import com.midebex.cjdg.info.FavortItem;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FragmentForm extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    @ViewInject(id = R.id.recyclerview)
    WrapRecyclerView recyclerview;
    String type;
    List<FourmInfo> list = new ArrayList();
    int page = 1;
    public String seach_content;
    WrapAdapter adapter;

    @Override
    protected View setView(final LayoutInflater inflater, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_serach, null);

    }

    @Override
    protected void initView(View view) {

        type = getArguments().getString("type");

        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        AdapterForumListfromSearch adapterForumListfromSearch = new AdapterForumListfromSearch(getActivity(), list, Width);

        // Paired with the unregister in onDestroy, so events stop reaching this fragment once it
        // is destroyed.
        EventBus.getDefault().register(this);

        recyclerview.setAdapter(adapterForumListfromSearch);
        adapter = recyclerview.getAdapter();

        recyclerview.setLoadMoreListener(recyclerview.getFootView(getActivity()), new OnFootViewRefresh() {
            @Override
            public void onFootViewRefresh() {
                // The page is raised before the request, so the first load-more asks for page "2",
                // and the false flag makes onListBack append rather than replace.
                page++;
                new TaskSearchBbsForumList(type, seach_content, page + ""
                        , "10", FragmentForm.this, false).execute();
            }
        });

        // 刷新
        swip_view.setOnRefreshListener(this);

        adapterForumListfromSearch.setItemClick(new RecyclerViewItemClickListener() {
            @Override
            public void OnItemClickListener(int position) {
                // The position is kept so a FourmInfo event that comes back from the detail screen
                // can be applied to this same row.
                click_pos = position;
                Intent detailIntent = new Intent(getActivity(), ActivityForumDetail.class);
                detailIntent.putExtra("info", list.get(click_pos));
                // The post object is passed whole under "info", with request code 101.
                startActivityForResult(detailIntent, 101);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        new TaskSearchBbsForumList(type, seach_content, page + ""
                , "10", FragmentForm.this, true).execute();
    }

    public void onListBack(List<FourmInfo> beanList, boolean refresh) {
        swip_view.setRefreshing(false);
        // The 10 matches the page-size string sent with each request.
        recyclerview.initRecyclerView(refresh, beanList, 10, loading_views, no_content_view);

        // Refresh replaces the rows, and load-more appends to them. A null page adds nothing.
        if (refresh) list.clear();
        if (beanList != null) list.addAll(beanList);
        adapter.notifyDataSetChanged();
    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onSearch(String search) {
        seach_content = search;
        page = 1;
        // Cleared so that an event arriving after a new search does not patch a row of the new
        // results.
        click_pos = -1;
        list.clear();
        adapter.notifyDataSetChanged();
        no_content_view.setVisibility(View.GONE);
        loading_views.load(false);
        new TaskSearchBbsForumList(type, seach_content, page + ""
                , "10", FragmentForm.this, true).execute();
    }

    @Override
    public void onTabSelect(String search) {
        // Null text or the query already shown is ignored, so returning to this tab does not fetch
        // again.
        if (search != null && !search.equals(seach_content)) {
            onSearch(search);
        }
    }

    /**
     * Index of the post last opened from this list, or -1 when none; onEventMainThread reads it.
     */
    int click_pos = -1;

    @Subscribe
    public void onEventMainThread(FourmInfo event) {
        // The checks skip the event when no post was opened, or when the list has since become
        // shorter than the saved index.
        if (event != null && click_pos >= 0 && click_pos < list.size()) {
            FourmInfo infoForum = list.get(click_pos);
            // The favour state went from set (id above 0) to unset. The first FavortItem created
            // by the current user's id is removed. For example, cached favourId 7 and event
            // favourId 0 drops that user's entry.
            if (infoForum.getFavourId() > 0 && event.getFavourId() <= 0) {
                List<FavortItem> favortItemList = infoForum.getFavortItemList();
                FavortItem favortItems = null;
                if (favortItemList != null) {
                    for (int i = 0; i < favortItemList.size(); i++) {
                        if (UserManager.getUser().getSysUserId().equals(
                                favortItemList.get(i).getCreateUser())) {
                            favortItems = favortItemList.get(i);
                            break;
                        }
                    }
                    if (favortItems != null) {
                        favortItemList.remove(favortItems);
                    }
                }

            } else if (infoForum.getFavourId() <= 0 && event.getFavourId() > 0) {

                // The state went from unset to set. A FavortItem is built from the current user,
                // linked by the post's activity id, and appended if the list exists. When both ids
                // are on the same side, the list is left alone.
                List<FavortItem> favortItemList = infoForum.getFavortItemList();
                FavortItem favort = new FavortItem();
                favort.setNickName(UserManager.getUser().getNickName());
                favort.setName(UserManager.getUser().getName());
                favort.setCreateUser(UserManager.getUser().getSysUserId());
                favort.setHeadPic(UserManager.getUser().getHeadPic());
                favort.setFavourRelId(infoForum.getActivityId());
                if (favortItemList != null) favortItemList.add(favort);
            }

            // These copies must come after the list edits, because those edits compare the old
            // favourId with the event's favourId.
            infoForum.setNum(event.getNum());
            infoForum.setBbsTopicReply(event.getBbsTopicReply());
            infoForum.setFavourId(event.getFavourId());
            infoForum.setActivityFavour(event.getActivityFavour());
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Stops any video still playing when this tab is hidden.
        JZVideoPlayerStandard.releaseAllVideos();
    }
}
