package com.midebex.cjdg.showphoto;

/**
 * Frame step driven by a GestureImageView; returning false ends the animation.
 */
public interface Animation {

	/**
	 * Updates the state of the animation
	 * 
	 * @param controller The view controller
	 * @param deltaTime The passed time since the last update
	 * 
	 * @return True if the object was updated, false if the animation is ended
	 */
	boolean update( GestureImageView controller, long deltaTime );

}
