/*
 * Turns a push-message route string such as "uri/key:value/..." into screen navigation. turnAc
 * matches the string's first slash-separated segment against the route table held by
 * FragmentMessage.Route, then scans every segment. Task, exhibit-task and PK segments each send a
 * server request whose callback opens a screen, while id, stId and title segments are collected
 * for an intent built from the matched entry's className. Only the first matching entry is
 * handled, and nothing happens when the string is empty or no table is loaded.
 */
package com.midebex.cjdg.jpush

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.midebex.cjdg.MyConst
import com.midebex.cjdg.cruiseshop.CruiseCode
import com.midebex.cjdg.exhibit.ActivityExhibitUpload
import com.midebex.cjdg.info.MessageDisplayExhibitBean
import com.midebex.cjdg.info.MessageDisplayExhibitResponse
import com.midebex.cjdg.info.MessagePkInfoResponse
import com.midebex.cjdg.info.MessagePkInfoResponseBean
import com.midebex.cjdg.info.MessageTaskResponse
import com.midebex.cjdg.msg.ActivityMessageEmpty
import com.midebex.cjdg.msg.FragmentMessage
import com.midebex.cjdg.network.ApiUtilKotlin
import com.midebex.cjdg.network.IResponseCall
import com.midebex.cjdg.pkactivity.ActivityShow1V1
import com.midebex.cjdg.pkactivity.ActivityShowRanking
import com.midebex.cjdg.util.ToastUtil
import com.midebex.cjdg.util.TurnUtile
import com.midebex.cjdg.util.ViewUtile
import com.midebex.cjdg.util.utilmanager.UserManager

/**
 * Holds no state; the companion function is the only entry point.
 */
