/*
 * Decodes a Retrofit raw response and converts its object payload with jsonFormatToClass. It sends
 * that value, or null when the request or the decode fails, to httpRequestResult in one call, with
 * needClear unchanged.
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
 * 将object转换为实体并回调
 */

class FansSearchObjectSafeCallback(private val httpRequestResult: HttpRequestResult<Any?>?,private val needClear: Boolean) : Callback<ResponseBody> {


    /**
     * Transport or conversion errors from Retrofit reach the receiver as null.
     */
    override fun onFailure(call: Call<ResponseBody>?, throwable: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            // The body text is read once and kept, since ResponseBody.string() consumes the
            // stream. A missing body gives null.
            val bodyString = response.body()?.string()
            val fansSearchDecode = JSonDecode(bodyString)
            if (fansSearchDecode.isSuccess) {
                // The conversion may return null. That value is forwarded unchecked, so null means
                // either failure or an unconvertible object.
                val fansSearchObject = HttpUtilsRetrofit.jsonFormatToClass(Any::class.java, fansSearchDecode.getObject().toString())
                httpRequestResult?.resultBack(fansSearchObject, needClear)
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
