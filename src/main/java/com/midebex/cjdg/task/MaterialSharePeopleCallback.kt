/*
 * Turns a Retrofit response into exactly one resultBack call on the given HttpRequestResult,
 * passing along the needClear flag it was built with. A successful decode yields a
 * TaskMaterialSideInfo parsed from the decoded object. A network failure, a null response or an
 * unsuccessful decode all yield null. When httpRequestResult is null, the result is dropped.
 */
package com.midebex.cjdg.task

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class MaterialSharePeopleCallback(private val httpRequestResult: HttpRequestResult<TaskMaterialSideInfo>?, private val needClear: Boolean) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        if (httpRequestResult != null) {
            httpRequestResult.resultBack(null, needClear)
        }
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            // Retrofit leaves body() null on non-2xx responses, so in that case a null string
            // reaches JSonDecode.
            val decode = JSonDecode(response.body()?.string())
            if (decode.isSuccess()) {
                val o = HttpUtilsRetrofit.jsonFormatToClass(TaskMaterialSideInfo::class.java, decode.`object`.toString())
                if (httpRequestResult != null) {
                    httpRequestResult.resultBack(o, needClear)
                }
            } else {
                if (httpRequestResult != null) {
                    httpRequestResult.resultBack(null, needClear)
                }
            }
        } else {
            if (httpRequestResult != null) {
                httpRequestResult.resultBack(null, needClear)
            }
        }
    }
}
