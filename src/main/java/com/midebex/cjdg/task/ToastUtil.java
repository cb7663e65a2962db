/*
 * Makes com.midebex.cjdg.util.ToastUtil reachable from this package, adding nothing.
 */
package com.midebex.cjdg.task;

public class ToastUtil extends com.midebex.cjdg.util.ToastUtil {
}
