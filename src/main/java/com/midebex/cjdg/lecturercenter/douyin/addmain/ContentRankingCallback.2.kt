package com.midebex.cjdg.lecturercenter.douyin.addmain

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 网络请求回调
 */
class ContentRankingCallback(private val httpRequestResult: HttpRequestResult<List<DouYinHotListBean>>?,private val needClear : Boolean) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        // Every path passes needClear through unchanged. A null httpRequestResult silently drops
        // the result.
        httpRequestResult?.resultBack(null,needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            // body() is asserted non-null, so a response without a body throws here.
            val jsondecode = JSonDecode(response.body()!!.string())
            if (jsondecode.isSuccess) {
                val list = ArrayList<DouYinHotListBean>()

                for (i in 0 until jsondecode.array.length()) {
                    val typeobj = HttpUtilsRetrofit.jsonFormatToClass(DouYinHotListBean::class.java, jsondecode.array.getJSONObject(i).toString()) as DouYinHotListBean?

                    if (typeobj != null) {
                        list.add(typeobj)
                    } else {
                        // Each entry that fails to map reports null on its own, and the loop still
                        // ends with the list call below. resultBack can therefore run several
                        // times for one response.
                        httpRequestResult?.resultBack(null,needClear)
                    }
                }
                httpRequestResult?.resultBack(list,needClear)
            }else{
                httpRequestResult?.resultBack(null,needClear)
            }
        }else{
            httpRequestResult?.resultBack(null,needClear)
        }
    }
}
