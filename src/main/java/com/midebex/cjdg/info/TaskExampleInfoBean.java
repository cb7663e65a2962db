/*
 * Serializable pair of text values, roleExp and gold, exposed only through getters.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class TaskExampleInfoBean implements Serializable {
    private String roleExp;
    private String gold;

    public String getRoleExp() {
        return roleExp;
    }

    public String getGold() {
        return gold;
    }
}
