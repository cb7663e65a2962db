/*
 * Sends a reward for a broadcast through HttpLiveRequest.liveReward, passing rewardTo, giftType,
 * giftNum and totalNum as strings exactly as given; getResult returns the request's Boolean
 * outcome.
 */
package com.midebex.cjdg.live;

import com.midebex.cjdg.BaseAppTask;

/**
 * 打赏
 */

public class TaskLiveReward extends BaseAppTask<Void, Void, Boolean>{

  private String broadCastId;
  private String rewardTo;
  private String giftType;
  private String giftNum;
  private String totalNum;

  public TaskLiveReward(String broadCastId, String rewardTo, String giftType, String giftNum, String totalNum) {
    this.broadCastId = broadCastId;
    this.rewardTo = rewardTo;
    this.giftType = giftType;
    this.giftNum = giftNum;
    this.totalNum = totalNum;
  }


  @Override
  public Boolean getResult() {
    return HttpLiveRequest.liveReward(broadCastId, rewardTo, giftType, giftNum, totalNum);
  }

}
