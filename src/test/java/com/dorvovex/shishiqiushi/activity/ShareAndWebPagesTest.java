/*
 * Robolectric tests for the share panel and the two web page activities, run against AppServer,
 * whose recorded requests the tests clear and inspect. sharesThroughEachApp drives all five share
 * buttons with registered packages. The first two buttons go through the entry activity and a held
 * broadcast and must record a createShare request; the other three must finish the panel with
 * result 100. The web tests check visible text, the share intent's extras, the daily/addBurryPoint
 * request body, image mode, and how a bridge handler call routes by match state.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.single_lotteryticket.LookProgrammerActivity;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.dorvovex.shishiqiushi.wxapi.WXEntryActivity;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareAndWebPagesTest {
    /**
     * Order matters: one test indexes its expected toasts by position in this array.
     */
    private static final int[] SHARE_BUTTONS = {R.id.btn_share_wechat, R.id.btn_share_pyq, R.id.btn_share_weibo,
            R.id.btn_share_qq, R.id.btn_share_qzone};
    /**
     * Broadcast action that the helper holds and delivers by hand around the entry activity.
     */
    private static final String SHARED = "com.dorvovex.shishiqiushi.action.wx.share";

    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    private static void installed(String... packageNames) {
        for (String name : packageNames) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            // Registering the package with the shadow PackageManager makes the panel treat that
            // app as present.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    /**
     * Opens the share panel with the caller's intent once per app and taps that app: WeChat answers through the
     * app's entry screen, which has the panel record the share (/createShare); each other share ends with result 100.
     */
    private static void sharesThroughEachApp(Intent share, String sharedUrl) throws JSONException {
        installed("com.tencent.mm", "com.sina.weibo", "com.tencent.mobileqq");
        for (int button : SHARE_BUTTONS) {
            // A new panel for each button, since each of the other shares finishes the panel it
            // ran in.
            ShareActivity panel = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
            settle(500);
            // Cleared after the panel settles, so requests().get(0) below is the first request the
            // tap causes.
            AppServer.clearRequests();
            panel.findViewById(button).performClick();
            settle(100);
            if (button == R.id.btn_share_wechat || button == R.id.btn_share_pyq) {
                // Receivers for the action are held before the entry activity starts; deliver then
                // hands them the broadcast with the panel as context.
                List<BroadcastReceiver> waiting = AppTestSupport.holdReceivers(SHARED);
                // The panel's next started activity is the entry activity's intent. It is launched
                // here by hand because Robolectric records started activities without running
                // them.
                AppTestSupport.launch(WXEntryActivity.class, shadowOf(panel).getNextStartedActivity());
                AppTestSupport.deliver(waiting, panel, SHARED);
                Map<String, String> record = AppServer.requests().get(0);
                assertEquals("createShare", record.get("path"));
                assertEquals("https", record.get("scheme"));
                assertEquals(sharedUrl, new JSONObject(record.get("body")).getString("url"));
                // The finishing and result checks below apply only to the other three buttons.
                continue;
            }
            // The failure message is the button's resource entry name, which identifies the
            // failing button.
            assertTrue(panel.getResources().getResourceEntryName(button), panel.isFinishing());
            assertEquals(100, shadowOf(panel).getResultCode());
        }
    }

    @Test
    public void theHistoryPageSharesItsLinkAndCountsTheShareButton() throws JSONException {
        // These two preferences feed the request body checked below. The asserted user id is
        // hardcoded and must equal AppServer.USER_ID.
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "userId", AppServer.USER_ID);
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "idfa", "device-42");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("type", "history")
                .putExtra("title", "历史战绩").putExtra("url", "http://m.web.example/history.html");
        WebViewActivity page = AppTestSupport.launch(WebViewActivity.class, intent);
        assertTrue(text(page.getWindow().getDecorView()).startsWith("历史战绩\n返回\n分享"));
        AppServer.clearRequests();
        page.findViewById(R.id.tv_share).performClick();
        settle(1500);
        Map<String, String> point = AppServer.requests().get(0);
        assertEquals("daily/addBurryPoint", point.get("path"));
        // This is a substring check, so the two keys must be adjacent and in this order in the
        // serialized body.
        assertTrue(point.get("body"), point.get("body").contains("\"equipmentId\":\"device-42\",\"userId\":\"10086\""));
        assertTrue(point.get("body"), point.get("body").contains("\"buttonKey\":\"分享按钮\""));
        Intent share = shadowOf(page).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("http://m.web.example/history.html", share.getStringExtra("url"));
        // The share intent the page built is reused for every button.
        sharesThroughEachApp(share, "http://m.web.example/history.html");
    }

    @Test
    public void aScreenshotIsSharedThroughEachApp() throws IOException, JSONException {
        File shot = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            // A real 320x480 PNG is written so the panel has an image file to share. Its path is
            // also the url the createShare record must carry.
            Bitmap.createBitmap(320, 480, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        sharesThroughEachApp(new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class)
                .putExtra("type", 1).putExtra("imgUrl", shot.getPath()), shot.getPath());
    }

    @Test
    public void anAppNotInstalledGivesItsToastAndATapAboveThePanelCloses() {
        // No installed() call here, so every button takes its not-installed branch.
        Intent share = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("type", 2).putExtra("url", "http://m.web.example/a");
        ShareActivity panel = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        String[] toasts = {"没有安装微信", "没有安装微信", "没有安装新浪微博客户端", "没有安装QQ客户端", "没有安装QQ客户端"};
        for (int i = 0; i < SHARE_BUTTONS.length; i++) {
            panel.findViewById(SHARE_BUTTONS[i]).performClick();
            // The toast is checked right after each tap, so each expected entry must be the newest
            // toast.
            settle(0);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(panel.isFinishing());
        // A tap at the panel's vertical middle must not close it; a tap 10 px above its top must,
        // with result 100.
        tap(panel, panel.popLayout.getTop() + panel.popLayout.getHeight() / 2);
        assertFalse(panel.isFinishing());
        tap(panel, panel.popLayout.getTop() - 10);
        assertTrue(panel.isFinishing());
        assertEquals(100, shadowOf(panel).getResultCode());
    }

    private static void tap(ShareActivity panel, int y) {
        long now = SystemClock.uptimeMillis();
        // Only ACTION_UP is sent, at x 10 with no preceding down, so the panel has to react to the
        // up event alone.
        panel.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
    }

    @Test
    public void aPictureOpensInImageModeUnderItsTitle() {
        // The msg extra is 1 alongside a picture url. The expected result is the web view hidden
        // and the image view shown.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("title", "方案详情")
                .putExtra("msg", "1").putExtra("url", "http://b.api.example/img/detail.png");
        WebViewActivity page = AppTestSupport.launch(WebViewActivity.class, intent);
        // Exact match: the title and the back label only, with no share label.
        assertEquals("方案详情\n返回\n", text(page.getWindow().getDecorView()));
        assertEquals(View.GONE, page.findViewById(R.id.webView_protocol).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_msg).getVisibility());
    }

    /** The page calls redirect2Recommendation through the bridge; the match's state picks where it goes. */
    @Test
    public void thePagesAdviceCallOpensTheMatchAdviceByMatchState() {
        String[] states = {"0", "1", "2"};
        for (String state : states) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("title", "赛事分析")
                    .putExtra("url", "http://m.web.example/analysis.html").putExtra("matchStatus", state).putExtra("matchId", "5001")
                    .putExtra("homeTeamName", "广州恒大").putExtra("guestTeamName", "上海上港").putExtra("matchDate", "2026-12-14 19:35:00");
            // Built directly rather than through launch; the bridge handler is then invoked
            // through the JavaScript interface the shadow recorded.
            WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
            BridgeWebView web = page.findViewById(R.id.webView_protocol);
            ((BridgeWebView.JsInterface) shadowOf(web).getJavascriptInterface("JsBridgeAndroid"))
                    .callHandler("redirect2Recommendation", "", "");
            settle(100);
            assertTrue(page.isFinishing());
            Intent advice = shadowOf(page).getNextStartedActivity();
            // State 2 starts no activity and shows a toast instead.
            if (state.equals("2")) {
                assertNull(advice);
                assertEquals("比赛正在进行中", ShadowToast.getTextOfLatestToast());
                continue;
            }
            assertEquals(LookProgrammerActivity.class.getName(), advice.getComponent().getClassName());
            assertEquals("5001", advice.getStringExtra("matchId"));
            // State 1 sends type 4 and no home team name; state 0 sends type 0 and the home team
            // name.
            assertEquals(state.equals("1") ? 4 : 0, advice.getIntExtra("type", 0));
            assertEquals(state.equals("1") ? null : "广州恒大", advice.getStringExtra("homeTeamName"));
        }
    }

    @Test
    public void theInAppPageSharesItsShareLinkOnlyForSharedContent() {
        // With contentType 2, the share extras come from shareUrl, not url.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebView2Activity.class).putExtra("title", "我的比赛")
                .putExtra("url", "http://m.app.example/race.html").putExtra("contentType", "2")
                .putExtra("shareUrl", "http://m.app.example/share/race.html").putExtra("contentId", "88");
        WebView2Activity page = AppTestSupport.launch(WebView2Activity.class, intent);
        assertEquals("我的比赛\n返回\n分享\n", text(page.getWindow().getDecorView()));
        page.findViewById(R.id.tv_share).performClick();
        settle(0);
        Intent share = shadowOf(page).getNextStartedActivity();
        // The share panel receives type 2 and the shareUrl value.
        assertEquals(2, share.getIntExtra("type", 0));
        assertEquals("http://m.app.example/share/race.html", share.getStringExtra("url"));
        // putExtra changes the same Intent object and returns it, so this launch differs only in
        // contentType.
        WebView2Activity other = AppTestSupport.launch(WebView2Activity.class, intent.putExtra("contentType", "1"));
        // With contentType 1 the share label is GONE, taking no space in the layout, not just
        // hidden.
        assertEquals(View.GONE, other.findViewById(R.id.tv_share).getVisibility());
    }
}
