/*
 * A custom arc gauge that draws a fixed outer arc, a gradient or solid progress arc over part of
 * it, and a rounded box with ranking text across the gap between the arc's two ends. Attributes
 * are read once and turned into paints in the constructor, and onSizeChanged stores the center.
 * Each onDraw then runs a fixed order. The outer arc translates the canvas to the center, the
 * progress arc is drawn on that translated canvas, and the box step stores bounds that the text
 * step reads to center the ranking. setpercent and setRanking change state and request a redraw.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.midebex.cjdg.R;
import com.midebex.cjdg.util.TextUtil;

public class CustomArcProgress extends View {

    private float startAngle;    //开始角度
    private float BigsweepAngle;   //大圆圈
    private float smallSweepAngle; //小圆环
    private float bigPaintWidth;   //大圆笔画宽度
    private float smallPaintWidth; //小圆笔画宽度
    /**
     * Recomputed on every onDraw from the current size and bigPaintWidth, so any value set
     * elsewhere is overwritten.
     */
    private float radius;          //半径,取宽高较小值的一半再减去笔画宽度的一半和4
    private float RankingTextY;
    private float rankingTextX;

    /**
     * Bounds of the rounded box in translated canvas coordinates; drawTextCircle writes them and
     * drawRanking reads them later in the same onDraw.
     */
    private float rankingleft;
    private float rankingTop;
    private float rankingRight;
    private float rankingBottom;

    private Paint dataPaint;     //数据圆弧
    private Paint outSidePaint;  //外部圆弧
    private Paint raningPaint;  //排名文字

    private int outSideColor;     //外侧圆弧的颜色
    private int dataColor;        //数据画笔的默认颜色

    private int centerX;
    private int centerY;
    /**
     * Gradient end colors, used only when no data color attribute is given.
     */
    private int[] linearColor = {Color.parseColor("#FF8666"), Color.parseColor("#FF5752")};

    private Paint textCirclePaint;//圈起来的文字部分画笔

    private int textCircleColor;

    /**
     * Height of the ranking box: it extends half of this above and half below the arc's end
     * points.
     */
    private float rankingShowSize = 60;           //排名字体高度
    /**
     * Horizontal inset of the box from each end point of the outer arc.
     */
    private float rankingdisanceFromData = 20;    //排名文字距离圆弧的距离
    private String ranking = "第120名";               //排名文字
    private int rankingColor;                      //排名文字默认颜色
    private int defColor = Color.parseColor("#FF4247");
    private int width;
    private int height;
    private int rankingTextSize = 30;           //排名字体大小
    private Context context;

    public CustomArcProgress(Context context) {
        this(context, null);
    }

    public CustomArcProgress(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomArcProgress(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initCustomAttrs(attrs);
        initData();
    }

    /**
     * 读取样式
     * 0  数据圆弧的角度
     * 1  数据圆弧的线条粗细
     * 2  数据圆弧的画笔颜色
     * 3  外侧圆弧的颜色
     * 5  排名文字颜色
     * 6  排名文字
     * 7  排名文字大小
     * 8  外圈粗细
     * 9  初始的数据圆弧角度
     * 10 开始角度
     * 11 圈起来的文字的颜色
     */
    private void initCustomAttrs(AttributeSet attrs) {
        // Attributes are read by raw index into the styleable array, so the indexes must match the
        // attribute order in the styleable declaration.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CustomArcProgress);
        outSideColor = array.getColor(3, defColor);
        // The fully transparent default marks "no color given"; setDataPaint and drawPercentCircle
        // then use the gradient instead, so an explicit transparent color behaves the same way.
        dataColor = array.getColor(2, 0x00000000);
        textCircleColor = array.getColor(11, defColor);
        rankingColor = array.getColor(5, defColor);

        bigPaintWidth = array.getDimensionPixelSize(1, 15);
        smallPaintWidth = array.getDimensionPixelSize(8, 3);
        startAngle = array.getFloat(10, 120);
        BigsweepAngle = array.getFloat(0, 300);
        smallSweepAngle = array.getFloat(9, 0.0f);

        ranking = array.getString(6);
        ranking = array.getString(6);
        rankingTextSize = array.getDimensionPixelSize(7, 30);
        array.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        width = w;
        height = h;
    }

    private void initData() {
        setoutSidePaint();
        setRankingPaint();
        setDataPaint();
        setTextCirclePaint();
    }

    private void setTextCirclePaint() {
        textCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textCirclePaint.setStyle(Paint.Style.STROKE);
        textCirclePaint.setColor(textCircleColor);
        textCirclePaint.setStrokeWidth(smallPaintWidth);
    }

    private void setDataPaint() {
        dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dataPaint.setStyle(Paint.Style.STROKE);
        dataPaint.setStrokeWidth(bigPaintWidth);
        dataPaint.setStrokeCap(Paint.Cap.ROUND);
        if (dataColor != 0x00000000) {
            dataPaint.setColor(dataColor);
        }
    }

    private void setoutSidePaint() {
        outSidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outSidePaint.setStyle(Paint.Style.STROKE);
        outSidePaint.setColor(outSideColor);
        outSidePaint.setStrokeWidth(smallPaintWidth);
    }

    private void setRankingPaint() {
        raningPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        raningPaint.setStyle(Paint.Style.FILL);
        raningPaint.setColor(rankingColor);
        raningPaint.setStrokeWidth(0.3f);
        raningPaint.setTextSize(rankingTextSize);
        raningPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: a 400x300 view with the default 15px stroke gives 150 - 7.5 - 4 = 138.5, which
        // keeps the thick stroke inside the view.
        radius = Math.min(width / 2, height / 2) - bigPaintWidth / 2 - 4;
        // The oval is centered on the origin because drawOutSideCircle moves the origin to the
        // view center before anything is drawn.
        RectF oval = new RectF(-radius, -radius, radius, radius);
        // This call must come first. It performs the translate that the later drawing steps depend
        // on, and its path supplies the end points for the box.
        Path outSidePath = drawOutSideCircle(canvas, oval);
        Path percentPath = drawPercentCircle(canvas, oval);
        drawTextCircle(canvas, outSidePath, percentPath);
        drawRanking(canvas);
    }


    /**
     * 绘制排名文字
     */
    private void drawRanking(Canvas canvas) {
        Rect rect = new Rect();
        if(TextUtil.isEmpty(ranking)){
            return;
        }
        // The bounds are relative to the baseline, so rect.top is negative and rect.left may be
        // nonzero; both offsets are corrected below.
        raningPaint.getTextBounds(ranking, 0, ranking.length(), rect);
        int arcHeight = rect.height();                //获取文本高度
        int arcWidth = rect.width();
        // Places the glyph box's vertical middle on the box's middle. Example: a 60px box from
        // y-30 to y+30 with 22px-tall text gives y+30-19-rect.bottom, so the glyphs span y-11 to
        // y+11.
        RankingTextY = ((rankingBottom - ((rankingBottom - rankingTop - arcHeight)) / 2) - rect.bottom);//计算文本开始绘制的位置Y值
        rankingTextX = rankingleft + (rankingRight - rankingleft - arcWidth) / 2 - rect.left;
        canvas.drawText(ranking, rankingTextX, RankingTextY, raningPaint);
    }

    /**
     * 通过大圈的的坐标绘制文字周围的圈
     *
     * @param canvas
     * @param outSidePath
     */
    private void drawTextCircle(Canvas canvas, Path outSidePath, Path percentPath) {

        float[] leftPosition = new float[]{0f, 0f};
        float[] rightPosition = new float[]{0f, 0f};
        PathMeasure pathMeasure = new PathMeasure(outSidePath, false);
        // The outer arc's start and end are used as the box's left and right anchors. With the
        // defaults (start 120, sweep 300) both ends lie at angles 120 and 60 on the same height,
        // r·sin60, at x = -r/2 and x = r/2.
        pathMeasure.getPosTan(0, leftPosition, null);
        pathMeasure.getPosTan(pathMeasure.getLength(), rightPosition, null);
        percentPath.reset();//重置路径
        Path circlePath = new Path();
        // Left is pulled inward and top moved up; right is pulled inward and bottom moved down.
        // The box therefore spans the gap between the ends, inset 20px on each side and centered
        // on their height.
        float pointLeftX = leftPosition[0] + rankingdisanceFromData;
        float pointLeftY = leftPosition[1] - rankingShowSize / 2;
        float pointRightX = rightPosition[0] - rankingdisanceFromData;
        float pointRightY = rightPosition[1] + rankingShowSize / 2;
        rankingleft = pointLeftX;
        rankingTop = pointLeftY;
        rankingRight = pointRightX;
        rankingBottom = pointRightY;
        circlePath.addRoundRect(
                new RectF(pointLeftX, pointLeftY, pointRightX, pointRightY),
                50,
                50,
                Path.Direction.CCW);
        canvas.drawPath(circlePath, textCirclePaint);
    }

    /**
     * 绘制百分比圆弧
     *
     * @param canvas   画布
     * @param oval     圆弧范围
     */
    @NonNull
    private Path drawPercentCircle(Canvas canvas, RectF oval) {

        Path percentPath = new Path();
        percentPath.addArc(oval, startAngle, smallSweepAngle);
        PathMeasure pathMeasure = new PathMeasure(percentPath, false);
        // PathMeasure pins distances to the path length, so asking for positions just beyond each
        // end yields the arc's two end points as the gradient's start and end.
        float phase = -dataPaint.getStrokeWidth();

        float[] pos = new float[]{0f, 0f};
        pathMeasure.getPosTan(phase, pos, null);
        float[] pos2 = new float[]{0f, 0f};
        pathMeasure.getPosTan(pathMeasure.getLength() + dataPaint.getStrokeWidth(), pos2, null);
        // The shader is only installed in gradient mode, so the solid color set in setDataPaint is
        // kept otherwise.
        if (dataColor == 0x00000000) {
            LinearGradient lg = new LinearGradient(pos[0], pos[1], pos2[0], pos2[1], linearColor[0], linearColor[1], Shader.TileMode.CLAMP);
            dataPaint.setShader(lg);
        }
        canvas.drawPath(percentPath, dataPaint);
        return percentPath;
    }

    /**
     * 绘制大小，样式都固定的外侧圆弧
     *
     * @param canvas
     * @param oval
     */
    @NonNull
    private Path drawOutSideCircle(Canvas canvas, RectF oval) {
        Path outSidePath = new Path();
        canvas.translate(centerX, centerY);
        outSidePath.addArc(oval, startAngle, BigsweepAngle);
        canvas.drawPath(outSidePath, outSidePaint);
        return outSidePath;
    }

    public int dp2Px(int dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 3dp at density 2.625
        // gives 7.875 + 0.5, which becomes 8.
        return (int) (dp * scale + 0.5f);
    }

    public void setpercent(double percent) {
        // Any value not below 1, including NaN, is clamped to a full sweep; values below 1 pass
        // through unchanged.
        if (!(percent < 1)) {
            percent = 1;
        }
        // Example: the default 300 degree outer sweep with percent 0.5 gives a 150 degree progress
        // arc.
        smallSweepAngle = (float) (BigsweepAngle * percent);
        invalidate();
    }

    public void setRanking(String rank) {
        ranking = rank;
        invalidate();
    }
}
