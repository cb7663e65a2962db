/*
 * Contract for pluggable bitmap blurring: blur by a radius, report whether the input may be
 * altered and which bitmap config is needed, and release resources.
 */
package com.midebex.cjdg.view.glassview;

import android.graphics.Bitmap;
import androidx.annotation.NonNull;

public interface BlurAlgorithm {

    boolean canModifyBitmap();

    /**
     * @param bitmap input
     * @param blurRadius input
     */
    Bitmap blur(Bitmap bitmap, float blurRadius);
    void destroy();

    @NonNull
    Bitmap.Config getSupportedBitmapConfig();
}
