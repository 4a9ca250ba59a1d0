/*
 * Checks the expert match list end to end against the app's local server. The screen is launched
 * with no extras and its rows must already hold the served matches. The main looper is then
 * advanced to see the first row's countdown change. Last, the btn_fangan buttons on two rows and
 * the tong_ji view are clicked to check which activity each starts and with what extras.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The expert match list, opened as HomeRecommendFragment3's 专家精选 opens it (no extras). */
@RunWith(RobolectricTestRunner.class)
public class YidanListActivityTest {
    /**
     * The list is requested while the activity launches, so the server has to be up before each
     * test.
     */
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    @Test
    public void rowsCountDownToKickOffAndOpenTheMatchPlans() {
        YidanListActivity yidan = AppTestSupport.launch(YidanListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), YidanListActivity.class));
        String shown = text(yidan.getWindow().getDecorView());
        assertTrue(shown, shown.contains("英超 第17轮 焦点战") && shown.contains("曼城"));
        // A row's home team, score and guest team come out of text() as three newline-separated
        // lines, so this string checks both their presence and their order.
        assertTrue(shown, shown.contains("广州恒大\n1 : 1\n上海上港"));

        RecyclerView rows = (RecyclerView) yidan.findViewById(R.id.swipe_target);
        View first = rows.getChildAt(0);
        String before = text(first);
        // Three seconds of looper time lets the countdown tick, so the first row's text must
        // differ from the snapshot taken just before.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNotEquals(before, text(first));
        assertTrue(((TextView) first.findViewById(R.id.tv_timer_hour)).getText().length() >= 2);

        first.findViewById(R.id.btn_fangan).performClick();
        Intent plans = shadowOf(yidan).getNextStartedActivity();
        assertEquals(LookProgrammerActivity.class.getName(), plans.getComponent().getClassName());
        // The first row opens its plans with matchId 9101 and type 2, while the row at position 3
        // with a final score opens with type 1, so the type extra differs between these two rows.
        assertEquals("9101", plans.getStringExtra("matchId"));
        assertEquals(2, plans.getIntExtra("type", 0));
        // Position 3 may not be laid out yet, so it is scrolled to and the looper run before
        // findViewHolderForAdapterPosition, which would otherwise give null here.
        rows.scrollToPosition(3);
        ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        View finished = rows.findViewHolderForAdapterPosition(3).itemView;
        assertTrue(text(finished).contains("皇家马德里\n2 : 1\n巴塞罗那"));
        finished.findViewById(R.id.btn_fangan).performClick();
        assertEquals(1, shadowOf(yidan).getNextStartedActivity().getIntExtra("type", 0));

        // tong_ji starts WebViewActivity.
        yidan.findViewById(R.id.tong_ji).performClick();
        assertEquals(WebViewActivity.class.getName(), shadowOf(yidan).getNextStartedActivity().getComponent().getClassName());
    }
}
