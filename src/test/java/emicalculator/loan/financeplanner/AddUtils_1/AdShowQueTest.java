/*
 * Calls Intertial_44.AdShowQue directly: when no ad list has been loaded, or the saved custom ad
 * flag is "false", only the target screen starts, and a group number past the end falls back to
 * Click_advertise.inter_default. inter_default is a static that the tests change, so tearDown sets
 * it back to 0.
 */
package emicalculator.loan.financeplanner.AddUtils_1;

import static emicalculator.loan.financeplanner.AddUtils_1.AdScreensTest.assertCustomAd;
import static emicalculator.loan.financeplanner.AddUtils_1.AdScreensTest.assertStarts;
import static emicalculator.loan.financeplanner.AddUtils_1.AdScreensTest.started;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import emicalculator.loan.financeplanner.Dashboard;
import emicalculator.loan.financeplanner.R;
import emicalculator.loan.financeplanner.Statstic;
import emicalculator.loan.financeplanner.TestSupport;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdShowQueTest {

    private MockWebServer server;

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @After
    public void tearDown() throws Exception {
        Click_advertise.inter_default = 0;
        if (server != null) {
            server.shutdown();
        }
    }

    private static void assertOnlyStarts(Class<?> screen) {
        assertStarts(screen, started());
        assertNull(started());
    }

    @Test
    public void withNoListOrNoAdLeftOnlyTheTargetStarts() throws Exception {
        // No server has been started at this point, so the click runs without an ad list and
        // starts Statstic alone.
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        dashboard.findViewById(R.id.btn_emicalculator).performClick();
        assertOnlyStarts(Statstic.class);

        server = TestSupport.serveAds();
        Activity ad = TestSupport.startGranted();
        // With the saved custom flag "false", the queue for dashboard_inter1 starts no ad.
        new PrefManager_data(ad).setApp_Cust_Inter_ads("false");
        Intertial_44.AdShowQue(0, ad, ad, Statstic.class, "", Click_advertise.dashboard_inter1);
        assertOnlyStarts(Statstic.class);
    }

    @Test
    public void aGroupPastTheEndWrapsToInterDefault() throws Exception {
        server = TestSupport.serveAds();
        Activity ad = TestSupport.startGranted();
        // Group 5 falls back to inter_default: 4 brings a custom ad for view 45 before Statstic,
        // while 9 brings no ad and starts only the screen.
        Click_advertise.inter_default = 4;
        Intertial_44.AdShowQue(0, ad, ad, Statstic.class, "", 5);
        assertCustomAd("101,45", started());
        assertOnlyStarts(Statstic.class);

        Click_advertise.inter_default = 9;
        Intertial_44.AdShowQue(0, ad, ad, Statstic.class, "", 5);
        assertOnlyStarts(Statstic.class);
    }
}
