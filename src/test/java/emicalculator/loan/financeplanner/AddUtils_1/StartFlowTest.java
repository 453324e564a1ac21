package emicalculator.loan.financeplanner.AddUtils_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;

import emicalculator.loan.financeplanner.Dashboard;
import emicalculator.loan.financeplanner.SplashActivity;
import emicalculator.loan.financeplanner.TestSupport;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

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

    private static Activity startGranted() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        int[] granted = new int[asked.length];
        splash.onRequestPermissionsResult(200, asked, granted);
        final Activity[] next = new Activity[1];
        TestSupport.await(() -> {
            try {
                next[0] = TestSupport.next();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            return next[0] != null;
        });
        return next[0];
    }

    @Test
    public void withTheAdServerTheConfigIsSavedAndParsedAndTheAdSplashOpens() throws Exception {
        server = TestSupport.serveAds();
        Activity next = startGranted();
        assertEquals(Splash_sc_ad.class, next.getClass());
        assertEquals(4, All_Banner_Data.list_Banner_ads.size());
        assertEquals(5, All_Banner_Data.list_intertial_ads.size());
        assertEquals(4, All_Banner_Data.list_native_ads.size());
        assertEquals("101", new PrefManager_data(next).getApp_id());
    }

    @Test
    public void withTheDefaultHostTheDashboardOpens() throws Exception {
        assertEquals(Dashboard.class, startGranted().getClass());
        assertNull(All_Banner_Data.list_Banner_ads);
    }
}
