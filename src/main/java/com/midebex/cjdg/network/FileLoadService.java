/*
 * Retrofit service fetching a file from a full URL, streaming its body instead of buffering it.
 */
package com.midebex.cjdg.network;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileLoadService {

    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);

}
