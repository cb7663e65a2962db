/*
 * Turns a Retrofit raw response into a list of converted items and hands it to httpRequestResult
 * together with the unchanged needClear flag. The body is read as text and wrapped in JSonDecode,
 * and each element of its array is converted with jsonFormatToClass. A transport failure, a
 * missing body or an unsuccessful decode produce a single resultBack(null). On success the
 * receiver gets one extra null for every item that fails to convert, then the list of items that
 * did convert, so it must cope with several calls for one request.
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

class DouYinListFailOnNullItemCallback(
        private val httpRequestResult: HttpRequestResult<Any?>?,
        private val needClear: Boolean)
    : Callback<ResponseBody> {


    /**
     * Retrofit reports transport or conversion errors here; the receiver sees them only as null.
     */
    override fun onFailure(call: Call<ResponseBody>?, throwable: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        val responseBody = response?.body()
        if (responseBody != null) {
            // ResponseBody.string() reads and closes the stream, so the body text is read once and
            // kept in the decoder.
            val douYinVideosDecode = JSonDecode(responseBody.string())
            if (douYinVideosDecode.isSuccess) {
                val douYinVideoList = ArrayList<Any>()
                for (i in 0 until douYinVideosDecode.array.length()) {
                    val douYinVideo = HttpUtilsRetrofit.jsonFormatToClass(Any::class.java, douYinVideosDecode.array.getJSONObject(i).toString())
                    //构造的实体类失败
                    if (douYinVideo == null) {
                        // Example: for three items where the second fails, this sends
                        // resultBack(null) inside the loop and then resultBack([first, third])
                        // after it.
                        httpRequestResult?.resultBack(null, needClear)
                    } else douYinVideoList.add(douYinVideo)
                }
                //成功了
                httpRequestResult?.resultBack(douYinVideoList, needClear)
            } else {
                //失败后的处理，返回一个null对象
                httpRequestResult?.resultBack(null, needClear)
            }

        } else {
            // A response without a body, such as an error status, is treated like a failure.
            httpRequestResult?.resultBack(null, needClear)
        }
    }
}
