/*
 * Serializable holder of one task's fields: the numeric fields default to zero and every other
 * field defaults to null until assigned.
 */
package com.midebex.cjdg.info

import java.io.Serializable

class MessageTaskResponseBean : Serializable {

    var endTime: CreateTime? = null
    var energyVal: Int = 0
    var finishFlag: String? = null
    var gold: Int = 0
    var pageUrl: String? = null
    var relElementIds: String? = null
    var shareType: Int = 0
    var taskId: String? = null
    var taskName: String? = null
    var taskTypeId: String? = null
    var templateFlag: String? = null

}
