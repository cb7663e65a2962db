/*
 * Retrofit callback that turns a head-page JSON response into a list of HeadJson and reports it
 * through the given HttpRequestResult, along with the needClear flag fixed at construction. A
 * failure, a null response or body, or an unsuccessful decode reports null. A successful decode
 * reports the list of elements that converted, and an empty array yields an empty list.
 */
package com.midebex.cjdg.main

import com.midebex.cjdg.info.HeadJson
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

 class HomeRecommentInformationCallback(private val httpRequestResult: HttpRequestResult<MutableList<HeadJson>>?, private val needClear: Boolean) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null && response.body() != null) {
            val decode = JSonDecode(response.body().string())
            if (decode.isSuccess) {
                val list = ArrayList<HeadJson>()
                // Iterates every index of the decoded array, converting each JSON object through
                // its string form.
                for (i in 0..<decode.array.length()) {
                    val requirement = HttpUtilsRetrofit.jsonFormatToClass(HeadJson::class.java, decode.array.getJSONObject(i).toString())
                    if (requirement != null) {
                        list.add(requirement)
                    } else {
                        httpRequestResult?.resultBack(null, needClear)
                    }
                }
                httpRequestResult?.resultBack(list, needClear)
            } else {
                httpRequestResult?.resultBack(null, needClear)
            }
        } else {
            httpRequestResult?.resultBack(null, needClear)
        }
    }
}
