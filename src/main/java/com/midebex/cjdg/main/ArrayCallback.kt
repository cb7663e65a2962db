/*
 * Handles a Retrofit call whose reply holds a JSON array, and passes the decoded elements as a
 * list, along with needClear, to httpRequestResult. The body is read as text and decoded by
 * JSonDecode. If the decode counts as a success, each array element goes through
 * jsonFormatToClass. A transport failure, a null response or an unsuccessful decode each report
 * null instead.
 */
package com.midebex.cjdg.main

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArrayCallback(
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
        // For a non-2xx HTTP status Retrofit leaves body() null, so the text passed to JSonDecode
        // can be null here.
        val json = JSonDecode(response.body()?.string())
        if (!json.isSuccess) {
            httpRequestResult?.resultBack(null, needClear)
        } else {
            // The range 0..length-1 is empty when length is 0 (0..-1), so an empty array delivers
            // an empty list, not null.
            val array = json.getArray()
            val list = ArrayList<Any>()
            (0..(array.length() - 1)).forEach {
                // Elements that jsonFormatToClass turns into null are skipped, so the list can be
                // shorter than the array.
                HttpUtilsRetrofit.jsonFormatToClass(Any::class.java, array.getJSONObject(it).toString())?.let {
                    list.add(it)
                }
            }
            httpRequestResult?.resultBack(list, needClear)
        }
    }

}
