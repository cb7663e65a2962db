/*
 * Converts any throwable into a coded error through RetrofitException and shows its message as a
 * toast on the application context, except when the code is UNKNOWN.
 */
package com.midebex.cjdg.network;

import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.util.ToastUtil;

public class NetworkError {

    public static void error(Throwable e) {
        RetrofitException.ResponseThrowable error = RetrofitException.retrofitException(e);
        switch (error.code) {
            // -1: no toast
            case RetrofitException.UNKNOWN:
                break;
            default:
                ToastUtil.toast( CjdgApplacation.getApplication() ,error.message);
                break;
        }
    }
}
