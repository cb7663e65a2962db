/*
 * Background task that fetches name-and-password data for a company through
 * HTTPLogin.changeCompanyGetUsreNameName and returns it to
 * ActivityChangeCompany.companyNameAndPassReturn on the UI thread.
 */
package com.midebex.cjdg.setting;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.login.HTTPLogin;
import com.midebex.cjdg.login.QuickLoginCompanyInfoNameAndPass;

/**
 * 已经登陆了切换企业
 */
public class TaskChangeGetTokenAndPassword extends BaseAsycTask<Void, Void, QuickLoginCompanyInfoNameAndPass> {

    private BaseActivity ba;
    private String appId;

    public TaskChangeGetTokenAndPassword(BaseActivity ba, String appId) {
        this.ba = ba;
        this.appId = appId;

    }

    @Override
    protected QuickLoginCompanyInfoNameAndPass doInBackground(Void... params) {
        return HTTPLogin.changeCompanyGetUsreNameName(appId);
    }

    @Override
    protected void onPostExecute(QuickLoginCompanyInfoNameAndPass result) {
        // The result reaches the activity only when ba is an ActivityChangeCompany; any other
        // activity receives nothing.
        if (ba != null && ba instanceof ActivityChangeCompany) {
            ((ActivityChangeCompany) ba).companyNameAndPassReturn(result);

        }
    }
}
