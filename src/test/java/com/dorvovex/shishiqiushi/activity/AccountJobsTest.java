/*
 * Runs the logged-out account flows from LoginActivity against AppServer: phone registration,
 * password reset, and QQ, Weibo and WeChat sign-in. Each test starts with an empty
 * BaseApplication.token and a fresh login screen, whose buttons start RegistActivity with a tag
 * extra such as regist, forget or thirdLogin. Outcomes are read from the latest toast, from the
 * app's prefs through stored(), and from the next started activity. The WeChat test holds the
 * login screen's receivers and hands them the sign-in broadcast itself.
 */
package com.dorvovex.shishiqiushi.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.EditText;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.wxapi.WXEntryActivity;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register, reset and third-party sign-in, logged out, starting at the login screen. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The broadcast the WeChat flow sends after sign-in; the login screen finishes when it
     * receives it.
     */
    private static final String SIGNED_IN = "com.dorvovex.shishiqiushi.action.wx.login";
    private LoginActivity login;

    @Before
    public void loggedOut() {
        AppTestSupport.startServer();
        // Clears any static token an earlier test's logIn left behind.
        BaseApplication.token = "";
        login = AppTestSupport.launch(LoginActivity.class, new Intent());
    }

    /** Taps a view and returns the activity the screen started. */
    private Intent tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle(2500);
        // Consumes the next recorded start, so a second call sees the start that follows it.
        return shadowOf(screen).getNextStartedActivity();
    }

    private RegistActivity regist(int button, String tag) {
        Intent next = tap(login, button);
        // The tag is checked on the intent before RegistActivity is launched with that intent.
        assertEquals(tag, next.getStringExtra("tag"));
        return AppTestSupport.launch(RegistActivity.class, next);
    }

    /**
     * All three fields are rewritten on each call, and a step that shows no new toast returns the
     * previous one.
     */
    private String commit(RegistActivity screen, String phone, String code, String password) {
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText(phone);
        ((EditText) screen.findViewById(R.id.et_code)).setText(code);
        ((EditText) screen.findViewById(R.id.et_password)).setText(password);
        screen.findViewById(R.id.btn_regist_commit).performClick();
        settle(3500);
        return ShadowToast.getTextOfLatestToast();
    }

    private String stored(String key) {
        return SharedPreferencesUtils.getString2(login, key);
    }

    @Test
    public void registerSendsACodeThenStoresTheNewSession() {
        RegistActivity screen = regist(R.id.btn_regist, "regist");
        assertTrue(text(screen.getWindow().getDecorView()).contains("注册"));
        ((EditText) screen.findViewById(R.id.et_phone_number)).setText("13800010086");
        screen.findViewById(R.id.tv_get_code).performClick();
        settle(1500);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        commit(screen, "13800010086", AppServer.SMS_CODE, "abc12345");
        assertEquals(AppServer.TOKEN + " yes phone", stored("token") + " " + stored("isLogin") + " " + stored("loginType"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registerChecksEachFieldAndTheServerRefusesAWrongCode() {
        RegistActivity screen = regist(R.id.btn_regist, "regist");
        // The checks run in this order: empty phone, a 10-digit phone, empty code, empty password,
        // a 5-character password, then the server's code check.
        assertEquals("请输入手机号", commit(screen, "", "", ""));
        assertEquals("请输入正确的手机号!", commit(screen, "1380001008", "", ""));
        // 19912345678 passes the local phone check, so the empty code is what gets reported.
        assertEquals("请输入验证码", commit(screen, "19912345678", "", ""));
        assertEquals("请输入验证码", commit(screen, "13800010086", "", ""));
        assertEquals("请输入密码", commit(screen, "13800010086", "1234", ""));
        assertEquals("密码不能少于6位", commit(screen, "13800010086", "1234", "abc12"));
        // 000000 differs from AppServer.SMS_CODE, so the server refuses the code and no token is
        // stored.
        assertEquals("验证码错误", commit(screen, "13800010086", "000000", "abc12345"));
        assertEquals("", stored("token"));
    }

    @Test
    public void forgottenPasswordIsResetWithTheSmsCode() {
        RegistActivity screen = regist(R.id.tv_forget, "forget");
        assertTrue(text(screen.getWindow().getDecorView()).contains("新密码"));
        assertEquals("重新设置密码成功", commit(screen, "13800010086", AppServer.SMS_CODE, "newpass1"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void qqSignInAsksForAPhoneThenBindsItAndOpensMain() {
        Intent bind = tap(login, R.id.btn_login_qq);
        assertEquals("请先绑定电话号码", ShadowToast.getTextOfLatestToast());
        // The QQ SDK's test openid is passed on to the binding screen.
        assertEquals(Tencent.TEST_OPENID, bind.getStringExtra("third_openidString"));
        RegistActivity screen = AppTestSupport.launch(RegistActivity.class, bind);
        assertTrue(text(screen.getWindow().getDecorView()).contains("绑定手机号"));
        // In binding mode an empty password is not stopped locally, so the wrong code reaches the
        // server.
        assertEquals("验证码错误", commit(screen, "13800010086", "000000", ""));
        commit(screen, "13800010086", AppServer.SMS_CODE, "");
        assertEquals(AppServer.TOKEN + " yes", stored("token") + " " + stored("isLogin"));
        // After binding, the screen starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weiboSignInReachesTheAppsLoginAndAsksForAPhone() {
        Intent bind = tap(login, R.id.btn_login_wb);
        assertEquals(RegistActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("thirdLogin", bind.getStringExtra("tag"));
        assertEquals(AppServer.USER_ID, bind.getStringExtra("userId"));
        // Weibo sign-in stores the app's token with loginType 3 and hands the user id to the
        // binding screen.
        assertEquals(AppServer.TOKEN + " 3", stored("token") + " " + stored("loginType"));
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatSignInNeedsWeChatThenReachesTheAppsLoginThroughItsEntryScreen() {
        login.findViewById(R.id.btn_login_wx).performClick();
        // A short settle is enough here, because the missing-app toast needs no server reply.
        settle(100);
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
        // Registering a package named com.tencent.mm, with a matching ApplicationInfo, makes the
        // WeChat check pass.
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        weChat.applicationInfo = new ApplicationInfo();
        weChat.applicationInfo.packageName = weChat.packageName;
        shadowOf(login.getPackageManager()).installPackage(weChat);
        // Cleared so that requests().get(0) below is the login request.
        AppServer.clearRequests();
        // Held before the tap so that Robolectric cannot deliver the sign-in broadcast with the
        // sender's context.
        List<BroadcastReceiver> waiting = AppTestSupport.holdReceivers(SIGNED_IN);
        WXEntryActivity entry = AppTestSupport.launch(WXEntryActivity.class, tap(login, R.id.btn_login_wx));
        settle(1500);
        // The WeChat SDK's test auth code is sent to the app's server as appToken.
        assertTrue(AppServer.requests().get(0).get("body").contains("\"appToken\":\"" + WXAPIFactory.TEST_AUTH_CODE + "\""));
        assertEquals("thirdLogin", shadowOf(entry).getNextStartedActivity().getStringExtra("tag"));
        // WeChat sign-in stores loginType 2.
        assertEquals(AppServer.TOKEN + " 2", stored("token") + " " + stored("loginType"));
        assertTrue(entry.isFinishing());
        // Only now does the login screen receive the broadcast, with itself as context, and
        // finish.
        AppTestSupport.deliver(waiting, login, SIGNED_IN);
        assertTrue(login.isFinishing());
    }
}
