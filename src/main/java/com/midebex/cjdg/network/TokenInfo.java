/*
 * Serializable holder of one response code, plus two public code constants that callers compare
 * against.
 */
package com.midebex.cjdg.network;

import java.io.Serializable;

public class TokenInfo implements Serializable {
    public static final int TimeOUT = 1001;
    public static final int LoginAgain = 1003;
    int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }


}
