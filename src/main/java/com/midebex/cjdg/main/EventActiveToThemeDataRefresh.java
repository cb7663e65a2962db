package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseEventEntity;

//从活动中心进入主题馆 刷新数据
public class EventActiveToThemeDataRefresh extends BaseEventEntity {
}
