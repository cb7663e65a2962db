/*
 * Builds a list from the decoded array of a Retrofit raw response and delivers it through
 * httpRequestResult, together with needClear. Items whose conversion returns null are left out, so
 * a successful decode ends in exactly one resultBack with the list. A transport failure, a null
 * Response or an unsuccessful decode end in one resultBack(null).
 */
package com.midebex.cjdg.lecturercenter

import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 将array中的每一项转换为实体列表，转换失败的项被跳过
 */

class DouYinListSkipNullItemCallback(
        private val httpRequestResult: HttpRequestResult<Any?>?,
        private val needClear: Boolean)
    : Callback<ResponseBody> {


    /**
     * Transport or conversion errors are reported as a null result.
     */
    override fun onFailure(call: Call<ResponseBody>?, throwable: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            // A missing body gives a null string. This is not checked here, so JSonDecode decides
            // through isSuccess whether it counts as a failure.
            val bodyString = response.body()?.string()
            val douYinVideosDecode = JSonDecode(bodyString)
            if (douYinVideosDecode.isSuccess) {
                val douYinVideoList = ArrayList<Any>()
                val listSize = douYinVideosDecode.array.length()
                for (i in 0 until listSize) {
                    // Example: from three items where the second fails to convert, the list
                    // becomes [first, third]. If every item fails, the list is empty but not null.
                    val douYinVideo = HttpUtilsRetrofit.jsonFormatToClass(
                            Any::class.java, douYinVideosDecode.array.getJSONObject(i).toString())
                    //构造的实体类为空时，跳过
                    if (douYinVideo != null) douYinVideoList.add(douYinVideo)
                }
                //成功了
                httpRequestResult?.resultBack(douYinVideoList, needClear)
            } else {
                //失败后的处理，返回一个null对象
                httpRequestResult?.resultBack(null, needClear)
            }

        } else {
            // Only a null Response reaches this branch. A response without a body goes through the
            // decoder instead.
            httpRequestResult?.resultBack(null, needClear)
        }
    }
}
