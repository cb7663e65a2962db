/*
 * A view that draws a photo as its background, fitted to the measured space, with Img labels
 * painted over it in list order. Touches go first to MultiTouchController, which drags labels
 * through the MultiTouchObjectCanvas callbacks here. Events it declines reach onTouch, which drags
 * the whole view by relaying it out or pinch-zooms it between 1x and 5x. A label released above
 * the top edge moves into a per-kind removed list, and useRemove puts those back before the
 * activity adds new drawables.
 */
package com.midebex.cjdg.display.edit;

import com.midebex.cjdg.function.guide.view.MultiTouchController;
import com.midebex.cjdg.function.guide.view.MultiTouchObjectCanvas;
import com.midebex.cjdg.function.guide.view.PointInfo;
import com.midebex.cjdg.function.guide.view.PositionAndScale;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;

@SuppressLint("ClickableViewAccessibility")
public class PhotoSortrView extends View implements
		MultiTouchObjectCanvas<Img>, View.OnTouchListener {
	/**
	 * Kept by setBackgroundDrawable so onMeasure can size the view to the image.
	 */
	Drawable bg_draw;
	private Context context;
	/**
	 * Draw order: the last entry is painted on top and is hit first.
	 */
	private ArrayList<Img> mImages = new ArrayList<Img>();
	private MultiTouchController<Img> multiTouchController = new MultiTouchController<Img>(
			this);

	/**
	 * Fixed to rotate mode, so getPositionAndScale reports uniform scale with rotation enabled.
	 */
	private int mUIMode = UI_MODE_ROTATE;

	private static final int UI_MODE_ROTATE = 1;
	private static final int UI_MODE_ANISOTROPIC_SCALE = 2;

	public PhotoSortrView(Context context) {
		this(context, null);
	}

	public PhotoSortrView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public PhotoSortrView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.setOnTouchListener(this);
	}

	@Override
	public void setBackgroundDrawable(Drawable background) {
		this.bg_draw = background;
		super.setBackgroundDrawable(background);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Example: a 1080x1500 space and a 2000x1000 image give scalX 0.54 and scalY 1.5. The
		// smaller one wins, so the view measures 1080x540 and scal is 0.54.
		if (bg_draw != null) {
			int width = MeasureSpec.getSize(widthMeasureSpec);
			int hight = MeasureSpec.getSize(heightMeasureSpec);
			float scalX = (width) / ((float) bg_draw.getIntrinsicWidth()
					);
			float scalY = hight / ((float) bg_draw.getIntrinsicHeight()
					);
			if (scalX < scalY) {
				scal = scalX;
				hight = (int) (scal * bg_draw.getIntrinsicHeight()
						);
			} else {
				scal = scalY;
				width = (int) (scal * bg_draw.getIntrinsicWidth()
						);
			}
			setMeasuredDimension(width, hight);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public void addNewPic(int resid, boolean right) {
		// The label is bounded by the view's size at the moment of the call.
		Img img = new Img(context.getResources().getDrawable(resid),
				getWidth(), getHeight(), right);
		mImages.add(img);
		img.load(true);
		invalidate();
	}

	private ArrayList<Img> removeRight_list = new ArrayList<Img>();
	private ArrayList<Img> removeWrong_list = new ArrayList<Img>();

	/**
	 * Reuses the oldest removed label of the requested kind with a freshly computed position.
	 * Returning true tells the activity not to consume a new drawable.
	 */
	public boolean useRemove(boolean isRight) {
		if (removeRight_list.size() > 0 && isRight) {
			Img img = removeRight_list.get(0);
			mImages.add(img);
			img.load(true);
			removeRight_list.remove(0);
			invalidate();
			return true;
		} else if (removeWrong_list.size() > 0 && !isRight) {
			Img img = removeWrong_list.get(0);
			mImages.add(img);
			img.load(true);
			removeWrong_list.remove(0);
			invalidate();
			return true;
		}
		return false;
	}

	/**
	 * Empties the visible list and both reuse lists, so reset starts with no labels to reuse.
	 */
	public void clear() {
		mImages.clear();
		removeRight_list.clear();
		removeWrong_list.clear();
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0, size = mImages.size(); i < size; ++i) {
			Img img = mImages.get(i);
			img.draw(canvas, false);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return multiTouchController.onTouchEvent(event);
	}

	@Override
	public Img getDraggableObjectAtPoint(PointInfo touchPoint) {
		float x = touchPoint.getX();
		float y = touchPoint.getY();
		// Scans from the end so the topmost label under the point wins. Returns null when none
		// contains it.
		for (int i = mImages.size() - 1; i >= 0; i--) {
			Img img = mImages.get(i);
			if (img.containsPoint(x, y)) {
				return img;
			}
		}
		return null;
	}

	@Override
	public void selectObject(Img img, PointInfo touchPoint) {
		if (img != null) {
			// Refreshes the label's view bounds and moves it to the end so it draws on top while
			// dragged.
			img.setView_hight(getHeight());
			img.setView_width(getWidth());
			mImages.remove(img);
			mImages.add(img);
		}
		invalidate();
	}

	@Override
	public void getPositionAndScale(Img img,
			PositionAndScale objPosAndScaleOut) {
		// The uniform scale reported is the mean of scaleX and scaleY.
		objPosAndScaleOut.set(img.getCenterX(), img.getCenterY(),
				(mUIMode & UI_MODE_ANISOTROPIC_SCALE) == 0, (img.getScaleX() + img
						.getScaleY()) / 2, (mUIMode & UI_MODE_ANISOTROPIC_SCALE) != 0, img
						.getScaleX(), img.getScaleY(),
				(mUIMode & UI_MODE_ROTATE) != 0, img.getAngle());
	}

	@Override
	public boolean setPositionAndScale(Img img,
			PositionAndScale newImgPosAndScale, PointInfo touchPoint) {
		boolean ok = img.setPos(newImgPosAndScale);
		if (ok)
			invalidate();
		return ok;
	}

	@Override
	public void onActionUp(Img img, PositionAndScale newObjPosAndScale) {
		if (img != null && newObjPosAndScale != null) {
			// a label dragged above the top edge is removed and kept for reuse
			if(img.getMinY() < -10) {
				mImages.remove(img);
				if (img.isRight()) {
					removeRight_list.add(img);
				} else {
					removeWrong_list.add(img);
				}
				invalidate();
			}
		}
	}

	/**
	 * Moves at most one label, the first (bottom-most), into removeRight_list.
	 */
	public void removeLabel() {
		Iterator<Img> it = mImages.iterator();
		while (it.hasNext()) {
			Img img = it.next();
			it.remove();
			removeRight_list.add(img);
			invalidate();
			break;
		}
	}

	public int getLabelCount() {
		return mImages.size();
	}

	/**
	 * States for dragging or zooming the whole view in onTouch.
	 */
	int Nothing = 0;// 初始化状态
	int Zoom = 1;// 缩放
	int Move = 2;// 移动
	private int state = Nothing;
	float startDis;
	float scal;
	int point_num;

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		int eid = event.getAction() & MotionEvent.ACTION_MASK;
		switch (eid) {

		case MotionEvent.ACTION_DOWN:
			if (event.getPointerCount() < point_num) {
				state = Nothing;
			}

			// Raw screen coordinates and the current frame are saved on down. Example: down at raw
			// (100, 200), then a move to (130, 180), lays the view out shifted by +30 and -20.
			move_x = (int) event.getRawX();
			move_y = (int) event.getRawY();

			move_Left = this.getLeft();
			move_Top = this.getTop();
			move_Right = this.getRight();
			move_Bottom = this.getBottom();

			state = Move;
			break;

		case MotionEvent.ACTION_UP:
			state = Nothing;
			break;

		case MotionEvent.ACTION_POINTER_DOWN:
			// A second finger switches to zoom and records the starting finger distance.
			state = Zoom;
			point_num = event.getPointerCount();
			startDis = distance(event);
			break;

		case MotionEvent.ACTION_POINTER_UP:
			// Lifting any finger ends the gesture until the next down.
			state = Nothing;
			break;

		case MotionEvent.ACTION_MOVE:
			if (Move == state) {
				int pos_x = (int) event.getRawX() - move_x;
				int pos_y = (int) event.getRawY() - move_y;
				new_Left = move_Left + pos_x;
				new_Right = move_Right + pos_x;
				new_Top = move_Top + pos_y;
				new_Bottom = move_Bottom + pos_y;
				layout((int) new_Left, (int) new_Top, (int) new_Right,
						(int) new_Bottom);
			} else if (Zoom == state) {
				float newDist = distance(event);
				if (newDist > 10f) {
					// Each move multiplies the total by the current finger distance over the
					// distance at the previous move. Distances of 10 px or less are ignored, which
					// also skips the 0 returned for one pointer.
					float tscal = newDist / startDis;
					startDis = newDist;
					totle_scanl = totle_scanl * tscal;
					this.setScaleX(totle_scanl);
					this.setScaleY(totle_scanl);
				}
			}
			break;
		}

		// keep the zoom between 1x and 5x
		if (getScaleX() < 1) {
			this.setScaleX(1);
			this.setScaleY(1);
			this.totle_scanl = 1;
		}
		// Example: a total of 4.8 times a factor of 1.1 gives 5.28, which is pulled back to 5. The
		// total is also reset to 5, so the next factor multiplies from there.
		if (this.getScaleX() > 5) {
			this.setScaleX(5);
			this.setScaleY(5);
			this.totle_scanl = 5;
		}

		return true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The controller sees every event first. Only events it declines reach super, which hands
		// them to the onTouch listener.
		if (multiTouchController.onTouchEvent(event)) {
			return true;
		}
		return super.dispatchTouchEvent(event);
	}

	int move_x = 0;
	int move_y = 0;
	int move_Left = 0;
	int move_Top = 0;
	int move_Right = 0;
	int move_Bottom = 0;

	private int firstLeft;
	private int firstTop;
	private int firstRight;
	private int firstBottom;

	float totle_scanl = 1;

	float new_Left;
	float new_Top;
	float new_Right;
	float new_Bottom;

	private float distance(MotionEvent event) {
		// Returns 0 with fewer than two pointers. Otherwise only pointer indexes 0 and 1 are
		// measured.
		if (event.getPointerCount() < 2)
			return 0;
		float x = event.getX(1) - event.getX(0);
		float y = event.getY(1) - event.getY(0);
		return (float) Math.sqrt(x * x + y * y);
	}

	private boolean isfrist = true;

	@Override
	public void layout(int l, int t, int r, int b) {
		super.layout(l, t, r, b);
		if (isfrist) {
			isfrist = false;
			firstLeft = l;
			firstTop = t;
			firstRight = r;
			firstBottom = b;
		}
	}
}
