/*
 * BaseTask subclass whose result is whatever HttpUserManager.getShopList returns for the stored
 * entity; call setEntity first, or null is passed.
 */
package com.midebex.cjdg.usermanager;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.UserManagerRequestEntity;

public class TaskUserManagerSearchShop extends BaseTask {

    private UserManagerRequestEntity entity;

    public void setEntity(UserManagerRequestEntity entity) {
        this.entity = entity;
    }

    @Override
    public Object getResult() {
        return HttpUserManager.getShopList(entity);
    }
}
