/*
 * An event carrying a message count; messageNum is null until assigned.
 */
package com.midebex.cjdg.msg

import com.midebex.cjdg.BaseEventEntity

/**
 * 设置消息数
 */
class EventMessageUpdateNum : BaseEventEntity() {
    var messageNum: Int? = null
}
