/*
 * Holds one float start scale, which is 0 until set.
 */
package com.midebex.cjdg.label;

public class PrepareScaleModel {
	private float startScale;

	public float getStartScale() {
		return startScale;
	}

	public void setStartScale(float startScale) {
		this.startScale = startScale;
	}
}
