/*
 * Follows the purchase of advice for one match through GoodsDetails, ConfirmOrder, the pay popup
 * and PayResultActivity against AppServer, after logIn() stores isLogin and a token. No payment in
 * these tests completes. The first purchase ends at a failed result offering pay-again, and paying
 * again keeps that result while reusing the order id kept in prefs. A tap above the pay panel
 * offers to cancel the order, a started match gets no popup, and a logged-out buy opens
 * LoginActivity.
 */
package com.dorvovex.shishiqiushi.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Buying a single-match advice product: GoodsDetails → ConfirmOrder → pay-method popup → PayResult. */
@RunWith(RobolectricTestRunner.class)
public class BuyAdviceTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    /** Lets ButterKnife's click debouncer re-enable itself before the next test. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    static void logIn() {
        // AppTestSupport.logIn does not set isLogin, so it is stored here as well.
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "isLogin", "yes");
        AppTestSupport.logIn(AppServer.TOKEN);
    }

    private static GoodsDetails goods(String matchId, String home, String guest) {
        Intent intent = new Intent().putExtra("homeTeamName", home).putExtra("guestTeamName", guest)
                .putExtra("matchId", matchId).putExtra("matchDate", "2026-12-15 20:00:00");
        return AppTestSupport.launch(GoodsDetails.class, intent);
    }

    /** Taps 支付 on ConfirmOrder and answers the popup with the given pay row. */
    static PopupWindow pay(View screen) {
        screen.findViewById(R.id.btn_pay).performClick();
        settle(2500);
        // Returns null when no popup was shown, which aStartedMatchIsNotSold relies on.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void buyingAdviceEndsAtTheUnpaidAnswerWithPayAgain() {
        logIn();
        GoodsDetails goods = goods("9102", "拜仁慕尼黑", "多特蒙德");
        String shown = text(goods.getWindow().getDecorView());
        // The base price before any option is picked is 18.00.
        assertTrue(shown, shown.contains("胜平负\n") && shown.contains("￥18.00元"));
        GridView grid = goods.findViewById(R.id.gv_rb);
        // Picks the grid's second item, at position 1.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        goods.findViewById(R.id.no_back_money).performClick();
        settle(100);
        // no_back_money raises the price by one, so 18.00 becomes 19.00.
        assertTrue(text(goods.getWindow().getDecorView()).contains("￥19.00元"));
        goods.findViewById(R.id.btn_buy).performClick();
        // No settle is needed, because the start is recorded as soon as the click runs.
        Intent order = shadowOf(goods).getNextStartedActivity();
        assertEquals(ConfirmOrder.class.getName(), order.getComponent().getClassName());

        ConfirmOrder confirm = AppTestSupport.launch(ConfirmOrder.class, order);
        String confirmText = text(confirm.getWindow().getDecorView());
        assertTrue(confirmText, confirmText.contains("拜仁慕尼黑 vs 多特蒙德 让球推荐  让球胜平负") && confirmText.contains("19.00元"));
        PopupWindow popup = pay(confirm.getWindow().getDecorView());
        assertTrue(popup.isShowing());
        // Selects the rl_zhifubao row before paying.
        popup.getContentView().findViewById(R.id.rl_zhifubao).performClick();
        popup.getContentView().findViewById(R.id.btn_pay).performClick();
        settle(2500);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(confirm).getNextStartedActivity();
        // A failure passes pay_result -1; the default of 0 keeps a missing extra distinct from it.
        assertEquals(-1, result.getIntExtra("pay_result", 0));

        PayResultActivity payResult = AppTestSupport.launch(PayResultActivity.class, result);
        String resultText = text(payResult.getWindow().getDecorView());
        // The failed result shows the 19.0 amount, the chosen method and the pay-again button.
        assertTrue(resultText, resultText.contains("支付失败\n￥19.0\n支付宝支付\n再次支付"));
    }

    @Test
    public void payingAgainFromTheResultStaysAtTheUnpaidAnswer() {
        logIn();
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "orderId", "O20261214001");
        // A piece of 1800 shows as ￥18.0 on the result screen, a factor of 100.
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "piece", "1800");
        PayResultActivity payResult = AppTestSupport.launch(PayResultActivity.class,
                new Intent().putExtra("pay_result", -1).putExtra("pay_method", "微信支付"));
        payResult.findViewById(R.id.btn_pay_again).performClick();
        // The popup opens on the click itself, so no settle comes first.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.rl_zhifubao).performClick();
        popup.getContentView().findViewById(R.id.btn_pay).performClick();
        settle(3000);
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // The screen stays on failure but now names the method picked in the popup, not the 微信支付
        // passed in.
        assertTrue(text(payResult.getWindow().getDecorView()).contains("支付失败\n￥18.0\n支付宝支付\n再次支付"));
        // The last request's orderId must be the one stored in prefs above.
        assertEquals("O20261214001", AppServer.requests().get(AppServer.requests().size() - 1).get("body").replaceAll(".*\"orderId\":\"([^\"]*)\".*", "$1"));
    }

    @Test
    public void aTapAboveThePayPanelCancelsTheUnpaidOrder() {
        logIn();
        ConfirmOrder confirm = AppTestSupport.launch(ConfirmOrder.class, new Intent().putExtra("matchId", "1001")
                .putExtra("id", 501).putExtra("isBack", "0").putExtra("piece", 1800));
        View panel = pay(confirm.getWindow().getDecorView()).getContentView();
        int top = panel.findViewById(R.id.pop_layout).getTop();
        // A panel at the very top would leave no space above it, so top must be positive for the
        // tap below to land outside the panel.
        assertTrue("panel laid out at " + top, top > 0);
        // An ACTION_UP at x 10, halfway down the space above pop_layout, counts as a tap outside
        // the panel and brings up the cancel question.
        panel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, top / 2, 0));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(text(ask.getWindow().getDecorView()).contains("是否取消订单?"));
        ask.findViewById(R.id.yes_cancel).performClick();
        settle(2500);
        assertEquals("订单取消成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(ask.isShowing());
        // The last request must go to orders/cancel and carry the order id.
        Map<String, String> cancel = AppServer.requests().get(AppServer.requests().size() - 1);
        assertEquals("orders/cancel", cancel.get("path"));
        assertTrue(cancel.get("body"), cancel.get("body").contains("\"orderId\":\"O20261214001\""));
    }

    @Test
    public void aStartedMatchIsNotSold() {
        logIn();
        ConfirmOrder confirm = AppTestSupport.launch(ConfirmOrder.class, new Intent().putExtra("matchId", "1002"));
        // Only matchId is passed; the popup never opens, and a toast refuses the order.
        assertNull(pay(confirm.getWindow().getDecorView()));
        assertEquals("已经开赛，不可进行下单购买", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyingLoggedOutOpensLogin() {
        GoodsDetails goods = goods("1001", "曼联", "切尔西");
        goods.findViewById(R.id.btn_buy).performClick();
        // Without logIn, buying starts LoginActivity instead of ConfirmOrder.
        assertEquals(LoginActivity.class.getName(), shadowOf(goods).getNextStartedActivity().getComponent().getClassName());
    }
}
