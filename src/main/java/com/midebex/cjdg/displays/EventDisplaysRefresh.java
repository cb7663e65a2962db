package com.midebex.cjdg.displays;

import com.midebex.cjdg.BaseEventEntity;

/**
 * 刷新陈列
 */
public class EventDisplaysRefresh extends BaseEventEntity {

}
