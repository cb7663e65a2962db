/*
 * Receives the x and y movement deltas produced by a move animation.
 */
package com.midebex.cjdg.showphoto;

public interface MoveAnimationListener {

	void onMove( float deltaX, float deltaY );

}
