/*
 * Serializable holder wrapping one optional DocTypeBean under dataObject.
 */
package com.midebex.cjdg.dynamic.bean

import com.midebex.cjdg.college.DocTypeBean
import java.io.Serializable

/**
 * 功能说明：分类基础数据
 */
class DocumentTypeData : Serializable {
    var dataObject: DocTypeBean? = null
}
