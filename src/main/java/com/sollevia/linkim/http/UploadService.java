/*
 * Retrofit interface for the upload calls; every method takes its URL at call time through @Url,
 * resolved against the Retrofit base URL.
 */
package com.sollevia.linkim.http;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * 上传文件
 */
public interface UploadService {


    /**
     * Sent as the "version" header on getUploadPostResponse only.
     */
    String USER_API_VERSION = "1.0.0";


    @Headers("version: " + USER_API_VERSION)
    @POST
    Observable<ResponseBody> getUploadPostResponse(
            @Header("access-token") String token,
            @Url String url,
            @Body MultipartBody visitDto);


    /**
     * Here a String token is turned into a part body by the Retrofit converter, while the overload
     * below sends its RequestBody token as given.
     */
    @Multipart
    @POST
    Observable<ResponseBody> getUploadSinglePostResponse(
            @Url String url,
            @Part("token") String token,
            @Part MultipartBody.Part file);

    @Multipart
    @POST
    Observable<ResponseBody> getUploadSinglePostResponse(
            @Url String url,@Part("token") RequestBody token, @Part MultipartBody.Part file);
}
