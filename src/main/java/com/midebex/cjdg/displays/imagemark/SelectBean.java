package com.midebex.cjdg.displays.imagemark;

/**
 * A shape chosen on the marking screen's tool bar (index of the tool and its shape), with the mark it draws.
 */
public class SelectBean {

    private int index;
    private Mark mark;

    public SelectBean(int index, Mark.Shape shape) {
        this.index = index;
        this.mark = new Mark(shape);
    }

    public int getIndex() {
        return index;
    }

    public void setColor(int color) {
        mark.setColor(color);
    }

    public Mark getMark() {
        return mark;
    }
}
