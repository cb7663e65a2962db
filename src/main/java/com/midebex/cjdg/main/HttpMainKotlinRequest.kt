/*
 * Issues the app's GET requests for a few endpoints through HttpUtilsRetrofit. Each call starts
 * from a map holding the current user's accessToken and adds any paging or id fields. It then
 * calls HttpUtilsRetrofit.init(), enqueues a GET on queryAssignShop, and decodes the reply in an
 * inline callback. Results reach httpRequestResult with the caller's needclear. A list is sent for
 * array endpoints and a single value for object endpoints, and null is sent on failure.
 */
package com.midebex.cjdg.main

import com.midebex.cjdg.MyConst
import com.midebex.cjdg.main.deppon.httputil.HttpDepponUtile
import com.midebex.cjdg.util.HttpRequestResult
import com.midebex.cjdg.util.HttpUtilsRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import com.midebex.cjdg.util.utilmanager.UserManager
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The methods are inline with a reified T so that T::class.java can be used inside the anonymous
 * callback, which runs after the method has returned.
 */
class HttpMainKotlinRequest {

    /**
     * 信息主页列表
     */

    inline fun <reified T> mainInformationDetails( page: Int,
                                    rows: Int,
                                    needclear: Boolean,
                                    httpRequestResult: HttpRequestResult<List<T>>)
    {


        // LinkedHashMap keeps insertion order, so accessToken is followed by page and rows in the
        // order they are put.
        val map = LinkedHashMap<String, String>()
        val user = UserManager.getUser()
        map.put("accessToken", user.getAccessToken())
        // The empty-string prefix changes nothing: page 2 and rows 10 are sent as "2" and "10".
        map.put("page", "" + page.toString())
        map.put("rows", "" + rows.toString())
        val url = MyConst.URI.Main.HEAD_PAGE

        // init() is called on every request, before queryAssignShop is read.
        HttpUtilsRetrofit.init()
        val call = HttpUtilsRetrofit.queryAssignShop.getDataForGet(url, map)
        // enqueue returns at once; onFailure or onResponse runs later, when the request completes.
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                httpRequestResult?.resultBack(null, needclear)
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                if (response == null) {
                    httpRequestResult?.resultBack(null, needclear)
                    return
                }
                // For a non-2xx status the body is null, so JSonDecode can receive null here.
                val json = JSonDecode(response.body()?.string())
                if (json.isSuccess) {
                    val array = json.getArray()
                    val list = ArrayList<T>()
                    (0..(array.length() - 1)).forEach {
                        // T is the reified type, so each element is converted to the caller's
                        // class; elements that convert to null are dropped from the list.
                        HttpUtilsRetrofit.jsonFormatToClass(T::class.java, array.getJSONObject(it).toString())?.let {
                            list.add(it)
                        }
                    }
                    httpRequestResult?.resultBack(list, needclear)
                } else {
                    httpRequestResult?.resultBack(null, needclear)
                }
            }
        })
    }



    /**
     * 根据物料任务id查看共享者的工作量
     */
    inline fun <reified T> taskMateriaSharePeople(page: Int,
                                     rows: Int,
                                     taskId: String,
                                     finishFlag: String,
                                     needclear: Boolean,
                                     httpRequestResult: HttpRequestResult<T>)
    {
        // The try covers building the map and enqueueing only; exceptions thrown later inside
        // onResponse are outside it.
        try {
            val map = LinkedHashMap<String, String>()
            val user = UserManager.getUser()
            map["accessToken"] = user.getAccessToken()
            map["page"] = "" + page.toString()
            map["rows"] = "" + rows.toString()
            // finishFlag and taskId are sent as given, after page and rows in the map order.
            map["finishFlag"]=finishFlag
            map["taskId"]=taskId

            val url = MyConst.URI.Task.TASKMEATERIALPEOPLE

            HttpUtilsRetrofit.init()
            val call = HttpUtilsRetrofit.queryAssignShop.getDataForGet(url, map)
            call.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                    httpRequestResult?.resultBack(null, needclear)
                }

                override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                    if (response == null) {
                        httpRequestResult?.resultBack(null, needclear)
                        return
                    }
                    val json = JSonDecode(response.body()?.string())
                    if (json.isSuccess) {
                        // The whole object from getObject() is converted to T, and null is passed
                        // on when the conversion fails.
                        val dataForClazz = HttpUtilsRetrofit.jsonFormatToClass(T::class.java, json.getObject().toString())
                        httpRequestResult?.resultBack(dataForClazz, needclear)
                    } else {
                        httpRequestResult?.resultBack(null, needclear)
                    }
                }
            })
        }catch (e:Exception){
            // Errors from setup or enqueue are printed and then reported to the caller as null, so
            // the caller is still answered.
            e.printStackTrace()
            httpRequestResult?.resultBack(null, needclear)
        }


    }




    /**
     * 获取身份切换
     */

    inline fun <reified T> getIdentityList( needclear: Boolean, httpRequestResult: HttpRequestResult<List<T>>)
    {
        val map = LinkedHashMap<String, String>()
        val user = UserManager.getUser()
        map.put("accessToken", user.getAccessToken())

        // Only accessToken is sent; the identity list comes from the constant URL in
        // HttpDepponUtile.
        val url = HttpDepponUtile.urio.DEPPONGETIDENTITYLIST

        HttpUtilsRetrofit.init()
        val call = HttpUtilsRetrofit.queryAssignShop.getDataForGet(url, map)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                httpRequestResult?.resultBack(null, needclear)
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                if (response == null) {
                    httpRequestResult?.resultBack(null, needclear)
                    return
                }
                val json = JSonDecode(response.body()?.string())
                // Success here is code 200 rather than isSuccess, and the list is read from the
                // "data" array.
                if (json.getCode() == 200) {
                    val array = json.getCustomArray("data")
                    val list = ArrayList<T>()
                    (0..(array.length() - 1)).forEach {
                        HttpUtilsRetrofit.jsonFormatToClass(T::class.java, array.getJSONObject(it).toString())?.let {
                            list.add(it)
                        }
                    }
                    httpRequestResult?.resultBack(list, needclear)
                } else {
                    httpRequestResult?.resultBack(null, needclear)
                }
            }
        })
    }


    /***
     * 切换身份接口
     */
    inline fun <reified T> depponChangeIdentityLogin (role_id: Int, needclear: Boolean, httpRequestResult: HttpRequestResult<T>)
    {

        val map = LinkedHashMap<String, String>()
        val user = UserManager.getUser()
        map.put("accessToken", user.getAccessToken())

        // role_id is appended as text: role_id 7 gives the constant followed by "7/account".
        val url = HttpDepponUtile.urio.DEPPONCHANGEIDENTITYLOGIN + role_id + "/account"

        HttpUtilsRetrofit.init()
        val call = HttpUtilsRetrofit.queryAssignShop.getDataForGet(url, map)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                httpRequestResult?.resultBack(null, needclear)
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                if (response == null) {
                    httpRequestResult?.resultBack(null, needclear)
                    return
                }
                val json = JSonDecode(response.body()?.string())
                if (json.getCode() == 200) {
                    // On code 200 the "data" object is converted to T; any other code reports
                    // null.
                    val dataForClazz = HttpUtilsRetrofit.jsonFormatToClass(T::class.java, json.getCustomObject("data").toString())
                    httpRequestResult?.resultBack(dataForClazz, needclear)
                } else {
                    httpRequestResult?.resultBack(null, needclear)
                }
            }
        })
    }

}
