package com.midebex.cjdg.imgedit.core;

import android.graphics.Path;

/**
 * One stroke drawn on the picture: its path in the view's coordinates, colour, width and mode
 * (doodle or mosaic), and the picture's scale (scX, scY: view pixels per picture pixel) when it
 * was drawn, so the stroke can be put back onto the picture at any scale.
 */
public class IMGPath {

    private Path path = new Path();
    private int color;
    private float width;
    private IMGMode mode = IMGMode.DOODLE;
    private float scX = 1f;
    private float scY = 1f;

    public Path getPath() {
        return path;
    }

    public void setPath(Path path) {
        this.path = path;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public IMGMode getMode() {
        return mode;
    }

    public void setMode(IMGMode mode) {
        this.mode = mode;
    }

    public float getScX() {
        return scX;
    }

    public void setScX(float scX) {
        this.scX = scX;
    }

    public float getScY() {
        return scY;
    }

    public void setScY(float scY) {
        this.scY = scY;
    }
}
