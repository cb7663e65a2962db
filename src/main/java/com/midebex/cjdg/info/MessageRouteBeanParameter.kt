/*
 * Serializable set of optional string identifiers and titles carried with a message route. Any of
 * them may be null.
 */
package com.midebex.cjdg.info

import java.io.Serializable

class MessageRouteBeanParameter:Serializable {
  var comment: String? = null
  var stId: String? = null
  var articleId: String? = null
  var examId: String? = null
  var title: String? = null
  var titleStr: String? = null
  var questionId: String? = null
  var targetId: String? = null
  var displayTaskId: String? = null
  var activityId: String? = null
}
