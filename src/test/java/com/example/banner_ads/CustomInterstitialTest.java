/*
 * Drives the custom interstitial activity under Robolectric by launching it with an ACTION_SEND
 * text intent whose text is a comma-separated pair such as "101,41", then inspects the latest
 * dialog it showed. A MockWebServer from TestSupport serves the ad data for each test and is shut
 * down after it. start keeps the built activity in a field so tests can check whether it is
 * finishing and which intents it started. Tests cover the loading text, the apps grid, each
 * numbered design, link taps, a share with no second value and failing requests, and they also
 * exercise the grid adapter in a plain activity.
 */
package com.example.banner_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.example.banner_ads.Intertial.activity.custom_advertise_activity;
import com.example.banner_ads.Intertial.adapter.AlldataAdaprter;
import com.example.banner_ads.Intertial.modelclass.AllDataModelClass;

import emicalculator.loan.financeplanner.TestSupport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CustomInterstitialTest {

    private MockWebServer server;
    /**
     * Replaced on every call to start, so after a second start in one test the assertions refer to
     * the newest activity.
     */
    private custom_advertise_activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = TestSupport.serveAds();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * setup() runs create, start and resume before returning, so the dialog the activity opened
     * during setup is already the latest one ShadowDialog has seen.
     */
    private Dialog start(String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        activity = Robolectric.buildActivity(custom_advertise_activity.class, intent).setup().get();
        return ShadowDialog.getLatestDialog();
    }

    private static View shown(Dialog dialog, int id) throws InterruptedException {
        // The dialog shows a loading state first and its real content later, so the lookup waits
        // until the id exists and then looks it up again for the caller.
        TestSupport.await(() -> dialog.findViewById(id) != null);
        return dialog.findViewById(id);
    }

    private static String text(Dialog dialog, int id) {
        // Expects a TextView with this id to be present; a missing view throws
        // NullPointerException and any other view type throws ClassCastException.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsLoadingThenTheAppsGridWithoutTheSenderAndTheCrossClosesIt() throws Exception {
        // Every server reply is held on this latch until countDown, so the loading text can be
        // checked while the request is still pending.
        CountDownLatch answer = new CountDownLatch(1);
        Dispatcher serve = server.getDispatcher();
        // Wraps the existing dispatcher instead of replacing it, so once the latch opens each
        // request gets the reply it would have had anyway; dispatch runs on the server's thread.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                answer.await();
                return serve.dispatch(request);
            }
        });
        Dialog dialog = start("101,41");
        // Read before the latch opens, so the loading text cannot have been replaced yet.
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("Loading..."));
        answer.countDown();

        RecyclerView grid = (RecyclerView) shown(dialog, R.id.rec_all_data);
        // Two rows are expected: the served apps without Sample App One, as the name checks below
        // confirm.
        TestSupport.await(() -> grid.getChildCount() == 2);
        assertEquals(1, grid.getItemDecorationCount());
        List<String> names = TestSupport.texts(grid);
        assertTrue(names.contains("Sample App Two"));
        assertTrue(names.contains("Sample App Three"));
        assertFalse(names.contains("Sample App One"));

        // One cross click must both finish the activity and dismiss the dialog.
        dialog.findViewById(R.id.ll_cross).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aTapOnAGridAppOpensThatAppsLink() throws Exception {
        RecyclerView grid = (RecyclerView) shown(start("101,41"), R.id.rec_all_data);
        TestSupport.await(() -> grid.getChildCount() == 2);
        // Whatever order the rows come in, each click must start one intent carrying the market
        // link of the app named in that row; getNextStartedActivity removes each intent, so the
        // next pass reads its own.
        for (int i = 0; i < 2; i++) {
            View item = grid.getChildAt(i);
            item.performClick();
            String name = ((TextView) item.findViewById(R.id.app_name)).getText().toString();
            String link = shadowOf(activity).getNextStartedActivity().getDataString();
            assertEquals(name.equals("Sample App Two") ? "market://details?id=com.example.sampletwo"
                    : "market://details?id=com.example.samplethree", link);
        }
    }

    @Test
    public void aGridLinkThatNoAppOpensIsOnlyLogged() throws Exception {
        // With checkActivities on, startActivity throws ActivityNotFoundException for an intent
        // nothing resolves, as with the market link here; the click must not fail the test or
        // finish the activity.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        RecyclerView grid = (RecyclerView) shown(start("101,41"), R.id.rec_all_data);
        TestSupport.await(() -> grid.getChildCount() == 2);
        grid.getChildAt(0).performClick();
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theAdapterShowsTheAppsItIsGivenAsModelRecords() {
        // A plain activity with a vertical LinearLayoutManager hosts the adapter, with no
        // interstitial or server involved.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView grid = new RecyclerView(host);
        grid.setLayoutManager(new LinearLayoutManager(host));
        host.setContentView(grid);
        ArrayList<AllDataModelClass> apps = new ArrayList<>();
        // The grid's only text must be the second argument, so none of the other twelve fields
        // appear as text in the row.
        apps.add(new AllDataModelClass("102", "Sample App Two", "logo2.png", "4.5", "banner2.png", "market://details?id=com.example.sampletwo",
                "A short description.", "false", "false", "false", "true", "Example Studio", "2024-01-15"));
        // The click callback does nothing, since only binding is checked.
        grid.setAdapter(new AlldataAdaprter(Glide.with(host), host, apps, position -> { }));
        // Idling the main looper lets RecyclerView lay out and bind the row before its texts are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Sample App Two"), TestSupport.texts(grid));
    }

    @Test
    public void eachViewNumberShowsItsDesign() throws Exception {
        // The second value picks the layout, recognised by which id appears: 42 has txt_app_name
        // and an install button, 43 txtappname and accountname, 44 appname, 45 a WebView loading a
        // promo URL.
        Dialog dialog = start("101,42");
        shown(dialog, R.id.txt_app_name);
        assertEquals("Sample App Three", text(dialog, R.id.txt_app_name));
        // Install starts the shown app's market link.
        dialog.findViewById(R.id.ll_install).performClick();
        assertEquals("market://details?id=com.example.samplethree",
                shadowOf(activity).getNextStartedActivity().getDataString());

        dialog = start("101,43");
        shown(dialog, R.id.txtappname);
        assertEquals("Sample App Three", text(dialog, R.id.txtappname));
        assertEquals("Example Studio", text(dialog, R.id.accountname));

        dialog = start("101,44");
        shown(dialog, R.id.appname);
        assertEquals("Sample App Three", text(dialog, R.id.appname));

        dialog = start("101,45");
        WebView web = (WebView) shown(dialog, R.id.webview_custom);
        // The shadow records the last URL passed to loadUrl.
        assertEquals("https://example.com/promo", shadowOf(web).getLastLoadedUrl());
        dialog.findViewById(R.id.ll_cross).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aShareWithoutAViewIdFetchesNothing() throws Exception {
        // With no comma there is no second value, yet the dialog still shows the loading text.
        Dialog dialog = start("101");
        assertTrue(TestSupport.texts(dialog.getWindow().getDecorView()).contains("Loading..."));
        // A second launch with no EXTRA_TEXT at all must get through setup as well.
        Robolectric.buildActivity(custom_advertise_activity.class,
                new Intent(Intent.ACTION_SEND).setType("text/plain")).setup();
        // The fixed sleep gives any background request time to reach the server; a count of zero
        // means neither launch asked for data.
        Thread.sleep(200);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void closesWhenTheHostIsUnknownOrTheRequestFails() throws Exception {
        // Nothing normally listens on port 1 of loopback, so the request cannot connect and the
        // activity must finish by itself.
        TestSupport.point("http://127.0.0.1:1/best/");
        start("101,41");
        TestSupport.await(() -> activity.isFinishing());

        // reset is not followed by serveAds here, so this launch runs without the served setup and
        // must also end with the activity finishing.
        TestSupport.reset();
        start("101,41");
        TestSupport.await(() -> activity.isFinishing());
    }
}
