/*
 * Draws one tag as a colored circle with its name in centered white text. The static sizes are
 * shared by every tag and come from init, which must run with the container size before
 * setRotation places any tag.
 */
package com.midebex.cjdg.function.q2a;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.midebex.cjdg.R;
import com.midebex.cjdg.task.view.MyCircleImageView;

import java.util.Random;

public class View_Tag extends RelativeLayout {

	public static int CENTER_X; // 容器中心x坐标
	public static int CENTER_Y; // 容器中心y坐标
	public static double SCALE = 1.0; // 高宽比 y方向的伸缩比率

	public static int MAX_RADIUS; // 最大半径
	public static int MIN_RADIUS; // 最小半径
	public static int VALUE = 0; // 间隙值 越大圆与圆间隙越大
	public static int PADDING = 1;

	String name;
	String id;
	int radius; // 此view自己的半径
	double x; // x此view圆心坐标
	double y; // y此view圆心坐标
	
	int index;

	double rotation;// 旋转角度

	public static Random r = new Random();

	/**
	 * Example: w 600 and h 900 give center 300, 450, SCALE 1.5, MAX_RADIUS 85, MIN_RADIUS 34,
	 * VALUE 13 and PADDING 15.
	 */
	public static void init(int w, int h) {
		CENTER_X = w >> 1;
		CENTER_Y = h >> 1;
		SCALE = h / (double) w;
		MAX_RADIUS = (int) (w * 0.85 / 6);
		MIN_RADIUS = (int) (MAX_RADIUS * 0.4);
		VALUE = (int) (w * 0.13 / 6);
		PADDING = (MAX_RADIUS >> 3) + 5;
	}

	public View_Tag(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	public View_Tag(Context context) {
		super(context);
		this.context = context;
	}

	Context context;

	/**
	 * name must be set first. The radius is random from MIN_RADIUS up to, but not including,
	 * MAX_RADIUS. If the text is too wide, it grows to half the text width plus PADDING, capped at
	 * MAX_RADIUS minus 2. The center then sits MAX_RADIUS + VALUE + radius from the container
	 * center, at the given angle in degrees. With the numbers above, radius 40 and angle 90, that
	 * is 300, 588.
	 */
	void setRotation(double rotation,int index) {
		this.rotation = rotation;
		show(index);
		Paint p = tv.getPaint();
		int textw = (int) p.measureText(name);
		radius = r.nextInt(MAX_RADIUS - MIN_RADIUS) + MIN_RADIUS;
		if (radius < textw >> 1) {
			if ((textw >> 1) + PADDING > MAX_RADIUS) {
				radius = MAX_RADIUS - 2;
			} else {
				radius = (textw >> 1) + PADDING;
			}
		}
		y = Math.sin(rotation / 180f * Math.PI)
				* (MAX_RADIUS + VALUE + radius) + CENTER_Y;
		x = Math.cos(rotation / 180f * Math.PI)
				* (MAX_RADIUS + VALUE + radius) + CENTER_X;
	}

	MyCircleImageView img;
	TextView tv;

	/**
	 * index picks the color from q2a_tag_random_colors and must lie within that array. Each call
	 * adds another circle and text, and the text sits on top because it is added last.
	 */
	public void show(int index) {
		this.index = index;
		img = new MyCircleImageView(context);
		int[] colorImages = getResources().getIntArray(R.array.q2a_tag_random_colors);
		img.setImageDrawable(new ColorDrawable(colorImages[index]));
		LayoutParams paramsaa = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(img, paramsaa);

		tv = new TextView(context);
		tv.setPadding(0, 0, 0, 0);
		tv.setText(name);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(0xffffffff);
		LayoutParams paramsb = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		addView(tv, paramsb);
	}

	@Override
	public String toString() {
		return "View_Tag [name=" + name + ", id=" + id + ", radius=" + radius
				+ ", x=" + x + ", y=" + y + ", rotation=" + rotation + "]";
	}
}
