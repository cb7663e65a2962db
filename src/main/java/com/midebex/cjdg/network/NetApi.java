/*
 * Retrofit service in which every call takes a full dynamic URL. GET sends a query map and POST
 * sends form-encoded fields, both returning the raw body as a String. The download call returns
 * the body as a stream.
 */
package com.midebex.cjdg.network;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface NetApi {

    /**
     * 普通get请求
     */
    @GET
    Call<String> getRequest(@Url String url, @QueryMap Map<String, String> params);

    /**
     * 普通的post请求
     */
    @FormUrlEncoded
    @POST
    Call<String> postRequest(@Url String url, @FieldMap Map<String, String> fields);

    /*******
     * 文件下载
     *****/
    @Streaming
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

}
