package com.sollevia.linkim;

import android.os.Looper;

import com.sollevia.linkim.http.NetWork;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResLogin;
import com.sollevia.linkim.utils.StorageHelper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import butterknife.internal.DebouncingOnClickListener;

import backend.BackendStub;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the backend stand-in once per run, points the app's base URLs at it before the first
 * request, and lets tests wait on the main looper while requests run on RxJava's io threads.
 */
public final class TestBackend {
    private static BackendStub backend;
    private static int phones;

    private TestBackend() {
    }

    public static synchronized BackendStub get() {
        enableTaps();
        if (backend == null) {
            backend = BackendStub.start();
            NetWork.BASE_URL = backend.baseUrl();
            NetWork.BASE_UPLOAD_URL = backend.baseUrl();
            NetWork.WX_URL = backend.wxUrl();
        }
        return backend;
    }

    /**
     * ButterKnife ignores taps until a task it posts on the main looper runs; its flag is static, so
     * a test that ended before that task ran would leave every later test's taps ignored.
     */
    private static void enableTaps() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A phone number that no earlier test of this run has used. */
    public static synchronized String newPhone() {
        return String.format("138%08d", ++phones);
    }

    /**
     * Registers a new account through the app's own requests and keeps its session as the login
     * screen does; returns its phone number (the password is "123456").
     */
    public static String signIn() {
        return signIn(null);
    }

    /** As signIn(), the new account invited by the owner of inviteCode. */
    public static String signIn(String inviteCode) {
        get();
        String phone = newPhone();
        Request.getIntence().getSms(phone).blockingFirst();
        String code = backend.lastSmsCode(phone);
        if (inviteCode == null) {
            Request.getIntence().getRegister(phone, "123456", "123456", code).blockingFirst();
        } else {
            Request.getIntence().getRegisterWithInvicode(phone, "123456", "123456", code, inviteCode).blockingFirst();
        }
        login(phone);
        return phone;
    }

    /** Logs the account in with its password and keeps its session as the login screen does. */
    public static void login(String phone) {
        ResLogin login = Request.getIntence().getPwdLogin(phone, "123456").blockingFirst();
        StorageHelper.setUserPhone(phone);
        StorageHelper.saveToken(login.getToken());
    }

    /**
     * Runs the main looper, letting its clock run on (screens post delayed loads, frames and
     * animations) at least once, until done answers true; fails after ten seconds.
     */
    public static void waitFor(String what, Callable<Boolean> done) {
        long end = System.currentTimeMillis() + 10_000;
        try {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            while (!done.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
