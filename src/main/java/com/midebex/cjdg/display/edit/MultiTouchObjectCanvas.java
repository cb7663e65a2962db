package com.midebex.cjdg.display.edit;

import com.midebex.cjdg.function.guide.view.PointInfo;
import com.midebex.cjdg.function.guide.view.PositionAndScale;

/**
 * Interface through which the state of multi-touch draggable objects on a canvas is
 * manipulated by MultiTouchController
 * 
 * @param <T> A type of multi-touch draggable object.  All objects must be of the same type.
 */
public interface MultiTouchObjectCanvas<T> {
	
	/**
	 * 
	 * @return Return the multi-touch object at the touch point.  If there are several objects there
	 * it would be up to the application whether to select on the basis of size, or some fuzzy z-ordering.
	 */
	public T getDraggableObjectAtPoint(PointInfo touchPoint);
	
	/**
	 * Tell the canvas to select the object.
	 */
	public void selectObject(T obj, PointInfo touchPoint);

	/**
	 * Return the current position and scale of the multi-touch draggable object.
	 */
	public void getPositionAndScale(T obj, PositionAndScale objPosAndScaleOut);
	
	/**
	 * Set the position and scale of the multi-touch draggable object.
	 * The canvas implementer should redraw the canvas if the position or scale is changed.  
	 *
	 * @return true if the object can accommodate the position and scale, false if it
	 * cannot.
	 *
	 */
	public boolean setPositionAndScale(T obj, PositionAndScale newObjPosAndScale, PointInfo touchPoint);

	/**
	 * Called by MultiTouchController when a drag ends, with the object and its last position.
	 * PhotoSortrView checks both for null and removes labels dragged above the top edge.
	 */
	public void onActionUp(T obj, PositionAndScale newObjPosAndScale);
}
