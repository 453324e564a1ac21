/*
 * Fetches a view configuration by id from a REST endpoint, parses its JSON into View_Parceble
 * records that each hold a list of S_Apps, and fills the caller's RelativeLayout with a banner
 * chosen from each record's "view", "is_banner" and shown_app_id values. showDialog must run
 * first, because it sets the inflater field that every openbannerlayout method uses. Layouts 1 and
 * 2 show a two-page auto-scrolling pager with the app name and short description, a logo loaded by
 * Glide, and a click target that opens the app link. Layout 3 shows a WebView pointed at
 * shown_app_id. Each layout clears the container before adding its view, and fields such as
 * viewPager, l_view and currentPage are shared between these calls and the scroll runnable.
 */
package com.example.banner_ads.Banners;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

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
import com.example.banner_ads.Banners.view.CircularViewPager;
import com.example.banner_ads.Banners.view.SampleFragment;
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

public class BannerAdsClass {
    /**
     * These view fields point at the banner inflated most recently and are reassigned on every
     * openbannerlayout1/2 call.
     */
    ImageView img_logo, download;
    LayoutInflater inflater;
    View l_view;
    RelativeLayout rl_install;
    RelativeLayout ll_view;
    CircularViewPager viewPager, viewPager_banner2;
    /**
     * Index of the last page the auto-scroll moved to. It is shared by every banner this instance
     * builds and is not reset when a new banner replaces the old one, so a new pager can start
     * rotating from page 1.
     */
    int[] currentPage = {0};
    /**
     * A Handler built without a Looper binds to the constructing thread's looper, so this object
     * must be created on a thread that has one, and the scroll steps run on that thread.
     */
    private final Handler handler = new Handler();
    /**
     * The pending scroll step is kept here so autoScroll can remove it before posting the next
     * one.
     */
    private Runnable update;
    /**
     * Each field is overwritten on every pass of the parse loop, so after parsing they hold the
     * values of the final view post.
     */
    String appid, logopath, view_id, view, shown_app_id, is_intertial, is_banner, is_native_banner, is_native_intertial;
    private WebView webview_banner;
    private TranslateAnimation mAnimation;


