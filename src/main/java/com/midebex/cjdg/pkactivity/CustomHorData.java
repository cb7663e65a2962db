/*
 * A vertical scale column that draws a list of text labels right-aligned and evenly spaced down
 * the view, plus a thin vertical divider line at the right edge. Labels either come directly from
 * setDataList or are generated by setMaxNum from a maximum value. setMaxNum produces either an
 * ascending scale from zero or a scale mirrored around a middle "0.0" entry. onSizeChanged fixes
 * the usable height, and every label position and the line length are derived from that height and
 * the label count.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Nullable;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 绘制右侧刻度文字和分隔竖线
 */

public class CustomHorData extends View {


    private Paint textPaint;
    private Paint linePaint;

    private int textColor;
    private int lineColor;
    private float floatHeight;
    public int showNum;
    private List<String> dataList = new ArrayList<String>();
    private int width;
    String maxLengthStr = "10000.0";
    private Context context;

    public CustomHorData(Context context) {
        this(context, null);
    }

    public CustomHorData(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomHorData(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(context, attrs);
        initData();
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.customHorData);
        textColor = array.getColor(2, Color.BLACK);
        lineColor = array.getColor(0, Color.parseColor("#11000000"));
        // The default is the list size at construction time, which is always 0 here.
        showNum = array.getInteger(1, dataList.size());
        array.recycle();
    }

    private void initData() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintInit(textPaint, 2, textColor, Paint.Style.FILL);
        paintInit(linePaint, 2, lineColor, Paint.Style.FILL);
    }

    private void paintInit(Paint mpaint, int strokeWidth, int color, Paint.Style paintStyle) {
        mpaint.setStyle(paintStyle);
        mpaint.setStrokeWidth(strokeWidth);
        mpaint.setStrokeCap(Paint.Cap.BUTT);
        mpaint.setColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        // The usable height excludes a shared padding constant; labels are spaced over this
        // height, not the full view height.
        floatHeight = h - dp2px(PKRepotyOfficeNum.PADDINGTOPANDBOTTOM, context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawHorData(canvas);
    }

    private void drawHorData(Canvas canvas) {
        // Text size is set on every draw, so a size set elsewhere on textPaint does not persist.
        textPaint.setTextSize(dp2px(12, context));
        for (int i = 0; i < dataList.size(); i++) {
            Rect rect = new Rect();
            textPaint.getTextBounds(dataList.get(i).toString(), 0, dataList.get(i).toString().length(), rect);
            int arcWidth = rect.width();
            int arcHeight = rect.height();
            // Label i is right-aligned 10dp from the edge at y = floatHeight/n·i + textHeight/2 +
            // 10dp. Example: floatHeight 500 with 5 labels places them 100px apart, starting near
            // 10dp.
            canvas.drawText("" + dataList.get(i), width - arcWidth - dp2px(10, context), floatHeight / dataList.size() * i + arcHeight / 2 + dp2px(10, context), textPaint);
        }
        float floatwidth = width - dp2px(6, context);
        // The line runs from 10dp down to the slot of the last label, so its length follows the
        // label count.
        canvas.drawLine(floatwidth, dp2px(10, context), floatwidth, (floatHeight / dataList.size() * (dataList.size() - 1) + dp2px(10, context)), linePaint);
    }

    public static float dp2px(float dip, Context context) {
        if (context != null) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
        } else {
            // Without a context every dp conversion yields 0, so offsets and text size collapse to
            // zero.
            return 0;
        }
    }

    public void setDataList(List<String> list) {
        // The incoming list's contents are copied into the view's own list, so later changes to
        // the caller's list do not affect it.
        dataList.clear();
        dataList.addAll(list);
        invalidate();
    }

    /**
     * 根据最大值生成刻度标注
     * @param maxNum  max值
     * @param whichType 1 表示从零递增的刻度，0 表示以零为中心上下对称的刻度
     */
    public void setMaxNum(float maxNum, int whichType) {
        int max = TextUtil.deleteMaxNum(maxNum, whichType);
        dataList.clear();
        // Type 1 yields AVAVERNUM labels starting at 0. Type 0 yields AVAVERNUM/2 labels counting
        // down, "0.0", then the same magnitudes counting up. Any other type leaves the list empty.
        if(whichType == 1) {
            for (int i = 0; i < PKRepotyOfficeNum.AVAVERNUM; i++) {
                dataList.add(deteleData(i, max));
            }
        }else if(whichType == 0){
            for (int i = PKRepotyOfficeNum.AVAVERNUM/2; i > 0; i--) {
                dataList.add(deteleData1(i, max));
            }
            dataList.add("0.0");
            for (int i = 1; i < PKRepotyOfficeNum.AVAVERNUM/2+1; i++) {
                dataList.add(deteleData1(i, max));
            }
        }
        invalidate();
    }

    public String deteleData(int i, int max) {
        String s = "";
        DecimalFormat df = new DecimalFormat("0.0");
        // Example: max 500 and i 3 give 150.0. At or above 10000 the value is shown in thousands,
        // so max 20000 and i 3 give 6.0k, which is 6000.
        if (max < 10000) {
            s = df.format((float) max * i / 10.0);
            return s;
        }
        s = df.format((float) max * i / 10000.0) + "k";
        return s;
    }

    public String deteleData1(int i, int max) {
        String s = "";
        DecimalFormat df = new DecimalFormat("0.0");
        // Uses fifths of max instead of tenths: max 1000 and i 2 give 400.0, while max 10000 and i
        // 2 give 4.0k. No sign is added, so both halves of the mirrored scale show the same
        // positive values.
        if (max < 5000) {
            s = df.format((float) max * i / 5.0);
            return s;
        }
        s = df.format((float) max * i / 5000.0) + "k";
        return s;
    }
}
