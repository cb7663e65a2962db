/*
 * One shared OkHttpClient, with a 20 s connect timeout and a 60 s read timeout, backs every
 * Retrofit built here. buildRetrofit replaces the current Retrofit, so a later call switches the
 * base URL for services created afterwards, while services created earlier keep their own.
 */
package net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Builds Retrofit services: buildRetrofit(baseUrl) sets the base URL that the following
 * createService calls use.
 */
public class ApiHelper {

    private static ApiHelper instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private Retrofit retrofit;

    private ApiHelper() {
    }

    public static synchronized ApiHelper getInstance() {
        if (instance == null) {
            instance = new ApiHelper();
        }
        return instance;
    }

    public synchronized ApiHelper buildRetrofit(String baseUrl) {
        // Retrofit rejects a base URL whose path does not end in '/'.
        retrofit = new Retrofit.Builder().baseUrl(baseUrl).client(client).build();
        return this;
    }

    public synchronized <T> T createService(Class<T> service) {
        if (retrofit == null) {
            throw new IllegalStateException("buildRetrofit(baseUrl) must be called first");
        }
        return retrofit.create(service);
    }
}
