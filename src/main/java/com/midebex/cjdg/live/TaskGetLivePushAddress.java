/*
 * Requests the anchor's push address for a room, passing roomId, hvScreen and kbpsValue unchanged
 * to HttpLiveRequest.getLiveAnchorAddress; the task yields no result, so nothing is delivered
 * back.
 */
package com.midebex.cjdg.live;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

/**
 * 拿到主播的推流地址
 */

public class TaskGetLivePushAddress extends BaseAsycTask<Void, Void, Void> {

  private BaseActivity ba;
  private String roomId;
  private int hvScreen;
  private int kbpsValue;

  public TaskGetLivePushAddress(BaseActivity ba, String roomId, int hvScreen, int kbpsValue) {
    this.ba = ba;
    this.roomId = roomId;
    this.hvScreen = hvScreen;
    this.kbpsValue = kbpsValue;
  }

  @Override
  protected Void doInBackground(Void... voids) {
    return HttpLiveRequest.getLiveAnchorAddress(roomId, hvScreen, kbpsValue);
  }
}
