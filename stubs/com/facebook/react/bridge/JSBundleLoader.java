// Stand-in for React Native (com.facebook.react): the JavaScript host and its native bridge are not
// rebuilt; this keeps the Java side the app calls, and no script runs.
// Where the script bundle comes from (an asset or a file).
package com.facebook.react.bridge;

import android.content.Context;

public class JSBundleLoader {
    private final String mSourceUrl;

    private JSBundleLoader(String sourceUrl) {
        mSourceUrl = sourceUrl;
    }

    public static JSBundleLoader createAssetLoader(Context context, String assetUrl, boolean loadSynchronously) {
        return new JSBundleLoader(assetUrl);
    }

    public static JSBundleLoader createFileLoader(String fileName) {
        return new JSBundleLoader(fileName);
    }

    public String getSourceUrl() {
        return mSourceUrl;
    }
}
