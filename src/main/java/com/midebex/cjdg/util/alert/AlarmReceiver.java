/*
 * Shows one fixed toast through ToastUtil each time a broadcast reaches this receiver, ignoring
 * what the intent carries.
 */
package com.midebex.cjdg.util.alert;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.midebex.cjdg.util.ToastUtil;

public class AlarmReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ToastUtil.toast(context, "闹钟");
    }
}
