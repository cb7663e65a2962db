/*
 * Reports position and touch as x/y percentages, plus scale changes.
 */
package com.midebex.cjdg.showphoto;

public interface GestureImageViewListener {

	void onPosition( float xPercent, float yPercent );

	void onScale( float scaleFactor );

	void onTouch( float xPercent, float yPercent );

}
