/*
 * Handles a Retrofit reply whose JSON code must equal the code given at construction. When it
 * matches, the object stored under dataName is converted with jsonFormatToClass and passed to
 * httpRequestResult. Any other code, a null response or a transport failure reports null.
 * needClear is forwarded unchanged on every path.
 */
package com.midebex.cjdg.main

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeIdentityObjectCallbackA(
        private val httpRequestResult: HttpRequestResult<Any?>?,
        private val needClear: Boolean,
        private val code: Int,
        private val dataName: String
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response == null) {
            httpRequestResult?.resultBack(null, needClear)
            return
        }
        val json = JSonDecode(response.body()?.string())
        // The comparison is exact: with code 200, a decoded code of 201 takes the null branch.
        if (json.getCode() == code) {
            // The converted value is passed on even when it is null, so a failed conversion also
            // reaches resultBack as null.
            val dataForClazz = HttpUtilsRetrofit.jsonFormatToClass(Any::class.java, json.getCustomObject(dataName).toString())
            httpRequestResult?.resultBack(dataForClazz, needClear)
        } else {
            httpRequestResult?.resultBack(null, needClear)
        }
    }

}
