/*
 * Turns a Retrofit response body into a list of parsed JSON objects and hands it to the result
 * listener. It passes null instead when the call fails, the response is missing or the decoded
 * payload does not report success. The needClear flag given at construction is forwarded unchanged
 * with every result.
 */
package com.midebex.cjdg.lecturercenter

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetStartRankingCallback(private val httpRequestResult: HttpRequestResult<Any?>?, private val needClear: Boolean) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response == null){
            httpRequestResult?.resultBack(null, needClear)
            return
        }
        // A null body passes null straight into JSonDecode.
        val jSonDecode = JSonDecode(response.body()?.string())
        if (jSonDecode.isSuccess()) {
            var item: Any?
            val result = mutableListOf<Any>()
            for (i in 0 until jSonDecode.getArray().length()) {
                // Each array element is turned back into text and mapped by jsonFormatToClass;
                // elements that come back null are dropped, so the list can be shorter than the
                // array.
                item = HttpUtilsRetrofit.jsonFormatToClass(Any::class.java, jSonDecode.getArray().getJSONObject(i).toString())
                if (item != null) {
                    result.add(item)
                }
            }
            httpRequestResult?.resultBack(result, needClear)
        } else {
            httpRequestResult?.resultBack(null, needClear)
        }
    }

}