    /**
     * Entry point. It returns before anything is shown, and the banner only appears once the
     * network response arrives.
     */
    public void showDialog(AppCompatActivity context, RelativeLayout relativeLayout, String viewId) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        getallDataofView(inflater, context, relativeLayout, viewId);
    }

    /**
     * Builds the whole record list first and only then dispatches, so a parse error anywhere skips
     * display for all records.
     */
    private void getallDataofView(LayoutInflater inflater, AppCompatActivity context, RelativeLayout relativeLayout, String viewId) {
        final List<View_Parceble> viewParcebleList = new ArrayList<>();
        // Retrofit's enqueue runs the request in the background and, on Android, delivers the
        // callbacks on the main thread, which lets onResponse touch views directly.
        Call<ResponseBody> call = ApiClient.getClient().create(ApiInterface.class).getviewbyid(viewId);
        call.enqueue(new Callback<ResponseBody>() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Non-2xx responses are ignored and leave the container unchanged.
                if (response.isSuccessful()) {
                    try {
                        // string() consumes the body in one read. getString and getJSONArray throw
                        // JSONException on any missing key, which jumps to the catch below.
                        JSONObject jobj = new JSONObject(response.body().string());
                        // Only status "1" is handled. Any other value shows nothing.
                        if (jobj.getString("status").equals("1")) {
                            JSONArray view_posts = jobj.getJSONArray("view_posts");
                            for (int i = 0; i < view_posts.length(); i++) {
                                JSONObject view_postsobject = view_posts.getJSONObject(i);

                                view_id = view_postsobject.getString("view_id");
                                view = view_postsobject.getString("view");
                                shown_app_id = view_postsobject.getString("shown_app_id");
                                is_intertial = view_postsobject.getString("is_intertial");
                                is_banner = view_postsobject.getString("is_banner");
                                is_native_banner = view_postsobject.getString("is_native_banner");
                                is_native_intertial = view_postsobject.getString("is_native_intertial");


                                JSONArray s_apps = view_postsobject.getJSONArray("s_apps");
                                List<S_Apps> s_appsList = new ArrayList<>();

                                for (int j = 0; j < s_apps.length(); j++) {
                                    JSONObject appsobject = s_apps.getJSONObject(j);
                                    String app_id = appsobject.getString("app_id");
                                    String app_name = appsobject.getString("app_name");
                                    String app_logo = appsobject.getString("app_logo");
                                    String app_rate = appsobject.getString("app_rate");
                                    String app_banner = appsobject.getString("app_banner");
                                    String app_link = appsobject.getString("app_link");
                                    String app_short_desc = appsobject.getString("app_short_desc");
                                    String app_fb_ads = appsobject.getString("app_fb_ads");
                                    String app_admob_ads = appsobject.getString("app_admob_ads");
                                    String app_startup_ads = appsobject.getString("app_startup_ads");
                                    String app_live = appsobject.getString("app_live");
                                    String app_account_name = appsobject.getString("app_account_name");
                                    String app_update_date = appsobject.getString("app_update_date");

                                    s_appsList.add(new S_Apps(app_id, app_name, app_logo, app_rate, app_banner, app_link, app_short_desc, app_fb_ads, app_admob_ads, app_startup_ads, app_live, app_account_name, app_update_date));
                                }

                                // The constructor takes is_native_intertial before is_banner,
                                // which is a different order from the one the fields are read in
                                // above.
                                viewParcebleList.add(new View_Parceble(view_id, view, shown_app_id, is_intertial, is_native_intertial, is_banner, is_native_banner, s_appsList));

                            }

                            // Records are handled in order, and every layout call clears the
                            // container first, so only the last record's banner remains. For
                            // example, a view "1" record followed by a view "3" record leaves the
                            // web banner showing.
                            for (int i = 0; i < viewParcebleList.size(); i++) {
                                List<S_Apps> s_appsList = viewParcebleList.get(i).getS_appsList();
                                // A view of "1", "2" or "3" picks that layout, but only when
                                // is_banner equals "true" ignoring case. Every other record falls
                                // through to the shown_app_id test.
                                if (viewParcebleList.get(i).getView().equals("1") && viewParcebleList.get(i).getIs_banner().equalsIgnoreCase("true")) {
                                    openbannerlayout1(s_appsList, relativeLayout, context);
                                } else if (viewParcebleList.get(i).getView().equals("2") && viewParcebleList.get(i).getIs_banner().equalsIgnoreCase("true")) {
                                    openbannerlayout2(s_appsList, relativeLayout, context);
                                } else if (viewParcebleList.get(i).getView().equals("3") && viewParcebleList.get(i).getIs_banner().equalsIgnoreCase("true")) {
                                    openbannerlayout3(s_appsList, relativeLayout, context, viewParcebleList.get(i).getShown_app_id());
                                } else {
                                    // An all-digit shown_app_id, including an empty one, calls
                                    // openbannerlayout1 once per live app, and each of those calls
                                    // walks the whole list again. With two live apps it runs twice
                                    // and ends showing the last live app.
                                    if (isNumber(viewParcebleList.get(i).getShown_app_id())) {
                                        for (int j = 0; j < s_appsList.size(); j++) {
                                            if (s_appsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                                                openbannerlayout1(s_appsList, relativeLayout, context);
                                            }
                                        }

                                    } else if (!isNumber(viewParcebleList.get(i).getShown_app_id())) {
                                        openbannerlayout3(s_appsList, relativeLayout, context, viewParcebleList.get(i).getShown_app_id());
                                    }
                                }
                            }
                        }
                    } catch (JSONException e) {
                        // Parse and read errors are only printed, and no banner is added.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Network failures are dropped silently, leaving the container as it was.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Replaces the container's content with a WebView banner that loads a page derived from
     * shown_app_id.
     */
    @SuppressLint("JavascriptInterface")
    private void openbannerlayout3(List<S_Apps> s_appsList, RelativeLayout relativeLayout, AppCompatActivity context, String shown_app_id) {
        relativeLayout.removeAllViews();
        l_view = inflater.inflate(R.layout.banner_view_3, null);
        webview_banner = l_view.findViewById(R.id.webview_banner);

        // JavaScript stays on, while scrolling, scroll bars and zoom are off, so the page sits as
        // a fixed strip.
        webview_banner.getSettings().setJavaScriptEnabled(true);
        webview_banner.getSettings().setUseWideViewPort(false);
        webview_banner.setScrollContainer(false);
        webview_banner.setVerticalScrollBarEnabled(false);
        webview_banner.setHorizontalScrollBarEnabled(false);
        webview_banner.getSettings().setBuiltInZoomControls(false);

        if(Utils.urlValidator(shown_app_id)){
            webview_banner.loadUrl(shown_app_id);
        }else if(shown_app_id.contains("market://")) {
            String tmpurl = "https://play.google.com/store/apps/details?id=" + shown_app_id.split("id=")[1];
            webview_banner.loadUrl(tmpurl);
        } else {
            String tmpurl = "https://" + shown_app_id;
            webview_banner.loadUrl(tmpurl);
        }

        // The response can arrive after the screen has closed, so the view is attached only while
        // the activity is alive.
        if (!isDestroyed(context)) {
            relativeLayout.addView(l_view);
        }

    }

    /**
     * For each app whose app_live is "true", rebuilds the whole banner, so the one that stays is
     * the last live app. With no live apps the container is left untouched, because removeAllViews
     * sits inside the live check.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openbannerlayout2(List<S_Apps> s_appsList, RelativeLayout relativeLayout, AppCompatActivity context) {
        for (int j = 0; j < s_appsList.size(); j++) {

            String app_logo = s_appsList.get(j).getApp_logo();
            logopath = Utils.app_logo_url + app_logo;
            String app_name = s_appsList.get(j).getApp_name();
            String app_short_desc = s_appsList.get(j).getApp_short_desc();

            // Two pages, name then short description, so the pager count set below is 2.
            String[] name = new String[]{app_name, app_short_desc};
            if (s_appsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                l_view = inflater.inflate(R.layout.banner_view_2, null);
                viewPager = l_view.findViewById(R.id.viewPager_banner2);
                ll_view = l_view.findViewById(R.id.ll_view);
                viewPager.setPageCount(name.length);
                // The pager's fragments come from the activity's support FragmentManager, and each
                // page is a SampleFragment holding one string.
                viewPager.setFragmentPagerAdapter(context.getSupportFragmentManager(), new CircularViewPager.GetFragmentItemListener() {
                    @Override
                    public Fragment getFragment(int position) {
                        return SampleFragment.newInstance(name[position]);
                    }
                });
                // viewPager was just reassigned, so the scroll chain now drives this new pager.
                autoScroll();

                // The captured index lets the listener read that app's link when the click
                // happens, not when it is set.
                int finalJ = j;
                ll_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String app_link = s_appsList.get(finalJ).getApp_link();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
                        Utils.openLink(context, i);
                    }
                });
                img_logo = l_view.findViewById(R.id.img_logo);

                // A local copy keeps the Glide callback aimed at this banner's logo even if a
                // later iteration reassigns img_logo.
                final ImageView shown_img_logo = img_logo;
                // Loaded with the application context and submit(), so no view target is used and
                // the listener sets the drawable itself. Memory and disk caching are off, so the
                // logo is fetched every time. Returning false lets Glide continue its normal
                // handling.
                Glide.with(context.getApplicationContext())
                        .load(logopath)
                        .addListener(new RequestListener<Drawable>() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The drawable is applied only while the activity is alive and is
                                // posted to the UI thread before touching the view.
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
                // Same liveness check as the web banner before attaching.
                if (!isDestroyed(context)) {
                    relativeLayout.addView(l_view);
                }
            }
        }

    }

    /**
     * Same flow as openbannerlayout2, but built from banner_view_1, and the clickable area is
     * rl_install instead of the whole ll_view.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openbannerlayout1(List<S_Apps> s_appsList, RelativeLayout relativeLayout, AppCompatActivity context) {
        for (int j = 0; j < s_appsList.size(); j++) {

            String app_logo = s_appsList.get(j).getApp_logo();
            logopath = Utils.app_logo_url + app_logo;
            String app_name = s_appsList.get(j).getApp_name();
            String app_short_desc = s_appsList.get(j).getApp_short_desc();

            String[] name = new String[]{app_name, app_short_desc};
            if (s_appsList.get(j).getApp_live().equalsIgnoreCase("true")) {
                relativeLayout.removeAllViews();
                // Each live app replaces the previous inflation, so l_view and the view fields end
                // up pointing at the last live app's layout.
                l_view = inflater.inflate(R.layout.banner_view_1, null);
                viewPager = l_view.findViewById(R.id.viewPager);
                viewPager.setPageCount(name.length);
                viewPager.setFragmentPagerAdapter(context.getSupportFragmentManager(), new CircularViewPager.GetFragmentItemListener() {
                    @Override
                    public Fragment getFragment(int position) {
                        return SampleFragment.newInstance(name[position]);
                    }
                });
                autoScroll();

                rl_install = l_view.findViewById(R.id.rl_install);
                download = l_view.findViewById(R.id.download);
                img_logo = l_view.findViewById(R.id.img_logo);

                int finalJ = j;
                // The click opens the app link through Utils.openLink as an ACTION_VIEW intent.
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String app_link = s_appsList.get(finalJ).getApp_link();
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(app_link));
                        Utils.openLink(context, i);
                    }
                });

                final ImageView shown_img_logo = img_logo;
                Glide.with(context.getApplicationContext())
                        .load(logopath)
                        .addListener(new RequestListener<Drawable>() {
                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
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
                // Attached only if the activity has not finished or been destroyed while the loop
                // ran.
                if (!isDestroyed(context)) {
                    relativeLayout.addView(l_view);
                }
            }
        }

    }

    /**
     * Returns true for a null, finishing, or destroyed activity. isDestroyed is only consulted
     * from API 17 up, so on older versions only finishing counts. The banner code calls this
     * before touching views from async callbacks.
     */
    public boolean isDestroyed(AppCompatActivity appCompatActivity) {
        if (appCompatActivity == null || appCompatActivity.isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && appCompatActivity.isDestroyed()))
            return true;
        else
            return false;
    }

    /**
     * Schedules one page step every 2000 ms on the handler, and each step reschedules itself by
     * calling autoScroll again.
     */
    public void autoScroll() {
        // One chain at a time: a new banner takes over the pending step of the one it replaces.
        handler.removeCallbacks(update);
        update = new Runnable() {
            @Override
            public void run() {
                // The chain ends once the banner has left its window, as when its screen is closed.
                if (viewPager.getAdapter() == null || !viewPager.isAttachedToWindow()) {
                    return;
                }
                // Wraps around at the last page. With 2 pages the sequence is 0, 1, 0, 1, and so
                // on.
                if (currentPage[0] == viewPager.getAdapter().getCount() - 1) {
                    currentPage[0] = 0;
                } else {
                    currentPage[0]++;
                }
                // The true argument asks the pager to animate the move to the new page.
                viewPager.setCurrentItem(currentPage[0], true);
                // Re-entering autoScroll removes this step, which has already run, and posts a
                // fresh one, so at most one step is pending.
                autoScroll();

            }
        };
        // The first move happens 2000 ms after a banner is built.
        handler.postDelayed(update, 2000);
    }


    /**
     * Keeps link navigation inside the same WebView instead of handing it to another app.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The WebView loads the clicked URL itself, and returning true tells it the navigation
            // has been handled.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

    }

    /**
     * Returns true only when every character is a digit by Character.isDigit, which accepts
     * Unicode digits as well as ASCII ones. The empty string returns true, and a null argument
     * throws NullPointerException at length().
     */
    static boolean isNumber(String s) {
        for (int i = 0; i < s.length(); i++)
            if (Character.isDigit(s.charAt(i)) == false)
                return false;

        return true;
    }

}
