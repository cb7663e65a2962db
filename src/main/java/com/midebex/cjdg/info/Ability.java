/*
 * Serializable holder of one string and three int values, each read and written through a plain
 * getter and setter with no checks or derived values.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class Ability implements Serializable {


    private String ValueStr;
    /**
     * The int fields default to 0 until set, so an unset value cannot be told apart from an
     * explicit zero.
     */
    private int dangqian;
    private int shangxian;
    private int lengli;

    public String getValueStr() {
        return ValueStr;
    }

    public void setValueStr(String ValueStr) {
        this.ValueStr = ValueStr;
    }

    public int getDangqian() {
        return dangqian;
    }

    public void setDangqian(int dangqian) {
        this.dangqian = dangqian;
    }

    public int getShangxian() {
        return shangxian;
    }

    public void setShangxian(int shangxian) {
        this.shangxian = shangxian;
    }

    public int getLengli() {
        return lengli;
    }

    public void setLengli(int lengli) {
        this.lengli = lengli;
    }
}
