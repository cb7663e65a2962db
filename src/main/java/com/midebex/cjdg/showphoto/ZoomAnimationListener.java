/*
 * Receives zoom steps with their scale factor and focal point, then completion.
 */
package com.midebex.cjdg.showphoto;

public interface ZoomAnimationListener {

	void onZoom( float scaleFactor, float x, float y );

	void onComplete();
}
