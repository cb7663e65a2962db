/*
 * Retrofit callback that decodes a response body with JSonDecode and, when the decode reports
 * success, converts each element of its array into an instance of clazz, then hands the list and
 * needClear to httpRequestResult. A transport failure, a null response or an unsuccessful decode
 * reports null instead of a list. A null httpRequestResult makes every branch a no-op.
 */
package com.midebex.cjdg.lecturercenter

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DouYinArrayCallback<T>(val clazz: Class<T>, val httpRequestResult: HttpRequestResult<MutableList<T>>?, val needClear: Boolean) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            val decode = JSonDecode(response.body()?.string())

            if (decode.isSuccess) {
                val list = mutableListOf<T>()
                val length = decode.array.length()
                // The range 0..(length - 1) runs no iterations when the array is empty (length 0
                // gives 0..-1), so an empty list is still reported as a result rather than null.
                for (i in 0..(length - 1)) {
                    val cl = HttpUtilsRetrofit.jsonFormatToClass(clazz, decode.array.getJSONObject(i).toString())
                    if (cl != null) {
                        list.add(cl)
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
