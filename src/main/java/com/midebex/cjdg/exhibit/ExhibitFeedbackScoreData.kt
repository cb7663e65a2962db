/*
 * Serializable review record for one area, holding its score entries and uploaded review images,
 * all nullable.
 */
package com.midebex.cjdg.exhibit

import com.midebex.cjdg.info.ExhibitUploadReviewImgBean
import java.io.Serializable

/**
 * 功能说明：区域点评-陈列得分数据
 */
class ExhibitFeedbackScoreData : Serializable {
    var areaId: String? = null
    var areaReviewScoreList: List<ExhibitFeedbackScoreDataBean>? = null
    var feedbackMaterialList: List<ExhibitUploadReviewImgBean>? = null
}
