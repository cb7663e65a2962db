/*
 * Receives the displacement of each fling step, then a completion signal.
 */
package com.midebex.cjdg.showphoto;

public interface FlingAnimationListener {

	void onMove( float moveX, float moveY );

	void onComplete();
}
