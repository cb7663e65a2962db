/*
 * Lists the live rooms of one category, which is read from the fragment arguments, and opens the
 * right screen when a room is tapped. lazyLoad and a swipe refresh both start a
 * TaskGetLivePageList request for the category id and page number. The task is given this fragment
 * and is expected to deliver its result to onresultBack. onresultBack stops the refresh spinner,
 * lets the wrapped recycler update its loading and empty views, and then replaces or extends the
 * shared list before notifying the wrapping adapter. A tapped room opens LiveRoomActivity if the
 * current user owns it, and ActivityLivePlayDetails otherwise.
 */
package com.midebex.cjdg.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.callback.LikeClick;
import com.midebex.cjdg.live.liveroom.ui.fragment.LiveRoomActivity;
import com.midebex.cjdg.util.AdapterLivePageHome;
import com.midebex.cjdg.util.LiveRoomListInfo;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentLivePageHome extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private List<LiveRoomListInfo> list = new ArrayList<>();
    private WrapAdapter wrapAdapter;

    @ViewInject(id = R.id.sw_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @ViewInject(id = R.id.wrap_recycler)
    WrapRecyclerView wrapRecyclerView;
    /**
     * This flag is never changed in this class, so it stays true, and the lazy-load guard depends
     * only on isPrepared and isVisible.
     */
    private boolean hasComplete = true;
    private int cateId;
    /**
     * Nothing here changes page, so every request asks for page 1.
     */
    private int page = 1;

    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_live_page, null);
    }

    @Override
    protected void initView(View view) {
        AdapterLivePageHome adapterLivePageHome = new AdapterLivePageHome(getActivity(), list);
        Bundle bundle = getArguments();
        // The fragment requires arguments. If "cateId" is missing, Bundle.getInt returns 0, and
        // that 0 is sent as the category.
        cateId = bundle.getInt("cateId");
        // The helper's return value is kept because onresultBack refreshes the wrapping adapter,
        // not adapterLivePageHome directly.
        wrapAdapter = TextUtil.recyclerViewInitGride(wrapRecyclerView, adapterLivePageHome, getActivity(), 2);
        adapterLivePageHome.setItemClick(new LikeClick() {
            @Override
            public void onClickListener(int clickPostion) {
                LiveRoomListInfo liveRoomListInfo = list.get(clickPostion);
                // roomOwner is turned into a string before the comparison, so the user id string
                // is compared with its text form. An owner of 42 matches a user id of "42".
                if (UserManager.getUser().getSysUserId().equals(liveRoomListInfo.getRoomOwner() + "")) {
                    Intent intent = new Intent(getActivity(), LiveRoomActivity.class);
                    intent.putExtra("roomId", liveRoomListInfo.getRoomId() + "");
                    intent.putExtra("name", liveRoomListInfo.getRoomName());
                    // This repeats the ownership test from the if, so in this branch it is always
                    // true.
                    intent.putExtra("isAnchor", UserManager.getUser().getSysUserId().equals(liveRoomListInfo.getRoomOwner() + ""));
                    intent.putExtra("info", liveRoomListInfo);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ActivityLivePlayDetails.class);
                    intent.putExtra("roomId", liveRoomListInfo.getRoomId() + "");
                    intent.putExtra("name", liveRoomListInfo.getRoomName());
                    intent.putExtra("info", liveRoomListInfo);
                    startActivity(intent);
                }

            }
        });
        swipeRefreshLayout.setOnRefreshListener(this);

    }

    @Override
    protected void lazyLoad() {
        // The request goes out only once the list is still empty. Showing the page again after
        // rooms have loaded does not fetch again.
        if (isPrepared && isVisible && hasComplete) {
            if (list.size() <= 0) {
                loading_views.load(true);
                initRequest(true);
            }
        }
    }


    public void initRequest(boolean showLoadingVIew) {
        TaskGetLivePageList taskGetLivePageList = new TaskGetLivePageList(this, cateId + "", showLoadingVIew, page + "");
        taskGetLivePageList.start();

    }

    /**
     * loadAll decides whether old rooms are cleared before the new ones are added. A null or empty
     * result adds nothing, and with loadAll set it leaves the list empty.
     */
    public void onresultBack(List<LiveRoomListInfo> liveRoomListInfos, boolean loadAll) {
        swipeRefreshLayout.setRefreshing(false);
        // This receives the raw result and the page before the list is changed, so the recycler's
        // empty and loading views are judged on what the server just sent.
        wrapRecyclerView.initRecyclerView(loadAll, liveRoomListInfos, page, loading_views, no_content_view);
        if (loadAll) {
            list.clear();
        }
        if (null != liveRoomListInfos && liveRoomListInfos.size() > 0) {
            list.addAll(liveRoomListInfos);
        }
        wrapAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        // A pull to refresh repeats the same page-1 request with the loading view shown.
        initRequest(true);
    }
}
