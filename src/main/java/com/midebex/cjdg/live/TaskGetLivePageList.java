/*
 * Loads one page of live rooms for a category through HttpLiveRequest.getLiveRoomList and passes
 * the list back to the fragment together with the needClear flag given at construction.
 */
package com.midebex.cjdg.live;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.util.LiveRoomListInfo;

import java.util.List;

/**
 * 根据不同的标签去拿到数据
 */

public class TaskGetLivePageList extends BaseAsycTask<Void, Void, List<LiveRoomListInfo>> {

  private String cateId;
  private BaseFragment bf;
  private boolean needClear;
  private String page;

  public TaskGetLivePageList(BaseFragment bf, String cateId, boolean needClear, String page) {
    this.bf = bf;
    this.cateId = cateId;
    this.needClear = needClear;
    this.page = page;
  }

  @Override
  protected List<LiveRoomListInfo> doInBackground(Void... voids) {
    return HttpLiveRequest.getLiveRoomList(cateId, page);
  }

  @Override
  protected void onPostExecute(List<LiveRoomListInfo> liveRoomListInfos) {
    super.onPostExecute(liveRoomListInfos);
    // Casts without a type check, so bf must be a FragmentLivePageHome or null; null skips
    // delivery.
    if (bf != null) {
      ((FragmentLivePageHome) bf).onresultBack(liveRoomListInfos, needClear);
    }
  }
}
