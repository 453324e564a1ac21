/*
 * Robolectric tests for the three custom ad classes. Each test asks BannerAdsClass, NativeAdsClass
 * or NativeBannerClass to fill a RelativeLayout slot for a view id. The server started by
 * TestSupport.serveAds answers from the view files under stubs/adserver/data. settle then waits
 * for the request and its main-thread callback, and the test checks the drawn layout, the logo,
 * the install link or the pager's auto-scroll. serve swaps one view's reply while the other ids
 * still come from the files, so a test can change a single field such as app_live or the rating.
 */
package com.example.banner_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.banner_ads.Banners.BannerAdsClass;
import com.example.banner_ads.Banners.NativeAdsClass;
import com.example.banner_ads.Banners.NativeBannerClass;
import com.example.banner_ads.Banners.Rest.ApiClient;
import com.example.banner_ads.Banners.view.CircularViewPager;

import emicalculator.loan.financeplanner.TestSupport;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes Robolectric decode real bitmaps, which assertLogoShown needs in order
 * to compare pixel colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomAdsTest {

    /**
     * The app name in the view files; the install buttons must open THIRD_LINK for it.
     */
    private static final String THIRD = "Sample App Three";
    private static final String THIRD_LINK = "market://details?id=com.example.samplethree";

    private MockWebServer server;
    private ActivityController<AppCompatActivity> screen;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = TestSupport.serveAds();
        // setup drives the activity through create, start and resume. The slot therefore sits on a
        // resumed screen, which the auto-scroll test later tears down.
        screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        activity = screen.get();
    }

    private static String view(String id) throws IOException {
        // Paths.get resolves against the working directory, so the tests must run from the
        // directory that holds stubs.
        return new String(Files.readAllBytes(Paths.get("stubs/adserver/data/views/" + id + ".json")), StandardCharsets.UTF_8);
    }

    /** Answers the view request for id with body; the stand-in's files answer the others. */
    private void serve(String id, String body) {
        // The current dispatcher is captured before it is replaced, so every other id is passed on
        // to it. A second serve call chains onto the first.
        Dispatcher files = server.getDispatcher();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // Matches on the view_id query parameter alone, so the override answers every
                // request for that id whatever the path.
                return id.equals(request.getRequestUrl().queryParameter("view_id"))
                        ? new MockResponse().setBody(body) : files.dispatch(request);
            }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private RelativeLayout slot() {
        RelativeLayout slot = new RelativeLayout(activity);
        // Each call swaps in a fresh slot as the activity's content, so a slot starts with no
        // children and earlier slots are detached.
        activity.setContentView(slot);
        return slot;
    }

    /** Waits until the view requests are answered and their callbacks have run. */
    private static void settle() throws InterruptedException {
        // ApiClient sets no client of its own, so Retrofit's call factory is a default
        // OkHttpClient and this cast holds.
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        // OkHttp counts a call as running until its callback returns, and Retrofit posts to the
        // main looper inside that callback. At a count of 0 every result is therefore queued, and
        // idle() runs it to draw the views.
        TestSupport.await(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertLogoShown(View drawn, int id) throws Exception {
        ImageView logo = drawn.findViewById(id);
        byte[] png = Files.readAllBytes(Paths.get("stubs/adserver/data/AppLogo/logo3.png"));
        // The expected colour is decoded from the same file the server sends, so the check holds
        // whatever the logo looks like.
        int expected = BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0);
        // Polls because the logo loads asynchronously after the layout is drawn. Pixel (0,0) tells
        // the served image from any other drawable.
        TestSupport.await(() -> logo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(0, 0) == expected);
    }

    private void assertOpensLink(View drawn, int id) {
        drawn.findViewById(id).performClick();
        // Robolectric records started activities instead of launching them, so the click leaves
        // one intent to read back.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(THIRD_LINK, intent.getDataString());
    }

    @Test
    public void bannerDrawsItsLayoutWithTheAppAndInstallOpensTheLink() throws Exception {
        RelativeLayout slot = slot();
        new BannerAdsClass().showDialog(activity, slot, "11");
        settle();
        CircularViewPager pager = slot.findViewById(R.id.viewPager);
        assertNotNull(pager);
        assertTrue(TestSupport.texts(pager).contains(THIRD));
        assertLogoShown(slot, R.id.img_logo);
        assertOpensLink(slot, R.id.rl_install);

        // With two pages the pager must alternate every 2 seconds. Starting on 0 it goes to 1 and
        // then back to 0, so 1 - first names the next page.
        int first = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1 - first, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(first, pager.getCurrentItem());
    }

    @Test
    public void aBannerOfTwoLiveAppsScrollsOnePagePerStepAndStopsWithItsScreen() throws Exception {
        // replaceFirst turns off only the first live app. The pager must still step one page per 2
        // seconds.
        serve("11", view("11").replaceFirst("\"app_live\": \"true\"", "\"app_live\": \"false\""));
        RelativeLayout slot = slot();
        new BannerAdsClass().showDialog(activity, slot, "11");
        settle();
        CircularViewPager pager = slot.findViewById(R.id.viewPager);
        int first = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1 - first, pager.getCurrentItem());

        // After the screen is destroyed, another 2 seconds must leave the page where it was, so
        // the scroll timer has to stop with the activity.
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1 - first, pager.getCurrentItem());
    }

    @Test
    public void nativeAdDrawsItsLayoutWithTheAppAndInstallOpensTheLink() throws Exception {
        RelativeLayout slot = slot();
        new NativeAdsClass().showDialog(activity, slot, "21");
        settle();
        // The served rating string "4.5" must reach the bar exactly, hence the zero tolerance.
        assertEquals(4.5f, ((RatingBar) slot.findViewById(R.id.native_rate)).getRating(), 0f);
        assertLogoShown(slot, R.id.img_icon);
        assertOpensLink(slot, R.id.rl_install);
    }

    @Test
    public void nativeBannerDrawsItsLayoutWithTheAppAndInstallOpensTheLink() throws Exception {
        RelativeLayout slot = slot();
        new NativeBannerClass().showDialog(activity, slot, "31");
        settle();
        assertNotNull(slot.findViewById(R.id.img_gp));
        assertEquals(THIRD, ((TextView) slot.findViewById(R.id.txt_app)).getText().toString());
        assertLogoShown(slot, R.id.img_logo);
        assertOpensLink(slot, R.id.txt_install);
    }

    @Test
    public void bannerPicksTheLayoutByViewNumberThenByShownAppId() throws Exception {
        RelativeLayout slot = slot();
        new BannerAdsClass().showDialog(activity, slot, "12");
        settle();
        assertTrue(TestSupport.texts(slot.findViewById(R.id.viewPager_banner2)).contains(THIRD));

        new BannerAdsClass().showDialog(activity, slot, "13");
        settle();
        assertEquals("https://example.com/banner", loadedUrl(slot, R.id.webview_banner));

        new BannerAdsClass().showDialog(activity, slot, "14");
        settle();
        assertNotNull(slot.findViewById(R.id.viewPager));

        new BannerAdsClass().showDialog(activity, slot, "15");
        settle();
        assertEquals("https://example.com/banner-link", loadedUrl(slot, R.id.webview_banner));
    }

    @Test
    public void nativeAdPicksTheLayoutByViewNumberAndFlagsThenByShownAppId() throws Exception {
        RelativeLayout slot = slot();
        new NativeAdsClass().showDialog(activity, slot, "22");
        settle();
        assertEquals(THIRD, ((TextView) slot.findViewById(R.id.txt_app)).getText().toString());
        assertNotNull(slot.findViewById(R.id.txt_install));

        new NativeAdsClass().showDialog(activity, slot, "23");
        settle();
        assertEquals("A short description of Sample App Three.",
                ((TextView) slot.findViewById(R.id.txt_desc)).getText().toString());
        assertNotNull(slot.findViewById(R.id.native_rate));

        new NativeAdsClass().showDialog(activity, slot, "24");
        settle();
        assertEquals("https://example.com/native", loadedUrl(slot, R.id.webview_native));

        // In the native class, id 14 draws a layout with a rating bar but no description.
        new NativeAdsClass().showDialog(activity, slot, "14");
        settle();
        assertNotNull(slot.findViewById(R.id.native_rate));
        assertEquals(null, slot.findViewById(R.id.txt_desc));

        new NativeAdsClass().showDialog(activity, slot, "15");
        settle();
        assertEquals("https://example.com/banner-link", loadedUrl(slot, R.id.webview_native));

        // Appends view 50's post, which has no live app, after view 24's web post and serves the
        // result as id 2450. The web view must still show view 24's URL.
        JSONObject webThenNoLiveApp = new JSONObject(view("24"));
        webThenNoLiveApp.getJSONArray("view_posts").put(new JSONObject(view("50")).getJSONArray("view_posts").get(0));
        serve("2450", webThenNoLiveApp.toString());
        new NativeAdsClass().showDialog(activity, slot, "2450");
        settle();
        assertEquals("https://example.com/native", loadedUrl(slot, R.id.webview_native));
    }

    @Test
    public void nativeBannerPicksTheLayoutByViewNumberAndFlags() throws Exception {
        RelativeLayout slot = slot();
        new NativeBannerClass().showDialog(activity, slot, "32");
        settle();
        assertEquals(THIRD, ((TextView) slot.findViewById(R.id.txt_app)).getText().toString());
        // The layout for 32 has no install row, so the lookup returns null.
        assertEquals(null, slot.findViewById(R.id.rl_install));

        new NativeBannerClass().showDialog(activity, slot, "33");
        settle();
        assertEquals(THIRD, ((TextView) slot.findViewById(R.id.txt_app)).getText().toString());
        assertOpensLink(slot, R.id.rl_install);

        new NativeBannerClass().showDialog(activity, slot, "21");
        settle();
        assertNotNull(slot.findViewById(R.id.img_gp));
    }

    @Test
    public void anInstallLinkThatNoAppOpensIsOnlyLogged() throws Exception {
        // With checkActivities on, startActivity throws ActivityNotFoundException when nothing can
        // handle the intent. The click must absorb that, and no started intent is recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        RelativeLayout slot = slot();
        new NativeBannerClass().showDialog(activity, slot, "33");
        settle();
        slot.findViewById(R.id.rl_install).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nothingIsDrawnWhenNoAppIsLiveTheRatingIsNoNumberOrTheRequestFails() throws Exception {
        RelativeLayout slot = slot();
        // The ids 50 and 99 must leave the slot empty for all three classes.
        for (String view : new String[] {"50", "99"}) {
            new BannerAdsClass().showDialog(activity, slot, view);
            new NativeAdsClass().showDialog(activity, slot, view);
            new NativeBannerClass().showDialog(activity, slot, view);
            settle();
            assertEquals(0, slot.getChildCount());
        }
        // Blanking the rating makes it no number, and the native ad must then draw nothing.
        serve("21", view("21").replace("\"4.5\"", "\"\""));
        new NativeAdsClass().showDialog(activity, slot, "21");
        settle();
        assertEquals(0, slot.getChildCount());

        // Nothing listens on this port, so the requests fail. getClient rebuilds for the new URL,
        // and settle then waits on that new client.
        TestSupport.point("http://127.0.0.1:1/best/");
        new BannerAdsClass().showDialog(activity, slot, "11");
        new NativeAdsClass().showDialog(activity, slot, "21");
        new NativeBannerClass().showDialog(activity, slot, "31");
        settle();
        assertEquals(0, slot.getChildCount());
    }

    private static String loadedUrl(View drawn, int id) {
        // Returns the URL of the latest loadUrl call, so a later load into the same web view
        // replaces it.
        return shadowOf((WebView) drawn.findViewById(id)).getLastLoadedUrl();
    }
}
