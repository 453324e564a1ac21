/*
 * Drives the app's start from SplashActivity to its next screen under Robolectric, against a
 * MockWebServer ad server or none. It checks which activity opens, what ad lists and preferences
 * the config fills, and how many requests reach the server. Each test starts from
 * TestSupport.reset(). Tests that need a server keep it in the server field so tearDown can shut
 * it. The lists on All_Banner_Data, read after the start, show whether a config was accepted.
 */
package emicalculator.loan.financeplanner.AddUtils_1;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Looper;

import emicalculator.loan.financeplanner.Dashboard;
import emicalculator.loan.financeplanner.SplashActivity;
import emicalculator.loan.financeplanner.TestSupport;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Arrays;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    /**
     * Set only by the tests that serve ads and left null otherwise, which is why tearDown checks
     * it before shutting it down.
     */
    private MockWebServer server;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() throws Exception {
        if (server != null) {
            server.shutdown();
        }
    }

    @Test
    public void withTheAdServerTheConfigIsSavedAndParsedAndTheAdSplashOpens() throws Exception {
        server = TestSupport.serveAds();
        Activity next = TestSupport.startGranted();
        // The served config yields 4 banner, 5 interstitial and 4 native entries and app id "101",
        // read back through a new PrefManager_data built on the opened activity.
        assertEquals(Splash_sc_ad.class, next.getClass());
        assertEquals(4, All_Banner_Data.list_Banner_ads.size());
        assertEquals(5, All_Banner_Data.list_intertial_ads.size());
        assertEquals(4, All_Banner_Data.list_native_ads.size());
        assertEquals("101", new PrefManager_data(next).getApp_id());
    }

    @Test
    public void aConfigOfTwoPriorityEntriesOpensTheAdSplashOnce() throws Exception {
        JSONObject config = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/adserver/data/contactdata.json")), UTF_8));
        // Appends a copy of the first "priority" entry to the stock config, so the array ends with
        // two entries.
        config.getJSONArray("priority").put(config.getJSONArray("priority").get(0));
        server = TestSupport.serveAds();
        // Keeps the server's own dispatcher so every request other than contactdata.php is still
        // answered from the stub files, while contactdata.php gets the edited config.
        Dispatcher files = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                return request.getPath().contains("contactdata.php")
                        ? new MockResponse().setBody(config.toString()) : files.dispatch(request);
            }
        });
        assertEquals(Splash_sc_ad.class, TestSupport.startGranted().getClass());
        // Runs the main looper four seconds further; TestSupport.next() returning null then shows
        // that no second screen was started after the ad splash.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(TestSupport.next());
    }

    @Test
    public void withTheDefaultHostTheDashboardOpens() throws Exception {
        assertEquals(Dashboard.class, TestSupport.startGranted().getClass());
        // With no server pointed at, the banner list stays null, so no config was parsed.
        assertNull(All_Banner_Data.list_Banner_ads);
    }

    @Test
    public void anUnusableConfigAFailedRequestOrNoNetworkOpensTheDashboard() throws Exception {
        String config = new String(Files.readAllBytes(Paths.get("stubs/adserver/data/contactdata.json")), UTF_8);
        // Four failing answers: a status of "0", an empty priority array, a body that is not JSON,
        // and an HTTP 500.
        MockResponse[] answers = {
                new MockResponse().setBody(new JSONObject(config).put("status", "0").toString()),
                new MockResponse().setBody(new JSONObject(config).put("priority", new JSONArray()).toString()),
                new MockResponse().setBody("<html>Service unavailable</html>"),
                new MockResponse().setResponseCode(500),
        };
        for (int i = 0; i < answers.length; i++) {
            // Each answer gets a fresh server, and the previous one is shut first, so one queued
            // answer serves exactly one start.
            if (server != null) {
                server.shutdown();
            }
            server = new MockWebServer();
            server.enqueue(answers[i]);
            server.start();
            TestSupport.point(server.url("/best/").toString());
            assertEquals("answer " + i, Dashboard.class, TestSupport.startGranted().getClass());
            // Exactly one request per start, so a rejected config is not fetched again.
            assertEquals(1, server.getRequestCount());
            assertNull(All_Banner_Data.list_Banner_ads);
        }
        // Offline, the last server's count stays at 1, so no request is sent at all.
        TestSupport.offline();
        assertEquals(Dashboard.class, TestSupport.startGranted().getClass());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void permissionDeniedShowsTheToastAndOpensTheDashboardWithoutAds() throws Exception {
        server = TestSupport.serveAds();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // Request code 200 with every asked permission denied.
        splash.onRequestPermissionsResult(200, asked, denied);
        assertEquals("PERMISSIONS Denied", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Dashboard.class, TestSupport.next().getClass());
        // A denial never reaches the ad server: zero requests.
        assertEquals(0, server.getRequestCount());
    }
}
