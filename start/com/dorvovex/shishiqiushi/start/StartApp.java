/*
 * Drives the app from launch as a user would, screen by screen, for up to eight screens. It first
 * starts the local server, grants or withholds the two permissions and stores the -Dprefs
 * settings. It then builds the first intent from -Dactivity and -Dextras. Each turn builds and
 * sets up the activity, lets the looper run in step with the wall clock, prints and snapshots the
 * screen, and follows the next activity it started. When nothing was started and the screen stays
 * open, actAsUser answers a new permission request or pages a guide to its end and presses its
 * button.
 */
package com.dorvovex.shishiqiushi.start;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.common.Constants;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import standin.AppServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start, done the way its Android host does it (README, "Start"): starts the stand-in
 * server, launches the launcher activity (or -Dactivity=<class> with -Dextras=k=v,k=v), and follows
 * each activity the app starts, printing every screen's visible text and saving a PNG of it under
 * target/screens (-Dprefs=k=v,k=v: the app's saved settings, stored first). The permission
 * dialogs are answered as -Dgrant (default true) says, and a guide pager is paged to its end and
 * its button pressed, as a user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Granted at the start and again whenever a request is answered with grant on, so the app's
     * later permission checks pass.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Requests are compared by identity, so a request already answered is not answered again on a
     * later turn and actAsUser goes on to the guide pager instead.
     */
    private ShadowActivity.PermissionsRequest answered;

    @Test
    public void start() throws Exception {
        AppServer.start();
        // Anything but true, in any case, counts as refusing the permissions.
        boolean grant = Boolean.parseBoolean(System.getProperty("grant", "true"));
        if (grant) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        }
        // -Dprefs=k=v,...: the app's saved settings ("config"), as on a device where a user signed in
        // before (token, userId, isLogin); the app reads the saved token when its process starts.
        SharedPreferences.Editor config = RuntimeEnvironment.getApplication().getSharedPreferences("config", 0).edit();
        // Pairs without '=' are skipped, which also drops the single empty string an empty -Dprefs
        // gives. The key ends at the first '=', so token=a=b stores a=b under token.
        for (String pair : System.getProperty("prefs", "").split(",")) {
            if (pair.contains("=")) {
                config.putString(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        // commit writes synchronously, so the values are in place before any activity reads them.
        config.commit();
        if (System.getProperty("prefs", "").contains("token=")) {
            // The application has already started by now, so a saved token is copied into both
            // static fields by hand.
            BaseApplication.token = Constants.loginToken = SharedPreferencesUtils.getString2(RuntimeEnvironment.getApplication(), "token");
        }
        Intent intent;
        String name = System.getProperty("activity", "");
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), name);
        }
        // Splits only at a comma followed by word characters and '=', so a value may hold commas:
        // a=1,2,b=3 gives a as 1,2 and b as 3. Every extra is put as a String.
        for (String pair : System.getProperty("extras", "").split(",(?=\\w+=)")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        int screen = 0;
        // The cap of eight ends the run even if every screen keeps starting another.
        while (intent != null && screen < 8) {
            // Only intents naming a component reach here, since next skips the others; a class
            // that is not an Activity makes asSubclass throw.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and visible, so the screen is laid out
            // before it settles.
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            // -Dsettle gives each screen's wait in milliseconds, 3000 by default.
            settle(Long.getLong("settle", 3000L));
            show(activity, ++screen);
            intent = next(activity);
            // An open activity that started nothing is taken to be waiting on the user; a
            // finishing one with no next intent ends the loop.
            if (intent == null && !activity.isFinishing()) {
                intent = actAsUser(activity, grant);
            }
        }
    }

    /** What a user does where the app waits for one: answers the permission dialog, leaves a guide. */
    private Intent actAsUser(Activity activity, boolean grant) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        if (request != null && request != answered) {
            answered = request;
            if (grant) {
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
            }
            int result = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{result});
        } else {
            // No new permission request is pending; without a pager holding an adapter the screen
            // is taken to need nothing, and null ends the run.
            ViewPager pager = find(activity.getWindow().getDecorView(), ViewPager.class);
            if (pager == null || pager.getAdapter() == null) {
                return null;
            }
            // Jumps without smooth scrolling to the last page, index 2 of a three-page guide,
            // where its button is expected to show.
            pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
            settle(100);
            // The first shown Button found depth-first is pressed as the guide's exit.
            Button button = find(activity.getWindow().getDecorView(), Button.class);
            if (button != null && button.isShown()) {
                button.performClick();
            }
        }
        settle(Long.getLong("settle", 3000L));
        return next(activity);
    }

    /** The next activity the app started; the permission dialog's intent (no component) is answered by actAsUser. */
    private static Intent next(Activity activity) {
        // Each call pops one recorded intent, so the ones without a component are dropped for
        // good; null means nothing else was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && next.getComponent() == null) {
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
    }

    /** Lets the main looper run for the given time, its clock moving with the wall clock (timers, countdowns). */
    private static void settle(long millis) {
        // The real sleep keeps the looper's clock and System.currentTimeMillis moving together:
        // 100 ms gives about five 20 ms steps, always at least one. An interrupt ends the wait
        // early, with the thread's interrupt flag cleared.
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== screen " + screen + ": " + activity.getClass().getName());
        printText(root);
        File dir = new File("target/screens");
        dir.mkdirs();
        // Before its first layout the decor view has no size, so a 1080 by 1920 bitmap is used
        // instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // draw produces real pixels only because the class runs in NATIVE graphics mode.
        root.draw(new Canvas(bitmap));
        // Named by screen number and activity, as in 3-MainActivity.png.
        File file = new File(dir, screen + "-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("=== saved " + file.getPath());
    }

    /** A ViewPager keeps the pages beside its current one laid out next to it, off the screen. */
    private static boolean offPage(View view) {
        if (!(view.getParent() instanceof ViewPager)) {
            return false;
        }
        ViewPager pager = (ViewPager) view.getParent();
        // Page n starts at n times width plus margin: with width 1080 and margin 0, page 2 spans
        // 2160 to 3240, and a child wholly outside that span is off page.
        int x = pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
        return view.getRight() <= x || view.getLeft() >= x + pager.getWidth();
    }

    private static void printText(View view) {
        // A hidden view or an off-screen page is skipped together with all of its children.
        if (!view.isShown() || offPage(view)) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // A match must itself be shown, so a view of the right type that is hidden is passed over
        // and the search goes on.
        if (type.isInstance(view) && view.isShown()) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
