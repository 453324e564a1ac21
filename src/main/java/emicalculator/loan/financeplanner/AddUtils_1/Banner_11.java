/*
 * Shows one banner ad in a RelativeLayout by trying the ad networks listed in a cached JSON
 * configuration, one after another, until one loads. The constructor passes the JSON held by
 * PrefManager_data to get_data, which saves each network's on/off flag to preferences and fills
 * All_Banner_Data.list_Banner_ads with the type "B" entries. load_next_add_banner then checks
 * those flags and hands off to load_next_data. load_next_data picks the entry at
 * All_Banner_Data.ads_count_BANNER and the network at request_count inside that entry. Each
 * network's failure callback calls load_next_data again, and the static counters keep the position
 * between these asynchronous attempts.
 */
package emicalculator.loan.financeplanner.AddUtils_1;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.banner_ads.Banners.BannerAdsClass;
import com.facebook.FacebookSdk;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.BannerListener;

import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.Exit_ads;
import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.View_t;
import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.ads_data_parcels;
import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.adv_data;
import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.adver_p;
import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.app_info;
import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.type_p;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Banner_11 {

    /**
     * Static, so each new Banner_11 replaces the manager that every instance and pending callback
     * reads. It is set only when the constructor finds an active network.
     */
    public static PrefManager_data prefManager_data;
    private static final String TAG = "Banner_11";

    ConnectionDetector cd;
    /**
     * Like request_count and banner_ads, this is static but the constructor writes it through
     * this. A newer instance therefore changes the counters that an older instance's pending
     * callbacks still use.
     */
    public static int banner_count = 0;
    /**
     * Index of the next type_p to try within the current entry. It is raised before each attempt,
     * so the call after a failure moves on. Example: starting at 0 with a Facebook entry then an
     * AdMob entry, the Facebook try sets it to 1, and that banner's onError reaches the AdMob
     * entry.
     */
    public static int request_count = 0;
    public static List<adver_p> banner_ads = new ArrayList<>();
    Activity activity;
    RelativeLayout banner_container;

    /**
     * request_count picks the starting network inside the entry, and banner_count picks the
     * starting entry, which is copied to All_Banner_Data.ads_count_BANNER. Without an active
     * network nothing is parsed or loaded, and prefManager_data keeps its earlier value.
     */
    public Banner_11(int request_count,
                     Activity activity, RelativeLayout banner_container,
                     int banner_count) {
        this.activity = activity;
        this.request_count = request_count;
        this.banner_count = banner_count;
        All_Banner_Data.ads_count_BANNER=banner_count;
        this.banner_container = banner_container;

        cd = new ConnectionDetector(activity);
        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(activity);
            get_data(prefManager_data.getJsonData(), prefManager_data);
            // list_Banner_ads is assigned only when get_data parses a status of "1". Otherwise it
            // keeps whatever it held before, which may be null, hence the check below.
            banner_ads = All_Banner_Data.list_Banner_ads;
            if (banner_ads != null) {
                load_next_add_banner();
            }
        }
    }

    /**
     * Gate before loading: it continues only when an AdMob flag has been saved, and it returns
     * when all four banner flags are "false". An empty list does nothing. When the entry index has
     * run past the list, it resets to Click_advertise.banner_default with request_count 0 and
     * calls itself again.
     */
    public void load_next_add_banner() {
        if (prefManager_data.getApp_Admb_Banner_ads() != null) {
            if (prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("false") && prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("false")) {
                return;
            }
            if (banner_ads.size() != 0) {
                if (All_Banner_Data.ads_count_BANNER < banner_ads.size()) {
                    load_next_data();
                } else {
                    All_Banner_Data.ads_count_BANNER = Click_advertise.banner_default;
                    request_count = 0;
                    load_next_add_banner();
                }
            }
        }
    }

    /**
     * Tries the network at request_count in entry ads_count_BANNER, matching adv_name without
     * regard to case. Each branch increments request_count first, then either starts that network
     * or, when its flag is not "true", recurses straight to the next one. When request_count
     * reaches the end of the entry's type_pList nothing more happens; only an entry index past the
     * list leads to the reset in the else branch.
     */
    public void load_next_data() {
        if (All_Banner_Data.ads_count_BANNER < banner_ads.size()) {
            if (request_count < banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().size()) {
                adv_data advertise_ob = banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().get(request_count).getAdvertise_ob();
                String view_id = banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().get(request_count).getView_id();
                // With the custom flag "true", BannerAdsClass.showDialog fills banner_container
                // using the entry's view_id. Nothing here calls load_next_data after it, so the
                // chain stops at this entry.
                if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("true")) {
                        if (prefManager_data.getApp_web_banner().equalsIgnoreCase("true")) {
                            BannerAdsClass bannerAdsClass = new BannerAdsClass();
                            bannerAdsClass.showDialog((AppCompatActivity) activity, banner_container, view_id);
                        } else {
                            if (prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("true")) {
                                BannerAdsClass bannerAdsClass = new BannerAdsClass();
                                bannerAdsClass.showDialog((AppCompatActivity) activity, banner_container, view_id);
                            } else {
                                load_next_data();
                            }
                        }
                    } else {
                        load_next_data();
                    }

                } else {
                    // Facebook entries pass ad_key as the placement id, and Banner_fbb's onError
                    // continues the chain.
                    if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Banner)) {
                        request_count++;
                        if (prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("true")) {
                            Banner_fbb(activity, banner_container, advertise_ob.getAd_key());
                        } else {
                            load_next_data();
                        }

                    } else {
                        // AdMob entries pass ad_key as the ad unit id. A failed load continues the
                        // chain, and a successful one replaces the container's views.
                        if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Banner)) {
                            request_count++;
                            if (prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("true")) {
                                BannerCommon_admob(activity, banner_container, advertise_ob.getAd_key());
                            } else {
                                load_next_data();
                            }

                        } else {
                            // StartApp takes no key from the entry, and only onFailedToReceiveAd
                            // feeds back into the chain.
                            if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Banner)) {
                                request_count++;
                                if (prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("true")) {
                                    // A failed StartApp load moves on to the next entry.
                                    Banner startAppBanner = new Banner(activity, new BannerListener() {
                                        @Override
                                        public void onReceiveAd(View banner) {
                                        }

                                        @Override
                                        public void onFailedToReceiveAd(View banner) {
                                            load_next_data();
                                        }

                                        @Override
                                        public void onClick(View banner) {
                                        }
                                    });
                                    // Added at once, before any ad is received, so the StartApp
                                    // view stays in the container while later networks are tried.
                                    banner_container.addView(startAppBanner);
                                }else {
                                    load_next_data();
                                }
                            } else {
                                // An unrecognised adv_name is skipped: request_count still
                                // advances, so the next call looks at the following type_p.
                                request_count++;
                                load_next_data();
                            }

                        }
                    }
                }

            }
        } else {
            // The entry index is past the list, so this restarts at entry
            // Click_advertise.banner_default (0 unless it is set elsewhere) from its first
            // network.
            All_Banner_Data.ads_count_BANNER = Click_advertise.banner_default;
            request_count = 0;
            load_next_add_banner();
        }
    }

    //=========================Get Data=========================
    public void get_data(String json_data, PrefManager_data pref) {
        // Requires a top-level "status" of "1". Each element of "priority" writes its app id and
        // every network flag to pref, then rebuilds All_Banner_Data.list_Banner_ads from its type
        // "B" adver_p entries, so the last element wins. Any JSON error, such as a missing key,
        // ends parsing silently. Flags already saved stay saved, and the list keeps the value from
        // the last completed element, or its earlier value if no element completed.
        String status = "", priority_id = "", app_id = "", adver_pr = "";
        String app_Fb_Banner_ads = "", app_Fb_Inter_ads = "", app_Fb_Full_Native_ads = "", app_Fb_Half_Native_ads = "", app_Fb_Native_Banner_ads = "";
        String app_Admb_Banner_ads = "", app_Admb_Inter_ads = "", app_Admb_Native_ads = "";
        String app_Startup_Banner_ads = "", app_Startup_Native_ads = "", app_Startup_Inter_ads = "";
        String app_Cust_Banner_ads = "", app_Cust_Inter_ads = "", app_Cust_Native_ads = "",
                app_Cust_Native_Banner_ads = "";
        String app_web_inter = "";
        String app_web_native = "";
        try {
            JSONObject object = new JSONObject(json_data);
            status = object.getString("status");
            // Any other status leaves both the preferences and list_Banner_ads untouched.
            if (status.equals("1")) {
                JSONArray array = object.getJSONArray("priority");

                for (int i = 0; i < array.length(); i++) {
                    JSONObject priority_ob = array.getJSONObject(i);
                    priority_id = priority_ob.getString("priority_id");
                    app_id = priority_ob.getString("app_id");
                    pref.setApp_id(app_id);
                    adver_pr = priority_ob.getString("adver_priority");
                    List<adver_p> adver_pList = new ArrayList<>();
                    //adver_p array
                    JSONArray Adver_p_array = priority_ob.getJSONArray("adver_p");

                    //app info
                    JSONObject app_info = priority_ob.getJSONObject("app_info");

                    app_Fb_Banner_ads = app_info.getString("app_Fb_Banner_ads");
                    app_Fb_Inter_ads = app_info.getString("app_Fb_Inter_ads");
                    app_Fb_Full_Native_ads = app_info.getString("app_Fb_Full_Native_ads");
                    app_Fb_Half_Native_ads = app_info.getString("app_Fb_Half_Native_ads");
                    app_Fb_Native_Banner_ads = app_info.getString("app_Fb_Native_Banner_ads");

                    app_Admb_Banner_ads = app_info.getString("app_Admb_Banner_ads");
                    app_Admb_Inter_ads = app_info.getString("app_Admb_Inter_ads");
                    app_Admb_Native_ads = app_info.getString("app_Admb_Native_ads");

                    app_Startup_Banner_ads = app_info.getString("app_Startup_Banner_ads");
                    app_Startup_Native_ads = app_info.getString("app_Startup_Native_ads");
                    app_Startup_Inter_ads = app_info.getString("app_Startup_Inter_ads");

                    app_Cust_Banner_ads = app_info.getString("app_Cust_Banner_ads");
                    app_Cust_Inter_ads = app_info.getString("app_Cust_Inter_ads");
                    app_Cust_Native_ads = app_info.getString("app_Cust_Native_ads");
                    app_Cust_Native_Banner_ads = app_info.getString("app_Cust_Native_Banner_ads");
                    app_web_inter = app_info.getString("app_web_inter");
                    app_web_native = app_info.getString("app_web_native");

                    // The three app_web_* values go to pref only; app_info below is built from the
                    // fifteen network flags.
                    pref.setApp_web_banner(app_info.getString("app_web_banner"));
                    pref.setApp_web_inter(app_web_inter);
                    pref.setApp_web_native(app_web_native);
                    pref.setApp_fb_banner_ads(app_Fb_Banner_ads);
                    pref.setApp_Fb_Inter_ads(app_Fb_Inter_ads);
                    pref.setApp_Fb_Full_Native_ads(app_Fb_Full_Native_ads);
                    pref.setApp_Fb_Half_Native_ads(app_Fb_Half_Native_ads);
                    pref.setApp_Fb_Native_Banner_ads(app_Fb_Native_Banner_ads);
                    pref.setApp_Admb_Banner_ads(app_Admb_Banner_ads);
                    pref.setApp_Admb_Inter_ads(app_Admb_Inter_ads);
                    pref.setApp_Admb_Native_ads(app_Admb_Native_ads);
                    pref.setApp_Startup_Banner_ads(app_Startup_Banner_ads);
                    pref.setApp_Startup_Native_ads(app_Startup_Native_ads);
                    pref.setApp_Startup_Inter_ads(app_Startup_Inter_ads);
                    pref.setApp_Cust_Banner_ads(app_Cust_Banner_ads);
                    pref.setApp_Cust_Inter_ads(app_Cust_Inter_ads);
                    pref.setApp_Cust_Native_ads(app_Cust_Native_ads);
                    pref.setApp_Cust_Native_Banner_ads(app_Cust_Native_Banner_ads);

                    app_info appinfo = new app_info(app_Fb_Banner_ads, app_Fb_Inter_ads, app_Fb_Full_Native_ads, app_Fb_Half_Native_ads, app_Fb_Native_Banner_ads,
                            app_Admb_Banner_ads, app_Admb_Inter_ads, app_Admb_Native_ads,
                            app_Startup_Banner_ads, app_Startup_Native_ads, app_Startup_Inter_ads,
                            app_Cust_Banner_ads, app_Cust_Inter_ads, app_Cust_Native_ads, app_Cust_Native_Banner_ads);

                    // An adver_p has its type_p array parsed only when its Type is "B". Entries of
                    // other types keep an empty list but are still added to adver_pList.
                    for (int j = 0; j < Adver_p_array.length(); j++) {
                        JSONObject P_ob = Adver_p_array.getJSONObject(j);
                        String Ad_p_id = P_ob.getString("Ad_p_id");
                        String adver_priority = P_ob.getString("adver_priority");
                        String priority = P_ob.getString("priority");
                        String Type = P_ob.getString("Type");
                        String Type_priority = P_ob.getString("Type_priority");
                        List<type_p> type_pList = new ArrayList<>();

                        if (Type.equals("B")) {
                            JSONArray type_p_arry = P_ob.getJSONArray("type_p");
                            for (int k1 = 0; k1 < type_p_arry.length(); k1++) {
                                JSONObject type_P_ob = type_p_arry.getJSONObject(k1);
                                String B_id = type_P_ob.getString("B_id");
                                String Type_priority1 = type_P_ob.getString("Type_priority");

                                String adver_id = type_P_ob.getString("adver_id");
                                String view_id = type_P_ob.getString("view_id");

                                String apps="";
                                View_t view_t;
                                // A view_id of "0" or the text "null" means there are no view
                                // details. A View_t of all "0" is used, and "apps" and
                                // "view_detail" are not read, so they may be absent.
                                if (view_id.equals("0") || view_id.equals("null")) {
                                    view_t = new View_t("0", "0", "0", "0", "0", "0", "0", "0");
                                    apps = "0";
                                } else {
                                     apps = type_P_ob.getString("apps");

                                    JSONObject view_detail_ob = type_P_ob.getJSONObject("view_detail");
                                    String view_id_i = view_detail_ob.getString("view_id");
                                    String shown_app_id = view_detail_ob.getString("shown_app_id");
                                    String view = view_detail_ob.getString("view");
                                    String app_id_i = view_detail_ob.getString("app_id");
                                    String is_banner = view_detail_ob.getString("is_banner");
                                    String is_intertial = view_detail_ob.getString("is_intertial");
                                    String is_native_banner = view_detail_ob.getString("is_native_banner");
                                    String is_native_intertial = view_detail_ob.getString("is_native_intertial");
                                    view_t = new View_t(view_id_i, view, app_id_i, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);
                                }

                                String B_priority = type_P_ob.getString("B_priority");
                                JSONObject adv_ob = type_P_ob.getJSONObject("advertise");
                                // load_next_data uses adv_name to pick the network and passes
                                // ad_key to it as its id.
                                adv_data adv_data = new adv_data(adv_ob.getString("adv_id"), adv_ob.getString("adv_name"), adv_ob.getString("adv_type"), adv_ob.getString("ad_key"));

                                type_p type_p = new type_p(B_id, Type_priority1, adver_id, view_id, apps, B_priority, adv_data, view_t);
                                type_pList.add(type_p);

                            }
                        }

                        // B_priority is compared as a number, so "9" sorts before "10". A
                        // type_pList that is not of type "B" stays empty.
                        Collections.sort(type_pList, type_p.BY_PRIORITY);

                        adver_p ad_p = new adver_p(Ad_p_id, adver_priority, priority, Type, Type_priority, type_pList);
                        adver_pList.add(ad_p);
                    }

                    // Read from the top-level object rather than the priority element, so every
                    // priority iteration builds the same exit list. getJSONArray throws if the key
                    // is missing, which stops parsing here.
                    JSONArray exit_arry = object.getJSONArray("exit_ads");
                    List<Exit_ads> exit_adsList = new ArrayList<>();
                    for (int exi = 0; exi < exit_arry.length(); exi++) {
                        JSONObject exit_data = exit_arry.getJSONObject(exi);
                        String exit_id = exit_data.getString("exit_id");
                        String view_id = exit_data.getString("view_id");
                        Exit_ads exit_ads = new Exit_ads(exit_id, view_id);
                        exit_adsList.add(exit_ads);
                    }


                    // The parcel only groups the parsed data for filtering; only its type "B"
                    // entries leave this method, through list_Banner_ads.
                    ads_data_parcels ads_data_parcels = new ads_data_parcels(priority_id, app_id, adver_pr, adver_pList, exit_adsList, appinfo);

                    // A fresh list for each priority element, so entries from earlier elements are
                    // dropped.
                    All_Banner_Data.list_Banner_ads = new ArrayList<>();
                    for (int i1 = 0; i1 < ads_data_parcels.getAdver_pList().size(); i1++) {
                        if (ads_data_parcels.getAdver_pList().get(i1).getType().equals("B")) {
                            All_Banner_Data.list_Banner_ads.add(ads_data_parcels.getAdver_pList().get(i1));
                        }
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    //=========================fb Ads Banner========================
    public void Banner_fbb(Activity context, RelativeLayout container, String adsID) {
        // Initialises the Facebook SDK on every call and passes adsID to
        // AppEventsLogger.activateApp as its application id.
        FacebookSdk.sdkInitialize(context.getApplicationContext());
        AppEventsLogger.activateApp(context, adsID);
        // The view is added to the container before loading, so it stays there even when onError
        // passes on to the next network.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, adsID, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        // Add the ad view to your activity layout
        container.addView(adView);

        // Only onError feeds back into the chain; loads, clicks and impressions are ignored.
        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                load_next_data();
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        adView.loadAd();
    }

    //===========================Admob Banner====================
    public void BannerCommon_admob(Activity context, RelativeLayout banner_container, String id) {
        // Unlike the other networks, the AdMob view joins the container only once an ad has
        // loaded. It then replaces whatever the container holds, including views left by earlier
        // attempts.
        final com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(context);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        mAdView.setAdUnitId(id);
        // A default request with no targeting or extras.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdClosed() {
            }

            // Every error code is handled the same way: move to the next network in the entry.
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
                load_next_data();
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLoaded() {
                banner_container.removeAllViews();
                banner_container.addView(mAdView);
            }
        });
    }


}
