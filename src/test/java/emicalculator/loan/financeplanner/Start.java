package emicalculator.loan.financeplanner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The app's host for the README's start command (not a test; run with -Dtest=Start): starts
 * SplashActivity, answers its permission request as granted, runs the main looper on through the
 * splash delay and the network callbacks, starts each activity the app starts, and when the app
 * rests prints the top screen's class and visible texts and writes target/screenshot.png.
 * With -Dadserver=BASE_URL it first points the app at that ad server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class Start {

    @Test
    public void start() throws Exception {
        // The empty default leaves the app on its own ad host.
        String adserver = System.getProperty("adserver", "");
        if (!adserver.isEmpty()) {
            TestSupport.point(adserver);
        }
        Application app = RuntimeEnvironment.getApplication();
        List<Activity> screens = new ArrayList<>();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        screens.add(splash);
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        // Granting in the shadow too makes later permission checks agree with the result below.
        shadowOf(app).grantPermissions(asked);
        int[] granted = new int[asked.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        splash.onRequestPermissionsResult(200, asked, granted);

        // Stops after 20 rounds with no new activity. Each round lets network threads run for 250
        // ms of real time and moves the looper 500 ms of virtual time.
        for (int quiet = 0; quiet < 20; quiet++) {
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // Robolectric hands started activities back newest first: start them oldest first.
            List<Intent> started = new ArrayList<>();
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(0, next);
                // Any newly started activity resets the quiet count.
                quiet = 0;
            }
            for (Intent next : started) {
                // An intent without a component names no class to build, so it is skipped.
                if (next.getComponent() != null) {
                    screens.add(Robolectric.buildActivity(
                            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                            .setup().get());
                }
            }
        }

        // The top screen is the last started activity that is not finishing.
        Activity top = null;
        for (Activity screen : screens) {
            if (!screen.isFinishing()) {
                top = screen;
            }
        }
        View root = top.getWindow().getDecorView();
        System.out.println("Screen: " + top.getClass().getName());
        printTexts(root);
        // The qualifiers set an xhdpi 411×731 dp screen, so the bitmap is about 822×1462 px.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A view that is not shown is skipped along with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
