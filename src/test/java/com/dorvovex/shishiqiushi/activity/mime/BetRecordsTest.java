/*
 * Walks the logged-in user's bet records from the mine tab into single-bet screens. It covers the
 * status tabs and load-more paging, the details page with its bet items and ticket timeline, and
 * the shop dialog. `server` marks the session as logged in before each test. The static helpers
 * share the navigation steps: `next` asserts which activity was started and returns its intent,
 * `scroll` clamps a target row, and `details` opens `BettingDetailsActivity` with fixed issue,
 * stage and master extras. Each test then launches the next screen itself from the captured
 * intent.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.MainActivity;
import com.dorvovex.shishiqiushi.activity.display.DisPlayActivity;
import com.dorvovex.shishiqiushi.activity.documentary.DrawingStatusActivity;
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

/** 我的 → 投注记录: records by status, a bet's details, its bet items and its ticket timeline. */
@RunWith(RobolectricTestRunner.class)
public class BetRecordsTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
        // The preference flag is written in addition to the token login, so screens reading either
        // one see a logged-in user.
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "isLogin", "yes");
        AppTestSupport.logIn(AppServer.TOKEN);
    }

    /** Lets ButterKnife's click debouncer re-enable itself before the next test. */
    @After
    public void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Returns all visible text of the activity's window, so a check can span the header and the
     * list.
     */
    private static String shown(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /**
     * Fails at once if the last click started a different screen; the returned intent is launched
     * by the caller.
     */
    private static Intent next(Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A slow drag upwards, as a finger pulls the list to its end. */
    private static void dragUp(View list) {
        // The drag starts 10px above the list's bottom, then moves 200px up every 100ms for ten
        // steps, which puts it at height - 2010.
        long t = SystemClock.uptimeMillis();
        int x = list.getWidth() / 2;
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, list.getHeight() - 10, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 100, MotionEvent.ACTION_MOVE, x, list.getHeight() - 10 - step * 200, 0));
        }
        // The last move repeats height - 2010 at 2900ms, so the finger rests 900ms before the UP
        // at 3000ms at the same point.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 2900, MotionEvent.ACTION_MOVE, x, list.getHeight() - 2010, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, x, list.getHeight() - 2010, 0));
    }

    private static void scroll(Activity screen, int position) {
        RecyclerView rows = screen.findViewById(R.id.recyclerview);
        // Clamps the target to the last row, so a position of 99 means "the end", whatever the
        // list's length.
        rows.scrollToPosition(Math.min(position, rows.getAdapter().getItemCount() - 1));
        settle(200);
    }

    /**
     * Opens a bet's details page with fixed issue 26181, stage 2 and master name, and varies only
     * the order id and product id.
     */
    private static BettingDetailsActivity details(String indentId, String productId) {
        BettingDetailsActivity bet = AppTestSupport.launch(BettingDetailsActivity.class, new Intent().putExtra("indentId", indentId)
                .putExtra("productId", productId).putExtra("issue", "26181").putExtra("stage", "2").putExtra("masterName", "绿茵老炮"));
        RecyclerView rows = bet.findViewById(R.id.recyclerview);
        return bet;
    }

    @Test
    public void recordsByStatusLoadMoreAndOpenABet() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        main.findViewById(R.id.rb4).performClick();
        settle(1500);
        // The mine tab's fragment is index 3 of the fragment manager; its record row only starts
        // `BettingRecordActivity`, and the test launches that activity from the captured intent.
        main.getSupportFragmentManager().getFragments().get(3).getView().findViewById(R.id.tv_record).performClick();
        BettingRecordActivity records = AppTestSupport.launch(BettingRecordActivity.class, next(main, BettingRecordActivity.class));
        Fragment all = records.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = all.getView().findViewById(R.id.recyclerview);
        String first = text(all.getView());
        assertTrue(first, first.contains("竞彩足球 2串1 推荐方案2612140101\n金额： （1份）20元\n中奖\n120.00元"));
        assertTrue(first, first.contains("竞彩足球—绿茵老炮 第26181期 第2轮\n金额： （2份）40元\n未中奖"));
        // The list must sit on its last row before the drag, so the drag reaches past the end and
        // asks for the next page.
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        settle(200);
        dragUp(rows);
        settle(2500);
        // Twelve rows from the first page plus four from the second give 16.
        assertEquals(12 + 4, rows.getAdapter().getItemCount());
        // Index 15 is the last of the 16 rows, where a second-page record must appear.
        rows.scrollToPosition(15);
        settle(200);
        assertTrue(text(all.getView()), text(all.getView()).contains("竞彩足球—盘口猎手 第26191期 第3轮"));

        ((TabLayout) records.findViewById(R.id.tab)).getTabAt(1).select();
        settle(2000);
        String winning = text(records.getSupportFragmentManager().getFragments().get(1).getView());
        // The winning tab shows only winning bets, so the text for a lost bet ("未中奖") must be
        // absent.
        assertTrue(winning, winning.contains("中奖\n120.00元") && !winning.contains("未中奖"));

        // Back on the first tab's list, the loop clicks the first visible row of issue 26181 and
        // stops there.
        rows.scrollToPosition(1);
        settle(200);
        Intent open = null;
        for (int i = 0; i < rows.getChildCount() && open == null; i++) {
            View row = rows.getChildAt(i);
            if (text(row).contains("第26181期")) {
                row.performClick();
                open = next(records, BettingDetailsActivity.class);
            }
        }
        // The started intent carries the clicked record's order id and its result status.
        assertEquals("30002", open.getStringExtra("indentId"));
        assertEquals("未中奖", open.getStringExtra("bonusStatus"));
    }

    @Test
    public void aCanceledBetHasNoDetails() {
        BettingRecordActivity records = AppTestSupport.launch(BettingRecordActivity.class, new Intent());
        RecyclerView rows = records.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerview);
        // Scrolls the canceled record into view, then clicks every visible row that shows the
        // canceled status.
        rows.scrollToPosition(9);
        settle(200);
        for (int i = 0; i < rows.getChildCount(); i++) {
                if (text(rows.getChildAt(i)).contains("已撤单")) {
                rows.getChildAt(i).performClick();
            }
        }
        // No details screen opens; the expected toast refuses details for unissued or canceled
        // bets.
        assertEquals("不能查看未出票或撤单状态的详情", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBetShowsItsPlanBetItemsTimelineAndShop() {
        BettingDetailsActivity bet = details("30001", "2612140101");
        String shown = shown(bet);
        assertTrue(shown, shown.contains("跟单号30001\n竞彩足球绿茵老炮第26181期 第2轮 2612140101\n出票状态\n竞彩足球\n2场\n2串一    [10倍]"));
        assertTrue(shown, shown.contains("方案金额\n8元\n中奖状况\n120.00\n奖金\n120.00元\n份数\n1份"));
        // The bet-items button sits in a later row of the details list, so the list is first
        // scrolled to its end.
        scroll(bet, 99);
        bet.findViewById(R.id.iv_detail).performClick();
        Intent items = next(bet, DisPlayActivity.class);
        assertEquals("投注明细", items.getStringExtra("displayValue"));
        DisPlayActivity display = AppTestSupport.launch(DisPlayActivity.class, items);
        assertTrue(shown(display), shown(display).contains("投注明细\n周一001 曼城 (主胜 1.95) \n周一002 皇家马 (让胜 2.05) \n1注\n7.60"));

        // Scrolling back to the top is needed so the status button's row is laid out again before
        // it is clicked.
        scroll(bet, 0);
        bet.findViewById(R.id.iv_status).performClick();
        DrawingStatusActivity timeline = AppTestSupport.launch(DrawingStatusActivity.class, next(bet, DrawingStatusActivity.class));
        assertTrue(shown(timeline), shown(timeline).contains("订单号：JC30001\n发起方案成功\n2026-12-14 10:20:00\n提交到彩店\n已提交到福彩体彩中心店"));
        assertTrue(shown(timeline), shown(timeline).contains("彩店接单出票\n福彩体彩中心店接单出票\n2026-12-14 19:00:00\n已中奖\n2026-12-14 23:50:00\n派奖\n等待进一步操作"));

        // The submit button opens a dialog with the shop's contact number, which is found by its
        // fragment tag.
        bet.findViewById(R.id.btn_submit).performClick();
        settle(200);
        DialogFragment shop = (DialogFragment) bet.getSupportFragmentManager().findFragmentByTag("MainProgrammeDetailDialogFragment");
        assertTrue(text(shop.getDialog().getWindow().getDecorView()).contains("13800000501"));
    }

    @Test
    public void aPlanNotYetPublicKeepsItsBetItemsHidden() {
        // Order 30002's plan is not yet public, so its bet-items button must show a notice instead
        // of opening a screen.
        BettingDetailsActivity bet = details("30002", "2612140102");
        scroll(bet, 99);
        bet.findViewById(R.id.iv_detail).performClick();
        settle(200);
        DialogFragment notice = (DialogFragment) bet.getSupportFragmentManager().findFragmentByTag("iKnowDialogFragment");
        assertTrue(text(notice.getDialog().getWindow().getDecorView()).contains("方案公开后才能查看!"));
        // A null here shows that no activity was started by the click.
        assertEquals(null, shadowOf(bet).getNextStartedActivity());
    }

    @Test
    public void aRecycledBetItemRowShowsItsOwnItem() {
        DisPlayActivity display = AppTestSupport.launch(DisPlayActivity.class,
                new Intent().putExtra("displayValue", "投注明细").putExtra("value1", "2612140101"));
        ListView list = display.findViewById(R.id.listview);
        ListAdapter adapter = list.getAdapter();
        // Rows 0 and 1 are built fresh; row 0's view is then handed back as the convert view for
        // position 11.
        View row = adapter.getView(0, null, list);
        adapter.getView(1, null, list);
        // The adapter must reuse the given view and rebind it, so `tv3` shows item 11's 18.60
        // rather than row 0's value.
        assertEquals(row, adapter.getView(11, row, list));
        assertEquals("18.60", ((TextView) row.findViewById(R.id.tv3)).getText().toString());
    }
}
