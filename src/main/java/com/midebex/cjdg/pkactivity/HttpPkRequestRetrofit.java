/*
 * Retrofit service where every call takes its full URL through @Url. GET methods send query maps,
 * and POST methods send form-encoded field maps or a PkMeUploadInfo serialized as the request
 * body.
 */
package com.midebex.cjdg.pkactivity;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface HttpPkRequestRetrofit {

    /**
     * Interface fields are implicitly static final. HttpPkRequestRetrofitOperation checks this
     * value before creating the service.
     */
    int type = 0;


    @GET
    Call<ResponseBody> getDataForGet(@Url String url, @QueryMap Map<String, String> dataMap);

    @GET
    Call<ResponseBody> getDataForGetObject(@Url String url, @QueryMap Map<String, Object> dataMap);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postData(@Url String url, @FieldMap Map<String, String> dataMap);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postDataForObject(@Url String url, @FieldMap Map<String, Object> dataMap);

    @POST
    Call<ResponseBody> postDataForObject(@Url String url, @Body PkMeUploadInfo info);

}
