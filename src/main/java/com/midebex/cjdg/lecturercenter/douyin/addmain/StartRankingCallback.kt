/*
 * Turns a Retrofit response body into a list of DouYinStartListBean and reports exactly one
 * outcome through the optional HttpRequestResult, always passing along the stored needClear flag.
 * A network failure, a null response or a JSON result that is not a success all report null. A
 * success reports a list, which may be empty. If no HttpRequestResult is given, nothing is
 * reported.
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
 * needClear is not read here; it is only handed back so the caller knows which kind of request
 * this response belongs to.
 */
class StartRankingCallback(private val httpRequestResult: HttpRequestResult<List<DouYinStartListBean>>?,private val needClear: Boolean):Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        if (null != httpRequestResult) {
            httpRequestResult.resultBack(null, needClear)
        }
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (null != response) {
            val json = JSonDecode(response.body()?.string())
            if(json.isSuccess()){
                val list = ArrayList<DouYinStartListBean>()
                var i = 0
                // The array length is read once. Each element is turned back into a JSON string
                // and parsed on its own; for example, three elements with one that fails to parse
                // give a list of two.
                val l = json.getArray().length()
                while (i < l) {
                    val bean = HttpUtilsRetrofit.jsonFormatToClass(
                        DouYinStartListBean::class.java,
                        json.getArray().getJSONObject(i).toString()
                    )
                    // Entries that fail to parse are skipped
                    if (bean != null) {
                        list.add(bean)
                    }
                    i++
                }
                if (null != httpRequestResult) {
                    httpRequestResult.resultBack(list, needClear)
                }
            }else{
                if (null != httpRequestResult) {
                    httpRequestResult.resultBack(null, needClear)
                }
            }
        }else{
            if (null != httpRequestResult) {
                httpRequestResult.resultBack(null, needClear)
            }
        }

    }

}
