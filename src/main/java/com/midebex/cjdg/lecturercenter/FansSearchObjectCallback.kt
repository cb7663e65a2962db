/*
 * Reads a Retrofit raw response and runs its body through JSonDecode, converting the decoded
 * object with jsonFormatToClass. The result, or null on any failure, goes to httpRequestResult in
 * one call along with needClear.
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

class FansSearchObjectCallback(
        private val httpRequestResult: HttpRequestResult<Any?>?,
        private val needClear: Boolean)
    : Callback<ResponseBody> {


    /**
     * Transport or conversion errors from Retrofit become a null result.
     */
    override fun onFailure(call: Call<ResponseBody>?, throwable: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            // A missing body yields a null string. JSonDecode's isSuccess then decides whether it
            // counts as a failure.
            val fansSearchDecode = JSonDecode(response.body()?.string())
            if (fansSearchDecode.isSuccess) {
                // A null conversion result is passed on as it is, just like the failure branches.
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
