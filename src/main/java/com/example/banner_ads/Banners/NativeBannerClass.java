/*
 * Fetches a view configuration by id from a REST service and parses the JSON into View_Parceble
 * entries, each with its own list of S_Apps. It then fills a caller-supplied RelativeLayout with
 * an inflated promotional banner for the apps marked live. showDialog must run first, because it
 * stores the LayoutInflater in a field that the three openlayout methods later use from the
 * response callback. Each entry's view code and native flags choose one of three layouts, falling
 * back to the first. The layout methods share the widget and path fields, so each live app
 * overwrites what the previous one set, and the container ends up showing only the last live app
 * handled.
 */
package com.example.banner_ads.Banners;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.banner_ads.Banners.Rest.ApiClient;
import com.example.banner_ads.Banners.Rest.ApiInterface;
import com.example.banner_ads.Intertial.modelclass.S_Apps;
import com.example.banner_ads.Intertial.modelclass.View_Parceble;
import com.example.banner_ads.Intertial.constant.Utils;
import com.example.banner_ads.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Instances keep per-request state in fields, so two overlapping showDialog calls on one instance
 * write to the same fields.
 */
public class NativeBannerClass {
    /**
     * Overwritten by each parsed view entry in turn and used only to build that entry's
     * View_Parceble, so after parsing they hold the last entry's values.
     */
    String view_id, view, shown_app_id, is_intertial, is_banner, is_native_banner, is_native_intertial;
    /**
     * Rebuilt for every app, live or not, by prefixing the file names with the Utils base URLs;
     * logopath is what Glide loads.
     */
    private String logopath, bannerpath;
    /**
     * Set by showDialog before the request is sent, so it is ready when the callback inflates
     * layouts.
     */
    private LayoutInflater inflater;
    /**
     * These point at the widgets of the most recently inflated layout; each live app replaces
     * them, which is why the Glide listeners copy them into final locals.
     */
    private View l_view;
    ImageView img_logo, img_gp, img_icon;
    TextView txt_app, txt_install, txt_app_desc;
    RelativeLayout rl_install;

    /**
     * Starts the asynchronous load and returns at once; the banner appears later, when the
     * response arrives. viewId goes unchanged into the request.
     */
    public void showDialog(final AppCompatActivity context, RelativeLayout relativeLayout, String viewId) {

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getallDataofView(inflater, context, relativeLayout, viewId);
    }

