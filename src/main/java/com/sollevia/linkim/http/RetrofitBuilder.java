/*
 * Collects interceptors and a converter factory, then create() assembles a Retrofit with the base
 * URL, that converter, an RxJava2 call adapter and a new OkHttpClient. The FastJson converter is
 * the default until setFactory replaces it. The setters return this, so calls can be chained. Each
 * create() call builds a fresh client from the interceptors held at that moment.
 */
package com.sollevia.linkim.http;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.fastjson.FastJsonConverterFactory;

/**
 * 拦截器的添加
 */

public class RetrofitBuilder {

    private List<Interceptor> interceptors;

    private Converter.Factory factory;

    private String baseUrl;

    public RetrofitBuilder(String baseUrl) {
        // Capacity 2 is only the starting size; the list grows as more interceptors are added.
        interceptors = new ArrayList<>(2);
        factory = FastJsonConverterFactory.create();
        this.baseUrl = baseUrl;

    }

    public RetrofitBuilder setInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        return this;
    }


    public RetrofitBuilder setFactory(Converter.Factory factory) {
        this.factory = factory;
        return this;
    }

    public Retrofit create() {

        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(factory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttpClient(interceptors))
                .build();
    }

    private OkHttpClient getOkHttpClient(List<Interceptor> interceptors) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // Only the connect timeout is set; read and write timeouts stay at OkHttp's defaults.
        builder.connectTimeout(60L, TimeUnit.SECONDS);

        if (!interceptors.isEmpty()) {
            // Interceptors are added in list order, so the first one set runs first; null entries
            // are skipped.
            for (Interceptor interceptor : interceptors) {
                if (interceptor != null) {
                    builder.addInterceptor(interceptor);
                }
            }
        }

        return builder.build();
    }
}
