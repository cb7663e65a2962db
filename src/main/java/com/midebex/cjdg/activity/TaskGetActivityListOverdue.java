/*
 * Loads one page of expired activities off the UI thread and returns it to either an
 * ActivityFinishActivity or a FragmentHistoryActive. Which one depends on the constructor used:
 * each constructor fills only one of act and baseFragment and leaves the other null.
 */
package com.midebex.cjdg.activity;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.InfoActivities;

import java.util.List;

/** * 调用接口获取数据列表(过期) */
public class TaskGetActivityListOverdue extends AsyncTask<Void, Void, List<InfoActivities>> {// 后台获取数据

  BaseFragment baseFragment;
  ActivityFinishActivity act;
  boolean needClear;

  String page;
  String rows;
  int type;

  public TaskGetActivityListOverdue(ActivityFinishActivity act, boolean needClear, String page, String rows, int type) {
    this.needClear = needClear;
    this.page = page;
    this.rows = rows;
    this.act = act;
    this.type = type;
  }

  public TaskGetActivityListOverdue(BaseFragment baseFragment, boolean needClear, String page, String rows, int type) {
    this.needClear = needClear;
    this.page = page;
    this.rows = rows;
    this.baseFragment = baseFragment;
    this.type = type;
  }

  @Override
  protected List<InfoActivities> doInBackground(Void... params) {

    return HttpActivity.getActivityListOverdue(page, rows);
  }

  protected void onPostExecute(List<InfoActivities> result) {
    super.onPostExecute(result);

    // act is tested first, so it would win if both were set; a baseFragment that is not a
    // FragmentHistoryActive receives nothing.
    if (null != act) {
      act.onActivityListBack(result, needClear);
    } else if (baseFragment != null) {
      if (baseFragment instanceof FragmentHistoryActive) {
        ((FragmentHistoryActive) baseFragment).onActivityListBack(result, needClear);
      }
    }

  }
}
