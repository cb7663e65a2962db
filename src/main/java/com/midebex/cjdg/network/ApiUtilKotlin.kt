/*
 * Sends GET and POST requests through Retrofit with plain String bodies, checks each JSON reply
 * for a success code, turns it into a bean through BeanUtil and reports to an IResponseCall unless
 * the calling Activity is gone. getData and postData go through getCall/postCall, which call
 * initNetApi to build or reuse a Retrofit for the given base URL on one shared OkHttp builder.
 * getRequestData and postRequestData use the service property, bound to MyConst.DOMAIN_API. All
 * four fill blank parameters with empty strings and add accessToken, but base URLs containing
 * HOSTTag drop that parameter and rely on an Authorization header. checkNormalService decides
 * success and, for the login-timeout and kicked-out codes, asks the server once, guarded by
 * BaseHandler.isCheckToken, before sending the user to ActivityLogin.
 */
package com.midebex.cjdg.network

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.BaseHandler
import com.midebex.cjdg.MyConst
import com.midebex.cjdg.applacation.CjdgApplacation
import com.midebex.cjdg.login.ActivityLogin
import com.midebex.cjdg.task.LogUtile
import com.midebex.cjdg.util.ToastUtil
import com.midebex.cjdg.util.customized.Deppon
import com.midebex.cjdg.util.utilmanager.UserManager
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Holds the Retrofit instances, the OkHttp builder and the last calls as object-wide state, so
 * every caller in the process shares them.
 */
object ApiUtilKotlin {
    /** 成功  */
    const val SUCCESS_CODE = "102"
    /** 登录超时  */
    const val CODE_NOLOGING = "1001"
    /**
     * Handled in checkNormalService like CODE_NOLOGING, but a confirmed result opens ActivityLogin
     * with action "loginAgain" instead of "timeout".
     */
    const val CODE_ELIMINATE = "1003"

    /**
     * Base URLs containing this segment get the Authorization interceptor in initNetApi and have
     * accessToken removed from their parameters.
     */
    private var HOSTTag = "shopguide/api/"
    /**
     * Built by initNetApi for mBaseUrl; set back to null when the interceptor is added, so the
     * next build includes it.
     */
    private var retrofit: Retrofit? = null
    private var serviceRetrofit: Retrofit? = null
    /**
     * The base URL that retrofit was last built for; a different one forces a rebuild.
     */
    private var mBaseUrl: String? = null

    /**
     * Only the latest call from postCall is kept here; each new request overwrites it.
     */
    private var postCall: Call<String>? = null
    private var getCall: Call<String>? = null
    /**
     * Set by initNetApi and read by postCall/getCall straight after, so it always matches the base
     * URL of the current request.
     */
    private var netApi: NetApi? = null
    /**
     * One builder shared by every Retrofit that initNetApi builds; an interceptor added to it
     * stays for the life of the process, and each client.build() captures the builder as it is at
     * that moment.
     */
    private val client: OkHttpClient.Builder


    /**
     * 初始化retrofit
     */
    val service: NetApi
        get() {
            // Keeps its own Retrofit instance, rebuilt when MyConst.DOMAIN_API changes, so it
            // always targets MyConst.DOMAIN_API whatever base URL getData or postData last used.
            // When built here it has no custom client and uses OkHttp's default timeouts.
            if (serviceRetrofit == null || serviceRetrofit!!.baseUrl().toString() != MyConst.DOMAIN_API) {
                serviceRetrofit = Retrofit.Builder().baseUrl(MyConst.DOMAIN_API)
                        .addConverterFactory(ScalarsConverterFactory.create()).build()
            }
            // The Retrofit is reused, but each read of service creates a new NetApi proxy.
            return serviceRetrofit!!.create<NetApi>(NetApi::class.java)
        }

    init {
        // Connect and read time out after 15 seconds and writes after 30; these apply only to
        // Retrofit built by initNetApi.
        client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
    }

