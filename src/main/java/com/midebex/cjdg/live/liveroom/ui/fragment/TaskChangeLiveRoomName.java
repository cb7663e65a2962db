/*
 * An AsyncTask subclass that runs the rename request off the main thread and reports the result as
 * a toast through the fragment's activity.
 */
package com.midebex.cjdg.live.liveroom.ui.fragment;

import androidx.fragment.app.Fragment;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.live.HttpLiveRequest;
import com.midebex.cjdg.util.ToastUtil;

/**
 * Renames a live room on the server and tells the anchor whether it worked.
 */
public class TaskChangeLiveRoomName extends BaseAsycTask<Void, Void, Boolean> {

    private final Fragment fragment;
    private final String roomId;
    private final String roomName;

    public TaskChangeLiveRoomName(Fragment fragment, String roomId, String roomName) {
        this.fragment = fragment;
        this.roomId = roomId;
        this.roomName = roomName;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        // Runs on a background thread; its Boolean goes to onPostExecute.
        return HttpLiveRequest.changeLiveRoomInfo(roomId, roomName);
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        super.onPostExecute(ok);
        // If the fragment is no longer attached, there is no activity to toast on, so the result
        // is dropped.
        if (fragment.getActivity() == null) {
            return;
        }
        // Boolean.TRUE.equals counts a null result as a failure.
        ToastUtil.toast(fragment.getActivity(), Boolean.TRUE.equals(ok) ? "修改成功" : "修改失败");
    }
}
