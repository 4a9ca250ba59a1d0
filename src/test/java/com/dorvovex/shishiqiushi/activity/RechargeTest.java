/*
 * Drives a recharge from the 我的 tab through RechargeActivity's web page. recharge() logs in, opens
 * MainActivity, selects the fourth tab and taps 充值. It then launches the RechargeActivity that was
 * started and calls the web view's JsBridgeAndroid handler as the page would, after which each
 * test reads the last toast.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.view.View;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 我的 → 充值: the recharge page hands amount and pay type to the app (its goApp call), which orders and pays. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    /** Lets ButterKnife's click debouncer re-enable itself before the next test. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Opens 充值 from the mine tab and makes the page's goApp call with the given order. */
    private static void recharge(String order) throws Exception {
        BuyAdviceTest.logIn();
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        // rb4 selects the mine tab. The index 3 used below relies on the tab fragments being held
        // in tab order, so the mine fragment is the fourth.
        main.rg.findViewById(R.id.rb4).performClick();
        settle(1500);
        View mine = main.getSupportFragmentManager().getFragments().get(3).getView();
        mine.findViewById(R.id.tv_recharge).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(RechargeActivity.class.getName(), intent.getComponent().getClassName());
        RechargeActivity recharge = AppTestSupport.launch(RechargeActivity.class, intent);
        // The bridge object is reached through the shadow's registered interfaces. It is called by
        // reflection through its public callHandler(String, String, String), so the test does not
        // need its concrete class.
        Object page = shadowOf((android.webkit.WebView) recharge.findViewById(R.id.webView)).getJavascriptInterface("JsBridgeAndroid");
        Method call = page.getClass().getMethod("callHandler", String.class, String.class, String.class);
        // The arguments are the handler name, the order data and an empty third string. The order
        // is written with unquoted keys and single-quoted values.
        call.invoke(page, "goApp", order, "");
        settle(3000);
    }

    @Test
    public void rechargingWithAlipayEndsAtTheUnpaidAnswer() throws Exception {
        recharge("{amount:'30',payType:'ALIPAY'}");
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theServerRefusesAnAmountThatIsNoSum() throws Exception {
        // An amount of '0' still reaches the server, and the server's refusal text is what appears
        // as the toast.
        recharge("{amount:'0',payType:'ALIPAY'}");
        assertEquals("充值金额不正确", ShadowToast.getTextOfLatestToast());
    }
}
