package emicalculator.loan.financeplanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.banner_ads.Intertial.constant.Utils;

import emicalculator.loan.financeplanner.AddUtils_1.All_Banner_Data;
import emicalculator.loan.financeplanner.AddUtils_1.Datas;
import emicalculator.loan.financeplanner.AddUtils_1.advertise_constants;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Test helpers: serves the ad server stand-in's own data files (stubs/adserver/data) on 127.0.0.1
 * and points the app at it, resets the app's static state, waits for background work, and starts
 * the activity an activity started, as Android would.
 */
public class TestSupport {

    /**
     * A relative path, resolved against the working directory, so tests must run from the folder
     * that holds stubs/.
     */
    static final File DATA = new File("stubs/adserver/data");
    static final String DEFAULT_BASE_URL = "http://api.adserver.example/best/";

    /** Serves contactdata.php, getviewbyid.php?view_id=X, AppLogo/ and AppBanner/ from DATA. */
    public static MockWebServer serveAds() throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                HttpUrl url = request.getRequestUrl();
                String path = url.encodedPath();
                File file;
                if (path.endsWith("contactdata.php")) {
                    file = new File(DATA, "contactdata.json");
                } else if (path.endsWith("getviewbyid.php")) {
                    // With no view_id the file name becomes null.json.
                    file = new File(DATA, "views/" + url.queryParameter("view_id") + ".json");
                } else {
                    // Keeps the part from "/App" on, so "/best/AppLogo/a.png" gives
                    // "AppLogo/a.png". With no "/App", indexOf gives -1 and the whole path is
                    // used.
                    file = new File(DATA, path.substring(path.indexOf("/App") + 1));
                }
                // Any file that can't be read, a missing one included, answers 404.
                try {
                    return new MockResponse().setBody(new Buffer().write(Files.readAllBytes(file.toPath())));
                } catch (IOException e) {
                    return new MockResponse().setResponseCode(404);
                }
            }
        });
        server.start();
        // point() needs a base ending in "/", which "/best/" gives.
        point(server.url("/best/").toString());
        return server;
    }

    /** Points the app's ad server settings at baseUrl, as the start command's -Dadserver does. */
    public static void point(String baseUrl) {
        Utils.base_url = baseUrl;
        Utils.host = HttpUrl.get(baseUrl).host();
        Utils.app_logo_url = baseUrl + "AppLogo/";
        Utils.app_banner_url = baseUrl + "AppBanner/";
    }

    /** Static state outlives a test in Robolectric's sandbox: put it back as a fresh start has it. */
    public static void reset() {
        point(DEFAULT_BASE_URL);
        All_Banner_Data.list_Banner_ads = null;
        All_Banner_Data.list_intertial_ads = null;
        All_Banner_Data.list_native_ads = null;
        All_Banner_Data.exit_add_list = null;
        advertise_constants.adname = "a";
        Datas.is_from_dialog_back = false;
        Datas.is_from_back = false;
    }

    /**
     * getActiveNetworkInfo() returns null after this, so a check on it finds no network.
     */
    public static void offline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** Runs the main looper (and its clock) on while background threads work, until done holds. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            // 400 rounds of 25 ms sleep is about 10 s of real time and 40 s on the looper's clock.
            if (i == 400) {
                throw new AssertionError("timed out");
            }
            // The sleep lets background threads run. idleFor then runs what they posted, plus any
            // delayed tasks that fall due.
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Creates and shows the last screen of the app's that it started (newest first), or returns null. */
    public static Activity next() {
        // The intent is taken off the list, so each started screen is returned once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // An intent without a component is not resolved to a screen.
        if (intent == null || intent.getComponent() == null) {
            return null;
        }
        try {
            Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // Built with the intent, so the screen's getIntent() sees its extras.
            return Robolectric.buildActivity(screen, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the app at SplashActivity, allows its permission request, and returns the screen it opens. */
    public static Activity startGranted() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        if (request != null) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            // The zeroed array reports every permission as PERMISSION_GRANTED, which is 0.
            splash.onRequestPermissionsResult(200, request.requestedPermissions, new int[request.requestedPermissions.length]);
        }
        // A one-slot array lets the lambda hand back the screen it found.
        Activity[] screen = new Activity[1];
        await(() -> (screen[0] = next()) != null);
        return screen[0];
    }

    /** The texts of the TextViews in view and below it. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Buttons and other TextView subclasses count too. Children are read depth first, in
        // order.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
