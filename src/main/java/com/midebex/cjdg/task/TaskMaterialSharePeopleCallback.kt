/*
 * Turns the sharer-list response into a TaskMaterialSideInfo for an HttpRequestResult. A network
 * failure, a null response or a JSON envelope that is not successful all report null, while
 * success parses the envelope's object field. needClear is passed back unchanged on every path.
 */
package com.midebex.cjdg.task

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TaskMaterialSharePeopleCallback(
    private val httpRequestResult: HttpRequestResult<TaskMaterialSideInfo>?,
    private val needClear: Boolean
) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear);
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            // string() reads the body stream once; a missing body passes null to JSonDecode.
            val json = JSonDecode(response.body()?.string());
            if (json.isSuccess) {
                val obj: TaskMaterialSideInfo? =
                    HttpUtilsRetrofit.jsonFormatToClass(
                        TaskMaterialSideInfo::class.java,
                        json.`object`.toString()
                    )
                httpRequestResult?.resultBack(obj, needClear);
            } else {
                httpRequestResult?.resultBack(null, needClear);
            }
        } else {
            httpRequestResult?.resultBack(null, needClear);
        }
    }
}
