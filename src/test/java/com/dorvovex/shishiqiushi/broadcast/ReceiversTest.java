/*
 * Exercises two of the app's broadcast receivers under Robolectric. push builds a push message and
 * hands it to every receiver registered for the push action, with the given front activity as
 * context. It then lets the looper run and returns that screen's text. The first test uses it to
 * check that a match's banner is hidden on that match's own detail screen but shown over another
 * match or another screen. The second sends the login-success broadcast and checks the started
 * main screen.
 */
package com.dorvovex.shishiqiushi.broadcast;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.activity.EuOddDetailActivity;
import com.dorvovex.shishiqiushi.activity.MainActivity;
import com.dorvovex.shishiqiushi.activity.MatchDetailActivity;
import com.dorvovex.shishiqiushi.bean.BaiduPushBean;
import com.dorvovex.shishiqiushi.bean.MatchListBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    /** Sends the push as the push service hands it to the app, and returns the front screen's text. */
    private String push(Activity front, String matchId, String alert) {
        // The tests rely on just these two fields: alert is the text looked for on screen, and
        // matchId decides whether it shows.
        BaiduPushBean push = new BaiduPushBean();
        push.aps = new BaiduPushBean.ApsEntity();
        push.aps.alert = alert;
        push.data = new BaiduPushBean.DataEntity();
        push.data.matchId = matchId;
        Intent intent = new Intent("com.dorvovex.shishiqiushi.action.push.msg").putExtra("message", push);
        // Android hands a receiver registered by an activity that activity as its context; Robolectric
        // would hand the activity's base context, so the registered receivers are called as Android does.
        for (BroadcastReceiver receiver : shadowOf(app).getReceiversForIntent(intent)) {
            receiver.onReceive(front, intent);
        }
        // Gives the receivers' work 100 ms on the main looper to reach the screen before its text
        // is read.
        settle(100);
        return text(front.getWindow().getDecorView());
    }

    @Test
    public void aPushShowsItsBannerOverAnotherScreenButNotOverItsOwnMatch() {
        // DataEntity is an inner class, so it can only be created through a MatchListBean
        // instance.
        MatchListBean.DataEntity match = new MatchListBean().new DataEntity();
        match.matchId = "5001";
        match.homeTeamName = "广州恒大";
        match.guestTeamName = "上海上港";
        match.leagueName = "中超";
        match.round = "3";
        match.matchDate = "2026-12-14 19:35:00";
        Intent intent = new Intent(app, MatchDetailActivity.class).putExtra("matchInfo", match);
        MatchDetailActivity detail = AppTestSupport.launch(MatchDetailActivity.class, intent);
        // The detail screen shows match 5001, so a push for 5001 must not appear on it, while a
        // push for 5002 must.
        assertFalse(push(detail, "5001", "曼联 1-0 切尔西 进球").contains("曼联 1-0 切尔西 进球"));
        assertTrue(push(detail, "5002", "阿森纳 2-1 热刺 进球").contains("阿森纳 2-1 热刺 进球"));

        // A different screen about the same match 5001 still shows the banner, so only the match
        // detail screen for that match hides it.
        Intent odds = new Intent(app, EuOddDetailActivity.class).putExtra("matchId", "5001").putExtra("company", "威廉希尔");
        EuOddDetailActivity other = AppTestSupport.launch(EuOddDetailActivity.class, odds);
        assertTrue(push(other, "5001", "曼联 1-0 切尔西 进球").contains("曼联 1-0 切尔西 进球"));
    }

    @Test
    public void theLoginSuccessBroadcastOpensTheMainScreenWithTheUser() {
        // An explicit intent, so it reaches LoginSuccessReceiver without needing an action to
        // match.
        app.sendBroadcast(new Intent(app, LoginSuccessReceiver.class).putExtra("USERID", "10086"));
        settle(100);
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("10086", main.getStringExtra("USERID"));
        // The flags are compared for equality, so any extra flag set on the started intent fails
        // this test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, main.getFlags());
    }
}
