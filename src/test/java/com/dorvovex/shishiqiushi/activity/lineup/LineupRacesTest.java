/*
 * Tests the lineup game's league page and the race lists reached from it, and holds helpers the
 * other lineup tests import. loggedIn starts AppServer and logs in. league opens the league page
 * for a fixed round and league; races and mine click one of its entries and follow the started
 * screen. follow and returnResult play the system's part, passing intents through a parcel round
 * trip so extras arrive as new objects. Leaving a race is checked both in the request sent and in
 * the counters shown afterwards.
 */
package com.dorvovex.shishiqiushi.activity.lineup;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.LoginActivity;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The lineup game's races: the league overview, the races to join, my races and leaving one. */
@RunWith(RobolectricTestRunner.class)
public class LineupRacesTest {
    @Before
    public void loggedIn() {
        // Started first so every screen opened later in the test is answered by AppServer.
        AppTestSupport.startServer();
        AppTestSupport.logIn(AppServer.TOKEN);
    }

    /** Starts the activity the given screen asked for, as the system would (its extras copied through a parcel). */
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Fails unless the next queued start targets type. The intent is consumed, so each started
        // screen can be followed only once.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return AppTestSupport.launch(type, parcelled(next));
    }

    /**
     * Writing and reading back through a Parcel re-creates Parcelable and Serializable extras as
     * new objects, as a real activity start does. A screen that relied on sharing the sender's
     * instances would fail here.
     */
    static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // The parcel must be rewound to the start before it can be read back.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // Without the test's class loader, extras holding the app's own classes could not be
        // unparcelled.
        copy.setExtrasClassLoader(LineupRacesTest.class.getClassLoader());
        parcel.recycle();
        return copy;
    }

    /** Hands the finished screen's result back to the screen that started it for a result. */
    static void returnResult(Activity from, Intent request, Activity finished) {
        // The finished screen must have called finish. Its result code and a parcelled copy of its
        // result intent are then delivered to from for the given request.
        assertTrue(finished.isFinishing());
        shadowOf(from).receiveResult(request, shadowOf(finished).getResultCode(), parcelled(shadowOf(finished).getResultIntent()));
        settle(300);
    }

    static String shown(Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    /** The league page as LineupMaster_Fragment opens it for a league's round. */
    static LeagueMatch_Activity league() {
        // Round 20 of league 1 is why later assertions look for 第20轮.
        Intent intent = new Intent().putExtra("round", "20").putExtra("leagueId", "1")
                .putExtra("leagueName", "英超").putExtra("imageurl", "http://files.example/img/epl");
        return AppTestSupport.launch(LeagueMatch_Activity.class, intent);
    }

    /** The league page's count of my upcoming races (即将比赛). */
    static int upcoming() {
        // Takes the number printed just before 即将比赛 on a fresh league page; for example "3\n即将比赛"
        // yields 3. The assertTrue fails the test if no such counter is shown.
        Matcher count = Pattern.compile("(\\d+)\\n即将比赛").matcher(shown(league()));
        assertTrue(count.find());
        return Integer.parseInt(count.group(1));
    }

    static NumberList_Activity races(int type) {
        LeagueMatch_Activity league = league();
        // type is the view id of a race-type entry, such as lmv_1 for official races or lmv_3 for
        // free races.
        league.findViewById(type).performClick();
        return follow(league, NumberList_Activity.class);
    }

    static MyMatchesActivity mine(int counter) {
        LeagueMatch_Activity league = league();
        // counter is lmv_first, lmv_second or lmv_third, which open my upcoming, running and
        // finished races.
        league.findViewById(counter).performClick();
        return follow(league, MyMatchesActivity.class);
    }

    @Test
    public void leagueShowsCountersAndRaceTypesAndOfficialRacesCountDown() {
        String overview = shown(league());
        // The upcoming count is matched as any number because leaveAnUpcomingRace lowers it and
        // reads it through upcoming. The running and finished counts are fixed at 2 and 3.
        assertTrue(overview, overview.matches("(?s).*\\d+\n即将比赛\n2\n正在进行\n3\n历史竞赛.*"));
        assertTrue(overview, overview.contains("官方竞赛\n官方举办,奖池丰厚\n5\n球星对战\n与球星一较高下\n2\n自由竞赛"));
        NumberList_Activity official = races(R.id.lmv_1);
        String rows = shown(official);
        assertTrue(rows, rows.contains("官方\n") && rows.contains("周末五人赛\n5人阵容\n5人\n2.0 K积分参与"));
        // The start countdown may be one or two days out, depending on the current time.
        assertTrue(rows, rows.matches("(?s).*开赛倒计时：[12]天\\d\\d:\\d\\d:\\d\\d.*"));
        RecyclerView list = official.findViewById(R.id.rv_number_list);
        list.getChildAt(0).performClick();
        Intent lineup = shadowOf(official).getNextStartedActivity();
        assertEquals(TeamSelect_Activity.class.getName(), lineup.getComponent().getClassName());
        // Tapping the first official race opens its lineup screen with raceId 101.
        assertEquals("101", lineup.getStringExtra("raceId"));
    }

    @Test
    public void freeRacesShowTicketPlacesAndPrize() {
        String rows = shown(races(R.id.lmv_3));
        assertTrue(rows, rows.contains("周末五人赛\n第20轮(") && rows.contains("报名人数\n3/10\n门票\n2K\n场次\n4\n奖池\n25.0K"));
    }

    @Test
    public void myRacesByStateWithCountdowns() {
        String upcoming = shown(mine(R.id.lmv_first));
        assertTrue(upcoming, upcoming.contains("即将开赛") && upcoming.contains("消耗积分\n4K") && upcoming.contains("已满员"));
        assertTrue(upcoming, upcoming.matches("(?s).*开赛计时\n[12]天\\d\\d:\\d\\d:\\d\\d\n参与人数\n3/10.*"));
        String running = shown(mine(R.id.lmv_second));
        assertTrue(running, running.matches("(?s).*结束计时\n(1天)?\\d\\d:\\d\\d:\\d\\d\n当前得分\n36\n当前名次\n2\n奖金\n1.5K.*"));
        String finished = shown(mine(R.id.lmv_third));
        assertTrue(finished, finished.contains("获得积分\n4K") && finished.matches("(?s).*结束时间\n\\d\\d/\\d\\d 22:00\n得分\n36.*"));
    }

    @Test
    public void leaveAnUpcomingRace() {
        int before = upcoming();
        MyMatchesActivity mine = mine(R.id.lmv_first);
        AppServer.clearRequests();
        ListView list = mine.findViewById(R.id.lv_my_matches);
        // setSelection scrolls position 3, 周中三人赛, into view. A ListView only holds visible rows as
        // children, so the child index is the position minus getFirstVisiblePosition.
        list.setSelection(3);
        settle(100);
        assertTrue(shown(mine), shown(mine).contains("周中三人赛"));
        list.getChildAt(3 - list.getFirstVisiblePosition()).findViewById(R.id.btn_room_exit).performClick();
        settle(300);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否不再参与?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The long wait covers the exit request, its toast and the list's reload.
        settle(2000);
        assertEquals("退出成功", ShadowToast.getTextOfLatestToast());
        Map<String, String> exit = AppServer.requests().get(0);
        assertEquals("exitRace", exit.get("path"));
        // The exit body names race 104 and bettingGroup 1 as JSON strings.
        assertTrue(exit.get("body"), exit.get("body").contains("\"raceId\":\"104\"") && exit.get("body").contains("\"bettingGroup\":\"1\""));
        String reloaded = shown(mine(R.id.lmv_first));
        // Checks that the race is gone from the open screen and from a fresh one, and that the
        // upcoming count dropped by one; for example 3 before gives 2.
        assertTrue(reloaded, !shown(mine).contains("周中三人赛") && !reloaded.contains("周中三人赛") && reloaded.contains("即将比赛\n" + (before - 1) + "\n"));
        String counters = shown(league());
        assertTrue(counters, counters.contains((before - 1) + "\n即将比赛\n2\n正在进行\n3\n历史竞赛"));
    }

    @Test
    public void aGuestIsSentToLoginInsteadOfMyRaces() {
        // Removing only userId is enough for the league page to send the user to login; the token
        // is left in place.
        SharedPreferencesUtils.remove2(RuntimeEnvironment.getApplication(), "userId");
        LeagueMatch_Activity league = league();
        league.findViewById(R.id.lmv_first).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(league).getNextStartedActivity().getComponent().getClassName());
    }
}
