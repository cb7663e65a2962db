/*
 * Fetches the current user's live login signature as a LoginInfo through
 * HttpLiveRequest.getLiveLoginUserSign and delivers it to whichever of several live screens
 * started the task.
 */
package com.midebex.cjdg.live;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.live.liveroom.roomutil.commondef.LoginInfo;
import com.midebex.cjdg.live.liveroom.ui.fragment.LiveRoomActivity;

/**
 * 获取直播登录信息
 */
public class TaskGetUserLoginInfo extends BaseAsycTask<Void,Void, LoginInfo> {

    private BaseActivity ba;

    public TaskGetUserLoginInfo(BaseActivity ba) {
        this.ba = ba;
    }

    @Override
    protected LoginInfo doInBackground(Void... voids) {
        return HttpLiveRequest.getLiveLoginUserSign();
    }

    @Override
    protected void onPostExecute(LoginInfo loginInfo) {
        super.onPostExecute(loginInfo);
        // Checks the host against four activity types in order and calls onLoginInfoReturn on the
        // first match; any other activity, or a null ba, gets nothing. A null LoginInfo is still
        // delivered.
        if (ba != null) {
            if (ba instanceof ActivityAnchorRoomDetails){
                ((ActivityAnchorRoomDetails) ba).onLoginInfoReturn(loginInfo);
            }else if(ba instanceof ActivityLiveRoomChat){
                ((ActivityLiveRoomChat) ba).onLoginInfoReturn(loginInfo);
            } else if (ba instanceof LiveRoomActivity){
                ((LiveRoomActivity) ba).onLoginInfoReturn(loginInfo);
            } else if (ba instanceof ActivityLivePlayDetails){
                ((ActivityLivePlayDetails) ba).onLoginInfoReturn(loginInfo);
            }
        }
    }
}
