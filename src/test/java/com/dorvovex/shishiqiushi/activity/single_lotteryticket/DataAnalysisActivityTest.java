/*
 * Drives the data analysis screen with the daily-match extras it expects and checks each tab's pie
 * chart labels, the kickoff countdown and where the advice button leads. open builds the intent,
 * with the match date set two days after today so the countdown always has a day part. hasAdvice
 * is the only thing that differs between the two tests, and it decides whether the button opens
 * the product page or the empty page.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.GoodsDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.concurrent.TimeUnit;

import lecho.lib.hellocharts.model.SliceValue;
import lecho.lib.hellocharts.view.PieChartView;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Data analysis. Nothing in the app starts it; its tabs read a daily match's fields from the
 * intent (the fields of DailyMatchBean), so the test passes those.
 */
@RunWith(RobolectricTestRunner.class)
public class DataAnalysisActivityTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    /**
     * Every extra is a string except hasAdvice, which is passed as a boolean; the match date is
     * two days ahead to keep the countdown running on any test date.
     */
    private static DataAnalysis_Activity open(boolean hasAdvice) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataAnalysis_Activity.class)
                .putExtra("homeTeamName", "曼城").putExtra("visitingTeamName", "切尔西")
                .putExtra("homeTeamLogo", "http://files.example/img/logo8.png")
                .putExtra("visitingTeamLogo", "http://files.example/img/logo12.png")
                .putExtra("matchDate", LocalDate.now().plusDays(2) + " 20:00:00").putExtra("matchId", "9101")
                .putExtra("status", "未开赛").putExtra("status2", "距开赛").putExtra("title", "英超 第17轮")
                .putExtra("matchStatus", "0").putExtra("hasAdvice", hasAdvice);
        return AppTestSupport.launch(DataAnalysis_Activity.class, intent);
    }

    private static String labels(View page) {
        StringBuilder out = new StringBuilder();
        // Each slice label is followed by one space, so the expected strings end with a trailing
        // space; for example, three slices give three labels separated by spaces plus one space at
        // the end.
        for (SliceValue slice : ((PieChartView) page.findViewById(R.id.chart)).getPieChartData().getValues()) {
            out.append(slice.getLabelAsChars()).append(' ');
        }
        return out.toString();
    }

    @Test
    public void twoTabsWithTheirPiesACountdownAndTheAdvice() {
        DataAnalysis_Activity analysis = open(true);
        ViewPager pager = (ViewPager) analysis.findViewById(R.id.viewpager);
        // The pager's first child is the first tab's page, holding the header, the first chart and
        // the countdown.
        View result = pager.getChildAt(0);
        String shown = text(result);
        assertTrue(shown, shown.contains("英超 第17轮") && shown.contains("曼城") && shown.contains("切尔西"));
        assertTrue(shown, shown.contains("本场比赛共有12个维度"));
        assertEquals("52%曼城胜 21%切尔西胜 27%平局 ", labels(result));
        TextView countdown = (TextView) result.findViewById(R.id.tv2_buttom);
        String first = countdown.getText().toString();
        assertTrue(first, first.contains("天"));
        // The main looper is moved forward two seconds so the countdown's timer ticks; the text
        // must then differ from the first reading.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        settle(1200);
        assertNotEquals(first, countdown.getText().toString());

        analysis.findViewById(R.id.bt_commit).performClick();
        // With advice available, the button opens GoodsDetails for this match, carrying the same
        // matchId.
        Intent buy = shadowOf(analysis).getNextStartedActivity();
        assertEquals(GoodsDetails.class.getName(), buy.getComponent().getClassName());
        assertEquals("9101", buy.getStringExtra("matchId"));

        pager.setCurrentItem(1);
        // The second tab's chart is filled only after the page is selected and its data has
        // settled, so it is read after a 2000 ms settle.
        settle(2000);
        assertEquals("大球61% 小球39% ", labels(pager.getChildAt(1)));
    }

    @Test
    public void withoutAdviceTheButtonShowsTheEmptyPage() {
        DataAnalysis_Activity analysis = open(false);
        analysis.findViewById(R.id.bt_commit).performClick();
        settle(0); // lets ButterKnife's listeners take taps again (they stay off until the looper runs)
        Intent empty = shadowOf(analysis).getNextStartedActivity();
        assertEquals(EmptyActiviy.class.getName(), empty.getComponent().getClassName());
        // The empty page's title is built from both team names, with an inline HTML font tag
        // around vs.
        assertEquals("曼城<font color='#FFB900'>vs</font>切尔西", empty.getStringExtra("title"));
    }
}
