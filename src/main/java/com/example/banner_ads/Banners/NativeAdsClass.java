package com.example.banner_ads.Banners;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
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

public class NativeAdsClass {

    String view;
    String shown_app_id;
    private String is_intertial;
    String is_banner;
    String is_native_banner;
    String is_native_intertial;
    String view_id;
    RequestManager glide;
    ImageView img_icon,img_banner;
    RatingBar native_rate;
    TextView txt_app,native_rate_txt,txt_desc,txt_install;
    RelativeLayout rl_install;
    LayoutInflater inflater;
    View l_view;
    String bannerpath;
    String logopath;
    String appid;
    WebView webview_native;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public void showDialog(final AppCompatActivity activity,
                           final RelativeLayout container,String viewId) {

        // The inflater and the Glide manager are stored in fields before the request starts,
        // because every openlayout method reads them later from the network callback.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The Glide manager is tied to the application context, not the activity, so image loads
        // are not cancelled when the activity stops. Each image callback therefore checks
        // isDestroyed itself before touching views.
        glide = Glide.with(activity.getApplicationContext());
        getallDataofView(inflater,activity,container,viewId);
        // Storing inflater to be used in later and also a glide object to load gif and images

    }

    /**
     * Returns true when the activity is null, finishing, or (on API 17 and above) already
     * destroyed. A null activity counts as destroyed, so callers skip view work instead of
     * throwing.
     */
    public boolean isDestroyed(AppCompatActivity activity) {
        // Preventing crash by the activty
        boolean result = false;
        if (activity != null) {
            if (activity.isFinishing()) {
                result = true;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (activity.isDestroyed()) {

                    result = true;
                }
            }
        } else {
            result = true;
        }
        return result;

    }

    /**
     * Fetches the view definitions for viewId and renders them into container. Each call has its
     * own list, so a second call before the first answers does not mix their views.
     */
    private void getallDataofView(final LayoutInflater inflater, final AppCompatActivity activity
            , final RelativeLayout container, String viewId) {
        final List<View_Parceble> viewParcebleList=new ArrayList<>();

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);

        // Getting the views from the server

