/*
 * Exercises a logged-in user's view of expert pages, meaning an expert's homepage and the monthly
 * plan list of `AllMyReleaseActivity`, against AppServer. Each test builds the starting intent
 * itself, launches the screen, reads its window text and follows started activities by launching
 * the captured intents. `loggedIn` starts the server and logs in with its token before every test,
 * so follow requests and the user's own plans resolve to `AppServer.USER_ID`.
 */
package com.dorvovex.shishiqiushi.activity.mime;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.ReleasePlanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ExpertHomepageTest {
    @Before
    public void loggedIn() {
        AppTestSupport.startServer();
        AppTestSupport.logIn(AppServer.TOKEN);
    }

    @Test
    public void homepageFollowsTheExpertAndReportsItBackToTheList() {
        // The position extra lets the homepage report the follow back to the list row it was
        // opened from.
        Intent open = new Intent().putExtra("userId", "20031").putExtra("positionValue", 0);
        ExpertHomepageActivity home = AppTestSupport.launch(ExpertHomepageActivity.class, open);
        String shown = text(home.getWindow().getDecorView());
        // The stats row for month 2612 reads as separate lines of month and counts, and no 2611
        // row may appear.
        assertTrue(shown, shown.contains("足坛智多星") && shown.contains("本月共推荐4场  已结算2场") && shown.contains("2612\n4\n3\n23.86%") && !shown.contains("2611"));
        home.findViewById(R.id.iv_gz).performClick();
        settle(1500);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.btn_title_return).performClick();
        // Pressing return puts the new follow state (1) into the result intent, which the opening
        // list reads back.
        assertEquals(1, shadowOf(home).getResultIntent().getIntExtra("subscribeValue", 0));
    }

    @Test
    public void aMonthOfAStoresPlansOpensFromTheHomepage() {
        ExpertHomepageActivity home = AppTestSupport.launch(ExpertHomepageActivity.class, new Intent().putExtra("userId", "20057"));
        RecyclerView history = home.findViewById(R.id.iRecyclerView);
        // The history list's "more" row starts the store's monthly plans, carrying the store id.
        history.findViewById(R.id.tv_more).performClick();
        Intent month = shadowOf(home).getNextStartedActivity();
        assertEquals("20057", month.getStringExtra("storeId"));
        String plans = text(AppTestSupport.launch(AllMyReleaseActivity.class, month).getWindow().getDecorView());
        // That month has four plans, none settled, and it lists only this store's plan 150002.
        assertTrue(plans, plans.contains("本月共推荐4场  已结算0场") && plans.contains("推荐方案尾号：150002") && plans.contains("15.42%") && !plans.contains("150001"));
    }

    @Test
    public void myOwnEmptyMonthLeadsToPublishingAPlan() {
        // The same base intent is copied for two months, so only the month extra differs between
        // the launches.
        Intent mine = new Intent().putExtra("storeId", AppServer.USER_ID);
        String plans = text(AppTestSupport.launch(AllMyReleaseActivity.class, new Intent(mine).putExtra("monthStr", "2612")).getWindow().getDecorView());
        assertTrue(plans, plans.contains("推荐方案尾号：150003") && !plans.contains("150001"));
        // Month 2610 has no plans for this user, so the empty view with its publish link is shown.
        AllMyReleaseActivity empty = AppTestSupport.launch(AllMyReleaseActivity.class, new Intent(mine).putExtra("monthStr", "2610"));
        View word = empty.findViewById(R.id.tv_setting);
        int[] at = new int[2];
        // Finds the link's position in window coordinates, so the touch can be aimed at its
        // centre.
        word.getLocationInWindow(at);
        // The DOWN and UP are sent through the window's decor view, so the tap goes through normal
        // touch dispatch rather than `performClick`.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            empty.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + word.getWidth() / 2, at[1] + word.getHeight() / 2, 0));
        }
        settle(100);
        Intent publish = shadowOf(empty).getNextStartedActivity();
        assertEquals(ReleasePlanActivity.class.getName(), publish.getComponent().getClassName());
        assertTrue(text(AppTestSupport.launch(ReleasePlanActivity.class, publish).getWindow().getDecorView()).contains("发布方案"));
    }
}
