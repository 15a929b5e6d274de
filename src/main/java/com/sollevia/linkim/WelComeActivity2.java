/*
 * Splash screen with a countdown label that moves on to WelComeActivity, passing the extra
 * "nologin" as true. It moves on when the count reaches zero or when the label is tapped. Both
 * paths go through junmpToMain, whose isJump flag lets only the first of them start the next
 * screen; it also cancels the timer before finishing. The timer's Disposable is kept in a field so
 * that both the jump and onDestroy can stop it.
 */
package com.sollevia.linkim;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.framework.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class WelComeActivity2 extends BaseActivity {

    @BindView(R.id.wel_jump_tv)
    TextView mJumpTv;

    /**
     * Set once the jump starts, so a tap and the final tick arriving together cannot start the
     * next screen twice.
     */
    private boolean isJump = false;
    /**
     * Start value of the countdown; each tick shows this value minus the tick index.
     */
    private Long time = 5L;
    private Disposable timeDisposable;

    @Override
    protected void initTitle() {
        hideTitleView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome2;
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {
        startCountdown();
    }

    @Override
    public void initEvent() {
        mJumpTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                junmpToMain();
            }
        });
    }

    @Override
    protected boolean getretunData() {
        return true;
    }

    @Override
    public void getData() {

    }

    @Override
    public BasePresenter createPresenter() {
        // This screen has no presenter; it only runs a local timer.
        return null;
    }

    private void junmpToMain() {
        if (!isJump) {
            isJump = true;
            clearTimeDisposable();
            Intent intent = new Intent(this, WelComeActivity.class);
            intent.putExtra("nologin", true);
            startActivity(intent);
            finish();

        }
    }

    private void startCountdown() {
        // interval emits 0, 1, 2 and so on, once per second, starting after the first second. The
        // map turns these into 5, 4, 3, 2, 1, 0. The label therefore shows 跳转5 through 跳转1 over
        // seconds one to five, and the jump happens at second six.
        Observable.interval(1, TimeUnit.SECONDS)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long aLong) throws Exception {
                        return time - aLong;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        timeDisposable = d;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // The observeOn above delivers ticks on the main thread, so the label
                        // update and the activity start run on the UI thread. Any value at or
                        // below zero triggers the jump.
                        if (aLong <= 0) {
                            junmpToMain();
                        } else {
                            mJumpTv.setText("跳转" + aLong);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void clearTimeDisposable() {
        if (timeDisposable != null) {
            timeDisposable.dispose();
            timeDisposable = null;
        }
    }

    @Override
    public void onDestroy() {
        // Disposing before super stops further ticks from reaching the label of a destroyed
        // screen.
        clearTimeDisposable();
        super.onDestroy();
    }

}
