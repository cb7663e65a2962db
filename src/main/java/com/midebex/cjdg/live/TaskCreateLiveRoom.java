/*
 * Runs HttpLiveRequest.createLiveRoom in the task's background step; nothing is returned or
 * delivered to a caller.
 */
package com.midebex.cjdg.live;

import com.midebex.cjdg.BaseAsycTask;

/**
 * 创建直播间
 */

public class TaskCreateLiveRoom extends BaseAsycTask<Void, Void, Void> {

  @Override
  protected Void doInBackground(Void... voids) {
    return HttpLiveRequest.createLiveRoom();
  }
}
