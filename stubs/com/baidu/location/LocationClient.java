// Stand-in for the Baidu location SDK (com.baidu.location): the positioning device is not rebuilt.
// The position comes from the system property "baidu.location" ("latitude,longitude" or
// "latitude,longitude,address"), which a run or test may set; without it every request is
// answered with no fix. Each start, restart or requestLocation delivers one answer to the
// registered listeners, posted on the main thread.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    public static final String FIX_PROPERTY = "baidu.location";

    private final List<BDLocationListener> mListeners = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private LocationClientOption mOption = new LocationClientOption();
    private boolean mStarted;

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        mListeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
        mOption = option;
    }

    public void start() {
        mStarted = true;
        requestLocation();
    }

    public void stop() {
        mStarted = false;
    }

    public void restart() {
        mStarted = true;
        requestLocation();
    }

    public boolean isStarted() {
        return mStarted;
    }

    public int requestLocation() {
        if (!mStarted) {
            return 1;
        }
        mHandler.post(() -> {
            if (!mStarted) {
                return;
            }
            BDLocation location = readFix();
            for (BDLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onReceiveLocation(location);
            }
        });
        return 0;
    }

    static BDLocation readFix() {
        String value = System.getProperty(FIX_PROPERTY);
        if (value != null) {
            String[] parts = value.split(",", 3);
            try {
                if (parts.length >= 2) {
                    return new BDLocation(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()),
                            parts.length == 3 ? parts[2].trim() : null);
                }
            } catch (NumberFormatException ignored) {
                // not a position: no fix
            }
        }
        return new BDLocation();
    }
}
