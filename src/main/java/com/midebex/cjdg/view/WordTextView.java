/*
 * A TextView that does its own drawing in place of the normal text layout: it wraps the text
 * character by character to the view width minus 5 px and draws each line at x 0. The text colour
 * is forced from a colour resource on every draw. Line spacing is the font's ascent-to-descent
 * height plus its leading.
 */
package com.midebex.cjdg.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import java.util.Arrays;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.midebex.cjdg.R;

public class WordTextView extends AppCompatTextView {

    public WordTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WordTextView(Context context) {
        super(context);
    }

    public WordTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colour is set on the view's own paint each time, so setTextColor has no effect on
        // what is drawn.
        TextPaint textPaint = this.getPaint();
        textPaint.setColor(getResources().getColor(R.color.title_time_black));
        //获得字体度量
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        //行距
        float fontHeight = fm.descent - fm.ascent;
        //开始高度
        float baseY = fontHeight;
        // The 5 px margin is taken from the right edge only.
        String[] my_string = autoSplit(getText().toString(), textPaint, (getWidth() - 5));
        try {
            for (int i = 0; i < my_string.length; i++) {
                canvas.drawText(my_string[i], 0, baseY, textPaint);
                baseY += (fm.leading + fontHeight);
            }
        } catch (Exception e) {
        }
    }

    private String[] autoSplit(String content, Paint p, float width) {
        int length = content.length();
        int start = 0, end = 1, i = 0;

        float textWidth = p.measureText(content);
        //字符串宽度小于控件宽度
        if (textWidth <= width)
            return new String[]{content};
//显示的行数
        int lineCount = (int) Math.ceil(textWidth / width);

        String[] lines = new String[lineCount];

        while (start < length) {
            //字符串宽度大于控件宽度，截取字符串
            if (p.measureText(content, start, end) > width) {
                // If a single character is wider than width, it still becomes its own line, so
                // start always moves forward.
                int cut = end - 1 > start ? end - 1 : end;
                lines[i] = (String) content.subSequence(start, cut);
                start = cut;
                i++;
                // Grows the array when per-character wrapping needs more lines than the
                // total-width estimate.
                if (i == lines.length) lines = Arrays.copyOf(lines, i + 1);
            }
            if (end == length) {
                lines[i] = (String) content.subSequence(start, end);
                break;
            }
            end += 1;
        }
        return lines;
    }
}