class JpushKotlinUtil {
    companion object {
        /**
         * Expects a string like "someUri/id:12/title:News". The context may be something other
         * than an Activity, which is why every intent started here carries FLAG_ACTIVITY_NEW_TASK.
         */
        fun turnAc(businessRoute: String, context: Context) {
            // An empty table also leads to no action, because the loop below never finds a match.
            if (TextUtils.isEmpty(businessRoute) || FragmentMessage.Route.getRoute() == null) {
                return
            }
            // Non-null here because the check above already returned on null.
            val listRoute = FragmentMessage.Route.getRoute()!!
            for (bean in listRoute) {
                // The same list is produced for each entry. "a/id:3" becomes ["a","id:3"], and
                // split always yields at least one element, so route[0] exists even when the
                // string has no slash.
                val route: List<String> = businessRoute.split("/")
                // Only exact equality between the first segment and bean.uri selects an entry; a
                // prefix match does not count.
                if (route.isNotEmpty() && TextUtils.equals(route[0], bean.uri)) {
                    // Both start null. If no segment supplies them, the className intent below
                    // gets null id extras and skips the title extra.
                    var id: String? = null
                    var title: String? = null
                    for (s in route) {
                        // Matching is by substring, and replace strips every occurrence, so
                        // "id:12" yields "12". The test is case-sensitive, so "taskId:", "stId:"
                        // and "pkId:" segments do not match here. When several segments match, the
                        // later one overwrites id.
                        if (s.contains("id:")) {
                            id = s.replace("id:", "")
                        }
                        // "stId:5" gives id "5". It shares the variable with plain id segments, so
                        // whichever appears later in the string wins.
                        if (s.contains("stId:")) {
                            id = s.replace("stId:", "")
                        }
                        if (s.contains("title:")) {
                            title = s.replace("title:", "")
                        }
                        if (s.contains("title:")) {
                            title = s.replace("title:", "")
                        }
                        // Routes not starting with "display_" treat a taskId segment as a general
                        // task. On success, dataObject is passed to ViewUtile.getMessageTaskView;
                        // on failure, the task-ended toast is shown.
                        if (s.contains("taskId:") && !businessRoute.startsWith("display_")) {
                            //任务
                            val params = LinkedHashMap<String, String>()
                            // The current user's access token is read when the request is built
                            // and sent together with the id stripped of "taskId:".
                            params["accessToken"] = UserManager.getUser().getAccessToken()
                            params["taskId"] = s.replace("taskId:", "")
                            ApiUtilKotlin.getData(MyConst.DOMAIN_API, MyConst.URI.Task.INFO, params, context, MessageTaskResponse::class.java, object : IResponseCall<MessageTaskResponse> {
                                override fun onFail() {
                                    ToastUtil.toast(context, "任务已结束")
                                }

                                override fun onSuccess(t: MessageTaskResponse?) {
                                    if (t?.dataObject != null) {
                                        val taskBean = t.dataObject
                                        ViewUtile.getMessageTaskView(context, taskBean!!)
                                    }
                                }
                            })
                        } else if (s.contains("taskId:") && businessRoute.startsWith("display_")) {
                            //展陈
                            val params = LinkedHashMap<String, String>()
                            params["accessToken"] = UserManager.getUser().getAccessToken()
                            params["taskId"] = s.replace("taskId:", "")
                            // For an exhibit task, the response decides between a status notice
                            // screen, an H5 detail page and the upload screen.
                            ApiUtilKotlin.getData(MyConst.DOMAIN_API, MyConst.URI.exhibit.GetTaskById, params, context, MessageDisplayExhibitResponse::class.java, object : IResponseCall<MessageDisplayExhibitResponse> {
                                override fun onFail() {
                                    ToastUtil.toast(context, "任务已结束")
                                }

                                override fun onSuccess(t: MessageDisplayExhibitResponse?) {
                                    if (t?.data != null) {
                                        val data: MessageDisplayExhibitBean = t.data!!
                                        // With shopTaskStatus 0, taskStatus 3 opens the ended
                                        // notice and 2 opens the invalid notice; any other
                                        // taskStatus opens nothing. The return only leaves
                                        // onSuccess, not turnAc.
                                        if (data.shopTaskStatus == 0) {
                                            if (data.taskStatus == 3) {//已结束
                                                val intent = Intent(context, ActivityMessageEmpty::class.java)
                                                intent.putExtra("taskName", data.taskName)
                                                intent.putExtra("finishName", "任务已结束")
                                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                context.startActivity(intent)
                                                return
                                            } else if (data.taskStatus == 2) {
                                                val intent = Intent(context, ActivityMessageEmpty::class.java)
                                                intent.putExtra("taskName", data.taskName)
                                                intent.putExtra("finishName", "任务已失效")
                                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                                context.startActivity(intent)
                                                return
                                            }
                                        } else if (data.shopTaskStatus == 1 || data.shopTaskStatus == 3) {
                                            // shopTaskStatus 1 or 3 opens the H5 detail page
                                            // through turnWebViewAct. For example, shopId 7 and
                                            // displayTaskId 9 append "&shopId=7&displayTaskId=9"
                                            // after the access token.
                                            val taskUrl = MyConst.url_host + "/h5-mb-collections/qwChenLieFk/#/pages/CldpDetailPage/CldpDetailPage?"
                                            val url = taskUrl + "accessToken=" + UserManager.getUser().getAccessToken() + "&shopId=" + data.shopId + "&displayTaskId=" + data.displayTaskId
                                            TurnUtile.turnWebViewAct(context, title, url)
                                        } else if (businessRoute.startsWith("display_start")
                                                || businessRoute.startsWith("display_repulse")
                                                || businessRoute.startsWith("display_wait_feedback")) { //展陈上传
                                            // Reached only when shopTaskStatus is not 0, 1 or 3,
                                            // and the route prefix then chooses the screen. The
                                            // start, repulse and wait_feedback prefixes open the
                                            // upload screen with the task and shop ids.
                                            val intent = Intent(context, ActivityExhibitUpload::class.java)
                                            intent.putExtra("displayTaskId", data.displayTaskId)
                                            intent.putExtra("shopId", data.shopId)
                                            // isFirstLoad is true for display_start and
                                            // display_wait_feedback, and false for
                                            // display_repulse.
                                            if (businessRoute.startsWith("display_start") || businessRoute.startsWith("display_wait_feedback")) {
                                                intent.putExtra("isFirstLoad", true)
                                            } else {
                                                intent.putExtra("isFirstLoad", false)
                                            }
                                            // With CLEAR_TOP, if an upload screen is already
                                            // running in the task, the activities above it are
                                            // closed instead of a second copy being stacked.
                                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            context.startActivity(intent)
                                        } else if (businessRoute.startsWith("display_feedback")) { //跳展陈详情
                                            // display_feedback builds the same URL as the status
                                            // 1/3 branch, but opens it with turnWebViewActMessage
                                            // instead.
                                            val taskUrl = MyConst.url_host + "/h5-mb-collections/qwChenLieFk/#/pages/CldpDetailPage/CldpDetailPage?"
                                            val url = taskUrl + "accessToken=" + UserManager.getUser().getAccessToken() + "&shopId=" + data.shopId + "&displayTaskId=" + data.displayTaskId
                                            TurnUtile.turnWebViewActMessage(context, title, url)
                                        }
                                    }
                                }
                            })
                        } else if (s.contains("pkId")) {
                            // Any segment containing "pkId" reaches here. The fixed query asks for
                            // page 1 with one row; only playerCountType and pkStatus from the
                            // response are used.
                            val params = LinkedHashMap<String, String>()
                            params["accessToken"] = UserManager.getUser().getAccessToken()
                            // The callback captures this pkId and passes it as the "id" extra of
                            // either PK screen.
                            val pkId = s.replace("pkId:", "")
                            params["pkId"] = pkId
                            params["playerId"] = "0"
                            params["pageIndex"] = "1"
                            params["indexType"] = "0"
                            params["dateType"] = "1"
                            params["ratel_return_value_formatte"] = "shopguide"
                            params["pageSize"] = "1"
                            ApiUtilKotlin.getData(MyConst.DOMAIN_API, MyConst.URI.PkAbout.LISTSOFCHARTS, params, context, MessagePkInfoResponse::class.java, object : IResponseCall<MessagePkInfoResponse> {
                                // Failure is silent for PK lookups, unlike the two task branches,
                                // which show a toast.
                                override fun onFail() {}
                                override fun onSuccess(t: MessagePkInfoResponse?) {
                                    if (t?.data != null) {
                                        val data: MessagePkInfoResponseBean = t.data!!
                                        // A null playerCountType, or any value other than 1, opens
                                        // the ranking screen; exactly 1 opens the 1V1 screen. Both
                                        // receive the same extras.
                                        if (data.playerCountType == null || data.playerCountType != 1) {
                                            //跳转到pk详情
                                            val intent = Intent(context, ActivityShowRanking::class.java)
                                            intent.putExtra("id", pkId)
                                            intent.putExtra("topHistoryComStr", data.pkStatus)
                                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            context.startActivity(intent)
                                        } else {
                                            //跳转到pk详情
                                            val intent = Intent(context, ActivityShow1V1::class.java)
                                            intent.putExtra("id", pkId)
                                            intent.putExtra("topHistoryComStr", data.pkStatus)
                                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                                            context.startActivity(intent)
                                        }
                                    }
                                }
                            })
                        }
                    }
                    // Runs after the segment loop in the same call, whatever lookups were started
                    // above. A route whose entry has a className can therefore open this screen
                    // and also have a lookup callback open another.
                    if (!TextUtils.isEmpty(bean.className)) {
                        // className must be a fully qualified class name that Class.forName can
                        // resolve.
                        val classz: Class<*>? = bean.className?.let { Class.forName(it) }
                        val intent = Intent(context, classz)
                        // The extra key for title comes from the entry's parameter mapping, not
                        // from a fixed name.
                        if (!TextUtils.isEmpty(title)) {
                            intent.putExtra(bean.parameter?.title, title)
                        }
                        // The id goes under the first non-empty key among articleId, activityId
                        // and questionId. Only when all three are empty do the keyword branches
                        // below run, in this order, each a substring test on the whole route
                        // string.
                        if (!TextUtils.isEmpty(bean.parameter?.articleId)) {
                            intent.putExtra(bean.parameter?.articleId, id)
                        } else if (!TextUtils.isEmpty(bean.parameter?.activityId)) {
                            intent.putExtra(bean.parameter?.activityId, id)
                        } else if (!TextUtils.isEmpty(bean.parameter?.questionId)) {
                            intent.putExtra(bean.parameter?.questionId, id)
                        } else if (!TextUtils.isEmpty(bean.parameter?.stId) && businessRoute.contains("specialTopic")) {
                            intent.putExtra("url", MyConst.url_host + "/h5-mb-collections/unifyOperatePc/#/showcases/?accessToken=" + UserManager.getUser().getAccessToken() + "&stId=" + id)
                            intent.putExtra("name", title)
                        } else if (businessRoute.contains("learnPath_detail")) {
                            //跳转路径播放详情
                            intent.putExtra("url", MyConst.url_host + "/h5-mb-collections/learnPath/#/pages/index/index?accessToken=" + UserManager.getUser().getAccessToken() + "&state=" + route[0] + "/id:" + id)
                            // The state parameter sends the first segment plus id back to the H5
                            // page as "uri/id:value", for example "learnPath_detail/id:4". The job
                            // and assess branches build the same URL.
                            intent.putExtra("name", title)
                        } else if (businessRoute.contains("learnPath_job")) {
                            //交作业页面
                            intent.putExtra("url", MyConst.url_host + "/h5-mb-collections/learnPath/#/pages/index/index?accessToken=" + UserManager.getUser().getAccessToken() + "&state=" + route[0] + "/id:" + id)
                            intent.putExtra("name", title)
                        } else if (businessRoute.contains("learnPath_assess")) {
                            //路径评估页面
                            intent.putExtra("url", MyConst.url_host + "/h5-mb-collections/learnPath/#/pages/index/index?accessToken=" + UserManager.getUser().getAccessToken() + "&state=" + route[0] + "/id:" + id)
                            intent.putExtra("name", title)
                        } else if (businessRoute.contains("learnPath_needJob")) {
                            //需要交作业的term列表
                            intent.putExtra("url", MyConst.url_host + "/h5-mb-collections/learnPath/#/pages/index/index?accessToken=" + UserManager.getUser().getAccessToken() + "&state=" + route[0])
                            // The two term-list branches pass only the first segment as state,
                            // without an id.
                            intent.putExtra("name", title)
                        } else if (businessRoute.contains("learnPath_needAssess")) {
                            //需要评估的term列表
                            intent.putExtra("url", MyConst.url_host + "/h5-mb-collections/learnPath/#/pages/index/index?accessToken=" + UserManager.getUser().getAccessToken() + "&state=" + route[0])
                            intent.putExtra("name", title)
                        } else if (businessRoute.contains("task_survey")) {
                            //作业列表
                            intent.putExtra("url", MyConst.url_host + "/h5-mb-collections/learnPath/#/pages/index/index?accessToken=" + UserManager.getUser().getAccessToken() + "&stId=" + id + "&taskId=" + route[0])
                            // Here the first segment goes into the taskId parameter and id into
                            // stId.
                            intent.putExtra("name", title)
                        } else if (businessRoute.contains("daily_train")) {
                            //日常训练
                            intent.putExtra("url", MyConst.DOMAIN + "h5-mb-collections/dailyTrain/?/?accessToken=" + UserManager.getUser().getAccessToken() + "&state=home&hide_title=1")
                            // Daily training builds its URL from MyConst.DOMAIN rather than
                            // url_host and ignores both id and the segments.
                            intent.putExtra("name", title)
                        } else if (businessRoute.contains("storeinsp_report_detail")) {
                            //报告详情
                            val shareUrl = StringBuffer()
                            // The URL takes the form
                            // REPORTSERVER?<CruiseCode.ACCESSTOKEN>=token&reportId=id. The same
                            // string is passed as both the page URL and the share URL, with an
                            // empty name and share picture.
                            shareUrl.append(CruiseCode.REPORTSERVER)
                            shareUrl.append("?").append(CruiseCode.ACCESSTOKEN).append("=")
                            shareUrl.append(UserManager.getUser().getAccessToken()).append("&")
                            shareUrl.append("reportId=").append(id)
                            intent.putExtra("name", "")
                            intent.putExtra("url", shareUrl.toString())
                            intent.putExtra("myShareUrl", shareUrl.toString())
                            intent.putExtra("sharePicUrl", "")
                            intent.putExtra("intro", "info")
                            intent.putExtra("iscanShare", true)
                        } else if (businessRoute.contains("storeinsp_question_detail")) {
                            //问卷详情
                            intent.putExtra("taskId", id)
                        }
                        // Applied to every className intent, whichever branch above filled its
                        // extras.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        context.startActivity(intent)
                    }
                    // only the first matching route is handled
                    return
                }
            }
        }
    }
}
