/*
 * Launches the odds detail screens directly with matchId 5001 and bid 1, and checks the rows each
 * one shows from the test server. The Asian screen lists companies beside the selected company's
 * rows, and clicking another company reloads the rows. The same Asian screen shows over/under odds
 * when odd is size. The European screen is chosen by company name.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;
import android.widget.ListView;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static com.dorvovex.shishiqiushi.AppTestSupport.text;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The odds detail screens, started as MatchController starts them from the odds page's rows. */
@RunWith(RobolectricTestRunner.class)
public class OddDetailTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    private static Intent intent(Class<?> screen) {
        // bid 1 selects the first company, whose rows the first test expects before any click.
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("matchId", "5001").putExtra("bid", "1");
    }

    @Test
    public void asiaCompaniesAndRowsReloadForAnotherCompany() {
        AsiaOddDetailActivity asia = AppTestSupport.launch(AsiaOddDetailActivity.class,
                intent(AsiaOddDetailActivity.class).putExtra("odd", "asia"));
        String shown = text(asia.getWindow().getDecorView());
        assertTrue(shown, shown.contains("亚盘详情\n澳门\n皇冠\n0.88\n半球\n0.98\n12-14 18:30\n0.90"));
        ListView companies = (ListView) asia.findViewById(R.id.lv_asia_odd_detail_company);
        // Clicking the second company, 皇冠, replaces the rows, so the first company's 0.88 must be
        // gone.
        companies.performItemClick(companies.getChildAt(1), 1, 1);
        settle(2000);
        // Only the rows list is read, because the company list still shows every company.
        shown = text(asia.findViewById(R.id.lv_asia_odd_detail_items));
        assertTrue(shown, shown.startsWith("0.86\n半球\n1.02"));
        assertFalse(shown, shown.contains("0.88"));
    }

    @Test
    public void overUnderRowsForTheChosenCompany() {
        AsiaOddDetailActivity size = AppTestSupport.launch(AsiaOddDetailActivity.class,
                intent(AsiaOddDetailActivity.class).putExtra("odd", "size"));
        String shown = text(size.getWindow().getDecorView());
        // The title changes with odd, and the middle column holds a goal line such as 2.5/3
        // instead of a handicap.
        assertTrue(shown, shown.contains("大小球详情") && shown.contains("0.85\n2.5/3\n0.97"));
    }

    @Test
    public void europeRowsOfOneCompany() {
        EuOddDetailActivity eu = AppTestSupport.launch(EuOddDetailActivity.class,
                intent(EuOddDetailActivity.class).putExtra("company", "威廉希尔"));
        String shown = text(eu.getWindow().getDecorView());
        // The expected text runs through one company row's columns in order, then the time split
        // over two lines, then the next row's first value.
        assertTrue(shown, shown.contains("欧赔详情\n威廉希尔\n1.85\n3.30\n4.20\n94%\n0.92\n0.95\n0.97\n12-14\n18:30\n1.88"));
    }
}
