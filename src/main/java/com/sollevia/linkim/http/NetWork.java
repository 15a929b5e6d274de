/*
 * Builds and caches the Retrofit-backed services: getApi() and getApiWx() create their ApiService
 * once, against BASE_URL and WX_URL, and return that same instance afterwards, while the upload
 * service is rebuilt on each call against BASE_UPLOAD_URL. All three Retrofit builds share one
 * HttpLoggingInterceptor at BASIC level, so only request and response lines are logged, under the
 * okHttp_message tag.
 */
package com.sollevia.linkim.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * @ClassName: NetWork
 * @Description: 网络请求
 */
public class NetWork {
    //    现网
    public static String BASE_UPLOAD_URL = "https://shop.example/api/";//传图片

    /**
     * Base for getApi(); changing it after the first getApi() call has no effect, because the
     * cached service keeps the Retrofit built at that time.
     */
    public static String BASE_URL = "https://shop.example/api/";

    public static String WX_URL = "https://api.weixin.qq.com/";

    private static ApiService apiService;
    private static ApiService wxService;


    public static ApiService getApi() {
        if(null == apiService) {
            apiService = getUserRequestService(ApiService.class);
        }
        return apiService;
    }

    public static ApiService getApiWx() {
        if(null == wxService) {
            wxService = getWxRequestService(ApiService.class);
        }
        return wxService;
    }



    public static <T> T getUserRequestService(final Class<T> service) {

        return getBaseRefrofit().create(service);
    }

    public static <T> T getWxRequestService(final Class<T> service) {

        return getWxRefrofit().create(service);
    }




    //获取UploadService
    public static UploadService getUploadApiService() {
        // Not cached: each call builds a new Retrofit and a new service, unlike getApi().
        return getUploadRequestService(UploadService.class);
    }

    public static <T> T getUploadRequestService(final Class<T> service) {

        return getUploadRetrofit().create(service);

    }

    /**
     * Builds a fresh Retrofit on every call; the caching in getApi() is what keeps this from
     * running once per request.
     */
    private static Retrofit getBaseRefrofit() {

        return new RetrofitBuilder(BASE_URL)
                .setInterceptor(getLoggingInterceptor())
                .create();
    }

    private static Retrofit getWxRefrofit() {

        return new RetrofitBuilder(WX_URL)
                .setInterceptor(getLoggingInterceptor())
                .create();
    }

    //传图片
    private static Retrofit getUploadRetrofit() {
        return new RetrofitBuilder(BASE_UPLOAD_URL)
                .setInterceptor(getLoggingInterceptor())
                .create();
    }

    //持有单例拦截器
    private static HttpLoggingInterceptor loggingInterceptor;

    /**
     * Created on first use and then shared by every Retrofit built in this class.
     */
    private static HttpLoggingInterceptor getLoggingInterceptor() {
        if(null == loggingInterceptor) {
            HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BASIC;

            loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    Log.d("okHttp_message", message);
                }
            });
            loggingInterceptor.setLevel(level);
        }
        return loggingInterceptor;
    }

    private static Interceptor logInterceptor;

    /**
     * Lazily builds one interceptor that converts the request's headers and body objects with
     * JSON.toJSONString and logs them, proceeds with the request, then logs the response body text
     * under the okHttp_request_* and okHttp_response_body tags.
     */
    private static Interceptor getLogInterceptor() {


        if(null == logInterceptor) {
            logInterceptor = new Interceptor() {
                @Override
                public Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    String headers = JSON.toJSONString(request.headers());
                    String body = JSON.toJSONString(request.body());
                    Log.i("okHttp_request_headers", headers);
                    Log.i("okHttp_request_body", body);
                    Response response = chain.proceed(request);
                    String responseBody = response.body().string();
                    Log.i("okHttp_response_body", responseBody);
                    return response;
                }
            };
        }
        return logInterceptor;
    }
}
