/*
 * Fetches the recorded video details of a room through HttpLiveRequest.getRecordVideo and returns
 * them to the playback activity.
 */
package com.midebex.cjdg.live;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

/**
 * 描述：获取录播的请求
 */

public class TaskGetPlayRecordVideo extends BaseAsycTask<Void, Void, LiveRoomDetailsInfoForTx> {

  private BaseActivity baseActivity;
  private String roomId;

  public TaskGetPlayRecordVideo(BaseActivity baseActivity, String roomId) {
    this.baseActivity = baseActivity;
    this.roomId = roomId;
  }

  @Override
  protected LiveRoomDetailsInfoForTx doInBackground(Void... voids) {
    return HttpLiveRequest.getRecordVideo(roomId);
  }

  @Override
  protected void onPostExecute(LiveRoomDetailsInfoForTx liveRoomDetailsInfoForTx) {
    super.onPostExecute(liveRoomDetailsInfoForTx);
    // Casts without a type check, so baseActivity must be an ActivityLivePlayDetails or null; null
    // skips delivery.
    if (baseActivity != null) {
      ((ActivityLivePlayDetails) baseActivity).onRecordReturn(liveRoomDetailsInfoForTx);
    }
  }
}
