/*
 * Converts every element of a decoded array from a Retrofit raw response and reports the results
 * through httpRequestResult, always passing needClear unchanged. A transport failure, a missing
 * body or an unsuccessful decode give one resultBack(null). After a successful decode, each item
 * that fails to convert causes an immediate resultBack(null), and the list of converted items
 * always follows as the last call. The receiver may therefore see several results for one request.
 */
package com.midebex.cjdg.lecturercenter

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 将array中的每一项转换为实体列表；某一项转换失败时先回调null，最后仍回调已转换的列表
 */

class LikesVideosListFailOnNullItemCallback(
        private val httpRequestResult: HttpRequestResult<Any?>?,
        private val needClear: Boolean)
    : Callback<ResponseBody> {


    /**
     * Transport or conversion errors from Retrofit are reported only as null.
     */
    override fun onFailure(call: Call<ResponseBody>?, throwable: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        // Response.body() returns the same stored body each time, so the null check covers the
        // read that follows.
        if (response != null && response.body() != null) {
            val likesVideosDecode = JSonDecode(response.body().string())
            if (likesVideosDecode.isSuccess) {
                val likesVideosList = ArrayList<Any>()
                for (i in 0 until likesVideosDecode.array.length()) {
                    val likesVideos = HttpUtilsRetrofit.jsonFormatToClass(Any::class.java, likesVideosDecode.array.getJSONObject(i).toString())
                    //构造的实体类有问题
                    if (likesVideos == null) {
                        // Example: if the first of two items fails, the receiver gets null and
                        // then [second].
                        httpRequestResult?.resultBack(null, needClear)
                    } else likesVideosList.add(likesVideos)
                }
                //成功了
                httpRequestResult?.resultBack(likesVideosList, needClear)
            } else {
                //失败后的处理，返回一个null对象
                httpRequestResult?.resultBack(null, needClear)
            }

        } else {
            // Either the Response is missing or its body is absent, such as on an error status.
            httpRequestResult?.resultBack(null, needClear)
        }
    }
}
