/*
 * BaseTask subclass that returns HttpUserManager.getUserList for the request entity fixed at
 * construction, so every getResult call reuses the same entity.
 */
package com.midebex.cjdg.usermanager;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.UserManagerRequestEntity;

public class TaskUserManagerSearchUser extends BaseTask {

    private UserManagerRequestEntity entity;

    public TaskUserManagerSearchUser(UserManagerRequestEntity entity) {
        this.entity = entity;
    }

    @Override
    public Object getResult() {
        return HttpUserManager.getUserList(entity);
    }
}
