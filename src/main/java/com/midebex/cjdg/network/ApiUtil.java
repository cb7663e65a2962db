/*
 * Sends GET and POST requests through Retrofit, reads each reply as a raw string, checks its JSON
 * "code", parses it into the caller's class with BeanUtil and hands it to an IResponseCall unless
 * the activity has finished or been destroyed. getData, postData and the NoCheck variants go
 * through getCall or postCall, which call initNetApi to reuse one static OkHttpClient builder and
 * one Retrofit instance, rebuilt when the base URL changes. getRequestData and postRequestData use
 * the separate Retrofit from getService instead. checkNormalService turns codes 1001 and 1003 into
 * a confirming token request that can end at the login screen, and toasts messages for several
 * other error codes.
 */
package com.midebex.cjdg.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseHandler;
import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.applacation.CjdgApplacation;
import com.midebex.cjdg.login.ActivityLogin;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.customized.Deppon;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ApiUtil {

	/**
	 * These codes are compared as strings with the reply's "code" field, so a numeric 102 and a
	 * string "102" both match SUCCESS_CODE.
	 */
	public static final String CODE_NOLOGING = "1001";// 未登录
	public static final String CODE_ELIMINATE = "1003";// 未登录被踢
	public static final String SUCCESS_CODE = "102";// 请求成功

	/**
	 * A base URL containing this path has its token sent in an Authorization header by the
	 * interceptor, and the accessToken parameter is removed from its requests.
	 */
	private static final String HOSTTag = "shopguide/api/";

	/**
	 * The base URL the current retrofit was built with; initNetApi rebuilds whenever a request
	 * uses a different one.
	 */
	private static String mBaseUrl;

	private static Retrofit retrofit;
	private static Retrofit serviceRetrofit;
	private static NetApi netApi;
	/**
	 * Each flag makes its interceptor go into the shared builder at most once. No shown code
	 * resets them, so an installed interceptor stays on every client built afterwards.
	 */
	private static boolean authInterceptorAdded;
	private static boolean bmsInterceptorAdded;

	/**
	 * Each request overwrites this with the newest call; it is not read again in this class.
	 */
	private static Call<String> postCall;

	private static Call<String> getCall;

	/**
	 * One builder shared by every client built in initNetApi: connect, read and whole-call
	 * timeouts are 15 s and write is 30 s. Interceptors are added to this builder itself, so each
	 * client built after that includes them.
	 */
	private static final OkHttpClient.Builder client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).writeTimeout(30, TimeUnit.SECONDS).retryOnConnectionFailure(true).callTimeout(15, TimeUnit.SECONDS).followRedirects(true).followSslRedirects(true);

	/**
	 * 获取单例
	 * @return
	 */
	public static NetApi getService(){

		// Its own Retrofit, rebuilt when MyConst.DOMAIN_API changes, so it targets the API domain
		// whatever base URL getData or postData last used.
		if (serviceRetrofit == null || !TextUtils.equals(serviceRetrofit.baseUrl().toString(), MyConst.DOMAIN_API)) {
			serviceRetrofit = new Retrofit.Builder()
					.baseUrl(MyConst.DOMAIN_API)
					//设置使用ScalarsConverterFactory解析json，增加ScalarsConverterFactory支持基本类型解析
					.addConverterFactory(ScalarsConverterFactory.create())
					.build();
		}

		//创建Api接口的实现类
		return serviceRetrofit.create(NetApi.class);
	}

	/**
	 * Installs the Authorization interceptor the first time a HOSTTag URL is requested with a
	 * non-empty token, then returns an API bound to baseUrl. The token is read again on every
	 * request, so a later login or logout takes effect without reinstalling.
	 */
	private static NetApi initNetApi(String baseUrl){
		if (!TextUtils.isEmpty(baseUrl)&&baseUrl.contains(HOSTTag)&&!TextUtils.isEmpty(UserManager.getUser().getAccessToken())&&!authInterceptorAdded) {
			try {
				authInterceptorAdded = true;
				// Clearing retrofit forces the rebuild below even when the base URL is unchanged.
				retrofit = null;
				client.addInterceptor(chain -> {
					Request originalRequest = chain.request();
					// With no token at request time the request goes out unchanged.
					Request authorised = originalRequest.newBuilder().build();
					if (!TextUtils.isEmpty(UserManager.getUser().getAccessToken())) {
						authorised = originalRequest.newBuilder()
								.header("Authorization", UserManager.getUser().getAccessToken())
								.method(originalRequest.method(), originalRequest.body()).build();
					}
					return chain.proceed(authorised);
				});
			}catch (Exception e){

			}
		}
		// A new client takes effect only when Retrofit is rebuilt, which happens on first use, when
		// the base URL changes or after the interceptor is added.
		if (retrofit == null || !TextUtils.equals(mBaseUrl, baseUrl)) {
			mBaseUrl = baseUrl;
			retrofit = new Retrofit.Builder()
					.baseUrl(mBaseUrl)
					.client(client.build())
					.addConverterFactory(ScalarsConverterFactory.create())
					.build();
		}

		//创建Api接口的实现类
		netApi = retrofit.create(NetApi.class);
		return netApi;
	}
	/**
	 * Used only by the isBms request path. Unlike the other overload it does not clear retrofit,
	 * so a newly added interceptor reaches requests at the next rebuild, on first use or a base
	 * URL change.
	 */
	private static NetApi initNetApi(String baseUrl,boolean isBms){
		// && binds tighter than ||, so isBms alone installs the interceptor, even with an empty
		// base URL or no token. It is installed once.
		if ((!TextUtils.isEmpty(baseUrl)&&baseUrl.contains(HOSTTag)&&!TextUtils.isEmpty(UserManager.getUser().getAccessToken()) || isBms) && !bmsInterceptorAdded) {
			try {
				bmsInterceptorAdded = true;
				client.addInterceptor(chain -> {
					Request originalRequest = chain.request();
					// isBms is captured when the interceptor is installed, so every later request
					// through this client sends bmsToken if it was true then, and Authorization
					// otherwise.
					if (isBms) {
						Request authorised = originalRequest.newBuilder()
								.build();
						if (!TextUtils.isEmpty(UserManager.getUser().getAccessToken())) {
							authorised = originalRequest.newBuilder()
									.header("bmsToken", UserManager.getUser().getAccessToken())
									.method(originalRequest.method(), originalRequest.body()).build();
						}

						return chain.proceed(authorised);
					}
					Request originalRequest1 = chain.request();
					Request authorised = originalRequest1.newBuilder()
							.build();
					if (!TextUtils.isEmpty(UserManager.getUser().getAccessToken())) {
						authorised = originalRequest1.newBuilder()
								.header("Authorization", UserManager.getUser().getAccessToken())
								.method(originalRequest1.method(), originalRequest1.body()).build();
					}
					return chain.proceed(authorised);
				});
			}catch (Exception e){

			}
		}
		if (retrofit == null || !TextUtils.equals(mBaseUrl, baseUrl)) {
			mBaseUrl = baseUrl;
			retrofit = new Retrofit.Builder()
					.baseUrl(mBaseUrl)
					.client(client.build())
					.addConverterFactory(ScalarsConverterFactory.create())
					.build();
		}

		//创建Api接口的实现类
		netApi = retrofit.create(NetApi.class);
		return netApi;
	}

	/**
	 * Sets empty or null values to "", adds accessToken when a token exists, then removes it again
	 * for HOSTTag URLs. The caller's map is changed in place. Example: base ".../shopguide/api/"
	 * with token "abc" ends without accessToken and carries "Authorization: abc" instead.
	 */
	private static Call<String> postCall(String baseUrl, String url, Map<String, String> paramMap) {
		initNetApi(baseUrl);
		if (netApi != null) {
			for (Map.Entry<String, String> entry : paramMap.entrySet()) {
				if (TextUtils.isEmpty(entry.getValue())) {
					entry.setValue("");
				}
			}
			if (!TextUtils.isEmpty(UserManager.getUser().getAccessToken())) {

				paramMap.put("accessToken", UserManager.getUser().getAccessToken());

			}
			if (!TextUtils.isEmpty(baseUrl) && baseUrl.contains(HOSTTag)) {
				paramMap.remove("accessToken");
			}
			postCall = netApi.postRequest(url, paramMap);
			return postCall;
		}
		return null;
	}

	/**
	 * Unlike postCall, accessToken is put whatever the token's value, then removed for HOSTTag
	 * URLs.
	 */
	private static Call<String> getCall(String baseUrl, String url, Map<String, String> paramMap) {
		initNetApi(baseUrl);
		if (netApi != null) {
			for (Map.Entry<String, String> entry : paramMap.entrySet()) {
				if (TextUtils.isEmpty(entry.getValue())) {
					entry.setValue("");
				}
			}
			paramMap.put("accessToken", UserManager.getUser().getAccessToken());
			if (!TextUtils.isEmpty(baseUrl) && baseUrl.contains(HOSTTag)) {
				paramMap.remove("accessToken");
			}
			getCall = netApi.getRequest(url, paramMap);
			return getCall;
		}
		return null;
	}
	/**
	 * Same steps as the other getCall, but sets up the client through the isBms overload of
	 * initNetApi.
	 */
	private static Call<String> getCall(String baseUrl, String url, Map<String, String> paramMap,boolean isBms) {
		initNetApi(baseUrl,isBms);
		if (netApi != null) {
			for (Map.Entry<String, String> entry : paramMap.entrySet()) {
				if (TextUtils.isEmpty(entry.getValue())) {
					entry.setValue("");
				}
			}
			paramMap.put("accessToken", UserManager.getUser().getAccessToken());
			if (!TextUtils.isEmpty(baseUrl) && baseUrl.contains(HOSTTag)) {
				paramMap.remove("accessToken");
			}
			getCall = netApi.getRequest(url, paramMap);
			return getCall;
		}
		return null;
	}

	/**
	 * 泛型T用来指定Json要封装成的类型数据
	 */
	public static <T> T getData(String baseUrl, String url, Map<String, String> paramMap, final Context context, final Class<T> clazz, final IResponseCall<T> iResponseSuccess) {
		// Always returns null; the result arrives only through the callback. A non-null callback
		// needs an Activity context, because both the success and the failure paths cast context
		// to Activity.
		Call<String> call = getCall(baseUrl, url, paramMap);

		if (call != null) {
			call.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					LogUtile.LogI("-------response", call.request().url() + ": \n" + response.body());
					// No ServiceNoNormal is passed, so codes 1001 and 1003 start the token check
					// inside checkNormalService, and the caller's onFail runs as well.
					boolean success = checkNormalService(response.body(), context, null);
					if (!success) {
						responseFailCall(iResponseSuccess, context);
					}
					if (success) {
						T data = BeanUtil.getBean(response.body(), clazz);
						if (iResponseSuccess != null) {
							// isDestroyed is used only above API 18; at or below it isFinishing
							// decides whether the screen is gone.
							if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {//无需调用isDestroyed()方法
								if (((Activity) context).isFinishing()) {
									return;
								}
							} else {
								if (((Activity) context).isDestroyed()) {
									return;
								}
							}
							iResponseSuccess.onSuccess(data);
						}
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					NetworkError.error(t);
					responseFailCall(iResponseSuccess, context);
				}
			});
		}
		return null;
	}

	/**
	 * 泛型T用来指定Json要封装成的类型数据
	 */
	public static <T> T postData(String baseUrl, String url, Map<String, String> paramMap, final Context context, final Class<T> clazz, final IResponseCall<T> iResponseSuccess) {
		// Same flow as getData over POST; postCall adds accessToken only when a token exists.
		Call<String> call = postCall(baseUrl, url, paramMap);

		if (call != null) {
			call.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					LogUtile.LogI("-------response", call.request().url() + ": \n" + response.body());
					boolean success = checkNormalService(response.body(), context, null);
					if (!success) {
						responseFailCall(iResponseSuccess, context);
					}
					if (success) {
						T data = BeanUtil.getBean(response.body(), clazz);
						if (iResponseSuccess != null) {
							if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {//无需调用isDestroyed()方法
								if (((Activity) context).isFinishing()) {
									return;
								}
							} else {
								if (((Activity) context).isDestroyed()) {
									return;
								}
							}
							iResponseSuccess.onSuccess(data);
						}
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					NetworkError.error(t);
					responseFailCall(iResponseSuccess, context);
				}
			});
		}
		return null;
	}

	/**
	 * 泛型T用来指定Json要封装成的类型数据  不需要check
	 */
	public static <T> T postDataNoCheck(String baseUrl, String url, Map<String, String> paramMap, final Context context, final Class<T> clazz, final IResponseCall<T> iResponseSuccess) {
		// Every reply goes to the parser whatever its code. A parse or callback exception is
		// turned into onFail, and a gone activity drops the result.
		Call<String> call = postCall(baseUrl, url, paramMap);
		if (call != null) {
			call.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					LogUtile.LogI("-------response", call.request().url() + ": \n" + response.body());

					// No code check. Parse or callback exceptions are passed on to onFail.
					try {
						T data = BeanUtil.getBean(response.body(), clazz);
						if (iResponseSuccess != null) {
							if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {//无需调用isDestroyed()方法
								if (((Activity) context).isFinishing()) {
									return;
								}
							} else {
								if (((Activity) context).isDestroyed()) {
									return;
								}
							}
							iResponseSuccess.onSuccess(data);
						}
					} catch (Exception e) {
						responseFailCall(iResponseSuccess, context);
					}
				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					NetworkError.error(t);
					responseFailCall(iResponseSuccess, context);
				}
			});
		}
		return null;
	}
	/**
	 * 泛型T用来指定Json要封装成的类型数据  不需要check
	 */
	public static <T> T getDataNoCheck(String baseUrl, String url, Map<String, String> paramMap, final Context context, final Class<T> clazz, final IResponseCall<T> iResponseSuccess) {
		// The liveness check uses the application's current activity rather than context. A parse
		// failure is only logged and does not call onFail; network failures still do.
		// checkNormalService uses this overload for its token check.
		Call<String> call = getCall(baseUrl,url, paramMap);

		if (call != null) {
			call.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					LogUtile.LogI("-------response", call.request().url() + ": \n" + response.body());
					try {
						T data = BeanUtil.getBean(response.body(), clazz);
						if (iResponseSuccess != null) {
							if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {//无需调用isDestroyed()方法
								if (CjdgApplacation.getApplication().getMactivity().isFinishing()) {
									return;
								}
							} else {
								if (CjdgApplacation.getApplication().getMactivity().isDestroyed()) {
									return;
								}
							}
							iResponseSuccess.onSuccess(data);
						}
					} catch (Exception e) {
						e.printStackTrace();
						Log.e("gsonexception2","gson解析错误");
					}

				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					NetworkError.error(t);
					responseFailCall(iResponseSuccess, context);
				}
			});
		}
		return null;
	}
	/**
	 * Same as the overload above, except that it routes through the isBms setup, checks the given
	 * context as an Activity and sends parse failures to onFail.
	 */
	public static <T> T getDataNoCheck(String baseUrl, String url, Map<String, String> paramMap, final Context context, final Class<T> clazz, final IResponseCall<T> iResponseSuccess,boolean isBms) {
		Call<String> call = getCall(baseUrl,url, paramMap,isBms);

		if (call != null) {
			call.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					LogUtile.LogI("-------response", call.request().url() + ": \n" + response.body());
					try {
						T data = BeanUtil.getBean(response.body(), clazz);
						if (iResponseSuccess != null) {
							if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {//无需调用isDestroyed()方法
								if (((Activity) context).isFinishing()) {
									return;
								}
							} else {
								if (((Activity) context).isDestroyed()) {
									return;
								}
							}
							iResponseSuccess.onSuccess(data);
						}
					} catch (Exception e) {
						responseFailCall(iResponseSuccess, context);
					}

				}

				@Override
				public void onFailure(Call<String> call, Throwable t) {
					NetworkError.error(t);
					responseFailCall(iResponseSuccess, context);
				}
			});
		}
		return null;
	}

	/**
	 * 泛型T用来指定Json要封装成的类型数据
	 */
	public static <T> T getRequestData(String url, Map<String, String> paramMap, final Context context, final Class<T> clazz, final IResponseCall<T> iResponseSuccess) {
		// baseUrl is not configurable here. The token is always added as a parameter, and no
		// Authorization interceptor applies.
		NetApi service = getService();

		for (Map.Entry<String, String> entry : paramMap.entrySet()) {
			if (TextUtils.isEmpty(entry.getValue())) {
				entry.setValue("");
			}
		}

		// The token goes in as a parameter even when it is empty, since this path has no header
		// interceptor.
		paramMap.put("accessToken", UserManager.getUser().getAccessToken());

		Call<String> call = service.getRequest(url, paramMap);

		call.enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				LogUtile.LogI("-------response", call.request().url() + ": \n" + response.body());

				boolean success = checkNormalService(response.body(), context, null);
				if (!success) {
					responseFailCall(iResponseSuccess, context);
				}
				if (success) {
					T person = BeanUtil.getBean(response.body(), clazz);
					if (iResponseSuccess != null) {

						if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {//无需调用isDestroyed()方法
							if (((Activity) context).isFinishing()) {
								return;
							}
						} else {
							if (((Activity) context).isDestroyed()) {
								return;
							}
						}
						iResponseSuccess.onSuccess(person);
					}
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				NetworkError.error(t);
				responseFailCall(iResponseSuccess, context);
			}
		});
		return null;
	}

	/**
	 * 泛型T用来指定Json要封装成的类型数据
	 */
	public static <T> T postRequestData(String url, Map<String, String> paramMap, final Context context, final Class<T> clazz, final IResponseCall<T> iResponseSuccess) {
		// Same flow as getRequestData, sent as POST to the MyConst.DOMAIN_API base.
		NetApi service = getService();

		for (Map.Entry<String, String> entry : paramMap.entrySet()) {
			if (TextUtils.isEmpty(entry.getValue())) {
				entry.setValue("");
			}
		}

		paramMap.put("accessToken", UserManager.getUser().getAccessToken());
		Call<String> call = service.postRequest(url, paramMap);

		call.enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				LogUtile.LogI("-------response", call.request().url() + ": \n" + response.body());

				boolean success = checkNormalService(response.body(), context, null);
				if (!success) {
					responseFailCall(iResponseSuccess, context);
				}
				if (success) {
					T person = BeanUtil.getBean(response.body(), clazz);
					if (iResponseSuccess != null) {

						if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {//无需调用isDestroyed()方法
							if (((Activity) context).isFinishing()) {
								return;
							}
						} else {
							if (((Activity) context).isDestroyed()) {
								return;
							}
						}
						iResponseSuccess.onSuccess(person);
					}
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				NetworkError.error(t);
				responseFailCall(iResponseSuccess, context);
			}
		});
		return null;
	}

	/**
	 * Calls onFail only when a callback exists and its Activity is neither finishing nor
	 * destroyed; context must be an Activity whenever a callback is given.
	 */
	private static void responseFailCall(IResponseCall iResponseSuccess, Context context) {
		if (iResponseSuccess != null) {
			if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2) {//无需调用isDestroyed()方法
				if (((Activity) context).isFinishing()) {
					return;
				}
			} else {
				if (((Activity) context).isDestroyed()) {
					return;
				}
			}
			iResponseSuccess.onFail();
		}
	}

	/**
	 * Marker type: a caller passes a LoginTimeoutError or LoginLeave to handle 1001 or 1003 itself
	 * instead of the token check.
	 */
	public static interface ServiceNoNormal {

	}

	public static interface LoginTimeoutError extends ServiceNoNormal {
		public void timeout();
	}

	public static interface LoginLeave extends ServiceNoNormal {
		public void leave();
	}

	/**
	 * Returns true only for code 102. An empty body, a body with no "code", a non-JSON body or any
	 * other code returns false. Because getInt runs first, {"code":"abc"} throws JSONException and
	 * ends in false before any string compare.
	 */
	public static boolean checkNormalService(String response, final Context context, ServiceNoNormal serviceNoNormal) {
		try {
			if (!TextUtils.isEmpty(response)) {
				JSONObject json = new JSONObject(response);
				if (json.has("code")) {
					int code = json.getInt("code");
					// Comparing the string form lets a code sent either as a number or as a string
					// match.
					if (TextUtils.equals(SUCCESS_CODE, json.getString("code"))) {// 正常返回
						return true;
					} else if (TextUtils.equals(CODE_NOLOGING, json.getString("code"))) {// 未登录返回
						if (serviceNoNormal != null && serviceNoNormal instanceof LoginTimeoutError) {
							((LoginTimeoutError) serviceNoNormal).timeout();
						} else {
							// isCheckToken allows only one token check at a time. It is set before
							// the request and cleared again when the check does not log out, so
							// until then later 1001/1003 replies skip the check.
							if (Deppon.actNotNull() && context != null && !BaseHandler.isCheckToken) {
								BaseHandler.isCheckToken = true;
								Map<String, String> paramMap = new HashMap<>();
								paramMap.put("accessToken", UserManager.getUser().getAccessToken());
								// The confirming request goes to MyConst.DOMAIN with the current
								// token and skips the code check, so its own 1001 reply cannot
								// trigger another check.
								ApiUtil.getDataNoCheck(MyConst.DOMAIN, MyConst.URI.LOGIN.GETUSERINFOBYTOKEN, paramMap, context, TokenInfo.class, new IResponseCall<TokenInfo>() {
									@Override
									public void onSuccess(TokenInfo b) {
										// The reply code is confirmed with a second request before
										// logging out. 1001 forces the login screen with action
										// "timeout". Any other code re-arms the check. A failed
										// check also forces login.
										if (b != null && 1001 == b.getCode()) {
											//未登录
											Intent intent = new Intent(context, ActivityLogin.class);
											intent.putExtra("action", "timeout");
											context.startActivity(intent);
											// The login screen is started before the user is
											// cleared, and the context captured by this callback
											// is used to start it.
											UserManager.quit();
										} else if (b != null && 1001 != b.getCode()) {
											BaseHandler.initCheckToken();
										}
									}
									@Override
									public void onFail() {
										Intent intent = new Intent(context, ActivityLogin.class);
										intent.putExtra("action", "timeout");
										context.startActivity(intent);
										UserManager.quit();
									}
								});

							}
						}

					} else if (TextUtils.equals(CODE_ELIMINATE, json.getString("code"))) {
						//被挤下线
						if (serviceNoNormal != null && serviceNoNormal instanceof LoginLeave) {
							((LoginLeave) serviceNoNormal).leave();
						} else {
							// Same confirmation as the 1001 branch, but it logs out only if the
							// check returns 1003, opening login with action "loginAgain".
							if (Deppon.actNotNull() && context != null && !BaseHandler.isCheckToken) {
								BaseHandler.isCheckToken = true;
								Map<String, String> paramMap = new HashMap<>();
								paramMap.put("accessToken", UserManager.getUser().getAccessToken());
								ApiUtil.getDataNoCheck(MyConst.DOMAIN, MyConst.URI.LOGIN.GETUSERINFOBYTOKEN, paramMap, context, TokenInfo.class, new IResponseCall<TokenInfo>() {
									@Override
									public void onSuccess(TokenInfo b) {
										if (b != null && 1003 == b.getCode()) {
											//未登录,被挤出
											Intent intent = new Intent(context, ActivityLogin.class);
											intent.putExtra("action", "loginAgain");
											context.startActivity(intent);
											UserManager.quit();
										} else if (b != null && 1003 != b.getCode()) {
											BaseHandler.initCheckToken();
										}
									}
									@Override
									public void onFail() {
										Intent intent = new Intent(context, ActivityLogin.class);
										intent.putExtra("action", "loginAgain");
										context.startActivity(intent);
										UserManager.quit();
									}
								});

							}
						}

					} else if (!TextUtils.equals(SUCCESS_CODE, json.getString("code")) && (101 == code || 403 == code || 401 == code || 1002 == code)) {
						String msg = "";
						if (json.has("value") && !TextUtils.isEmpty(json.getString("value"))) {
							msg = json.getString("value");
						} else if (json.has("msg") && !TextUtils.isEmpty(json.getString("msg"))) {
							msg = json.getString("msg");
						}
						// Replies carrying one of these messages are not shown to the user.
						if ("没有任务数据".equals(msg) || "没有任务数据".equals(msg) || "该企业无水印权限".equals(msg)) {
							//这些提示不弹出

						} else {
							// The handler binds to the looper of the calling thread, the one the
							// Retrofit callback runs on, and the toast shows 400 ms later.
							MyHandler handler = new MyHandler(context);
							Message m = Message.obtain();
							m.obj = msg;
							m.what = 101;
							handler.sendMessageDelayed(m, 400);
						}
					}
					// Reached for every parsed reply with a "code" other than 102, since success
					// returns early; it stops the activity's loading view.
					if (context instanceof BaseActivity) {
						if (((BaseActivity) context).loading_views != null) {
							((BaseActivity) context).loading_views.stop();
						}
					}
				}

			}

		} catch (JSONException e) {
		}
		return false;
	}


	/**
	 * Holds the context weakly so a queued toast does not keep a closed screen alive; the toast
	 * itself uses the application context.
	 */
	private static class MyHandler extends Handler {
		//使用弱引用持有Context
		private final WeakReference<Context> mActivity;
		private MyHandler(Context activity) {
			mActivity = new WeakReference<>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			Context a = mActivity.get();
			// Only what 101, as posted by checkNormalService, is shown, and only while the context
			// has not been collected.
			if (a != null && 101 == msg.what) {
				ToastUtil.toast(CjdgApplacation.getApplication(), msg.obj.toString());
			}
		}
	}
}
