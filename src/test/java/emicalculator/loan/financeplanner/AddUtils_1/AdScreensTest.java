/*
 * Checks how the Dashboard buttons, the ad splash and the exit dialog route between screens, both
 * offline and with the ad config served by MockWebServer. BUTTONS and SCREENS are parallel: the
 * button at each index must open the screen at the same index. The static helpers read the
 * application's queue of started intents and are reused by AdShowQueTest. With ads served, each
 * screen opens beneath a custom ad whose EXTRA_TEXT names the app and view, and closing that ad
 * leaves the screen open.
 */
package emicalculator.loan.financeplanner.AddUtils_1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.banner_ads.Intertial.activity.custom_advertise_activity;

import emicalculator.loan.financeplanner.Dashboard;
import emicalculator.loan.financeplanner.LoanComparison;
import emicalculator.loan.financeplanner.R;
import emicalculator.loan.financeplanner.SaveHistory;
import emicalculator.loan.financeplanner.Statstic;
import emicalculator.loan.financeplanner.TestSupport;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {

    /**
     * Must keep the same length and order as SCREENS.
     */
    private static final int[] BUTTONS = {R.id.btn_emicalculator, R.id.loan_compare, R.id.btn_history};
    private static final Class<?>[] SCREENS = {Statstic.class, LoanComparison.class, SaveHistory.class};

    /**
     * Only some tests start a server, so tearDown shuts it down only when it is set.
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

    /** The last screen started and not yet taken (Robolectric hands them out newest first). */
    static Intent started() {
        // Returns null once the queue is empty, which the tests use to prove nothing else started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertStarts(Class<?> screen, Intent intent) {
        // Reads the class name from the intent's component, so the intent must be explicit; an
        // implicit one has no component and throws NullPointerException.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /**
     * A custom ad launch is an explicit ACTION_SEND intent to custom_advertise_activity with type
     * text/plain and EXTRA_TEXT such as "101,42".
     */
    static void assertCustomAd(String appAndView, Intent intent) {
        assertStarts(custom_advertise_activity.class, intent);
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("text/plain", intent.getType());
        assertEquals(appAndView, intent.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void offlineEachDashboardButtonOpensItsScreen() throws Exception {
        // Offline, each click opens its screen directly and queues no other intent.
        TestSupport.offline();
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        for (int i = 0; i < BUTTONS.length; i++) {
            dashboard.findViewById(BUTTONS[i]).performClick();
            assertEquals(SCREENS[i], TestSupport.next().getClass());
            assertNull(started());
        }
    }

    @Test
    public void withTheConfigEachButtonOpensItsScreenUnderItsGroupsCustomAd() throws Exception {
        server = TestSupport.serveAds();
        TestSupport.startGranted();
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        // View numbers in BUTTONS order: calculator 42, compare 43, history 44.
        String[] views = {"42", "43", "44"};
        for (int i = 0; i < BUTTONS.length; i++) {
            dashboard.findViewById(BUTTONS[i]).performClick();
            // Intents come out newest first, so the ad started after the screen is read before it,
            // and the screen lies beneath the ad.
            assertCustomAd("101," + views[i], started());
            assertStarts(SCREENS[i], started());
            assertNull(started());
        }

        // A second compare click yields the ad and then the screen as activities; closing the ad
        // by its cross must finish only the ad and leave LoanComparison running.
        dashboard.findViewById(R.id.loan_compare).performClick();
        Activity ad = TestSupport.next();
        Activity screen = TestSupport.next();
        // The cross exists only once the ad's content has loaded, so it is awaited before the
        // click.
        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(com.example.banner_ads.R.id.ll_cross) != null);
        ShadowDialog.getLatestDialog().findViewById(com.example.banner_ads.R.id.ll_cross).performClick();
        assertTrue(ad.isFinishing());
        assertEquals(LoanComparison.class, screen.getClass());
        assertFalse(screen.isFinishing());
        assertNull(started());
    }

    @Test
    public void theAdSplashShowsItsBannerAndNativeAdAndItsButtonLeadsToTheDashboard() throws Exception {
        server = TestSupport.serveAds();
        // With ads served, the first screen after launch is Splash_sc_ad.
        Activity splash = TestSupport.startGranted();
        assertEquals(Splash_sc_ad.class, splash.getClass());
        View banner = splash.findViewById(R.id.BannerContainer);
        View nativeAd = splash.findViewById(R.id.NativeContainer);
        // Both containers fill asynchronously; the banner is recognised by its viewPager_banner2
        // view and the native ad by its native_rate view.
        TestSupport.await(() -> banner.findViewById(com.example.banner_ads.R.id.viewPager_banner2) != null
                && nativeAd.findViewById(com.example.banner_ads.R.id.native_rate) != null);

        // Start finishes the splash and opens the Dashboard beneath a custom ad for view 42.
        splash.findViewById(R.id.btn_start).performClick();
        assertTrue(splash.isFinishing());
        assertCustomAd("101,42", started());
        assertEquals(Dashboard.class, TestSupport.next().getClass());
    }

    @Test
    public void backOpensTheExitDialogWithItsNativeAdCancelStaysAndExitClosesTheDashboard() throws Exception {
        server = TestSupport.serveAds();
        TestSupport.startGranted();
        ActivityController<Dashboard> home = Robolectric.buildActivity(Dashboard.class).setup();
        // Back starts DialogActivity rather than leaving the Dashboard.
        home.get().onBackPressed();
        Activity dialog = TestSupport.next();
        assertEquals(DialogActivity.class, dialog.getClass());
        // Pausing and resuming around the dialog mirrors the dashboard going to the background and
        // returning; its finishing state is checked only after resume.
        home.pause();
        View nativeAd = dialog.findViewById(R.id.NativeContainer);
        TestSupport.await(() -> {
            TextView name = nativeAd.findViewById(com.example.banner_ads.R.id.txt_app);
            return name != null && "Sample App Three".equals(name.getText().toString());
        });
        // Cancel finishes only the dialog, and the dashboard keeps running.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(dialog.isFinishing());
        home.resume();
        assertFalse(home.get().isFinishing());

        home.get().onBackPressed();
        dialog = TestSupport.next();
        home.pause();
        // Exit finishes the dialog, and once resumed the dashboard is finishing too.
        dialog.findViewById(R.id.btn_exit).performClick();
        assertTrue(dialog.isFinishing());
        home.resume();
        assertTrue(home.get().isFinishing());
    }
}
