/*
 * Feeds a Retrofit list response to an optional listener through resultBack, using the stored
 * needClear flag. Failures and unsuccessful decodes report null once. On success, each null
 * conversion reports null at once, the loop continues, and the list of non-null models is reported
 * at the end.
 */
package com.midebex.cjdg.lecturercenter

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ListCallbackStrictB(private val httpRequestResult: HttpRequestResult<Any?>?,
                          private val needClear : Boolean) : Callback<ResponseBody> {
    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            // For a non-2xx status Retrofit's body() is null, so no string is read.
            val decode = JSonDecode(response.body()?.string())
            if (decode.isSuccess()) {
                val listModel = ArrayList<Any>()
                // The loop bound comes from one length() read, and an empty array goes straight to
                // reporting an empty list.
                for (i in 0 until decode.getArray().length()) {
                    val model = HttpUtilsRetrofit.jsonFormatToClass(
                        Any::class.java,
                        decode.getArray().getJSONObject(i).toString()
                    )
                    if (model != null) {
                        listModel.add(model)
                    }else{
                        httpRequestResult?.resultBack(null, needClear)
                    }
                }
                httpRequestResult?.resultBack(listModel, needClear)
            } else {
                httpRequestResult?.resultBack(null, needClear)
            }
        } else {
            httpRequestResult?.resultBack(null, needClear)
        }
    }
}
