/*
 * Bridges a Retrofit call that returns one JSON object to an optional HttpRequestResult listener,
 * making one resultBack call per callback with the needClear flag supplied at construction.
 */
package com.midebex.cjdg.lecturercenter

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SingleCallbackB(private val httpRequestResult: HttpRequestResult<Any?>?,
                      private val needClear : Boolean) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            val decode = JSonDecode(response.body()?.string())
            if (decode.isSuccess()) {
                // The payload is read with getObject() rather than as an array, and its text form
                // is converted to a model. A null conversion result is reported as it is, the same
                // as an outright failure.
                val model = HttpUtilsRetrofit.jsonFormatToClass(
                    Any::class.java,
                    decode.getObject().toString()
                )
                httpRequestResult?.resultBack(model, needClear)
            } else {
                httpRequestResult?.resultBack(null, needClear)
            }
        } else {
            httpRequestResult?.resultBack(null, needClear)
        }
    }
}
