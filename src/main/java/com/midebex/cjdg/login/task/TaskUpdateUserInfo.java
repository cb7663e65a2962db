/*
 * Passes the UserInfoEdit given to setInfo to HttpMyInfo.updateUserInfo from the BaseTask
 * getResult hook. setInfo must be called first, or null is passed.
 */
package com.midebex.cjdg.login.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.UserInfoEdit;
import com.midebex.cjdg.myinfo.HttpMyInfo;

public class TaskUpdateUserInfo extends BaseTask {
    private	UserInfoEdit info;

    public void setInfo(UserInfoEdit info) {
        this.info = info;
    }

    @Override
    public Object getResult() {
        return HttpMyInfo.updateUserInfo(info);
    }

}
