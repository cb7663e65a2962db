package com.midebex.cjdg.function.guide.view;

/** Where the touch is (the first pointer, or the middle of two). */
public class PointInfo {

	private float x, y;

	void set(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
}
