// Stand-in for the Alibaba Telescope performance monitor (com.ali.telescope): the tree holds the
// app's copy of its page-load plugin; these are the monitor's missing parts, written from it.
// Facts about the device.
package com.ali.telescope.data;

import android.os.Build;

public class DeviceInfoManager {
    private static final DeviceInfoManager sInstance = new DeviceInfoManager();

    public static DeviceInfoManager instance() {
        return sInstance;
    }

    public int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }
}
