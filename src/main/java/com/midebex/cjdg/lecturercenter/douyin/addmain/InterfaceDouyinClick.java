/*
 * Callback for an item click that reports a position and two views.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.view.View;

public interface InterfaceDouyinClick {
    void onViewClick(View view, int position, View v);
}
