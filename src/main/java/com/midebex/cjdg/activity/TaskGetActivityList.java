/*
 * Loads one page of activities on a background thread and routes the list to whichever of three
 * fragment types started the task. needClear is not sent to the server; it is handed back
 * unchanged alongside the list.
 */
package com.midebex.cjdg.activity;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseFragment;
import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.main.FragmentActive;
import com.midebex.cjdg.main.FragmentActivitys;
import com.midebex.cjdg.main.FragmentNewActive;

import java.util.List;

/** * 调用接口获取数据列表 */
public class TaskGetActivityList extends AsyncTask<Void, Void, List<InfoActivities>> {// 后台获取数据

  BaseFragment fra;

  boolean needClear;

  String page;
  String rows;
  int type;

  public TaskGetActivityList(BaseFragment fra, boolean needClear, String page, String rows, int type) {
    this.fra = fra;
    this.needClear = needClear;
    this.page = page;
    this.rows = rows;
    this.type = type;
  }

  @Override
  protected List<InfoActivities> doInBackground(Void... params) {
    // Only page and rows reach the server, and both are passed as strings.
    return HttpActivity.getActivityList(page, rows);
  }

  protected void onPostExecute(List<InfoActivities> result) {
    super.onPostExecute(result);
    // The checks run in this order and the first match wins; a fragment of any other type gets no
    // callback, so the loaded list is dropped.
    if (fra instanceof FragmentActivitys) {
      ((FragmentActivitys) fra).onActivityListBack(result, needClear);
    } else if (fra instanceof FragmentNewActive) {
      ((FragmentNewActive) fra).onActivityListBack(result, needClear);
    } else if (fra instanceof FragmentActive) {
      ((FragmentActive) fra).onActivityListBack(result, needClear);
    }
  }
}
