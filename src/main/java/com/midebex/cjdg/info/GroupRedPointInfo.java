/*
 * Holds a flag and a count as plain ints, both 0 until set.
 */
package com.midebex.cjdg.info;

public class GroupRedPointInfo {
    private int flag;
    private int redcount;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getRedcount() {
        return redcount;
    }

    public void setRedcount(int redcount) {
        this.redcount = redcount;
    }
}
