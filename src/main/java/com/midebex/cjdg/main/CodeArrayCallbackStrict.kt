/*
 * Handles a Retrofit reply whose JSON code must be 200, reading the array stored under dataName.
 * The response and its body are both checked for null before the body is read, and each case
 * reports null through httpRequestResult with needClear. A code other than 200 also reports null.
 * On 200 the array's elements are converted with jsonFormatToClass and collected into a list.
 */
package com.midebex.cjdg.main

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CodeArrayCallbackStrict(
        private val httpRequestResult: HttpRequestResult<Any?>?,
        private val needClear: Boolean,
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
        // A missing body is reported as null through resultBack.
        val body = response.body()
        if (body == null) {
            httpRequestResult?.resultBack(null, needClear)
            return
        }
        // The body text is read once with string() and decoded.
        val json = JSonDecode(body.string())
        // Any code other than 200, such as 404 or 500 inside the JSON, ends in a null result.
        if (json.getCode() != 200) {
            httpRequestResult?.resultBack(null, needClear)
        } else {
            // With dataName "data", the array under that field is read; an empty array gives the
            // range 0..-1 and an empty list.
            val array = json.getCustomArray(dataName)
            val list = ArrayList<Any>()
            (0..(array.length() - 1)).forEach {
                HttpUtilsRetrofit.jsonFormatToClass(Any::class.java, array.getJSONObject(it).toString())?.let {
                    list.add(it)
                } ?: httpRequestResult?.resultBack(null, needClear)
            }
            httpRequestResult?.resultBack(list, needClear)
        }
    }

}
