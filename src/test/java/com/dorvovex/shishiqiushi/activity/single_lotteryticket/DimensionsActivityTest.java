/*
 * Launches the dimension screens with no extras to check that they build without them and that the
 * third screen's tabs drive its pager. Selecting a tab must move the pager to the same index, and
 * the adapter must hand back the page class for that position.
 */
package com.dorvovex.shishiqiushi.activity.single_lotteryticket;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The dimension screens, which nothing in the app starts (no extras). */
@RunWith(RobolectricTestRunner.class)
public class DimensionsActivityTest {
    @Test
    public void sixteenDimensionTabsEachWithItsPage() {
        ThirdDimensions_Activity third = AppTestSupport.launch(ThirdDimensions_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), ThirdDimensions_Activity.class));
        TabLayout tabs = (TabLayout) third.findViewById(R.id.tablayout);
        // There are sixteen tabs, so index 15 is the last one.
        assertEquals(16, tabs.getTabCount());
        assertEquals("特殊", tabs.getTabAt(15).getText().toString());
        tabs.getTabAt(4).select();
        // Selecting a tab moves the pager only after the main looper runs, hence the short settle
        // before reading the current item.
        settle(200);
        ViewPager pager = (ViewPager) third.findViewById(R.id.viewpager);
        assertEquals(4, pager.getCurrentItem());
        // getItem(4) comes from the adapter rather than from a shown view, so the check is on the
        // page class for that position.
        assertTrue(((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(4) instanceof BSBallFragment);

        third.findViewById(R.id.btn_return).performClick();
        assertTrue(third.isFinishing());

        SecondDimensions_Activity second = AppTestSupport.launch(SecondDimensions_Activity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecondDimensions_Activity.class));
        // The second screen only has to stay open when started without extras.
        assertFalse(second.isFinishing());
    }
}
