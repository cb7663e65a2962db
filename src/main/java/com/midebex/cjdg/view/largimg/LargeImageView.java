/*
 * Shows one picture in an AppCompatImageView with the MATRIX scale type, and rebuilds the image
 * matrix whenever the view's size, the picture or the zoom changes. setImage with a decoder
 * factory reads the size and decodes a sampled bitmap on one shared background thread, then posts
 * the result to the main thread. Every setImage and setImageDrawable call bumps loadId, and a
 * posted result whose id no longer matches is dropped, so only the newest request reaches the view
 * or the listener. A placeholder shown while a factory loads does not set loaded.
 */
package com.midebex.cjdg.view.largimg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows a picture of any size: a picture given by a decoder factory is decoded off the main
 * thread (BlockImageLoader) at the size the screen needs; the load listener hears the picture's
 * size, then that it is shown, or that it failed (with the file's path). The picture fills the
 * view's width and can be zoomed by pinching (1x to 4x).
 */
public class LargeImageView extends AppCompatImageView implements ILargeImageView {

    /**
     * A single thread serves every instance, so decodes run one after another in the order they
     * were requested, and a newer request waits until an older decode ends.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BlockImageLoader loader = new BlockImageLoader();
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private BlockImageLoader.OnImageLoadListener onImageLoadListener;
    private float scale = 1f;
    private int imageWidth;
    private int imageHeight;
    private boolean loaded;
    /**
     * A generation counter that is only read and bumped on the main thread, where background
     * results are checked against it.
     */
    private int loadId;

    public LargeImageView(Context context) {
        this(context, null);
    }

    public LargeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Each gesture step multiplies the current zoom by the step's factor; setScale
                // clamps the result, so pinching further past 4x stays at 4x.
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
    }

    @Override
    public void setScale(float zoom) {
        scale = Math.max(1f, Math.min(4f, zoom));
        updateMatrix();
    }

    @Override
    public float getScale() {
        return scale;
    }

    @Override
    public void setOnImageLoadListener(BlockImageLoader.OnImageLoadListener loadListener) {
        onImageLoadListener = loadListener;
    }

    @Override
    public BlockImageLoader.OnImageLoadListener getOnImageLoadListener() {
        return onImageLoadListener;
    }

    @Override
    public void setImage(BitmapDecoderFactory bitmapFactory) {
        setImage(bitmapFactory, null);
    }

    @Override
    public void setImage(final BitmapDecoderFactory bitmapFactory, Drawable defImage) {
        loaded = false;
        if (defImage != null) {
            super.setImageDrawable(defImage);
        }
        // Each request takes a fresh id, and any later setImage call makes this one stale before
        // its result is posted.
        final int id = ++loadId;
        // Before the first layout the view has no size, so the screen size bounds the decode. For
        // example, a 1080x2340 screen and a 4000x30000 picture give BlockImageLoader a target of
        // min(12.8, 3.7) = 3.7, hence sample size 2 and a 2000x15000 bitmap.
        final int reqWidth = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        final int reqHeight = getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
        EXECUTOR.execute(() -> {
            try {
                // The size is read from the file header, so the listener hears the picture's full
                // size, not the size of the sampled bitmap.
                final int[] info = bitmapFactory.getImageInfo();
                final Bitmap bitmap = loader.load(bitmapFactory, reqWidth, reqHeight);
                mainHandler.post(() -> {
                    if (id != loadId) {
                        return;
                    }
                    imageWidth = info[0];
                    imageHeight = info[1];
                    if (onImageLoadListener != null) {
                        onImageLoadListener.onLoadImageSize(imageWidth, imageHeight);
                    }
                    showBitmap(bitmap);
                });
            } catch (final Exception e) {
                mainHandler.post(() -> {
                    if (id == loadId && onImageLoadListener != null) {
                        // Only file factories expose a path; the listener gets null for any other
                        // factory.
                        String path = bitmapFactory instanceof FileBitmapDecoderFactory
                                ? ((FileBitmapDecoderFactory) bitmapFactory).getPath() : null;
                        onImageLoadListener.onLoadFail(e, path);
                    }
                });
            }
        });
    }

    private void showBitmap(Bitmap bitmap) {
        super.setImageDrawable(new BitmapDrawable(getResources(), bitmap));
        loaded = true;
        // Each new picture starts unzoomed.
        scale = 1f;
        updateMatrix();
        if (onImageLoadListener != null) {
            onImageLoadListener.onBlockImageLoadFinished();
        }
    }

    @Override
    public void setImage(Bitmap bitmap) {
        // Bumping loadId drops any background decode still in flight, so it can't replace this
        // bitmap later.
        loadId++;
        imageWidth = bitmap.getWidth();
        imageHeight = bitmap.getHeight();
        showBitmap(bitmap);
    }

    @Override
    public void setImage(Drawable drawable) {
        setImageDrawable(drawable);
    }

    @Override
    public void setImage(@DrawableRes int id) {
        setImageDrawable(getResources().getDrawable(id, getContext().getTheme()));
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        loadId++;
        super.setImageDrawable(drawable);
        loaded = drawable != null;
        if (drawable != null) {
            // Drawables without a size of their own report -1; updateMatrix then leaves the matrix
            // as it was.
            imageWidth = drawable.getIntrinsicWidth();
            imageHeight = drawable.getIntrinsicHeight();
        }
        updateMatrix();
    }

    @Override
    public boolean hasLoad() {
        return loaded;
    }

    @Override
    public int getImageWidth() {
        return imageWidth;
    }

    @Override
    public int getImageHeight() {
        return imageHeight;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // While a pinch is in progress its events are consumed here, so the image view's own touch
        // handling doesn't see them.
        if (scaleDetector.isInProgress()) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /** Fits the picture to the view's width (centred when shorter than the view), times the zoom. */
    private void updateMatrix() {
        Drawable d = getDrawable();
        // Null while the super constructor sets a drawable from the layout.
        if (matrix == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0) {
            return;
        }
        // Example: a view 1080 wide, a 2000x15000 picture and zoom 2 give fit 0.54. The picture is
        // drawn 2160 wide and 16200 tall, dx is -540 to keep the zoom centred across, and dy is 0
        // because the picture is taller than the view.
        float fit = getWidth() / (float) d.getIntrinsicWidth();
        float shownHeight = d.getIntrinsicHeight() * fit * scale;
        float shownWidth = getWidth() * scale;
        matrix.reset();
        matrix.setScale(fit * scale, fit * scale);
        float dx = (getWidth() - shownWidth) / 2;
        float dy = shownHeight < getHeight() ? (getHeight() - shownHeight) / 2 : 0;
        matrix.postTranslate(dx, dy);
        setImageMatrix(matrix);
    }
}
