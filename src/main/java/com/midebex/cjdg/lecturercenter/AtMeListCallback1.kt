/*
 * Retrofit callback that decodes a response body into a list of converted elements and reports it
 * to an optional HttpRequestResult listener, passing needClear through unchanged. A transport
 * failure, a null response or a decode that is not successful reports null instead of a list.
 */
package com.midebex.cjdg.lecturercenter

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AtMeListCallback1(private val httpRequestResult: HttpRequestResult<Any?>?, private val needClear: Boolean) : Callback<ResponseBody> {
    /**
     * The Throwable is not inspected, so every failure reports null.
     */
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        response?.let {
            val decode = JSonDecode(it.body()?.string())
            if (decode.isSuccess) {
                val list = ArrayList<Any>()
                // Each array entry is turned back into a string and converted by
                // HttpUtilsRetrofit.jsonFormatToClass. An array of length 0 yields an empty list,
                // not null.
                for (i in 0 until decode.array.length()) {
                    val time = HttpUtilsRetrofit.jsonFormatToClass(Any::class.java, decode.array.getJSONObject(i).toString())
                    if (time != null) {
                        list.add(time)
                    } else{
                        httpRequestResult?.resultBack(null, needClear)
                    }
                }
                httpRequestResult?.resultBack(list, needClear)
            } else httpRequestResult?.resultBack(null, needClear)
        } ?: kotlin.run { httpRequestResult?.resultBack(null, needClear) }
    }
}
