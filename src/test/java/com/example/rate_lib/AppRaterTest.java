/*
 * Checks when the rating dialog appears on Dashboard launches and what each of its three buttons
 * stores, simulating each launch by building a fresh Dashboard under Robolectric. The state lives
 * in the "apprater" SharedPreferences (launch_count, later, never, rate) and in two static
 * counters of AppRater that setUp zeroes, because static fields keep their values across
 * activities. launch spots a new dialog by comparing ShadowDialog's latest dialog before and after
 * setup. userActs treats a click on the history button as the user acting.
 */
package com.example.rate_lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ImageView;
import android.widget.TextView;

import emicalculator.loan.financeplanner.Dashboard;
import emicalculator.loan.financeplanner.TestSupport;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppRaterTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.offline();
        // goCount and actCount are private, so reflection is needed to zero them; setInt with a
        // null target works only because they are static int fields.
        for (String name : new String[] {"goCount", "actCount"}) {
            Field field = AppRater.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setInt(null, 0);
        }
    }

    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("apprater", 0);
    }

    /** Launches the Dashboard and returns the rating dialog it showed, or null. */
    private static Dialog launch() {
        // Compared by identity: if setup showed no dialog, latest is the same object as before,
        // possibly null, and launch returns null without dereferencing it.
        Dialog before = ShadowDialog.getLatestDialog();
        Robolectric.buildActivity(Dashboard.class).setup();
        Dialog latest = ShadowDialog.getLatestDialog();
        return latest != before && latest.isShowing() ? latest : null;
    }

    /**
     * Dismisses any shown dialog so the next launch starts with none open, and reports whether one
     * appeared.
     */
    private static boolean prompts() {
        Dialog dialog = launch();
        if (dialog != null) {
            dialog.dismiss();
        }
        return dialog != null;
    }

    private static void userActs() {
        ActivityController<Dashboard> dashboard = Robolectric.buildActivity(Dashboard.class).setup();
        // Closes any rating dialog this launch showed before the history click, so no dialog is
        // left open behind it.
        AppRater.dismiss();
        dashboard.get().findViewById(emicalculator.loan.financeplanner.R.id.btn_history).performClick();
    }

    @Test
    public void fifthLaunchPromptsAndEachButtonStoresTheChoice() {
        // Launches one to four stay silent and the fifth shows the dialog, whose title and logo
        // are checked below.
        for (int i = 1; i <= 4; i++) {
            assertFalse("launch " + i, prompts());
        }
        Dialog dialog = launch();
        assertEquals("Rate EMI Calculator",
                ((TextView) dialog.findViewById(R.id.dialog_rating_title)).getText().toString());
        assertEquals(emicalculator.loan.financeplanner.R.drawable.logo, shadowOf(
                ((ImageView) dialog.findViewById(R.id.dialog_rating_icon)).getDrawable()).getCreatedFromResId());

        // Remind later closes the dialog and stores later=true.
        dialog.findViewById(R.id.dialog_Remind_later).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(prefs().getBoolean("later", false));

        // Because later is set, the very next launch prompts again; Never stores never=true and
        // sets later to false.
        dialog = launch();
        dialog.findViewById(R.id.dialog_never).performClick();
        assertTrue(prefs().getBoolean("never", false));
        assertFalse(prefs().getBoolean("later", true));

        // never also makes the next launch prompt; Rate opens the store page for the app's own
        // package with ACTION_VIEW, stores rate=true, sets never to false, and after that the next
        // launch stays silent.
        dialog = launch();
        dialog.findViewById(R.id.dialog_submit).performClick();
        Intent store = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=emicalculator.loan.financeplanner", store.getDataString());
        assertTrue(prefs().getBoolean("rate", false));
        assertFalse(prefs().getBoolean("never", true));
        assertFalse(prompts());
    }

    @Test
    public void remindLaterPromptsEachLaunchUntilTheUserActsThenEveryFifth() {
        // With launch_count 10 and later set, two launches in a row prompt; after userActs the
        // five-launch cycle returns: four silent, the fifth prompts, the sixth does not.
        prefs().edit().putLong("launch_count", 10).putBoolean("later", true).commit();
        assertTrue(prompts());
        assertTrue(prompts());
        userActs();
        for (int i = 1; i <= 4; i++) {
            assertFalse("launch " + i, prompts());
        }
        assertTrue(prompts());
        assertFalse(prompts());
    }

    @Test
    public void twoPromptsAtOnceEachCloseWithTheirOwnButtons() {
        // With launch_count 4 and later set, one Dashboard setup leaves the two newest dialogs
        // both open, and each must close through its own buttons without affecting the other.
        prefs().edit().putLong("launch_count", 4).putBoolean("later", true).commit();
        Robolectric.buildActivity(Dashboard.class).setup();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        Dialog older = shown.get(shown.size() - 2);
        Dialog newer = shown.get(shown.size() - 1);
        assertTrue(older.isShowing() && newer.isShowing());
        older.findViewById(R.id.dialog_Remind_later).performClick();
        assertFalse(older.isShowing());
        assertTrue(newer.isShowing());
        newer.findViewById(R.id.dialog_never).performClick();
        assertFalse(newer.isShowing());
    }

    @Test
    public void neverPromptsEachLaunchUntilTheUserActs() {
        // With never set, every launch prompts until userActs, after which the next launch does
        // not.
        prefs().edit().putLong("launch_count", 10).putBoolean("never", true).commit();
        assertTrue(prompts());
        assertTrue(prompts());
        userActs();
        assertFalse(prompts());
    }
}
