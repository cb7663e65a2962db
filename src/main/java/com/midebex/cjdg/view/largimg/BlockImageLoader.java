package com.midebex.cjdg.view.largimg;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;

import java.io.IOException;

/**
 * Decodes a large picture for showing: the whole picture, sampled down by powers of two until
 * it is no bigger than needed for the given size, so a long or wide picture never needs its full
 * size in memory.
 */
public class BlockImageLoader {

    /** Tells how loading a picture went. */
    public interface OnImageLoadListener {
        void onBlockImageLoadFinished();

        void onLoadImageSize(int imageWidth, int imageHeight);

        void onLoadFail(Exception e, String url);
    }

    /** Decodes the picture for a view of at most reqWidth x reqHeight pixels. */
    public Bitmap load(BitmapDecoderFactory factory, int reqWidth, int reqHeight) throws IOException {
        BitmapRegionDecoder decoder = factory.made();
        if (decoder == null) {
            throw new IOException("picture can't be decoded");
        }
        try {
            int width = decoder.getWidth();
            int height = decoder.getHeight();
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize(width, height, reqWidth, reqHeight);
            Bitmap bitmap = decoder.decodeRegion(new Rect(0, 0, width, height), options);
            if (bitmap == null) {
                throw new IOException("picture can't be decoded");
            }
            return bitmap;
        } finally {
            decoder.recycle();
        }
    }

    static int sampleSize(int width, int height, int reqWidth, int reqHeight) {
        int sample = 1;
        if (reqWidth <= 0 || reqHeight <= 0) {
            return sample;
        }
        // The smaller side of the view decides: a long picture keeps its width sharp.
        float scale = Math.max(width / (float) reqWidth, height / (float) reqHeight);
        float fit = Math.min(width / (float) reqWidth, height / (float) reqHeight);
        float target = Math.max(1f, Math.min(scale, fit));
        while (sample * 2 <= target) {
            sample *= 2;
        }
        return sample;
    }
}
