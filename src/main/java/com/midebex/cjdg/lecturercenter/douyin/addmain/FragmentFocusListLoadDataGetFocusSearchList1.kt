/*
 * Adapts a Retrofit callback that decodes the raw body into DouYInFocusListInfo and passes it,
 * with the needClear flag given at construction, to the wrapped result handler. A network failure,
 * a null response or a decode that is not a success all pass null, so the handler must treat null
 * as failure.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FragmentFocusListLoadDataGetFocusSearchList1(val httpRequestResult: HttpRequestResult<DouYInFocusListInfo>?, val needClear: Boolean) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            // A null body gives a null string to the decoder.
            val decode = JSonDecode(response.body()?.string())
            if (decode.isSuccess) {
                val jock = HttpUtilsRetrofit.jsonFormatToClass(
                        DouYInFocusListInfo::class.java,
                        decode.getObject().toString()) as DouYInFocusListInfo?
                httpRequestResult?.resultBack(jock, needClear)
            } else {
                httpRequestResult?.resultBack(null, needClear)
            }
        } else {
            httpRequestResult?.resultBack(null, needClear)
        }

    }

}
