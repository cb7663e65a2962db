package com.midebex.cjdg.imgedit.core;

/**
 * A text sticker on the picture: its text and colour, when it was added, and the bounds it last
 * had on the view (left, top, right, bottom).
 */
public class IMGText {

    private final String text;
    private final int color;
    public long saveTime;
    public float left;
    public float top;
    public float right;
    public float bottom;

    public IMGText(String text, int color) {
        this.text = text;
        this.color = color;
    }

    public String getText() {
        return text;
    }

    public int getColor() {
        return color;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

    public void setLeft(float left) {
        this.left = left;
    }

    public void setTop(float top) {
        this.top = top;
    }

    public void setRight(float right) {
        this.right = right;
    }

    public void setBottom(float bottom) {
        this.bottom = bottom;
    }
}
