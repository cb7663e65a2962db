/*
 * Draws a single horizontal percentage bar with its value as text to the right. The constructor
 * reads the bar height, text color and text size from the chartView styleable attributes and
 * prepares the text paint. setPer stores a value from 0 to 100 and invalidates, so onDraw repaints
 * the bar scaled to that share of the width left after reserving room for the label. onMeasure
 * uses the given size under EXACTLY and otherwise falls back to the larger of the bar height and
 * the measured "%" extent.
 */
package com.midebex.cjdg.research;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.midebex.cjdg.R;

import java.text.DecimalFormat;

/**自定义的柱状图*/
public class ChartView extends View {
	/*********设置尺寸*************/
	private float totle_height;			
	private float text_Size;
	float text_hight;
	Paint pint_text = new Paint();
	private int text_Color;
	private float per;
	private float totle_with;
	/*********设置尺寸end**********/
	private Paint paint;
	private float text_with;

	public ChartView(Context context, AttributeSet attrs) {
		super(context,attrs);
		TypedArray array=context.obtainStyledAttributes(attrs, R.styleable.chartView);
		// Attributes are read by index in the styleable array, with 20 as the size default and
		// 0x000 as the color default.
		totle_height=array.getDimension(0, 20);
		text_Color=array.getColor(1, 0x000);
		text_Size=array.getDimension(2, 20);
		array.recycle();
		paint = new Paint(); 
		paint.setAntiAlias(true);
		paint.setStrokeWidth(1); 
		pint_text.setTextSize(text_Size);
		pint_text.setColor(text_Color);
		// The advance width of "%" serves as the text extent for vertical centering in onDraw and
		// for the fallback size in measurement.
		text_hight=pint_text.measureText("%");
	}
	

	@Override
	public void onDraw(Canvas canvas) {// 绘图
		canvas.drawColor(Color.WHITE);
		
		
		paint.setColor(getResources().getColor(R.color.common_text_color_greenh));
		// The label width, including three trailing spaces, is reserved so that at per 100 the bar
		// ends where the label's space begins. Example: a 400 px canvas, per 50 and a label width
		// of 60 give a bar (400 - 60) * 50 / 100 = 170 px wide, with the text starting at x = 174.
		text_with=pint_text.measureText(per+"%   ");
		// Bar height is (canvas height + totle_height) / 2, so it grows with both the view height
		// and the configured height.
		RectF rect=new RectF(0, 0, ((canvas.getWidth()-text_with)*per/100), (canvas.getHeight()+totle_height)/2);
		canvas.drawRect(rect, paint);
		totle_with=canvas.getWidth()+text_with+10;
		canvas.drawText(per+"%", ((canvas.getWidth()-text_with)*per/100)+4, (canvas.getHeight()+text_hight)/2, pint_text);
		super.onDraw(canvas);
	}
   public void setPer(float per){
	   this.per=per;
	   invalidate();
   }
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = measureHeight(heightMeasureSpec);
		int width = measureWidth(widthMeasureSpec);
		setMeasuredDimension(width, height);
	}

	private int measureHeight(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int result = -1;
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			// Without an exact size the view takes whichever of the bar height and "%" extent is
			// larger, truncated to int.
			if(totle_height>=text_hight){
				result = (int) totle_height;
			}else{
		      result  = (int) text_hight;
			}
		}
		return result;
	}

	private int measureWidth(int measureSpec) {
		int specMode = MeasureSpec.getMode(measureSpec);
		int specSize = MeasureSpec.getSize(measureSpec);
		int result = -1;
		if (specMode == MeasureSpec.EXACTLY) {
			result = specSize;
		} else {
			if(totle_height>=text_hight){
				result = (int) totle_height;
			}else{
		      result  = (int) text_hight;
			}
		}
		return result;
	}
	/**
	 * Formats with one decimal place; the "#.0" pattern drops a leading zero, so 0.5 becomes ".5"
	 * and 12.34 becomes "12.3".
	 */
	public String format(float d){
		DecimalFormat df = new DecimalFormat("#.0");
		return df.format(d)+"";
	}
}
