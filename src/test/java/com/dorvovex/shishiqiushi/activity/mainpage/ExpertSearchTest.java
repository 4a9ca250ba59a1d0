/*
 * Covers the expert search screens in a tall window: searching by name, following and unfollowing
 * with the fan count moving by one, opening the ranking rules, and the lists of my follows and my
 * fans. tapFollow clicks the first row's tv_subject and returns the whole screen's text after the
 * reply has been given time to arrive.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The h1600dp qualifier gives a tall window, so more list rows are laid out as children and can be
 * found and clicked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ExpertSearchTest {
    @Before
    public void loggedIn() {
        AppTestSupport.startServer();
        AppTestSupport.logIn(AppServer.TOKEN);
    }

    /** Taps the follow button of the list's first row and returns the screen's text. */
    private static String tapFollow(Activity search) {
        RecyclerView list = search.findViewById(R.id.recyclerview);
        // findViewById on the RecyclerView returns the first matching descendant, which is the
        // first laid-out row's control.
        list.findViewById(R.id.tv_subject).performClick();
        settle(1500);
        return text(search.getWindow().getDecorView());
    }

    @Test
    public void searchByNameFollowAndUnfollowAndReadTheRankingRules() {
        ExpertSearchActivity search = AppTestSupport.launch(ExpertSearchActivity.class, new Intent().putExtra("typeValue", "1"));
        assertTrue(text(search.getWindow().getDecorView()).contains("足坛智多星"));
        ((SearchView) search.findViewById(R.id.searchView)).setQuery("盘口", false);
        // The query is set without submitting, yet the results change, so the screen searches as
        // the text changes. settle waits for that search to return.
        settle(1500);
        String found = text(search.getWindow().getDecorView());
        assertTrue(found, found.contains("欧洲盘口猎手\n粉丝数：964") && !found.contains("足坛智多星"));
        // Each tap toggles following: 964 goes to 965 on follow, and the second tap brings it back
        // to 964.
        assertTrue(tapFollow(search).contains("粉丝数：965"));
        assertTrue(tapFollow(search).contains("粉丝数：964"));
        search.findViewById(R.id.tv_more).performClick();
        Intent rules = shadowOf(search).getNextStartedActivity();
        assertEquals(ExplainActivity.class.getName(), rules.getComponent().getClassName());
        assertTrue(text(AppTestSupport.launch(ExplainActivity.class, rules).getWindow().getDecorView()).contains("排名规则\n1. 专家排名按方案收益率从高到低排列"));
    }

    @Test
    public void myFollowsAndMyFansListTheirExpertsAndUnfollow() {
        Expert2SearchActivity follows = AppTestSupport.launch(Expert2SearchActivity.class, new Intent().putExtra("typeValue", "2"));
        String shown = text(follows.getWindow().getDecorView());
        assertTrue(shown, shown.contains("足坛智多星") && shown.contains("欧洲盘口猎手") && !shown.contains("绿茵老炮"));
        // In my follows, the first row's tap changes that expert's fan count to 1287.
        assertTrue(tapFollow(follows).contains("粉丝数：1287"));
        Expert3SearchActivity fans = AppTestSupport.launch(Expert3SearchActivity.class, new Intent().putExtra("typeValue", "3"));
        shown = text(fans.getWindow().getDecorView());
        assertTrue(shown, shown.contains("欧洲盘口猎手") && shown.contains("冷门专家阿杰"));
    }
}
