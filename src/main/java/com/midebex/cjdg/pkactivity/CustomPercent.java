/*
 * Draws a horizontal bar made of a rounded background, a first filled segment that grows from the
 * left edge and, optionally, a second segment anchored at the right edge. Starting values come
 * from XML attributes read once in the constructor. After that, the setters change fields and call
 * invalidate so that onDraw repaints. onSizeChanged stores the usable width, and both segment
 * methods turn a fraction of that width into a length. The fraction is either a percent or a count
 * divided by totalNum, and a nonzero percent always wins. The three draw helpers share one Path,
 * and each resets it after drawing.
 */
package com.midebex.cjdg.pkactivity;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import com.midebex.cjdg.R;

public class CustomPercent extends View {

    private Paint backProgress;
    private Paint dataProgressPaint;
    private int backColor;
    private int dataColor;//进度颜色
    private int paintWidth;//画笔宽度

    private Context context;
    /**
     * Set in onSizeChanged; w leaves out twoDataPadding when the second segment is shown, while h
     * is the full view height.
     */
    private float w;
    private float h;
    /**
     * Corner radius used by every rounded rectangle, derived from paintWidth in initData.
     */
    private float angleSize;

    private double dataNum;//第一个数据的实际数量
    private double dataPercent;//第一个数据的百分比
    private double totalNum;//数据的总和
    private int startDataColor;//渐变开始颜色
    private int endDataColor;//渐变结束颜色
    private boolean isOpenDataGradient;//是否开启了渐变
    private boolean isOpenTwoDataGradient;//是否开启了渐变
    /**
     * Insets the first segment's top, left and bottom, sets the second segment's top, and is added
     * to the background's horizontal corner radius.
     */
    private float paddingAngleSize;//圆角和间距大小
    private boolean roundCircle;//是不是最后的数据了

    private double twoDataNum;//第二个数据的实际数量
    private double twoDataPercent;//第二个数据的百分比
    private int twoDataColor;//第二个数据进度颜色
    private int twoDataPadding;//第二个数据与第一个数据之间的内边距
    private boolean isShowTwoData;//开启第二个数据
    private int startTwoDataColor;//第二个渐变开始颜色
    private int endTwoDataColor;//第二个渐变结束颜色
    private Paint twoDataProgressPaint;

    /**
     * When true, the first segment's right edge is pulled in by paddingAngleSize to match its left
     * inset.
     */
    private boolean isHaveOutsideCircle;

    public CustomPercent(Context context) {
        this(context, null);
    }

