/*
 * Builds fantasy lineups end to end against the AppServer. The flow covers creating a room in a
 * league, setting its options on wheel dialogs, picking its matches, choosing players and handing
 * in a lineup. Each test starts logged in through LineupRacesTest's setup and reuses that class's
 * helpers; follow launches whichever screen the previous one started. Request bodies are read from
 * the server's log by body, so tests clear the log just before the action they check.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.activity.lineup.LineupRacesTest.follow;
import static com.dorvovex.shishiqiushi.activity.lineup.LineupRacesTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Creating a room, picking its matches, building and handing in a lineup, choosing players. */
@RunWith(RobolectricTestRunner.class)
public class LineupBuildTest {
    @Before
    public void loggedIn() {
        new LineupRacesTest().loggedIn();
    }

    /**
     * lmv_4 opens the one-on-one room form and lmv_5 opens the open room form. Either way, the
     * league screen's next Intent is launched.
     */
    static CreateRoomActivity room(boolean one) {
        LeagueMatch_Activity league = LineupRacesTest.league();
        league.findViewById(one ? R.id.lmv_4 : R.id.lmv_5).performClick();
        return follow(league, CreateRoomActivity.class);
    }

    /** Turns a setting's wheel to the given item and closes it, as a user does. */
    static void wheel(CreateRoomActivity room, int setting, int item) {
        // The setting's tap opens a dialog that holds the wheel. The test selects the item, closes
        // the dialog with cancel, and after a short settle expects the setting's label to show the
        // choice.
        room.findViewById(setting).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((WheelView) dialog.findViewById(R.id.wheel_view_wv)).setSeletion(item);
        dialog.cancel();
        settle(100);
    }

