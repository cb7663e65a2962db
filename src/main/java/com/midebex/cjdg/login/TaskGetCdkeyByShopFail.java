/*
 * Fetches one page of failed application records in the background and hands the list, with
 * needClear, to ActivityHistoryApply.onCDlistBack.
 */
package com.midebex.cjdg.login;

import android.os.AsyncTask;

import com.midebex.cjdg.info.ApplyInfo;

import java.util.List;

/**
 * 获取申请失败记录
 */
public class TaskGetCdkeyByShopFail extends
        AsyncTask<Void, Void, List<ApplyInfo>> {
    ActivityHistoryApply act;
    /**
     * Page and rows are strings passed unchanged to HTTPLogin.getCdkeyByShopFail together with
     * flag.
     */
    String page;
    String rows;
    boolean needClear;
    int flag;

    /**
     * In the parameter list flag comes before needClear, the reverse of the field order.
     */
    public TaskGetCdkeyByShopFail(ActivityHistoryApply act, String page,
            String rows, int flag, boolean needClear) {
        this.act = act;
        this.page = page;
        this.rows = rows;
        this.needClear = needClear;
        this.flag = flag;
    }

    @Override
    protected List<ApplyInfo> doInBackground(Void... params) {
        return HTTPLogin.getCdkeyByShopFail(page, rows, flag);
    }

    @Override
    protected void onPostExecute(List<ApplyInfo> result) {
        super.onPostExecute(result);
        act.onCDlistBack(result, needClear);
    }

}
