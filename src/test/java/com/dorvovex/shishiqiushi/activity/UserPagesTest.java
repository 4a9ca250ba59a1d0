/*
 * Checks the user centre, the user home with its ranking screen, and nickname editing against the
 * test server. Before each test the server is started, and token, userId and isLogin "yes" are
 * written to preferences. BaseApplication.token is also set, so every screen loads as the
 * logged-in user AppServer.USER_ID.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** User centre, user home with its rankings, and the nickname screen, as their callers start them. */
@RunWith(RobolectricTestRunner.class)
public class UserPagesTest {
    @Before
    public void loggedIn() {
        AppTestSupport.startServer();
        for (String[] kv : new String[][]{{"token", AppServer.TOKEN}, {"userId", AppServer.USER_ID}, {"isLogin", "yes"}}) {
            SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), kv[0], kv[1]);
        }
        // The token is kept both in preferences and in this static field, and the tests set both.
        BaseApplication.token = AppServer.TOKEN;
    }

    @Test
    public void userCentreShowsTheProfileAndWallet() {
        UserCenterActivity screen = AppTestSupport.launch(UserCenterActivity.class, new Intent().putExtra("userId", AppServer.USER_ID));
        String shown = text(screen.getWindow().getDecorView());
        assertTrue(shown, shown.contains("绿茵老炮\n专注英超德甲十年，稳健为先") && shown.contains("3\n人气排名") && shown.contains("元"));
    }

    @Test
    public void userHomeShowsTheRatesAndOpensTheAccuracyRanking() {
        UserHomeActivity home = AppTestSupport.launch(UserHomeActivity.class, new Intent().putExtra("userId", AppServer.USER_ID));
        String shown = text(home.getWindow().getDecorView());
        // Each rate is shown directly above its hits/total pair: 125/200 gives 62.5% and 7/10
        // gives 70.0%.
        assertTrue(shown, shown.contains("绿茵老炮") && shown.contains("62.5%\n125/200") && shown.contains("70.0%\n7/10"));
        home.findViewById(R.id.tv_my_rank).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(AppServer.USER_ID, next.getStringExtra("userId"));
        MyRankActivity rank = AppTestSupport.launch(MyRankActivity.class, next);
        // The accuracy tab loads its list during the 2500 ms settle, and the server's list gives
        // four rows.
        rank.findViewById(R.id.radio_accuracyRanking).performClick();
        settle(2500);
        String accuracy = text(rank.getWindow().getDecorView());
        assertTrue(accuracy, accuracy.contains("足坛智多星") && accuracy.contains("82.0%"));
        assertEquals(4, ((ListView) rank.findViewById(R.id.lv_my_rank)).getAdapter().getCount());
        rank.findViewById(R.id.radio_incomeRanking).performClick();
        settle(1500);
        // The income tab shows fragment 1 while fragment 0 stays added but hidden, so switching
        // tabs shows and hides fragments rather than replacing them.
        assertTrue(rank.getSupportFragmentManager().getFragments().get(1).isVisible());
        assertTrue(rank.getSupportFragmentManager().getFragments().get(0).isHidden());
    }

    @Test
    public void nicknameIsSavedOrRefusedWithSpecialCharacters() {
        Intent intent = new Intent().putExtra("tag", "1").putExtra("content", "绿茵老炮").putExtra("userId", AppServer.USER_ID);
        SettingNameActivity screen = AppTestSupport.launch(SettingNameActivity.class, intent);
        EditText name = (EditText) screen.findViewById(R.id.et_change_name);
        // "老炮!" is refused because of the '!'. "老炮儿" is all Chinese and is saved.
        name.setText("老炮!");
        screen.findViewById(R.id.btn_title_personal).performClick();
        settle(1500);
        assertEquals("只能是数字、字母和中文", ShadowToast.getTextOfLatestToast());
        name.setText("老炮儿");
        screen.findViewById(R.id.btn_title_personal).performClick();
        settle(1500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // A saved name finishes the screen with result code -3 and returns the new name in the
        // name extra.
        assertEquals(-3, shadowOf(screen).getResultCode());
        assertEquals("老炮儿", shadowOf(screen).getResultIntent().getStringExtra("name"));
    }
}
