/*
 * Checks the team strength screen opened with no extras. It shows one team from the server, the
 * compare image fetches both teams, and the home-team button fills a list of three rows. The
 * Kanban test builds a board of three teams in two leagues and passes it as kanban_all. It then
 * pages right, taps the second row of the league list that holds two teams, and expects
 * TeamPowerActivity to get that entity under kanban_item_date.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.bean.KanbanBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Team strength as HomeLooKBoardFragment opens it (no extras), and the Kanban board that leads to it. */
@RunWith(RobolectricTestRunner.class)
public class TeamPowerActivityTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    @Test
    public void oneTeamFromTheServerThenBothTeamsCompared() {
        TeamPowerActivity power = AppTestSupport.launch(TeamPowerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TeamPowerActivity.class));
        String single = text(power.getWindow().getDecorView());
        // The team name appears twice in a row, followed by its comment, in the order the text
        // helper walks the views.
        assertTrue(single, single.contains("球队实力") && single.contains("广州恒大\n广州恒大\n近8轮实力稳步上升，进攻端表现突出"));

        power.findViewById(R.id.img_team_power_compare).performClick();
        settle(500);
        String both = text(power.getWindow().getDecorView());
        assertTrue(both, both.contains("主队\n客队\n广州恒大\n上海上港"));
        assertTrue(both, both.contains("客场拿分能力一般"));

        power.findViewById(R.id.look_home_team_power).performClick();
        settle(500);
        assertEquals(3, ((ListView) power.findViewById(R.id.team_home_listview)).getAdapter().getCount());
    }

    @Test
    public void kanbanListsTeamsByLeagueAndOpensTheirStrength() {
        KanbanBean board = new KanbanBean();
        // The board is built by hand. DataEntity is an inner class, so each entity is created
        // through board.new.
        board.data = new ArrayList<>();
        String[][] teams = {{"1", "中超", "广州恒大", "820"}, {"2", "英超", "利物浦", "790"}, {"3", "中超", "上海上港", "760"}};
        for (String[] team : teams) {
            KanbanBean.DataEntity entity = board.new DataEntity();
            entity.code = team[0];
            entity.league = team[1];
            entity.teamName = team[2];
            entity.strength = team[3];
            entity.status = 1;
            board.data.add(entity);
        }
        KanbanActivity kanban = AppTestSupport.launch(KanbanActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KanbanActivity.class).putExtra("kanban_all", board));
        ViewPager pager = (ViewPager) kanban.findViewById(R.id.view_pager_kanban);
        // Child 0 is the first page, which holds all three teams regardless of league.
        String all = text(pager.getChildAt(0));
        assertTrue(all, all.contains("广州恒大") && all.contains("利物浦") && all.contains("上海上港"));

        kanban.findViewById(R.id.img_kanban_right).performClick();
        settle(200);
        // The right arrow moves exactly one page.
        assertEquals(1, pager.getCurrentItem());
        ListView chinese = null;
        // The league page is found by its row count, because only 中超 has two teams. If no page
        // matches, chinese stays null and the click below throws NullPointerException.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ListView list = (ListView) pager.getChildAt(i).findViewById(R.id.kanban_listview);
            if (list.getAdapter().getCount() == 2) {
                chinese = list;
            }
        }
        // Position 1 of the 中超 list is 上海上港, following the order of the array above, and that is
        // the entity expected in the started intent.
        chinese.performItemClick(chinese.getChildAt(1), 1, 1);
        settle(200);
        Intent strength = shadowOf(kanban).getNextStartedActivity();
        assertEquals(TeamPowerActivity.class.getName(), strength.getComponent().getClassName());
        assertEquals("上海上港", ((KanbanBean.DataEntity) strength.getSerializableExtra("kanban_item_date")).teamName);
    }
}
