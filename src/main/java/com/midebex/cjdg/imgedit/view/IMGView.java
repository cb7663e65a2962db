/*
 * Shows the picture scaled to fit and centred in imageRect, and records finger strokes as IMGPath
 * entries in mImage's doodle and mosaic lists. Text stickers are hosted as draggable child
 * TextViews whose bounds are mirrored into their IMGText, and in CLIP mode clipFrame is drawn and
 * edited. Strokes are stored in view pixels relative to imageRect's corner, together with the
 * scale at drawing time, so drawPath can refit them after the view size changes. doClip and
 * doRotate first draw the strokes into a new picture, then replace it through setImageBitmap,
 * which refits imageRect and resets the frame.
 */
package com.midebex.cjdg.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.midebex.cjdg.imgedit.core.IMGMode;
import com.midebex.cjdg.imgedit.core.IMGPath;
import com.midebex.cjdg.imgedit.core.IMGText;

import java.util.ArrayList;
import java.util.List;

/**
 * The editing surface: shows the picture fitted into the view, draws doodle strokes in the pen
 * colour or mosaic strokes (the picture in coarse blocks) with the finger, holds text stickers
 * that can be dragged, and in clip mode lets the corners of a cut frame be dragged. saveBitmap
 * renders the picture with all edits at the picture's own size.
 */
public class IMGView extends FrameLayout {

    /**
     * Side of each mosaic block in picture pixels. For example, a 1600x1200 picture is shrunk to
     * 100x75 and stretched back, so each block is 16x16.
     */
    private static final int MOSAIC_BLOCK = 16;

    public final IMGImage mImage = new IMGImage();
    public final List<IMGText> mListIMGText = new ArrayList<>();

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Where the picture is drawn, in view pixels; it is empty while there is no picture or the
     * view has no size yet.
     */
    private final RectF imageRect = new RectF();
    /**
     * Cut frame in view pixels; onClipTouch keeps it inside imageRect.
     */
    private final RectF clipFrame = new RectF();
    private IMGMode mode = IMGMode.NONE;
    private int penColor = Color.RED;
    private IMGPath currentPath;
    /**
     * Cached block version of the current picture, built on first use by mosaicShader and set to
     * null whenever the picture changes, so it is rebuilt from the new one.
     */
    private Bitmap mosaicBitmap;
    /**
     * -1 while no corner is dragged. Bit 0 set means the right edge moves and bit 1 set means the
     * bottom edge, so 0 is top-left, 1 top-right, 2 bottom-left and 3 bottom-right.
     */
    private int dragCorner = -1;

    public IMGView(Context context) {
        this(context, null);
    }

    public IMGView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A FrameLayout skips onDraw by default, and the picture is drawn there.
        setWillNotDraw(false);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setImageBitmap(Bitmap bitmap) {
        mImage.setBitmap(bitmap);
        // The cached mosaic belongs to the old picture.
        mosaicBitmap = null;
        // imageRect must be refitted before resetClip copies it into the frame.
        updateImageRect();
        resetClip();
        invalidate();
    }

    public IMGMode getMode() {
        return mode;
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
        // Entering clip mode starts with the frame covering the whole picture.
        if (mode == IMGMode.CLIP) {
            resetClip();
        }
        invalidate();
    }

    public void setPenColor(int color) {
        penColor = color;
    }

    /** Adds strokes kept from an earlier edit of the same picture. */
    public void addPaths(List<IMGPath> paths) {
        for (IMGPath p : paths) {
            (p.getMode() == IMGMode.MOSAIC ? mImage.mMosaics : mImage.mDoodles).add(p);
        }
        invalidate();
    }

