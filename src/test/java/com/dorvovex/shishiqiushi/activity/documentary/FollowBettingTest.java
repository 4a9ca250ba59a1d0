/*
 * Walks the follow-betting flows under Robolectric against AppServer. They cover opening a plan
 * from a home tile and reading its stakes, trend and tabs, then following it through the order
 * screen, the province and shop pickers, and the status and timeline screens. The web page's
 * bridge handlers are tested too. Each step takes the intent the previous activity started,
 * launches it with AppTestSupport.launch, and hands results back by hand with receiveResult.
 * Nothing logs in by default: tests that need a user call login first, and the logged-out cases
 * check where that leads.
 */
package com.dorvovex.shishiqiushi.activity.documentary;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.FollowPlanActivity;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.activity.MainActivity;
import com.dorvovex.shishiqiushi.activity.about_qrcode.DeviceListActivity;
import com.dorvovex.shishiqiushi.activity.mime.BettingDetailsActivity;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;
import com.github.lzyzsd.jsbridge.BridgeWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.launch;
import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FollowBettingTest {
    /**
     * Only the server is started, so each test begins logged out unless it calls login.
     */
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    private static void login() {
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "userName", "绿茵老炮");
        AppTestSupport.logIn(AppServer.TOKEN);
    }

    /** Home → 查看计划 on the given tile: the plan screen as the tile opens it. */
    private static DocumentaryMasterActivity planFromHome(int tile) {
        MainActivity main = launch(MainActivity.class, new Intent());
        // Fragment 0 of the home screen holds the tiles, and the tile id chooses which plan opens.
        click(main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(tile));
        return launch(DocumentaryMasterActivity.class, shadowOf(main).getNextStartedActivity());
    }

    private static String shown(Activity activity) {
        // Reads only the activity's own window, so dialogs, which have windows of their own, are
        // not included.
        return text(activity.getWindow().getDecorView());
    }

    /** A user's tap; the main looper then runs what it posted (ButterKnife takes one tap at a time). */
    private static void click(View view) {
        view.performClick();
        settle(300);
    }

    private static void tap(View view, float x, float y) {
        // A DOWN and an UP at the same point, 50 ms apart, make one tap dispatched straight to the
        // view; unlike click, this does not settle, so the caller settles afterwards.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void planStageViewComputesStakesAndShowsItsTabs() {
        DocumentaryMasterActivity plan = planFromHome(R.id.iv_1);
        String screen = shown(plan);
        assertTrue(screen, screen.contains("第9期 第3轮投注内容") && screen.contains("曼城"));
        // The stake starts at 100; ivAdd raises it to 200, and tvOutputmoney then reads 390.
        assertEquals("100", plan.tvInputmoney.getText().toString());
        click(plan.ivAdd);
        assertEquals("200", plan.tvInputmoney.getText().toString());
        assertEquals("390", plan.tvOutputmoney.getText().toString());
        // A multiple of 1000 is out of range, so the field is reset to 1 and a toast states the
        // allowed range.
        plan.etValue.setText("1000");
        assertEquals("1", plan.etValue.getText().toString());
        assertEquals("倍数需大于1并且小于999", ShadowToast.getTextOfLatestToast());

        View graph = plan.findViewById(R.id.sug_recode_line);
        // 1.5/8 of the width is the middle of the second of eight equal columns. The detail that
        // opens is for period 2, with three rows in its list.
        tap(graph, graph.getWidth() * 1.5f / 8, graph.getHeight() / 2f);
        settle(1500);
        String trend = shown(plan);
        assertTrue(trend, trend.contains("第 2 期 收益明细"));
        assertEquals(3, ((ListView) plan.findViewById(R.id.listview)).getAdapter().getCount());

        // tb2 fills frame_layout with a list of 12 items, and tb3 shows the plan's rules text.
        click(plan.tb2);
        settle(1500);
        assertEquals(12, ((RecyclerView) plan.findViewById(R.id.frame_layout).findViewById(R.id.recyclerview)).getAdapter().getItemCount());
        click(plan.tb3);
        settle(1500);
        assertTrue(shown(plan).contains("本计划每期最多8轮"));

        click(plan.tvSetting);
        BettingMentalityActivity idea = launch(BettingMentalityActivity.class, shadowOf(plan).getNextStartedActivity());
        assertTrue(shown(idea).contains("近30天命中率72%"));

        // Here, logged out on tile iv_1, tvMore opens the iKnowDialogFragment dialog; in the next
        // test, logged in on tile iv_2, it opens bet details instead.
        click(plan.tvMore);
        settle(1500);
        Fragment dialog = plan.getSupportFragmentManager().findFragmentByTag("iKnowDialogFragment");
        assertTrue(dialog != null && dialog.isAdded());
    }

    @Test
    public void moreOpensTheBetDetailsOfAFollowedPlan() {
        login();
        DocumentaryMasterActivity plan = planFromHome(R.id.iv_2);
        // This plan's follow button reads 建议跟单, and its stake starts at 150.
        assertEquals("建议跟单", plan.tvGendan.getText().toString());
        assertEquals("150", plan.tvInputmoney.getText().toString());
        click(plan.tvMore);
        settle(1500);
        Intent details = shadowOf(plan).getNextStartedActivity();
        assertEquals(BettingDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details screen receives the followed ticket's id as indentId.
        assertEquals("5002", details.getStringExtra("indentId"));
    }

    @Test
    public void followingNeedsALoginAndTheAgreement() {
        DocumentaryMasterActivity plan = planFromHome(R.id.iv_1);
        // While logged out, following from the order screen leads to LoginActivity.
        click(plan.tvGendan);
        Intent follow = shadowOf(plan).getNextStartedActivity();
        OrderNumberDetailActivity order = launch(OrderNumberDetailActivity.class, follow);
        click(order.findViewById(R.id.tv_gendan));
        assertEquals(LoginActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        login();
        click(order.findViewById(R.id.tv_gendan));
        // When logged in but with the agreement checkbox unticked, following is refused with a
        // toast.
        assertEquals("请先同意服务协议", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followAPlanThroughAShop() {
        login();
        DocumentaryMasterActivity plan = planFromHome(R.id.iv_1);
        // The stake of 200 set here is what the status screen later shows as the follow amount,
        // with 390 as the top bonus.
        click(plan.ivAdd);
        click(plan.tvGendan);
        OrderNumberDetailActivity order = launch(OrderNumberDetailActivity.class, shadowOf(plan).getNextStartedActivity());
        String screen = shown(order);
        assertTrue(screen, screen.contains("竞彩足球足坛智多星第9期 第3轮 2612150101") && screen.contains("8100861"));

        String shop = chooseShop(order, shops -> {
            String list = shown(shops);
            // The pool lists two known shops and leaves out a third.
            assertTrue(list, list.contains("北京抢单池") && list.contains("京彩天天彩票站") && !list.contains("好运来彩票站"));
            // tvSelect hands a shop back without a row being chosen; the test only checks that the
            // returned name is one of those listed.
            click(shops.tvSelect);
            settle(1500);
            assertTrue(list, list.contains(shadowOf(shops).getResultIntent().getStringExtra("storeName")));
        });
        assertTrue(shown(order).contains(shop));

        // The checkbox stays ticked for the second follow below, which does not tick it again.
        order.checkbox.setChecked(true);
        DocumentaryStatusActivity status = follow(order);
        String followed = shown(status);
        // The status screen shows the amount and bonus from the stake set earlier, plus a contact
        // line that names the chosen shop.
        assertTrue(followed, followed.contains("跟单金额：200 元") && followed.contains("预期最高奖金：390 元")
                && followed.contains("联系 " + shop));
        String events = timeline(status);
        assertTrue(events, events.contains("已提交到" + shop) && events.contains("彩店接单出票\n等待进一步操作"));

        String other = chooseShop(order, shops -> {
            RecyclerView rows = shops.findViewById(R.id.recyclerview);
            // Walks the attached rows until the pool finishes. Rows without tv_name are skipped,
            // and the first other shop's select ends the loop, because click settles before
            // isFinishing is checked again.
            for (int i = 0; !shops.isFinishing(); i++) {
                View row = rows.getChildAt(i);
                if (row.findViewById(R.id.tv_name) != null && !text(row).contains(shop)) {
                    click(row.findViewById(R.id.tv_select));
                }
            }
        });
        DocumentaryStatusActivity second = follow(order);
        // Following twice makes two tickets with different IndentData, and each ticket's timeline
        // keeps its own shop.
        assertNotEquals(status.getIntent().getStringExtra("IndentData"), second.getIntent().getStringExtra("IndentData"));
        assertTrue(timeline(second).contains("已提交到" + other) && timeline(status).contains("已提交到" + shop));
    }

    @Test
    public void aTimelineRowReusedForAnotherStepShowsThatStep() {
        login();
        DrawingStatusActivity timeline = launch(DrawingStatusActivity.class, new Intent().putExtra("IndentData", "30001"));
        ListView list = timeline.findViewById(R.id.listview);
        // Row 0 is built fresh and then passed back as convertView for position 1; the reused row
        // must show position 1's step, not the one it was built for.
        View row = list.getAdapter().getView(0, null, list);
        list.getAdapter().getView(1, null, list);
        assertEquals("提交到彩店", ((TextView) list.getAdapter().getView(1, row, list).findViewById(R.id.tv1)).getText().toString());
    }

    /** 选择彩店 → 北京 → the shop that pick taps in its pool, handed back to the order screen; the shop's name. */
    private static String chooseShop(OrderNumberDetailActivity order, java.util.function.Consumer<ProvLotteryActivity> pick) {
        click(order.findViewById(R.id.ondi_selectcaidian));
        Intent choose = shadowOf(order).getNextStartedActivity();
        ChooseLotteryStoreActivity chooser = launch(ChooseLotteryStoreActivity.class, choose);
        ListView provinces = (ListView) chooser.findViewById(R.id.listview);
        // The province list's adapter is an ArrayAdapter of names, so getPosition finds the
        // Beijing row without relying on the list order.
        @SuppressWarnings("unchecked") int beijing = ((android.widget.ArrayAdapter<String>) provinces.getAdapter()).getPosition("北京");
        provinces.performItemClick(null, beijing, 0);
        Intent pool = shadowOf(chooser).getNextStartedActivity();
        ProvLotteryActivity shops = launch(ProvLotteryActivity.class, pool);
        pick.accept(shops);
        // The pick must have finished the pool screen, since its result intent is read next.
        assertTrue(shops.isFinishing());
        Intent picked = shadowOf(shops).getResultIntent();
        // Results go back innermost first: the pool's to the chooser, then the chooser's to the
        // order screen, both as RESULT_OK. The chooser's result intent is read only after it has
        // handled the pool's result.
        shadowOf(chooser).receiveResult(pool, Activity.RESULT_OK, picked);
        shadowOf(order).receiveResult(choose, Activity.RESULT_OK, shadowOf(chooser).getResultIntent());
        return picked.getStringExtra("storeName");
    }

    /** 跟单 on the order screen: the followed ticket's status screen. */
    private static DocumentaryStatusActivity follow(OrderNumberDetailActivity order) {
        click(order.findViewById(R.id.tv_gendan));
        settle(1500);
        return launch(DocumentaryStatusActivity.class, shadowOf(order).getNextStartedActivity());
    }

    /** The ticket's timeline (出票状态), as its status screen opens it. */
    private static String timeline(DocumentaryStatusActivity status) {
        click(status.findViewById(R.id.iv_selectStatus));
        return shown(launch(DrawingStatusActivity.class, shadowOf(status).getNextStartedActivity()));
    }

    @Test
    public void followPlanPageGetsTheTokenAndOpensScreens() {
        login();
        // planInfo is the plan as JSON, and userInfo2 carries the contacts the page passes on.
        Intent intent = new Intent().putExtra("productId", "2612150001")
                .putExtra("planInfo", "{\"productId\":\"2612150001\"}")
                .putExtra("userInfo2", "{\"contactQq\":\"8200311\",\"contactPhone\":\"13800120031\"}");
        FollowPlanActivity page = launch(FollowPlanActivity.class, intent);
        BridgeWebView web = (BridgeWebView) page.findViewById(R.id.webView);
        // Calls the bridge handler as the web page would; the answer comes back through evaluated
        // JavaScript, tagged with the callback id js_1, and contains the token.
        web.new JsInterface().callHandler("getToken", "", "js_1");
        settle(200);
        assertTrue(shadowOf(web).getLastEvaluatedJavascript().contains(AppServer.TOKEN));
        // goApp opens the status screen with orderId as IndentData and userInfo2's contactQq as
        // the contactQQ extra.
        web.new JsInterface().callHandler("goApp", "{\"orderId\":\"5001\",\"principal\":\"200\",\"shopName\":\"好运来彩票站\"}", "");
        settle(200);
        Intent status = shadowOf(page).getNextStartedActivity();
        assertEquals(DocumentaryStatusActivity.class.getName(), status.getComponent().getClassName());
        assertEquals("5001", status.getStringExtra("IndentData"));
        assertEquals("8200311", status.getStringExtra("contactQQ"));

        // goScreen on a second page opens the device list.
        FollowPlanActivity again = launch(FollowPlanActivity.class, intent);
        BridgeWebView web2 = (BridgeWebView) again.findViewById(R.id.webView);
        web2.new JsInterface().callHandler("goScreen", "screen", "");
        settle(200);
        assertEquals(DeviceListActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }
}
