/*
 * Draws an inline drawable inside text. getSize reports the span's width from the drawable's
 * bounds and keeps the line's vertical metrics equal to the paint's font. draw then places the
 * drawable vertically using the line bottom and the font height. Both methods get the drawable
 * through a weakly held cache, so it is fetched again only after it has been collected.
 */
package com.midebex.cjdg.pkactivity;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

public class CenteredImageSpan extends ImageSpan {
    public CenteredImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getCachedDrawable();
        Rect rect = drawable.getBounds();
        // fm is null when only the width is wanted; otherwise the font's own metrics are copied so
        // the image does not alter the ascent and descent reported for the line.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            fm.ascent = fmPaint.ascent;
            fm.descent = fmPaint.descent;
            fm.top = fmPaint.top;
            fm.bottom = fmPaint.bottom;
        }
        return rect.right;
    }


    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, @NonNull Paint paint) {
        Drawable b = getCachedDrawable();
        canvas.save();
        int transY;
        int drawableHeight = b.getIntrinsicHeight();
        int fontAscent = paint.getFontMetricsInt().ascent;
        int fontDescent = paint.getFontMetricsInt().descent;
        // Starts with the drawable's bottom edge on the line bottom, then shifts by half of
        // (intrinsic height minus font height descent-ascent); e.g. bottom 100, bounds bottom 40,
        // height 40, ascent -30, descent 10 gives (40-10-30)/2 = 0, so transY is 60.
        transY = bottom - b.getBounds().bottom + (drawableHeight - fontDescent + fontAscent) / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    private WeakReference<Drawable> mDrawableRef;

    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = mDrawableRef;
        Drawable d = null;
        if (wr != null) {
            d = wr.get();
        }
        if (d == null) {
            d = getDrawable();
            mDrawableRef = new WeakReference<>(d);
        }
        return d;
    }

}
