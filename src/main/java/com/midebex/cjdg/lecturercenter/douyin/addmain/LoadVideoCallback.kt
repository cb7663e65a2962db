/*
 * Decodes a response body into a list of InfoDouyinVideo and passes it, with the stored needClear
 * flag, to an optional HttpRequestResult. A missing body, a failed decode or a network failure
 * each report null instead. When httpRequestResult is null, every path does nothing. The decoding
 * steps match the inline callback in FragmenDouYinMyLikes.loadVideo.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import com.midebex.cjdg.lecturercenter.douyin.InfoDouyinVideo
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoadVideoCallback(private val httpRequestResult: HttpRequestResult<List<InfoDouyinVideo>>?, private val needClear: Boolean) : Callback<ResponseBody?> {
    override fun onResponse(call: Call<ResponseBody?>?, response: Response<ResponseBody?>?) {
        // Unlike the fragment's inline callback, a response whose body is null is treated the same
        // as no response.
        val body = response?.body()
        if (body != null) {
            val decode = JSonDecode(body.string())
            if (decode.isSuccess) {
                val list: MutableList<InfoDouyinVideo> = ArrayList()
                val length = decode.array.length()
                // An empty array gives the range 0..-1, which runs zero times, so an empty list is
                // reported.
                for (i in 0..length - 1) {
                    val lecturerFromServer = HttpUtilsRetrofit.jsonFormatToClass(InfoDouyinVideo::class.java, decode.array.getJSONObject(i).toString())
                    if (lecturerFromServer != null) {
                        list.add(lecturerFromServer);
                    } else {
                        if (null != httpRequestResult) {
                            httpRequestResult.resultBack(null, needClear)
                        }
                    }
                }
                if (null != httpRequestResult) {
                    httpRequestResult.resultBack(list, needClear)
                }
            } else {
                if (null != httpRequestResult) {
                    httpRequestResult.resultBack(null, needClear)
                }
            }
        } else {
            if (null != httpRequestResult) {
                httpRequestResult.resultBack(null, needClear)
            }
        }
    }

    override fun onFailure(call: Call<ResponseBody?>?, t: Throwable?) {
        if (null != httpRequestResult) {
            httpRequestResult.resultBack(null, needClear)
        }
    }
}
