/*
 * Unwraps a server reply for RxJava. Code 200 with non-null data emits the data, and code 200 with
 * null data fails with a fixed message. Code 103 fails with the message "103", which HttpObserver
 * routes to onAccountJinYong. Any other code fails with the server's msg.
 */
package com.sollevia.linkim.framework;

import android.util.Log;

import com.sollevia.linkim.entity.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class BaseResponseCode<T> implements Function<BaseResponse<T>, Observable<T>> {
    private final int code = 200;

    @Override
    public Observable<T> apply(BaseResponse<T> tBaseResponse) throws Exception {
        if (code == tBaseResponse.getCode()) {
            if (tBaseResponse.getData() != null) {
                return Observable.just(tBaseResponse.getData());
            } else {
                return Observable.error(new Throwable("数据错误"));
            }
        } else {
            Log.d("dwqdwqdqdwqd","error:msg:"+tBaseResponse.getMsg());
            //判断账户是否被禁用
            if (tBaseResponse.getCode()==103){
                return Observable.error(new Throwable("103"));
            }
            return Observable.error(new Throwable(tBaseResponse.getMsg()));
        }
    }


}
