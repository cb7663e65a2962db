package com.midebex.cjdg.live;

import android.graphics.Bitmap;

/**
 * The filter chosen for the live picture: its index in the filter list and its colour table.
 */
public class BeautyParams {
    public Bitmap mFilterBmp;
    public int mFilterIndex;
}
