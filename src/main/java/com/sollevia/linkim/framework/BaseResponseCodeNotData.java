/*
 * Checks a reply that carries no data: code 200 emits the server's msg as the single value, and
 * any other code fails with that msg, with no special case for 103.
 */
package com.sollevia.linkim.framework;

import android.util.Log;

import com.sollevia.linkim.entity.BaseResponse2;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

public class BaseResponseCodeNotData implements Function<BaseResponse2, Observable<String>> {
    private final int code = 200;

    @Override
    public Observable<String> apply(BaseResponse2 tBaseResponse) throws Exception {
        if (code == tBaseResponse.getCode()) {
            // msg must be non-null here, since RxJava 2's Observable.just rejects null.
            return Observable.just(tBaseResponse.getMsg());
        } else {
            Log.d("dwqdwqdqdwqd","error:msg:"+tBaseResponse.getMsg());
            return Observable.error(new Throwable(tBaseResponse.getMsg()));
        }
    }
}
