/*
 * Builds string parameter maps for the DouYin-section endpoints and starts the requests. Most
 * methods begin with the current user's accessToken from UserManager. The first three hand the map
 * to HttpUtilsRetrofit.getInternetResultForString with a caller-supplied raw Callback. The inline
 * reified methods call HttpUtilsRetrofit.init, issue a GET through queryAssignShop.getDataForGet
 * and enqueue a DouYin callback built from T::class.java, so parsed results arrive asynchronously
 * through HttpRequestResult.
 */
package com.midebex.cjdg.lecturercenter

import com.midebex.cjdg.MyConst
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.util.utilmanager.UserManager
import okhttp3.ResponseBody
import retrofit2.Callback

/**

 * @Description: com.midebex.cjdg.lecturercenter  抖音网络请求类

 */

class HttpDouYinRetrofitOperation {

    val TAG = "devuser"

    /**
     * Sends accessToken, pageSize and nowPage as strings. The 2 is passed through to
     * getInternetResultForString unchanged, and the raw response body goes to callback, so parsing
     * is left to the caller.
     */
    fun getCommentList(pageSize: Int, nowPage: Int, callback: Callback<ResponseBody>) {
        val map = mutableMapOf<String, String>()
        val accessToken = UserManager.getUser().accessToken
        map["accessToken"] = accessToken
        map["pageSize"] = pageSize.toString()
        map["nowPage"] = nowPage.toString()

        HttpUtilsRetrofit.getInternetResultForString(2, map, MyConst.URI.DouYin().GETCOMMENTLISTFORDOUYIN, callback)
    }

    /**
     * Takes the same parameters as getCommentList; only the endpoint differs.
     */
    fun getRewardList(pageSize: Int, nowPage: Int, callback: Callback<ResponseBody>) {
        val map = mutableMapOf<String, String>()
        val accessToken = UserManager.getUser().accessToken
        map["accessToken"] = accessToken
        map["pageSize"] = pageSize.toString()
        map["nowPage"] = nowPage.toString()

        HttpUtilsRetrofit.getInternetResultForString(2, map, MyConst.URI.DouYin().GETREWARDLIST, callback)
    }

    /**
     * The key is added without any null-or-empty check, unlike userId and id in
     * getDouYinMySelfDetails.
     */
    fun getAtList(pageSize: Int, nowPage: Int, key: String, callback: Callback<ResponseBody>) {
        val map = mutableMapOf<String, String>()
        val accessToken = UserManager.getUser().accessToken
        map["accessToken"] = accessToken
        map["pageSize"] = pageSize.toString()
        map["nowPage"] = nowPage.toString()
        map["key"] = key

        HttpUtilsRetrofit.getInternetResultForString(2, map, MyConst.URI.DouYin().GETATLIST, callback)
    }

    /**
     * 查询我的@消息
     */
    inline fun <reified T> getAtMeList(pageSize: Int, nowPage: Int, needclear: Boolean, httpRequestResult: HttpRequestResult<MutableList<T>>) {
        // Reified T lets T::class.java be taken at the call site. Each array element is parsed
        // into T by DouYinArrayCallback, and needclear is handed back unchanged to resultBack.
        val map = mutableMapOf<String, String>()
        val accessToken = UserManager.getUser().accessToken
        map["accessToken"] = accessToken
        map["pageSize"] = pageSize.toString()
        map["nowPage"] = nowPage.toString()

        val httpUtilsRetrofit = HttpUtilsRetrofit
        // init() is called before queryAssignShop is used, and every enqueueing method here
        // repeats that order.
        httpUtilsRetrofit.init()
        val call = httpUtilsRetrofit.queryAssignShop.getDataForGet(MyConst.URI.DouYin().GETATMELIST, map)
        call.enqueue(DouYinArrayCallback(T::class.java, httpRequestResult, needclear))
    }

    /**
     * 查询内容排名
     */
    inline fun <reified T> getContentRanking(order: Int, nowPage: Int, needclear: Boolean, httpRequestResult: HttpRequestResult<MutableList<T>>) {
        val map = mutableMapOf<String, String>()
        val accessToken = UserManager.getUser().accessToken
        map["accessToken"] = accessToken
        // Page size is fixed at 15 here and in getStartRanking, and only order and nowPage come
        // from the caller. For example, order 1 and nowPage 2 send pageSize 15, order 1 and
        // nowPage 2.
        map["pageSize"] = "15"
        map["order"] = order.toString()
        map["nowPage"] = nowPage.toString()
        val httpUtilsRetrofit = HttpUtilsRetrofit
        httpUtilsRetrofit.init()
        val call = httpUtilsRetrofit.queryAssignShop.getDataForGet(MyConst.URI.DouYin().QUERYCONTENTRANKING, map)
        call.enqueue(DouYinArrayCallback(T::class.java, httpRequestResult, needclear))
    }

