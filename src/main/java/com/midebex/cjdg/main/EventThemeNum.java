/*
 * Event payload carrying one integer count, num, on top of BaseEventEntity.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseEventEntity;

/**
 * 同一个主题里面的 不同任务 数量
 */
public class EventThemeNum extends BaseEventEntity {

    int num;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
