package com.midebex.cjdg.socket

import com.midebex.cjdg.BaseEventEntity

/**
 *功能描述：socket断开事件
 */
class EventSocketClose : BaseEventEntity()
