/*
 * Turns a raw Retrofit response body into a DouYInFocusListInfo and hands it, or null, to the
 * stored HttpRequestResult together with the needClear flag it was built with. When
 * httpRequestResult is set, each outcome (network failure, null response, unsuccessful decode or
 * success) ends in exactly one resultBack call.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 解析粉丝列表请求结果并回传给 httpRequestResult
 */
class FansSearchListCallback(var httpRequestResult: HttpRequestResult<DouYInFocusListInfo>?, var needClear: Boolean) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            // The body is read once as a string and given to JSonDecode, which decides success.
            val decode = JSonDecode(response.body()?.string())
            if (decode.isSuccess) {
                // The decoded object is turned back into JSON text and parsed into
                // DouYInFocusListInfo. The nullable cast lets a null parse result reach
                // resultBack.
                val info = HttpUtilsRetrofit.jsonFormatToClass(DouYInFocusListInfo::class.java, decode.`object`.toString()) as DouYInFocusListInfo?
                httpRequestResult?.resultBack(info, needClear)
            } else {
                httpRequestResult?.resultBack(null, needClear)
            }
        } else
            httpRequestResult?.resultBack(null, needClear)
    }
}
