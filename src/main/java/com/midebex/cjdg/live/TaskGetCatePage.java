/*
 * Fetches the live category list for the home screen through HttpLiveRequest.getLiveCatePage and
 * delivers it to the activity that started the task.
 */
package com.midebex.cjdg.live;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.util.LiveCatePageInfo;

import java.util.List;

/**
 * 拿到首页的直播分类信息
 */

public class TaskGetCatePage extends BaseAsycTask<Void, Void, List<LiveCatePageInfo>> {

  private BaseActivity ba;

  public TaskGetCatePage(BaseActivity ba) {
    this.ba = ba;
  }

  @Override
  protected List<LiveCatePageInfo> doInBackground(Void... voids) {
    return HttpLiveRequest.getLiveCatePage();
  }

  @Override
  protected void onPostExecute(List<LiveCatePageInfo> liveCatePageInfos) {
    super.onPostExecute(liveCatePageInfos);
    // The list is passed on unchanged, even when null, and only when the host is an
    // ActivityLiveHome; any other activity gets nothing.
    if (ba != null) {
      if (ba instanceof ActivityLiveHome) {
        ((ActivityLiveHome) ba).liveCateReturn(liveCatePageInfos);
      }
    }
  }
}
