/*
 * Decodes the ranking response like ContentRankingCallback, but checks for a missing body before
 * decoding and sends that case to the null result.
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
 * Same mapping as ContentRankingCallback, except each entry that fails to
 * map sends resultBack(null) before the final list.
 */
class ContentRankingCallbackStrict(private val requestResult: HttpRequestResult<List<DouYinHotListBean>>?, private val needClear: Boolean) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        requestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        // A null response and a null body both end up in the same else branch below.
        val body = response?.body()
        if (body != null) {
            val decode = JSonDecode(body.string())
            if (decode.isSuccess) {
                val list = ArrayList<DouYinHotListBean>()
                for (i in 0 until decode.array.length()) {
                    val o = HttpUtilsRetrofit.jsonFormatToClass<DouYinHotListBean>(DouYinHotListBean::class.java, decode.array.getJSONObject(i).toString())
                    if (o != null) {
                        list.add(o)
                    }else{
                        // With needClear true, each of these calls makes resultBack clear the list
                        // and notify before the final list arrives. For example, two unmappable
                        // entries give three resultBack calls in total.
                        requestResult?.resultBack(null, needClear)
                    }
                }
                // Sent even when some entries failed, and it carries only the entries that mapped.
                requestResult?.resultBack(list, needClear)
            } else {
                requestResult?.resultBack(null, needClear)
            }

        } else {
            requestResult?.resultBack(null, needClear)

        }
    }
}
