/*
 * Launches MainActivity and checks each bottom tab's page, and the home page's banners and plan
 * link, while the test server answers the pages' requests. tap clicks a radio button in main.rg
 * and waits. It then checks that the view pager moved to the expected page and returns the text of
 * the fragment at that index. The mine tab is checked without a token, with a token the server
 * accepts, and with one it refuses.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorvovex.shishiqiushi.activity.documentary.DocumentaryMasterActivity;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    /** Taps the tab's radio button and returns the text of the page it shows. */
    private String tap(MainActivity main, int button, int page) {
        main.rg.findViewById(button).performClick();
        // Two seconds lets the page's requests answer and its views fill before the text is read.
        settle(2000);
        assertEquals(page, main.viewpager.getCurrentItem());
        // Relies on the fragment manager listing the pager's fragments in page order, so index
        // page is the page on screen.
        Fragment shown = main.getSupportFragmentManager().getFragments().get(page);
        return text(shown.getView());
    }

    @Test
    public void eachTabShowsWhatItComputesFromTheServer() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        String home = tap(main, R.id.rb1, 0);
        assertTrue(home, home.contains("足坛智多星") && home.contains("23.86%"));
        String plans = tap(main, R.id.rb2, 1);
        assertTrue(plans, plans.contains("单关\n5") && plans.contains("推荐方案尾号：150001"));
        String saveMoney = tap(main, R.id.rb3, 2);
        assertTrue(saveMoney, saveMoney.contains("当前期号:26188"));
        String mine = tap(main, R.id.rb4, 3);
        assertTrue(mine, mine.contains("0.00元"));
        // The mine text must not contain home content, which proves tap read a different fragment.
        assertFalse(mine, mine.contains("足坛智多星"));
    }

    @Test
    public void homeShowsBannersPlansAndTheBonusHistory() {
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        // The server's banners give the scroll pager three pages.
        assertEquals(3, ((ViewPager) home.findViewById(R.id.scroll_pager)).getAdapter().getCount());
        home.findViewById(R.id.iv_1).performClick();
        Intent plan = shadowOf(main).getNextStartedActivity();
        assertEquals(DocumentaryMasterActivity.class.getName(), plan.getComponent().getClassName());
        // The third banner has no listener, so not every banner opens a plan.
        assertFalse(home.findViewById(R.id.iv_3).hasOnClickListeners());
        // Scrolling the list 3000 px brings the bonus-history rows into view, so the text read
        // afterwards includes 26179.
        home.findViewById(R.id.recyclerview).scrollBy(0, 3000);
        settle(200);
        assertTrue(text(home).contains("26179"));
    }

    @Test
    public void mineShowsTheProfileOnceATokenIsStored() {
        // With the token the server accepts, the profile loads and shows the balance.
        assertTrue(mineWithToken(AppServer.TOKEN).contains("1758.0元"));
    }

    @Test
    public void mineShowsNoBalanceForARefusedToken() {
        String mine = mineWithToken("expired-token");
        // A refused token leaves the balance at its 0.00 default.
        assertTrue(mine, mine.contains("0.00元") && !mine.contains("1758.0元"));
    }

    private String mineWithToken(String token) {
        // The token is stored before launch, so the mine page finds it on its first load.
        AppTestSupport.logIn(token);
        MainActivity main = AppTestSupport.launch(MainActivity.class, new Intent());
        String mine = tap(main, R.id.rb4, 3);
        // The name appears with either token, so only the balance tells the two answers apart.
        assertTrue(mine, mine.contains("绿茵老炮"));
        return mine;
    }
}