        Call<ResponseBody> call = apiInterface.getviewbyid(viewId);
        // The request runs asynchronously. On failure nothing is rendered and container keeps
        // whatever it already holds.
        call.enqueue(new Callback<ResponseBody>() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    try {
                        // The body can be read only once. A missing or non-"1" status leaves the
                        // layout untouched.
                        JSONObject j_body=new JSONObject(response.body().string());
                        if (j_body.getString("status").equals("1")){
                            JSONArray jsonArray_body=j_body.getJSONArray("view_posts");
                            // getString and getJSONArray throw JSONException when a key is absent.
                            // One bad entry aborts the whole parse, so no view is shown even if
                            // earlier entries were valid.
                            for (int i = 0; i < jsonArray_body.length(); i++) {
                                JSONObject object = jsonArray_body.getJSONObject(i);
                                // These are instance fields, overwritten on every pass. After the
                                // loop they hold the last view's values, so openlayout4 is handed
                                // the shown_app_id of the list entry it is called for.
                                view_id = object.getString("view_id");
                                view = object.getString("view");
                                shown_app_id= object.getString("shown_app_id");
                                is_intertial= object.getString("is_intertial");
                                is_banner = object.getString("is_banner");
                                is_native_banner = object.getString("is_native_banner");
                                is_native_intertial=object.getString("is_native_intertial");
                                JSONArray appsarray = object.getJSONArray("s_apps");
                                List<S_Apps> s_appsList = new ArrayList<>();
                                String app_id, app_name, app_logo, app_rate, app_banner, app_link, app_short_desc
                                        , app_fb_ads, app_admob_ads, app_startup_ads, app_live, app_account_name, app_update_date;

                                for (int j = 0; j < appsarray.length(); j++) {
                                    JSONObject object1 = appsarray.getJSONObject(j);
                                    app_id = object1.getString("app_id");
                                    app_name = object1.getString("app_name");
                                    app_logo = object1.getString("app_logo");
                                    app_rate = object1.getString("app_rate");
                                    app_banner = object1.getString("app_banner");
                                    app_link = object1.getString("app_link");
                                    app_short_desc = object1.getString("app_short_desc");
                                    app_fb_ads = object1.getString("app_fb_ads");
                                    app_admob_ads = object1.getString("app_admob_ads");
                                    app_startup_ads = object1.getString("app_startup_ads");
                                    app_live = object1.getString("app_live");
                                    app_account_name = object1.getString("app_account_name");
                                    app_update_date = object1.getString("app_update_date");

                                    s_appsList.add(new S_Apps(app_id, app_name, app_logo, app_rate, app_banner, app_link
                                            , app_short_desc, app_fb_ads, app_admob_ads, app_startup_ads, app_live
                                            , app_account_name, app_update_date));
                                }
                                // Here it will add  apps and its respective data in parceble which we have defined i.e View_parceble
                                viewParcebleList.add(new View_Parceble(view_id, view, shown_app_id, is_intertial
                                        , is_native_intertial,is_banner,is_native_banner, s_appsList));
                            }

                            // Finally this loop will work for every view and always generate apps

                            for (int i = 0; i<viewParcebleList.size(); i++){
                                // Every openlayout method starts with removeAllViews, so each view
                                // in the list replaces the one drawn before it. Only the last view
                                // that reaches a branch stays visible.
                                List<S_Apps> s_appsArrayList = viewParcebleList.get(i).getS_appsList();

                                // Here firstly check for in layout 1 and it  is_intertial false ans is_native_intertial true
                                // so we will open the layout 1
                                if (viewParcebleList.get(i).getView().equals("1") && viewParcebleList.get(i)
                                        .getIs_intertial().equalsIgnoreCase("false")
                                        && viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("true")){
                                    // The view number must match exactly ("1" to "4"), while the
                                    // two flags are compared ignoring case, so "TRUE" and "false"
                                    // are accepted.
                                    openlayout1(s_appsArrayList,container,activity);
                                }
                                // Here firstly check for in layout 2 and it  is_intertial false ans is_native_intertial true
                                // so we will open the layout 2
                                else if (viewParcebleList.get(i).getView().equals("2") && viewParcebleList.get(i)
                                        .getIs_intertial().equalsIgnoreCase("false")
                                        && viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("true")){
                                    openlayout2(s_appsArrayList,container,activity);
                                }
                                // Here firstly check for in layout 3 and it  is_intertial false ans is_native_intertial true
                                // so we will open the layout 3
                                else if (viewParcebleList.get(i).getView().equals("3") && viewParcebleList.get(i).getIs_intertial()
                                        .equalsIgnoreCase("false") && viewParcebleList.get(i).getIs_native_intertial()
                                        .equalsIgnoreCase("true")){
                                    openlayout3(s_appsArrayList,container,activity);
                                }
                                // Here firstly check for in layout 4 and it  is_intertial false ans is_native_intertial true
                                // so we will open the layout 4
                                else if (viewParcebleList.get(i).getView().equals("4") && viewParcebleList.get(i)
                                        .getIs_intertial().equalsIgnoreCase("false")
                                        && viewParcebleList.get(i).getIs_native_intertial().equalsIgnoreCase("true")){
                                    openlayout4(s_appsArrayList,container,activity,viewParcebleList.get(i).getShown_app_id());
                                }

                                else {
                                    // Any view that does not match the four cases above ends up
                                    // here. isNumber returns true for an empty string, so an empty
                                    // shown_app_id takes this branch.
                                    if (isNumber(viewParcebleList.get(i).getShown_app_id())){
                                        for (int j=0 ; j< s_appsArrayList.size(); j++){
                                            // Now it is number
                                            if (s_appsArrayList.get(j).getApp_live().equalsIgnoreCase("true")){
                                                // openlayout1 is called once for every live app, and
                                                // each call rebuilds the layout from the whole list.
                                                // For example, with three live apps the layout is
                                                // built three times and ends showing the last live
                                                // app.
                                                openlayout1(s_appsArrayList,container,activity);
                                            }

                                        }
                                    }else if (!isNumber(viewParcebleList.get(i).getShown_app_id())){
                                        // Now it is normal link but link can be of both app available on playstore
                                        // and external link so webview.loadurl() will be used in this case.
                                        // Here this method is used when there is simple link to be viwed in layout 4.
                                        openlayout4(s_appsArrayList,container,activity,viewParcebleList.get(i).getShown_app_id());
                                    }

                                }
                            }


                        }

                    } catch (JSONException | NumberFormatException e) {
                        // Parse and read errors, and a non-numeric app_rate, are only logged.
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }
    /**
     * Returns true when every character passes Character.isDigit. For example, "123" gives true,
     * "12a" gives false and "-1" gives false. An empty string gives true because the loop never
     * runs. A null str throws.
     */
    static boolean isNumber(String str ) {
        //Here to check whether it is a link or number to detect number we will  match
        // the char with digit by running loop
        boolean isnumber = true;
        for (int i = 0; i< str.length(); i++){
            if (!Character.isDigit(str.charAt(i))){
                //String is not a number
                isnumber = false;
                break;
            }

        }return isnumber;
    }

    /**
     * Replaces container's content with a WebView that loads shown_app_id, the address of the view
     * being rendered.
     */
    private void openlayout4(List<S_Apps>  s_appsList, RelativeLayout container,
                             final AppCompatActivity activity, String shown_app_id) {
        // This method will be used to set a webview layout

        container.removeAllViews();
        l_view=inflater.inflate(R.layout.native_intertial_4,null);
        webview_native = l_view.findViewById(R.id.webview_native);
        webview_native.getSettings().setJavaScriptEnabled(true);
        webview_native.getSettings().setUseWideViewPort(true);
        webview_native.getSettings().setBuiltInZoomControls(true);
        // The height of 480 is in raw pixels, not dp, so the visible height differs across screen
        // densities.
        l_view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,480));

