/*
 * Exercises the entries of MainActivity's mine tab: withdrawing money, the wallet history tabs,
 * messages, editing the profile and changing the avatar. Setup stores the login in
 * SharedPreferences and BaseApplication.token, grants storage permission, opens the fourth tab and
 * keeps its fragment. open clicks an entry on that fragment and launches the screen it started.
 * Requests are checked in AppServer's record, with last finding the newest body for a path, and
 * tapAndToast reads the resulting toast.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.widget.EditText;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.EditInformationActivity;
import com.dorvovex.shishiqiushi.activity.MainActivity;
import com.dorvovex.shishiqiushi.activity.WithdrawalsActivity;
import com.dorvovex.shishiqiushi.activity.mime.AccountInfoActivity;
import com.dorvovex.shishiqiushi.activity.mime.AccountInfoFragment5;
import com.dorvovex.shishiqiushi.activity.mime.MyMessageActivity;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab's entries, logged in as the stand-in's user. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {
    /**
     * Both fields are set in setup and shared by the helpers. mine is the fragment at index 3 of
     * main's fragment manager.
     */
    private MainActivity main;
    private Fragment mine;

    @Before
    public void mineTabLoggedIn() {
        AppTestSupport.startServer();
        // token, userId and isLogin are all written, so the tab finds a complete login in
        // preferences.
        for (String[] kv : new String[][]{{"token", AppServer.TOKEN}, {"userId", AppServer.USER_ID}, {"isLogin", "yes"}}) {
            SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), kv[0], kv[1]);
        }
        // The same token is also set on BaseApplication, so both places hold it.
        BaseApplication.token = AppServer.TOKEN;
        // Granted up front so the avatar flow can write its files without a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = AppTestSupport.launch(MainActivity.class, new Intent());
        main.findViewById(R.id.rb4).performClick();
        // The long wait lets the tab's profile load before tests read or click its views.
        settle(2500);
        // Index 3 is taken as the mine fragment to match rb4, which only holds if the manager
        // lists the tab fragments in order.
        mine = main.getSupportFragmentManager().getFragments().get(3);
    }

    private <T extends Activity> T open(int entry, Class<T> type) {
        // Clicks the entry on the fragment's view, checks the started intent's target, then
        // launches it with the same intent and no parcel round trip.
        mine.getView().findViewById(entry).performClick();
        settle(100);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return AppTestSupport.launch(type, next);
    }

    private String tapAndToast(Activity screen, int button) {
        screen.findViewById(button).performClick();
        settle(1500);
        // Returns the newest toast, which could be one from an earlier tap if this tap showed
        // none.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void withdrawSendsTheAmountInFen() {
        WithdrawalsActivity screen = open(R.id.tv_withdrawals, WithdrawalsActivity.class);
        assertTrue(text(screen.getWindow().getDecorView()).contains("卡号：6225880112348866"));
        ((EditText) screen.findViewById(R.id.et_price)).setText("12.5");
        // Cleared after opening, so only requests from the commit tap are in the record.
        AppServer.clearRequests();
        assertEquals("申请提现成功", tapAndToast(screen, R.id.btn_commit));
        // 12.5 yuan is sent as "1250", the amount times 100, as a string.
        assertTrue(last("users/wallet/withdraw").contains("\"amount\":\"1250\""));
        // On success the screen sets result code -100.
        assertEquals(-100, shadowOf(screen).getResultCode());
    }

    @Test
    public void withdrawRefusesAnEmptyZeroOrNonNumericAmount() {
        WithdrawalsActivity screen = open(R.id.tv_withdrawals, WithdrawalsActivity.class);
        EditText amount = (EditText) screen.findViewById(R.id.et_price);
        // Empty input gives 输入有误. Then 0 gets the minimum-amount message, and non-numeric text is
        // refused like empty input.
        assertEquals("输入有误", tapAndToast(screen, R.id.btn_commit));
        amount.setText("0");
        assertEquals("提现金额不得少于0.01元", tapAndToast(screen, R.id.btn_commit));
        amount.setText("十元");
        assertEquals("输入有误", tapAndToast(screen, R.id.btn_commit));
        // After three refusals the button is still clickable, so a refused amount does not leave
        // it disabled.
        assertTrue(screen.findViewById(R.id.btn_commit).isClickable());
    }

    @Test
    public void walletHistoryShowsEachTabsEntries() {
        AccountInfoActivity screen = open(R.id.account_info, AccountInfoActivity.class);
        String all = text(screen.getWindow().getDecorView());
        // The all tab lists the top-up as type, date, time and signed amount.
        assertTrue(all, all.contains("充值\n12-14\n09:03\n+500.0"));
        ((TabLayout) screen.findViewById(R.id.tab)).getTabAt(4).select();
        // Tab 4 is the withdrawals page, AccountInfoFragment5. The wait lets it load its own
        // entries.
        settle(2500);
        String withdrawals = "";
        // Only AccountInfoFragment5's text is collected, so entries from other pages cannot
        // satisfy or spoil the check.
        for (Fragment page : screen.getSupportFragmentManager().getFragments()) {
            withdrawals += page instanceof AccountInfoFragment5 ? text(page.getView()) : "";
        }
        assertTrue(withdrawals, withdrawals.contains("提现\n12-11\n12:24\n-100.0") && !withdrawals.contains("+500.0"));
    }

    @Test
    public void myMessagesShowEachTypesLabel() {
        MyMessageActivity screen = open(R.id.tv_minemessage, MyMessageActivity.class);
        String shown = text(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("出票通知\n您跟单的方案「稳胆二串一」已出票") && shown.contains("派奖彩民\n恭喜！"));
    }

    @Test
    public void editInformationReturnsTheNewNameAndNote() {
        EditInformationActivity screen = open(R.id.ll00, EditInformationActivity.class);
        assertEquals("绿茵老炮", ((EditText) screen.findViewById(R.id.et_username)).getText().toString());
        ((EditText) screen.findViewById(R.id.et_username)).setText("老炮儿");
        ((EditText) screen.findViewById(R.id.et_signature)).setText("只推稳胆");
        assertEquals("修改资料成功", tapAndToast(screen, R.id.bt_commit));
        // Only a result code below -2 is required, not a particular value.
        assertTrue(screen.isFinishing() && shadowOf(screen).getResultCode() < -2);
        // The new name is also stored in preferences under userName.
        assertEquals("老炮儿", SharedPreferencesUtils.getString2(screen, "userName"));
        // Hands the finished screen's result to main as if EditInformationActivity had returned.
        // After that the tab shows the new name and note.
        shadowOf(main).receiveResult(new Intent(main, EditInformationActivity.class), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(text(mine.getView()).contains("老炮儿\n只推稳胆"));
    }

    @Test
    public void avatarFromTheGalleryIsCroppedAndUploaded() throws IOException {
        // External storage is reported as mounted for the whole avatar flow.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        mine.getView().findViewById(R.id.iv_icon).performClick();
        // The avatar click opens a PopupWindow, and its pickPhotoBtn starts the gallery chooser
        // for a result.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pickPhotoBtn).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        File picked = image(new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png"));
        // A real PNG file is returned as the gallery's pick.
        shadowOf(main).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = null;
        // Polls for up to five seconds, settling 50 ms each pass, because the crop request is
        // started some time after the gallery result arrives. If it never comes, crop stays null
        // and the next line fails.
        for (long end = System.currentTimeMillis() + 5000; crop == null && System.currentTimeMillis() < end; settle(50)) {
            crop = shadowOf(main).getNextStartedActivityForResult();
        }
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        // Writes a PNG at the path the crop intent asked for in EXTRA_OUTPUT, so a cropped file
        // exists before the crop result is delivered.
        image(new File(((Uri) crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        AppServer.clearRequests();
        // An empty result intent is enough here, because the output file is already in place.
        shadowOf(main).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        settle(3000);
        assertEquals("修改专家头像成功", ShadowToast.getTextOfLatestToast());
        // The upload is checked through the newest users/store/update body, which must mention
        // headImg.
        assertTrue(last("users/store/update").contains("headImg"));
    }

    /** An image as the gallery or the cropper would leave it. */
    private static File image(File file) throws IOException {
        // Parent directories are created because the crop output path may not exist yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes a blank 150×150 ARGB bitmap as PNG. The quality argument has no effect on
            // PNG, which is lossless.
            Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static String last(String path) {
        List<Map<String, String>> requests = AppServer.requests();
        // Scans from the newest request backwards, so the most recent body for path wins. When
        // nothing matches it returns an empty string, which makes the callers' contains checks
        // fail.
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (path.equals(requests.get(i).get("path"))) {
                return requests.get(i).get("body");
            }
        }
        return "";
    }
}
