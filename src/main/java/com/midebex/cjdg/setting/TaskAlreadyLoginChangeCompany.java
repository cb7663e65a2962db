/*
 * Background task that asks HTTPLogin.changeCompanyGetName for company info under appId, then on
 * the UI thread passes the result to the launching activity if that activity is an
 * ActivityChangeCompany.
 */
package com.midebex.cjdg.setting;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.login.HTTPLogin;
import com.midebex.cjdg.login.QuickLoginCompanyInfo;

/**
 * 已经登陆了切换企业
 */
public class TaskAlreadyLoginChangeCompany extends BaseAsycTask<Void, Void, QuickLoginCompanyInfo> {

    private BaseActivity ba;
    private String appId;
    private boolean isLogin;

    /**
     * This constructor leaves appId null, and that null is what doInBackground passes on.
     */
    public TaskAlreadyLoginChangeCompany(BaseActivity ba, boolean isLogin) {
        this.ba = ba;
        this.isLogin = isLogin;
    }

    public TaskAlreadyLoginChangeCompany(BaseActivity ba, String appId, boolean isLogin) {
        this.ba = ba;
        this.appId = appId;
        this.isLogin = isLogin;
    }

    @Override
    protected QuickLoginCompanyInfo doInBackground(Void... params) {
        return HTTPLogin.changeCompanyGetName(appId);
    }

    @Override
    protected void onPostExecute(QuickLoginCompanyInfo result) {
        super.onPostExecute(result);
        // Any other activity type gets nothing back, and the result is dropped.
        if (ba != null && ba instanceof ActivityChangeCompany) {
            ((ActivityChangeCompany) ba).getCompanyData(result);
        }
    }
}