    private void getallDataofView(final LayoutInflater inflater, final AppCompatActivity context, final RelativeLayout relativeLayout, String viewId) {

        // Each call has its own list, so results of two calls are not mixed. The fields below
        // hold whatever the last parsed entry set.
        final List<View_Parceble> viewParcebleList = new ArrayList<>();
        // A new Retrofit service proxy is created on every call from the client ApiClient returns.
        ApiInterface apiService = ApiClient.getClient().create(ApiInterface.class);

        // Runs the request asynchronously; the result reaches onResponse or onFailure.
        apiService.getviewbyid(viewId).enqueue(new Callback<ResponseBody>() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A response that is not successful is dropped without touching the container.
                if (response.isSuccessful()) {
                    try {
                        // Reading the body consumes it. An IOException from the read, or a
                        // JSONException from any missing key or wrong type, lands in the catches
                        // below, so one bad field in any entry drops the whole response.
                        JSONObject jsonObject = new JSONObject(response.body().string());

                        // getString turns a numeric 1 into "1" as well, so both forms proceed; any
                        // other status shows nothing.
                        if (jsonObject.getString("status").equals("1")) {

                            // All entries are parsed before any is displayed, so a parse error in
                            // a later entry also suppresses earlier ones.
                            JSONArray layout_array = jsonObject.getJSONArray("view_posts");
                            for (int i = 0; i < layout_array.length(); i++) {

                                JSONObject layout = layout_array.getJSONObject(i);
                                view_id = layout.getString("view_id");
                                view = layout.getString("view");
                                shown_app_id = layout.getString("shown_app_id");
                                is_intertial = layout.getString("is_intertial");
                                is_banner = layout.getString("is_banner");
                                is_native_banner = layout.getString("is_native_banner");
                                is_native_intertial = layout.getString("is_native_intertial");

                                JSONArray s_apps = layout.getJSONArray("s_apps");
                                // A fresh list per entry, so entries never share app lists.
                                List<S_Apps> s_appsList = new ArrayList<>();
                                for (int j = 0; j < s_apps.length(); j++) {
                                    JSONObject all_s_apps = s_apps.getJSONObject(j);

                                    String app_id = all_s_apps.getString("app_id");
                                    String app_name = all_s_apps.getString("app_name");
                                    String app_logo = all_s_apps.getString("app_logo");
                                    String app_rate = all_s_apps.getString("app_rate");
                                    String app_banner = all_s_apps.getString("app_banner");
                                    String app_link = all_s_apps.getString("app_link");
                                    String app_short_desc = all_s_apps.getString("app_short_desc");
                                    String app_fb_ads = all_s_apps.getString("app_fb_ads");
                                    String app_admob_ads = all_s_apps.getString("app_admob_ads");
                                    String app_startup_ads = all_s_apps.getString("app_startup_ads");
                                    String app_live = all_s_apps.getString("app_live");
                                    String app_account_name = all_s_apps.getString("app_account_name");
                                    String app_update_date = all_s_apps.getString("app_update_date");

                                    // Every key is required, and the string values are stored as
                                    // read, with no trimming or type conversion.
                                    s_appsList.add(new S_Apps(app_id, app_name, app_logo, app_rate, app_banner, app_link, app_short_desc, app_fb_ads, app_admob_ads, app_startup_ads, app_live, app_account_name, app_update_date));

                                }

                                viewParcebleList.add(new View_Parceble(view_id, view, shown_app_id, is_intertial, is_native_intertial, is_banner, is_native_banner, s_appsList));
                            }

                            // Entries are shown in server order. Since each layout method clears
                            // the container before adding, a later entry with a live app replaces
                            // what an earlier one showed.
                            for (int i = 0; i < viewParcebleList.size(); i++) {

                                List<S_Apps> s_appsList = viewParcebleList.get(i).getS_appsList();
                                // view must be exactly "1", "2" or "3", and both native flags must
                                // read "false" in any case. For example, view "2" with
                                // is_native_banner "false" and is_native_intertial "FALSE" takes
                                // layout 2, but view "2" with is_native_banner "true" goes to the
                                // else branch and gets layout 1.
                                if (viewParcebleList.get(i).getView().equals("1") && viewParcebleList.get(i).getIs_native_banner().equalsIgnoreCase("false") && viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("false")) {
                                    openlayout1(s_appsList, relativeLayout, context);

                                } else if (viewParcebleList.get(i).getView().equals("2") && viewParcebleList.get(i).getIs_native_banner().equalsIgnoreCase("false") && viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("false")) {
                                    openlayout2(s_appsList, relativeLayout, context);

                                } else if (viewParcebleList.get(i).getView().equals("3") && viewParcebleList.get(i).getIs_native_banner().equalsIgnoreCase("false") && viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("false")) {
                                    openlayout3(s_appsList, relativeLayout, context);

                                } else {
                                    // Any other combination, including unknown view codes, uses
                                    // layout 1.
                                    openlayout1(s_appsList, relativeLayout, context);
                                }

                            }

                        }


                    } catch (JSONException e) {
                        // Parse and read errors are only printed, and the container keeps whatever
                        // it held before.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }
            }

            // A network failure leaves the container as it was.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Shows the icon, name and short description with a clickable install area. For each app whose
     * app_live equals "true" ignoring case, the container is cleared and a fresh view is added, so
     * with apps [live, not live, live] the third one is what remains. An empty list leaves the
     * container unchanged.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openlayout3(final List<S_Apps> s_apps, final RelativeLayout relativeLayout, final AppCompatActivity context) {

        for (int j = 0; j < s_apps.size(); j++) {
            logopath = Utils.app_logo_url + s_apps.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url + s_apps.get(j).getApp_banner();
            if (s_apps.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                // Inflated with no parent, so the XML root's layout_ attributes are not applied;
                // addView later gives the view default layout params.
                l_view = inflater.inflate(R.layout.native_banner_3, null);

                img_icon = l_view.findViewById(R.id.img_icon);
                rl_install = l_view.findViewById(R.id.rl_install);
                txt_app = l_view.findViewById(R.id.txt_app);
                txt_app_desc = l_view.findViewById(R.id.txt_app_desc);
                txt_app.setText(s_apps.get(j).getApp_name());
                txt_app_desc.setText(s_apps.get(j).getApp_short_desc());
                // A final local captures this app's ImageView, because the img_icon field is
                // reassigned by the next live app, possibly before the image finishes loading.
                final ImageView shown_img_icon = img_icon;
                // Caching is off in memory and on disk, so every display downloads the logo again.
                // The request is tied to the application context rather than the activity, which
                // is why the listener checks the activity itself.
                Glide.with(context.getApplicationContext())
                        .load(logopath)
                        .addListener(new RequestListener<Drawable>() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The drawable is skipped once the activity is finishing or
                                // destroyed; runOnUiThread keeps the view update on the UI thread
                                // whatever thread calls the listener.
                                if (!isDestroyed(context)) {
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            shown_img_icon.setImageDrawable(resource);
                                        }
                                    });
                                }
                                // Returning false lets Glide carry on with normal handling, so the
                                // into target below also receives the drawable.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // Failures are left to Glide's default handling, and the icon
                                // keeps what the layout defines.
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(img_icon);

                // The loop index is copied into a final for the click listener, which reads the
                // app from the list at click time.
                final int finalJ = j;
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link is parsed as-is into an ACTION_VIEW intent. A URI that no
                        // installed app can handle is only logged.
                        String appname = s_apps.get(finalJ).getApp_link();
                        Intent marketIntent = new Intent("android.intent.action.VIEW",
                                Uri.parse(appname));
                        Utils.openLink(context, marketIntent);

                    }
                });
                // The view is added only while the activity is alive; otherwise the container is
                // left cleared.
                if (!isDestroyed(context)) {
                    relativeLayout.addView(l_view);
                }
            }

        }

    }

    /*For check Activity is alive or not*/
    public boolean isDestroyed(AppCompatActivity context) {
        boolean checker = false;
        // A null context counts as destroyed. Activity.isDestroyed exists only from API 17, so on
        // older devices isFinishing alone decides.
        if (context == null || context.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && context.isDestroyed())) {
            checker = true;
        }
        return checker;
    }

    /**
     * Same clear-then-add flow per live app as openlayout3, using native_banner_2, with no click
     * handler set on any widget.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openlayout2(List<S_Apps> s_apps, final RelativeLayout relativeLayout, final AppCompatActivity context) {

        for (int j = 0; j < s_apps.size(); j++) {
            logopath = Utils.app_logo_url + s_apps.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url + s_apps.get(j).getApp_banner();
            if (s_apps.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.native_banner_2, null);

                img_icon = l_view.findViewById(R.id.img_icon);
                txt_app = l_view.findViewById(R.id.txt_app);
                txt_app_desc = l_view.findViewById(R.id.txt_app_desc);
                txt_app.setText(s_apps.get(j).getApp_name());
                txt_app_desc.setText(s_apps.get(j).getApp_short_desc());
                // This final local is what the listener writes into, because submit() gives Glide
                // no view target; without the listener the logo would never reach the view.
                final ImageView shown_img_icon = img_icon;
                Glide.with(context.getApplicationContext())
                        .load(logopath)
                        .addListener(new RequestListener<Drawable>() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (!isDestroyed(context)) {
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            shown_img_icon.setImageDrawable(resource);
                                        }
                                    });
                                }
                                // Returning false lets the submitted request complete normally.
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();

                if (!isDestroyed(context)) {
                    relativeLayout.addView(l_view);
                }
            }

        }

    }

    /**
     * Shows the logo, the name, a blinking image and an install text that opens the app link, with
     * the same clear-then-add step per live app as the other layouts.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openlayout1(final List<S_Apps> s_apps, RelativeLayout relativeLayout, final AppCompatActivity context) {

        for (int j = 0; j < s_apps.size(); j++) {
            logopath = Utils.app_logo_url + s_apps.get(j).getApp_logo();
            bannerpath = Utils.app_banner_url + s_apps.get(j).getApp_banner();
            if (s_apps.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.native_banner_1, null);

                img_logo = l_view.findViewById(R.id.img_logo);
                img_gp = l_view.findViewById(R.id.img_gp);
                txt_app = l_view.findViewById(R.id.txt_app);
                txt_install = l_view.findViewById(R.id.txt_install);
                txt_app.setText((s_apps.get(j).getApp_name()));
                // A new animation is loaded for each live app and started on img_gp before the
                // view is attached; it plays once the view is drawn.
                Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.blink);
                img_gp.startAnimation(mAnimation);

                final int finalJ = j;
                txt_install.setOnClickListener(new View.OnClickListener() {
                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                    @Override
                    public void onClick(View v) {

                        // The link is read from the app at click time, so it reflects the list
                        // entry this view was built for.
                        String appname = s_apps.get(finalJ).getApp_link();
                        Intent marketIntent = new Intent("android.intent.action.VIEW",
                                Uri.parse(appname));
                        Utils.openLink(context, marketIntent);
                    }
                });

                // As in openlayout2, submit() sets no view target, so this captured reference and
                // the listener below are the only path by which the logo appears.
                final ImageView shown_img_logo = img_logo;
                Glide.with(context.getApplicationContext())
                        .load(logopath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The liveness check is repeated here because the download can
                                // finish after the activity has gone.
                                if (!isDestroyed(context)) {
                                    context.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            shown_img_logo.setImageDrawable(resource);
                                        }
                                    });
                                }
                                return false;
                            }

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();

                // If the activity is already finishing, the container stays empty after
                // removeAllViews above.
                if (!isDestroyed(context)) {
                    relativeLayout.addView(l_view);
                }
            }

        }

    }
}
