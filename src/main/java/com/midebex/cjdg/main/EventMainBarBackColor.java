package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseEventEntity;

/**
 * 设置 背景色
 */
public class EventMainBarBackColor extends BaseEventEntity {
    //true 是滑动到底 就透明 false 不是则是白色
    private boolean isSwipe;

    /**
     * Subscribers choose the bar background from this flag, which defaults to false.
     */
    public boolean isSwipe() {
        return isSwipe;
    }

    public void setSwipe(boolean swipe) {
        isSwipe = swipe;
    }
}
