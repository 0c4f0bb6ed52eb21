// Stand-in for baselib: Retrofit clients whose requests all carry the given parameters.
package com.example.tomasyb.baselib.net;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    public static <T> T getApiService(Class<T> service, String baseUrl, final Map<String, String> requestMap) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl.Builder url = chain.request().url().newBuilder();
            for (Map.Entry<String, String> entry : requestMap.entrySet()) {
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
            return chain.proceed(chain.request().newBuilder().url(url.build()).build());
        }).build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }

    // The weather host comes without the trailing slash that Retrofit needs.
    public static <T> T getWeatherApiService(Class<T> service, String baseUrl, Map<String, String> requestMap) {
        return getApiService(service, baseUrl.endsWith("/") ? baseUrl : baseUrl + "/", requestMap);
    }
}
