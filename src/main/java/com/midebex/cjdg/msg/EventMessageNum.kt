/*
 * An event carrying a message count; messageNum stays null until set.
 */
package com.midebex.cjdg.msg

import com.midebex.cjdg.BaseEventEntity

/**
 * 获取消息数
 */
class EventMessageNum : BaseEventEntity() {
    var messageNum: Int? = null
}
