package com.midebex.cjdg;

import android.content.Context;

import com.tencent.smtt.sdk.TbsDownloader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test stand-in for the X5 core download (Tencent's servers, not reachable here): no download is ever needed, as on a device
 * that keeps the system WebView. Otherwise the SDK's handler thread, a static of the process, goes on across tests; when its
 * settings commit waits on a looper that the next test has reset, it holds the lock that every later app start needs.
 * Registered for all tests in robolectric.properties.
 */
@Implements(TbsDownloader.class)
public class ShadowTbsDownloader {

    @Implementation
    protected static boolean needDownload(Context context, boolean a) {
        return false;
    }

    @Implementation
    protected static boolean needDownload(Context context, boolean a, boolean b, TbsDownloader.TbsDownloaderCallback callback) {
        return false;
    }

    @Implementation
    protected static boolean needDownload(Context context, boolean a, boolean b, boolean c, TbsDownloader.TbsDownloaderCallback callback) {
        return false;
    }

    @Implementation
    protected static void startDownload(Context context) {
    }

    @Implementation
    protected static void startDownload(Context context, boolean a) {
    }
}
