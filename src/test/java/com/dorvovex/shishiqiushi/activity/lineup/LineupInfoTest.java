/*
 * Drives the lineup game's detail screens under Robolectric against AppServer. Each test starts
 * from the login done by LineupRacesTest.loggedIn and moves between screens with
 * LineupRacesTest.follow, which launches the activity the current screen asked for. Screen text is
 * read through shown and AppTestSupport.text. settle lets pending replies and posted UI work run
 * before each assertion. The tests cover a player's tabs, a race's tabs, a star battle's web page,
 * the league drawer's check-in, user centre and code exchange, and a lineup written to the local
 * database through TeamSelectReturnFragment.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.UserCenterActivity;
import com.dorvovex.shishiqiushi.bean.SelectPlayerInfo_Model;
import com.dorvovex.shishiqiushi.dao.SSQSOpenHelper;
import com.dorvovex.shishiqiushi.view.FullDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static com.dorvovex.shishiqiushi.activity.lineup.LineupRacesTest.follow;
import static com.dorvovex.shishiqiushi.activity.lineup.LineupRacesTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Player and race details, the star-battle page, the drawer's check-in and points exchange, a lineup kept on the phone. */
@RunWith(RobolectricTestRunner.class)
public class LineupInfoTest {
    @Before
    public void loggedIn() {
        // Reuses LineupRacesTest's setup on a throwaway instance, so AppServer is running and the
        // token is logged in before every test here.
        new LineupRacesTest().loggedIn();
    }

    @Test
    public void playerInfoShowsOutlineHistoryAndNews() {
        // These are the extras a player row would send. personId 500 picks the player whose
        // outline numbers are asserted below, and the outline check expects 伤停 for this status
        // value.
        Intent intent = new Intent().putExtra("personId", "500").putExtra("personZhName", "球员1").putExtra("status", "1")
                .putExtra("position", "前锋").putExtra("teamName", "阿森纳").putExtra("matchDate", "2026-12-16 20:00:00")
                .putExtra("playerImgUrl2", "http://files.example/img/q0").putExtra("leagueId", "1");
        PlayerInfoActivity info = AppTestSupport.launch(PlayerInfoActivity.class, intent);
        // Runs the main looper for one second of clock time, so the outline reply is bound before
        // the first assertion.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The whole screen text is the failure message, so a broken assertion prints what was
        // actually rendered.
        assertTrue(shown(info), shown(info).contains("球员1\n-前锋\n伤停\n阿森纳\n") && shown(info).contains("120\n7\n5.5\n9.0"));
        RadioGroup tabs = info.findViewById(R.id.radio_group_player);
        // Checking a button of the RadioGroup switches the tab. settle then gives that tab's
        // request time to be answered and drawn.
        tabs.check(R.id.radio_player_history);
        settle(1500);
        assertTrue(shown(info), shown(info).contains("第19轮") && shown(info).contains("VS 利物浦") && shown(info).contains("VS 埃弗顿"));
        tabs.check(R.id.radio_player_news);
        settle(1500);
        assertTrue(shown(info), shown(info).contains("训练中表现出色") && shown(info).contains("伤愈复出"));
    }

    @Test
    public void raceDetailShowsEntrantsMatchesPrizesAndRules() {
        // LineupBuildTest.newLineup opens a lineup screen for a race. That screen's iv_right is
        // the way into the race detail.
        TeamSelect_Activity team = LineupBuildTest.newLineup("5");
        team.findViewById(R.id.iv_right).performClick();
        RacingDetailActivity detail = follow(team, RacingDetailActivity.class);
        assertTrue(shown(detail), shown(detail).contains("1\n球迷甲\n2\n球迷乙"));
        RadioGroup tabs = detail.findViewById(R.id.radio_group_racing);
        tabs.check(R.id.radio_racing_matches);
        settle(1500);
        // The matches tab is expected to have a FullDialog still showing after it loads, so its
        // appearance is checked, not its dismissal.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(shownDialog -> shownDialog instanceof FullDialog && shownDialog.isShowing()));
        assertTrue(shown(detail), shown(detail).contains("阿森纳\n2 : 1\n热刺") && shown(detail).contains("切尔西\nVS\n曼联"));
        tabs.check(R.id.radio_racing_awards);
        settle(1500);
        // Prize rows read as rank, ordinal suffix and amount. The asserted 15.0k and 999 show that
        // amounts from a thousand up are shortened and smaller ones are not.
        assertTrue(shown(detail), shown(detail).contains("1\nst\n15.0k\n2\nnd\n999"));
        tabs.check(R.id.radio_racing_rules);
        settle(1500);
        assertTrue(shown(detail), shown(detail).contains("进球\n+6\n红牌\n-2"));
    }

