/*
 * Creating an instance sends a request asking whether the current user has a permission. When a
 * response arrives, it copies PkAssignGoodsFlag from the data object into UserManager's user as
 * havePremiss.
 */
package com.midebex.cjdg.pkactivity

import android.text.TextUtils
import com.midebex.cjdg.util.httputil.JSonDecode
import com.midebex.cjdg.util.utilmanager.UserManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TaskQuerySpeciUserHavePremiss {
    init {
        HttpPkRequestRetrofitOperation.create().querySpeciUserHavePremiss(object :
                Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                if (null != response?.body() && !TextUtils.isEmpty(response?.body().toString())) {
                    // Any parse error or missing key is swallowed, and a failed call does nothing,
                    // so in those cases havePremiss keeps its previous value.
                    try {
                        val jsonDecode = JSonDecode(response?.body()?.string()).getCustomObject("data")
                        UserManager.getUser().havePremiss = jsonDecode.getBoolean("PkAssignGoodsFlag")
                    } catch (e: Exception) {
                    }
                }
            }

            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {

            }
        })
    }
}
