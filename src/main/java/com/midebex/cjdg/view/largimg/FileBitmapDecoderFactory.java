/*
 * Gives decoders for one picture file, located by its path: made opens a BitmapRegionDecoder on
 * the file, and getImageInfo reports the picture's pixel size.
 */
package com.midebex.cjdg.view.largimg;

import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;

import java.io.File;
import java.io.IOException;

/**
 * Opens a picture file for LargeImageView.
 */
public class FileBitmapDecoderFactory implements BitmapDecoderFactory {

    private final String path;

    public FileBitmapDecoderFactory(String filePath) {
        this.path = filePath;
    }

    public FileBitmapDecoderFactory(File file) {
        this.path = file.getAbsolutePath();
    }

    public String getPath() {
        return path;
    }

    @Override
    public BitmapRegionDecoder made() throws IOException {
        // With isShareable set to false, the decoder keeps its own copy of the input data.
        return BitmapRegionDecoder.newInstance(path, false);
    }

    /** The picture's width and height, from its header only. */
    @Override
    public int[] getImageInfo() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        // When decoding fails, BitmapFactory sets outWidth and outHeight to -1, so a missing or
        // unreadable file gives {-1, -1} instead of an exception.
        return new int[]{options.outWidth, options.outHeight};
    }
}
