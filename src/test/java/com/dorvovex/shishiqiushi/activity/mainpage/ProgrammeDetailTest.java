/*
 * Checks MainProgrammeDetailActivity for three plan ids that get different answers from AppServer.
 * The tests cover its amounts and picks, the bet-detail button for a public and a hidden plan, the
 * follow button and the contact dialog, and pushing a plan to a device and area. detail launches
 * the screen and scrolls its list to the bottom, so the lower controls exist before they are
 * clicked. Tests that need a user call login first; the others run as a guest.
 */
package com.dorvovex.shishiqiushi.activity.mainpage;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.Spinner;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.activity.FollowPlanActivity;
import com.dorvovex.shishiqiushi.activity.display.DisPlayActivity;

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
 * The tall window lets more of the detail list lay out at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ProgrammeDetailTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    /**
     * Setup only starts the server, so each test that needs a user logs in itself.
     */
    private static void login() {
        AppTestSupport.logIn(AppServer.TOKEN);
    }

    /** Opens a plan's detail as a card of the programme lists does. */
    private static MainProgrammeDetailActivity detail(String productId) {
        MainProgrammeDetailActivity detail = AppTestSupport.launch(MainProgrammeDetailActivity.class, new Intent().putExtra("productId", productId));
        // Scrolling 5000 pixels reaches the end of the list, so its bottom rows are laid out
        // before tests click them.
        detail.findViewById(R.id.recyclerview).scrollBy(0, 5000);
        settle(200);
        return detail;
    }

    @Test
    public void detailShowsAmountsPicksAndSettledScores() {
        // This test reads the top of the screen, so it launches without the scroll that detail
        // applies.
        MainProgrammeDetailActivity detail = AppTestSupport.launch(MainProgrammeDetailActivity.class, new Intent().putExtra("productId", "2612150001"));
        String shown = text(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("方案2612150001") && shown.contains("竞彩足球") && shown.contains("2场"));
        // The pass type is shown as 2串一 with four spaces before [10倍], followed by the amount 80元
        // and the return 12.5%.
        assertTrue(shown, shown.contains("2串一    [10倍]") && shown.contains("方案金额\n80元") && shown.contains("方案收益率\n12.5%"));
        assertTrue(shown, shown.contains("曼城\n2:1(1:0)\n阿森纳") && shown.contains("胜\n1.95"));
    }

    @Test
    public void betDetailOpensForAPublicPlanAndWaitsForAHiddenOne() {
        MainProgrammeDetailActivity open = detail("2612150001");
        open.findViewById(R.id.iv_detail).performClick();
        Intent bets = shadowOf(open).getNextStartedActivity();
        assertEquals(DisPlayActivity.class.getName(), bets.getComponent().getClassName());
        // The bet-detail screen receives the plan id as value1 and its title as displayValue.
        assertEquals("2612150001", bets.getStringExtra("value1"));
        assertEquals("投注明细", bets.getStringExtra("displayValue"));
        MainProgrammeDetailActivity hidden = detail("2612150002");
        hidden.findViewById(R.id.iv_detail).performClick();
        settle(300);
        // For the hidden plan no screen starts; an iKnowDialogFragment is shown instead.
        DialogFragment dialog = (DialogFragment) hidden.getSupportFragmentManager().findFragmentByTag("iKnowDialogFragment");
        assertTrue(text(dialog.getDialog().getWindow().getDecorView()).contains("方案公开后才能查看!"));
    }

    @Test
    public void followingAPlanHandsItToTheFollowScreenAndOtherPlansShowTheExpertsContacts() {
        login();
        MainProgrammeDetailActivity follow = detail("2612150001");
        follow.findViewById(R.id.btn_submit).performClick();
        // The wait lets the follow action finish before the started intent is read.
        settle(1500);
        Intent next = shadowOf(follow).getNextStartedActivity();
        assertEquals(FollowPlanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2612150001", next.getStringExtra("productId"));
        // planInfo is the plan as JSON text. Its principal of "80" matches the 80元 amount shown on
        // the detail.
        assertTrue(next.getStringExtra("planInfo"), next.getStringExtra("planInfo").contains("\"principal\":\"80\""));
        MainProgrammeDetailActivity contact = detail("2612150002");
        contact.findViewById(R.id.btn_submit).performClick();
        settle(300);
        // For plan 2612150002 the same button opens a dialog showing the expert's contact number
        // instead of the follow screen.
        DialogFragment dialog = (DialogFragment) contact.getSupportFragmentManager().findFragmentByTag("MainProgrammeDetailDialogFragment");
        assertTrue(text(dialog.getDialog().getWindow().getDecorView()).contains("13800120057"));
    }

    @Test
    public void oneKeyScreenPushesThePlanToTheChosenDeviceAndArea() {
        login();
        MainProgrammeDetailActivity plan = detail("2612150003");
        plan.findViewById(R.id.tv_setting).performClick();
        Intent next = shadowOf(plan).getNextStartedActivity();
        assertEquals(OneKeyScreenActivity.class.getName(), next.getComponent().getClassName());
        OneKeyScreenActivity screen = AppTestSupport.launch(OneKeyScreenActivity.class, next);
        String shown = text(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("绿茵老炮") && shown.contains("方案编号   2612150003") && shown.contains("大厅电视"));
        ((Spinner) screen.findViewById(R.id.spinner1)).setSelection(1);
        ((Spinner) screen.findViewById(R.id.spinner2)).setSelection(1);
        // Index 1 in both spinners selects the second device and the second area. settle lets the
        // selection listeners run.
        settle(300);
        AppServer.clearRequests();
        screen.findViewById(R.id.btn_submit).performClick();
        settle(1500);
        // All recorded requests are flattened into one string, so the check does not depend on how
        // many requests were sent or in what order.
        String sent = AppServer.requests().toString();
        // deviceId 86010002 and LOCAL_2 are expected to be the second entries chosen in the
        // spinners above.
        assertTrue(sent, sent.contains("users/device/updateLocation") && sent.contains("\"deviceId\":\"86010002\"")
                && sent.contains("\"local\":\"LOCAL_2\"") && sent.contains("\"productId\":\"2612150003\""));
        // A successful push closes the screen.
        assertTrue(screen.isFinishing());
    }
}
