/*
 * Shows a rate-this-app dialog and saves the user's choice in the private preferences file
 * "apprater". app_launched sets the package name, the preferences and the shared editor that
 * rate() and the dialog buttons use, so it has to run before either of them. It also raises the
 * stored launch count and decides whether to prompt. Prompts come on the fifth counted launch,
 * after a "later" choice and after a "never" choice; the last two also depend on in-memory
 * counters that goes() raises. The button handlers write the never, later and rate flags that the
 * next call reads.
 */
package com.example.rate_lib;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class AppRater {
    /**
     * Compared with ==, so this prompt fires only when the stored count is exactly 5, not on later
     * launches.
     */
    private final static int LAUNCHES_UNTIL_PROMPT = 5;
    private static String APP_PNAME;

    private static String APP_TITLE = "App Name";// App Name
    private static Dialog dialog;
    private static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    /**
     * Both counters are static and never saved, so they restart at 0 in each new process, while
     * the preference flags persist.
     */
    private static int actCount = 0;
    private static int goCount = 0;

    public static void app_launched(Context mContext, Drawable icon, String APP_TITLES) {

        APP_PNAME = mContext.getPackageName();
        prefs = mContext.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        editor = prefs.edit();

        long launchCount = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launchCount);

        long lau_later = prefs.getLong("lau_later", 0) + 1;
        editor.putLong("lau_later", lau_later);

        editor.commit();

        // The first-launch time is only staged here; it reaches disk with the commit at the end of
        // this method.
        Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
        if (date_firstLaunch == 0) {
            date_firstLaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstLaunch);
        }

        // Show Dialog on 5th time
        if (launchCount == LAUNCHES_UNTIL_PROMPT) {
            showRateDialog(mContext, editor, icon, APP_TITLES);
        }

        // Trace with "later" set: while goCount is 0, each call moves actCount to 1, resets it to
        // 0 and prompts, so every call prompts. Once goes() has run, calls 1 to 4 stay silent, the
        // fifth prompts, and the sixth wraps actCount back to 1.
        if (prefs.getBoolean("later", false)) {
            actCount++;
            if (actCount > 5) {
                actCount = 1;
            } else {
                if (actCount == 5) {
                    showRateDialog(mContext, editor, icon, APP_TITLES);
                } else {
                    if (goCount < 1) {
                        actCount = 0;
                        showRateDialog(mContext, editor, icon, APP_TITLES);
                    }
                }
            }
        }

        // A stored "never" choice still prompts on every call until goes() has counted an action
        // in this process.
        if (goCount < 1) {
            if (prefs.getBoolean("never", false)) {

                showRateDialog(mContext, editor, icon, APP_TITLES);
            }
        }
        editor.commit();
    }

    // Counts a user action; once counted, the reminder prompts are skipped
    public static void goes() {
        goCount++;
    }

    /**
     * Builds a fresh non-cancelable dialog each time and replaces the shared static one, so
     * dismiss() only reaches the latest dialog; each dialog's own buttons close that dialog.
     */
    private static void showRateDialog(final Context mContext, final SharedPreferences.Editor editor, final Drawable icon,
            final String APP_TITLES) {
        final Dialog dialog = new Dialog(mContext);
        AppRater.dialog = dialog;
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.mydialog);
        TextView dialog_title = dialog.findViewById(R.id.dialog_rating_title);
        dialog_title.setText("Rate " + APP_TITLES);

        ImageView iv = dialog.findViewById(R.id.dialog_rating_icon);
        iv.setImageDrawable(icon);

        Button dialog_never = dialog.findViewById(R.id.dialog_never);
        Button dialog_later = dialog.findViewById(R.id.dialog_Remind_later);
        Button dialog_submit = dialog.findViewById(R.id.dialog_submit);

        dialog_never.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The parameter shadows the static editor, but the only caller passes the editor
                // that app_launched made, so these flags land in the same file.
                if (editor != null) {
                    editor.putBoolean("never", true);
                    editor.putBoolean("later", false);
                    editor.putBoolean("rate", false);
                    editor.commit();
                }
                dialog.dismiss();
            }
        });

        dialog_later.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editor.putBoolean("never", false);
                // Setting later turns on the reminder countdown in app_launched on the following
                // calls.
                editor.putBoolean("later", true);
                editor.putBoolean("rate", false);
                editor.commit();
                dialog.dismiss();
            }
        });

        dialog_submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                rate(mContext);
                dialog.dismiss();
            }
        });

        dialog.getWindow().setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.rounded_rectangle));
        if (dialog.isShowing()) {
            dialog.dismiss();
            dialog.show();
        } else {
            dialog.show();
        }

    }

    public static void rate(Context mContext) {
        // Opens the store app by package id; if no activity handles the market scheme, the catch
        // retries with the store's web page.
        Uri marketUri = Uri.parse("market://details?id=" + APP_PNAME);
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        try {
            mContext.startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + APP_PNAME)));
        }

        // editor is only set by app_launched, so if rate() runs before it, the store still opens
        // but no choice is saved.
        if (editor != null) {
            editor.putBoolean("rate", true);
            editor.putBoolean("never", false);
            editor.putBoolean("later", false);
            editor.commit();
        }
    }

    /**
     * Does nothing until a dialog has been built; Dashboard calls it on pause and before
     * finishing.
     */
    public static void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

}
