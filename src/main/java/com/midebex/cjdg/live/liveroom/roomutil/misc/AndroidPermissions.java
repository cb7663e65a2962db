package com.midebex.cjdg.live.liveroom.roomutil.misc;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.Arrays;
import java.util.List;

/**
 * The permissions a live room needs (camera, microphone, ...), checked against an answer of the
 * permission request.
 */
public class AndroidPermissions {

    private final Activity activity;
    private final List<String> requiredPermissions;

    public AndroidPermissions(Activity activity, String... requiredPermissions) {
        this.activity = activity;
        this.requiredPermissions = Arrays.asList(requiredPermissions);
    }

    /** True when every required permission that the answer names was granted. */
    public boolean areAllRequiredPermissionsGranted(String[] permissions, int[] grantResults) {
        if (permissions == null || grantResults == null) {
            return false;
        }
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (requiredPermissions.contains(permissions[i]) && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
