/*
 * Checks which banner each screen draws in its BannerContainer. The config is read from
 * stubs/adserver/data/contactdata.json, optionally edited per test, and served through
 * MockWebServer, which records every view_id asked of getviewbyid.php. setUp clears the statics of
 * Banner_11 and All_Banner_Data, so counts, cached lists and preferences from an earlier test do
 * not carry over. Tests go from the ad splash to the Dashboard and on to the other screens,
 * skipping the custom interstitials started over them, and then check the container's child and
 * the view ids requested. Other tests cover the custom flag off, all networks off, a group past
 * the end, an unparsable saved config and going offline.
 */
package emicalculator.loan.financeplanner.AddUtils_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.banner_ads.Intertial.activity.custom_advertise_activity;
import com.startapp.android.publish.ads.banner.Banner;

import emicalculator.loan.financeplanner.Dashboard;
import emicalculator.loan.financeplanner.R;
import emicalculator.loan.financeplanner.TestSupport;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class BannerChainTest {

    private MockWebServer server;
    /**
     * The dispatcher adds to this list from the server's thread while the test reads it, hence the
     * thread-safe list.
     */
    private final List<String> views = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() {
        TestSupport.reset();
        Banner_11.request_count = 0;
        Banner_11.banner_count = 0;
        Banner_11.banner_ads = new ArrayList<>();
        Banner_11.prefManager_data = null;
        All_Banner_Data.ads_count_BANNER = -1;
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.shutdown();
        }
    }

    private static JSONObject config() throws Exception {
        // The path is relative, so it resolves against the working directory the tests run in.
        return new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adserver/data/contactdata.json")),
                StandardCharsets.UTF_8));
    }

    private static JSONObject appInfo(JSONObject config) throws Exception {
        // app_info of the first priority entry holds the per-network banner flags the tests edit.
        return config.getJSONArray("priority").getJSONObject(0).getJSONObject("app_info");
    }

    /** Serves config as contactdata.php and the stand-in's files else; starts the app to the ad splash. */
    private Activity adSplash(JSONObject config) throws Exception {
        server = TestSupport.serveAds();
        Dispatcher files = server.getDispatcher();
        // contactdata.php gets the given config instead of the file; getviewbyid.php has its
        // view_id recorded and is then served as usual, like every other path.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                HttpUrl url = request.getRequestUrl();
                if (url.encodedPath().endsWith("contactdata.php")) {
                    return new MockResponse().setBody(config.toString());
                }
                if (url.encodedPath().endsWith("getviewbyid.php")) {
                    views.add(url.queryParameter("view_id"));
                }
                return files.dispatch(request);
            }
        });
        Activity screen = TestSupport.startGranted();
        assertEquals(Splash_sc_ad.class, screen.getClass());
        // Idling the main looper runs posted work before the splash is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static Dashboard dashboard(Activity adSplash) {
        adSplash.findViewById(R.id.btn_start).performClick();
        return (Dashboard) open();
    }

    /** The screen a click started, under the custom interstitial that the queue starts over it. */
    private static Activity open() {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Skips every custom ad intent at the head of the queue; intents come newest first, so the
        // next one is the screen the click opened. An empty queue makes peek return null and this
        // throws.
        while (app.peekNextStartedActivity().getComponent().getClassName()
                .equals(custom_advertise_activity.class.getName())) {
            app.getNextStartedActivity();
        }
        return TestSupport.next();
    }

    /**
     * Passes only when the container's sole child holds the given layout and the view id was
     * requested; the recorded ids serve as the failure message.
     */
    private void banner(Activity screen, String view, int layout) throws Exception {
        ViewGroup container = screen.findViewById(R.id.BannerContainer);
        TestSupport.await(() -> container.findViewById(layout) != null);
        assertEquals(1, container.getChildCount());
        assertTrue(views.toString(), views.contains(view));
    }

    private static ViewGroup settled(Activity screen) throws InterruptedException {
        // Twenty rounds of a 25 ms sleep and 100 ms of looper time, about half a second real and
        // two seconds on the main looper, let background loads post and run their results for
        // tests that expect nothing and so have nothing to await.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return screen.findViewById(R.id.BannerContainer);
    }

    @Test
    public void eachScreenPassesTheNetworksOfItsGroupAndDrawsTheCustomBanner() throws Exception {
        // Expected pairs: Dashboard view 11 with viewPager, calculator 13 with a WebView, history
        // 12 with viewPager_banner2, compare 14 with viewPager.
        Dashboard dashboard = dashboard(adSplash(config()));
        banner(dashboard, "11", com.example.banner_ads.R.id.viewPager);
        dashboard.findViewById(R.id.btn_emicalculator).performClick();
        banner(open(), "13", com.example.banner_ads.R.id.webview_banner);
        dashboard.findViewById(R.id.btn_history).performClick();
        banner(open(), "12", com.example.banner_ads.R.id.viewPager_banner2);
        dashboard.findViewById(R.id.loan_compare).performClick();
        banner(open(), "14", com.example.banner_ads.R.id.viewPager);
    }

    @Test
    public void withTheCustomFlagOffTheNetworksArePassedAndNothingIsDrawn() throws Exception {
        JSONObject config = config();
        // With the custom flag off, the container holds two network views, an AdView and then a
        // Banner, and view 11 is never requested.
        appInfo(config).put("app_Cust_Banner_ads", "false");
        ViewGroup container = settled(dashboard(adSplash(config)));
        assertEquals(2, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        assertTrue(container.getChildAt(1) instanceof Banner);
        assertFalse(views.contains("11"));
    }

    @Test
    public void withAllBannerNetworksOffNothingIsTried() throws Exception {
        JSONObject config = config();
        // With all four network flags off, the container stays empty.
        for (String network : new String[] {"Fb", "Admb", "Startup", "Cust"}) {
            appInfo(config).put("app_" + network + "_Banner_ads", "false");
        }
        assertEquals(0, settled(dashboard(adSplash(config))).getChildCount());
        assertFalse(views.contains("11"));
    }

    @Test
    public void aGroupPastTheEndWrapsToTheDefaultGroup() throws Exception {
        JSONObject config = config();
        // Removing index 2 twice drops the third and fourth adver_p entries and leaves two groups,
        // so the Dashboard falls back to the default group and gets view 14 with viewPager instead
        // of 11.
        config.getJSONArray("priority").getJSONObject(0).getJSONArray("adver_p").remove(2);
        config.getJSONArray("priority").getJSONObject(0).getJSONArray("adver_p").remove(2);
        Dashboard dashboard = dashboard(adSplash(config));
        assertEquals(2, All_Banner_Data.list_Banner_ads.size());
        banner(dashboard, "14", com.example.banner_ads.R.id.viewPager);
    }

    @Test
    public void theOtherLoaderDrawsNothingWhenTheSavedConfigNoLongerParses() {
        AppCompatActivity screen = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PrefManager_data saved = new PrefManager_data(screen);
        saved.setApp_fb_banner_ads("true");
        saved.setApp_Admb_Banner_ads("true");
        saved.setApp_Startup_Banner_ads("true");
        saved.setApp_Cust_Banner_ads("true");
        // Every flag is on but the saved JSON is HTML, so Banner_1 finds nothing to parse and adds
        // no child.
        saved.setJsonData("<html>Service unavailable</html>");
        RelativeLayout container = new RelativeLayout(screen);
        new Banner_1(0, screen, container, 0);
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void offlineNothingIsDrawn() throws Exception {
        Activity adSplash = adSplash(config());
        // The splash loaded while the server was up, but after going offline the Dashboard's
        // container stays empty and view 11 is not requested.
        TestSupport.offline();
        assertEquals(0, settled(dashboard(adSplash)).getChildCount());
        assertFalse(views.contains("11"));
    }
}
