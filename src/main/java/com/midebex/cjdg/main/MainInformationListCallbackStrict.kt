/*
 * Handles a Retrofit reply holding a JSON array for a success response, checking both the response
 * and its body before reading. A failure, a null response, a missing body or an unsuccessful
 * decode each send null with needClear. On success each element is converted with
 * jsonFormatToClass and collected into a list for httpRequestResult.
 */
package com.midebex.cjdg.main

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainInformationListCallbackStrict(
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
        // A missing body gives null.
        val body = response.body() ?: run {
            httpRequestResult?.resultBack(null, needClear)
            return
        }
        // The body is read once as text and decoded; success is judged by isSuccess, not by a code
        // value.
        val json = JSonDecode(body.string())
        if (json.isSuccess) {
            // For an array of length 2, indices 0 and 1 are read; length 0 yields an empty list.
            val array = json.getArray()
            val list = ArrayList<Any>()
            (0..(array.length() - 1)).forEach {
                HttpUtilsRetrofit.jsonFormatToClass(Any::class.java, array.getJSONObject(it).toString())?.let {
                    list.add(it)
                } ?: httpRequestResult?.resultBack(null, needClear)
            }
            httpRequestResult?.resultBack(list, needClear)
        } else {
            httpRequestResult?.resultBack(null, needClear)
        }
    }

}
