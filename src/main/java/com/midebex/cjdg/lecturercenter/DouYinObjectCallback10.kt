/*
 * Retrofit callback that decodes the body with JSonDecode and, on success, converts its object
 * into an instance of clazz through HttpUtilsRetrofit.jsonFormatToClass, passing that with
 * needClear to httpRequestResult. A transport failure, a null response or an unsuccessful decode
 * reports null.
 */
package com.midebex.cjdg.lecturercenter

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DouYinObjectCallback10<T>(val clazz: Class<T>, val httpRequestResult: HttpRequestResult<T>?, val needClear: Boolean) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            val decode = JSonDecode(response.body()?.string())
            if (decode.isSuccess) {
                val cl = HttpUtilsRetrofit.jsonFormatToClass(clazz, decode.getObject().toString())
                // The converted value is forwarded even if conversion produced null, so the
                // receiver sees null for both a parse miss and a failed request.
                httpRequestResult?.resultBack(cl, needClear)
            } else {
                httpRequestResult?.resultBack(null, needClear)
            }
        } else {
            httpRequestResult?.resultBack(null, needClear)
        }
    }

}
