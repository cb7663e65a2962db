/*
 * Turns the raw response of a Retrofit call into a LectureUserInfoBean and hands it to the given
 * HttpRequestResult, passing the caller's needClear flag back unchanged. A failed call, a missing
 * response and a response that JSonDecode marks as unsuccessful all yield a null result, so when a
 * receiver is given it gets one resultBack per call either way.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import com.midebex.cjdg.info.LectureUserInfoBean
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DouYinMySelfDetailsCallback(
    private val httpRequestResult: HttpRequestResult<LectureUserInfoBean>?,
    private val needClear: Boolean
) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            val data = JSonDecode(response.body()?.string())
            if (data.isSuccess) {
                // The decoded payload's object part is turned back into a string and then mapped
                // onto LectureUserInfoBean.
                val bean = HttpUtilsRetrofit.jsonFormatToClass(
                        LectureUserInfoBean::class.java,
                    data.`object`.toString()
                    )
                httpRequestResult?.resultBack(bean, needClear)
            } else {
                httpRequestResult?.resultBack(null, needClear)
            }
        }else{
            httpRequestResult?.resultBack(null, needClear)
        }
    }


}
