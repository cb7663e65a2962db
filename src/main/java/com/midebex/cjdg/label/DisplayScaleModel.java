package com.midebex.cjdg.label;

/** EventBus event: the display picture's current zoom scale (labels show only at the starting scale). */
public class DisplayScaleModel {
	private final float scale;

	public DisplayScaleModel(float scale) {
		this.scale = scale;
	}

	public float getScale() {
		return scale;
	}
}
