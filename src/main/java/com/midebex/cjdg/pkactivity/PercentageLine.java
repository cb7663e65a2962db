/*
 * Draws a gauge around the view's centre. A thin grey arc spans 300 degrees, a thick gradient arc
 * spans 270 degrees on the same oval, and a rounded outline box with centred text sits across the
 * gauge's opening. The constructor sets the context before initData, which creates the paints and
 * converts dp sizes to pixels. onSizeChanged stores the centre that onDraw later translates to.
 * Every frame rebuilds its paths and gradient from these fields.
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
import android.util.TypedValue;
import android.widget.ImageView;

import com.midebex.cjdg.R;

public class PercentageLine extends ImageView {

    private Paint outSidePaint;

    private Paint dataPaint;

    //起始角度
    private float startAngle = 120;

    //外圈圆环的角度
    private float BigsweepAngle = 300;

    //里面圆环的角度
    private float smallSweepAngle = 270;

    //圆圈的半径  画最大外圈的半径

    private float radius;

    private float smallPaintWidth;
    private float bigPaintWidth;
    //排名
    private Paint raningPaint;

    private String ranking="";
    private Context context;

    //排名线跟数据线的距离  如果数据线设置圆角的话 那么画排名线的时候会有距离
    private float rankingdisanceFromData;

    private float rankingShowSize;

    private float rankingleft;

    private float rankingTop;

    private float rankingRight;

    private float rankingBottom;

    private float RankingTextY;
    private float rankingTextX;

    /**
     * Start and end colours of the data arc's gradient, running from the arc's start point to its
     * end point.
     */
    private int[] linearColor = {Color.parseColor("#FF8666"), Color.parseColor("#FF5752")};

    private int outsideCircleColor = Color.parseColor("#D9D9D9");

    /**
     * Half the view size in pixels, set in onSizeChanged. Both stay 0 until the first size change.
     */
    private int centerX;
    private int centerY;

    /**
     * Every size goes through dp2px, so this must run after the context field is set, or all sizes
     * become 0.
     */
    public void initData() {
        outSidePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        raningPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        outSidePaint.setStyle(Paint.Style.STROKE);
        dataPaint.setStyle(Paint.Style.STROKE);

        raningPaint.setStyle(Paint.Style.FILL);

        //圆圈外框的半径
        radius=dp2px(100);

        smallPaintWidth = dp2px(1);

        bigPaintWidth = dp2px(8);

        rankingdisanceFromData=dp2px(10);

        rankingShowSize=dp2px(30);

    }


    public PercentageLine(Context context) {
        this(context, null);
    }

    public PercentageLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PercentageLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setWillNotDraw(false);
        initView(context, attrs, defStyleAttr);
        // Must come after the context assignment above, because dp2px returns 0 when the context
        // is null.
        initData();
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomPercent, defStyleAttr, 0);
        int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            ta.getIndex(i);
        }
        ta.recycle();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Integer halves: a width of 201 gives a centre x of 100.
        centerX = w / 2;
        centerY = h / 2;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This outer arc path is measured again later to find where the ranking box ends.
        Path circlePath = new Path();
        // From here on, the origin is the view centre, so the oval spans -radius to radius on both
        // axes.
        canvas.translate(centerX, centerY);//圆点
        RectF rectFOut = new RectF(-radius, -radius, radius, radius);
        outSidePaint.setColor(outsideCircleColor);
        outSidePaint.setStrokeWidth(smallPaintWidth);
        // Android measures angles clockwise from 3 o'clock with y pointing down. Starting at 120
        // (lower left) and sweeping 300 ends at 60 (lower right), leaving a 60-degree gap at the
        // bottom.
        circlePath.addArc(rectFOut, startAngle, BigsweepAngle);
        canvas.drawPath(circlePath, outSidePaint);

        //里面数据的线
        dataPaint.setStrokeWidth(bigPaintWidth);

        //设置线帽样式
        dataPaint.setStrokeCap(Paint.Cap.ROUND);
        Path circlePath2 = new Path();

        // Same oval and start as the outer arc, but the sweep stops at 390, i.e. 30 degrees.
        circlePath2.addArc(rectFOut, startAngle, smallSweepAngle);

        PathMeasure pM = new PathMeasure(circlePath2, false);
        float[] pointL = {0, 0};
        float[] pointC = {0, 0};
        float[] pointR = {0, 0};
        // PathMeasure clamps distances to the range 0 to length, so pointL is the arc's start and
        // pointR is its end.
        pM.getPosTan(-dataPaint.getStrokeWidth(), pointL, null);
        pM.getPosTan(pM.getLength() / 2, pointC, null);
        pM.getPosTan(pM.getLength() + dataPaint.getStrokeWidth(), pointR, null);
        // The gradient runs in a straight line between the arc's two ends, not along the curve.
        // CLAMP keeps the end colours beyond those points.
        Shader mShader = new LinearGradient(pointL[0], pointL[1], pointR[0], pointR[1],
                linearColor[0], linearColor[1],
                Shader.TileMode.CLAMP);
        dataPaint.setShader(mShader);
        canvas.drawPath(circlePath2, dataPaint);

        //画排名线
        pM = new PathMeasure(circlePath, false);
        float[] pointEnd = {0, 0};
        pM.getPosTan(pM.getLength(), pointEnd, null);
        Path rankpath = new Path();
        // Worked example at density 2: radius 200px, gap 20px, box height 60px. The start at 120
        // is (-100, 173.2) and the outer end at 60 is (100, 173.2). That gives left -80, right 80,
        // top 143.2, bottom 203.2.
        rankingleft=pointL[0]+rankingdisanceFromData;

        rankingTop=pointL[1]-rankingShowSize/2;

        rankingRight=pointEnd[0]-rankingdisanceFromData;

        rankingBottom=pointEnd[1]+rankingShowSize/2;

        RectF rankOut = new RectF(rankingleft, rankingTop, rankingRight, rankingBottom);
        outSidePaint.setColor(Color.parseColor("#FF4247"));
        // Stroked with the thin outline paint. The corner radii of 50 are raw pixels, not dp.
        rankpath.addRoundRect(rankOut, 50, 50, Path.Direction.CCW);
        canvas.drawPath(rankpath, outSidePaint);


        //计算文字
        raningPaint.setColor(Color.parseColor("#FF4247"));
        raningPaint.setStrokeWidth(1);
        // 30 is a raw pixel size, so the text does not scale with density.
        raningPaint.setTextSize(30);
        raningPaint.setTextAlign(Paint.Align.LEFT);

        Rect text_bound = new Rect();
        // ranking starts as an empty string, which gives zero-size bounds, so nothing visible is
        // drawn.
        raningPaint.getTextBounds(ranking, 0, ranking.length(), text_bound);

        int text_width = text_bound.width();
        int text_height=text_bound.height();
        //计算x 和 y
        RankingTextY=rankingBottom-((rankingBottom-rankingTop)-text_height)/2;

        rankingTextX=rankingleft+((rankingRight-rankingleft)-text_width)/2;

        canvas.drawText(ranking, rankingTextX, RankingTextY, raningPaint);


    }

    /**
     * The result is truncated to int: 8dp at density 2.75 gives 22. It returns 0 when there is no
     * context.
     */
    public int dp2px(float dpVal) {
        if (context != null) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    dpVal, context.getResources().getDisplayMetrics());
        } else {
            return 0;
        }
    }

}
