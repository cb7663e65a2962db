package com.midebex.cjdg.displays.imagemark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture being marked, with the rectangles and arrows drawn on it (TYPE and LINE mode) and the tags
 * placed on it (TAG mode: a tap places a TagMarkView). Its first child shows the picture of the image view
 * handed in, its second draws the marks; tags are further children, so the whole view is what gets saved.
 */
public class ImageMark extends FrameLayout {

    public interface OnLineTouchListener {
        void onLineTouch();
    }

    private final List<Mark> marks = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Mark handlingMark;
    private ImageMarkType type = ImageMarkType.TYPE;
    private TagType tagType = TagType.RIGHT;
    private OnLineTouchListener onLineTouchListener;
    private boolean cleanIconMark;
    private ImageView imageview;
    private boolean drawing;
    private float lastX, lastY;

    public ImageMark(Context context) {
        this(context, null);
    }

    public ImageMark(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                Drawable d = imageview == null ? null : imageview.getDrawable();
                if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
                    float scale = Math.min(getWidth() / (float) d.getIntrinsicWidth(), getHeight() / (float) d.getIntrinsicHeight());
                    int w = (int) (d.getIntrinsicWidth() * scale), h = (int) (d.getIntrinsicHeight() * scale);
                    int left = (getWidth() - w) / 2, top = (getHeight() - h) / 2;
                    d.setBounds(left, top, left + w, top + h);
                    d.draw(canvas);
                }
            }
        }, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                for (Mark m : marks) {
                    if (m.isPlaced()) {
                        m.draw(canvas, paint, !cleanIconMark && m == handlingMark);
                    }
                }
            }
        }, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnLineTouchListener(OnLineTouchListener onLineTouchListener) {
        this.onLineTouchListener = onLineTouchListener;
    }

    public void setType(ImageMarkType type) {
        this.type = type;
    }

    public void setTagType(TagType tagType) {
        this.tagType = tagType;
    }

    public void setImageview(ImageView imageview) {
        this.imageview = imageview;
        invalidateAll();
    }

    /** While set, the mark in hand is drawn like the others (no selection emphasis), e.g. for saving. */
    public void setCleanIconMark(boolean cleanIconMark) {
        this.cleanIconMark = cleanIconMark;
        invalidateAll();
    }

    /** Takes a new mark in hand; a mark in hand that was never drawn is replaced by it. */
    public void addMark(Mark mark) {
        if (handlingMark != null && !handlingMark.isPlaced()) {
            marks.remove(handlingMark);
        }
        marks.add(mark);
        handlingMark = mark;
        invalidateAll();
    }

    public Mark getHandlingMark() {
        return handlingMark;
    }

    /** The rectangles and arrows drawn on the picture. */
    public List<Mark> getShapeMarks() {
        List<Mark> list = new ArrayList<>();
        for (Mark m : marks) {
            if (m.isPlaced()) {
                list.add(m);
            }
        }
        return list;
    }

    /** Deletes the mark in hand. */
    public void deleteMark() {
        if (handlingMark != null) {
            marks.remove(handlingMark);
            handlingMark = null;
            invalidateAll();
        }
    }

    private void invalidateAll() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).invalidate();
        }
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (type == ImageMarkType.TAG) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                TagMarkView tag = new TagMarkView(getContext());
                tag.setTagType(tagType);
                LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                lp.leftMargin = (int) x;
                lp.topMargin = (int) y;
                addView(tag, lp);
            }
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cleanIconMark = false;
                Mark hit = null;
                for (int i = marks.size() - 1; i >= 0 && hit == null; i--) {
                    if (marks.get(i).isPlaced() && marks.get(i).contains(x, y, 20)) {
                        hit = marks.get(i);
                    }
                }
                if (hit != null) {
                    // A touched mark is taken in hand: it can be moved or deleted.
                    handlingMark = hit;
                    drawing = false;
                    if (onLineTouchListener != null) {
                        onLineTouchListener.onLineTouch();
                    }
                } else if (handlingMark != null && handlingMark.isDraw()) {
                    if (handlingMark.isPlaced()) {
                        // The next shape of the same kind and colour.
                        Mark next = new Mark(handlingMark.getShape());
                        next.setColor(handlingMark.getColor());
                        next.setDraw(true);
                        marks.add(next);
                        handlingMark = next;
                    }
                    handlingMark.start(x, y);
                    drawing = true;
                } else {
                    return false;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (handlingMark == null) {
                    break;
                }
                if (drawing) {
                    handlingMark.end(x, y);
                } else {
                    handlingMark.offset(x - lastX, y - lastY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                drawing = false;
                break;
        }
        lastX = x;
        lastY = y;
        invalidateAll();
        return true;
    }
}
