package com.example.banner_ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomAdsTest {

    private static final String THIRD = "Sample App Three";
    private static final String THIRD_LINK = "market://details?id=com.example.samplethree";

    private MockWebServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        server = TestSupport.serveAds();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private RelativeLayout slot() {
        RelativeLayout slot = new RelativeLayout(activity);
        activity.setContentView(slot);
        return slot;
    }

    /** Waits until the view requests are answered and their callbacks have run. */
    private static void settle() throws InterruptedException {
        OkHttpClient client = (OkHttpClient) ApiClient.getClient().callFactory();
        TestSupport.await(() -> client.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertLogoShown(View drawn, int id) throws Exception {
        ImageView logo = drawn.findViewById(id);
        byte[] png = Files.readAllBytes(Paths.get("stubs/adserver/data/AppLogo/logo3.png"));
        int expected = BitmapFactory.decodeByteArray(png, 0, png.length).getPixel(0, 0);
        TestSupport.await(() -> logo.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) logo.getDrawable()).getBitmap().getPixel(0, 0) == expected);
    }

    private void assertOpensLink(View drawn, int id) {
        drawn.findViewById(id).performClick();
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

        int first = pager.getCurrentItem();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1 - first, pager.getCurrentItem());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(first, pager.getCurrentItem());
    }

    @Test
    public void nativeAdDrawsItsLayoutWithTheAppAndInstallOpensTheLink() throws Exception {
        RelativeLayout slot = slot();
        new NativeAdsClass().showDialog(activity, slot, "21");
        settle();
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

        new NativeAdsClass().showDialog(activity, slot, "14");
        settle();
        assertNotNull(slot.findViewById(R.id.native_rate));
        assertEquals(null, slot.findViewById(R.id.txt_desc));

        new NativeAdsClass().showDialog(activity, slot, "15");
        settle();
        assertEquals("https://example.com/banner-link", loadedUrl(slot, R.id.webview_native));
    }

    @Test
    public void nativeBannerPicksTheLayoutByViewNumberAndFlags() throws Exception {
        RelativeLayout slot = slot();
        new NativeBannerClass().showDialog(activity, slot, "32");
        settle();
        assertEquals(THIRD, ((TextView) slot.findViewById(R.id.txt_app)).getText().toString());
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
    public void nothingIsDrawnWhenNoAppIsLiveOrTheRequestFails() throws Exception {
        RelativeLayout slot = slot();
        for (String view : new String[] {"50", "99"}) {
            new BannerAdsClass().showDialog(activity, slot, view);
            new NativeAdsClass().showDialog(activity, slot, view);
            new NativeBannerClass().showDialog(activity, slot, view);
            settle();
            assertEquals(0, slot.getChildCount());
        }
        TestSupport.point("http://127.0.0.1:1/best/");
        new BannerAdsClass().showDialog(activity, slot, "11");
        new NativeAdsClass().showDialog(activity, slot, "21");
        new NativeBannerClass().showDialog(activity, slot, "31");
        settle();
        assertEquals(0, slot.getChildCount());
    }

    private static String loadedUrl(View drawn, int id) {
        return shadowOf((WebView) drawn.findViewById(id)).getLastLoadedUrl();
    }
}