    public void addStickerText(final IMGText text) {
        final TextView view = new TextView(getContext());
        view.setText(text.getText());
        view.setTextColor(text.getColor());
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        view.setTag(text);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // right > left means the sticker was placed before, so its saved position is restored. A
        // new sticker is centred in a posted task instead, once the TextView has a measured width
        // and height.
        if (text.right > text.left) {
            view.setX(text.left);
            view.setY(text.top);
        } else {
            view.post(() -> {
                view.setX((getWidth() - view.getWidth()) / 2f);
                view.setY((getHeight() - view.getHeight()) / 2f);
                keepBounds(view, text);
            });
        }
        // Keeps the saved bounds current whenever the sticker's size or place changes after
        // layout.
        view.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> keepBounds(view, text));
        view.setOnTouchListener(new OnTouchListener() {
            float lastX;
            float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Screen coordinates are used because the sticker moves under the finger, and
                // coordinates local to it would shift with every move. For example, rawX 300 to
                // 310 moves the sticker 10 pixels right.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.setX(v.getX() + event.getRawX() - lastX);
                    v.setY(v.getY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    keepBounds(view, text);
                }
                // Consuming every event keeps the drag going and stops it from reaching IMGView's
                // own touch handling.
                return true;
            }
        });
    }

    /**
     * Copies the sticker's rectangle, in IMGView coordinates, into its IMGText so a later
     * addStickerText can restore it.
     */
    private static void keepBounds(View view, IMGText text) {
        text.setLeft(view.getX());
        text.setTop(view.getY());
        text.setRight(view.getX() + view.getWidth());
        text.setBottom(view.getY() + view.getHeight());
    }

    /**
     * Removes only the most recent doodle; it does nothing when there are none.
     */
    public void undoDoodle() {
        if (!mImage.mDoodles.isEmpty()) {
            mImage.mDoodles.remove(mImage.mDoodles.size() - 1);
            invalidate();
        }
    }

    public void undoMosaic() {
        if (!mImage.mMosaics.isEmpty()) {
            mImage.mMosaics.remove(mImage.mMosaics.size() - 1);
            invalidate();
        }
    }

    /**
     * Returns the frame to the whole picture and leaves clip mode without changing the picture.
     */
    public void cancelClip() {
        resetClip();
        mode = IMGMode.NONE;
        invalidate();
    }

    public void resetClip() {
        clipFrame.set(imageRect);
        invalidate();
    }

    /** Cuts the picture (with its strokes drawn in) to the clip frame and leaves clip mode. */
    public void doClip() {
        // Nothing can be cut without a picture or before the view has been laid out.
        if (mImage.mBitmap == null || imageRect.isEmpty()) {
            return;
        }
        // Strokes are kept relative to the whole picture's corner, so they are drawn into it
        // first; left as strokes, they would land in the wrong place on the cut picture.
        bakeStrokes();
        // View pixels per picture pixel. For example, a picture 2000 wide shown 1000 wide gives
        // 0.5, so a frame left at 150 with imageRect.left at 100 maps to picture x (150-100)/0.5 =
        // 100.
        float scale = imageRect.width() / mImage.mBitmap.getWidth();
        Rect rect = new Rect((int) ((clipFrame.left - imageRect.left) / scale), (int) ((clipFrame.top - imageRect.top) / scale),
                (int) ((clipFrame.right - imageRect.left) / scale), (int) ((clipFrame.bottom - imageRect.top) / scale));
        // IMGImage.clip returns the picture unchanged if the rectangle misses it, and
        // setImageBitmap then refits the view and resets the frame.
        setImageBitmap(mImage.clip(rect));
        mode = IMGMode.NONE;
    }

    /** Turns the picture (with its strokes drawn in) a quarter turn clockwise. */
    public void doRotate() {
        if (mImage.mBitmap == null) {
            return;
        }
        // Turning replaces the picture, so strokes are drawn in first to turn with it.
        bakeStrokes();
        setImageBitmap(mImage.rotate());
        if (mode == IMGMode.CLIP) {
            resetClip();
        }
    }

    private void bakeStrokes() {
        // With no strokes the picture is kept as is, avoiding a full copy.
        if (mImage.mDoodles.isEmpty() && mImage.mMosaics.isEmpty()) {
            return;
        }
        // Strokes only, no stickers, since stickers stay as movable child views.
        Bitmap baked = renderImage(false);
        mImage.mDoodles.clear();
        mImage.mMosaics.clear();
        mImage.setBitmap(baked);
        mosaicBitmap = null;
    }

    /** The picture with its strokes and text stickers, at the picture's size; null without a picture. */
    public Bitmap saveBitmap() {
        if (mImage.mBitmap == null) {
            return null;
        }
        return renderImage(true);
    }

    private Bitmap renderImage(boolean withTexts) {
        Bitmap out = Bitmap.createBitmap(mImage.mBitmap.getWidth(), mImage.mBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        // Picture pixels per view pixel, the inverse of viewScale; with the translate it maps
        // imageRect onto the whole output. For example, with imageRect.left 100, width 1000 and a
        // picture 2000 wide, x = 100 maps to 0 and x = 1100 maps to 2000.
        float scale = imageRect.isEmpty() ? 1f : mImage.mBitmap.getWidth() / imageRect.width();
        canvas.scale(scale, scale);
        canvas.translate(-imageRect.left, -imageRect.top);
        drawContent(canvas);
        if (withTexts) {
            // Each sticker is drawn at its place in view coordinates, so it takes the same scaling
            // as the picture.
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                canvas.save();
                canvas.translate(child.getX(), child.getY());
                child.draw(canvas);
                canvas.restore();
            }
        }
        return out;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits on every size change; the reset discards any frame the user had dragged.
        updateImageRect();
        resetClip();
    }

    private void updateImageRect() {
        Bitmap bitmap = mImage.mBitmap;
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            imageRect.setEmpty();
            return;
        }
        // Fit-centre uses the smaller ratio. For example, a 1080x1920 view and a 2000x1500 picture
        // give min(0.54, 1.28) = 0.54, so the picture is 1080x810 and its top is (1920-810)/2 =
        // 555.
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
    }

    private float viewScale() {
        // View pixels per picture pixel, or 1 when there is nothing to measure.
        return mImage.mBitmap == null || imageRect.isEmpty() ? 1f : imageRect.width() / mImage.mBitmap.getWidth();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mImage.mBitmap == null) {
            return;
        }
        drawContent(canvas);
        if (mode == IMGMode.CLIP) {
            canvas.drawRect(clipFrame, framePaint);
        }
    }

    private void drawContent(Canvas canvas) {
        canvas.drawBitmap(mImage.mBitmap, null, imageRect, bitmapPaint);
        // Mosaics are drawn before doodles, so doodles lie on top whatever order they were made
        // in.
        for (IMGPath p : mImage.mMosaics) {
            drawPath(canvas, p);
        }
        for (IMGPath p : mImage.mDoodles) {
            drawPath(canvas, p);
        }
    }

    /** Draws a stroke at the current scale: it is stretched by how much the scale changed since it was drawn. */
    private void drawPath(Canvas canvas, IMGPath p) {
        // The ratio of the current scale to the scale at drawing time. For example, a stroke drawn
        // at 0.5 and now shown at 0.25 is halved, and so is its width, since the width is set in
        // the stroke's own space.
        float sx = viewScale() / p.getScX();
        float sy = viewScale() / p.getScY();
        canvas.save();
        // Stroke points are relative to the picture's corner, so the canvas moves there before
        // scaling.
        canvas.translate(imageRect.left, imageRect.top);
        canvas.scale(sx, sy);
        strokePaint.setStrokeWidth(p.getWidth());
        if (p.getMode() == IMGMode.MOSAIC) {
            strokePaint.setShader(mosaicShader(sx, sy));
        } else {
            strokePaint.setShader(null);
            strokePaint.setColor(p.getColor());
        }
        canvas.drawPath(p.getPath(), strokePaint);
        // The paint is shared by all strokes, so its shader is cleared after each one.
        strokePaint.setShader(null);
        canvas.restore();
    }

    /** The picture in coarse blocks, placed where the picture is drawn. */
    private Shader mosaicShader(float sx, float sy) {
        // Shrinking and enlarging without filtering turns each small pixel into a solid block;
        // Math.max keeps pictures smaller than a block at least 1 pixel.
        if (mosaicBitmap == null) {
            Bitmap bitmap = mImage.mBitmap;
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / MOSAIC_BLOCK),
                    Math.max(1, bitmap.getHeight() / MOSAIC_BLOCK), false);
            mosaicBitmap = Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), false);
        }
        BitmapShader shader = new BitmapShader(mosaicBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        Matrix m = new Matrix();
        // Maps the picture-sized mosaic into the stroke's scaled space. Picture pixel p lands at
        // p*viewScale/sx, then p*viewScale after the canvas scale, so each block lines up with the
        // picture under the stroke.
        m.setScale(viewScale() / sx, viewScale() / sy);
        shader.setLocalMatrix(m);
        return shader;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a picture, or in NONE mode, false is returned so the touch passes on.
        if (mImage.mBitmap == null) {
            return false;
        }
        if (mode == IMGMode.DOODLE || mode == IMGMode.MOSAIC) {
            return onStroke(event);
        }
        if (mode == IMGMode.CLIP) {
            return onClipTouch(event);
        }
        return false;
    }

    private boolean onStroke(MotionEvent event) {
        // Points are relative to imageRect's corner and are not clamped, so a stroke may run past
        // the picture's edge.
        float x = event.getX() - imageRect.left;
        float y = event.getY() - imageRect.top;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                currentPath = new IMGPath();
                currentPath.setMode(mode);
                currentPath.setColor(penColor);
                float density = getResources().getDisplayMetrics().density;
                // 20dp for mosaics and 5dp for doodles; at density 3 that is 60 and 15 view pixels
                // at the current scale.
                currentPath.setWidth((mode == IMGMode.MOSAIC ? 20 : 5) * density);
                // The scale at drawing time, which drawPath compares with later scales.
                currentPath.setScX(viewScale());
                currentPath.setScY(viewScale());
                currentPath.getPath().moveTo(x, y);
                (mode == IMGMode.MOSAIC ? mImage.mMosaics : mImage.mDoodles).add(currentPath);
                break;
            case MotionEvent.ACTION_MOVE:
                // A MOVE after the stroke ended is ignored.
                if (currentPath != null) {
                    currentPath.getPath().lineTo(x, y);
                }
                break;
            // UP, CANCEL and any other action, including a second finger's pointer events, end the
            // stroke.
            default:
                currentPath = null;
                break;
        }
        invalidate();
        return true;
    }

    private boolean onClipTouch(MotionEvent event) {
        // The finger is clamped to the picture so the frame never leaves it.
        float x = Math.max(imageRect.left, Math.min(imageRect.right, event.getX()));
        float y = Math.max(imageRect.top, Math.min(imageRect.bottom, event.getY()));
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The nearest edge on each axis is picked, with ties going right or bottom. For
                // example, with the frame at 100..1100 and x at 400, 300 < 700 picks left.
                boolean left = Math.abs(x - clipFrame.left) < Math.abs(x - clipFrame.right);
                boolean top = Math.abs(y - clipFrame.top) < Math.abs(y - clipFrame.bottom);
                dragCorner = (left ? 0 : 1) + (top ? 0 : 2);
                break;
            case MotionEvent.ACTION_MOVE:
                // The frame stays at least 24dp on each side, so a dragged edge stops that far
                // short of the opposite one.
                float min = 24 * getResources().getDisplayMetrics().density;
                if ((dragCorner & 1) == 0) {
                    clipFrame.left = Math.min(x, clipFrame.right - min);
                } else {
                    clipFrame.right = Math.max(x, clipFrame.left + min);
                }
                if ((dragCorner & 2) == 0) {
                    clipFrame.top = Math.min(y, clipFrame.bottom - min);
                } else {
                    clipFrame.bottom = Math.max(y, clipFrame.top + min);
                }
                invalidate();
                break;
            default:
                dragCorner = -1;
                break;
        }
        return true;
    }
}
