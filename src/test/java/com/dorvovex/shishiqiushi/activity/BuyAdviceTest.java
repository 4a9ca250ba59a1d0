package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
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

    static void logIn() {
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "token", AppServer.TOKEN);
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "userId", AppServer.USER_ID);
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "isLogin", "yes");
        BaseApplication.token = AppServer.TOKEN;
    }

    private static GoodsDetails goods(String matchId) {
        Intent intent = new Intent().putExtra("homeTeamName", "曼联").putExtra("guestTeamName", "切尔西")
                .putExtra("matchId", matchId).putExtra("matchDate", "2026-12-15 20:00:00");
        return AppTestSupport.launch(GoodsDetails.class, intent);
    }

    /** Taps 支付 on ConfirmOrder and answers the popup with the given pay row. */
    static PopupWindow pay(View screen) {
        screen.findViewById(R.id.btn_pay).performClick();
        settle(2500);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void buyingAdviceEndsAtTheUnpaidAnswerWithPayAgain() {
        logIn();
        GoodsDetails goods = goods("1001");
        String shown = text(goods.getWindow().getDecorView());
        assertTrue(shown, shown.contains("胜平负\n") && shown.contains("￥18.00元"));
        GridView grid = goods.findViewById(R.id.gv_rb);
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        goods.findViewById(R.id.no_back_money).performClick();
        settle(100);
        assertTrue(text(goods.getWindow().getDecorView()).contains("￥19.00元"));
        goods.findViewById(R.id.btn_buy).performClick();
        Intent order = shadowOf(goods).getNextStartedActivity();
        assertEquals(ConfirmOrder.class.getName(), order.getComponent().getClassName());

        ConfirmOrder confirm = AppTestSupport.launch(ConfirmOrder.class, order);
        String confirmText = text(confirm.getWindow().getDecorView());
        assertTrue(confirmText, confirmText.contains("曼联 vs 切尔西 让球推荐  让球胜平负") && confirmText.contains("19.00元"));
        PopupWindow popup = pay(confirm.getWindow().getDecorView());
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.rl_zhifubao).performClick();
        popup.getContentView().findViewById(R.id.btn_pay).performClick();
        settle(2500);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        Intent result = shadowOf(confirm).getNextStartedActivity();
        assertEquals(-1, result.getIntExtra("pay_result", 0));

        PayResultActivity payResult = AppTestSupport.launch(PayResultActivity.class, result);
        String resultText = text(payResult.getWindow().getDecorView());
        assertTrue(resultText, resultText.contains("支付失败\n￥19.0\n支付宝支付\n再次支付"));
    }
}
