/*
 * BaseTask subclass whose result is HttpUserManager.shopListUser for the entity given to
 * setSysOid, which stores the whole request entity despite its name.
 */
package com.midebex.cjdg.usermanager;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.UserManagerRequestEntity;

public class TaskUserManagerShopUser extends BaseTask {

    private UserManagerRequestEntity entity;

    public void setSysOid(UserManagerRequestEntity entity) {
        this.entity = entity;
    }

    @Override
    public Object getResult() {
        return HttpUserManager.shopListUser(entity);
    }
}
