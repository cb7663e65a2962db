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
 * Parses the star ranking list; items that fail to parse are skipped.
 */
class StartRankingCallback(private val httpRequestResult: HttpRequestResult<List<DouYinStartListBean>>?, private val needClear: Boolean) : Callback<ResponseBody> {

    /**
     * A network failure is reported as a null result, the same as a rejected response.
     */
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    /**
     * resultBack is called exactly once for each response.
     */
    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            val returnJson = response.body()?.string()
            val json = JSonDecode(returnJson)
            if (json.isSuccess) {
                val list = ArrayList<DouYinStartListBean>()
                for (x in 0 until json.array.length()) {
                    val obj = HttpUtilsRetrofit.jsonFormatToClass(DouYinStartListBean::class.java, json.array.getJSONObject(x).toString())
                    if (obj != null) {
                        list.add(obj)
                    }
                }
                // The list may be empty if every item failed to parse. The receiver then treats it
                // like no data.
                httpRequestResult?.resultBack(list, needClear)
            }else
                httpRequestResult?.resultBack(null, needClear)
        }else
            httpRequestResult?.resultBack(null, needClear)
    }
}
