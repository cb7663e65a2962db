/*
 * Lazily created holder for the chat session: the in-memory friend, user and group maps and the
 * group list that RongCloudEvent reads for user and group info, plus the connection flow.
 * connectRong connects with a token. On success it may save the token and login name to the "rong"
 * preferences, turns on the message icons, finishes RongCloudEvent's listener setup and starts
 * tasks that reload friends, groups and all users. The setters replace whole maps, so a reference
 * fetched before a set keeps pointing at the old map.
 */
package com.midebex.cjdg.main.message.rong;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.midebex.cjdg.msg.TaskAddAllUser;
import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.login.TaskLoginUserFriends;
import com.midebex.cjdg.info.GroupInfo;
import com.midebex.cjdg.main.message.TaskGetGroup;
import com.midebex.cjdg.main.message.content.InfoFriends;
import com.midebex.cjdg.task.ToastUtil;
import com.midebex.cjdg.task.UtileUse;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RongConsts {
    public static final String GR_ICON = "http://res-a.example/grzl_touxiang.png";
    public static final String KEFU_ICON = "http://res-a.example/kefu_img.png";
    public static final String GROUP_ICON = "http://res-b.example/group_chat.png";
    private static RongConsts rong;
    private Map<String, InfoFriends> friendMap = new HashMap<String, InfoFriends>();//好友列表
    private Map<String, UserInfo> userMap = new HashMap<String, UserInfo>();//所有用户
    private Map<String, Group> groupMap = new HashMap<String, Group>();//我加的群
    private List<GroupInfo> groupList = new ArrayList<GroupInfo>();
    public static boolean hasGetGRoup;

    private RongConsts() {
    }

    /**
     * Id of the customer-service account; RongCloudEvent compares user ids with it to give that
     * account a fixed name and icon and to skip its portrait clicks.
     */
    public final String KEFU = "KEFU1441608473057";

    public List<GroupInfo> getGroupList() {
        return groupList;
    }


    public void connectRong(final Activity context, String token, final boolean reWright) {


        RongIM.connect(token, new RongIMClient.ConnectCallback() {


            @Override
            public void onSuccess(String s) {
                // The current user's token and login name are saved only when reWright is set;
                // UserManager.getUser must be non-null here and further down.
                if (reWright) {
                    SharedPreferences sp = context.getSharedPreferences("rong", 0);
                    SharedPreferences.Editor edit = sp.edit();
                    edit.putString("token", UserManager.getUser().getRongToken());
                    edit.putString("loginname", UserManager.getUser().getLoginName());
                    edit.commit();
                }
                if (RongIM.getInstance() != null) {
                    RongIM.getInstance().enableNewComingMessageIcon(true);
                    RongIM.getInstance().enableUnreadMessageIcon(true);
                }
                // RongCloudEvent.init must have run before connectRong succeeds, since getInstance
                // returns null otherwise.
                RongCloudEvent.getInstance().setOtherListener();

                new TaskLoginUserFriends(context).execute(); //更新本地的好友列表
                new TaskGetGroup(context).execute();
                new TaskAddAllUser().execute();

                User user = UserManager.getUser();
                // The logged-in user is written to the DB and cache only when not yet stored,
                // keyed by the system user id as a string.
                if (!BitmapManager.isUserExist(user.getSysUserId())) {
                    UserInfo u = new UserInfo(user.getSysUserId() + "", user.getName(), UtileUse.getHeadUri(user.getHeadPic()));
                    BitmapManager.saveDBAndCatch(u);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                ToastUtil.toast(context, "消息服务器连接失败");
            }

            @Override
            public void onTokenIncorrect() {
                ToastUtil.toast(context, "消息token失效,请重新登录");
                // A rejected token is removed from the preferences, so getRongtoken falls back to
                // its default afterwards.
                clearToken(context);
            }
        });
    }

    public String getRongtoken(Context context) {
        SharedPreferences sp = context.getSharedPreferences("rong", 0);
        // Returns the fallback "defult" when no token has been saved, and again after clearToken.
        return sp.getString("token", "defult");
    }

    /**
     * This removes the stored token and writes the current user's login name back into the store.
     */
    public void clearToken(Context context) {
        SharedPreferences sp = context.getSharedPreferences("rong", 0);
        SharedPreferences.Editor edit = sp.edit();
        edit.remove("token");
        edit.putString("loginname", UserManager.getUser().getLoginName());
        edit.commit();
    }

    public static void onGroupListBack(final Context context, List<GroupInfo> result) {
        if (result != null) {
            List<Group> groups = new ArrayList<Group>();
            // Each GroupInfo becomes a Group keyed by its room id as a string, all sharing
            // GROUP_ICON; a null result does nothing, and groupMap is not touched here.
            for (int i = 0; i < result.size(); i++) {
                GroupInfo g = result.get(i);
                Group gInfo = new Group(g.getRoomId() + "", g.getRoomName(), UtileUse.getHeadUri(GROUP_ICON));
                groups.add(gInfo);
            }
            if (RongIMClient.getInstance() != null) {
                // Success and failure are both ignored, and the sync is skipped entirely when no
                // client instance exists.
                RongIMClient.getInstance().syncGroup(groups, new RongIMClient.OperationCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
            }

        }
    }

    public Map<String, UserInfo> getUserMap() {
        return userMap;
    }

    public void setUserMap(Map<String, UserInfo> userMap) {
        this.userMap = userMap;
    }

    public void setGroupList(List<GroupInfo> groupList) {
        this.groupList = groupList;
    }

    public Map<String, Group> getGroupMap() {
        return groupMap;
    }

    public void setGroupMap(Map<String, Group> groupMap) {
        this.groupMap = groupMap;
    }

    public static RongConsts getInstance() {
        // Created on first use, with no locking.
        if (rong == null) {
            rong = new RongConsts();
        }
        return rong;
    }

    public Map<String, InfoFriends> getFriendMap() {
        return friendMap;
    }

    public void setFriendMap(Map<String, InfoFriends> friendMap) {
        this.friendMap = friendMap;
    }
}
