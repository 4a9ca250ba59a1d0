/*
 * Runs each row of the settings screen for a logged-in user against AppServer: log out, password
 * change, expert contact info, push switches, bank card and about. `loggedIn` writes the session
 * into shared preferences and `BaseApplication.token`, then launches `SettingActivity`. `open`
 * taps a row, asserts the started activity and launches it. `tapAndToast` submits a form and
 * returns the latest toast, and `last` pulls the newest request body for a path from AppServer's
 * log to check what was sent.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Switch;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.AboutActivity;
import com.dorvovex.shishiqiushi.activity.ApplicationForWithdrawalActivity;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.activity.UpdatePasswordActivity;
import com.dorvovex.shishiqiushi.activity.display.DisPlayActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings (mine tab → 设置) and the screens its rows open, logged in as the stand-in's user. */
@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {
    private SettingActivity settings;

    @Before
    public void loggedIn() {
        AppTestSupport.startServer();
        // Token, user id, login flag and phone are written as key/value pairs, which sets up the
        // same session the app keeps after a login.
        for (String[] kv : new String[][]{{"token", AppServer.TOKEN}, {"userId", AppServer.USER_ID}, {"isLogin", "yes"}, {"phones", "13800010086"}}) {
            SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), kv[0], kv[1]);
        }
        BaseApplication.token = AppServer.TOKEN;
        // The user id and phone flag extras are passed straight to the settings screen.
        settings = AppTestSupport.launch(SettingActivity.class, new Intent().putExtra("userId", AppServer.USER_ID).putExtra("phoneFlag", "1"));
    }

    /** Taps a settings row and starts the screen it opens, as the system would. */
    private <T extends Activity> T open(int row, Class<T> type) {
        // A short settle after the click lets the row's start request be recorded before it is
        // read.
        settings.findViewById(row).performClick();
        settle(100);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return AppTestSupport.launch(type, next);
    }

    private void fill(Activity screen, int id, String value) {
        ((EditText) screen.findViewById(id)).setText(value);
    }

    /**
     * The settle before the click lets the click debouncer re-enable after an earlier tap. The
     * toast returned is the latest one shown, which could come from an earlier tap if this click
     * raises none.
     */
    private String tapAndToast(Activity screen, int button) {
        settle(300);
        screen.findViewById(button).performClick();
        settle(1500);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void logOutClearsTheSessionAndOpensLogin() {
        settings.findViewById(R.id.btn_exit).performClick();
        // The dialog button with id `cancel` is the one that carries out the logout here.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        settle(100);
        // Concatenating both values checks in one assert that token and user id are both empty.
        assertEquals("", SharedPreferencesUtils.getString2(settings, "token") + SharedPreferencesUtils.getString2(settings, "userId"));
        assertEquals(LoginActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        assertTrue(settings.isFinishing());
    }

    @Test
    public void changePasswordLogsOutAndOpensLogin() {
        UpdatePasswordActivity screen = open(R.id.tv_mimaxiugai, UpdatePasswordActivity.class);
        assertTrue(text(screen.getWindow().getDecorView()).contains("修改密码"));
        fill(screen, R.id.et_password_old, AppServer.PASSWORD);
        fill(screen, R.id.et_password_new1, "newpass1");
        fill(screen, R.id.et_password_new2, "newpass1");
        assertEquals("密码修改成功", tapAndToast(screen, R.id.btn_regist_commit));
        assertEquals("", SharedPreferencesUtils.getString2(screen, "token"));
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void changePasswordChecksItsFieldsAndTheOldPassword() {
        UpdatePasswordActivity screen = open(R.id.tv_mimaxiugai, UpdatePasswordActivity.class);
        // With every field blank, the first check rejects the form before any length or match
        // check.
        assertEquals("所有内容不能为空", tapAndToast(screen, R.id.btn_regist_commit));
        fill(screen, R.id.et_password_old, AppServer.PASSWORD);
        fill(screen, R.id.et_password_new1, "12345");
        fill(screen, R.id.et_password_new2, "12345");
        // Five characters is rejected as too short by a dialog, not a toast, so the dialog's text
        // is read.
        tapAndToast(screen, R.id.btn_regist_commit);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("密码过短"));
        // Each dialog is dismissed before the next attempt, so the latest-dialog lookup finds the
        // new one.
        ShadowDialog.getLatestDialog().dismiss();
        fill(screen, R.id.et_password_new1, "newpass1");
        tapAndToast(screen, R.id.btn_regist_commit);
        assertTrue(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("两次密码输出不一致"));
        ShadowDialog.getLatestDialog().dismiss();
        // Both new fields now match, so only the wrong old password is left to fail at the server;
        // the token must then stay in place.
        fill(screen, R.id.et_password_old, "wrong-old");
        fill(screen, R.id.et_password_new2, "newpass1");
        assertEquals("密码错误，修改失败", tapAndToast(screen, R.id.btn_regist_commit));
        assertEquals(AppServer.TOKEN, SharedPreferencesUtils.getString2(screen, "token"));
    }

    @Test
    public void contactInfoLoadsAndNeedsAtLeastOneField() {
        EditExpertContactInformationActivity screen = open(R.id.tv_zhuanjiaxinxi, EditExpertContactInformationActivity.class);
        assertTrue(text(screen.getWindow().getDecorView()).contains("wx_10086"));
        fill(screen, R.id.et_phone, "");
        fill(screen, R.id.et_wx, "");
        // A single space in QQ still counts as empty, so all three contact fields are blank.
        fill(screen, R.id.et_qq, " ");
        assertEquals("联系电话、微信或QQ不能为空", tapAndToast(screen, R.id.btn_exit));
        fill(screen, R.id.et_qq, "12345678");
        AppServer.clearRequests();
        assertEquals("用户信息修改成功", tapAndToast(screen, R.id.btn_exit));
        assertTrue(last("users/store/updateContact").contains("\"contactQq\":\"12345678\""));
        // Blank fields are left out of the request body, so only the QQ is sent.
        assertFalse(last("users/store/updateContact").contains("contactPhone"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pushSwitchesShowTheServerStateAndSendEachChange() {
        settings.findViewById(R.id.tv_push).performClick();
        settle(100);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(DisPlayActivity.class.getName(), next.getComponent().getClassName());
        DisPlayActivity screen = AppTestSupport.launch(DisPlayActivity.class, next);
        Switch award = (Switch) screen.findViewById(R.id.switch2);
        // The switches start from the server's state: switch1 on, the award switch off.
        assertTrue(((Switch) screen.findViewById(R.id.switch1)).isChecked());
        assertFalse(award.isChecked());
        AppServer.clearRequests();
        award.performClick();
        settle(1500);
        String body = last("users/pushs/update");
        // Turning the award switch on sends its type with `isPush` "1" in one update request.
        assertTrue(body, body.contains("\"pushType\":\"USER_AWARD\"") && body.contains("\"isPush\":\"1\""));
    }

    @Test
    public void bankCardIsUnboundThenBoundAgainWithTheSmsCode() {
        ApplicationForWithdrawalActivity screen = open(R.id.tv_recharge, ApplicationForWithdrawalActivity.class);
        // The card already bound is shown with holder, bank and number, so the screen opens in its
        // unbind mode.
        assertTrue(text(screen.getWindow().getDecorView()).contains("解除银行卡绑定\n张伟\n招商银行\n6225880112348866"));
        // A code must be requested before either submit, and "000000" is then refused.
        assertEquals("验证码发送成功", tapAndToast(screen, R.id.tv_get_code));
        fill(screen, R.id.et_verificationcode, "000000");
        assertEquals("验证码错误", tapAndToast(screen, R.id.btn_regist_commit));
        fill(screen, R.id.et_verificationcode, AppServer.SMS_CODE);
        assertEquals("解绑成功", tapAndToast(screen, R.id.btn_regist_commit));
        assertTrue(screen.isFinishing());
        // After unbinding, reopening the row shows the bind form instead.
        screen = open(R.id.tv_recharge, ApplicationForWithdrawalActivity.class);
        assertTrue(text(screen.getWindow().getDecorView()).contains("绑定银行卡"));
        fill(screen, R.id.et_name, "张伟");
        fill(screen, R.id.et_bankname, "招商银行");
        // An 11-digit number is rejected; the 16-digit number below is accepted.
        fill(screen, R.id.et_banknumber, "62258801123");
        assertEquals("银行卡号不正确或者未填写", tapAndToast(screen, R.id.btn_regist_commit));
        fill(screen, R.id.et_banknumber, "6225880112348866");
        fill(screen, R.id.et_verificationcode, AppServer.SMS_CODE);
        assertEquals("绑定成功", tapAndToast(screen, R.id.btn_regist_commit));
        // The bound card number is sent as `code` in the wallet request.
        assertTrue(last("users/wallet/add").contains("\"code\":\"6225880112348866\""));
    }

    @Test
    public void aboutShowsTheAppAndItsVersion() {
        AboutActivity screen = open(R.id.tv_about, AboutActivity.class);
        assertTrue(text(screen.getWindow().getDecorView()).contains("版本号：V"));
    }

    /**
     * Scans the log from its end, so the newest request for the path wins. It returns an empty
     * string when no request for that path was recorded.
     */
    private static String last(String path) {
        List<Map<String, String>> requests = AppServer.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (path.equals(requests.get(i).get("path"))) {
                return requests.get(i).get("body");
            }
        }
        return "";
    }
}
