/*
 * Turns the ranking response into DouYinHotListBean objects and passes them to resultBack together
 * with the stored needClear flag, once per callback. A network failure, a missing response or an
 * unsuccessful decode each report null instead of a list.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContentRankingCallback(private val requestResult: HttpRequestResult<List<DouYinHotListBean>>?, private val needClear: Boolean) : Callback<ResponseBody> {

    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        requestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            // string() reads the body stream, and a missing body hands a null string to
            // JSonDecode.
            val decode = JSonDecode(response.body()?.string())
            if (decode.isSuccess) {
                val list = ArrayList<DouYinHotListBean>()
                for (i in 0 until decode.array.length()) {
                    val o = HttpUtilsRetrofit.jsonFormatToClass<DouYinHotListBean>(DouYinHotListBean::class.java, decode.array.getJSONObject(i).toString())
                    // Entries that fail to map are skipped, so the list can be shorter than the
                    // array.
                    if (o != null) {
                        list.add(o)
                    }
                }
                requestResult?.resultBack(list, needClear)
            } else {
                requestResult?.resultBack(null, needClear)
            }

        } else {
            requestResult?.resultBack(null, needClear)

        }
    }
}
