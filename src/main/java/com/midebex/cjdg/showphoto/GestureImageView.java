/*
 * Shows a drawable that pinching zooms and dragging or flinging pans. Every touch goes to the
 * scale detector, and goes on to the gesture detector only while no pinch is in progress. Both
 * detectors end in setScale or moveBy, which change the scale and offset fields and rebuild the
 * image matrix in updateMatrix. There the offsets are clamped so that a picture larger than the
 * view always covers it. A fling runs as an Animation ticked frame by frame through animate, and
 * the next touch-down cancels it by clearing the current animation.
 */
package com.midebex.cjdg.showphoto;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view the user can zoom by pinching (1x to 5x) and move by dragging; a fling keeps it
 * moving and slowing down (FlingAnimation). Position, scale and taps go to the
 * GestureImageViewListener, as fractions of the view's size.
 */
public class GestureImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 5f;

    /**
     * One matrix is reused; updateMatrix resets it before each rebuild.
     */
    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    private GestureImageViewListener gestureImageViewListener;
    /**
     * The animation now running. The runnable posted by animate stops once this field no longer
     * holds its own animation.
     */
    private Animation animation;
    /**
     * Time of the previous frame, used to give each update the milliseconds elapsed since then.
     */
    private long lastFrame;
    /**
     * Zoom relative to the fitted size: 1 means the whole picture fits the view.
     */
    private float scale = 1f;
    /**
     * Pan in pixels away from the centred position; updateMatrix clamps it.
     */
    private float offsetX;
    private float offsetY;

    public GestureImageView(Context context) {
        this(context, null);
    }

    public GestureImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale factor is relative to the previous pinch event, so it multiplies the
                // current scale. For example, 4.5 × 1.2 = 5.4, which setScale clamps to 5.
                setScale(scale * detector.getScaleFactor());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Any new finger-down stops a running fling, because the animation loop sees a
                // different field value.
                animation = null;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // The distances are the previous position minus the current one, so they are
                // negated to make the picture follow the finger.
                moveBy(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                FlingAnimation fling = new FlingAnimation();
                fling.setVelocityX(velocityX);
                fling.setVelocityY(velocityY);
                fling.setListener(new FlingAnimationListener() {
                    @Override
                    public void onMove(float moveX, float moveY) {
                        moveBy(moveX, moveY);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
                animate(fling);
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // The size check avoids dividing by zero before layout.
                if (gestureImageViewListener != null && getWidth() > 0 && getHeight() > 0) {
                    gestureImageViewListener.onTouch(e.getX() / getWidth(), e.getY() / getHeight());
                }
                // performClick lets click listeners and accessibility still see the tap.
                return performClick();
            }
        });
    }

    public void setGestureImageViewListener(GestureImageViewListener listener) {
        this.gestureImageViewListener = listener;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        // Clamped to the range 1 to 5. For example, 0.8 becomes 1 and 7 becomes 5; listeners
        // receive the clamped value.
        this.scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        if (gestureImageViewListener != null) {
            gestureImageViewListener.onScale(this.scale);
        }
        updateMatrix();
    }

    /** Runs the animation every frame until it reports that it has ended. */
    public void animate(Animation animation) {
        // Replacing the field makes any earlier animation's runnable return at its next frame.
        this.animation = animation;
        lastFrame = System.currentTimeMillis();
        postOnAnimation(new Runnable() {
            @Override
            public void run() {
                // Ends a loop whose animation was replaced by a later animate call or cleared by
                // onDown.
                if (GestureImageView.this.animation != animation) {
                    return;
                }
                long now = System.currentTimeMillis();
                // The first frame counts from the animate call itself.
                boolean more = animation.update(GestureImageView.this, now - lastFrame);
                lastFrame = now;
                if (more) {
                    postOnAnimation(this);
                } else {
                    GestureImageView.this.animation = null;
                }
            }
        });
    }

    /**
     * The offsets are added raw and then clamped in updateMatrix before the listener reads them,
     * so it only hears clamped positions.
     */
    private void moveBy(float dx, float dy) {
        offsetX += dx;
        offsetY += dy;
        updateMatrix();
        if (gestureImageViewListener != null && getWidth() > 0 && getHeight() > 0) {
            gestureImageViewListener.onPosition(offsetX / getWidth(), offsetY / getHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always consumes the event so the view keeps receiving the rest of the gesture.
        return true;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The fitted size depends on the view's size, so the matrix is rebuilt.
        updateMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture starts centred but keeps the current scale.
        offsetX = 0;
        offsetY = 0;
        updateMatrix();
    }

    /** Fits the picture into the view, centred, then zooms and moves it within its bounds. */
    private void updateMatrix() {
        // Example: a 1000×800 view and a 500×500 image give fit = min(2, 1.6) × scale. At scale 2
        // that is 3.2, so w = h = 1600, maxX = 300 and maxY = 400.
        Drawable d = getDrawable();
        // Null while the super constructor sets a drawable from the layout.
        if (matrix == null || d == null || getWidth() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        float fit = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight()) * scale;
        float w = d.getIntrinsicWidth() * fit;
        float h = d.getIntrinsicHeight() * fit;
        // When the picture is narrower than the view, the limit is 0, so it stays centred on that
        // axis.
        float maxX = Math.max(0, (w - getWidth()) / 2);
        float maxY = Math.max(0, (h - getHeight()) / 2);
        offsetX = Math.max(-maxX, Math.min(maxX, offsetX));
        offsetY = Math.max(-maxY, Math.min(maxY, offsetY));
        matrix.reset();
        matrix.setScale(fit, fit);
        // Centring shift plus pan. With the numbers above and offsetX 300, x = (1000 − 1600) / 2 +
        // 300 = 0, so the left edges meet.
        matrix.postTranslate((getWidth() - w) / 2 + offsetX, (getHeight() - h) / 2 + offsetY);
        setImageMatrix(matrix);
    }
}
