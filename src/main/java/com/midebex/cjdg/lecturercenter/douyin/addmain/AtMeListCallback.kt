/*
 * Retrofit callback that decodes a response body into DouYinCommonListInfo items and passes them,
 * with the needClear flag given at construction, to the HttpRequestResult. A network failure, a
 * null response or an unsuccessful decode each report null.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import com.midebex.cjdg.lecturercenter.DouYinCommonListInfo
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AtMeListCallback(var httpRequestResult: HttpRequestResult<List<DouYinCommonListInfo>>?,var needClear:Boolean) :Callback<ResponseBody>{

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null,needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            // string() consumes the body; a missing body passes null to JSonDecode.
            val jSonDecode = JSonDecode(response.body()?.string())
            if (jSonDecode.isSuccess()) {
                val list: MutableList<DouYinCommonListInfo> = ArrayList()
                // For an empty array the range 0..-1 runs no steps, so an empty list, not null, is
                // reported.
                for (i in 0..jSonDecode.array.length() - 1) {
                    val data = HttpUtilsRetrofit.jsonFormatToClass<DouYinCommonListInfo>(DouYinCommonListInfo::class.java, jSonDecode.array.getJSONObject(i).toString())
                    // Items that jsonFormatToClass cannot convert are dropped instead of ending
                    // the loop.
                    if (data != null) {
                        list.add(data)
                    }
                }
                httpRequestResult?.resultBack(list,needClear)
            } else {
                httpRequestResult?.resultBack(null,needClear)
            }
        } else {
            httpRequestResult?.resultBack(null,needClear)
        }
    }

}
