/*
 * Drives the account screens end to end under Robolectric against the backend stub from
 * TestBackend. Tests check the toasts, the session saved in StorageHelper, and which screen each
 * step starts. RxJava's computation and io schedulers are swapped per test: a TestScheduler for
 * the SMS countdown, the trampoline to answer requests within a tap, or a held list so a test
 * decides when each request runs. tearDown restores the handlers and destroys every activity the
 * helpers opened. Started screens are read from the application's started-activity queue and
 * opened by hand with the intent that was sent.
 */
package com.sollevia.linkim;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.module.home.HomeActivity;
import com.sollevia.linkim.module.login.LoginActivity;
import com.sollevia.linkim.module.login.RegisterActivity;
import com.sollevia.linkim.module.mine.BindPhoneActivity;
import com.sollevia.linkim.module.mine.SetLoginPwdActivity;
import com.sollevia.linkim.utils.StorageHelper;
import com.sollevia.linkim.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import backend.BackendStub;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Accounts: register, log in by password, SMS code and WeChat, and session expiry. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    /** The WeChat app's screen that the SDK sends requests to. */
    private static final String WECHAT = "com.tencent.mm.plugin.base.stub.WXEntryActivity";
    /**
     * Every controller built through controller() or open(), so tearDown can destroy the ones
     * still alive.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private BackendStub backend;

    @Before
    public void setUp() {
        backend = TestBackend.get();
        // Each test starts logged out, with no token or phone left over from an earlier test.
        StorageHelper.saveToken("");
        StorageHelper.setUserPhone("");
    }

    @After
    public void tearDown() {
        // Null handlers give later tests back the real schedulers and RxJava's default error
        // handling.
        RxJavaPlugins.setComputationSchedulerHandler(null);
        RxJavaPlugins.setIoSchedulerHandler(null);
        RxJavaPlugins.setErrorHandler(null);
        // LoginActivity listens on the app-wide bus until destroyed; close what this test opened
        for (ActivityController<? extends Activity> c : opened) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
    }

    @Test
    public void registerFromTheHubThenLogIn() {
        TestScheduler clock = new TestScheduler();
        // Timers on the computation scheduler now run on this clock, so the countdown moves only
        // when tick advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // requests answer within the tap, so the countdown starts on the test's clock at once
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Robolectric records started activities without launching them, so each step clicks and
        // then opens the intent that the previous screen started.
        Activity hub = open(WelComeActivity.class, null);
        click(hub, R.id.wel_mine_im);
        Activity home = open(HomeActivity.class, started(HomeActivity.class));
        click(home, R.id.mine_nologin_rel);
        Activity login = open(LoginActivity.class, started(LoginActivity.class));
        click(login, R.id.login_phone_register_tv);
        Activity reg = open(RegisterActivity.class, started(RegisterActivity.class));

        String phone = TestBackend.newPhone();
        submitExpecting(reg, "请输入手机号码");
        type(reg, R.id.register_phone_edt, phone);
        submitExpecting(reg, "请输入验证码");
        type(reg, R.id.register_yzm_edt, "1");
        submitExpecting(reg, "请输入密码");
        type(reg, R.id.register_password_edt, "1");
        submitExpecting(reg, "请确认密码");
        TextView getCode = reg.findViewById(R.id.register_yzm_get_tv);
        click(reg, R.id.register_yzm_get_tv);
        // The first tick shows the countdown's starting value. The next 61 carry it past its end,
        // where the button becomes usable again.
        tick(clock, 1);
        assertEquals("60", getCode.getText().toString());
        assertFalse(getCode.isEnabled());
        tick(clock, 61);
        assertEquals("重新获取", getCode.getText().toString());
        assertTrue(getCode.isEnabled());

        // The code is read from the stub: the last one it generated for this phone.
        type(reg, R.id.register_yzm_edt, backend.lastSmsCode(phone));
        type(reg, R.id.register_password_edt, "abc123");
        type(reg, R.id.register_confirm_password_edt, "abc123");
        click(reg, R.id.register_submit_tv);
        TestBackend.waitFor("registration", reg::isFinishing);
        assertEquals("注册成功", ShadowToast.getTextOfLatestToast());

        // The register screen finished back onto this login screen, which has stayed open since
        // the start of the test.
        type(login, R.id.login_phone_edt, phone);
        type(login, R.id.login_password_edt, "abc123");
        click(login, R.id.login_submit_tv);
        TestBackend.waitFor("login", login::isFinishing);
        assertTrue(StorageHelper.isLogin());
    }

    @Test
    public void passwordLoginKeepsTokenAndProfile() {
        // signIn leaves a logged-in account. The pay password and balance set next are what
        // password login must bring back.
        String phone = TestBackend.signIn();
        Request.getIntence().getSms(phone).blockingFirst();
        Request.getIntence().changedPayPwd("135790", "135790", backend.lastSmsCode(phone)).blockingFirst();
        backend.creditBalance(phone, "25.50");
        // Local state is cleared, so every value asserted after login must come from the server's
        // answers.
        StorageHelper.saveToken("");
        StorageHelper.setUserPhone("");
        StorageHelper.setOwnInviteCode("");
        StorageHelper.setPayPwd(false);

        LoginActivity login = open(LoginActivity.class, null);
        click(login, R.id.login_submit_tv);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_phone_edt, phone);
        click(login, R.id.login_submit_tv);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.login_password_edt, "654321");
        click(login, R.id.login_submit_tv);
        // Polls, because requests in this test still run on the real io scheduler.
        TestBackend.waitFor("the server's answer", () -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(StorageHelper.isLogin());

        // From here requests are held, so closeOnLogin can run the login and destroy the screen
        // before the profile request answers.
        List<Runnable> io = holdRequests();
        type(login, R.id.login_password_edt, "123456");
        click(login, R.id.login_submit_tv);
        closeOnLogin(login, io);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The balance and the pay-password flag can only come from the profile answer let in after
        // the screen was destroyed, so that answer must still be stored.
        assertEquals("25.50", StorageHelper.getYuePrice());
        assertTrue(StorageHelper.isLogin());
        assertEquals(phone, StorageHelper.getUserPhone());
        assertTrue(StorageHelper.isSetPayPwd());
        assertFalse(StorageHelper.getOwnInviteCode().isEmpty());
    }

    @Test
    public void smsLogin() {
        String phone = account();
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        List<Throwable> errors = new ArrayList<>();
        // Errors RxJava cannot deliver are collected here, so the last assert catches any that the
        // countdown raises after the screen is gone.
        RxJavaPlugins.setErrorHandler(errors::add);
        ActivityController<LoginActivity> lc = controller(LoginActivity.class, null);
        Activity login = lc.get();
        click(login, R.id.login_yzm_login_tv);
        assertEquals(View.VISIBLE, login.findViewById(R.id.sms_login_lin).getVisibility());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.password_login_lin).getVisibility());
        type(login, R.id.login_yzm_phone_edt, phone);
        click(login, R.id.login_submit_tv);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(login, R.id.login_yzm_get_tv);
        // asked again before the first tick: one countdown runs, and it ends with the screen
        click(login, R.id.login_yzm_get_tv);
        tick(clock, 1);
        assertFalse(login.findViewById(R.id.login_yzm_get_tv).isEnabled());
        type(login, R.id.login_yzm_yzm_edt, backend.lastSmsCode(phone));
        click(login, R.id.login_submit_tv);
        TestBackend.waitFor("login", login::isFinishing);
        assertTrue(StorageHelper.isLogin());
        assertEquals(phone, StorageHelper.getUserPhone());
        lc.pause().stop().destroy();
        // Ticks past the destroy, so a countdown still running into the dead screen would surface
        // in errors.
        tick(clock, 2);
        assertEquals(Collections.emptyList(), errors);
    }

    @Test
    public void weChatLoginOfANewUserBindsPhoneAndSetsPassword() {
        ActivityController<LoginActivity> lc = controller(LoginActivity.class, null);
        // nanoTime gives each run an auth code the stub has not seen before.
        String code = "wx-new-" + System.nanoTime();
        BindPhoneActivity bind = weChatToBindPhone(lc.get(), code);
        String phone = TestBackend.newPhone();
        type(bind, R.id.register_phone_edt, phone);
        click(bind, R.id.register_yzm_get_tv);
        // Polls, because this test's requests run on the real io scheduler.
        TestBackend.waitFor("the code", () -> "发送短信成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        type(bind, R.id.register_yzm_edt, backend.lastSmsCode(phone));
        click(bind, R.id.register_submit_tv);
        // Binding a phone with no account leads on to setting a login password, and the phone
        // travels in the intent.
        Intent toPwd = started(SetLoginPwdActivity.class);
        assertEquals(phone, toPwd.getStringExtra("phone"));
        SetLoginPwdActivity setPwd = open(SetLoginPwdActivity.class, toPwd);
        // Reset so the wait below cannot match the identical toast left by the bind screen.
        ShadowToast.reset();
        click(setPwd, R.id.register_yzm_get_tv);   // a new code replaces the one typed before
        TestBackend.waitFor("the new code", () -> "发送短信成功，请注意查收".equals(ShadowToast.getTextOfLatestToast()));
        type(setPwd, R.id.register_yzm_edt, backend.lastSmsCode(phone));
        type(setPwd, R.id.setpaypwd_password_edt, "pass777");
        type(setPwd, R.id.setpaypwd_confirm_password_edt, "pass778");
        click(setPwd, R.id.setpaypwd_submit_tv);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(setPwd, R.id.setpaypwd_confirm_password_edt, "pass777");
        // The final submit logs in; requests are held so the screen is destroyed before the
        // profile answer arrives.
        List<Runnable> io = holdRequests();
        click(setPwd, R.id.setpaypwd_submit_tv);
        closeOnLogin(setPwd, io);
        assertEquals(phone, StorageHelper.getUserPhone());

        // the results close the screens behind it
        shadowOf(bind).receiveResult(toPwd, shadowOf(setPwd).getResultCode(), shadowOf(setPwd).getResultIntent());
        assertTrue(bind.isFinishing());
        // LoginActivity gets the bind screen's result with an intent naming BindPhoneActivity, the
        // screen it started.
        shadowOf(lc.get()).receiveResult(new Intent(lc.get(), BindPhoneActivity.class), shadowOf(bind).getResultCode(), shadowOf(bind).getResultIntent());
        assertTrue(lc.get().isFinishing());
        // the password set on the way is the account's password
        assertFalse(Request.getIntence().getPwdLogin(phone, "pass777").blockingFirst().getToken().isEmpty());
    }

    @Test
    public void weChatLoginBindsAnExistingAccountThenLogsStraightIn() {
        String phone = account();
        String code = "wx-old-" + System.nanoTime();
        ActivityController<LoginActivity> first = controller(LoginActivity.class, null);
        BindPhoneActivity bind = weChatToBindPhone(first.get(), code);
        // The code comes from a direct request rather than from the screen's button.
        Request.getIntence().getSms(phone).blockingFirst();
        type(bind, R.id.register_phone_edt, phone);
        type(bind, R.id.register_yzm_edt, backend.lastSmsCode(phone));
        List<Runnable> io = holdRequests();
        click(bind, R.id.register_submit_tv);
        closeOnLogin(bind, io);
        assertEquals(phone, StorageHelper.getUserPhone());
        assertEquals("返回", shadowOf(bind).getResultIntent().getStringExtra("back"));
        // The first login screen is destroyed, as the system would do once it finished, before a
        // second one is opened.
        first.pause().stop().destroy();
        // Requests go back to the real io scheduler, so the second login is awaited with waitFor.
        RxJavaPlugins.setIoSchedulerHandler(null);

        // Only the token is cleared. The same auth code now belongs to a bound account, so WeChat
        // login must finish the screen without the bind step.
        StorageHelper.saveToken("");
        LoginActivity again = open(LoginActivity.class, null);
        click(again, R.id.login_wechat_im);
        started(WECHAT);
        // The WeChat app's answer is delivered as the intent it would send to this app's entry
        // screen.
        open(WXEntryActivity.class, WeChatApp.answer(authResp(code), ".wxapi.WXEntryActivity"));
        TestBackend.waitFor("WeChat login", again::isFinishing);
        assertTrue(StorageHelper.isLogin());
    }

    @Test
    public void expiredSessionOpensLogin() {
        StorageHelper.saveToken("expired-token");
        StorageHelper.saveIsVip(true);
        StorageHelper.setYuePrice("9.00");
        Activity hub = open(WelComeActivity.class, null);
        click(hub, R.id.wel_mine_im);
        open(HomeActivity.class, started(HomeActivity.class));
        started(LoginActivity.class);
        assertFalse(StorageHelper.isLogin());
        assertFalse(StorageHelper.isVip());
        assertEquals("0.00", StorageHelper.getYuePrice());
        assertEquals("", StorageHelper.getUserPhone());
    }

    /** Taps WeChat on the login screen, answers as the WeChat app with an auth code, and opens the bind screen. */
    private BindPhoneActivity weChatToBindPhone(LoginActivity login, String code) {
        click(login, R.id.login_wechat_im);
        Intent sent = started(WECHAT);
        // The request the SDK sent is rebuilt from the intent's extras so its scope can be
        // checked.
        SendAuth.Req req = new SendAuth.Req(sent.getExtras());
        assertEquals("snsapi_userinfo", req.scope);
        open(WXEntryActivity.class, WeChatApp.answer(authResp(code), ".wxapi.WXEntryActivity"));
        Intent toBind = started(BindPhoneActivity.class);
        assertEquals("未绑定手机", ShadowToast.getTextOfLatestToast());
        assertTrue(toBind.getStringExtra("openid").startsWith("o"));
        return open(BindPhoneActivity.class, toBind);
    }

    private static void submitExpecting(Activity reg, String toast) {
        click(reg, R.id.register_submit_tv);
        assertEquals(toast, ShadowToast.getTextOfLatestToast());
    }

    /**
     * A successful auth reply, shaped like the one the WeChat app sends, carrying the given code
     * and state login.
     */
    private static SendAuth.Resp authResp(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = code;
        resp.state = "login";
        return resp;
    }

    /** From now on requests wait in the returned list until the test runs them. */
    private static List<Runnable> holdRequests() {
        List<Runnable> io = new ArrayList<>();
        // Schedulers.from treats io::add as an Executor, so each io task is only appended to the
        // list and nothing runs until runAll.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.from(io::add));
        return io;
    }

    /**
     * Runs the login request; the screen closes on success and the system destroys it before the
     * profile request that login started has answered; then lets that answer in.
     */
    private void closeOnLogin(Activity screen, List<Runnable> io) {
        // Work queued while the looper idles stays in the list, which is how the profile request
        // is still waiting after this first call.
        runAll(io);
        assertTrue(StorageHelper.isLogin());
        assertTrue(screen.isFinishing());
        for (ActivityController<? extends Activity> c : opened) {
            if (c.get() == screen) c.pause().stop().destroy();
        }
        runAll(io);
    }

    private static void runAll(List<Runnable> io) {
        while (!io.isEmpty()) io.remove(0).run();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static void tick(TestScheduler clock, int seconds) {
        for (int i = 0; i < seconds; i++) {
            // An idle after each second lets work that the timer posts to the main thread run
            // before the next second, keeping the label in step.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
    }

    private <A extends Activity> ActivityController<A> controller(Class<A> cls, Intent intent) {
        // setup runs the activity up to resumed and visible.
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        return c;
    }

    private <A extends Activity> A open(Class<A> cls, Intent intent) {
        return controller(cls, intent).get();
    }

    /** Waits for a start of the named screen, passing over other starts. */
    private static Intent started(String className) {
        Intent[] found = {null};
        TestBackend.waitFor(className, () -> {
            // Drains the started-activity queue until a match. Starts of other screens are
            // consumed on the way, so later calls cannot see them.
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static Intent started(Class<?> cls) {
        return started(cls.getName());
    }

    /** Taps a view; idles so ButterKnife's click guard, shared by all screens, lets the next tap through. */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** An account of TestBackend.signIn, logged out again; answers its phone. */
    private static String account() {
        // Only the local token and phone are cleared; the account stays on the stub for the test
        // to log into.
        String phone = TestBackend.signIn();
        StorageHelper.saveToken("");
        StorageHelper.setUserPhone("");
        return phone;
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
