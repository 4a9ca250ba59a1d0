/*
 * Checks the points screens reached from my races. A running race leads straight to
 * PlayerPointsActivity, while a finished one goes through RaceRankActivity and its my-points link.
 * Both paths end in one player's point detail. The first request AppServer records after clearing
 * shows which endpoint that detail used for each race state.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.widget.ListView;

import com.dorvovex.shishiqiushi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.activity.lineup.LineupRacesTest.follow;
import static com.dorvovex.shishiqiushi.activity.lineup.LineupRacesTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My points in a race, one player's points, and a finished race's ranking. */
@RunWith(RobolectricTestRunner.class)
public class LineupPointsTest {
    @Before
    public void loggedIn() {
        new LineupRacesTest().loggedIn();
    }

    /**
     * Clicks through the list's item listener with the child view at that position, so the row
     * must already be laid out as a child.
     */
    static void tapRow(ListView list, int row) {
        list.performItemClick(list.getChildAt(row), row, 0);
    }

    /** Opens the first player of a points screen and returns the detail screen's text. */
    static String firstPlayersDetail(PlayerPointsActivity points) {
        // Clearing here makes the detail screen's own request the first entry callers inspect.
        AppServer.clearRequests();
        // Position 1 is treated as the first player, so position 0 of this list is not a player
        // row.
        tapRow(points.findViewById(R.id.lv_player_points), 1);
        return shown(follow(points, PlayerPointsDetailActivity.class));
    }

    @Test
    public void aRunningRaceShowsMyPlayersLivePoints() {
        MyMatchesActivity mine = LineupRacesTest.mine(R.id.lmv_second);
        tapRow(mine.findViewById(R.id.lv_my_matches), 0);
        PlayerPointsActivity points = follow(mine, PlayerPointsActivity.class);
        String shown = shown(points);
        // The optional 1天 and the digit groups absorb a countdown that depends on the current
        // clock. (?s) lets .* span line breaks.
        assertTrue(shown, shown.matches("(?s).*周末五人赛\n第20轮\\(\\d{4}-\\d\\d-\\d\\d\\)\n结束计时\n(1天)?\\d\\d:\\d\\d:\\d\\d\n当前得分\n36\n当前名次\n2\n.*"));
        assertTrue(shown, shown.contains("比赛进行中,得分实时更新") && shown.contains("球员1\n-前锋\n阿森纳VS热刺\n") && shown.contains("5.5\n£9.0\n12"));
        String detail = firstPlayersDetail(points);
        assertTrue(detail, detail.contains("球员1\n-前锋\n") && detail.contains("进球\n1\n6\n犯规\n1\n-1"));
        // A running race's detail comes from realtime/getPlayerScoreDetail, while the
        // finished-race test below expects getPersonGradeList.
        assertEquals("realtime/getPlayerScoreDetail", AppServer.requests().get(0).get("path"));
    }

    @Test
    public void aFinishedRaceShowsTheRankingAndMyFinalPoints() {
        MyMatchesActivity mine = LineupRacesTest.mine(R.id.lmv_third);
        tapRow(mine.findViewById(R.id.lv_my_matches), 0);
        RaceRankActivity rank = follow(mine, RaceRankActivity.class);
        String ranking = shown(rank);
        assertTrue(ranking, ranking.contains("奖金:1.5k") && ranking.contains("1\n球迷甲\n得分 66\n2\n球迷乙\n得分 50"));
        rank.findViewById(R.id.tv_raceRank_myPoint).performClick();
        PlayerPointsActivity points = follow(rank, PlayerPointsActivity.class);
        // Gives the points list time to load before its first player row is tapped.
        settle(500);
        String detail = firstPlayersDetail(points);
        assertTrue(detail, detail.contains("进球\n1\n6\n黄牌\n1\n-1"));
        assertEquals("getPersonGradeList", AppServer.requests().get(0).get("path"));
    }
}
