/*
 * Converts the decoded array of a Retrofit raw response item by item and reports the result
 * through httpRequestResult, passing needClear unchanged on every call. Before any decoding, the
 * body is checked for null on the Response itself. A failed transport, a missing body or an
 * unsuccessful decode produce a single null. When decoding succeeds, every item that cannot be
 * converted triggers its own resultBack(null) during the loop, and the list of the remaining items
 * is always sent last.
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

class DouYinListFailOnNullItemRawBodyCallback(
        private val httpRequestResult: HttpRequestResult<Any?>?,
        private val needClear: Boolean)
    : Callback<ResponseBody> {


    /**
     * Transport or conversion errors reach the receiver only as a null result.
     */
    override fun onFailure(call: Call<ResponseBody>?, throwable: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        // Response.body() returns the stored body, so the object checked here is the same one read
        // on the next line.
        if (response != null && response.body() != null) {
            val douYinVideosDecode = JSonDecode(response.body().string())
            if (douYinVideosDecode.isSuccess) {
                val douYinVideoList = ArrayList<Any>()
                // The size is read once because the array does not change during the loop.
                val listSize = douYinVideosDecode.array.length()
                for (i in 0 until listSize) {
                    val douYinVideo = HttpUtilsRetrofit.jsonFormatToClass(
                            Any::class.java, douYinVideosDecode.array.getJSONObject(i).toString())
                    //构造的实体类失败，返回null
                    if(douYinVideo == null){
                        // Example: with two items that both fail, the receiver gets null, null,
                        // and then an empty list.
                        httpRequestResult?.resultBack(null, needClear)
                    }else douYinVideoList.add(douYinVideo)
                }
                //成功了
                httpRequestResult?.resultBack(douYinVideoList, needClear)
            } else {
                //失败后的处理，返回一个null对象
                httpRequestResult?.resultBack(null, needClear)
            }

        } else {
            // Either the Response is missing or it carries no body, for example on an error
            // status.
            httpRequestResult?.resultBack(null, needClear)
        }
    }
}
