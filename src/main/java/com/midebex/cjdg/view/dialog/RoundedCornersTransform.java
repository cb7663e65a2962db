/*
 * A Glide BitmapTransformation that paints the source bitmap through a clamped BitmapShader into a
 * same-size ARGB_8888 bitmap taken from the pool. Only the inside of a rounded-rectangle path is
 * filled, so pixels outside the rounded corners stay transparent. setNeedCorner picks which
 * corners get the radius, and all four are rounded by default. equals, hashCode and
 * updateDiskCacheKey all combine ID with the radius and the four flags, so Glide's caches keep
 * each corner setup apart. The corners should therefore be set before the transform is handed to a
 * load.
 */
package com.midebex.cjdg.view.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that rounds the chosen corners of a picture (top left, top right,
 * bottom left, bottom right) with the given radius in pixels; the other corners stay square.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "com.midebex.cjdg.view.dialog.RoundedCornersTransform";

    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public RoundedCornersTransform(Context context, float radius) {
        this.radius = radius;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Works at the source bitmap's own size rather than outWidth and outHeight, so the radius
        // is measured in source pixels.
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Alpha has to be on so that the areas outside the path can stay transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Path.addRoundRect takes four x/y radius pairs in clockwise order: top left, top right,
        // bottom right, bottom left, which is why leftBottom comes last. With radius 16 and only
        // the two top corners set, the array is 16,16,16,16,0,0,0,0.
        float[] radii = {
                leftTop ? radius : 0, leftTop ? radius : 0,
                rightTop ? radius : 0, rightTop ? radius : 0,
                rightBottom ? radius : 0, rightBottom ? radius : 0,
                leftBottom ? radius : 0, leftBottom ? radius : 0};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        // Compares the same five values that feed hashCode and the disk key, so transforms that
        // are equal share cache entries.
        return other.radius == radius && other.leftTop == leftTop && other.rightTop == rightTop
                && other.leftBottom == leftBottom && other.rightBottom == rightBottom;
    }

    @Override
    public int hashCode() {
        return (ID + radius + leftTop + rightTop + leftBottom + rightBottom).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Hashes the UTF-8 bytes of the same string that hashCode uses. For radius 16 with every
        // corner on, that string is ID followed by 16.0truetruetruetrue.
        messageDigest.update((ID + radius + leftTop + rightTop + leftBottom + rightBottom).getBytes(Charset.forName("UTF-8")));
    }
}
