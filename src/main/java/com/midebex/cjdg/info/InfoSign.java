/*
 * Holds a day count, energy, experience and gold as ints that start at 0, and a status string,
 * each set through its own setter.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoSign implements Serializable {
    private int days;
    private int energy;
    private int exp;
    private int gold;
    private String signinStatus;

    public void setDays(int days) {
        this.days = days;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setSigninStatus(String signinStatus) {
        this.signinStatus = signinStatus;
    }
}
