package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseEventEntity;

/**
 * 关于改变任务中心的小红点
 */
public class EventTaskRedNum extends BaseEventEntity {
}
