package com.midebex.cjdg.function.guide.view;

/**
 * An object's centre, scale (uniform, or per axis) and angle, and which of scale, per-axis scale
 * and rotation the object allows.
 */
public class PositionAndScale {

	private float xOff, yOff, scale = 1f, scaleX = 1f, scaleY = 1f, angle;
	boolean updateScale, updateScaleXY, updateAngle;

	public void set(float xOff, float yOff, boolean updateScale, float scale, boolean updateScaleXY, float scaleX,
			float scaleY, boolean updateAngle, float angle) {
		this.xOff = xOff;
		this.yOff = yOff;
		this.updateScale = updateScale;
		this.scale = scale == 0 ? 1 : scale;
		this.updateScaleXY = updateScaleXY;
		this.scaleX = scaleX == 0 ? 1 : scaleX;
		this.scaleY = scaleY == 0 ? 1 : scaleY;
		this.updateAngle = updateAngle;
		this.angle = angle;
	}

	/** Moves, scales and turns, keeping which of them the object allows. */
	public void set(float xOff, float yOff, float scale, float scaleX, float scaleY, float angle) {
		set(xOff, yOff, updateScale, scale, updateScaleXY, scaleX, scaleY, updateAngle, angle);
	}

	public float getXOff() {
		return xOff;
	}

	public float getYOff() {
		return yOff;
	}

	public float getScale() {
		return scale;
	}

	public float getScaleX() {
		return scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public float getAngle() {
		return angle;
	}
}
