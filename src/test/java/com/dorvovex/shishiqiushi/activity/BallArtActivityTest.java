/*
 * Reaches BallArtActivity as a user would: it taps a league image in LeagueListActivity and
 * launches the intent that tap starts. It then checks the league's model list: row text, paging by
 * twenty, a row tap that carries its match, and the finished and unfinished tabs.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.single_lotteryticket.LeagueListActivity;
import com.dorvovex.shishiqiushi.bean.MatchListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The league model list: LeagueListActivity opens BallArtActivity for a league. */
@RunWith(RobolectricTestRunner.class)
public class BallArtActivityTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    private static BallArtActivity openLeague(int image) {
        LeagueListActivity leagues = AppTestSupport.launch(LeagueListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LeagueListActivity.class));
        leagues.findViewById(image).performClick();
        // The list that opens depends on which image was tapped, since it is launched with the
        // intent LeagueListActivity started.
        return AppTestSupport.launch(BallArtActivity.class, shadowOf(leagues).getNextStartedActivity());
    }

    @Test
    public void unfinishedMatchesPageByTwentyAndARowCarriesItsMatch() {
        BallArtActivity list = openLeague(R.id.IrregularView_second);
        String shown = text(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("中超模型"));
        // A row lists league, round, kick-off time and status, one per line.
        assertTrue(shown, shown.contains("中超\n第10轮\n 12:00\n未开始"));
        // A row without odds shows 暂无 in each slot; a row with odds shows the 亚 pair around its
        // handicap and the three 欧 prices.
        assertTrue(shown, shown.contains("亚\n暂无\n暂无\n暂无\n欧\n暂无") && shown.contains("亚\n0.92\n半球\n0.94\n欧\n1.95\n3.30\n3.85"));
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.swipe_target);
        assertEquals(20, rows.getAdapter().getItemCount());

        ((SwipeToLoadLayout) list.findViewById(R.id.swipeToLoadLayout)).setLoadingMore(true);
        settle(2000);
        // Load-more appends the last two rows: 20 + 2 = 22.
        assertEquals(22, rows.getAdapter().getItemCount());

        // Unlike getChildAt, this finds the row by adapter position.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(MiddleWareActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("6001", ((MatchListBean.DataEntity) opened.getSerializableExtra("matchInfo")).matchId);

        list.findViewById(R.id.tv_status_ed).performClick();
        settle(2000);
        // The finished tab replaces the list with its three matches instead of appending them.
        assertEquals(3, rows.getAdapter().getItemCount());
    }

    @Test
    public void finishedTabAndTheSwitchWhenNothingIsLeftToPlay() {
        BallArtActivity list = openLeague(R.id.IrregularView_third);
        String shown = text(list.getWindow().getDecorView());
        assertTrue(shown, shown.contains("德甲模型") && shown.contains("完场"));
        // finished is a String field read directly; this league opens on the finished tab.
        assertEquals("the next page and refresh load finished matches", "true", list.finished);

        list.findViewById(R.id.tv_status_none).performClick();
        settle(2000);
        // With nothing left to play, choosing the unplayed tab still shows finished matches.
        assertTrue(text(list.getWindow().getDecorView()).contains("完场"));
    }
}