    /**
     * 查询开始排名
     */
    inline fun <reified T> getStartRanking(order: Int, nowPage: Int, needclear: Boolean, httpRequestResult: HttpRequestResult<MutableList<T>>) {
        // This has the same request shape as getContentRanking but targets the QEUERYSTATRANKING
        // endpoint.
        val map = mutableMapOf<String, String>()
        val accessToken = UserManager.getUser().accessToken
        map["accessToken"] = accessToken
        map["pageSize"] = "15"
        map["order"] = order.toString()
        map["nowPage"] = nowPage.toString()
        val httpUtilsRetrofit = HttpUtilsRetrofit
        httpUtilsRetrofit.init()
        val call = httpUtilsRetrofit.queryAssignShop.getDataForGet(MyConst.URI.DouYin().QEUERYSTATRANKING, map)
        call.enqueue(DouYinArrayCallback(T::class.java, httpRequestResult, needclear))
    }

    /**
     * 查询讲师详情
     */
    inline fun <reified T> getDouYinMySelfDetails(userId: String?, lecrid: String?, needclear: Boolean, httpRequestResult: HttpRequestResult<T>) {
        val map = mutableMapOf<String, String>()
        val accessToken = UserManager.getUser().accessToken
        map["accessToken"] = accessToken
        // userId and id are each added only when non-null and not empty according to
        // TextUtil.isEmpty. Passing null or an empty value omits that key, and with both absent
        // only accessToken is sent.
        if (userId != null && !TextUtil.isEmpty(userId)) {
            map["userId"] = userId
        }
        if (lecrid != null && !TextUtil.isEmpty(lecrid)) {
            map["id"] = lecrid
        }
        val httpUtilsRetrofit = HttpUtilsRetrofit
        httpUtilsRetrofit.init()
        val call = httpUtilsRetrofit.queryAssignShop.getDataForGet(MyConst.URI.DouYin().GETLECTURE, map)
        // The response is parsed into a single T by DouYinObjectCallback10, not into a list.
        call.enqueue(DouYinObjectCallback10(T::class.java, httpRequestResult, needclear))
    }

    /**
     * 查询点赞的视频
     */
    inline fun <reified T> GETDouYinLikesVideos(userId: String, nowPage: Int, pageSize: Int, needclear: Boolean, httpRequestResult: HttpRequestResult<MutableList<T>>) {
        // Parameters arrive as nowPage then pageSize, the reverse of getAtMeList and the other
        // paged methods, so swapped arguments compile silently.
        val map = mutableMapOf<String, String>()
        val accessToken = UserManager.getUser().accessToken
        map["accessToken"] = accessToken
        map["userId"] = userId
        map["pageSize"] = pageSize.toString()
        map["nowPage"] = nowPage.toString()
        val httpUtilsRetrofit = HttpUtilsRetrofit
        httpUtilsRetrofit.init()
        val call = httpUtilsRetrofit.queryAssignShop.getDataForGet(MyConst.URI.DouYin().GETDOUYINLIKESVIDEO, map)
        call.enqueue(DouYinArrayCallback(T::class.java, httpRequestResult, needclear))
    }

    /**
     * 获取关注列表或搜索结果
     */
    inline fun <reified T> GetFocusSearchList(parame: MutableMap<String, String>, needclear: Boolean, httpRequestResult: HttpRequestResult<T>) {
        // The caller's map is sent as built, with no accessToken added here, and the response is
        // parsed as one object of T by DouYinObjectCallback11.
        val httpUtilsRetrofit = HttpUtilsRetrofit
        httpUtilsRetrofit.init()
        val call = httpUtilsRetrofit.queryAssignShop.getDataForGet(MyConst.URI.DouYin().GETFOCUSLISTORSEARRESULT, parame)
        call.enqueue(DouYinObjectCallback11(T::class.java, httpRequestResult, needclear))
    }

    /**
     * 获取粉丝列表或搜索结果
     */
    inline fun <reified T> GetFansSearchList(parame: MutableMap<String, String>, needclear: Boolean, httpRequestResult: HttpRequestResult<T>) {
        // This mirrors GetFocusSearchList but uses the fans endpoint and DouYinObjectCallback12;
        // parame is likewise sent without an added accessToken.
        val httpUtilsRetrofit = HttpUtilsRetrofit
        httpUtilsRetrofit.init()
        val call = httpUtilsRetrofit.queryAssignShop.getDataForGet(MyConst.URI.DouYin().GETFANSLISTORSEARRESULT, parame)
        call.enqueue(DouYinObjectCallback12(T::class.java, httpRequestResult, needclear))
    }

}
