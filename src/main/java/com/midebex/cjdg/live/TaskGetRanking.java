/*
 * Fetches one page of the reward ranking for brId through HttpLiveRequest.rewardList; getResult
 * hands the list back unchanged, with no callback of its own.
 */
package com.midebex.cjdg.live;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.LiveRewardBeanResponse;

import java.util.List;

/**
 * 獲取榜單
 */

public class TaskGetRanking extends BaseAppTask<Void,Void, List<LiveRewardBeanResponse.DataObjectBean.ListBean>> {

  private String brId;
  private int page;

  public TaskGetRanking(String brId, int page) {
    this.brId = brId;
    this.page = page;
  }


  @Override
  public List<LiveRewardBeanResponse.DataObjectBean.ListBean> getResult() {
    return HttpLiveRequest.rewardList(brId,page);
  }
}