    /**
     * Returns the NetApi for baseUrl and also stores it in netApi. The interceptor is added at
     * most once: only when baseUrl contains HOSTTag, a token exists and the builder has no
     * interceptors yet. If the first such request comes before login, the interceptor is added on
     * a later one after a token appears. After it is added, any Retrofit that initNetApi builds
     * later, whatever its base URL, uses a client that carries it.
     */
    private fun initNetApi(baseUrl: String?): NetApi? {
        if (!TextUtils.isEmpty(baseUrl) && baseUrl!!.contains(HOSTTag)) {
            val user = UserManager.getUser()
            // The empty-interceptors test is what keeps the interceptor from being added again on
            // every request.
            if (!TextUtils.isEmpty(user.accessToken) && client.interceptors().isEmpty()) {
                try {
                    // Rebuilt below, so the interceptor applies to this base URL at once.
                    retrofit = null
                    // The token is read again for each request rather than at registration, so a
                    // token that changes after login is used. With no token the request goes on
                    // unchanged.
                    client.addInterceptor(object : Interceptor {
                        @Throws(IOException::class)
                        override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
                            val request = chain.request()
                            val request_original = chain.request()
                            val user = UserManager.getUser()
                            var response: okhttp3.Response? = null
                            if (!TextUtils.isEmpty(user.accessToken)) {
                                // header() replaces any Authorization header already on the
                                // request; the method and body are copied unchanged.
                                response = chain.proceed(request.newBuilder()
                                        .header("Authorization", UserManager.getUser().accessToken)
                                        .method(request.method(), request.body()).build())
                            } else {
                                response = chain.proceed(request_original)
                            }
                            return response
                        }
                    })
                } catch (e: Exception) {
                }

            }
        }
        // Retrofit is rebuilt when the base URL changes or the interceptor was just added.
        // client.build() captures the interceptors added up to this moment.
        if (retrofit == null || !TextUtils.equals(mBaseUrl, baseUrl)) {
            mBaseUrl = baseUrl
            retrofit = Retrofit.Builder().baseUrl(mBaseUrl!!).client(client.build())
                    .addConverterFactory(ScalarsConverterFactory.create()).build()
        }
        netApi = retrofit!!.create<NetApi>(NetApi::class.java)
        return netApi
    }

    /**
     * Changes the caller's map in place: blank values become "", and accessToken is added, or
     * removed again for HOSTTag hosts. That removal also drops an accessToken the caller put in.
     */
    private fun postCall(baseUrl: String, url: String, param: MutableMap<String, String>): Call<String>? {
        initNetApi(baseUrl)
        netApi?.let {
            // TextUtils.isEmpty also catches null values that Java callers can put in the map, and
            // each becomes an empty string.
            for (v in param.entries) {
                if (TextUtils.isEmpty(v.value)) {
                    v.setValue("")
                }
            }
            val user = UserManager.getUser()
            param.put("accessToken", user.accessToken)
            if (!TextUtils.isEmpty(baseUrl) && baseUrl.contains(HOSTTag)) {
                param.remove("accessToken")
            }
            // The call is only created here; getData/postData enqueue it.
            postCall = netApi!!.postRequest(url, param)
            return postCall
        }
        return null
    }

    /**
     * Same preparation as postCall, but builds a GET through NetApi.getRequest.
     */
    private fun getCall(baseUrl: String, url: String, param: MutableMap<String, String>): Call<String>? {
        initNetApi(baseUrl)
        if (netApi != null) {
            for (v in param.entries) {
                if (TextUtils.isEmpty(v.value)) {
                    v.setValue("")
                }
            }
            val user = UserManager.getUser()
            param.put("accessToken", user.accessToken)

            if (!TextUtils.isEmpty(baseUrl) && baseUrl.contains(HOSTTag)) {
                param.remove("accessToken")
            }
            getCall = netApi!!.getRequest(url, param)
            return getCall
        }

        return null
    }

    /**
     * 发送网络请求
     *
     * @param baseUrl             请求的主机
     * @param url                 请求的接口
     * @param param               请求的参数
     * @param context             发起请求的Activity
     * @param t              解析的bean的class实例
     * @param iResponseSuccess 回调
     */
    fun <T> getData(baseUrl: String, url: String, param: MutableMap<String, String>,
                    context: Context, t: Class<T>?, iResponseSuccess: IResponseCall<T>?): T? {
        // Works asynchronously: the request is enqueued and the result comes only through
        // iResponseSuccess. Nothing is sent and no callback runs if getCall returns null.
        val call = getCall(baseUrl, url, param)
        var tt: T? = null
        call?.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // the request URL may carry the access token, so only method and path are logged
                LogUtile.LogI("-------response", call.request().method() + " " + call.request().url().encodedPath() + ": \n" + response.body())
                // serviceNoNormal is null, so the timeout and kicked-out codes take the default
                // token re-check path. Retrofit gives a null body for non-2xx HTTP replies, and
                // checkNormalService treats that as a failure.
                val result = checkNormalService(response.body(), context, null)
                if (result) {
                    // The body is parsed into the class t only after checkNormalService has
                    // accepted it.
                    val obj = BeanUtil.getBean(response.body(), t)
                    iResponseSuccess?.apply {
                        //Activity被销毁，则不回调
                        if (Build.VERSION.SDK_INT > 18) {
                            if (context is Activity && context.isDestroyed) {
                                return
                            }
                        }
                        if (Build.VERSION.SDK_INT <= 18) {
                            if (context is Activity && context.isFinishing) {
                                return
                            }
                        }
                        onSuccess(obj)
                    }
                } else {
                    // A body with no "code" field also lands here. For example "{}" makes
                    // checkNormalService return false, so onFail runs.
                    responseFailCall(iResponseSuccess, context)
                }
            }

            // Covers transport errors and cancellation. NetworkError gets the throwable, and
            // onFail then runs under the same Activity check.
            override fun onFailure(call: Call<String>, t: Throwable) {
                LogUtile.LogI("-------response", call.request().method() + " " + call.request().url().encodedPath())
                NetworkError.error(t)
                responseFailCall(iResponseSuccess, context)
            }
        })
        return tt
    }


    /**
     * 发送网络请求
     *
     * @param baseUrl             请求的主机
     * @param url                 请求的接口
     * @param param               请求的参数
     * @param context             发起请求的Activity
     * @param t              解析的bean的class实例
     * @param iResponseSuccess 回调
     */
    fun <T> postData(baseUrl: String, url: String, param: MutableMap<String, String>,
                     context: Context, t: Class<T>?, iResponseSuccess: IResponseCall<T>?): T? {
        // Same flow as getData but sends a POST through postCall; its onFailure does not log the
        // request.
        val call = postCall(baseUrl, url, param)
        var tt: T? = null
        call?.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                LogUtile.LogI("-------response", call.request().method() + " " + call.request().url().encodedPath() + ": \n" + response.body())
                val result = checkNormalService(response.body(), context, null)
                if (result) {
                    val obj = BeanUtil.getBean(response.body(), t)
                    iResponseSuccess?.apply {
                        //Activity被销毁，则不回调
                        if (Build.VERSION.SDK_INT > 18) {
                            if (context is Activity && context.isDestroyed) {
                                return
                            }
                        }
                        if (Build.VERSION.SDK_INT <= 18) {
                            if (context is Activity && context.isFinishing) {
                                return
                            }
                        }
                        onSuccess(obj)
                    }
                } else {
                    responseFailCall(iResponseSuccess, context)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                NetworkError.error(t)
                responseFailCall(iResponseSuccess, context)
            }
        })
        return tt
    }


    /**
     * 发送网络请求 Retrofit
     *
     * @param url                 请求的接口
     * @param param               请求的参数
     * @param t           泛型
     * @param iResponseSuccess 回调
     */
    fun <T> getRequestData(url: String?, param: MutableMap<String, String>,
                           context: Context, t: Class<T>?, iResponseSuccess: IResponseCall<T>?): T? {
        // Uses the DOMAIN_API Retrofit, which has no custom client: no Authorization interceptor,
        // OkHttp's default timeouts, and no HOSTTag rule, so accessToken is always sent as a
        // parameter.
        val service = ApiUtilKotlin.service
        for (v in param.entries) {
            if (TextUtils.isEmpty(v.value)) {
                v.setValue("")
            }
        }
        val user = UserManager.getUser()
        // Changes the caller's map, as postCall and getCall do.
        param.put("accessToken", user.accessToken)
        val call = service.getRequest(url, param)
        var tt: T? = null
        call.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                LogUtile.LogI("-------response", call.request().method() + " " + call.request().url().encodedPath() + ": \n" + response.body())
                val result = checkNormalService(response.body(), context, null)
                if (result) {
                    val obj = BeanUtil.getBean(response.body(), t)
                    iResponseSuccess?.apply {
                        //Activity被销毁，则不回调
                        if (Build.VERSION.SDK_INT > 18) {
                            if (context is Activity && context.isDestroyed) {
                                return
                            }
                        }
                        if (Build.VERSION.SDK_INT <= 18) {
                            if (context is Activity && context.isFinishing) {
                                return
                            }
                        }
                        onSuccess(obj)
                    }
                } else {
                    responseFailCall(iResponseSuccess, context)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                NetworkError.error(t)
                responseFailCall(iResponseSuccess, context)
            }
        })
        return tt
    }


    /**
     * 发送网络请求 Retrofit
     *
     * @param url                 请求的接口
     * @param param               请求的参数
     * @param t           泛型
     * @param iResponseSuccess 回调
     */
    fun <T> postRequestData(url: String?, param: MutableMap<String, String>,
                            context: Context, t: Class<T>?, iResponseSuccess: IResponseCall<T>?): T? {
        // POST counterpart of getRequestData with the same parameter handling and callback rules.
        val service = ApiUtilKotlin.service
        for (v in param.entries) {
            if (TextUtils.isEmpty(v.value)) {
                v.setValue("")
            }
        }
        val user = UserManager.getUser()
        param.put("accessToken", user.accessToken)
        val call = service.postRequest(url, param)
        var tt: T? = null
        call.enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                LogUtile.LogI("-------response", call.request().method() + " " + call.request().url().encodedPath() + ": \n" + response.body())
                val result = checkNormalService(response.body(), context, null)
                if (result) {
                    val obj = BeanUtil.getBean(response.body(), t)
                    iResponseSuccess?.apply {
                        //Activity被销毁，则不回调
                        if (Build.VERSION.SDK_INT > 18) {
                            if (context is Activity && context.isDestroyed) {
                                return
                            }
                        }
                        if (Build.VERSION.SDK_INT <= 18) {
                            if (context is Activity && context.isFinishing) {
                                return
                            }
                        }
                        onSuccess(obj)
                    }
                } else {
                    responseFailCall(iResponseSuccess, context)
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                NetworkError.error(t)
                responseFailCall(iResponseSuccess, context)
            }
        })
        return tt
    }

    /**
     * 校验请求是否正常
     * @param response :请求的结果的json
     * @return 是否正常
     */
    fun checkNormalService(response: String?, context: Context?, //回调发生错误
                           serviceNoNormal: ServiceNoNormal?): Boolean {
        // Returns true only for a non-empty JSON object whose "code" equals SUCCESS_CODE as a
        // string, or whose "isSucceed" is true. Every other path, including a parse error, returns
        // false, and some failure codes also cause side effects below.
        try {
            if (!TextUtils.isEmpty(response)) {
                // Text that is not a JSON object throws JSONException, which the catch at the end
                // turns into false. For example the body "ok" returns false.
                val `object` = JSONObject(response)
                //有code字段才校验
                if (`object`.has("code")) {
                    // The int value is used only for the toast codes below. The comparisons use
                    // getString, which turns a number into text, so both 102 and "102" match
                    // SUCCESS_CODE.
                    val code = `object`.getInt("code")
                    if (TextUtils.equals(SUCCESS_CODE, `object`.getString("code"))) {//请求成功
                        return true
                    } else if (`object`.getBoolean("isSucceed")) {
                        return true
                    } else if (TextUtils.equals(CODE_NOLOGING, `object`.getString("code"))) {//登陆超时情况
                        // A caller-supplied LoginTimeoutError takes over here. The four request
                        // methods above always pass null, so they use the default path.
                        if (serviceNoNormal != null && serviceNoNormal is LoginTimeoutError) {
                            serviceNoNormal.timeout()
                        } else {
                            if (Deppon.actNotNull() && context != null) {
                                // The flag is set before the check request goes out, so other 1001
                                // replies arriving meanwhile do not each start one. Only
                                // initCheckToken in onSuccess clears it; after the redirect to
                                // login this code leaves it set.
                                if (!BaseHandler.isCheckToken) {
                                    BaseHandler.isCheckToken = true
                                    //加[BaseHandler.initCheckToken()]可以让token失效了的时候，只进行一次调用 否则会将所有请求失败的接口都刷新下
                                    val map = HashMap<String, String>()
                                    map.put("accessToken", UserManager.getUser().getAccessToken())
                                    // Asks GETUSERINFOBYTOKEN on MyConst.DOMAIN with the current
                                    // token to confirm whether the session really ended.
                                    ApiUtil.getDataNoCheck(MyConst.DOMAIN, MyConst.URI.LOGIN.GETUSERINFOBYTOKEN,
                                            map, context, TokenInfo::class.java, object : IResponseCall<TokenInfo> {
                                        override fun onSuccess(jsonObject: TokenInfo?) {
                                            // Only a repeated 1001 sends the user to login with
                                            // action "timeout"; any other code re-arms the check
                                            // through initCheckToken.
                                            if (jsonObject != null && 1001 == jsonObject.getCode()) {
                                                val intent = Intent(context, ActivityLogin::class.java)
                                                intent.putExtra("action", "timeout")
                                                context.startActivity(intent)
                                                UserManager.quit()
                                            } else if (jsonObject != null && 1001 != jsonObject.getCode()) {
                                                BaseHandler.initCheckToken()
                                            }
                                        }

                                        // A failed check is handled like a confirmed timeout:
                                        // login screen with action "timeout", then
                                        // UserManager.quit().
                                        override fun onFail() {
                                            val intent = Intent(context, ActivityLogin::class.java)
                                            intent.putExtra("action", "timeout")
                                            context.startActivity(intent)
                                            UserManager.quit()
                                        }
                                    })
                                }
                            }
                        }
                    } else if (TextUtils.equals(CODE_ELIMINATE, `object`.getString("code"))) {//被踢了
                        // A caller-supplied LoginLeave replaces the default check for
                        // CODE_ELIMINATE.
                        if (serviceNoNormal != null && serviceNoNormal is LoginLeave) {
                            serviceNoNormal.leave()
                        } else {
                            if (Deppon.actNotNull() && context != null) {
                                if (!BaseHandler.isCheckToken) {
                                    //加[BaseHandler.initCheckToken()]可以让token失效了的时候，只进行一次调用 否则会将所有请求失败的接口都刷新下
                                    val map = HashMap<String, String>()
                                    map.put("accessToken", UserManager.getUser().getAccessToken())
                                    // The flag is set before the check request starts, as in the
                                    // timeout branch, so only one check runs at a time.
                                    BaseHandler.isCheckToken = true
                                    ApiUtil.getDataNoCheck(MyConst.DOMAIN, MyConst.URI.LOGIN.GETUSERINFOBYTOKEN,
                                            map, context, TokenInfo::class.java, object : IResponseCall<TokenInfo> {
                                        override fun onSuccess(jsonObject: TokenInfo?) {
                                            // Only a repeated 1003 sends the user to login with
                                            // action "loginAgain"; any other code re-arms the check.
                                            if (jsonObject != null && 1003 == jsonObject.getCode()) {
                                                val intent = Intent(context, ActivityLogin::class.java)
                                                intent.putExtra("action", "loginAgain")
                                                context.startActivity(intent)
                                                UserManager.quit()
                                            } else if (jsonObject != null && 1003 != jsonObject.getCode()) {
                                                BaseHandler.initCheckToken()
                                            }
                                        }

                                        // A failed check sends the user to login with action
                                        // "loginAgain" and quits the user, the same as a confirmed
                                        // 1003.
                                        override fun onFail() {
                                            val intent = Intent(context, ActivityLogin::class.java)
                                            intent.putExtra("action", "loginAgain")
                                            context.startActivity(intent)
                                            UserManager.quit()
                                        }
                                    })
                                }
                            }
                        }
                    } else {//其他错误的话给出提示
                        // A toast is shown only for integer codes 101, 403, 401 and 1002; any
                        // other code returns false quietly. For example {"code":401,"value":"x"}
                        // shows "x" after 400 ms, while {"code":500} shows nothing.
                        if (!TextUtils.equals(SUCCESS_CODE, `object`.getString("code"))
                                && (101 == code || 403 == code || 401 == code || 1002 == code)) {
                            var msg = ""
                            // "value" is preferred over "msg"; if both are missing or empty, msg
                            // stays "" and no toast is shown.
                            if (`object`.has("value") && !TextUtils.isEmpty(`object`.getString("value"))) {
                                msg = `object`.getString("value")
                            } else if (`object`.has("msg") && !TextUtils.isEmpty(`object`.getString("msg"))) {
                                msg = `object`.getString("msg")
                            }
                            // The listed messages are never shown as toasts.
                            if (msg != "没有任务数据" && msg != "没有任务数据" && msg != "该企业无水印权限" && !TextUtils.isEmpty(msg)) {
                                // Handler() binds to the Looper of the calling thread; Retrofit on
                                // Android runs enqueue callbacks on the main thread.
                                val handler = MyHandler(context)
                                val msgs = Message.obtain()
                                msgs.obj = msg
                                msgs.what = 101
                                handler.sendMessageDelayed(msgs, 400)
                            }
                        }
                    }
                    // Stops the loading view for every reply that has a code but is not a success,
                    // including 1001, 1003 and codes that show no toast. Successful and code-less
                    // replies return or skip before this point.
                    if (context is BaseActivity) {
                        if (context.loading_views != null) {
                            context.loading_views.stop()
                        }
                    }
                }
            }
        } catch (e: JSONException) {
        }

        return false
    }

    /**
     * 服务器相应出错等回调
     * @param iResponseSuccess
     * @param context
     */
    private fun responseFailCall(iResponseSuccess: IResponseCall<*>?, context: Context) {
        // Applies the same Activity-gone rule as the success path; with a null callback nothing
        // happens.
        if (iResponseSuccess != null) {
            //Activity被销毁，则不回调
            if (Build.VERSION.SDK_INT > 18 && context is Activity && context.isDestroyed) {
                return
            }
            if (Build.VERSION.SDK_INT <= 18 && context is Activity && context.isFinishing) {
                return
            }
            iResponseSuccess.onFail()
        }
    }

    /**
     * 服务器端返回数据，但是code不为102,即是异常
     */
    interface ServiceNoNormal {
    }

    /**
     * 登录超时情况
     */
    interface LoginTimeoutError : ServiceNoNormal {
        /**
         * Called instead of the default token re-check when checkNormalService sees CODE_NOLOGING.
         */
        fun timeout()
    }

    interface LoginLeave : ServiceNoNormal {
        /**
         * Called instead of the default token re-check when checkNormalService sees
         * CODE_ELIMINATE.
         */
        fun leave()
    }

    /**
     * Holds the context weakly, so a delayed toast does not keep the Activity alive. The toast
     * itself uses the application context.
     */
    private class MyHandler(mActivity: Context?) : Handler() {
        private val mActivity: WeakReference<Context?>

        init {
            this.mActivity = WeakReference(mActivity)
        }

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // If the context was null from the start or has been collected, get() returns null and
            // no toast is shown.
            if (mActivity.get() != null) {
                if (101 == msg.what) {
                    ToastUtil.toast(CjdgApplacation.getApplication() as Context, msg.obj.toString());
                }
            }
        }
    }

}
