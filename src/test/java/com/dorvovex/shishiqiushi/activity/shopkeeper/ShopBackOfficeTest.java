/*
 * Robolectric tests that walk a shop owner through the back-office screens against the local
 * AppServer, then check the rows shown, the intents started, the toasts and the requests the
 * server recorded. Each test starts the server and logs in first. Screens are opened from intents
 * taken off the shadow's started-activity queue, clicks are followed by settle, and lastRequest
 * reads the server's request list to check what the app sent.
 */
package com.dorvovex.shishiqiushi.activity.shopkeeper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.Switch;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.MainActivity;
import com.dorvovex.shishiqiushi.activity.about_qrcode.DeviceListActivity;
import com.dorvovex.shishiqiushi.activity.display.DisPlayActivity;
import com.dorvovex.shishiqiushi.activity.display.DisplayOrderDetailActivity;
import com.dorvovex.shishiqiushi.activity.display.TicketDetailsActivity;
import com.dorvovex.shishiqiushi.activity.mime.BettingDetailsActivity;
import com.dorvovex.shishiqiushi.view.cityselect.CityPickerDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.launch;
import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopBackOfficeTest {
    @Before
    public void shopOwner() {
        AppTestSupport.startServer();
        AppTestSupport.logIn(AppServer.TOKEN);
    }

    /**
     * Every click in these tests goes through here, so each click is followed by the same
     * settle(300) call before the caller reads the screen or the started intents.
     */
    private static void click(View view) {
        view.performClick();
        settle(300);
    }

    private static String shown(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /**
     * getNextStartedActivity removes the intent it returns from the queue, so each call consumes
     * one start; a second call without a new click gives the following intent, or null.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The screen DisPlayActivity shows is chosen by the "displayValue" extra, for example "出票统计"
     * or "店主消息管理" as these tests pass it.
     */
    private static DisPlayActivity display(String value) {
        return launch(DisPlayActivity.class, new Intent().putExtra("displayValue", value));
    }

    /** The rows of the first RecyclerView under the view, once laid out. */
    private static RecyclerView list(View root) {
        // findViewById searches depth-first and returns the first match, or null when the root
        // holds no view with this id.
        return (RecyclerView) root.findViewById(R.id.recyclerview);
    }

    @Test
    public void managerOpensEachShopScreenFromTheMineTab() {
        // rb4 is the fourth tab button, and getFragments().get(3) relies on the mine fragment
        // being the fourth in the manager's list.
        MainActivity main = launch(MainActivity.class, new Intent());
        click(main.findViewById(R.id.rb4));
        click(main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.tv_binddevice));
        ShopkeeperManagerActivity manager = launch(ShopkeeperManagerActivity.class, next(main));
        // rows, screens and values are parallel arrays: row i must start screens[i] and, where
        // values[i] is set, carry it as displayValue, which is the only thing telling the two
        // DisPlayActivity rows apart.
        int[] rows = {R.id.ondi_selectcaidian1, R.id.ondi_selectcaidian2, R.id.ondi_selectcaidian3,
                R.id.ondi_selectcaidian4, R.id.ondi_selectcaidian5, R.id.ondi_selectcaidian6};
        Class<?>[] screens = {ShopInformationActivity.class, OrderListActivity.class, BonusListActivity.class,
                DisPlayActivity.class, DisPlayActivity.class, DeviceListActivity.class};
        String[] values = {null, null, null, "出票统计", "店主消息管理", null};
        for (int i = 0; i < rows.length; i++) {
            click(manager.findViewById(rows[i]));
            Intent opened = next(manager);
            assertEquals(screens[i].getName(), opened.getComponent().getClassName());
            if (values[i] != null) {
                assertEquals(values[i], opened.getStringExtra("displayValue"));
            }
        }
        // Clicking the first row again checks the shop status it passes on; "FAILED" is what the
        // form test below also launches with.
        click(manager.findViewById(R.id.ondi_selectcaidian1));
        assertEquals("FAILED", next(manager).getStringExtra("shopStatus"));
    }

    @Test
    public void ticketStatisticsLeadToTheTicketList() {
        DisPlayActivity statistics = display("出票统计");
        String screen = shown(statistics);
        // The statistics screen must show all three figures, and the failure message is the whole
        // screen text.
        assertTrue(screen, screen.contains("1260") && screen.contains("8840") && screen.contains("35620"));
        click(statistics.findViewById(R.id.iv_jump));
        TicketDetailsActivity tickets = launch(TicketDetailsActivity.class, next(statistics));
        String list = shown(tickets);
        assertTrue(list, list.contains("球迷小王") && list.contains("2026-12-14 09:00:10"));
        RecyclerView rows = list(tickets.getWindow().getDecorView());
        // findViewByPosition(3) returns only a row that is laid out, so the fourth ticket has to
        // be on screen; it is the one with indentId 5002.
        click(rows.getLayoutManager().findViewByPosition(3).findViewById(R.id.tv3));
        settle(1500);
        Intent bet = next(tickets);
        assertEquals(BettingDetailsActivity.class.getName(), bet.getComponent().getClassName());
        assertEquals("5002", bet.getStringExtra("indentId"));
        assertEquals("205.00", bet.getStringExtra("bonusStatus"));
        assertEquals("301", bet.getStringExtra("planId"));
        String ticket = shown(launch(BettingDetailsActivity.class, bet));
        // (?s) lets .* cross line breaks, so the pattern finds "2串一", one or more spaces and a
        // bracketed multiple such as [4倍] anywhere in the text.
        assertTrue(ticket, ticket.matches("(?s).*2串一 +\\[\\d+倍].*"));
        // onLoadMore is called directly, and scrolling to the last position afterwards makes the
        // adapter bind the appended row so its text is part of the screen.
        tickets.onLoadMore();
        settle(1500);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle(300);
        assertTrue(shown(tickets), shown(tickets).contains("单关控"));
    }

    @Test
    public void paidAndUnpaidOrdersOpenAnOrderThatCanBeIssuedOrCancelled() {
        OrderListActivity orders = launch(OrderListActivity.class, new Intent());
        Fragment paid = orders.getSupportFragmentManager().getFragments().get(0);
        assertTrue(text(paid.getView()).contains("订单编号：5001"));
        // The unpaid tab's fragment is added only once the pager reaches it, so get(1) is valid
        // only after setCurrentItem(1) and the settle.
        orders.viewpager.setCurrentItem(1);
        settle(2000);
        Fragment unpaid = orders.getSupportFragmentManager().getFragments().get(1);
        assertTrue(text(unpaid.getView()), text(unpaid.getView()).contains("订单编号：5005"));

        // findViewById on the list returns the first row's rl_detail, which belongs to order 5001.
        click(list(paid.getView()).findViewById(R.id.rl_detail));
        Intent open = next(orders);
        assertEquals(DisplayOrderDetailActivity.class.getName(), open.getComponent().getClassName());
        DisplayOrderDetailActivity order = launch(DisplayOrderDetailActivity.class, open);
        String detail = shown(order);
        assertTrue(detail, detail.contains("订单编号：5001") && detail.contains("发单人联系方式 (球迷小王)")
                && detail.contains("曼城 (3 1.95)"));
        click(order.findViewById(R.id.tv_phone));
        Dialog contact = ShadowDialog.getLatestDialog();
        assertTrue(text(contact.getWindow().getDecorView()).contains("发单人的电话号码\n13700005001"));
        click(contact.findViewById(R.id.copy));
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("13700005001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(order.findViewById(R.id.tv_commit));
        settle(1500);
        assertEquals("出票成功", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());

        // The first detail screen finished after issuing, so the same intent opens a new one to
        // test cancelling the same order.
        DisplayOrderDetailActivity again = launch(DisplayOrderDetailActivity.class, open);
        click(again.findViewById(R.id.tv_cancel));
        settle(1500);
        assertEquals("撤单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(lastRequest().get("body").contains("\"indentId\":\"5001\""));
    }

    @Test
    public void pendingOrdersExpandAndLeaveTheListWhenIssued() {
        // "订单列表" opens the pending orders inside DisPlayActivity's content view.
        DisPlayActivity pending = display("订单列表");
        RecyclerView rows = list(pending.findViewById(R.id.content));
        int before = rows.getAdapter().getItemCount();
        // rl1's parent is taken as the whole row, so its expandLayout and tv_commit are looked up
        // within the first order only.
        View first = (View) rows.findViewById(R.id.rl1).getParent();
        assertFalse(first.findViewById(R.id.expandLayout).isShown());
        click(first.findViewById(R.id.rl1));
        assertTrue(first.findViewById(R.id.expandLayout).isShown());
        click(first.findViewById(R.id.tv_commit));
        settle(1500);
        assertEquals("出票成功", ShadowToast.getTextOfLatestToast());
        // Issuing an order must remove exactly that row, so the count drops by one.
        assertEquals(before - 1, rows.getAdapter().getItemCount());
    }

    @Test
    public void payoutsMoveAWinningOrderToPaidOut() {
        BonusListActivity bonus = launch(BonusListActivity.class, new Intent());
        Fragment waiting = bonus.getSupportFragmentManager().getFragments().get(0);
        String rows = text(waiting.getView());
        assertTrue(rows, rows.contains("预估中奖金额：410元") && rows.contains("发单人联系方式 (球迷小王)"));
        int before = list(waiting.getView()).getAdapter().getItemCount();
        click(list(waiting.getView()).findViewById(R.id.tv_commit));
        settle(1500);
        assertEquals("派奖成功", ShadowToast.getTextOfLatestToast());
        // A paid-out order leaves the waiting list, and the paid-out tab then shows the other
        // winning amount, 390元.
        assertEquals(before - 1, list(waiting.getView()).getAdapter().getItemCount());
        bonus.viewpager.setCurrentItem(1);
        settle(1000);
        Fragment paidOut = bonus.getSupportFragmentManager().getFragments().get(1);
        assertTrue(text(paidOut.getView()), text(paidOut.getView()).contains("预估中奖金额：390元"));
    }

    @Test
    public void certificationFormLoadsTheShopAndSubmitsByStatus() {
        ShopInformationActivity form = launch(ShopInformationActivity.class, new Intent().putExtra("shopStatus", "FAILED"));
        String screen = shown(form);
        // The "FAILED" status loads the shop's saved details, so the form is prefilled and
        // checkbox2 is already checked.
        assertTrue(screen, screen.contains("好运来彩票站") && screen.contains("上海市 杨浦区") && form.checkbox2.isChecked());
        click(form.findViewById(R.id.ondiNONE));
        CityPickerDialog picker = (CityPickerDialog) ShadowDialog.getLatestDialog();
        // The first Button found in the picker's window confirms its preset choice, which sets the
        // city to 上海市 上海市.
        click(find((ViewGroup) picker.getWindow().getDecorView(), Button.class));
        assertTrue(shown(form).contains("上海市 上海市"));
        click(form.checkbox1);
        click(form.findViewById(R.id.tv_commit));
        settle(1500);
        assertEquals("彩店信息更新成功", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        Map<String, String> update = lastRequest();
        assertEquals("shops/update", update.get("path"));
        // The update must send cityCode 310000 for the city just picked and lotteryType "1" after
        // checkbox1 was clicked.
        assertTrue(update.get("body"), update.get("body").contains("\"cityCode\":\"310000\"") && update.get("body").contains("\"lotteryType\":\"1\""));

        // A "NO" status submits as new information, and "WAITING" hides the submit button
        // entirely.
        ShopInformationActivity fresh = launch(ShopInformationActivity.class, new Intent().putExtra("shopStatus", "NO"));
        click(fresh.findViewById(R.id.tv_commit));
        settle(1500);
        assertEquals("提交信息成功", ShadowToast.getTextOfLatestToast());
        ShopInformationActivity waiting = launch(ShopInformationActivity.class, new Intent().putExtra("shopStatus", "WAITING"));
        assertFalse(waiting.findViewById(R.id.tv_commit).isShown());
    }

    @Test
    public void aPhotoFromTheGalleryIsUploadedAndPreviewed() throws Exception {
        // The write permission and mounted storage are set before launching so the photo chooser
        // can proceed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShopInformationActivity form = launch(ShopInformationActivity.class, new Intent().putExtra("shopStatus", "FAILED"));
        click(form.findViewById(R.id.ll0));
        PopupWindow choose = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(choose.getContentView().findViewById(R.id.pickPhotoBtn));
        Intent gallery = next(form);
        // A real 40x30 PNG is written so the image the gallery hands back can be decoded and
        // uploaded.
        File photo = File.createTempFile("licence", ".png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result must answer the same intent the form started, or the activity would not match
        // it to its request.
        shadowOf(form).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle(2000);
        assertEquals("shops/uploadFile", lastRequest().get("path"));
        // The uploaded URL comes from the shops/uploadFile answer, not from the local file.
        assertEquals("http://b.api.example/img/upload_801.png", form.licensePictureUrl);
        click(form.findViewById(R.id.tvlook1));
        assertTrue(form.getSupportFragmentManager().findFragmentByTag("photoDialogFragment1").isAdded());

        // A freshly built form is recreated while its photo dialog is open, to check that the
        // dialog fragment keeps the licence URL loaded with the shop rather than the uploaded one.
        ActivityController<ShopInformationActivity> shop = Robolectric.buildActivity(ShopInformationActivity.class, new Intent().putExtra("shopStatus", "FAILED")).setup();
        settle(2500);
        click(shop.get().findViewById(R.id.tvlook1));
        shop.recreate();
        settle(300);
        assertEquals("http://b.api.example/img/license_801.png", ((ShopInformationActivity.PhotoDialogFragment) shop.get().getSupportFragmentManager().findFragmentByTag("photoDialogFragment1")).imageUrl);
    }

    @Test
    public void pushSwitchesShowAndSendTheShopsSettings() {
        DisPlayActivity push = display("店主消息管理");
        Switch orders = (Switch) push.findViewById(R.id.switch1);
        Switch awards = (Switch) push.findViewById(R.id.switch2);
        assertTrue(orders.isChecked());
        assertFalse(awards.isChecked());
        // Clearing first ensures the request checked below comes from the toggle.
        AppServer.clearRequests();
        click(awards);
        settle(1000);
        Map<String, String> sent = lastRequest();
        assertEquals("users/pushs/update", sent.get("path"));
        // Switching the awards switch on must send pushType SHOP_AWARD with isPush "1".
        assertTrue(sent.get("body").contains("\"pushType\":\"SHOP_AWARD\"") && sent.get("body").contains("\"isPush\":\"1\""));
    }

    /**
     * Each call fetches the whole list from the server over HTTP and scans it newest first,
     * skipping "system/errorMsg" reports so they cannot hide the request under test; it returns
     * null if no other request was recorded.
     */
    private static Map<String, String> lastRequest() {
        List<Map<String, String>> requests = AppServer.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (!requests.get(i).get("path").equals("system/errorMsg")) {
                return requests.get(i);
            }
        }
        return null;
    }

    /**
     * Depth-first pre-order search: each child is tested, then searched into before its next
     * sibling, so the first matching view in layout order is returned, or null if there is none.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) {
                return type.cast(child);
            }
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
