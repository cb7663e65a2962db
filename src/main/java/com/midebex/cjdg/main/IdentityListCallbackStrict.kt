/*
 * Handles a Retrofit reply whose JSON code must be 200, reading the array under dataName and
 * converting each element with jsonFormatToClass. A transport failure, a null response, a missing
 * body or another code each report null with needClear. On 200 the collected list is passed to
 * httpRequestResult.
 */
package com.midebex.cjdg.main

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IdentityListCallbackStrict(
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
        // A missing body is reported to resultBack as null.
        val json = JSonDecode(response.body()?.string() ?: run { httpRequestResult?.resultBack(null, needClear); return })
        // Only 200 is accepted; any other decoded code goes to the null branch.
        if (json.getCode() == 200) {
            // With dataName "data" the array under "data" is walked; an empty array gives 0..-1
            // and an empty list.
            val array = json.getCustomArray(dataName)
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
