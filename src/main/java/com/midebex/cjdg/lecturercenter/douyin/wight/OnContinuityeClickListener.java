package com.midebex.cjdg.lecturercenter.douyin.wight;

/**
 * A double tap on a video (x, y: where the second tap landed).
 */
public interface OnContinuityeClickListener {
    void OnContinuityeClick(float x, float y);
}
