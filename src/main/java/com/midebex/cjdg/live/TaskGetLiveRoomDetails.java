/*
 * Fetches one room's details for a given live status through HttpLiveRequest.getLiveRoomDetails
 * and delivers the LiveRoomDetailsInfoForTx to the screen that asked for it.
 */
package com.midebex.cjdg.live;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

/**
 * 描述：获取直播间详情
 */

public class TaskGetLiveRoomDetails extends BaseAsycTask<Void, Void, LiveRoomDetailsInfoForTx> {

  private BaseActivity ba;
  private BaseFragment bf;
  private String roomId;
  private String liveStatus;

  public TaskGetLiveRoomDetails(BaseActivity ba, String roomId, String liveStatus) {
    this.ba = ba;
    this.roomId = roomId;
    this.liveStatus = liveStatus;
  }

  @Override
  protected LiveRoomDetailsInfoForTx doInBackground(Void... voids) {
    return HttpLiveRequest.getLiveRoomDetails(roomId, liveStatus);
  }


  @Override
  protected void onPostExecute(LiveRoomDetailsInfoForTx liveRoomDetailsInfoForTxes) {
    super.onPostExecute(liveRoomDetailsInfoForTxes);
    // The activity takes priority: if ba is set but is not an ActivityLivePlayDetails, the result
    // is dropped, and the fragment branch is tried only when ba is null. A null result is passed
    // on as is.
    if (ba != null) {
      if (ba instanceof ActivityLivePlayDetails) {
        ((ActivityLivePlayDetails) ba).onLiveDetailsResult(liveRoomDetailsInfoForTxes);
      }
    } else {
      if (bf != null) {
        if (bf instanceof FragmentLiveRoomDetails) {
          ((FragmentLiveRoomDetails) bf).onLiveDetailsResult(liveRoomDetailsInfoForTxes);
        }
      }
    }
  }
}
