package net;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit service of download.DownloadUtil.
 */
public interface ApiInterface {

    /** Fetches fileUrl (absolute, or relative to the base URL); the body is streamed, not buffered. */
    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String fileUrl);
}
