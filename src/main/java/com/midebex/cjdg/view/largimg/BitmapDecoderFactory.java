package com.midebex.cjdg.view.largimg;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

/**
 * Factory for constructing a {@link BitmapRegionDecoder} when opening
 * an Large ImageView.
 *
 * IO could happen (which is why {@link #made()} may throw an IOException).
 */
public interface BitmapDecoderFactory  {
    /**
     * Building the decoder may read the image source, so callers must handle IOException.
     */
    BitmapRegionDecoder made() throws IOException;
    int[] getImageInfo();
}
