package com.midebex.cjdg.imgedit.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;

import com.midebex.cjdg.imgedit.core.IMGPath;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture being edited and its strokes: doodles and mosaic strokes, in drawing order.
 * Cutting and turning replace the picture; strokes made before stay on the replaced picture
 * (they are drawn into it first).
 */
public class IMGImage {

    public Bitmap mBitmap;
    public final List<IMGPath> mDoodles = new ArrayList<>();
    public final List<IMGPath> mMosaics = new ArrayList<>();

    public void setBitmap(Bitmap bitmap) {
        mBitmap = bitmap;
    }

    public Bitmap clip(Rect rect) {
        Rect bounds = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        if (!bounds.intersect(rect) || bounds.isEmpty()) {
            return mBitmap;
        }
        mBitmap = Bitmap.createBitmap(mBitmap, bounds.left, bounds.top, bounds.width(), bounds.height());
        return mBitmap;
    }

    public Bitmap rotate() {
        Matrix m = new Matrix();
        m.postRotate(90);
        mBitmap = Bitmap.createBitmap(mBitmap, 0, 0, mBitmap.getWidth(), mBitmap.getHeight(), m, true);
        return mBitmap;
    }
}
