// Stand-in for the Tencent LiteAV SDK's beauty filter (com.tencent.liteav): image processing on the
// camera device is not rebuilt; the levels set are kept.
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    private int mBeautyStyle;
    private int mBeautyLevel;
    private int mWhitenessLevel;
    private int mRuddyLevel;

    public void setBeautyStyle(int style) {
        mBeautyStyle = style;
    }

    public void setBeautyLevel(int level) {
        mBeautyLevel = level;
    }

    public void setWhitenessLevel(int level) {
        mWhitenessLevel = level;
    }

    public void setRuddyLevel(int level) {
        mRuddyLevel = level;
    }
}
