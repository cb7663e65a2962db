/*
 * Builds one OkHttp client and Retrofit instance per object, then sends the PK queries as
 * asynchronous calls. Each query method fills a parameter map that starts with the current user's
 * access token, calls a method on the Retrofit service with a URL constant from MyConst, and
 * passes the caller's Callback to enqueue. Request and response bodies are logged with the token
 * value masked. create() returns a fresh instance, and each instance builds its own client.
 */
package com.midebex.cjdg.pkactivity;

import android.util.Log;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class HttpPkRequestRetrofitOperation {
    private HttpPkRequestRetrofit queryAssignShop;
    private Retrofit retrofit;
    private OkHttpClient okHttpClient;
    /**
     * At BODY level, headers and full bodies pass through this logger. The regex masks everything
     * up to the next & or whitespace, so "accessToken=abc&pkId=1" is logged as
     * "accessToken=***&pkId=1".
     */
    private HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            // keep the access token out of the log
            Log.i("RetrofitLog", "retrofitBack = " + message.replaceAll("accessToken=[^&\\s]*", "accessToken=***"));
        }
    });


    public HttpPkRequestRetrofitOperation() {

        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        // Connect, read and write each time out after 3000 ms, and a timeout reaches the
        // callback's onFailure.
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .connectTimeout(3000, TimeUnit.MILLISECONDS)
                .readTimeout(3000, TimeUnit.MILLISECONDS)
                .writeTimeout(3000, TimeUnit.MILLISECONDS);

        okHttpClient = httpClientBuilder.build();


        // Every service method passes an absolute @Url, and Retrofit uses that URL in place of the
        // base one. Converter factories are tried in the order they were added, scalars before
        // Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl("http://a")
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        // The service is only created when type is 0. The query methods below dereference it
        // without checking.
        if (HttpPkRequestRetrofit.type == 0) {
            queryAssignShop = retrofit.create(HttpPkRequestRetrofit.class);
        }
    }

    public static HttpPkRequestRetrofitOperation create() {
        return new HttpPkRequestRetrofitOperation();
    }

    /**
     * payId is sent as the form field pkId.
     */
    public void queryAssignShopInfo(String payId, Callback<ResponseBody> back) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", UserManager.getUser().getAccessToken());
        params.put("pkId", payId);

        Call<ResponseBody> call = queryAssignShop.postData(MyConst.URI.PkAbout.QUERYASSIGNSHOPINFO, params);
        call.enqueue(back);
    }

    //查询 我的内容/店内内容
    public void queryReceptData(String payId, boolean isMe, Integer pageIndex, Integer pageSize, Callback<ResponseBody> back) {
        // Values are converted to strings by Retrofit, for example true becomes "true". Retrofit
        // rejects a null value in a field map, so pageIndex and pageSize must be non-null.
        Map<String, Object> params = new HashMap<>();
        params.put("accessToken", UserManager.getUser().getAccessToken());
        params.put("pkId", payId);
        params.put("queryFlag", isMe);
        params.put("pageIndex", pageIndex);
        params.put("pageSize", pageSize);

        Call<ResponseBody> call = queryAssignShop.postDataForObject(MyConst.URI.PkAbout.QUERYMYUPLOADDATA, params);
        call.enqueue(back);
    }

    /**
     * Sent as GET query parameters, with contentId as receiptNo and type as pkId.
     */
    public void queryStepCardData(String contentId, String type, Callback<ResponseBody> back) {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", UserManager.getUser().getAccessToken());
        params.put("receiptNo", contentId);
        params.put("pkId", type);
        Call<ResponseBody> call = queryAssignShop.getDataForGet(MyConst.URI.PkAbout.QUERYSTEPCARDDATA, params);
        call.enqueue(back);
    }

    //查询用户是否有特殊权限 typeCode --->pk_assign_goods_flag：是否有分配商品权限
    public void querySpeciUserHavePremiss(Callback<ResponseBody> back) {

        // The permission code is fixed. The result arrives only through the callback.
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", UserManager.getUser().getAccessToken());
        params.put("typeCode", "pk_assign_goods_flag");
        Call<ResponseBody> call = queryAssignShop.getDataForGet(MyConst.URI.PkAbout.QUERYUSERISHAVEPREMISSION, params);
        call.enqueue(back);
    }


}
