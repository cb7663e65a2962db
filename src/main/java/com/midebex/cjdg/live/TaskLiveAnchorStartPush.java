/*
 * Tells the server that the anchor is starting a stream, sending roomId, liveStatus and both
 * stream URLs to HttpLiveRequest.anchorStartLive, and gives the returned LiveAnchorPlayInfo to the
 * anchor room activity.
 */
package com.midebex.cjdg.live;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

/**
 * 描述：主播开启流
 */

public class TaskLiveAnchorStartPush extends BaseAsycTask<Void, Void, LiveAnchorPlayInfo> {

  private BaseActivity ba;
  private String roomId;
  private String liveStatus;
  private String pullUrl;
  private String pushUrl;

  public TaskLiveAnchorStartPush(BaseActivity ba, String roomId, String liveStatus, String pullUrl, String pushUrl) {
    this.ba = ba;
    this.roomId = roomId;
    this.liveStatus = liveStatus;
    this.pullUrl = pullUrl;
    this.pushUrl = pushUrl;
  }


  @Override
  protected LiveAnchorPlayInfo doInBackground(Void... voids) {
    return HttpLiveRequest.anchorStartLive(roomId, liveStatus, pullUrl, pushUrl);
  }


  @Override
  protected void onPostExecute(LiveAnchorPlayInfo liveAnchorPlayInfo) {
    super.onPostExecute(liveAnchorPlayInfo);
    // Delivered only when ba is an ActivityAnchorRoomDetails; other hosts and a null ba get no
    // callback, and a null result is passed on unchanged.
    if (ba != null) {
      if (ba instanceof ActivityAnchorRoomDetails) {
        ((ActivityAnchorRoomDetails) ba).onAnchorPlayReturn(liveAnchorPlayInfo);
      }
    }
  }
}