    static String body(String path) {
        List<Map<String, String>> requests = AppServer.requests();
        // Scans from newest to oldest, so the last request to the path wins. If there is no such
        // request, the test fails here instead of getting null back.
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (path.equals(requests.get(i).get("path"))) {
                return requests.get(i).get("body");
            }
        }
        throw new AssertionError("no request to " + path);
    }

    /** The lineup screen as SelectMatchesActivity opens it for the new room. */
    static TeamSelect_Activity newLineup(String raceStyle) {
        // The extras match what SelectMatchesActivity sends for a new room: race 201, group S,
        // round 20, league 1. raceStyle sets the lineup size, so "5" gives a five-player screen
        // showing 0/5.
        Intent intent = new Intent().putExtra("raceStyle", raceStyle).putExtra("raceId", "201").putExtra("bettingGroup", "S")
                .putExtra("raceName", "好友赛").putExtra("round", "20").putExtra("leagueId", "1")
                .putExtra("roundDate", "2026-12-16 20:00:00").putExtra("flag", true);
        return AppTestSupport.launch(TeamSelect_Activity.class, intent);
    }

    @Test
    public void createARoomPickItsMatchesAndOpenItsLineup() {
        int before = LineupRacesTest.upcoming();
        CreateRoomActivity room = room(false);
        EditText name = room.findViewById(R.id.et_room_name);
        // The name field drops characters such as '!' and caps the name at 12 characters. For
        // example, "周末赛abcdefghijklmn" keeps its first 12 characters, "周末赛abcdefghi".
        name.setText("周末!赛ab");
        assertEquals("周末赛ab", name.getText().toString());
        name.setText("周末赛abcdefghijklmn");
        assertEquals("周末赛abcdefghi", name.getText().toString());
        // Ticket item 3 shows 10, rules item 2 shows 完整规则, and lineup-size item 1 yields raceStyle
        // 7. The prizes follow from these choices, with first place at 30K.
        wheel(room, R.id.tv_ticket, 3);
        wheel(room, R.id.tv_race_rules, 2);
        wheel(room, R.id.tv_lineup_size, 1);
        String settings = shown(room);
        assertTrue(settings, settings.contains("门票(K积分)\n10\n") && settings.contains("完整规则") && settings.contains("奖项设置\n第1名:30K"));
        AppServer.clearRequests();
        room.findViewById(R.id.btn_create_next).performClick();
        settle(2000);
        // The form shows K points, but the request carries whole points: ticket 10 becomes 10000
        // and award 30 becomes 30000.
        String race = body("createRace");
        assertTrue(race, race.contains("\"raceTicket\":\"10000\"") && race.contains("\"raceAward\":\"30000\"")
                && race.contains("\"gradePackageId\":\"PACKAGE_FULL\"") && race.contains("\"awardType\":\"1\"") && race.contains("\"raceStyle\":\"7\""));
        SelectMatchesActivity matches = follow(room, SelectMatchesActivity.class);
        // The new room is counted among the upcoming races once createRace has gone through.
        assertEquals(before + 1, LineupRacesTest.upcoming());
        String rows = shown(matches);
        assertTrue(rows, rows.contains("第20轮\n") && rows.contains("主队0 VS 客队0\n主0 VS 客0@"));
        RecyclerView list = matches.findViewById(R.id.lv_select_match);
        // Three picks are below the minimum of four, so done only shows a toast. Select-all then
        // takes all six matches, which are sent as one comma-separated matchId string.
        for (int i = 0; i < 3; i++) {
            list.getChildAt(i).performClick();
        }
        matches.findViewById(R.id.btn_select_done).performClick();
        assertEquals("您至少需要选择4场比赛", ShadowToast.getTextOfLatestToast());
        matches.findViewById(R.id.rb_select_all).performClick();
        matches.findViewById(R.id.btn_select_done).performClick();
        settle(2000);
        assertTrue(body("createUserMatch"), body("createUserMatch").contains("\"matchId\":\"9001, 9002, 9003, 9004, 9005, 9006\""));
        TeamSelect_Activity team = follow(matches, TeamSelect_Activity.class);
        assertTrue(shown(team), shown(team).contains("周末赛abcdefghi\n第20轮(") && shown(team).contains("剩余转会费:50.0"));
        // Because the lineup-size choice gave raceStyle 7, slot iv1 opens player picking for a
        // seven-player lineup.
        team.findViewById(R.id.iv1).performClick();
        assertTrue(shown(team), shown(follow(team, SelectPlayer_Activity.class)).contains("已选球员:0/7"));
    }

    @Test
    public void aOneOnOneRoomIsForTwoAndNeedsALongerName() {
        CreateRoomActivity room = room(true);
        assertTrue(shown(room), shown(room).contains("竞赛人数\n2\n") && shown(room).contains("奖项设置\n第1名:4K"));
        assertFalse(room.findViewById(R.id.tv_race_capacity).hasOnClickListeners());
        ((EditText) room.findViewById(R.id.et_room_name)).setText("ab");
        room.findViewById(R.id.btn_create_next).performClick();
        assertEquals("房间名过短", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chooseAPlayerForASlotThenRecommendAndHandIn() {
        TeamSelect_Activity team = newLineup("5");
        team.findViewById(R.id.iv1).performClick();
        // The started request Intent is kept, so the picked player can be returned against that
        // same request.
        Intent request = shadowOf(team).peekNextStartedActivityForResult().intent;
        SelectPlayer_Activity pick = follow(team, SelectPlayer_Activity.class);
        assertTrue(shown(pick), shown(pick).contains("已选球员:0/5\n剩余转会费:50.0") && shown(pick).contains("球员1\nPlayer 1\n5\n10.00%\n6.0"));
        // Filters by the second match in the left popup and sorts by the third option in the right
        // popup. The list then leads with 球员4, who is shown as suspended.
        pick.findViewById(R.id.tv_left).performClick();
        ListView matches = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popList_left);
        matches.performItemClick(matches.getChildAt(1), 1, 0);
        settle(300);
        pick.findViewById(R.id.tv_right).performClick();
        ListView sorts = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popList_right);
        sorts.performItemClick(sorts.getChildAt(2), 2, 0);
        settle(300);
        String players = shown(pick);
        assertTrue(players, players.contains("切尔西VS曼联") && players.contains("球员4\n停赛\nPlayer 4\n8\n13.00%\n9.0\n选择\n球员2\n伤停"));
        ListView list = pick.findViewById(R.id.listview);
        list.getChildAt(0).findViewById(R.id.iv_choose).performClick();
        // 球员4 costs 9.0, so the budget drops from 50.0 to 41.0 and four of the five slots remain.
        LineupRacesTest.returnResult(team, request, pick);
        assertTrue(shown(team), shown(team).contains("还需要选择4人\n剩余转会费:41.0\n球员4\n9.0"));
        // Handing in with only one player is refused. Recommend then fills the four remaining
        // slots, leaving 12.0 of the budget.
        team.findViewById(R.id.bt_commit).performClick();
        assertEquals("阵容选择不全球员人数只选择了:1", ShadowToast.getTextOfLatestToast());
        team.findViewById(R.id.bt_recommend).performClick();
        settle(2000);
        assertTrue(shown(team), shown(team).contains("阵容选择完毕\n剩余转会费:12.0\n球员1\n6.0\n球员2\n7.0"));
        AppServer.clearRequests();
        team.findViewById(R.id.bt_commit).performClick();
        settle(2000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("阵容提交成功"));
        // Each personId entry is a player id and a number joined by a colon, one entry per slot,
        // five in all.
        assertTrue(body("createUserLineups"), body("createUserLineups").contains("\"personId\":\"9001:500,9002:501,9001:504,9002:505,9001:508\""));
    }

    @Test
    public void myLineupIsShownLockedUntilModified() {
        MyMatchesActivity mine = LineupRacesTest.mine(R.id.lmv_first);
        ListView list = mine.findViewById(R.id.lv_my_matches);
        // Opening the first of my matches shows that lineup complete and locked, with a modify
        // button.
        list.performItemClick(list.getChildAt(0), 0, 0);
        TeamSelect_Activity team = follow(mine, TeamSelect_Activity.class);
        settle(1000);
        assertTrue(shown(team), shown(team).contains("阵容选择完毕\n剩余转会费：12.0\n球员1") && shown(team).contains("修改"));
        // Modify unlocks the lineup. Handing it in again then goes through updateUserRaceLineups
        // rather than createUserLineups and carries bettingGroup 1.
        team.findViewById(R.id.bt_modify).performClick();
        settle(2000);
        AppServer.clearRequests();
        team.findViewById(R.id.bt_commit).performClick();
        settle(2000);
        assertTrue(body("updateUserRaceLineups"), body("updateUserRaceLineups").contains("\"bettingGroup\":\"1\""));
    }

    @Test
    public void sevenAndElevenPlayerLineupsAreRecommendedAndHandedIn() {
        // Each size gets a freshly launched screen. Recommend must fill every slot for the hand-in
        // to be accepted.
        for (String size : new String[]{"7", "11"}) {
            TeamSelect_Activity team = newLineup(size);
            team.findViewById(R.id.bt_recommend).performClick();
            settle(2000);
            assertTrue(shown(team), shown(team).contains("阵容选择完毕"));
            team.findViewById(R.id.bt_commit).performClick();
            settle(2000);
            assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("阵容提交成功"));
        }
    }
}
