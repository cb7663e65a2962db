/*
 * Plain holder of three int values, each with a getter and setter. As Java int fields, they all
 * read 0 until set, so an unset value cannot be told apart from a real 0.
 */
package com.midebex.cjdg.main;

/**
 * 截屏返回参数
 */
public class ScreenShotInfo {

    private int allowScreenShot;

    private int isLocked;

    private int screenShotUnmber;

    public int getAllowScreenShot() {
        return allowScreenShot;
    }

    public void setAllowScreenShot(int allowScreenShot) {
        this.allowScreenShot = allowScreenShot;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public void setIsLocked(int isLocked) {
        this.isLocked = isLocked;
    }

    public int getScreenShotUnmber() {
        return screenShotUnmber;
    }

    public void setScreenShotUnmber(int screenShotUnmber) {
        this.screenShotUnmber = screenShotUnmber;
    }
}
