/*
 * Checks the quick-pay dialog reached from AllFunctionActivity's plan list. host() logs in and
 * launches the list, and quickPay() taps the buy button on the row at position 2 and takes the
 * dialog from the fragment tagged "hah". Each test then taps one pay method and reads the latest
 * toast and the next activity the host started. The server is started before every test, and the
 * main looper is idled after it so the next test's first click is accepted.
 */
package com.dorvovex.shishiqiushi.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.fragment.fragmentwebview.QuickPayDialogFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Paying for a plan through the quick-pay dialog, opened by a plan list's 点击购买. */
@RunWith(RobolectricTestRunner.class)
public class QuickPayTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    /** Lets ButterKnife's click debouncer re-enable itself before the next test. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Taps 点击购买 on the first plan of AllFunctionActivity's list, as a logged-in user. */
    private static Dialog quickPay(AllFunctionActivity host) {
        RecyclerView list = host.findViewById(R.id.recyclerview);
        // findViewByPosition returns null for rows that are not laid out, so this needs the list
        // laid out at least to position 2. That row is the first plan, which means two other rows
        // come before it.
        list.getLayoutManager().findViewByPosition(2).findViewById(R.id.tv_buy).performClick();
        settle(200);
        // The cast and getDialog assume the click added a QuickPayDialogFragment under the tag
        // "hah". If the fragment is missing, this throws NullPointerException instead of failing
        // an assertion.
        return ((QuickPayDialogFragment) host.getSupportFragmentManager().findFragmentByTag("hah")).getDialog();
    }

    private static AllFunctionActivity host() {
        BuyAdviceTest.logIn();
        // Logging in must come before the launch so the screen starts as a logged-in user. The
        // lottidValue and oddsValue extras choose the plan list whose price the tests expect.
        return AppTestSupport.launch(AllFunctionActivity.class, new Intent().putExtra("lottidValue", "6").putExtra("oddsValue", "1"));
    }

    @Test
    public void alipayInTheQuickPayDialogEndsAtTheUnpaidAnswer() {
        AllFunctionActivity host = host();
        Dialog dialog = quickPay(host);
        // getRootView gives the whole dialog window, so the check covers the price and both pay
        // choices in display order, joined by newlines.
        View panel = dialog.findViewById(R.id.wx_pay).getRootView();
        assertTrue(text(panel), text(panel).contains("18.0元\n微信支付\n支付宝支付"));
        dialog.findViewById(R.id.ali_pay).performClick();
        settle(3000);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // After the failure toast the host starts PayResultActivity. The test launches it with
        // that same intent so the result page shows the failed state, the 18.0 price and the
        // chosen method.
        Intent result = shadowOf(host).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        PayResultActivity payResult = AppTestSupport.launch(PayResultActivity.class, result);
        assertTrue(text(payResult.getWindow().getDecorView()).contains("支付失败\n￥18.0\n支付宝支付\n再次支付"));
    }

    @Test
    public void weChatPayNeedsTheWeChatApp() {
        AllFunctionActivity host = host();
        quickPay(host).findViewById(R.id.wx_pay).performClick();
        settle(3000);
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
        // WeChat is not installed here, so the host starts nothing and the queue of started
        // activities is empty.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
