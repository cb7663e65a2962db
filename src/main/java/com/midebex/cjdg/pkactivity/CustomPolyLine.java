/*
 * Draws a chart view made of faint horizontal grid lines, a row of bottom labels, and either bars
 * (type 0) or a polyline with circle markers (type 1). A tap can show the tapped point's value in
 * a boxed label. onDraw runs its steps in a fixed order because each one fills shared state that
 * the next reads: drawHorLine sets verCoordinate, TopMarginBottom, oneVerPadding and
 * centerHorCoordinate, and drawHorText sets horCoordinate and horTextWidth1. drawDataLine then
 * fills dataHorCoordinate for the tap label. Data arrives through setDataList, setHorTextData,
 * setMaxNum and setLastData, and the data and label lists must be the same size or chart drawing
 * throws.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomPolyLine extends View {

    private Paint textPaint;
    private Paint linePaint;
    private Paint dataLinePaint;
    private Paint testDataPaint;
    private Paint dataCicclePaint;
    private Paint horLinePaint;

    private Context context;
    private int width;
    private int height;
    private int textColor;
    private int textSize;
    private int lineColor;
    private int dataLineColor;
    private int dataCicleColor;

    private float marginTop;
    private List<Integer> dataList = new ArrayList<>();
    private List<String> horTextData = new ArrayList<>();
    private int AllNum = 100;
    private float floatHeight;//可以绘制的高度
    /**
     * Grid line y offsets without marginTop, one per drawn line, refilled by drawHorLine on every
     * draw.
     */
    private List<Float> verCoordinate = new ArrayList<>();
    /**
     * X centers of the drawn bottom labels, at most HORTEXTNUM entries, refilled by drawHorText;
     * data point i is placed at entry i % HORTEXTNUM.
     */
    private List<Float> horCoordinate = new ArrayList<>();
    /**
     * Holds one entry per data point, and each entry is that point's y coordinate with marginTop
     * included; drawDataLine writes it and drawDataResult reads it.
     */
    private List<Float> dataHorCoordinate = new ArrayList<>();

    /**
     * -1 means no tail segment; any other value extends the line to the right edge at that value's
     * height.
     */
    private float LastNum = -1;
    /**
     * Index of the tapped point, -1 until the first tap.
     */
    private int currentPostion = -1;
    private boolean isShowDataResult = false;
    /**
     * Pixel span that maps line values 0 to AllNum, set in drawHorLine.
     */
    private float TopMarginBottom;
    private float oneVerPadding;
    private float centerHorCoordinate;
    private int horTextWidth1;
    private int type;//0:直方图  1:数据图
    private int currentIndex;


    public CustomPolyLine(Context context) {
        this(context, null);
    }

    public CustomPolyLine(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPolyLine(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // initAttrs must run before initData, because the paints take their colors from the fields
        // it sets.
        initAttrs(context, attrs);
        initData();
    }

    /**
     * X of the last ACTION_DOWN, kept so that a tap is located where the finger went down.
     */
    float x = 0;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                x = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // A move of 50 px or more in either direction between down and up is ignored.
                if (Math.abs(event.getX() - x) < 50) {
                    // The point is chosen from the down x; the y passed along is not used by
                    // dialogDataShow.
                    dialogDataShow(x, event.getY());
                }
                break;
        }
        // Returning true for every event keeps the view receiving the rest of the gesture,
        // including ACTION_UP.
        return true;
    }

    /**
     * Finds the first label center at or right of x and keeps whichever of it and its left
     * neighbour is closer; e.g. centers 20, 140, 260 and x 100 give distances 40 and 80, so index
     * 1.
     */
    private void dialogDataShow(float x, float y) {
        int j = 0;
        for (int i = 1; i < horCoordinate.size(); i++) {
            if (x <= horCoordinate.get(i)) {
                if (Math.abs(horCoordinate.get(i) - x) > Math.abs(horCoordinate.get(i - 1) - x)) {
                    j = i - 1;
                } else {
                    j = i;
                }
                isShowDataResult = true;
                break;
            }

        }
        // If x lies right of the last center, the loop never breaks, so currentPostion becomes 0
        // while isShowDataResult is left unchanged.
        currentPostion = j;
        this.invalidate();//刷新布局
    }

    /**
     * Attributes are read by raw index into the CustomPolyLine styleable array; lineColor and
     * dataLineColor both read index 4, so they always get the same color.
     */
    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CustomPolyLine);
        textColor = typedArray.getColor(5, Color.BLACK);
        lineColor = typedArray.getColor(4, Color.BLACK);
        dataLineColor = typedArray.getColor(4, Color.BLACK);
        dataCicleColor = typedArray.getColor(0, Color.GRAY);
        textSize = typedArray.getDimensionPixelSize(6, (int) dp2px(12, context));
        // marginTop is read with getFloat, not as a dimension, and defaults to 10dp converted to
        // pixels.
        marginTop = typedArray.getFloat(3, dp2px(10, context));
        typedArray.recycle();
    }

    private void initData() {
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dataLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        testDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dataCicclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        horLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintInit(textPaint, 2, textColor, Paint.Style.FILL);
        paintInit(linePaint, 2, lineColor, Paint.Style.STROKE);
        paintInit(dataLinePaint, 2, dataLineColor, Paint.Style.STROKE);
        paintInit(testDataPaint, 2, dataLineColor, Paint.Style.STROKE);
        paintInit(dataCicclePaint, 2, dataCicleColor, Paint.Style.STROKE);
        paintInit(horLinePaint, 2, Color.parseColor("#11000000"), Paint.Style.STROKE);
    }

    private void paintInit(Paint paint, int paintWidth, int color, Paint.Style style) {
        paint.setStyle(style);                       //设置绘制样式
        paint.setStrokeWidth(paintWidth);            //设置空心边框的宽度
        paint.setStrokeCap(Paint.Cap.BUTT);          //空心的边角形状
        paint.setColor(color);                       //设置颜色
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // floatHeight is the chart height that the grid lines divide; bottom labels sit on a
        // baseline just below it.
        floatHeight = height - dp2px(PKRepotyOfficeNum.PADDINGTOPANDBOTTOM, context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制横线
        drawHorLine(canvas);
        //绘制下侧文字
        if ((horTextData != null) && (horTextData.size() > 0)) {
            // Labels are drawn before the chart because this fills horCoordinate and
            // horTextWidth1, which give the x positions of bars and points.
            drawHorText(canvas);
        }
        //绘制数据折线
        if ((dataList != null) && (dataList.size() > 0) && (type == 1)) {
            drawDataLine(canvas);
        }

        if (type == 0) {
            drawHistogram(canvas);
        }
        // The result label is drawn last so that it sits above the line.
        if (isShowDataResult && (currentPostion != -1) && (type == 1)) {
            drawDataResult(canvas);
        }

    }

    /**
     * Needs dataHorCoordinate from an earlier drawDataLine and a tapped index within dataList.
     */
    public void drawDataResult(Canvas canvas) {
        if ((dataHorCoordinate == null) || (dataHorCoordinate.size() == 0) || (dataList.size() <= currentPostion)) {
            return;
        }
        // Clearing the flag shows the label for one draw only, so the next redraw without a new
        // tap hides it.
        isShowDataResult = false;
        String hintStr = dataList.get(currentPostion) + "";
        Rect rect = new Rect();
        textPaint.getTextBounds(hintStr, 0, hintStr.length(), rect);
        int hintTextWidth = rect.width();
        int hintTextHeight = rect.height();
        float currentHorCoordinate = 0;
        float currentVerCoordinate = 0;

        //x 坐标的计算
        if ((horCoordinate.get(currentPostion) - hintTextWidth) > 0) {
            // Example: a point at x 100 with 30 px of text gives 100 - 30 > 0, so the text starts
            // at 85 and is centered on the point; near the left edge it starts at the point
            // instead.
            currentHorCoordinate = horCoordinate.get(currentPostion) - hintTextWidth / 2;
        } else {
            currentHorCoordinate = horCoordinate.get(currentPostion);
        }
        //y坐标的显示
        if (dataHorCoordinate.get(currentPostion) < centerHorCoordinate) {
            // The text goes to the half opposite the point, offset dataList.size()/4 grid steps by
            // integer division; 10 points and oneVerPadding 70 give 140 px, while fewer than four
            // points leave it on the center line.
            currentVerCoordinate = centerHorCoordinate + (dataList.size() / 4) * oneVerPadding;
        } else {
            currentVerCoordinate = centerHorCoordinate - (dataList.size() / 4) * oneVerPadding;
        }

        // The box around the text uses dataLinePaint as drawLine left it, a blue stroke, padded by
        // TEXTPADDING, with its top at the baseline minus the text height.
        canvas.drawText(hintStr, currentHorCoordinate, currentVerCoordinate, textPaint);
        //文字外框
        canvas.drawRect(currentHorCoordinate - PKRepotyOfficeNum.TEXTPADDING,
                currentVerCoordinate - PKRepotyOfficeNum.TEXTPADDING - hintTextHeight,
                currentHorCoordinate + hintTextWidth + PKRepotyOfficeNum.TEXTPADDING,
                currentVerCoordinate + PKRepotyOfficeNum.TEXTPADDING, dataLinePaint);


    }

    /**
     * Bars grow up or down from the middle grid line, with x positions taken from the bottom
     * labels.
     */
    private void drawHistogram(Canvas canvas) {
        if ((dataList == null) || (dataList.size() <= 0)) {
            return;
        }
        if (dataList.size() != horTextData.size()) {
            throw new IllegalArgumentException("下列文字和数据需要一一对应");
        }

        int averVerNum = PKRepotyOfficeNum.AVAVERNUM / 2;
        // The middle grid line, at index (AVAVERNUM-2)/2, is the zero line for every bar.
        float verCoordinateT = marginTop + verCoordinate.get((PKRepotyOfficeNum.AVAVERNUM - 2) / 2);
        //先画长的0度线
        canvas.drawLine((float) 0, verCoordinateT, width, marginTop + verCoordinate.get((PKRepotyOfficeNum.AVAVERNUM - 2) / 2), dataLinePaint);
        // Positive values are red, zero or negative values blue; the fill style set below stays on
        // dataLinePaint for later draws.
        if (dataList.get(0) > 0) {
            dataLinePaint.setColor(Color.RED);
        } else {
            dataLinePaint.setColor(Color.BLUE);
        }
        dataLinePaint.setStyle(Paint.Style.FILL);
//      画第一根线
        canvas.drawRect(horTextWidth1 / 2 - PKRepotyOfficeNum.HISTOGRAMWIDTH,
                verCoordinate.get((PKRepotyOfficeNum.AVAVERNUM - 2) / 2) - dataList.get(0) / (float) (AllNum * 2) * TopMarginBottom + marginTop,
                horTextWidth1 / 2 + PKRepotyOfficeNum.HISTOGRAMWIDTH,
                floatHeight / PKRepotyOfficeNum.AVAVERNUM * averVerNum + marginTop,
                dataLinePaint);

        // Bar top is the zero line minus value/(2*AllNum)*TopMarginBottom, so with AllNum 100 and
        // a span of 350, value 50 rises 87.5 px and value -50 puts the top 87.5 px below the zero
        // line.
        for (int i = 1; i < dataList.size(); i++) {

            if (dataList.get(i) > 0) {
                dataLinePaint.setColor(Color.RED);
            } else {
                dataLinePaint.setColor(Color.BLUE);
            }

            canvas.drawRect(horCoordinate.get(i % PKRepotyOfficeNum.HORTEXTNUM) - PKRepotyOfficeNum.HISTOGRAMWIDTH,
                    verCoordinate.get((PKRepotyOfficeNum.AVAVERNUM - 2) / 2) - dataList.get(i) / (float) (AllNum * 2) * TopMarginBottom + marginTop,
                    horCoordinate.get(i % PKRepotyOfficeNum.HORTEXTNUM) + PKRepotyOfficeNum.HISTOGRAMWIDTH,
                    verCoordinate.get((PKRepotyOfficeNum.AVAVERNUM - 2) / 2) + marginTop,
                    dataLinePaint);
        }
    }

    /**
     * Builds one path through every value and draws a circle at each one, starting flat from the
     * left edge.
     */
    private void drawDataLine(Canvas canvas) {


        if ((dataList == null) || (dataList.size() <= 0)) {
            return;
        }
        if (dataList.size() != horTextData.size()) {
            throw new IllegalArgumentException("下列文字和数据需要一一对应");
        }

        dataLinePaint.setColor(Color.BLUE);

        Path dataPath = new Path();

        dataLinePaint.setStyle(Paint.Style.STROKE);
        // Cleared on every draw so that its indices match dataList.
        dataHorCoordinate.clear();
        // Value v maps to v/AllNum*TopMarginBottom + marginTop; with AllNum 100, a span of 350 and
        // marginTop 10, value 40 lands at y 150.
        dataPath.moveTo(0, (float) dataList.get(0) / (float) AllNum * TopMarginBottom + marginTop);
        dataPath.lineTo(horTextWidth1 / 2, (float) dataList.get(0) / (float) AllNum * TopMarginBottom + marginTop);
        canvas.drawCircle(horTextWidth1 / 2, (float) dataList.get(0) / (float) AllNum * TopMarginBottom + marginTop, PKRepotyOfficeNum.CIRCLESIZE, dataCicclePaint);
        dataHorCoordinate.add((float) dataList.get(0) / (float) AllNum * TopMarginBottom + marginTop);
        for (int i = 1; i < dataList.size(); i++) {
            // With more points than HORTEXTNUM, i % HORTEXTNUM reuses label centers from the
            // start.
            dataPath.lineTo(horCoordinate.get(i % PKRepotyOfficeNum.HORTEXTNUM), (float) dataList.get(i) / (float) AllNum * TopMarginBottom + marginTop);
            canvas.drawCircle(horCoordinate.get(i % PKRepotyOfficeNum.HORTEXTNUM), (float) dataList.get(i) / (float) AllNum * TopMarginBottom + marginTop, PKRepotyOfficeNum.CIRCLESIZE, dataCicclePaint);
            dataHorCoordinate.add((float) dataList.get(i) / (float) AllNum * TopMarginBottom + marginTop);
        }
        // A set tail draws a last segment to the view's right edge.
        if (LastNum != -1) {
            dataPath.lineTo(width, LastNum / (float) AllNum * TopMarginBottom + marginTop);
        }
        canvas.drawPath(dataPath, dataLinePaint);
    }

    /**
     * 绘制下列文字
     *
     * @param canvas
     */
    private void drawHorText(Canvas canvas) {
        // onDraw checks the list first, so this throw only fires for direct calls.
        if ((horTextData == null) || (horTextData.size() <= 0)) {
            throw new IllegalArgumentException("指定的日期或者其他不能为空或者数据最少需要一个");
        }
        textPaint.setTextSize(textSize);
        horCoordinate.clear();
        Rect rect = new Rect();
        // Bounds are measured on at most the first five characters of the first label.
        textPaint.getTextBounds(horTextData.get(0), 0, Math.min(5, horTextData.get(0).length()), rect);
        // The first label's height sets the baseline offset for every label.
        int textHeight = rect.height();

        // Measured on at most five characters, so the first center sits at half that width even
        // for longer labels.
        horTextWidth1 = rect.width();
        canvas.drawText(horTextData.get(0), 0, floatHeight + textHeight / 2, textPaint);
        horCoordinate.add(horTextWidth1 / 2.0f);

        // Only the first HORTEXTNUM labels, or fewer, are drawn and given a center.
        int index = horTextData.size() > PKRepotyOfficeNum.HORTEXTNUM ? PKRepotyOfficeNum.HORTEXTNUM : horTextData.size();
        for (int i = 1; i < index; i++) {
            Rect rect1 = new Rect();
            textPaint.getTextBounds(horTextData.get(i), 0, horTextData.get(i).length(), rect1);
            int textWidth = rect1.width();
            // Example: width 720 and HORTEXTNUM 6 give slots 120 px apart, so a 50 px label 2
            // starts at 240 and its center 265 is stored.
            canvas.drawText(horTextData.get(i), width / PKRepotyOfficeNum.HORTEXTNUM * i, floatHeight + textHeight / 2, textPaint);
            horCoordinate.add((float) (width / PKRepotyOfficeNum.HORTEXTNUM * i) + textWidth / 2);
        }

    }

    /**
     * 绘制横线
     *
     * @param canvas
     */
    private void drawHorLine(Canvas canvas) {
        // Draws AVAVERNUM-2 lines at marginTop plus multiples of floatHeight/AVAVERNUM, skipping
        // the top and bottom positions.
        verCoordinate.clear();
        for (int i = 0; i < PKRepotyOfficeNum.AVAVERNUM; i++) {
            if (i == 0 || i == PKRepotyOfficeNum.AVAVERNUM - 1) {
                continue;
            }
            canvas.drawLine((float) 0, marginTop + floatHeight / PKRepotyOfficeNum.AVAVERNUM * i, width, marginTop + floatHeight / PKRepotyOfficeNum.AVAVERNUM * i, horLinePaint);
            verCoordinate.add(floatHeight / PKRepotyOfficeNum.AVAVERNUM * i);
        }
        if (verCoordinate.size() > 1) {
            // The lines span floatHeight/N*(N-3), so this equals floatHeight*(N-1)/N; with N 8 and
            // floatHeight 400 it gives 350, and oneVerPadding is 70.
            TopMarginBottom = ((verCoordinate.get(verCoordinate.size() - 1) - verCoordinate.get(0)) * (PKRepotyOfficeNum.AVAVERNUM - 1)) / (PKRepotyOfficeNum.AVAVERNUM - 3);
            oneVerPadding = TopMarginBottom / (PKRepotyOfficeNum.AVAVERNUM - 3);
        }
        // With N 8, index 3 holds y 200, the middle of the six stored lines.
        centerHorCoordinate = verCoordinate.get((PKRepotyOfficeNum.AVAVERNUM - 2) / 2) + marginTop;
    }

    public static float dp2px(float dpVal, Context context) {
        // Without a context there are no display metrics, so 0 is returned.
        if (context != null) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dpVal, context.getResources().getDisplayMetrics());
        }
        return 0;
    }

    public void setDataList(List<Integer> dataList) {
        // Null or empty input is ignored and the old data stays; otherwise the values are copied
        // into the view's own list.
        if ((dataList != null) && (dataList.size() > 0)) {
            this.dataList.clear();
            this.dataList.addAll(dataList);
            this.invalidate();//刷新布局
        }
    }

    public void setHorTextData(List<String> horTextData) {
        // Same rule as setDataList: empty or null input keeps the current labels.
        if ((horTextData == null) || (horTextData.size() == 0)) {
            return;
        }
        this.horTextData.clear();
        this.horTextData.addAll(horTextData);
        this.invalidate();//刷新布局
    }

    public void setLastData(float LastData) {
        // No invalidate here, so the tail appears on the next redraw caused elsewhere.
        this.LastNum = LastData;
    }

    public void setMaxNum(float maxNum, int type) {
        // AllNum, the value scale both charts divide by, comes from TextUtil.deleteMaxNum; type
        // picks bars (0) or line (1) in onDraw.
        AllNum = TextUtil.deleteMaxNum(maxNum, type);
        this.type = type;
        this.invalidate();//刷新布局
    }
}
