/*
 * Drives the shop's TV screen flows under Robolectric against AppServer. Each test logs in, then
 * opens an activity either by intent or by taking the intent the previous screen started. It taps
 * views and waits with settle, then checks the shown text, toasts, dialog fragments and the JSON
 * bodies AppServer logged. Scanner flows pair qr, which writes the image file
 * CaptureActivity.imagePath names, with scan, which runs CaptureActivity for the pending request
 * and returns its result. Calling clearRequests just before an action lets lastRequest show which
 * calls that action made.
 */
package com.dorvovex.shishiqiushi.activity.about_qrcode;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.shopkeeper.ShopkeeperManagerActivity;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The TV screen jobs: list, bind by QR code, put content, publish plans, choose displays. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DisplayScreensTest {
    /**
     * Runs before every test, so each one starts logged in with AppServer.TOKEN; tests that need
     * the server to refuse call login again with another token afterwards.
     */
    @Before
    public void server() {
        AppTestSupport.startServer();
        login(AppServer.TOKEN);
    }

    /**
     * The user name is stored before the token login because the plan dialog shows it as the
     * initiator, which publishesAPlanToTheFirstSlot checks.
     */
    private static void login(String token) {
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "userName", "绿茵老炮");
        AppTestSupport.logIn(token);
    }

    /** The device list as ShopkeeperManagerActivity's 绑定设备 starts it. */
    private static DeviceListActivity deviceList() {
        return AppTestSupport.launch(DeviceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceListActivity.class).putExtra("", ""));
    }

    /** The grid cell that shows the given text. */
    private static View cell(DeviceListActivity list, String shown) {
        RecyclerView grid = list.findViewById(R.id.iRecyclerView);
        // Only the cells the RecyclerView has laid out are its children, so a cell outside the
        // laid-out area is not found and ends in the AssertionError below.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (text(grid.getChildAt(i)).contains(shown)) {
                return grid.getChildAt(i);
            }
        }
        // The message carries the whole grid's text, so a failing lookup shows what the list held.
        throw new AssertionError("no cell " + shown + " in\n" + text(grid));
    }

    /** Puts a QR code of the text in front of the stand-in camera. */
    private static void qr(String content) throws Exception {
        // The UTF-8 hint lets content with Chinese text, such as the device alias in the bind
        // test, round-trip; the 300 by 300 matrix matches the image below pixel for pixel.
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, 300, 300,
                Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 300; y++) {
            for (int x = 0; x < 300; x++) {
                // Set modules become black pixels and all others white, giving a black-on-white
                // code.
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        // The file is removed only when the JVM exits, so each call leaves a new temp file until
        // then.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        // The path sits in a static field, so it stays set for every later scan until qr runs
        // again; a test may call qr before or after the tap, as long as it comes before scan.
        CaptureActivity.imagePath = file.getPath();
    }

    /** Runs the scanner the activity started for a result and hands its answer back. */
    private static void scan(Activity activity) {
        // Takes one intent from the caller's queue of activities started for a result; if none was
        // started, started is null and the next line fails.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
        // The scanner is only created, not resumed, so the result it has set by the end of
        // onCreate is what gets handed back.
        answer(activity, started, Robolectric.buildActivity(CaptureActivity.class, started.intent).create().get());
    }

    private static void answer(Activity caller, ShadowActivity.IntentForResult started, Activity callee) {
        // Passing the intent that started the callee lets the caller match the result to its
        // request code; the callee's result code and intent are passed through unchanged.
        shadowOf(caller).receiveResult(started.intent, shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        // The short settle lets the main looper run whatever the caller posted while handling the
        // result.
        settle(300);
    }

    private static <T extends Activity> T open(Activity from, Class<T> type) {
        // Each call consumes one started intent, so two opens in a row check two successive starts
        // in order.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return AppTestSupport.launch(type, next);
    }

    private static void tap(View view) {
        view.performClick();
        settle(2000);
    }

    private static String dialog(FragmentActivity activity, String tag) {
        DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        // An empty string covers three cases: the fragment is absent, it has no dialog, or its
        // dialog is not showing. Comparing with the empty string therefore checks that a dialog
        // closed.
        return shown == null || shown.getDialog() == null || !shown.getDialog().isShowing() ? ""
                : text(shown.getDialog().getWindow().getDecorView());
    }

    private static Map<String, String> lastRequest(String path) {
        List<Map<String, String>> requests = AppServer.requests();
        // Searches newest first so the latest call to the path wins; each logged request is a map
        // read here by its path and body keys.
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i).get("path").equals(path)) {
                return requests.get(i);
            }
        }
        // null means the path was not called since the last clearRequests, which assertNull uses
        // to prove an action sent nothing.
        return null;
    }

    @Test
    public void listsMyScreensAfterAnAddCell() {
        // The shop screen's ondi_selectcaidian6 button starts the list; the add cell comes first,
        // then one cell for each of the account's three screens.
        ShopkeeperManagerActivity shop = AppTestSupport.launch(ShopkeeperManagerActivity.class, new Intent());
        tap(shop.findViewById(R.id.ondi_selectcaidian6));
        String grid = text(open(shop, DeviceListActivity.class).findViewById(R.id.iRecyclerView));
        assertEquals("+ 添加设备\n大厅电视\n门口屏\n二楼屏\n", grid);
    }

    @Test
    public void aRefusedListShowsTheServersMessage() {
        // Logging in again with an unknown token makes the server refuse the list. The toast
        // carries the server's own message, and the grid stays empty, without even the add cell.
        login("expired-token");
        DeviceListActivity list = deviceList();
        assertEquals("您的登陆信息已过期,请重新登陆", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(list.findViewById(R.id.iRecyclerView)));
    }

    @Test
    public void bindsAScannedScreenUnderTheDefaultName() throws Exception {
        DeviceListActivity list = deviceList();
        tap(cell(list, "添加设备"));
        // Without the camera permission, tapping the add cell asks for it with request code 10089
        // instead of starting the scanner.
        assertEquals(10089, shadowOf(list).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Robolectric does not answer a permission request by itself, so the test grants the
        // permission and calls onRequestPermissionsResult with the same code, which starts the
        // scanner.
        list.onRequestPermissionsResult(10089, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        // A screen's code is JSON with jpushRegId, mac, osVersion and deviceAlias; the bind screen
        // then shows the mac, the platform name and the OS version.
        qr("{\"jpushRegId\":\"1a0018970a81c2d3e49\",\"mac\":\"A4:50:46:1C:22:09\",\"osVersion\":\"9\",\"deviceAlias\":\"会员室电视\"}");
        scan(list);
        BindingDeviceActivity binding = open(list, BindingDeviceActivity.class);
        assertTrue(text(binding.findViewById(android.R.id.content)).contains("A4:50:46:1C:22:09\nAndroid\n9\n"));
        // Clearing the log here means lastRequest below sees only the bind call.
        AppServer.clearRequests();
        tap(binding.findViewById(R.id.tv_binddevice));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(binding.isFinishing());
        // The scanned deviceAlias is sent as deviceName, while deviceAlias gets the default 设备1.
        String sent = lastRequest("users/device/bind").get("body");
        assertTrue(sent, sent.contains("\"deviceAlias\":\"设备1\"") && sent.contains("\"deviceName\":\"会员室电视\""));
    }

    @Test
    public void aCodeThatIsNoScreensIsRefused() throws Exception {
        // Granting the permission before launch makes a tap on the add cell start the scanner
        // straight away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        DeviceListActivity list = deviceList();
        // A plain address is not screen JSON, so it is refused with a toast.
        qr("http://m.app.example/download");
        tap(cell(list, "添加设备"));
        scan(list);
        assertEquals("请扫描正确的二维码", ShadowToast.getTextOfLatestToast());
        // This JSON has no jpushRegId key, and the word appears only as a value, which shows the
        // check looks at the key rather than doing a text match.
        qr("{\"mac\":\"A4:50:46:1C:22:09\",\"osVersion\":\"9\",\"deviceAlias\":\"jpushRegId\"}");
        tap(cell(list, "添加设备"));
        scan(list);
        assertEquals("请扫描正确的二维码", ShadowToast.getTextOfLatestToast());
        // Draining the started intents shows that only scanners were started and never the bind
        // screen.
        for (Intent next; (next = shadowOf(list).getNextStartedActivity()) != null; ) {
            assertEquals(CaptureActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void putsATypedAddressOnAScreen() {
        DeviceListActivity list = deviceList();
        tap(cell(list, "大厅电视"));
        // Tapping a screen cell opens an action dialog tagged deviceListDialogFragment; its iv1
        // opens content management for that screen's deviceId.
        assertTrue(dialog(list, "deviceListDialogFragment").contains("节目内容管理"));
        DialogFragment actions = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("deviceListDialogFragment");
        tap(actions.getDialog().findViewById(R.id.iv1));
        VideoControlActivity control = open(list, VideoControlActivity.class);
        assertEquals("86010001", control.getIntent().getStringExtra("deviceId"));
        AppServer.clearRequests();
        // Submitting before any content is chosen sends no saveContent request.
        tap(control.findViewById(R.id.btn_submit));
        assertNull(lastRequest("users/device/saveContent"));

        tap(control.findViewById(R.id.card2));
        // card2 starts the address editor for a result; the test launches that intent itself and
        // later hands the editor's result back with answer.
        ShadowActivity.IntentForResult edit = shadowOf(control).getNextStartedActivityForResult();
        EditVideoURLActivity editor = AppTestSupport.launch(EditVideoURLActivity.class, edit.intent);
        ((ClipboardManager) editor.getSystemService(Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(ClipData.newPlainText("url", " http://m.web.example/live/2612150003.mp4 "));
        // The clipboard text has a space at each end, but the body checked below has the address
        // with neither space, so the spaces are dropped between the paste and the request.
        tap(editor.findViewById(R.id.tv_copy));
        tap(editor.findViewById(R.id.btn_submit));
        answer(control, edit, editor);
        assertTrue(text(control.findViewById(R.id.ll1)).contains("http://m.web.example/live/2612150003.mp4"));
        tap(control.findViewById(R.id.btn_submit));
        // A successful save shows both a toast and a dialog tagged videoControlDialogFragment.
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog(control, "videoControlDialogFragment").contains("上屏成功"));
        String sent = lastRequest("users/device/saveContent").get("body");
        assertTrue(sent, sent.contains("\"content\":\"http://m.web.example/live/2612150003.mp4\"") && sent.contains("\"deviceId\":\"86010001\""));
    }

    @Test
    public void aScannedAddressTheServerRefusesShowsTheFailure() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        VideoControlActivity control = AppTestSupport.launch(VideoControlActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoControlActivity.class).putExtra("deviceId", "86010002"));
        // The screen opens while the valid token is still in place; the token is swapped
        // afterwards so that only the saveContent call is refused.
        login("expired-token");
        qr("http://m.web.example/live/2612160007.mp4");
        // card1 starts the scanner for a result, and the scanned address appears in ll1 just as a
        // typed one does.
        tap(control.findViewById(R.id.card1));
        scan(control);
        assertTrue(text(control.findViewById(R.id.ll1)).contains("http://m.web.example/live/2612160007.mp4"));
        tap(control.findViewById(R.id.btn_submit));
        assertEquals("您的登陆信息已过期,请重新登陆", ShadowToast.getTextOfLatestToast());
        // A refusal shows the server's message as a toast and a failure dialog.
        assertTrue(dialog(control, "videoControlDialogFragment").contains("上屏失败"));
    }

    @Test
    public void publishesAPlanToTheFirstSlot() {
        ConfigurationSchemeActivity scheme = AppTestSupport.launch(ConfigurationSchemeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfigurationSchemeActivity.class).putExtra("deviceId", "86010001"));
        // Each slot shows its title, its product id and expiry, and then its 配置 button; iv1 opens
        // the dialog for the first slot.
        assertTrue(text(scheme.findViewById(R.id.ll0)).startsWith(
                "配置区域1\n2612150003\n2026-12-15 19:50:00\n配置\n配置区域2\n2612160007\n2026-12-16 21:50:00\n"));
        tap(scheme.findViewById(R.id.iv1));
        DialogFragment publish = (DialogFragment) scheme.getSupportFragmentManager().findFragmentByTag("dialog");
        String shown = dialog(scheme, "dialog");
        // The dialog opens on the first plan offered, with the logged-in user name shown as the
        // initiator.
        assertTrue(shown, shown.startsWith("配置区域1\n发起人") && shown.contains("绿茵老炮\n2612170011\n2026-12-17 20:30:00\n"));
        ((Spinner) publish.getDialog().findViewById(R.id.spinner)).setSelection(1);
        settle(300);
        // Choosing spinner position 1 switches the shown plan to the second id and its expiry.
        assertTrue(dialog(scheme, "dialog").contains("2612160007\n2026-12-16 21:50:00\n"));
        AppServer.clearRequests();
        tap(publish.getDialog().findViewById(R.id.bt_change));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        // Empty text means the dialog was dismissed after the update.
        assertEquals("", dialog(scheme, "dialog"));
        String sent = lastRequest("users/device/updateLocation").get("body");
        // The first slot is sent as LOCAL_1, together with the selected plan's productId and
        // expiredTime.
        assertTrue(sent, sent.contains("\"local\":\"LOCAL_1\"") && sent.contains("\"productId\":\"2612160007\"")
                && sent.contains("\"expiredTime\":\"2026-12-16 21:50:00\""));
        // After the update the screen also calls the device's own path, users/device/86010001.
        assertTrue(lastRequest("users/device/86010001") != null);
    }

    @Test
    public void aDialogOpenWhileItsScreenIsRecreatedComesBackWithItsData() {
        // Built with an ActivityController rather than AppTestSupport.launch so the same activity
        // can be recreated; setup brings it to resumed and visible.
        ActivityController<DeviceListActivity> list = Robolectric.buildActivity(DeviceListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DeviceListActivity.class)).setup();
        settle(2500);
        tap(cell(list.get(), "大厅电视"));
        // recreate destroys the activity and builds a new one, and get() then returns the new
        // instance. The tap below checks that the restored dialog still knows which screen it was
        // opened for.
        list.recreate();
        settle(300);
        tap(((DialogFragment) list.get().getSupportFragmentManager().findFragmentByTag("deviceListDialogFragment")).getDialog().findViewById(R.id.iv1));
        assertEquals("86010001", open(list.get(), VideoControlActivity.class).getIntent().getStringExtra("deviceId"));

        ActivityController<ConfigurationSchemeActivity> scheme = Robolectric.buildActivity(ConfigurationSchemeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfigurationSchemeActivity.class).putExtra("deviceId", "86010001")).setup();
        settle(2500);
        tap(scheme.get().findViewById(R.id.iv1));
        scheme.recreate();
        settle(2500);
        // The publish dialog must come back with its slot, initiator and plan after the screen is
        // recreated.
        String shown = dialog(scheme.get(), "dialog");
        assertTrue(shown, shown.startsWith("配置区域1\n发起人") && shown.contains("绿茵老炮\n2612170011\n2026-12-17 20:30:00\n"));
    }

    @Test
    public void emptySlotsShowDashesAndNoPlanIdsOpenNoDialog() throws Exception {
        // The temp directory holds products/list.json with an empty ids array, which is the reply
        // for a plan list that has no plans.
        File data = Files.createTempDirectory("standin").toFile();
        new File(data, "products").mkdirs();
        Files.write(new File(data, "products/list.json").toPath(),
                "{\"errcode\":\"0\",\"errmsg\":\"\",\"data\":{\"ids\":[]}}".getBytes(StandardCharsets.UTF_8));
        ConfigurationSchemeActivity scheme = AppTestSupport.launch(ConfigurationSchemeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ConfigurationSchemeActivity.class).putExtra("deviceId", "86010003"));
        // A device with empty slots shows --- in place of both the product id and the expiry.
        assertTrue(text(scheme.findViewById(R.id.ll0)).startsWith("配置区域1\n---\n---\n配置\n配置区域2\n---\n---\n"));
        // The data property is set only around the tap and cleared in finally, so the empty plan
        // list cannot leak into later tests in the same JVM.
        System.setProperty("standin.data", data.getPath());
        try {
            tap(scheme.findViewById(R.id.iv2));
        } finally {
            System.clearProperty("standin.data");
        }
        // With no plan ids, the screen shows a toast and never adds the dialog fragment.
        assertEquals("没有方案号", ShadowToast.getTextOfLatestToast());
        assertNull(scheme.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    private static View row(LotteryTypeDisplayActivity2 display, int position, int button) {
        RecyclerView rows = display.findViewById(R.id.recyclerview);
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so only
        // laid-out rows can be reached this way.
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(button);
    }

    @Test
    public void showsADisplayOnAScreen() {
        LotteryTypeDisplayActivity2 display = AppTestSupport.launch(LotteryTypeDisplayActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), LotteryTypeDisplayActivity2.class).putExtra("deviceId", "86010001"));
        // Each row shows a name and two radio buttons; rb1 shows the display and rb2 hides it.
        assertTrue(text(display.findViewById(R.id.recyclerview)).startsWith("比分直播\n显示\n不显示\n本期胜负彩\n"));
        AppServer.clearRequests();
        tap(row(display, 1, R.id.rb1));
        assertTrue(dialog(display, "dialogFragment").contains("彩种配置成功"));
        String sent = lastRequest("users/device/saveProperty").get("body");
        // Row position 1 maps to key SHOW_SCREEN_2, and showing the display sends value 1.
        assertTrue(sent, sent.contains("\"key\":\"SHOW_SCREEN_2\"") && sent.contains("\"value\":\"1\""));
    }

    @Test
    public void theLastShownDisplayStaysShown() {
        LotteryTypeDisplayActivity2 display = AppTestSupport.launch(LotteryTypeDisplayActivity2.class,
                new Intent(RuntimeEnvironment.getApplication(), LotteryTypeDisplayActivity2.class).putExtra("deviceId", "86010001"));
        AppServer.clearRequests();
        // Hiding row 0 while it is the only display shown is refused with a toast and sends no
        // request.
        tap(row(display, 0, R.id.rb2));
        assertEquals("必须有一个配置要显示", ShadowToast.getTextOfLatestToast());
        assertNull(lastRequest("users/device/saveProperty"));
        // Once row 1 is shown, hiding it again is allowed because row 0 stays shown, and value 0
        // is sent.
        tap(row(display, 1, R.id.rb1));
        tap(row(display, 1, R.id.rb2));
        String sent = lastRequest("users/device/saveProperty").get("body");
        assertTrue(sent, sent.contains("\"key\":\"SHOW_SCREEN_2\"") && sent.contains("\"value\":\"0\""));
    }
}
