package com.dorvovex.shishiqiushi.activity.lineup;

import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static com.dorvovex.shishiqiushi.activity.lineup.LineupRacesTest.follow;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LineupInfoTest {
    @Before
    public void loggedIn() {
        new LineupRacesTest().loggedIn();
    }

    @Test
    public void playerInfoTabs() {
        Intent intent = new Intent().putExtra("personId", "500").putExtra("personZhName", "球员1").putExtra("status", "1")
                .putExtra("position", "前锋").putExtra("teamName", "阿森纳").putExtra("matchDate", "2026-12-16 20:00:00")
                .putExtra("playerImgUrl2", "http://files.example/img/q0").putExtra("leagueId", "1");
        PlayerInfoActivity info = AppTestSupport.launch(PlayerInfoActivity.class, intent);
        org.robolectric.shadows.ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println(text(info.getWindow().getDecorView()));
        RadioGroup tabs = info.findViewById(R.id.radio_group_player);
        tabs.check(R.id.radio_player_history);
        settle(1500);
        System.out.println(text(info.getWindow().getDecorView()));
        tabs.check(R.id.radio_player_news);
        settle(1500);
        System.out.println(text(info.getWindow().getDecorView()));
    }

    @Test
    public void raceDetailTabs() {
        RacingDetailActivity detail = AppTestSupport.launch(RacingDetailActivity.class, new Intent().putExtra("raceId", "101"));
        System.out.println(text(detail.getWindow().getDecorView()));
        RadioGroup tabs = detail.findViewById(R.id.radio_group_racing);
        for (int tab : new int[]{R.id.radio_racing_matches, R.id.radio_racing_awards, R.id.radio_racing_rules}) {
            tabs.check(tab);
            settle(1500);
            System.out.println(text(detail.getWindow().getDecorView()));
        }
    }

    @Test
    public void drawerCheckInAndExchange() {
        LeagueMatch_Activity league = LineupRacesTest.league();
        DrawerLayout drawer = league.findViewById(R.id.id_drawerLayout);
        drawer.openDrawer(Gravity.RIGHT);
        settle(500);
        System.out.println(drawer.isDrawerOpen(Gravity.RIGHT));
        System.out.println(text(drawer));
        league.findViewById(R.id.btn_userhome_sigh).performClick();
        settle(1500);
        System.out.println(ShadowToast.getTextOfLatestToast());
        System.out.println(text(drawer));
        league.findViewById(R.id.siv1).performClick();
        ExchangeActivity exchange = follow(league, ExchangeActivity.class);
        exchange.findViewById(R.id.btn_exchange).performClick();
        System.out.println(ShadowToast.getTextOfLatestToast());
        ((EditText) exchange.findViewById(R.id.et_exchange)).setText("ABC123");
        exchange.findViewById(R.id.btn_exchange).performClick();
        settle(1500);
        System.out.println(text(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
    }
}
