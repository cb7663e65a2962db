package com.midebex.cjdg.showphoto;

/**
 * The fling animation provides an anginmation that moves the view linearly with a specific vector
 * and slows the movement down until a specific threshold
 * 
 * 
 */
public class FlingAnimation implements Animation {

	/**
	 * Speed in pixels per second; each update moves by speed times elapsed seconds.
	 */
	private float velocityX;
	private float velocityY;
	/**
	 * Per-update decay; 1000 becomes 950 after one update.
	 */
	private float factor = 0.95f;

	private float threshold = 10;

	private FlingAnimationListener listener;

	public FlingAnimation() {
	}

	@Override
	public boolean update( GestureImageView controller, long deltaTime ) {
		// Movement uses the speed before decay; 1000 px/s over 16 ms moves 16 px.
		float timeElapsed = deltaTime / 1000f;
		float moveX = velocityX * timeElapsed;
		float moveY = velocityY * timeElapsed;

		velocityX *= factor;
		velocityY *= factor;

		// Continues while either speed exceeds the threshold; once both fall to 10 or below,
		// onComplete fires and update returns false.
		boolean complete = Math.abs( velocityX ) > threshold || Math.abs( velocityY ) > threshold;

		if ( listener != null ) {
			listener.onMove( moveX, moveY );
		}

		if ( !complete && listener != null ) {
			listener.onComplete();
		}

		return complete;
	}

	/**
	 * Sets the velocityX.
	 * @param velocityX the velocityX to set
	 */
	public void setVelocityX( float velocityX ) {
		this.velocityX = velocityX;
	}

	/**
	 * Sets the velocityY.
	 * @param velocityY the velocityY to set
	 */
	public void setVelocityY( float velocityY ) {
		this.velocityY = velocityY;
	}

	/**
	 * Sets the factor.
	 * @param factor the factor to set
	 */
	public void setFactor( float factor ) {
		this.factor = factor;
	}

	/**
	 * Sets the listener.
	 * @param listener the listener to set
	 */
	public void setListener( FlingAnimationListener listener ) {
		this.listener = listener;
	}
}
