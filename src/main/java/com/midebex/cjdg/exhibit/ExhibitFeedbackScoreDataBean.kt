/*
 * Serializable score entry for one area in one shop, with the score and its requirement kept as
 * strings.
 */
package com.midebex.cjdg.exhibit

import java.io.Serializable

/**
 * 功能说明：区域点评-陈列得分数据
 */
class ExhibitFeedbackScoreDataBean : Serializable {
    var areaId: String? = null
    var areaScoreId: String? = null
    var createUserName: String? = null
    var score: String? = null
    var scoreDemand: String? = null
    var shopId: String? = null
}
