/*
 * Loads the company contact details in the background through HttpSetting.orgGetContactByAppId and
 * hands the result, null on any failure, to ActivityAbout.OnInfoBack on the UI thread.
 */
package com.midebex.cjdg.setting;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoCompanyContact;

public class TaskOrgGetContactByAppId extends BaseAsycTask<Void, Void, InfoCompanyContact> {

    ActivityAbout act;

    public TaskOrgGetContactByAppId(ActivityAbout act) {
        super();
        this.act = act;
    }

    @Override
    protected InfoCompanyContact doInBackground(Void... params) {
        return HttpSetting.orgGetContactByAppId();
    }

    @Override
    protected void onPostExecute(InfoCompanyContact result) {
        super.onPostExecute(result);
        act.OnInfoBack(result);
    }
}