    public CustomPercent(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The two shorter constructors delegate here with null attributes and style 0, so every
     * construction path reads attributes and builds paints.
     */
    public CustomPercent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initAttrs(context, attrs, defStyleAttr);
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr) {
        // Defaults are set first because the loop below only visits attributes actually present,
        // leaving the others untouched.
        backColor = Color.parseColor("#E5E5E5");
        twoDataColor = Color.parseColor("#0000ff");
        dataColor = Color.parseColor("#FCAB07");
        paintWidth = dp2Px(5);
        twoDataPadding = dp2Px(5);
        paddingAngleSize = 0;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CustomPercent, defStyleAttr, 0);
        // indices into R.styleable.CustomPercent
        for (int i = 0; i < ta.length(); i++) {
            int index = ta.getIndex(i);
            if (index == 9) {
                paintWidth = ta.getDimensionPixelOffset(index, dp2Px(5));
            } else if (index == 2) {
                dataNum = ta.getFloat(index, 0);
            } else if (index == 0) {
                backColor = ta.getColor(index, Color.parseColor("#E5E5E5"));
            } else if (index == 15) {
                twoDataColor = ta.getColor(index, Color.parseColor("#0000ff"));
            } else if (index == 1) {
                dataColor = ta.getColor(index, Color.parseColor("#FCAB07"));
            } else if (index == 5) {
                dataPercent = ta.getFloat(index, 0);
            } else if (index == 18) {
                twoDataPercent = ta.getFloat(index, 0);
            } else if (index == 14) {
                totalNum = ta.getFloat(index, 0);
            } else if (index == 19) {
                isShowTwoData = ta.getBoolean(index, false);
            } else if (index == 4) {
                // Read with getInteger rather than as a dimension, unlike paintWidth and
                // paddingAngleSize.
                twoDataPadding = ta.getInteger(index, dp2Px(10));
            } else if (index == 12) {
                startDataColor = ta.getColor(index, 0);
            } else if (index == 6) {
                endDataColor = ta.getColor(index, 0);
            } else if (index == 13) {
                startTwoDataColor = ta.getColor(index, 0);
            } else if (index == 7) {
                endTwoDataColor = ta.getColor(index, 0);
            } else if (index == 3) {
                isOpenDataGradient = ta.getBoolean(index, false);
            } else if (index == 16) {
                isOpenTwoDataGradient = ta.getBoolean(index, false);
            } else if (index == 10) {
                paddingAngleSize = ta.getDimensionPixelSize(index, 0);
            } else if (index == 11) {
                roundCircle = ta.getBoolean(index, false);
            } else if (index == 8) {
                isHaveOutsideCircle = ta.getBoolean(index, false);
            }
        }
        // Runs after the loop so that the paints and angleSize use the parsed paintWidth.
        initData();
        ta.recycle();
    }

    private void initData() {
        backProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
        dataProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        twoDataProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        backProgress.setStyle(Paint.Style.FILL);
        dataProgressPaint.setStyle(Paint.Style.FILL);
        twoDataProgressPaint.setStyle(Paint.Style.FILL);

        backProgress.setStrokeWidth(paintWidth);
        dataProgressPaint.setStrokeWidth(paintWidth);
        twoDataProgressPaint.setStrokeWidth(paintWidth);

        backProgress.setStrokeCap(Paint.Cap.ROUND);
        dataProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        twoDataProgressPaint.setStrokeCap(Paint.Cap.ROUND);


        // paintWidth / 2 is integer division, so ceil receives an already truncated value: a
        // paintWidth of 15 gives 7, not 8.
        angleSize = (float) Math.ceil(paintWidth / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The width is shrunk so the second segment, shifted right by twoDataPadding, still ends
        // at the view's right edge. For a width of 300 and padding of 10, w is 290.
        if (isShowTwoData == false) {
            this.w = w;
        } else {
            this.w = w - twoDataPadding;
        }
        this.h = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Colours are reapplied on each draw so that setDataColor and setBackColor take effect
        // after invalidate.
        backProgress.setColor(backColor);
        dataProgressPaint.setColor(dataColor);
        twoDataProgressPaint.setColor(twoDataColor);

        Path path = new Path();

        // Drawing order matters: the background first, then the first segment over it, then the
        // second segment on top.
        drawOutsizeRount(canvas, path);

        drawDataRountPercent(canvas, path);

        if (isShowTwoData) {
            drawAnthodRoundPercent(canvas, path);
        }
    }

    private void drawAnthodRoundPercent(Canvas canvas, Path path) {
        // Skips drawing only when both the percent and the total are zero; with a total but no
        // count, progress stays 0 and an empty rectangle is drawn.
        if (twoDataPercent == 0 && totalNum == 0) {
            return;
        }
        // This check runs inside onDraw, so counts that exceed the total make drawing throw.
        if (totalNum != 0 && dataNum + twoDataNum > totalNum) {
            throw new IllegalArgumentException("第一数据和第二数据总和不能超过总数据和");
        }

        //百分比跟实际数量有一个不能为0且它俩必须指定一个
        float progress = 0;

        // With w at 290, twoDataNum at 30 and totalNum at 100, progress is 87. A nonzero
        // twoDataPercent of 0.2 would instead give 58.
        if (twoDataPercent != 0) {
            progress = (float) (w * twoDataPercent);
        } else {
            if (twoDataNum != 0 && totalNum != 0) {
                progress = (float) (twoDataNum / totalNum * w);
            }
        }

        // Right-aligned: with w 290, padding 10 and progress 58, the rectangle spans x from 242 to
        // 300, running from paddingAngleSize down to the full height.
        RectF rectF = new RectF(twoDataPadding + w - progress, paddingAngleSize, w + twoDataPadding, h);
        // The shader stays on the paint for later draws, even if gradients are turned off
        // afterwards. It throws only when both colours are 0.
        if (isOpenTwoDataGradient) {
            //第二数据开启了渐变
            if (startTwoDataColor == 0 && endTwoDataColor == 0) {
                throw new IllegalArgumentException("开始和结束颜色不能为空");
            }
            Shader mShader = new LinearGradient(twoDataPadding + w - progress, paddingAngleSize, w + twoDataPadding, h, startTwoDataColor, endTwoDataColor, Shader.TileMode.CLAMP);
            twoDataProgressPaint.setShader(mShader);
        }

        path.addRoundRect(rectF, angleSize, angleSize, Path.Direction.CCW);
        canvas.drawPath(path, twoDataProgressPaint);
        path.reset();
    }

    private void drawDataRountPercent(Canvas canvas, Path path) {
        if (dataPercent == 0 && totalNum == 0) {
            return;
        }
        float progress = 0;
        if (dataPercent != 0) {
            progress = (float) (w * dataPercent);
        } else {
            if (dataNum != 0 && totalNum != 0) {
                progress = (float) (dataNum / totalNum * w);
            }
        }

        // For example, progress 145 with inset 4 gives a right edge of 141 when
        // isHaveOutsideCircle is set, otherwise 145.
        float spacing = isHaveOutsideCircle ? progress - paddingAngleSize : progress;

        RectF rectF = new RectF(paddingAngleSize, paddingAngleSize, spacing, h - paddingAngleSize);

        if (isOpenDataGradient) {
            //第一数据开启了渐变
            if (startDataColor == 0 && endDataColor == 0) {
                throw new IllegalArgumentException("开始和结束颜色不能为空");
            }
            // The gradient always ends at progress minus the inset, whatever isHaveOutsideCircle
            // says, so its span can differ from the rectangle's.
            Shader mShader = new LinearGradient(paddingAngleSize, paddingAngleSize, progress - paddingAngleSize, h - paddingAngleSize, startDataColor, endDataColor, Shader.TileMode.CLAMP);
            dataProgressPaint.setShader(mShader);
        }

        if (roundCircle) {
            // only the left corners are rounded
            float[] date = {angleSize, angleSize, 0, 0, 0, 0, angleSize, angleSize};
            path.addRoundRect(rectF, date, Path.Direction.CCW);
        } else {
            path.addRoundRect(rectF, angleSize, angleSize, Path.Direction.CCW);
        }
        canvas.drawPath(path, dataProgressPaint);
        path.reset();
    }

    /**
     * 画外面圆角灰色背景图
     *
     * @param canvas
     * @param path
     */
    private void drawOutsizeRount(Canvas canvas, Path path) {
        RectF rectF = new RectF(0, 0, w, h);
        // The horizontal radius is larger than the vertical one by paddingAngleSize, which gives
        // wider ends.
        path.addRoundRect(rectF, paddingAngleSize + angleSize, angleSize, Path.Direction.CCW);
        canvas.drawPath(path, backProgress);
        path.reset();
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 5dp at density 2.75 gives 13.75 +
     * 0.5 = 14.25, which becomes 14.
     */
    public int dp2Px(int dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 设置百分比
     *
     * @param dataPercent
     */
    public void setDataPercent(double dataPercent) {
        // Values of 1 or more are clamped to 1; values below 1, including negatives, are stored
        // unchanged.
        if (dataPercent < 1) {
            this.dataPercent = dataPercent;
        } else {
            this.dataPercent = 1;
        }
        invalidate();
    }

    /**
     * A partial bar sets roundCircle so only its left corners are rounded, while a full bar rounds
     * all four corners to fit the background.
     */
    public void setDataPercent(double dataPercent, boolean roundCircle) {
        if (dataPercent < 1) {
            this.dataPercent = dataPercent;
            this.roundCircle = true;
        } else {
            this.dataPercent = 1;
            this.roundCircle = false;
        }
        invalidate();
    }

    /**
     * Clamped the same way as the first percent; values below 1 are kept, everything else becomes
     * 1.
     */
    public void setTwoDataPercent(double dataPercent) {
        if (dataPercent < 1) {
            this.twoDataPercent = dataPercent;
        } else {
            this.twoDataPercent = 1;
        }
        invalidate();
    }

    /**
     * 不用百分比显示 直接传入实际值
     *
     * @param num      实际的值
     * @param totalNum 总数
     */
    public void setDataPercent(double num, double totalNum) {
        // dataPercent is cleared because a nonzero percent would override the count-over-total
        // calculation in drawDataRountPercent.
        dataNum = num;
        this.totalNum = totalNum;
        dataPercent = 0;
        invalidate();
    }

    /**
     * 第二个数据百分比
     *
     * @param num      第一个数值
     * @param num1     第二个数值
     * @param totalNum 总数
     */
    public void setDataPercent(double num, double num1, double totalNum) {
        // Both percents are cleared so each segment uses its count over totalNum;
        // drawAnthodRoundPercent throws if num + num1 exceeds totalNum.
        dataNum = num;
        this.totalNum = totalNum;
        twoDataNum = num1;
        twoDataPercent = 0;
        dataPercent = 0;
        invalidate();
    }

    public void setDataColor(@ColorInt int dataColor) {
        this.dataColor = dataColor;
        invalidate();
    }

    public void setBackColor(@ColorInt int backColor) {
        this.backColor = backColor;
        invalidate();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    /**
     * Does not call invalidate, so the change shows only on the next redraw.
     */
    public void setHaveOutsideCircle(boolean isHaveOutsideCircle) {
        this.isHaveOutsideCircle = isHaveOutsideCircle;
    }
}
