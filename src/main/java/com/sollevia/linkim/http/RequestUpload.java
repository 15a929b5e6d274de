/*
 * Builds multipart upload requests from local files, sends them through the upload service that
 * NetWork.getUploadApiService() returns, and turns each reply into its full text as an
 * Observable<String>. One shared instance comes from getIntence(), which creates it lazily.
 * uploadFile puts every file into one multipart body and sends the inherited token as a header.
 * The three single-file methods each send one file part plus a separate "token" part to
 * "Upload/imgUpload".
 */
package com.sollevia.linkim.http;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Request上传文件的
 */
public class RequestUpload extends BaseRequest {

    /**
     * Volatile, so a thread that reads it outside the lock sees a fully constructed instance.
     */
    private static volatile RequestUpload _instance;


    private RequestUpload() {
    }

    /**
     * Double-checked locking on the Request.class monitor. The second null check stops two threads
     * that both saw null from each creating an instance.
     */
    public static RequestUpload getIntence() {
        if (_instance == null) {
            synchronized (Request.class) {
                if (_instance==null){
                    _instance = new RequestUpload();
                }
            }
        }
        return _instance;
    }


    public Observable<String> uploadFile(List<File> files) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        for (File f : files) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), f);
            builder.addFormDataPart("file", f.getName(), requestBody);
        }
        // Sets the body to multipart/form-data; without this, OkHttp's default is multipart/mixed.
        builder.setType(MultipartBody.FORM);
        MultipartBody multipartBody = builder.build();
        return NetWork.getUploadApiService().getUploadPostResponse(getToken(), "api/upload_file", multipartBody)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        // string() reads the whole body into memory and closes it, so it can only
                        // be read once.
                        return responseBody.string();
                    }
                });
    }
    /**
     * Sends one part named "image" whose filename is the bare file name, with the token passed as
     * getToken() returns it.
     */
    public Observable<String> uploadSingleFile(File file) {
        MultipartBody.Builder builder = new MultipartBody.Builder();
        // 使用RequestBody实现文件的传递
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        // MultipartBody.Part包含RequestBody
        MultipartBody.Part part = MultipartBody.Part.createFormData("image", file.getName(), requestBody);

        return  NetWork.getUploadApiService().getUploadSinglePostResponse("Upload/imgUpload" ,getToken(),part)
                .map(new Function<ResponseBody, String>() {
                    @Override
                    public String apply(ResponseBody responseBody) throws Exception {
                        return responseBody.string();
                    }
                });

    }

    public Observable<String> uploadCompareSingleFile(File file) {
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"),getToken());

        RequestBody formfile = RequestBody.create(MediaType.parse("file/*"),file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getAbsolutePath(),formfile);

        return  NetWork.getUploadApiService().getUploadSinglePostResponse("Upload/imgUpload" ,token,part)
                .flatMap(new Function<ResponseBody, Observable<String>>() {
                    @Override
                    public Observable<String> apply(ResponseBody responseBody) throws Exception {
                        // Wrapping the text in Observable.just inside flatMap emits the same
                        // single value that map would.
                        return Observable.just(responseBody.string());
                    }
                }) ;
    }
    /**
     * 上传图片
     */
    public Observable<String> uploadOnlySingleFile(File file){
        RequestBody token = RequestBody.create(MediaType.parse("multipart/form-data"),getToken());

        RequestBody formfile = RequestBody.create(MediaType.parse("image/*"),file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("image",file.getAbsolutePath(),formfile);

        return  NetWork.getUploadApiService().getUploadSinglePostResponse("Upload/imgUpload" ,token,part)
                .flatMap(new Function<ResponseBody, Observable<String>>() {
                    @Override
                    public Observable<String> apply(ResponseBody responseBody) throws Exception {
                        return Observable.just(responseBody.string());
                    }
                }) ;
    }
}
