/*
 * Single callback that receives touch coordinates x, y and the values moveX, moveY.
 */
package com.midebex.cjdg.util;

public interface InteTouchListern{
    void onTouchMove(int x, int y, int moveX, int moveY);
}
