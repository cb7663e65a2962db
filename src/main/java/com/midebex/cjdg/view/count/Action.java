/*
 * Single-method callback that takes no arguments and returns nothing.
 */
package com.midebex.cjdg.view.count;

public interface Action {
    void onAction();
}
