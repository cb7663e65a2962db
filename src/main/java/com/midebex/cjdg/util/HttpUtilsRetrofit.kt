/*
 * Sends form requests to a full URL that each caller supplies, then turns the JSON reply into
 * typed objects or lists and hands them back through HttpRequestResult.resultBack. Every request
 * method first calls init(), which rebuilds the OkHttp client, the Retrofit instance and the
 * queryAssignShop service, so the service exists only once some request or init() has run. The
 * type argument picks POST for 1 and GET for 2. Replies go through JSonDecode for the status check
 * and through jsonFormatToClass for each item. Whenever no usable data is obtained, resultBack
 * receives null, with needClear passed through unchanged.
 */
package com.midebex.cjdg.util

import android.util.Log
import com.midebex.cjdg.BuildConfig
import com.midebex.cjdg.pkactivity.HttpPkRequestRetrofit
import com.midebex.cjdg.util.httputil.JSonDecode
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.util.concurrent.TimeUnit

/**
 * A single shared object, so every caller uses the same client, Retrofit instance and service
 * fields, and each init() call replaces them for all callers at once.
 */
object HttpUtilsRetrofit {
    /**
     * Log tag for the lines the logging interceptor writes.
     */
    const val TAG = "HttpUtilsRetrofit"

    /**
     * Stays null until init() runs; each init() call builds a new client with its own settings
     * rather than reusing the previous one.
     */
    private var okHttpClient: OkHttpClient? = null
    /**
     * Holds the Retrofit built in init(); it is read only to create queryAssignShop.
     */
    private var retrofit: Retrofit? = null
    /**
     * Public and lateinit because the public inline request methods read it directly, and a public
     * inline function may only touch public members; reading it before any init() call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var queryAssignShop: HttpPkRequestRetrofit
    /**
     * One interceptor instance is added to every client built by init(); only its level changes
     * between builds, and it prefixes each logged line with retrofitBack.
     */
    private val loggingInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
        override fun log(s: String) {
            Log.i(TAG, "retrofitBack = $s")
        }
    })

    /**
     * Rebuilds the whole request stack; the request methods call it before every request, so a
     * change to the timeouts or converters takes effect on the next request.
     */
    fun init() {
        // Debug builds log full request and response bodies, including form parameters, through
        // Log.i; other builds log nothing.
        loggingInterceptor.level = if (BuildConfig.DEBUG) HttpLoggingInterceptor.Level.BODY else HttpLoggingInterceptor.Level.NONE
        // Connect, read and write each time out after 15 seconds, and a timed-out call reaches
        // onFailure. In the Retrofit built below, Retrofit uses the first converter that accepts a
        // type, so strings and primitives go to the scalars converter and other types fall through
        // to Gson.
        okHttpClient = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .build()

        // 实际地址由各接口传入的完整url决定
        retrofit = Retrofit.Builder()
                .baseUrl("http://a")
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())//扩展
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        // retrofit was assigned just above, so the !! does not throw here; the result is a
        // Retrofit proxy that turns the HttpPkRequestRetrofit methods into calls.
        queryAssignShop = retrofit!!.create(HttpPkRequestRetrofit::class.java)
    }

    /**
     * @param type 请求类型：1为post，2为get
     */
    fun getInternetResultForString(type: Int, parame: Map<String, String>, url: String, callback: Callback<ResponseBody>) {
        // Rebuilds the service before every request, so this method works even if nothing called
        // init() earlier.
        init()
        // Any type other than 1 or 2 matches no branch: no request is made and the callback is
        // never called.
        when (type) {
            // enqueue runs the request off the calling thread; on Android, Retrofit delivers the
            // callback on the main thread, and the raw ResponseBody goes to the caller unparsed.
            1 -> queryAssignShop.postData(url, parame).enqueue(callback)
            // GET sends the same map through getDataForGet instead of postData.
            2 -> queryAssignShop.getDataForGet(url, parame).enqueue(callback)
        }
    }

    /**
     * 获取界面list数据
     *
     * @param type       请求类型：1为post，2为get
     * @param parame     请求参数
     * @param url        请求链接
     * @param needClear  是否刷新数据
     * @param httpRequestResult
     * @param <T> 数据类型
    </T> */
    inline fun <reified T> getListForString(type: Int, parame: Map<String, String>, url: String, needClear: Boolean, httpRequestResult: HttpRequestResult<List<T>>?) {
        // Both branches decode the reply, check isSuccess, convert each element of decode.array
        // into T with T's runtime class (available because T is reified) and report the list. Any
        // failure in transport, response or status gives resultBack(null, needClear).
        init()
        when (type) {
            1 -> {
                val call = queryAssignShop.postData(url, parame)
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                        // onResponse declares the response as nullable, so a null response is
                        // reported as null data instead of being dereferenced.
                        if (response != null) {
                            // For a non-2xx HTTP status, Retrofit leaves body() null and puts the
                            // content in errorBody, so JSonDecode then receives null. string()
                            // reads and consumes the body, so it can be read only once per
                            // response.
                            val decode = JSonDecode(response.body()?.string())
                            //获取请求服务器响应成功
                            if (decode.isSuccess) {
                                // A fresh list is built for each reply, so callers receive a new
                                // list every time and use needClear to decide whether to replace
                                // or append.
                                val list = ArrayList<T>()
                                for (i in 0 until decode.array.length()) {
                                    // Each element is turned back into a JSON string and parsed on
                                    // its own, so a single element that does not match T gives
                                    // null without affecting the others.
                                    val ts = jsonFormatToClass(T::class.java, decode.array.getJSONObject(i).toString())

                                    if (ts != null) {
                                        list.add(ts)
                                    } else {
                                        //数据转化异常
                                        httpRequestResult?.resultBack(null, needClear)
                                    }
                                }
                                //数据转化成功
                                httpRequestResult?.resultBack(list, needClear)
                            } else {
                                //获取请求服务器响应失败
                                httpRequestResult?.resultBack(null, needClear)
                            }
                        } else {
                            //服务器无响应
                            httpRequestResult?.resultBack(null, needClear)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        //获取服务异常
                        httpRequestResult?.resultBack(null, needClear)
                    }

                })
            }
            // The GET branch differs from POST only in the service method and in how it treats
            // elements that fail to convert.
            2 -> {
                val dataForGet = queryAssignShop.getDataForGet(url, parame)
                dataForGet.enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        //获取服务异常
                        httpRequestResult?.resultBack(null, needClear)
                    }

                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                        if (response != null) {
                            val decode = JSonDecode(response.body()?.string())
                            if (decode.isSuccess) {
                                val list = ArrayList<T>()
                                // Elements that fail to convert are dropped without a report: for
                                // an array of 3 where the second does not match T, the list passed
                                // on holds 2 items.
                                for (i in 0 until decode.array.length()) {
                                    val ts = jsonFormatToClass(T::class.java, decode.array.getJSONObject(i).toString())
                                    if (ts != null) {
                                        list.add(ts)
                                    }
                                }
                                // An empty array on success gives an empty list, not null, so
                                // callers can tell "no items" apart from a failure.
                                httpRequestResult?.resultBack(list, needClear)
                            } else {
                                //获取请求服务器响应失败
                                httpRequestResult?.resultBack(null, needClear)
                            }
                        } else {
                            //服务器无响应
                            httpRequestResult?.resultBack(null, needClear)
                        }
                    }
                })
            }
        }

    }

    /**
     * 获取界面list数据
     *
     * @param type       请求类型：1为post，2为get
     * @param parame     请求参数
     * @param url        请求链接
     * @param needClear  是否刷新数据
     * @param code 成功响应码
     * @param dataName 返回数据字段名称
     * @param httpRequestResult
     */
    inline fun <reified T> getListForStringForSuccessCode(type: Int, parame: Map<String, String>, url: String, needClear: Boolean, code: Int, dataName: String, httpRequestResult: HttpRequestResult<List<T>>?) {
        // Works like getListForString, except that success means the decoded code equals the code
        // argument, and the items come from the array field named by dataName, not from the
        // default array.
        init()
        when (type) {
            1 -> {
                val call = queryAssignShop.postData(url, parame)
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                        // The same null handling as in getListForString applies: a null response
                        // or a null body still reaches JSonDecode or the null branch, never the
                        // list code.
                        if (response != null) {
                            val decode = JSonDecode(response.body()?.string())
                            //获取请求服务器响应成功
                            if (decode.code == code) {
                                // Reached only when the decoded code equals the code argument:
                                // with code = 200, a reply whose decoded code is 200 is parsed,
                                // and any other value gives null.
                                val list = ArrayList<T>()
                                // getCustomArray(dataName) is looked up again on every pass and
                                // for every element instead of being kept in a local.
                                for (i in 0 until decode.getCustomArray(dataName).length()) {
                                    val ts = jsonFormatToClass(T::class.java, decode.getCustomArray(dataName).getJSONObject(i).toString())

                                    if (ts != null) {
                                        list.add(ts)
                                    } else {
                                        //数据转化异常
                                        httpRequestResult?.resultBack(null, needClear)
                                    }
                                }
                                //数据转化成功
                                httpRequestResult?.resultBack(list, needClear)
                            } else {
                                //获取请求服务器响应失败
                                httpRequestResult?.resultBack(null, needClear)
                            }
                        } else {
                            //服务器无响应
                            httpRequestResult?.resultBack(null, needClear)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        //获取服务异常
                        httpRequestResult?.resultBack(null, needClear)
                    }

                })
            }
            2 -> {
                val dataForGet = queryAssignShop.getDataForGet(url, parame)
                dataForGet.enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        //获取服务异常
                        httpRequestResult?.resultBack(null, needClear)
                    }

                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                        if (response != null) {
                            val decode = JSonDecode(response.body()?.string())
                            // The GET branch uses the same code comparison, and drops elements
                            // that fail to convert.
                            if (decode.code == code) {
                                val list = ArrayList<T>()
                                for (i in 0 until decode.getCustomArray(dataName).length()) {
                                    val ts = jsonFormatToClass(T::class.java, decode.getCustomArray(dataName).getJSONObject(i).toString())
                                    if (ts != null) {
                                        list.add(ts)
                                    }
                                }
                                httpRequestResult?.resultBack(list, needClear)
                            } else {
                                //获取请求服务器响应失败
                                httpRequestResult?.resultBack(null, needClear)
                            }
                        } else {
                            //服务器无响应
                            httpRequestResult?.resultBack(null, needClear)
                        }
                    }
                })
            }
        }
    }

    /**
     * 获取界面对象数据
     *
     * @param type       请求类型：1为post，2为get
     * @param parame     请求参数
     * @param url        请求链接
     * @param needClear  是否刷新数据
     * @param code 成功响应码
     * @param dataName 返回数据字段名称
     * @param httpRequestResult
     */
    inline fun <reified T> getClassForStringForSuccessCode(type: Int, parame: Map<String, String>, url: String, needClear: Boolean, code: Int, dataName: String, httpRequestResult: HttpRequestResult<T>?) {
        // Fetches one object instead of a list: once the decoded code equals code, the value under
        // dataName from getCustomObject is serialized and parsed into T.
        init()
        when (type) {
            1 -> {
                val call = queryAssignShop.postData(url, parame)
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                        if (response != null) {
                            val decode = JSonDecode(response.body()?.string())
                            //获取请求服务器响应成功
                            if (decode.code == code) {
                                // getCustomObject(dataName) is turned into a string so that Gson
                                // can parse it with jsonFormatToClass; a parse failure gives null.
                                val ts = jsonFormatToClass(T::class.java, decode.getCustomObject(dataName).toString())

                                if (ts != null) {
                                    //数据转化成功
                                    httpRequestResult?.resultBack(ts, needClear)
                                } else {
                                    //数据转化异常
                                    httpRequestResult?.resultBack(null, needClear)
                                }

                            } else {
                                //获取请求服务器响应失败
                                httpRequestResult?.resultBack(null, needClear)
                            }
                        } else {
                            //服务器无响应
                            httpRequestResult?.resultBack(null, needClear)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        //获取服务异常
                        httpRequestResult?.resultBack(null, needClear)
                    }

                })
            }
            2 -> {
                val dataForGet = queryAssignShop.getDataForGet(url, parame)
                dataForGet.enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        //获取服务异常
                        httpRequestResult?.resultBack(null, needClear)
                    }

                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                        if (response != null) {
                            val decode = JSonDecode(response.body()?.string())
                            if (decode.code == code) {
                                val ts = jsonFormatToClass(T::class.java, decode.getCustomObject(dataName).toString())
                                // ts goes to the callback directly, so a failed conversion still
                                // arrives as null, the same outcome as the explicit null branch in
                                // the POST path.
                                httpRequestResult?.resultBack(ts, needClear)
                            } else {
                                //获取请求服务器响应失败
                                httpRequestResult?.resultBack(null, needClear)
                            }
                        } else {
                            //服务器无响应
                            httpRequestResult?.resultBack(null, needClear)
                        }
                    }
                })
            }
        }
    }

    /**
     * 获取界面对象数据
     *
     * @param type       请求类型：1为post，2为get
     * @param parame     请求参数
     * @param url        请求链接
     * @param needClear  是否刷新数据
     * @param httpRequestResult
     * @param <T> 数据类型
    </T> */
    inline fun <reified T> getClassForString(type: Int, parame: Map<String, String>, url: String, needClear: Boolean, httpRequestResult: HttpRequestResult<T>?) {
        // Like getClassForStringForSuccessCode, but success is decided by decode.isSuccess and the
        // data comes from decode's default object, so no code or field name is needed.
        init()
        when (type) {
            1 -> {
                val call = queryAssignShop.postData(url, parame)
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                        if (response != null) {
                            val decode = JSonDecode(response.body()?.string())
                            //获取请求服务器响应成功
                            if (decode.isSuccess) {
                                // object is a Kotlin keyword, so the backticks are needed to read
                                // the decoder's member of that name.
                                val ts = jsonFormatToClass(T::class.java, decode.`object`.toString())

                                if (ts != null) {
                                    //数据转化成功
                                    httpRequestResult?.resultBack(ts, needClear)
                                } else {
                                    //数据转化异常
                                    httpRequestResult?.resultBack(null, needClear)
                                }

                            } else {
                                //获取请求服务器响应失败
                                httpRequestResult?.resultBack(null, needClear)
                            }
                        } else {
                            //服务器无响应
                            httpRequestResult?.resultBack(null, needClear)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                       //获取服务异常
                        httpRequestResult?.resultBack(null, needClear)
                    }

                })
            }
            2 -> {
                val dataForGet = queryAssignShop.getDataForGet(url, parame)
                dataForGet.enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        //获取服务异常
                        httpRequestResult?.resultBack(null, needClear)
                    }

                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                        if (response != null) {
                            val decode = JSonDecode(response.body()?.string())
                            if (decode.isSuccess) {
                                // With isSuccess true, the parsed object, or null if parsing
                                // failed, is passed straight to the callback.
                                val ts = jsonFormatToClass(T::class.java, decode.`object`.toString())
                                httpRequestResult?.resultBack(ts, needClear)
                            }else{
                                //获取请求服务器响应失败
                                httpRequestResult?.resultBack(null, needClear)
                            }
                        } else {
                            //服务器无响应
                            httpRequestResult?.resultBack(null, needClear)
                        }
                    }
                })
            }
        }
    }

    /**
     * 获取界面list数据
     * @param type       请求类型：1为post，2为get
     * @param parame     请求参数
     * @param url        请求链接
     * @param needClear  是否刷新数据
     * @param httpRequestResult
     * @param <T> 数据类型
    </T> */
    inline fun <reified T> getListForObject(type: Int, parame: Map<String, Any>, url: String, needClear: Boolean, httpRequestResult: HttpRequestResult<List<T>>) {
        // Takes values of any type in parame and uses the service's ForObject methods. Because
        // httpRequestResult is non-null, it is called without safe calls, and elements that fail
        // to convert are skipped in both branches.
        init()
        when (type) {
            1 -> {
                // postDataForObject receives the Map<String, Any> as given; how the values are
                // encoded is decided by the service interface.
                val call = queryAssignShop.postDataForObject(url, parame)
                call.enqueue(object : Callback<ResponseBody> {
                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {

                        if (response != null) {
                            val decode = JSonDecode(response.body()?.string())
                            //获取请求服务器响应成功
                            if (decode.isSuccess) {
                                val list = ArrayList<T>()
                                for (i in 0 until decode.array.length()) {
                                    val ts = jsonFormatToClass(T::class.java, decode.array.getJSONObject(i).toString())

                                    if (ts != null) {
                                        list.add(ts)
                                    }
                                }
                                //数据转化成功
                                httpRequestResult.resultBack(list, needClear)
                            } else {
                                //获取请求服务器响应失败
                                httpRequestResult.resultBack(null, needClear)
                            }
                        } else {
                            //服务器无响应
                            httpRequestResult.resultBack(null, needClear)
                        }
                    }

                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        //获取服务异常
                        httpRequestResult.resultBack(null, needClear)
                    }

                })
            }
            2 -> {
                // getDataForGetObject is the GET counterpart and takes the same map of values.
                val dataForGetObject = queryAssignShop.getDataForGetObject(url, parame)
                dataForGetObject.enqueue(object : Callback<ResponseBody> {
                    override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
                        //获取服务异常
                        httpRequestResult.resultBack(null, needClear)
                    }

                    override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                        if (response != null) {
                            val decode = JSonDecode(response.body()?.string())
                            if (decode.isSuccess) {
                                val list = ArrayList<T>()
                                for (i in 0 until decode.array.length()) {
                                    val ts = jsonFormatToClass(T::class.java, decode.array.getJSONObject(i).toString())
                                    if (ts != null) {
                                        list.add(ts)
                                    }
                                }
                                //数据转化成功
                                httpRequestResult.resultBack(list, needClear)
                            } else {
                                //获取请求服务器响应失败
                                httpRequestResult.resultBack(null, needClear)
                            }
                        } else {
                            //服务器无响应
                            httpRequestResult.resultBack(null, needClear)
                        }
                    }
                })
            }
        }
    }

    /**
     * @param <T>
     * @param classs 生成实例的class
     * @param s      json字符串
     * @param <T>    该字符转并生成的对象
     * @return
     */
    fun <T> jsonFormatToClass(classs: Class<T>?, s: String?): T? {
        // A new Gson is created on every call, and for list replies that means one per element;
        // nothing is cached between calls.
        val gson = Gson()
        try {
            // Gson returns null for a null or empty string, so the result can be null.
            return gson.fromJson(s, classs)
        } catch (e: JsonSyntaxException) {
            // A string that does not match classs also gives null, so the callers' null branches
            // report it instead of an exception escaping onResponse. Other Gson exceptions
            // propagate unchanged.
            return null
        }

    }

    /**
     * @param t 传递TypeToken对象
     * @param <T>
     * @return
    </T> */
    fun <T> jsonFormatToList(t: TypeToken<MutableList<T>>?, s: String?): MutableList<T>? {
        // Unlike jsonFormatToClass, this parses a whole JSON array at once, using the full generic
        // type carried by the TypeToken so that Gson builds elements of the element type instead
        // of generic maps.
        val gson = Gson()
        // Both the token and the string must be present; Gson still returns null for an empty
        // string, so that case also gives null.
        if (t != null && s != null) {
            try {
                return gson.fromJson<MutableList<T>>(s, t.type)
            } catch (e: JsonSyntaxException) {
                // An element that does not match the token's type gives null, as a failure.
                return null
            }
        }
        // A null token or string gives an empty list rather than null, so for callers null means
        // only a failed parse or an empty string.
        return ArrayList<T>()
    }
}
