// Stand-in for the Baidu map SDK (com.baidu.mapapi): the map renderer is not rebuilt.
// Options of a text label at a point.
package com.baidu.mapapi.map;

import android.graphics.Typeface;

import com.baidu.mapapi.model.LatLng;

public final class TextOptions extends OverlayOptions {
    LatLng position;
    String text;
    int bgColor;
    int fontColor;
    int fontSize;
    Typeface typeface;
    int alignX;
    int alignY;
    float rotate;

    public TextOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public TextOptions text(String text) {
        this.text = text;
        return this;
    }

    public TextOptions bgColor(int bgColor) {
        this.bgColor = bgColor;
        return this;
    }

    public TextOptions fontColor(int fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    public TextOptions fontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public TextOptions typeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public TextOptions align(int alignX, int alignY) {
        this.alignX = alignX;
        this.alignY = alignY;
        return this;
    }

    public TextOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public TextOptions rotate(float rotate) {
        this.rotate = rotate;
        return this;
    }

    @Override
    Overlay createOverlay() {
        if (position == null || text == null) {
            throw new IllegalArgumentException("when you add a text overlay, you must set the position and text");
        }
        // Only zIndex reaches the overlay made here, and the text, position, colours, font,
        // alignment and rotation are dropped, whereas the Baidu SDK builds a Text overlay that
        // carries and draws them.
        Overlay overlay = new Overlay();
        overlay.zIndex = zIndex;
        return overlay;
    }
}
