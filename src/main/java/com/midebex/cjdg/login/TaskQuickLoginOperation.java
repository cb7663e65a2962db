/*
 * Sends a phone number and code for one-tap login in the background and delivers the returned
 * QuickLoginCompanyInfo, with needClear, to the launching activity.
 */
package com.midebex.cjdg.login;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * 一键登录获取单位名称的任务
 * */
public class TaskQuickLoginOperation extends
        AsyncTask<Void, Void, QuickLoginCompanyInfo> {

    private String phone;
    private String code;
    private Activity ac;
    /**
     * Only forwarded to companyDataReturn; the request does not use it.
     */
    private boolean needClear;
    /**
     * Stays null when the four-argument constructor is used, so QuickLogin then receives a null
     * appID.
     */
    private String appID = null;

    public TaskQuickLoginOperation(Activity ac, String phone, String code,
            boolean needClear) {
        this.ac = ac;
        this.phone = phone;
        this.code = code;
        this.needClear = needClear;
    }

    public TaskQuickLoginOperation(Activity ac, String phone, String code,
            String appID, boolean needClear) {
        this.ac = ac;
        this.phone = phone;
        this.code = code;
        this.appID = appID;
        this.needClear = needClear;
    }

    @Override
    protected QuickLoginCompanyInfo doInBackground(Void... params) {
        return HTTPLogin.QuickLogin(phone, code, appID);
    }

    @Override
    protected void onPostExecute(QuickLoginCompanyInfo result) {
        super.onPostExecute(result);
        // A null activity, or any type other than ActivityQuickLogin and
        // ActivityQuickLoginCampanyChose, gets no callback and the result is dropped.
        if (ac != null) {
            if (ac instanceof ActivityQuickLogin) {
                ((ActivityQuickLogin) ac).companyDataReturn(result, needClear);
            } else if (ac instanceof ActivityQuickLoginCampanyChose) {
                ((ActivityQuickLoginCampanyChose) ac).companyDataReturn(result,
                        needClear);
            }
        }
    }

}
