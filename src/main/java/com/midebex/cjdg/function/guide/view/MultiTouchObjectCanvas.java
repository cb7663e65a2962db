package com.midebex.cjdg.function.guide.view;

/**
 * Interface implemented by the canvas on which draggable objects are drawn.
 * This class keeps track of the objects, and (in case of ones that keep
 * processing input after an event, e.g. images that are being stretched), will
 * notify of subsequent touch events.
 * 
 * @param <T>
 *            Type that encapsulates data about a draggable object, such as an image.
 * 
 */
public interface MultiTouchObjectCanvas<T> {

	/**
	 * Returns the topmost object under the touch point, or null when nothing is there.
	 * PhotoSortrView searches from the end of its list, so the last drawn image wins when images
	 * overlap.
	 */
	public T getDraggableObjectAtPoint(PointInfo touchPoint);

	/**
	 * Select an object for dragging.
	 */
	public void selectObject(T obj, PointInfo touchPoint);
	
	/**
	 * Get the current position and scale of the selected image. Called whenever a
	 * new finger is placed on the screen (not for the first finger).
	 * 
	 * @param obj
	 *            the object to get position and scale.
	 * @param objPosAndScaleOut
	 *            A PositionAndScale object (the return data of this call).
	 *            Implementations should set getXOff, getYOff, getWidthOff, getHeightOff based on the given
	 *            list of points. The positions are not relative to the image
	 *            center, but absolute (e.g. 100.0, 100.0 means that the middle
	 *            of the image will end up at the x,y co-ordinate 100,100). This
	 *            is used for the touch point either the middle point between two
	 *            fingers or the middle position of the one finger.
	 * 
	 */
	public void getPositionAndScale(T obj, PositionAndScale objPosAndScaleOut);

	/**
	 * Set the position and non-uniform scale for the selected image. You have to set correct
	 * values to the ImgData before you can use it. It gets the data out of the
	 * object (pos. x, pos. y, scale x, scale y, angle) then manipulates it to
	 * the new statement and returns if this statement is possible and allowed
	 * afterwards.
	 * 
	 * @param obj
	 *            the image which should get the new position and scale
	 * @param newImgPosAndScale
	 *            the position and scale to set to the object
	 * @return true if the statement is possible and allowed
	 */
	public boolean setPositionAndScale(T obj, PositionAndScale newImgPosAndScale, PointInfo touchPoint);

	/**
	 * Handle drop to trash
	 * 
	 * @param obj
	 * @param objPosAndScaleOut
	 */
	public void onActionUp(T obj, PositionAndScale objPosAndScaleOut);

}
