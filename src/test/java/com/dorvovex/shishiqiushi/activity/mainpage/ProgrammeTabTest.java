/*
 * Drives the plans tab of the main screen through Robolectric against AppServer, which records
 * each request the app makes. `programmes` launches a fresh `MainActivity`, switches to the plans
 * page and moves its pager to one play-type tab. The tests then read the page's text, or
 * AppServer's recorded requests, to check three things: the tab counts, that each plan card
 * appears once, paging on scroll and the login gate of the "my plans" tab. `startServer` runs
 * before each test, so no request log is carried between tests.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class ProgrammeTabTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    /** Opens the 方案 tab and the play-type tab at the given index. */
    private MainProgrammeFragment programmes(int tab) {
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        main.findViewById(R.id.rg).findViewById(R.id.rb2).performClick();
        // The page's data must arrive before the fragment is fetched and its pager is moved.
        settle(1500);
        MainProgrammeFragment programmes = (MainProgrammeFragment) main.getSupportFragmentManager().getFragments().get(1);
        // What a tap on the tab does, less its animation (a smooth scroll advances only as the screen draws).
        programmes.viewpager.setCurrentItem(tab, false);
        // Gives the chosen tab's list time to load before the caller reads its text.
        settle(1500);
        return programmes;
    }

    /**
     * Counts the occurrences of `part` in `text`: with limit -1, trailing empty pieces are kept,
     * so "x150002y150002" splits into ["x","y",""] and gives 3 - 1 = 2. Text without `part` gives
     * 0. `part` is a regex, which the digit strings used here match literally.
     */
    private static int count(String text, String part) {
        return text.split(part, -1).length - 1;
    }

    @Test
    public void allPlansShowTabCountsCardsOnceAndLoadMore() {
        MainProgrammeFragment programmes = programmes(0);
        String shown = text(programmes.getView());
        // Tab labels and their counts come out on separate lines of the page text, so each check
        // pairs a label with its number.
        assertTrue(shown, shown.contains("全部\n9") && shown.contains("2串1\n3") && shown.contains("半全场\n1"));
        assertTrue(shown, shown.contains("推荐方案尾号：150001") && shown.contains("周二001 曼城 VS 阿森纳"));
        // A count of exactly 1 shows that the first page's cards are not added twice.
        assertEquals(shown, 1, count(shown, "推荐方案尾号：150002"));
        RecyclerView list = programmes.getView().findViewById(R.id.viewpager).findViewById(R.id.recyclerview);
        // Clearing the log first means the page-2 request found below can only come from this
        // scroll.
        AppServer.clearRequests();
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        // Running the main looper for three seconds lets the smooth scroll step through its frames
        // and reach the last row, which triggers the next-page load.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        settle(1500);
        assertTrue(AppServer.requests().toString(), AppServer.requests().toString().contains("\"currentPage\":\"2\""));
        // The large offset pushes the list to its end, so rows appended from page 2 are laid out
        // and become part of the list's text.
        list.scrollBy(0, 100000);
        settle(300);
        assertTrue(text(list), text(list).contains("推荐方案尾号：160009"));
    }

    @Test
    public void myPlansAskForALoginThenShowTheUsersOwnPlans() {
        // Tab 7 is read while no one is logged in, so it shows the login prompt instead of plans.
        String out = text(programmes(7).getView());
        assertTrue(out, out.contains("暂无我发布的方案,请登录再试"));
        AppTestSupport.logIn(AppServer.TOKEN);
        // A second call relaunches `MainActivity`, so the tab reloads with the token and lists
        // only the user's own plans (150003, not 150001).
        String mine = text(programmes(7).getView());
        assertTrue(mine, mine.contains("我的方案\n2") && mine.contains("推荐方案尾号：150003") && !mine.contains("150001"));
    }
}
