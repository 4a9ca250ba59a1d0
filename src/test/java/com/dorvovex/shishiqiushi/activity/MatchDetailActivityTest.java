/*
 * Exercises MatchDetailActivity as the home fixtures list opens it, with a MatchListBean row
 * passed as the matchInfo extra. fromFixtures builds that row, and open changes only its status,
 * so the same match can be shown before kick-off or live. Tests click the page's radio buttons,
 * wait for the server's answers through tap, and read the window text. The follow test also checks
 * the icon drawable and the result code set on back. The odds test checks the intents that the
 * odds rows start.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.widget.ListView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.bean.MatchListBean;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MatchDetailActivityTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    /** The intent HomeFixturesFragment builds from a row of its match list. */
    static Intent fromFixtures(int status) {
        // DataEntity is an inner class, so it is created through a MatchListBean instance.
        MatchListBean.DataEntity match = new MatchListBean().new DataEntity();
        match.matchId = "5001";
        match.dasMatchId = 7001;
        match.homeTeamId = "70";
        match.guestTeamId = "71";
        match.homeTeamName = "广州恒大";
        match.guestTeamName = "上海上港";
        match.leagueName = "中超";
        match.round = "3";
        // The header shows this as 12-15 19:35, so the screen drops the year and the seconds.
        match.matchDate = "2026-12-15 19:35:00";
        match.homeTeamScore = "1";
        match.guestTeamScore = "0";
        // status is the only field that differs between tests: 0 gives the not-started header and
        // 6 the live goal model.
        match.status = status;
        match.cmsFlag = "1";
        return new Intent(RuntimeEnvironment.getApplication(), MatchDetailActivity.class)
                .putExtra("matchInfo", match).putExtra("current_type", 2).putExtra("from", 0);
    }

    private static MatchDetailActivity open(int status) {
        return AppTestSupport.launch(MatchDetailActivity.class, fromFixtures(status));
    }

    private static String tap(MatchDetailActivity detail, int id) {
        detail.findViewById(id).performClick();
        // 2.5 seconds covers the request the newly shown page makes before its text is read.
        settle(2500);
        return text(detail.getWindow().getDecorView());
    }

    @Test
    public void headerGoalModelSizeBallAndAnalysisBeforeKickOff() {
        MatchDetailActivity detail = open(0);
        String shown = text(detail.getWindow().getDecorView());
        // The header lines run round, date, home team, score, guest team and state, all taken from
        // the extra.
        assertTrue(shown, shown.contains("第3轮\n12-15 19:35\n广州恒大\n1 - 0\n上海上港\n未开始"));
        // 1.95 is not in the extra, so it shows the goal-model answer has arrived.
        assertTrue(shown, shown.contains("可能进球值\n1.95"));
        String analysis = tap(detail, R.id.radio_match_analysis);
        assertTrue(analysis, analysis.contains("联赛积分排名") && analysis.contains("对往战绩") && analysis.contains("未来三场"));
        String size = tap(detail, R.id.radio_match_size);
        // The size page is pager item 1.
        assertEquals(1, detail.mViewPagerPre.getCurrentItem());
        assertTrue(size, size.contains("50.0%"));
    }

    @Test
    public void aLiveMatchOpensOnTheLiveGoalModel() {
        MatchDetailActivity detail = open(6);
        // A full second lets the live goal model fill in before the text is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        String shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("上半场") && shown.contains("实际进球值"));
    }

    @Test
    public void followNeedsALoginAndTheAnswerSetsTheIcon() {
        MatchDetailActivity detail = open(0);
        // With no stored login, the follow button only opens LoginActivity.
        detail.match_attention.performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Storing isLogin and userId is enough for the next click to send the follow request.
        SharedPreferencesUtils.putString2(detail, "isLogin", "yes");
        SharedPreferencesUtils.putString2(detail, "userId", "10086");
        detail.match_attention.performClick();
        settle(2000);
        assertEquals(R.drawable.attention_after,
                shadowOf(detail.match_attention.getBackground()).getCreatedFromResId());
        // After a follow change, going back sets result code 101 for the caller.
        detail.onBackPressed();
        assertEquals(101, shadowOf(detail).getResultCode());

        // A second click unfollows, and the icon returns to the before drawable.
        detail.match_attention.performClick();
        settle(2000);
        assertEquals(R.drawable.attention_befor,
                shadowOf(detail.match_attention.getBackground()).getCreatedFromResId());
    }

    @Test
    public void oddsPageListsThreeKindsAndItsRowsOpenTheDetail() {
        MatchDetailActivity detail = open(0);
        String odds = tap(detail, R.id.radio_match_odd);
        // The Asian list's header and its first row come back in column order: company, opening
        // odds, then current odds.
        assertTrue(odds, odds.contains("公司\n初盘\n即时\n澳门\n0.90\n半球\n0.96"));
        ListView asia = (ListView) detail.findViewById(R.id.lv_odd_asia);
        ListView eu = (ListView) detail.findViewById(R.id.lv_odd_eu);
        ListView over = (ListView) detail.findViewById(R.id.lv_odd_over);

        // The row view is passed as null; row 2 still starts AsiaOddDetailActivity with odd asia
        // and bid 2.
        asia.performItemClick(null, 2, 2);
        Intent asiaDetail = shadowOf(detail).getNextStartedActivity();
        assertEquals(AsiaOddDetailActivity.class.getName(), asiaDetail.getComponent().getClassName());
        assertEquals("asia", asiaDetail.getStringExtra("odd"));
        assertEquals("2", asiaDetail.getStringExtra("bid"));

        // The European list only fills after its radio button is clicked, so the tap comes before
        // the item click.
        String europe = tap(detail, R.id.radio_odd_eu);
        assertTrue(europe, europe.contains("威廉希尔"));
        eu.performItemClick(null, 4, 4);
        Intent euDetail = shadowOf(detail).getNextStartedActivity();
        assertEquals(EuOddDetailActivity.class.getName(), euDetail.getComponent().getClassName());

        tap(detail, R.id.radio_odd_ball);
        over.performItemClick(null, 1, 1);
        Intent sizeDetail = shadowOf(detail).getNextStartedActivity();
        // Over/under rows tag their detail intent with odd set to size.
        assertEquals("size", sizeDetail.getStringExtra("odd"));
    }
}
