/*
 * Covers the match advice screens across match states: advice reached from a paid order's plan,
 * advice bought before kickoff, a running match, and advice sent by SMS. The matchId given to
 * advice selects the server's match state, so each test picks the id for the case it covers.
 * Logging in means writing the isLogin preference and also setting the session token; the purchase
 * test taps once logged out and once logged in. next asserts the class of the started screen and
 * consumes its intent.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.ConfirmOrder;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.activity.LookProgrammer;
import com.dorvovex.shishiqiushi.activity.WebViewActivity;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Match advice by match state: from a paid order's 查看方案, buying before kickoff, advice by SMS. */
@RunWith(RobolectricTestRunner.class)
public class MatchAdviceTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    /** Lets ButterKnife's click debouncer re-enable itself before the next test. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Both the isLogin preference and the session token are set, so screens that check either one
     * see a logged-in user.
     */
    private static void logIn() {
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "isLogin", "yes");
        AppTestSupport.logIn(AppServer.TOKEN);
    }

    private static String shown(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /**
     * Asserting the class here gives a clear failure at the tap that went wrong, before the intent
     * is used.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * type 1 is the value passed for the advice screen opened by match, and matchId alone picks
     * which server match it shows.
     */
    private static LookProgrammerActivity advice(String matchId) {
        return AppTestSupport.launch(LookProgrammerActivity.class, new Intent().putExtra("type", 1).putExtra("matchId", matchId));
    }

    @Test
    public void aPaidOrdersPlanShowsEachAdviceWithItsResult() {
        logIn();
        OrderDetails_Activity order = AppTestSupport.launch(OrderDetails_Activity.class, new Intent().putExtra("id", "O20261214002"));
        order.findViewById(R.id.bt_left).performClick();
        // The plan button on the paid order opens the advice screen, and the intent it started is
        // relaunched to read that screen.
        LookProgrammerActivity plan = AppTestSupport.launch(LookProgrammerActivity.class, next(order, LookProgrammerActivity.class));
        assertTrue(shown(plan), shown(plan).contains("方案详情\n英超 12/14 19:30\n阿森纳VS利物浦\n主胜\n注:该方案仅供参考\n短信\n英超 12/14 19:30\n阿森纳VS利物浦\n让平"));
        ListView rows = plan.findViewById(R.id.lv);
        // The first advice row opens a WebViewActivity whose url and msg extras come from that
        // advice.
        rows.getChildAt(0).performClick();
        Intent picture = next(plan, WebViewActivity.class);
        assertEquals("http://files.example/img/advice_1002", picture.getStringExtra("url"));
        assertEquals("1", picture.getStringExtra("msg"));
    }

    @Test
    public void aRunningMatchShowsItsAdviceInsteadOfABuyCard() {
        String shown = shown(advice("9104"));
        // A match in play shows the advice itself and no buy card.
        assertTrue(shown, shown.contains("皇家马德里VS巴塞罗那\n注:该方案仅供参考") && !shown.contains("购买"));
    }

    @Test
    public void beforeKickoffAnAdviceIsBoughtThroughItsProductPage() {
        LookProgrammerActivity plan = advice("9101");
        ListView rows = plan.findViewById(R.id.lv);
        assertTrue(shown(plan), shown(plan).contains("方案详情\n购买\n购买\n暂无推荐"));
        // Row 2 has no recommendation, so tapping it only shows a toast and starts nothing.
        rows.getChildAt(2).performClick();
        assertEquals("本方案暂无推荐，看看别的场次吧", ShadowToast.getTextOfLatestToast());
        rows.getChildAt(1).performClick();
        Intent product = next(plan, GoodDetails_Activity.class);
        // Row 1 passes its advice category and the team names on to the product page.
        assertEquals("4", product.getStringExtra("adviceCategory"));
        assertEquals("曼城", product.getStringExtra("homeTeamName"));

        GoodDetails_Activity goods = AppTestSupport.launch(GoodDetails_Activity.class, product);
        assertTrue(shown(goods), shown(goods).contains("曼城 vs 切尔西 大小球推荐\n大小球\n曼城 vs 切尔西\n15.00\n元"));
        goods.findViewById(R.id.tv_right).performClick();
        // A tap while logged out sends the user to LoginActivity; the short settle is needed
        // before that intent can be read.
        settle(100);
        next(goods, LoginActivity.class);
        logIn();
        goods.findViewById(R.id.tv_right).performClick();
        Intent order = next(goods, ConfirmOrder.class);
        // piece is the displayed price of 15.00 expressed in hundredths, so 15.00 becomes 1500.
        assertEquals(503, order.getIntExtra("id", 0));
        assertEquals(1500, order.getIntExtra("piece", 0));
    }

    @Test
    public void aBoughtAdviceIsSentBySmsForTheLoggedInUser() {
        logIn();
        LookProgrammerActivity plan = advice("1001");
        assertTrue(shown(plan), shown(plan).contains("购买\n英超 12/15 20:00\n曼联VS切尔西\n大2.5球"));
        // Clearing the log makes the SMS request the first entry, so sent.get(0) is that request.
        AppServer.clearRequests();
        ((ListView) plan.findViewById(R.id.lv)).getChildAt(1).findViewById(R.id.btn_message).performClick();
        settle(2500);
        assertEquals("短信已发送", ShadowToast.getTextOfLatestToast());
        List<Map<String, String>> sent = AppServer.requests();
        assertEquals("daily/sendMatchAdvice", sent.get(0).get("path"));
        // The SMS request carries the logged-in user's id taken from the session.
        assertTrue(sent.get(0).get("body"), sent.get(0).get("body").contains("\"userId\":\"10086\""));
    }

    @Test
    public void theOlderAdviceScreenSellsBeforeKickoffAndMarksResultsAfter() {
        logIn();
        // The older advice screen takes the match id and type 4; match 1001 is still unplayed, so
        // unbought advice shows a buy button.
        LookProgrammer before = AppTestSupport.launch(LookProgrammer.class, new Intent().putExtra("matchId", "1001").putExtra("type", 4));
        assertTrue(shown(before), shown(before).contains("胜平负\n购买\n曼联\nVS\n切尔西\n12/15 20:00\n未购买"));
        assertTrue(shown(before).contains("大小球\n曼联\nVS\n切尔西\n12/15 20:00\n大2.5球\n注:该方案仅供参考\n方案详情"));
        ((ListView) before.findViewById(R.id.lv)).getChildAt(0).findViewById(R.id.btn_buy_item).performClick();
        // Buying from this screen's first row passes adviceCategory 1, which differs from the
        // newer screen's 4 for a different advice kind.
        assertEquals("1", next(before, GoodDetails_Activity.class).getStringExtra("adviceCategory"));
        LookProgrammer after = AppTestSupport.launch(LookProgrammer.class, new Intent().putExtra("matchId", "1002").putExtra("type", 4));
        // Match 1002 has finished, so results are shown and nothing is offered for sale.
        assertTrue(shown(after), shown(after).contains("主胜") && !shown(after).contains("购买"));
    }
}
