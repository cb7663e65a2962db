/*
 * Turns touch events into moves of one object on a MultiTouchObjectCanvas. On the first finger
 * down, the canvas picks the object under the point. begin then records the object's
 * PositionAndScale and the touch centre, distance and angle. Each MOVE builds current from that
 * start plus the centre's shift, the distance ratio and the angle change, and hands it to
 * setPositionAndScale. Adding or lifting a finger reruns begin from the object's present state, so
 * the object does not jump.
 */
package com.midebex.cjdg.function.guide.view;

import android.view.MotionEvent;

/**
 * Moves the objects of a MultiTouchObjectCanvas with the fingers: one finger drags the object
 * under it, two fingers also scale it (and turn it, when the object allows rotation). A touch
 * that starts on no object is not taken (onTouchEvent returns false).
 */
public class MultiTouchController<T> {

	private final MultiTouchObjectCanvas<T> canvas;
	/**
	 * Reused for every event: the first finger, or the midpoint of the first two.
	 */
	private final PointInfo point = new PointInfo();
	private final PositionAndScale start = new PositionAndScale();
	private final PositionAndScale current = new PositionAndScale();
	private T selected;
	/**
	 * The touch centre, finger distance and angle when the gesture last restarted. startDist is 0
	 * with one finger, which turns scaling off.
	 */
	private float downX, downY, startDist, startAngle;

	public MultiTouchController(MultiTouchObjectCanvas<T> canvas) {
		this.canvas = canvas;
	}

	public boolean onTouchEvent(MotionEvent event) {
		int pointers = event.getPointerCount();
		// With two or more fingers, the midpoint of pointers 0 and 1 is used, so a pinch whose
		// midpoint stays still only scales.
		float x = pointers > 1 ? (event.getX(0) + event.getX(1)) / 2 : event.getX();
		float y = pointers > 1 ? (event.getY(0) + event.getY(1)) / 2 : event.getY();
		point.set(x, y);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			selected = canvas.getDraggableObjectAtPoint(point);
			if (selected == null) {
				return false;
			}
			canvas.selectObject(selected, point);
			begin(event, x, y);
			return true;
		case MotionEvent.ACTION_POINTER_DOWN:
		case MotionEvent.ACTION_POINTER_UP:
			if (selected != null) {
				// The pointers change: the gesture starts again from where the object is now.
				int left = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP ? pointers - 1 : pointers;
				// On POINTER_UP the lifting finger still counts in getPointerCount, so left takes
				// it off; only a lift that leaves a single finger takes this branch.
				if (left < 2) {
					// The finger kept is whichever of 0 and 1 is not lifting; for example, lifting
					// index 0 keeps index 1. begin gets null, so scaling stops until a second
					// finger returns.
					int keep = event.getActionIndex() == 0 ? 1 : 0;
					point.set(event.getX(keep), event.getY(keep));
					begin(null, event.getX(keep), event.getY(keep));
				} else {
					begin(event, x, y);
				}
			}
			return selected != null;
		case MotionEvent.ACTION_MOVE:
			if (selected == null) {
				return false;
			}
			float scale = 1f, turn = 0f;
			// Scale is the ratio of finger distances: fingers 100 px apart at the start and 150 px
			// now give 1.5 times the start scale.
			if (pointers > 1 && startDist > 0) {
				scale = distance(event) / startDist;
				// The angle change, in radians from atan2, is applied only when the object allows
				// rotation.
				turn = start.updateAngle ? angle(event) - startAngle : 0f;
			}
			// The same factor goes to the uniform and the per-axis scales; the update flags copied
			// from start say which of them the object allows.
			current.set(start.getXOff() + x - downX, start.getYOff() + y - downY, start.updateScale,
					start.getScale() * scale, start.updateScaleXY, start.getScaleX() * scale, start.getScaleY() * scale,
					start.updateAngle, start.getAngle() + turn);
			canvas.setPositionAndScale(selected, current, point);
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (selected == null) {
				return false;
			}
			// The final state is read back from the canvas before onActionUp, so the callback gets
			// what the canvas actually applied.
			canvas.getPositionAndScale(selected, current);
			canvas.onActionUp(selected, current);
			canvas.selectObject(null, point);
			selected = null;
			return true;
		default:
			return selected != null;
		}
	}

	private void begin(MotionEvent twoFingers, float x, float y) {
		canvas.getPositionAndScale(selected, start);
		downX = x;
		downY = y;
		// Distance and angle need two pointers; otherwise they are 0, which MOVE reads as no
		// pinch.
		startDist = twoFingers != null && twoFingers.getPointerCount() > 1 ? distance(twoFingers) : 0;
		startAngle = twoFingers != null && twoFingers.getPointerCount() > 1 ? angle(twoFingers) : 0;
	}

	private static float distance(MotionEvent e) {
		return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
	}

	private static float angle(MotionEvent e) {
		return (float) Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0));
	}
}
