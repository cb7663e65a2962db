/*
 * Decodes a Retrofit raw response and converts every element of its array, dropping those that
 * convert to null. It reports the result once through httpRequestResult with the unchanged
 * needClear. A successful decode yields the list of converted items, which may be empty. A
 * transport failure, a null Response or an unsuccessful decode yield null.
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

class DouYinListSkipNullItemSafeBodyCallback(
        private val httpRequestResult: HttpRequestResult<Any?>?,
        private val needClear: Boolean)
    : Callback<ResponseBody> {


    /**
     * Transport or conversion errors from Retrofit become a null result.
     */
    override fun onFailure(call: Call<ResponseBody>?, throwable: Throwable?) {
        httpRequestResult?.resultBack(null, needClear)
    }

    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
        if (response != null) {
            // The body is read inline. A null body passes a null string to JSonDecode, whose
            // isSuccess then selects the branch.
            val douYinEventBeanDecode = JSonDecode(response.body()?.string())
            if (douYinEventBeanDecode.isSuccess) {
                val douYinEventBeanList = ArrayList<Any>()
                val listSize = douYinEventBeanDecode.array.length()
                for (i in 0 until listSize) {
                    // Example: with four items where the third fails, the list holds the first,
                    // second and fourth, in array order.
                    val douYinEventBean = HttpUtilsRetrofit.jsonFormatToClass(Any::class.java, douYinEventBeanDecode.array.getJSONObject(i).toString())
                    //构造的实体类为空时，跳过
                    if (douYinEventBean != null) douYinEventBeanList.add(douYinEventBean)
                }
                //如果数据处理完毕，则返回对应的列表
                httpRequestResult?.resultBack(douYinEventBeanList, needClear)
            } else {
                //失败后的处理，返回一个null对象
                httpRequestResult?.resultBack(null, needClear)
            }

        } else {
            // Reached only when Retrofit passes a null Response.
            httpRequestResult?.resultBack(null, needClear)
        }
    }
}