    @Test
    public void aStarBattleOpensItsWebPage() {
        // lmv_first opens my upcoming races. The row at position 1 is the star battle whose raceId
        // 102 ends up in the loaded URL.
        MyMatchesActivity mine = LineupRacesTest.mine(R.id.lmv_first);
        ListView list = mine.findViewById(R.id.lv_my_matches);
        list.performItemClick(list.getChildAt(1), 1, 0);
        WebView2Activity web = follow(mine, WebView2Activity.class);
        // The URL carries raceId, the logged-in userId and bettingGroup. getLastLoadedUrl only
        // reports what the WebView was asked to load.
        assertEquals("http://m.web.example/lineups?raceId=102&userId=10086&bettingGroup=1",
                shadowOf((WebView) web.findViewById(R.id.webView_protocol)).getLastLoadedUrl());
    }

    @Test
    public void theDrawerChecksInAndOpensPointsExchangeAndTheUserCentre() {
        LeagueMatch_Activity league = LineupRacesTest.league();
        DrawerLayout drawer = league.findViewById(R.id.id_drawerLayout);
        // Opening without animation means a short settle is enough before the drawer's buttons are
        // clicked.
        drawer.openDrawer(Gravity.RIGHT, false);
        settle(200);
        // The check-in click sends the request. The toast and the drawer's points line both show
        // the returned total of 12.5K.
        league.findViewById(R.id.btn_userhome_sigh).performClick();
        settle(1500);
        assertEquals("签到完成!获得总积分:12.5K", ShadowToast.getTextOfLatestToast());
        assertTrue(text(drawer), text(drawer).contains("积分 12.5K\n已签到"));
        league.findViewById(R.id.iv).performClick();
        // getNextStartedActivity removes this intent from the queue. It must be read here, or the
        // later follow call would find the user centre intent first and fail its class check.
        Intent centre = shadowOf(league).getNextStartedActivity();
        assertEquals(UserCenterActivity.class.getName(), centre.getComponent().getClassName());
        assertEquals(AppServer.USER_ID, centre.getStringExtra("userId"));
        league.findViewById(R.id.siv1).performClick();
        ExchangeActivity exchange = follow(league, ExchangeActivity.class);
        exchange.findViewById(R.id.btn_exchange).performClick();
        assertEquals("兑换码不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) exchange.findViewById(R.id.et_exchange)).setText("SSQS2030");
        exchange.findViewById(R.id.btn_exchange).performClick();
        settle(1500);
        // The exchange result appears in a dialog, so the latest dialog's decor view is read
        // instead of the activity's.
        String answer = text(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(answer, answer.contains("兑换码:SSQS2030\n积分:5000\n充值成功!"));
    }

    @Test
    public void aLineupIsSavedOnThePhoneAndReadBack() {
        TeamSelect_Activity team = LineupBuildTest.newLineup("5");
        // The fragment is configured through its fields (activity, table name, players) rather
        // than through arguments, and all of them must be set before show.
        TeamSelectReturnFragment save = new TeamSelectReturnFragment();
        save.activity = team;
        save.lineupName = "table5Sql";
        save.players = new ArrayList<>();
        // Each round adds one player and saves again. After round 1 the list holds 球员0 at 6.5 and
        // 球员1 at 7.5. The assertion below then expects two rows, not three, so each save must
        // leave only the current list in the table.
        for (int round = 0; round < 2; round++) {
            save.players.add(new SelectPlayerInfo_Model("球员" + round, "", "", "前锋", 6.5f + round, "9001", "50" + round, true));
            save.show(team.getSupportFragmentManager(), "save");
            settle(200);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("是否保存现有的阵容", shadowOf(dialog).getMessage().toString());
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            settle(200);
        }
        // Confirming the save dialog also finishes the lineup screen.
        assertTrue(team.isFinishing());
        // Reads the rows straight from the database ordered by id, so moveToLast lands on the last
        // player inserted.
        Cursor saved = SSQSOpenHelper.getInstance(team).getReadableDatabase()
                .query("table5Sql", new String[]{"player_name", "player_price", "player_matchId"}, null, null, null, null, "id");
        assertEquals(2, saved.getCount());
        saved.moveToLast();
        // The price 6.5f + 1 reads back as 7.5, and 9001 is the match id passed as the model's
        // sixth argument.
        assertEquals("球员1 7.5 9001", saved.getString(0) + " " + saved.getString(1) + " " + saved.getString(2));
        saved.close();
    }
}
