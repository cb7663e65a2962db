package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseEventEntity;

//刷新 我的 会议模块 页面title 规则
public class EventMeetingLimitRedRefresh extends BaseEventEntity {
}
