/*
 * Checks the title-bar buttons BaseActivity gives its screens, using SettingNameActivity built
 * with the tag, content and userId extras the nickname screen reads. Return finishes the screen,
 * and home starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP set.
 */
package com.dorvovex.shishiqiushi.activity;

import android.content.Intent;

import com.dorvovex.shishiqiushi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The title bar that BaseActivity gives its screens. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {
    private SettingNameActivity open() {
        Intent intent = new Intent().putExtra("tag", "1").putExtra("content", "球迷").putExtra("userId", "10086");
        return Robolectric.buildActivity(SettingNameActivity.class, intent).setup().get();
    }

    @Test
    public void returnClosesTheScreen() {
        SettingNameActivity screen = open();
        screen.findViewById(R.id.btn_title_return).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void homeGoesBackToMain() {
        SettingNameActivity screen = open();
        screen.findViewById(R.id.btn_title_home).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Masking one bit means other flags on the intent do not affect the check.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
