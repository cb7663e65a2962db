/*
 * Records that the user entered a live room by sending roomId and broadcastId to
 * HttpLiveRequest.recordLiveLog; no result comes back.
 */
package com.midebex.cjdg.live;

import com.midebex.cjdg.BaseAsycTask;

/**
 * 记录用户加入直播间
 */

public class TaskRecordLoginLiveEnter extends BaseAsycTask<Void, Void, Void> {

  private String roomId;
  private String broadcastId;

  public TaskRecordLoginLiveEnter(String roomId, String broadcastId) {
    this.roomId = roomId;
    this.broadcastId = broadcastId;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    return HttpLiveRequest.recordLiveLog(roomId, broadcastId);
  }
}
