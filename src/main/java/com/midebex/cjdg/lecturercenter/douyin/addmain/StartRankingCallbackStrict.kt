package com.midebex.cjdg.lecturercenter.douyin.addmain

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode

import java.util.ArrayList

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A null body is reported as resultBack(null). Each item that fails to parse triggers
 * resultBack(null) at once. With two bad items, resultBack fires three times.
 */
class StartRankingCallbackStrict(private val httpRequestResult: HttpRequestResult<List<DouYinStartListBean>>?, private val needClear: Boolean) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            // Retrofit gives a null body on non-2xx responses, so those are reported as null.
            val returnJson = response.body()?.string()
            if (returnJson == null) {
                httpRequestResult?.resultBack(null, needClear)
                return
            }
            val json = JSonDecode(returnJson)
            if (json.isSuccess) {
                val list = ArrayList<DouYinStartListBean>()
                for (x in 0 until json.array.length()) {
                    val obj = HttpUtilsRetrofit.jsonFormatToClass(DouYinStartListBean::class.java, json.array.getJSONObject(x).toString())
                    if (obj != null) {
                        list.add(obj)
                    }else
                        httpRequestResult?.resultBack(null, needClear)
                }
                httpRequestResult?.resultBack(list, needClear)
            }else
                httpRequestResult?.resultBack(null, needClear)
        }else
            httpRequestResult?.resultBack(null, needClear)
    }
}
