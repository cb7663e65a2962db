/*
 * Counterpart of TaskRecordLoginLiveEnter: sends the same roomId and broadcastId pair to
 * HttpLiveRequest.recordExitLiveLog to record leaving the room, with no result.
 */
package com.midebex.cjdg.live;

import com.midebex.cjdg.BaseAsycTask;

/**
 * 描述：记录退出直播间
 */

public class TaskRecordLoginLiveExit extends BaseAsycTask<Void, Void, Void> {

  private String roomId;
  private String broadcastId;


  public TaskRecordLoginLiveExit(String roomId, String broadcastId) {
    this.roomId = roomId;
    this.broadcastId = broadcastId;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    return HttpLiveRequest.recordExitLiveLog(roomId, broadcastId);
  }
}
