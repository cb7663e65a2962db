/*
 * Reports that the anchor stopped streaming by sending roomId, liveStatus and broadcastId to
 * HttpLiveRequest.liveAnchorStop; the task yields no result.
 */
package com.midebex.cjdg.live;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

/**
 * 描述：主播停止直播流
 */

public class TaskLiveAnchorStopPush extends BaseAsycTask<Void, Void, Void> {

  private BaseActivity ba;
  private String roomId;
  private String liveStatus;
  private String broadcastId;


  public TaskLiveAnchorStopPush(BaseActivity ba, String roomId, String liveStatus, String broadcastId) {
    this.ba = ba;
    this.roomId = roomId;
    this.liveStatus = liveStatus;
    this.broadcastId = broadcastId;
  }

  /**
   * For callers with no activity at hand; ba stays null, which the background request does not
   * read.
   */
  public TaskLiveAnchorStopPush(String roomId, String liveStatus, String broadcastId) {
    this.roomId = roomId;
    this.liveStatus = liveStatus;
    this.broadcastId = broadcastId;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    return HttpLiveRequest.liveAnchorStop(roomId, liveStatus, broadcastId);
  }
}
