/*
 * Follows the user's own orders, from the list reached through the fourth tab to each order's
 * detail screen, and checks the actions each order state offers. Every test starts the server and
 * logs in with its token, apart from the expiry test, which logs in again with a token the server
 * rejects. The order id passed to order chooses which state the server returns, such as unpaid,
 * refundable, refunded or being refunded.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.MainActivity;
import com.dorvovex.shishiqiushi.activity.PayResultActivity;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 我的 → 我的方案: the order list, an order's details and what each order state offers. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
        logIn(AppServer.TOKEN);
    }

    /** Lets ButterKnife's click debouncer re-enable itself before the next test. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * The isLogin preference is set as well as the token, because the expiry test checks that this
     * preference is cleared again.
     */
    private static void logIn(String token) {
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "isLogin", "yes");
        AppTestSupport.logIn(token);
    }

    private static OrderDetails_Activity order(String id) {
        return AppTestSupport.launch(OrderDetails_Activity.class, new Intent().putExtra("id", id));
    }

    private static String shown(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    @Test
    public void theListLoadsMoreAndOpensAnOrder() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        main.findViewById(R.id.rb4).performClick();
        settle(1500);
        // The fourth tab's fragment sits at index 3; its tv_order entry starts the order list.
        main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.tv_order).performClick();
        OrderList_Activity list = AppTestSupport.launch(OrderList_Activity.class, shadowOf(main).getNextStartedActivity());
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        // The first page holds 10 orders.
        assertEquals(10, rows.getAdapter().getItemCount());
        assertTrue(shown(list), shown(list).contains("订单编号：O20261214001\n待支付\n曼联 vs 切尔西12-15\n胜平负\n18.00元"));
        SwipeToLoadLayout swipe = list.findViewById(R.id.swipeToLoadLayout);
        // Starting load-more by hand fetches the next page: 10 plus 2 gives 12 items, and a third
        // request adds nothing and shows the all-loaded toast.
        swipe.setLoadingMore(true);
        settle(2000);
        assertEquals(12, rows.getAdapter().getItemCount());
        swipe.setLoadingMore(true);
        settle(2000);
        assertEquals("所有订单数据已全部加载完毕...", ShadowToast.getTextOfLatestToast());
        // Scrolling back to the top makes child 0 the first order again, so the tap opens that
        // order.
        rows.scrollToPosition(0);
        settle(100);
        rows.getChildAt(0).performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetails_Activity.class.getName(), open.getComponent().getClassName());
        assertEquals("O20261214001", open.getStringExtra("id"));
    }

    @Test
    public void anUnpaidOrderIsPaidAgainUpToTheUnpaidAnswer() {
        OrderDetails_Activity order = order("O20261214001");
        assertTrue(shown(order), shown(order).contains("应付金额：18.00元\n请尽快完成支付\n继续支付\n取消订单"));
        order.findViewById(R.id.bt_left).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The rl_zhifubao option is chosen before pay is tapped, and the result screen reports
        // that payment method.
        popup.getContentView().findViewById(R.id.rl_zhifubao).performClick();
        popup.getContentView().findViewById(R.id.btn_pay).performClick();
        settle(3000);
        // The server answers the payment as not completed, so a toast shows and PayResultActivity
        // is started in its failed state.
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(order).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        PayResultActivity payResult = AppTestSupport.launch(PayResultActivity.class, result);
        // The amount on the result screen shows as 18.0, a single decimal, where the detail screen
        // shows 18.00.
        assertTrue(shown(payResult).contains("支付失败\n￥18.0\n支付宝支付"));
    }

    @Test
    public void cancellingAnUnpaidOrderReturnsToTheList() {
        OrderDetails_Activity order = order("O20261214001");
        order.findViewById(R.id.bt_right).performClick();
        settle(2000);
        assertEquals("订单取消成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
        // Cancelling finishes the detail screen and sets RESULT_OK for the screen that started it.
        assertEquals(Activity.RESULT_OK, shadowOf(order).getResultCode());
    }

    @Test
    public void aHitMissOrderCanBeRefundedAndRefundsShowTheirState() {
        OrderDetails_Activity order = order("O20261213003");
        // A missed order offers both viewing the plan and a refund request, with the refund on the
        // right button.
        assertTrue(shown(order), shown(order).contains("查看方案\n申请退款"));
        order.findViewById(R.id.bt_right).performClick();
        settle(2000);
        assertEquals("申请退款成功!", ShadowToast.getTextOfLatestToast());
        assertTrue(order.isFinishing());
        assertTrue(shown(order("O20261213004")).contains("金额已退回支付账户\n查看方案\n退款完成"));
        assertTrue(shown(order("O20261212005")).contains("金额将在24小时内退回账户\n查看方案\n退款中..."));
        // An order in any other state ends with only the plan button, so no action follows it.
        assertTrue(shown(order("O20261210010")).endsWith("查看方案\n"));
    }

    @Test
    public void anExpiredLoginEmptiesTheListAndLogsOut() {
        // With this token the server rejects the session, and loading the list must show the
        // expiry toast and clear isLogin to an empty string.
        logIn("expired-token");
        OrderList_Activity list = AppTestSupport.launch(OrderList_Activity.class, new Intent());
        assertEquals("您的登陆信息已过期,请重新登陆", ShadowToast.getTextOfLatestToast());
        assertEquals("", SharedPreferencesUtils.getString2(list, "isLogin"));
    }
}