        // A value that passes Utils.urlValidator is loaded as is. The other two branches rewrite
        // it into a loadable address.
        if (Utils.urlValidator(shown_app_id)){
            webview_native.loadUrl(shown_app_id);
        }else if (shown_app_id.contains("market://")){
            String url = "https://play.google.com/store/apps/details?id="+shown_app_id.split("id=")[1];
            webview_native.loadUrl(url);
        }else {
            String url =  "http://"+shown_app_id;
            webview_native.loadUrl(url);
        }
        // The view is attached only while the activity is alive. Otherwise container is left empty,
        // because removeAllViews has already run.
        if (!isDestroyed(activity)) {
            container.addView(l_view);
        }
    }

    /**
     * Shows layout 3 for the live apps in the list. Each live app clears container and inflates a
     * fresh view, so the last live app is the one left on screen. Apps that are not live are
     * skipped without clearing.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openlayout3(final List<S_Apps> s_apps, RelativeLayout container, final AppCompatActivity activity) {
        // This method will be used to set layout 3
        for(int i = 0; i< s_apps.size(); i++) {
            // getting  the app logo and app banner from the api and the proper getter methods
            logopath = Utils.app_logo_url + s_apps.get(i).getApp_logo();
            bannerpath = Utils.app_banner_url + s_apps.get(i).getApp_banner();
            String liveapp = s_apps.get(i).getApp_live();

            if (liveapp.equalsIgnoreCase("true")) {
                // If it is live only we will do all work on Layout
                container.removeAllViews();
                l_view = inflater.inflate(R.layout.native_intertial_3, null);
                img_icon = l_view.findViewById(R.id.img_icon);
                txt_app = l_view.findViewById(R.id.txt_app);
                native_rate = l_view.findViewById(R.id.native_rate);
                txt_desc = l_view.findViewById(R.id.txt_desc);
                img_banner = l_view.findViewById(R.id.img_banner);
                rl_install=l_view.findViewById(R.id.rl_install);
                // The index is copied into a final local so the click listener opens the link of
                // the app this view was built for, not a later one.
                final int finalJ = i;
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Here we will get the link and open intent to open link in play store
                        // if it is available there else we will open open the external link
                        String book = s_apps.get(finalJ).getApp_link();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(book));
                        // app_link is parsed as any URI. A market link opens the store, and an
                        // http link opens a browser. A link that no app can handle is only logged.
                        Utils.openLink(activity, intent);
                    }
                });

                // Setting values of the profile and its respective from the particular Apps
                txt_app.setText(s_apps.get(i).getApp_name());
                txt_desc.setText(s_apps.get(i).getApp_short_desc());
                // The rating string must parse as a float, for example "4.5". Other text throws
                // NumberFormatException and aborts the rest of the rendering.
                native_rate.setRating(Float.parseFloat(s_apps.get(i).getApp_rate()));

                //Using glide to load image from the url that is logo path.
                // The custom diskCacheStrategy is making sure that only fresh images is already loaded
                final ImageView shown_img_icon = img_icon;
                glide.load(logopath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                // Returning false lets Glide continue its normal failure handling.
                                // The view keeps whatever drawable it already has.
                                return false;
                            }

                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // submit() has no view target, so this listener is the only place
                                // the image reaches the view: the one inflated with it.
                                if (!isDestroyed(activity)) {
                                    // The drawable is posted to the UI thread because view methods
                                    // must be called from the main thread.
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            shown_img_icon.setImageDrawable(resource);
                                        }
                                    });
                                }
                                // Returning false keeps Glide's normal delivery to its own target.
                                // The view has already been updated above.
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();
                // Using glide to load image from the url that is banner  path.
                // The custom diskCacheStrategy is making sure that only fresh images is already loaded

                final ImageView shown_img_banner = img_banner;
                glide.load(bannerpath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (!isDestroyed(activity)) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            shown_img_banner.setImageDrawable(resource);
                                        }
                                    });
                                }
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();

                // The view is added even before the images arrive. They are filled in later by the
                // listeners if the activity is still alive.
                if (!isDestroyed(activity)) {
                    container.addView(l_view);
                }

            }
        }
    }


    /**
     * Same pattern as layout 3, but only the banner is loaded and the install action is on
     * txt_install. The rating and logo are not shown here.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openlayout2(final List<S_Apps> s_apps, RelativeLayout container, final AppCompatActivity activity) {
        // This method will be used to set layout 2
        for(int i = 0; i< s_apps.size(); i++){
            // getting  the app logo and app banner from the api and the proper getter methods

            logopath = Utils.app_logo_url+ s_apps.get(i).getApp_logo();
            bannerpath = Utils.app_banner_url+ s_apps.get(i).getApp_banner();
            String isliveapp = s_apps.get(i).getApp_live();

            if (isliveapp.equalsIgnoreCase("true")){
                // If it is live only we will do all work on Layout
                container.removeAllViews();
                l_view=inflater.inflate(R.layout.native_intetial_2,null);
                txt_app=l_view.findViewById(R.id.txt_app);
                txt_desc=l_view.findViewById(R.id.txt_desc);
                txt_install=l_view.findViewById(R.id.txt_install);
                img_banner=l_view.findViewById(R.id.img_banner);
                // Setting values of the profile and its respective from the particular App

                txt_app.setText(s_apps.get(i).getApp_name());
                txt_desc.setText(s_apps.get(i).getApp_short_desc());
                // Captures the current index for the click listener, so each view opens the link
                // of its own app.
                final int finalJ = i;
                txt_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Here we will get the link and open intent to open link in play store
                        // if it is available there else we will open open the external link
                        String book = s_apps.get(finalJ).getApp_link();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(book));
                        Utils.openLink(activity, intent);
                    }
                });

                //Using glide to load image from the url that is banner path.
                // The custom diskCacheStrategy is making sure that only fresh images is already loaded
                final ImageView shown_img_banner = img_banner;
                glide.load(bannerpath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (!isDestroyed(activity)) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            shown_img_banner.setImageDrawable(resource);
                                        }
                                    });
                                }
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();
                // Attached only if the activity is still alive. Otherwise container stays cleared.
                if (!isDestroyed(activity)) {
                    container.addView(l_view);
                }
            }
        }
    }


    /**
     * Layout 1 shows the logo, the banner and the rating for each live app. Each live app replaces
     * the previous one, and apps that are not live leave container as it is.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void openlayout1(final List<S_Apps> s_apps, RelativeLayout container, final AppCompatActivity activity) {
        // This method will be used to set layout 1
        for(int i = 0; i< s_apps.size(); i++){
            // getting  the app logo and app banner from the api and the proper getter methods
            logopath = Utils.app_logo_url+ s_apps.get(i).getApp_logo();
            bannerpath = Utils.app_banner_url+ s_apps.get(i).getApp_banner();
            String isliveapp = s_apps.get(i).getApp_live();
            if (isliveapp.equalsIgnoreCase("true")){
                // If it is live only we will do all work on Layout
                container.removeAllViews();
                l_view=inflater.inflate(R.layout.native_intetial_1,null);
                img_icon=l_view.findViewById(R.id.img_icon);
                img_banner=l_view.findViewById(R.id.img_banner);
                txt_app=l_view.findViewById(R.id.txt_app);
                native_rate=l_view.findViewById(R.id.native_rate);
                rl_install=l_view.findViewById(R.id.rl_install);
                // Captures the index so each listener opens its own app's link.
                final int finalJ = i;
                rl_install.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Here we will get the link and open intent to open link in play store
                        // if it is available there else we will open open the external link
                        String book = s_apps.get(finalJ).getApp_link();
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(book));
                        Utils.openLink(activity, intent);
                    }
                });

                //Using glide to load image from the url that is logo path.
                // The custom diskCacheStrategy is making sure that only fresh images is already loaded
                final ImageView shown_img_icon = img_icon;
                glide.load(logopath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Checks again here because the image may arrive after the
                                // activity has finished.
                                if (!isDestroyed(activity)) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            shown_img_icon.setImageDrawable(resource);
                                        }
                                    });
                                }
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();
                //Using glide to load image from the url that is banner path.
                // The custom diskCacheStrategy is making sure that only fresh images is already loaded
                final ImageView shown_img_banner = img_banner;
                glide.load(bannerpath)
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model,
                                                        Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
                            @Override
                            public boolean onResourceReady(final Drawable resource, Object model,
                                                           Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Same check for the banner image.
                                if (!isDestroyed(activity)) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            shown_img_banner.setImageDrawable(resource);
                                        }
                                    });
                                }
                                return false;
                            }
                        })
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .submit();

                // Here we are populating the respective data of the apps
                native_rate.setRating(Float.parseFloat(s_apps.get(i).getApp_rate()));
                // The rating is set before the view is attached. A non-numeric rating throws
                // before this point and the view is never added.
                if (!isDestroyed(activity)) {
                    container.addView(l_view);
                }

            }
        }
    }

    /**
     * WebViewClient that keeps navigation inside the same WebView. Errors and page starts fall
     * through to the default handling.
     */
    public class myWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true tells the WebView that the navigation has
            // been handled, so it stays in this view instead of handing off to another app.
            view.loadUrl(url);
            return true;

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                                    WebResourceError error) {
            super.onReceivedError(view, request, error);

        }
    }
}
