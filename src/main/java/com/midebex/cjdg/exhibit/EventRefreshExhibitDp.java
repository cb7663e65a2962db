package com.midebex.cjdg.exhibit;

import com.midebex.cjdg.BaseEventEntity;

/**
 *  刷新展示页权限
 */
public class EventRefreshExhibitDp extends BaseEventEntity {
}
