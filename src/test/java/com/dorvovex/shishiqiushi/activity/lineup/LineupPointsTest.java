package com.dorvovex.shishiqiushi.activity.lineup;

import android.content.Intent;
import android.widget.ListView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static com.dorvovex.shishiqiushi.activity.lineup.LineupRacesTest.follow;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LineupPointsTest {
    @Before
    public void loggedIn() {
        new LineupRacesTest().loggedIn();
    }

    static MyMatchesActivity mine(int tag) {
        return AppTestSupport.launch(MyMatchesActivity.class, new Intent().putExtra("userId", AppServer.USER_ID).putExtra("tag", tag));
    }

    static void tapRow(MyMatchesActivity mine, int row) {
        ListView list = mine.findViewById(R.id.lv_my_matches);
        list.performItemClick(list.getChildAt(row), row, 0);
    }

    @Test
    public void runningRacePointsAndDetail() {
        MyMatchesActivity mine = mine(22222);
        tapRow(mine, 0);
        PlayerPointsActivity points = follow(mine, PlayerPointsActivity.class);
        settle(1500);
        System.out.println(text(points.getWindow().getDecorView()));
        ListView list = points.findViewById(R.id.lv_player_points);
        list.performItemClick(list.getChildAt(1), 1, 0);
        PlayerPointsDetailActivity detail = follow(points, PlayerPointsDetailActivity.class);
        settle(1500);
        System.out.println(text(detail.getWindow().getDecorView()));
    }

    @Test
    public void finishedRaceRanking() {
        MyMatchesActivity mine = mine(33333);
        tapRow(mine, 0);
        RaceRankActivity rank = follow(mine, RaceRankActivity.class);
        settle(1500);
        System.out.println(text(rank.getWindow().getDecorView()));
        tapRow(mine, 1);
        WebView2Activity web = follow(mine, WebView2Activity.class);
        System.out.println(text(web.getWindow().getDecorView()));
        System.out.println(org.robolectric.Shadows.shadowOf((android.webkit.WebView) web.findViewById(R.id.webView_protocol)).getLastLoadedUrl());
    }
}
