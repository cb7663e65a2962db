/*
 * Chat-message panel of the live room screen. It listens to room events and shows text and custom
 * messages in a recycler list. The adapter is built on the same list object, so each message is
 * added to the list, then the adapter is notified, then the view scrolls to the newest entry. Room
 * errors are passed to the host activity, which must be ActivityLivePlayDetails. Pull-to-refresh
 * reloads nothing; it only stops the spinner. The remaining room callbacks do nothing.
 */
package com.midebex.cjdg.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.R;
import com.midebex.cjdg.live.ActivityLivePlayDetails;
import com.midebex.cjdg.live.liveroom.IMLVBLiveRoomListener;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.AnchorInfo;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.AudienceInfo;
import com.midebex.cjdg.live.liveroom.roomutil.widget.RoomListViewAdapter;
import com.midebex.cjdg.view.recyclerview.WrapAdapter;
import com.midebex.cjdg.view.recyclerview.WrapRecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FragmentLiveDetailsDynamic extends BaseFragment implements IMLVBLiveRoomListener
,SwipeRefreshLayout.OnRefreshListener{

    @ViewInject(id = R.id.recyleView)
    WrapRecyclerView recyclerView;
    @ViewInject(id = R.id.swip_view)
    SwipeRefreshLayout swip_view;
    /**
     * Backing list for the chat adapter. All three add paths append here, so the newest message is
     * always last.
     */
    private List<RoomListViewAdapter.TextChatMsg> list = new ArrayList<>();
    /**
     * Holds the wrapped adapter returned by TextUtil.recyclerViewInitLinear. Change notifications
     * go through this adapter, not the inner one.
     */
    WrapAdapter adapter;
    @Override
    protected View setView(LayoutInflater inflater, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_live_intertent,null) ;
    }
    @Override
    protected void initView(View view) {
        // This local shadows the field. Only the wrapper returned on the next line is kept.
        AdadpterLiveInter adapter = new AdadpterLiveInter(getActivity(), list);
         this.adapter = TextUtil.recyclerViewInitLinear(recyclerView, adapter,getActivity());
         swip_view.setOnRefreshListener(this);
    }

    @Override
    protected void lazyLoad() {

    }






    @Override
    public void onError(int errorCode, String errorMsg, Bundle extraInfo) {
        ((ActivityLivePlayDetails)getActivity()).errorGoBack("直播间错误",errorCode,errorMsg);
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle extraInfo) {

    }

    @Override
    public void onDebugLog(String log) {

    }

    @Override
    public void onRoomDestroy(String roomID) {

    }
    /**
     * Adds a message directly to the panel. initView must have run first, otherwise adapter is
     * still null.
     */
    public void sendMessage(RoomListViewAdapter.TextChatMsg msg){
        list.add(msg);
         adapter.notifyDataSetChanged();
        // The list has just been added to, so the last index is never negative.
        recyclerView.smoothScrollToPosition(list.size() - 1);
    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String message) {
        // Only the sender name and text are kept; the room, user ID and avatar are ignored.
        RoomListViewAdapter.TextChatMsg msg = new RoomListViewAdapter.TextChatMsg();
        msg.setName(userName);
        msg.setMsg(message);
        list.add(msg);
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(list.size() - 1);

    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String message) {
        RoomListViewAdapter.TextChatMsg msg = new RoomListViewAdapter.TextChatMsg();
        msg.setName(userName);
        msg.setMsg(message);
        // Unlike plain text messages, the command string is stored with the message, so the
        // adapter can show the two kinds differently.
        msg.setCmd(cmd);
        list.add(msg);
        adapter.notifyDataSetChanged();
        recyclerView.smoothScrollToPosition(list.size() - 1);
    }

    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {

    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {

    }

    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {

    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {

    }

    @Override
    public void onRefresh() {
        // Hides the refresh indicator at once, because nothing is reloaded.
        swip_view.setRefreshing(false);
    }
}
