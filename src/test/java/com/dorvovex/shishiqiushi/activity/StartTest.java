/*
 * Follows app start from the launcher intent. runSplash builds Splash_Activity, waits 1500 ms,
 * expects it to finish and returns the activity it started. With both permissions granted, a first
 * launch goes to GuideActivity and stores guide2, idfa and mac. A second launch with guide2 "true"
 * goes straight to MainActivity. A refused READ_PHONE_STATE request goes to MainActivity without
 * writing guide2.
 */
package com.dorvovex.shishiqiushi.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.dorvovex.shishiqiushi.AppTestSupport;
import com.dorvovex.shishiqiushi.R;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    private Intent launcher() {
        // The intent is resolved through the package manager, so the test starts from the
        // manifest's launcher entry rather than an intent built by hand.
        return RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    }

    private Intent runSplash() {
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class, launcher()).setup().get();
        settle(1500);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstLaunchStoresIdsAndTheGuideOpensMain() {
        // Both permissions are granted before the splash is built, so it moves on without waiting
        // for a permission answer.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent next = runSplash();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        // The first run stores guide2 as the string "true". secondLaunchGoesStraightToMain writes
        // that same value to skip the guide.
        assertEquals("true", SharedPreferencesUtils.getString2(RuntimeEnvironment.getApplication(), "guide2"));
        assertFalse(SharedPreferencesUtils.getString2(RuntimeEnvironment.getApplication(), "idfa").isEmpty());
        // mac is only checked to be present, not for its value.
        assertTrue(SharedPreferencesUtils.contains(RuntimeEnvironment.getApplication(), "mac"));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.view_pager_guide);
        View enter = guide.findViewById(R.id.btn_guide);
        // The guide has four pages, and the enter button stays gone until the last page, index 3.
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(2);
        assertEquals(View.GONE, enter.getVisibility());
        pager.setCurrentItem(3);
        assertEquals(View.VISIBLE, enter.getVisibility());
        enter.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void secondLaunchGoesStraightToMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "guide2", "true");
        assertEquals(MainActivity.class.getName(), runSplash().getComponent().getClassName());
    }

    @Test
    public void deniedPhoneStateSkipsTheGuide() {
        // No permission is granted, so the splash asks for READ_PHONE_STATE first. The refusal is
        // then delivered by hand under request code 1.
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class, launcher()).setup().get();
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);
        splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertFalse(SharedPreferencesUtils.contains(RuntimeEnvironment.getApplication(), "guide2"));
    }
}
