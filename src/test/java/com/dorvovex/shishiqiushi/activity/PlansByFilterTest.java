/*
 * Walks the screens reached from HomeToolsFragment, each launched with the extras that fragment
 * gives it, against the test server. The all-functions list is filtered by risk and opens a plan.
 * The competition screen shows one league's round and opens its plans. The expert details screen
 * toggles a subscription and opens the expert's history, whose load-more request is read back from
 * AppServer's record. The tall qualifier gives the lists room to lay out enough rows for
 * findViewByPosition to find them.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.utils.SerializableMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** HomeToolsFragment's chain, started as that fragment starts it (no host shows the fragment). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PlansByFilterTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    private static void login() {
        // Stores the token the server accepts, so requests that need a login succeed.
        AppTestSupport.logIn(AppServer.TOKEN);
    }

    private static String shown(android.app.Activity activity) {
        return text(activity.getWindow().getDecorView());
    }

    @Test
    public void allFunctionFiltersByRiskAndOpensAPlan() {
        AllFunctionActivity plans = AppTestSupport.launch(AllFunctionActivity.class,
                new Intent().putExtra("lottidValue", "6").putExtra("oddsValue", "1"));
        assertTrue(shown(plans), shown(plans).contains("足坛智多星") && shown(plans).contains("10.00倍"));
        // tv_22 picks a risk level and tv_screen applies it; the list reloads with a different
        // expert at 20.00倍.
        plans.findViewById(R.id.tv_22).performClick();
        plans.findViewById(R.id.tv_screen).performClick();
        settle(1500);
        assertTrue(shown(plans), shown(plans).contains("欧洲盘口猎手") && shown(plans).contains("20.00倍"));
        RecyclerView list = plans.findViewById(R.id.recyclerview);
        // findViewByPosition returns null for rows that are not laid out, which the tall screen
        // prevents for position 2.
        list.getLayoutManager().findViewByPosition(2).performClick();
        Intent plan = shadowOf(plans).getNextStartedActivity();
        assertEquals(ExpertDetails_Activity.class.getName(), plan.getComponent().getClassName());
        assertEquals("2612150002", plan.getStringExtra("productId"));
    }

    @Test
    public void competitionScreenOpensARoundWithItsPlans() {
        // selectValue and selectListValue pick 英超 with id 36, so only that league's round appears,
        // although allLeagues lists both leagues.
        Intent open = new Intent().putExtra("allLeagues", new ArrayList<>(Arrays.asList("英超", "西甲")))
                .putExtra("selectValue", new ArrayList<>(Arrays.asList("英超"))).putExtra("playType", "6")
                .putExtra("selectListValue", new ArrayList<>(Arrays.asList(36)));
        // The name-to-id map reaches the screen as a SerializableMap in a Bundle under the key
        // map.
        SerializableMap<String, Integer> leagues = new SerializableMap<>();
        leagues.setMap(new HashMap<>());
        leagues.getMap().put("英超", 36);
        leagues.getMap().put("西甲", 31);
        Bundle map = new Bundle();
        map.putSerializable("map", leagues);
        CompetitionScreenActivity screen = AppTestSupport.launch(CompetitionScreenActivity.class, open.putExtras(map));
        assertTrue(shown(screen), shown(screen).contains("英超第16轮") && shown(screen).contains("曼城[主]") && !shown(screen).contains("西甲第16轮"));
        RecyclerView matches = screen.findViewById(R.id.recyclerview);
        matches.getLayoutManager().findViewByPosition(2).performClick();
        Intent round = shadowOf(screen).getNextStartedActivity();
        // The clicked match's id arrives as midValue, and the started intent is launched as is to
        // open the round's plans.
        assertEquals("3001", round.getStringExtra("midValue"));
        RoundDetails_Activity plans = AppTestSupport.launch(RoundDetails_Activity.class, round);
        // Scrolling brings lower rows into view, including the plan checked next.
        plans.findViewById(R.id.iRecyclerView).scrollBy(0, 1000);
        settle(300);
        assertTrue(shown(plans), shown(plans).contains("足坛智多星") && shown(plans).contains("2.00倍"));
    }

    @Test
    public void expertDetailsShowsThePickAndTogglesTheSubscription() {
        // Subscribing needs a login, so the token is stored before launch.
        login();
        Intent open = new Intent().putExtra("productId", "2612150004").putExtra("storeId", "20031")
                .putExtra("price", 0.0).putExtra("categoryId", "0001").putExtra("isPay", false);
        ExpertDetails_Activity details = AppTestSupport.launch(ExpertDetails_Activity.class, open);
        String shown = shown(details);
        // Only the chosen pick is shown with its odds; the draw pick does not appear.
        assertTrue(shown, shown.contains("主胜(1.95)") && !shown.contains("主平(") && shown.contains("粉丝数：1288"));
        TextView subscribe = details.findViewById(R.id.tv_subject);
        assertEquals("+ 订阅", subscribe.getText().toString());
        subscribe.performClick();
        settle(1500);
        // Subscribing changes the button text and adds one to the fan count, from 1288 to 1289.
        assertTrue(shown(details), "已订阅".equals(subscribe.getText().toString()) && shown(details).contains("粉丝数：1289"));
        details.findViewById(R.id.textView3).performClick();
        Intent expert = shadowOf(details).getNextStartedActivity();
        assertEquals(ProgrammeDetails_Activity.class.getName(), expert.getComponent().getClassName());
        ProgrammeDetails_Activity history = AppTestSupport.launch(ProgrammeDetails_Activity.class, expert);
        ImageView lastResult = history.findViewById(R.id.iv_result5);
        assertEquals(View.VISIBLE, lastResult.getVisibility());
        // The first history page ends at 12-12, so the 12-11 entry must not be shown yet.
        assertTrue(shown(history), shown(history).contains("近42场 16红 20黑 6走") && shown(history).contains("2026-12-14 19:50:00\n8.0元")
                && shown(history).contains("2026-12-12 19:50:00") && !shown(history).contains("2026-12-11 19:50:00"));
        // Clearing the record leaves only the load-more request to inspect.
        AppServer.clearRequests();
        history.onLoadMore();
        settle(1500);
        String sent = AppServer.requests().toString();
        // Load more asks for page 2 with type 1.
        assertTrue(sent, sent.contains("\"currentPage\":\"2\"") && sent.contains("\"type\":\"1\""));
    }
}
