/*
 * Serializable wrapper whose data holds an optional list of area review records.
 */
package com.midebex.cjdg.exhibit

import java.io.Serializable

/**
 * 功能说明：区域点评-陈列得分数据
 */
class ExhibitFeedbackScoreDataResponse : Serializable {
    var data: List<ExhibitFeedbackScoreData>? = null
}
