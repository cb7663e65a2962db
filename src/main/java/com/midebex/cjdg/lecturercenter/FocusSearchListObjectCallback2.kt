/*
 * Retrofit callback that takes the object of a successful JSonDecode result, converts it with
 * HttpUtilsRetrofit.jsonFormatToClass and passes it to an optional HttpRequestResult listener,
 * with needClear forwarded unchanged. Transport failures, a null response and unsuccessful decodes
 * report null.
 */
package com.midebex.cjdg.lecturercenter

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FocusSearchListObjectCallback2(private val httpRequestResult: HttpRequestResult<Any?>?, private val needClear: Boolean) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        response?.let {
            val decode = JSonDecode(it.body()?.string())
            if (decode.isSuccess) {
                // The name shadows the response parameter. A null conversion result is reported
                // unchanged rather than treated as failure.
                val response = HttpUtilsRetrofit.jsonFormatToClass(Any::class.java, decode.`object`.toString())
                httpRequestResult?.resultBack(response, needClear)
            } else httpRequestResult?.resultBack(null, needClear)
        } ?: kotlin.run { httpRequestResult?.resultBack(null, needClear) }
    }
}
