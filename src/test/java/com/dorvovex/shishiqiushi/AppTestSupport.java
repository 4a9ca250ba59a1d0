/*
 * Helpers shared by the app's Robolectric tests: starting AppServer, storing a session, running
 * the main looper until asynchronous replies land, launching screens, rerouting broadcasts and
 * reading on-screen text. launch and deliver both end in settle, so callers see a screen after its
 * replies have arrived. holdReceivers must run before the broadcast is sent, and deliver after it,
 * because deliver replays every matching intent Robolectric has recorded.
 */
package com.dorvovex.shishiqiushi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorvovex.shishiqiushi.base.BaseApplication;
import com.dorvovex.shishiqiushi.utils.SharedPreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import standin.AppServer;

/** Starts the stand-in server and lets the app's background answers reach the main looper. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static void startServer() {
        AppServer.start();
    }

    /** Stores a session as a sign-in stores it: the token and user in the app's prefs, and BaseApplication.token. */
    public static void logIn(String token) {
        // Both the prefs and the static field are set, so code that reads either one sees the same
        // session.
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "token", token);
        SharedPreferencesUtils.putString2(RuntimeEnvironment.getApplication(), "userId", AppServer.USER_ID);
        BaseApplication.token = token;
    }

    /** Runs the main looper for the given time, so replies from Volley, Retrofit and timers land. */
    public static void settle(long millis) {
        // A wall-clock deadline is used because replies come from background threads in real time,
        // and a single idle only runs what is already queued.
        long end = System.currentTimeMillis() + millis;
        do {
            ShadowLooper.idleMainLooper();
            try {
                // With a 20 ms sleep between idles, settle(1500) gives about 75 idle rounds.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
        // Catches posts that arrived during the last sleep; even settle(0) idles twice, since the
        // loop body always runs once.
        ShadowLooper.idleMainLooper();
    }

    public static <T extends Activity> T launch(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(2500);
        return activity;
    }

    /**
     * Takes the registered receivers off Robolectric, which would hand them the sender's context where Android hands
     * them the screen that registered them; deliver then does Android's part. Returns those of the action.
     */
    public static List<BroadcastReceiver> holdReceivers(String action) {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        List<BroadcastReceiver> receivers = app.getReceiversForIntent(new Intent(action));
        // Every registered receiver is removed, not only those for this action, so Robolectric
        // delivers nothing to them by itself.
        app.clearRegisteredReceivers();
        return receivers;
    }

    /** Hands each broadcast of the action that the app sent to the held receivers, with the registering screen as context. */
    public static void deliver(List<BroadcastReceiver> receivers, Activity registeredBy, String action) {
        // All broadcasts sent so far are replayed, so one sent twice reaches each receiver twice;
        // if none match, only the settle runs.
        for (Intent sent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            if (action.equals(sent.getAction())) {
                for (BroadcastReceiver receiver : receivers) {
                    receiver.onReceive(registeredBy, sent);
                }
            }
        }
        settle(1500);
    }

    /** The visible text of a view tree, one text per line. */
    public static String text(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Returning here drops the whole subtree; isShown is already false for a view under a
        // hidden ancestor.
        if (!view.isShown() || offPage(view)) {
            return;
        }
        // Empty texts are skipped, so the result has no blank lines.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** A ViewPager keeps the pages beside its current one laid out next to it, off the screen. */
    private static boolean offPage(View view) {
        if (!(view.getParent() instanceof ViewPager)) {
            return false;
        }
        ViewPager pager = (ViewPager) view.getParent();
        // x is the current page's left edge in the pager's scroll space; item 2, width 1080 and
        // margin 0 give 2160, so a page spanning 1080 to 2160 is off screen.
        int x = pager.getCurrentItem() * (pager.getWidth() + pager.getPageMargin());
        // A page that overlaps the visible span even partly counts as shown.
        return view.getRight() <= x || view.getLeft() >= x + pager.getWidth();
    }
}
