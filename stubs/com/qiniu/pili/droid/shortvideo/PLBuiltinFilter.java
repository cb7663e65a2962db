// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): camera capture and
// video encoding are a device, not rebuilt.
// A colour filter shipped with the SDK: its name and thumbnail asset.
package com.qiniu.pili.droid.shortvideo;

public class PLBuiltinFilter {
    private final String mName;
    private final String mAssetFilePath;

    public PLBuiltinFilter(String name, String assetFilePath) {
        mName = name;
        mAssetFilePath = assetFilePath;
    }

    public String getName() {
        return mName;
    }

    public String getAssetFilePath() {
        return mAssetFilePath;
    }
}
