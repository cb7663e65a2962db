/*
 * Builds a list from the decoded array of a Retrofit raw response and delivers it once through
 * httpRequestResult, with needClear unchanged. Items that convert to null are silently dropped. A
 * transport failure, a null Response or an unsuccessful decode deliver null instead.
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
 * 将array中的每一项转换为实体列表，转换失败的项被跳过
 */
class LikesVideosListSkipNullItemCallback(
        private val httpRequestResult: HttpRequestResult<Any?>?,
        private val needClear: Boolean)
    : Callback<ResponseBody> {


    /**
     * Transport or conversion errors reach the receiver only as null.
     */
    override fun onFailure(call: Call<ResponseBody>?, throwable: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            // A missing body yields a null string. This is not treated as a failure here;
            // JSonDecode's isSuccess decides instead.
            val bodyString = response.body()?.string()
            val likesVideosDecode = JSonDecode(bodyString)
            if (likesVideosDecode.isSuccess) {
                val likesVideosList = ArrayList<Any>()
                for (i in 0 until likesVideosDecode.array.length()) {
                    // Example: for items [a, b, c] where b fails to convert, the list delivered is
                    // [a, c]. If all of them fail, the list is empty rather than null.
                    val likesVideos = HttpUtilsRetrofit.jsonFormatToClass(
                            Any::class.java, likesVideosDecode.array.getJSONObject(i).toString())
                    //构造的实体类为空，则跳过
                    if (likesVideos != null) likesVideosList.add(likesVideos)
                }
                //成功了
                httpRequestResult?.resultBack(likesVideosList, needClear)
            } else {
                //失败后的处理，返回一个null对象
                httpRequestResult?.resultBack(null, needClear)
            }

        } else {
            // Reached only when Retrofit passes a null Response.
            httpRequestResult?.resultBack(null, needClear)
        }
    }
}
