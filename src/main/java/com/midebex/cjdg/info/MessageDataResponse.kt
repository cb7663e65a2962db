/*
 * Serializable wrapper whose lateinit data must be assigned before it is read.
 */
package com.midebex.cjdg.info

import java.io.Serializable

/**
 * 功能说明：data为MessageResponseData数据
 */
class MessageDataResponse : Serializable{
    lateinit var data : MessageResponseData
}
