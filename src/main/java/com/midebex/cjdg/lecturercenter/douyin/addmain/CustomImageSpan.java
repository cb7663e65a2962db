/*
 * ImageSpan that centres its drawable on the surrounding text. getSize reports the drawable's
 * right edge as the span width and rewrites the line metrics around the drawable's middle. draw
 * places the drawable from its bottom, from the baseline, or midway between ascent and descent,
 * depending on the alignment.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CustomImageSpan extends ImageSpan {

    public CustomImageSpan(Drawable b) {
        super(b);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable drawable = getDrawable();
        Rect rect = drawable.getBounds();
        // With a 40 px drawable and a 20 px font, centerY is 20, so descent and bottom become 15
        // while ascent and top become -25. This gives a 40 px line centred on the drawable.
        if (fm != null) {
            Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
            int fontHeight = fmPaint.bottom - fmPaint.top;
            int drHeight = rect.bottom - rect.top;
            int centerY = drHeight / 2;

            fm.descent = centerY - fontHeight / 4;
            int i = centerY + fontHeight / 4;
            fm.bottom = fm.descent;
            fm.ascent = -i;
            fm.top = -i;
        }
        return rect.right;
    }

    private static final int ALIGN_FONTCENTER = 2;

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        // save and restore keep the translate from moving anything drawn after this span.
        canvas.save();
        Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
        // This default places the drawable's bottom on the line bottom.
        int transY = bottom - drawable.getBounds().bottom;
        if (mVerticalAlignment == ImageSpan.ALIGN_BASELINE) {
            transY -= fmPaint.descent;
        } else if (mVerticalAlignment == ALIGN_FONTCENTER) {
            // 图片垂直居中于文字
            transY = (fmPaint.descent + y + (y + fmPaint.ascent)) / 2 - drawable.getBounds().bottom / 2;
        }
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }
}
