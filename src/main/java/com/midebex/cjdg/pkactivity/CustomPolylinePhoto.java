/*
 * Draws a line chart inside a horizontally scrolling container: numeric labels from horStrList
 * down the left on evenly spaced rows, the string verStr repeated along the bottom on evenly
 * spaced columns, horizontal grid lines with a thicker center row, one vertical axis, and a blue
 * polyline through dataList with green dots. onDraw must keep its order: drawHorData measures the
 * left label and fills verCoordinate, drawVerData needs horTextWidth to fill horCoordinate, and
 * drawBackLine and drawData read both. All layout rests on the width and height cached by
 * onSizeChanged.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class CustomPolylinePhoto extends HorizontalScrollView {

    //横坐标图层间隔个数
    private int horLayering=11;
    //纵坐标图层间隔个数
    private int verLayering=7;

    //横坐标最长字符串
    private String horStr="100.0";
    /**
     * Row i shows entry i, so 0 sits at the top; the entry at index 10 falls on the unlabelled
     * last row.
     */
    private List<Float> horStrList = new ArrayList<Float>(){{add(0f);add(10f);add(20f);add(30f);add(40f);add(50f);add(60f);add(70f);add(80f);add(90f);add(100f);}};
    //纵坐标文字
    private String verStr="10.1";
    //是否加重中心轴线
    private boolean isAggravationCenter=true;
    //数据所占百分比
    private int dataPercent=100;

    private List<Float> horCoordinate=new ArrayList<>();
    private List<Float> verCoordinate=new ArrayList<>();
    private int totalNum=100;
    /**
     * Must not hold more entries than verLayering, because drawData takes each point's x from
     * horCoordinate by the same index.
     */
    private List<Float> dataList =new ArrayList<Float>(){{add(30f);add(60f);add(60f);add(80f);add(60f);add(20f);add(80f); }};        //数据
    //删除的画笔上的数据
    private List<WriteData> dataListDelete = new ArrayList<>();
    private float verOneToLastSize=0f;//起点和终点间的距离
    private float verOneCoordinate=0f;//起点坐标
    private float horTextWidth,horTextHeight;
    private float verTextWidth,verTextHeight;
    private float cenHorCoordinate;//中心线坐标
    private float oneVerCoordinate;//第一条纵坐标线X坐标
    private float verEveryHorDistance;

    /**
     * init reads this once, so it fixes dataPaint's style at construction.
     */
    private boolean isFillColor=false;
    private float lastFloat;
    private float leftPadding,rightPadding,topPadding,bottomPadding;
    private Paint horPaint,verPaint,dataPaint,backPaint,cenPaint;
    private Paint circlePaint;//数据点
    private Paint lineDataPaint;

    private Context context;
    private int width,height;

    public CustomPolylinePhoto(Context context, @Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public CustomPolylinePhoto(Context context) {
        this(context,null);
    }

    public CustomPolylinePhoto(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    private void init() {
        horPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        verPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        lineDataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paintInit(horPaint,23,Color.parseColor("#000000"), Paint.Style.FILL);
        paintInit(verPaint,23,Color.parseColor("#000000"), Paint.Style.FILL);
        if(isFillColor){
            paintInit(dataPaint,2,Color.parseColor("#0000ff"), Paint.Style.FILL);
        }else {
            paintInit(dataPaint,2,Color.parseColor("#0000ff"),Paint.Style.STROKE);
        }
        paintInit(backPaint,2,Color.parseColor("#000000"), Paint.Style.FILL);
        paintInit(lineDataPaint,2,Color.parseColor("#0000ff"),Paint.Style.STROKE);
        paintInit(cenPaint,6,Color.parseColor("#000000"), Paint.Style.FILL);
        paintInit(circlePaint,2,Color.parseColor("#00ff00"), Paint.Style.FILL);

        leftPadding=dp2px(5,context);
        topPadding=dp2px(12,context);
        rightPadding=dp2px(5,context);
        bottomPadding=dp2px(12,context);

        // Round joins soften the polyline's corners.
        dataPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     *
     * @param paint
     * @param strokeWidth 画笔宽度
     * @param color      画笔颜色
     * @param style    画笔风格
     */
    private void paintInit(Paint paint, int strokeWidth, int color, Paint.Style style) {
        // Stroke width is in pixels, not dp; the BUTT cap ends strokes flush at their endpoints.
        paint.setStyle(style);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.BUTT);
        paint.setColor(color);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Cached for the draw methods; both stay 0 until the first layout pass.
        width=w;
        height=h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Order matters: later steps read the sizes and coordinate lists that earlier steps
        // compute.
        drawHorData(canvas);
        drawVerData(canvas);
        drawBackLine(canvas);
        drawData(canvas);
    }
    private void drawData(Canvas canvas) {

        float y=horStrList.get(horLayering/2);

        Path path = new Path();
        // Maps value v to verOneCoordinate plus v/dataPercent of the row span, raised by
        // horTextHeight to match drawBackLine's rows; with 11 rows, value 30 lands on the line of
        // row 3, labelled 30. Larger values sit lower, since screen y grows downward.
        path.moveTo(horCoordinate.get(0),(verOneToLastSize/dataPercent*dataList.get(0)+verOneCoordinate-horTextHeight));
        for (int i=1;i<dataList.size();i++){
            path.lineTo(horCoordinate.get(i),(verOneToLastSize/dataPercent*dataList.get(i)+verOneCoordinate-horTextHeight));
            // Dots start at the second point, each with a 10 px radius.
            canvas.drawCircle(horCoordinate.get(i),verOneToLastSize/dataPercent*dataList.get(i)+verOneCoordinate-horTextHeight,10,circlePaint);
        }
        canvas.drawPath(path, dataPaint);
    }
    /**
     * Skips the first and last rows. With an odd horLayering the row horLayering/2 uses the
     * thicker cenPaint; for 11 that is row 5.
     */
    private void drawBackLine(Canvas canvas) {
        // Overrides the BUTT cap set by paintInit, so grid lines get rounded ends.
        backPaint.setStrokeCap(Paint.Cap.ROUND);
        for (int i=0;i<horLayering;i++) {
            if (i != 0 && i != horLayering - 1) {
                float s = 0;
                float y = 0;
                // This is horTextHeight/2 above the label baseline used in drawHorData, so each
                // line crosses the middle of its label; with a step of 100 and i = 3 it gives 300
                // + topPadding - horTextHeight/2.
                y = ((height - topPadding) / horLayering) * i +topPadding-horTextHeight/2;
                if (isAggravationCenter&&(horLayering+1)%2==0) {
                    if(i==horLayering/2){
                        // Lines start at the vertical axis x and stop horTextWidth + rightPadding
                        // short of the right edge.
                        s = horTextWidth+verTextWidth/2;
                        canvas.drawLine(s,y,width-horTextWidth-rightPadding,y,cenPaint);
                    }else {
                        s = horTextWidth+verTextWidth/2;
                        canvas.drawLine(s,y,width-horTextWidth-rightPadding,y,backPaint);
                    }
                }else{
                    s = horTextWidth+verTextWidth/2;
                    canvas.drawLine(s,y,width-horTextWidth-rightPadding,y,backPaint);
                }
            }
        }
        // The axis begins horTextHeight/2 below the last row's baseline and rises to topPadding.
        float y = ((height - topPadding) / horLayering)*(horLayering-1)+topPadding+horTextHeight/2;
        canvas.drawLine(oneVerCoordinate,y,oneVerCoordinate,topPadding,backPaint);
    }
    private void drawHorData(Canvas canvas) {
        horPaint.setTextSize(dp2px(12,context));
        Rect rect=new Rect();
        horPaint.getTextBounds(horStr,0,horStr.length(),rect);
        horTextWidth=rect.width();
        horTextHeight=rect.height();
        verCoordinate.clear();
        for (int i=0;i<horLayering;i++){
            // The row step is (height - topPadding)/horLayering; with 1100 and 11 rows it is 100,
            // so row i's label baseline is 100*i + topPadding.
            float y = ((height - topPadding) / horLayering)*i+topPadding;
            verCoordinate.add(y+horTextHeight/2);
            if(i!=horLayering-1) {
                canvas.drawText(""+horStrList.get(i),leftPadding,y,horPaint);
            }
        }
        if (horLayering>1){
            // Spans the first row to the last, ten steps for 11 rows; drawData scales values over
            // this range.
            verOneToLastSize=verCoordinate.get(horLayering-1)-verCoordinate.get(0);
        }
        if (horLayering>0){
            verOneCoordinate=verCoordinate.get(0);
        }
        // Lies (horLayering+1)/2 steps down, six steps for 11 rows, less half a text height.
        cenHorCoordinate = ((height - topPadding) / horLayering)*(horLayering+1)/2 + topPadding-horTextHeight/2;
    }
    private void drawVerData(Canvas canvas) {
        verPaint.setTextSize(dp2px(12,context));
        Rect rect=new Rect();
        verPaint.getTextBounds(verStr,0,verStr.length(),rect);
        verTextHeight=rect.height();
        verTextWidth=rect.width();
        // Matches the first column's label center and the x where grid lines start.
        oneVerCoordinate=horTextWidth+verTextWidth/2;
        horCoordinate.clear();
        for (int i=0;i<verLayering;i++){
            // Columns split the width right of the left labels; with width 1000, horTextWidth 60
            // and 7 columns the step is about 134.3, so column 1 starts near 194.3. The stored x
            // is the label center.
            float x = (width-horTextWidth)/verLayering*i+horTextWidth;
            horCoordinate.add(x+verTextWidth/2);
            // Uses horPaint, configured the same as verPaint; every column shows the same verStr.
            canvas.drawText(verStr, x,height-bottomPadding,horPaint);

        }
        if (verLayering>2){
            verEveryHorDistance= horCoordinate.get(1)-horCoordinate.get(1);
        }
    }

    public static float dp2px(float dipVal, Context mContext) {
        if(mContext!=null) {
            // Scales by screen density, so 12 dp at density 2 gives 24 px.
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipVal, mContext.getResources().getDisplayMetrics());
        }else{
            // Without a context, every dp size becomes 0.
            return 0;
        }
    }
    /**
     * Parity picks the index: 11 entries give horLayering/2 = 5, which is 50. An even count uses
     * horLayering/2.
     */
    public float  getCenterHorNum(){
        float midCell=0;
        if(horStrList.size()%2==0){
            midCell=horStrList.get(horLayering/2);
        }else {
            midCell=horStrList.get(horLayering/2);
        }
        return midCell;
    }
    /**
     * Holds an x position, a value and a TopOrBottom placement, read through getters.
     */
    private class  WriteData{
        private float x;
        private float dataNum;
        private TopOrBottom topOrBottom;

        public WriteData(float x, float dataNum, TopOrBottom topOrBottom) {
            this.x = x;
            this.dataNum = dataNum;
            this.topOrBottom = topOrBottom;
        }

        public float getX() {
            return x;
        }

        public float getDataNum() {
            return dataNum;
        }

        public TopOrBottom getTopOrBottom() {
            return topOrBottom;
        }
    }
    private enum TopOrBottom{BOTTOM,CENTER,TOP}
}
