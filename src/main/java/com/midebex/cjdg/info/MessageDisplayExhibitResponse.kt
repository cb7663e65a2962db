/*
 * Serializable wrapper holding one optional display-review task under data.
 */
package com.midebex.cjdg.info

import java.io.Serializable

/**
 * 功能说明：消息-陈列点评数据类
 */
class MessageDisplayExhibitResponse : Serializable{
    var data: MessageDisplayExhibitBean? = null
}
