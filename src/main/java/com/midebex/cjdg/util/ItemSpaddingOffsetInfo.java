/*
 * Holds four spacing values (left, right, bottom, top) plus the leftZero and rightZero flags and
 * an item count. The constructors fill different subsets. Fields they skip keep Java defaults:
 * false for both flags and 0 for size.
 */
package com.midebex.cjdg.util;

public class ItemSpaddingOffsetInfo {
    private int left,right,bottom,top;
    private boolean leftZero,rightZero;
    private int size;

    public ItemSpaddingOffsetInfo(int left, int right, int bottom, int top) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
    }
    /**
     * This constructor leaves rightZero false.
     */
    public ItemSpaddingOffsetInfo(int left, int right, int bottom, int top,boolean leftZero,int size) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
        this.leftZero = leftZero;
        this.size = size;
    }
    public ItemSpaddingOffsetInfo(int left, int right, int bottom, int top,boolean leftZero,boolean rightZero,int size) {
        this.left = left;
        this.right = right;
        this.bottom = bottom;
        this.top = top;
        this.leftZero = leftZero;
        this.rightZero = rightZero;
        this.size = size;
    }


    /**
     * A size of 0 throws before any field changes, so a rejected call leaves the object untouched.
     * The constructors do not check size, so 0 can still come in through them.
     */
    public void setLeftZero(boolean leftZero,int size) {
        if (size == 0) {
            throw new ArithmeticException("设置的条目不能为零");
        }
        this.leftZero = leftZero;
        this.size = size;
    }

    /**
     * Shares the size field with setLeftZero, so whichever setter runs last decides size.
     */
    public void setRightZero(boolean rightZero,int size) {
        if (size == 0) {
            throw new ArithmeticException("设置的条目不能为零");
        }
        this.rightZero = rightZero;
        this.size = size;
    }

    public int getLeft() {
        return left;
    }

    public int getRight() {
        return right;
    }

    public int getBottom() {
        return bottom;
    }

    public int getTop() {
        return top;
    }

    public boolean isLeftZero() {
        return leftZero;
    }

    public boolean isRightZero() {
        return rightZero;
    }

    public int getSize() {
        return size;
    }
}
