/*
 * Runs the tracking library through one launch and two exits under Robolectric, and checks the
 * event URLs its WebView is told to load. The shadow WebView fetches nothing, so webViewLoads
 * fetches the first URL itself. It then pulls the callback call out of the page and makes that
 * call on the library's bridge. After that, the second exit's URL must carry the sid handed back
 * by the callback.
 */
package cn.sybeno.trackingcode.android;

import android.app.Activity;

import com.dorvovex.shishiqiushi.AppTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import standin.AppServer;

import static com.dorvovex.shishiqiushi.AppTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the README's example: launch and exit events, with the install receiver and conversion id in the manifest. */
@RunWith(RobolectricTestRunner.class)
public class TrackingExampleTest {
    @Before
    public void server() {
        AppTestSupport.startServer();
    }

    @After
    public void stopReporting() {
        // SybeNoLogic is a singleton that outlives the test, so clearing running leaves reporting
        // stopped for the next test.
        SybeNoLogic.getInstance().running = false;
    }

    /** The library's hidden WebView. */
    private static SybeNoWebView webView() throws ReflectiveOperationException {
        // webView is a private field on the singleton, so it is read by reflection; if the field
        // is renamed, getDeclaredField throws.
        Field web = SybeNoLogic.class.getDeclaredField("webView");
        web.setAccessible(true);
        return (SybeNoWebView) web.get(SybeNoLogic.getInstance());
    }

    /** What the library's WebView was last told to load. */
    private static String loaded() throws ReflectiveOperationException {
        return shadowOf(webView()).getLastLoadedUrl();
    }

    /**
     * Robolectric's WebView loads nothing: the page is fetched here as the WebView would, and its one
     * call, NCTrackingCallback(status, sid, expiry), is made on the library's bridge.
     */
    private static void webViewLoads(String url) throws IOException, ReflectiveOperationException {
        String page;
        try (InputStream in = new URL(url).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The groups are the status digits, the quoted sid and the expiry digits; a page holding
        // NCTrackingCallback(1, "abc", 3600) gives 1, abc and 3600.
        Matcher call = Pattern.compile("NCTrackingCallback\\((\\d+), \"([^\"]*)\", (\\d+)\\)").matcher(page);
        // The page is used as the failure message, so a missing call shows what the server
        // actually sent.
        assertTrue(page, call.find());
        webView().NCTrackingCallback(
                Integer.parseInt(call.group(1)), call.group(2), Integer.parseInt(call.group(3)));
    }

    @Test
    public void launchAndExitEventsReachTheTrackingServer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Cleared here so that requests().get(0) below is the page fetch made by webViewLoads.
        AppServer.clearRequests();

        SybeNoTrackingCode.setDebugMode(true);
        SybeNoTrackingCode.onAppLaunch(activity);
        SybeNoTrackingCode.onAppExit(activity);

        // Gives the library's background work time to post its load to the main looper.
        settle(1500);
        String first = loaded();
        assertTrue(first, first.startsWith("http://cn.track.example/services/sendEvt?db=1&cid=YOUR_PM_CONVERSION_ID"));
        assertTrue(first, first.contains("et={\"la\":[{\"utc\":") && first.contains("\"apn\":\"com.dorvovex.shishiqiushi\""));
        webViewLoads(first);
        Map<String, String> received = AppServer.requests().get(0);
        assertEquals("services/sendEvt", received.get("path"));

        SybeNoTrackingCode.onAppExit(activity);
        settle(1500);
        String next = loaded();
        // The sid handed back through the replayed callback now rides on the event URL, and the
        // exit names the plain Activity class built above.
        assertTrue(next, next.contains("sid=standin-sid-1") && next.contains("\"awn\":\"android.app.Activity\""));
    }
}
