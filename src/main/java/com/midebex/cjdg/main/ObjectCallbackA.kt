/*
 * Handles a Retrofit reply carrying one JSON object. If JSonDecode reports success, the object
 * from getObject() is converted with jsonFormatToClass and passed to httpRequestResult. A failure,
 * a null response or an unsuccessful decode passes null, always with needClear.
 */
package com.midebex.cjdg.main

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ObjectCallbackA(
        private val httpRequestResult: HttpRequestResult<Any?>?,
        private val needClear: Boolean
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response == null) {
            httpRequestResult?.resultBack(null, needClear)
            return
        }
        // A non-2xx HTTP status leaves body() null, so null text can reach JSonDecode here.
        val json = JSonDecode(response.body()?.string())
        if (json.isSuccess) {
            // The converted value goes through unchecked, so a failed conversion also arrives as
            // null.
            val dataForClazz = HttpUtilsRetrofit.jsonFormatToClass(Any::class.java, json.getObject().toString())
            httpRequestResult?.resultBack(dataForClazz, needClear)
        } else {
            httpRequestResult?.resultBack(null, needClear)
        }
    }

}
