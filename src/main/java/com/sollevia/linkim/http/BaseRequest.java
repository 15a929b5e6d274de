/*
 * Base for request classes: hands out the two cached ApiService instances from NetWork and the
 * stored session values.
 */
package com.sollevia.linkim.http;

import com.sollevia.linkim.utils.StorageHelper;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

/**
 * @ClassName: BaseRequest
 * @Description: 所有请求的基类
 */
public class BaseRequest {

    public ApiService getService() {
        return NetWork.getApi();
    }

    public ApiService getWxService() {
        return NetWork.getApiWx();
    }

    /**
     * @return 返回token
     */
    public String getToken() {
        return StorageHelper.getToken();
    }

    /**
     * @return 返回uid
     */
    public String getUid() {
        return StorageHelper.getUid();
    }

    /**
     * Maps a raw ResponseBody to its full text, for use after post() or get(); string() reads the
     * stream once, so the body cannot be read again afterwards.
     */
    public Function< ResponseBody, String > getRespBodyMap() {
        return new Function< ResponseBody, String >() {
            @Override
            public String apply(ResponseBody responseBody) throws Exception {
                return responseBody.string();
            }
        };
    }
}
