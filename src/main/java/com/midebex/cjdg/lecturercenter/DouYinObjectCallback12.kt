/*
 * Retrofit callback that turns a successful JSonDecode result into one object of clazz and
 * delivers it, with needClear, to httpRequestResult; failures, null responses and unsuccessful
 * decodes deliver null. It behaves the same as DouYinObjectCallback10.
 */
package com.midebex.cjdg.lecturercenter

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DouYinObjectCallback12<T>(val clazz: Class<T>, val httpRequestResult: HttpRequestResult<T>?, val needClear: Boolean) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            val decode = JSonDecode(response.body()?.string())
            if (decode.isSuccess) {
                val cl = HttpUtilsRetrofit.jsonFormatToClass(clazz, decode.getObject().toString())
                // A null conversion result is forwarded unchanged, so the receiver cannot tell it
                // apart from a failed request.
                httpRequestResult?.resultBack(cl, needClear)
            } else {
                httpRequestResult?.resultBack(null, needClear)
            }
        } else {
            httpRequestResult?.resultBack(null, needClear)
        }
    }

}
