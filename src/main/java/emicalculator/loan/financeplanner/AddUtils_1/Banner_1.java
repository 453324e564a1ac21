/*
 * Fills a RelativeLayout with one banner ad picked from a server-supplied JSON plan, falling
 * through ad networks in priority order until one is shown or requested. The constructor runs
 * get_data on the JSON held by PrefManager_data, which saves per-network on/off flags and puts the
 * Type "B" groups into All_Banner_Data.list_Banner_ads. load_next_add_banner then decides whether
 * to start, and load_next_data tries entry request_count of group
 * All_Banner_Data.ads_count_BANNER. Facebook and AdMob failure callbacks call load_next_data
 * again. All counters are static, so instances share them.
 */
package emicalculator.loan.financeplanner.AddUtils_1;

import android.app.Activity;
import android.widget.LinearLayout;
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


public class Banner_1 {
    /**
     * Groups this class walks. The constructor points it at All_Banner_Data.list_Banner_ads, so it
     * stays null when parsing never produced a list.
     */
    public static List<adver_p> banner_ads = new ArrayList<>();
    /**
     * Toggle for load_next_add_banner: when the group index is one past banner_count, it
     * alternates between 0 and 1 so that only every other such call loads.
     */
    static int co = 0;
    /**
     * Counts wraps past the last group in load_next_data, alternating 0 and 1, and sets
     * is_from_fun on every second wrap.
     */
    static int co1 = 0;
    /**
     * Set on a second wrap, then read and cleared by load_next_add_banner when the group index is
     * 0, where it allows one more pass only if banner_count is not already 0.
     */
    public static boolean is_from_fun = false;
    /**
     * banner_count is the starting group index given to the constructor and is later reset to 0.
     * request_count is the index of the next entry to try within the current group; it is static
     * even though the constructor assigns it through this.
     */
    public static int banner_count, request_count;
    /**
     * Preferences wrapper that holds the raw JSON and the flags written by get_data. Only the
     * constructor assigns it, and only when it sees a connection.
     */
    public static PrefManager_data prefManager_data;
    RelativeLayout banner_container;
    Activity activity;
    LinearLayout.LayoutParams ll;
    ConnectionDetector cd;

    /**
     * Writes the static position counters before anything loads, so a second instance restarts the
     * walk for every instance. Without a connection nothing is parsed or requested. Example: with
     * at least two groups, request_count 0 and banner_load_count 1 start at the first entry of the
     * second "B" group.
     */
    public Banner_1(int request_count, Activity context, RelativeLayout container, int banner_load_count) {
        activity = context;
        this.request_count = request_count;
        banner_count = banner_load_count;
        All_Banner_Data.ads_count_BANNER = banner_load_count;
        banner_container = container;
        cd = new ConnectionDetector(context);

        if (cd.isConnectingToInternet()) {
            prefManager_data = new PrefManager_data(context);
            get_data(prefManager_data.getJsonData(), prefManager_data);
            banner_ads = All_Banner_Data.list_Banner_ads;
            load_next_add_banner();
        }
    }

    public void load_next_add_banner() {
        // Goes on only if the stored AdMob banner flag is non-null and at least one of the four
        // banner flags differs from "false" in any case. A value such as "no" passes here, but
        // load_next_data later uses a network only when its flag equals "true".
        if (prefManager_data.getApp_Admb_Banner_ads() != null) {
            if (!(prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("false")) || !(prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("false")) || !(prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("false")) || !(prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("false"))) {

                // Nothing loads if no "B" groups were parsed, or if list_Banner_ads is null because
                // parsing failed or never ran.
                if (banner_ads != null && banner_ads.size() != 0) {
                    // In range: a group index other than 0 and banner_count+1 loads directly, and
                    // those two cases are gated by is_from_fun and co. An index at or past the end
                    // falls to the reset below.
                    if (All_Banner_Data.ads_count_BANNER < banner_ads.size()) {
                        if (All_Banner_Data.ads_count_BANNER == 0) {
                            // Reached after a second wrap. Example with banner_count 2, co1 0 and
                            // every entry skipped: wrap one reloads; wrap two zeroes banner_count
                            // and reloads; wrap three stops, because is_from_fun is still set
                            // while that nested pass runs.
                            if (is_from_fun == true) {
                                if (banner_count != 0) {
                                    banner_count = 0;
                                    load_next_data();
                                }
                                is_from_fun = false;
                            } else {
                                load_next_data();
                            }
                        } else {
                            // Every other call with the index one past banner_count stops without
                            // loading and clears is_from_fun; the calls in between load.
                            if (All_Banner_Data.ads_count_BANNER == banner_count + 1) {
                                if (co == 1) {
                                    is_from_fun = false;
                                    co = 0;
                                } else {
                                    co++;
                                    load_next_data();
                                }

                            } else {
                                load_next_data();
                            }
                        }
                    } else {
                        // The index is at or past the group count, for example a stale index after
                        // a shorter list was parsed. The size is non-zero here, so re-entering at
                        // group 0, entry 0 lands in range and takes the group 0 branch.
                        All_Banner_Data.ads_count_BANNER = 0;
                        banner_count = 0;
                        request_count = 0;
                        is_from_fun = false;
                        load_next_add_banner();
                    }
                }
            }
        }
    }

    /**
     * Tries one entry, or skips ahead until one is tried. An entry whose name matches a network
     * and whose flag equals "true" (case-insensitive) is shown or requested, and the method
     * returns. Any other entry recurses to the next. After a group's last entry it moves to the
     * next group, and after the last group it wraps to group 0 and hands back to
     * load_next_add_banner.
     */
    public void load_next_data() {

        if (All_Banner_Data.ads_count_BANNER < banner_ads.size()) {
            if (request_count < banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().size()) {

                adv_data advertise_ob = banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().get(request_count).getAdvertise_ob();
                String v_id = banner_ads.get(All_Banner_Data.ads_count_BANNER).getType_pList().get(request_count).getView_id();
                if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Cust_Banner)) {
                    // request_count is advanced before the attempt, so a failure callback that
                    // calls load_next_data continues with the following entry instead of retrying
                    // this one.
                    request_count++;
                    if (prefManager_data.getApp_Cust_Banner_ads().equalsIgnoreCase("true")) {
                        BannerAdsClass bannerCust = new BannerAdsClass();
                        // v_id is the entry's view_id, which is "0" when get_data found no view
                        // details.
                        bannerCust.showDialog((AppCompatActivity) activity, banner_container, v_id);
                    } else {
                        load_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_fb_banner_ads().equalsIgnoreCase("true")) {
                        // Asynchronous: the walk resumes only if the Facebook listener reports an
                        // error.
                        Banner_fbb(activity, banner_container, advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_Admb_Banner_ads().equalsIgnoreCase("true")) {
                        BannerCommon_admob(activity, banner_container, advertise_ob.getAd_key());
                    } else {
                        load_next_data();
                    }

                } else if (advertise_ob.getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Banner)) {
                    request_count++;
                    if (prefManager_data.getApp_Startup_Banner_ads().equalsIgnoreCase("true")) {
                        // The Startup banner is added without a listener, so no failure of it
                        // moves the walk on.
                        Banner banner = new Banner(activity);
                        banner_container.addView(banner);
                    } else {
                        load_next_data();
                    }
                } else {
                    // Names matching none of the four constants are skipped.
                    request_count++;
                    load_next_data();
                }
            } else {
                // Current group exhausted: continue at entry 0 of the next group in the same call
                // chain, so skipped entries across all groups run as nested recursion.
                request_count = 0;
                All_Banner_Data.ads_count_BANNER++;
                try {
                load_next_data();
                } catch (Throwable e) {
                    throw e;
                }
            }
        } else {
            // Past the last group: wrap back to the first. On every second wrap co1 sets
            // is_from_fun, so load_next_add_banner takes its reset path instead of looping forever
            // over groups that all get skipped.
            All_Banner_Data.ads_count_BANNER = 0;
            request_count = 0;
            if (co1 == 1) {
                is_from_fun = true;
                co1 = 0;
            } else {
                co1++;
            }
            load_next_add_banner();
        }

    }

    /**
     * Rebuilds the banner plan from the JSON and copies the flags into prefManager_data, but only
     * when "status" is "1". Any exception, such as a missing key, is swallowed and ends parsing at
     * that point. Preferences already written keep their new values, and list_Banner_ads keeps
     * whatever it held before the failing priority object, which is null if none finished.
     */
    public void get_data(String response, PrefManager_data prefManager_data) {
        try {
            JSONObject mainObject = new JSONObject(response);
            if (mainObject.getString("status").equals("1")) {

                JSONArray priority = mainObject.getJSONArray("priority");

                // Each priority object overwrites the same preference keys and replaces
                // list_Banner_ads, so with several objects only the last one's flags and "B"
                // groups remain.
                for (int i = 0; i < priority.length(); i++) {
                    JSONObject objectInArray = priority.getJSONObject(i);
                    String priority_id = objectInArray.getString("priority_id");
                    String app_id = objectInArray.getString("app_id");
                    prefManager_data.setApp_id(app_id);

                    String adver_priority = objectInArray.getString("adver_priority");
                    List<adver_p> adver_pList = new ArrayList<>();

                    JSONArray adver_p = objectInArray.getJSONArray("adver_p");
                    JSONObject mainObj = objectInArray.getJSONObject("app_info");
                    String app_Fb_Banner_ads = mainObj.getString("app_Fb_Banner_ads");
                    String app_Fb_Inter_ads = mainObj.getString("app_Fb_Inter_ads");
                    String app_Fb_Full_Native_ads = mainObj.getString("app_Fb_Full_Native_ads");
                    String app_Fb_Half_Native_ads = mainObj.getString("app_Fb_Half_Native_ads");
                    String app_Fb_Native_Banner_ads = mainObj.getString("app_Fb_Native_Banner_ads");

                    String app_Admb_Banner_ads = mainObj.getString("app_Admb_Banner_ads");
                    String app_Admb_Inter_ads = mainObj.getString("app_Admb_Inter_ads");
                    String app_Admb_Native_ads = mainObj.getString("app_Admb_Native_ads");

                    String app_Startup_Banner_ads = mainObj.getString("app_Startup_Banner_ads");
                    String app_Startup_Native_ads = mainObj.getString("app_Startup_Native_ads");
                    String app_Startup_Inter_ads = mainObj.getString("app_Startup_Inter_ads");

                    String app_Cust_Banner_ads = mainObj.getString("app_Cust_Banner_ads");
                    String app_Cust_Inter_ads = mainObj.getString("app_Cust_Inter_ads");

                    String app_Cust_Native_ads = mainObj.getString("app_Cust_Native_ads");


                    String app_Cust_Native_Banner_ads = mainObj.getString("app_Cust_Native_Banner_ads");

                    String app_web_inter = mainObj.getString("app_web_inter");
                    String app_web_native = mainObj.getString("app_web_native");
                    String app_web_banner = mainObj.getString("app_web_banner");
                    prefManager_data.setApp_web_banner(app_web_banner);
                    prefManager_data.setApp_web_inter(app_web_inter);
                    prefManager_data.setApp_web_native(app_web_native);
                    prefManager_data.setApp_fb_banner_ads(app_Fb_Banner_ads);
                    prefManager_data.setApp_Fb_Inter_ads(app_Fb_Inter_ads);
                    prefManager_data.setApp_Fb_Full_Native_ads(app_Fb_Full_Native_ads);
                    prefManager_data.setApp_Fb_Half_Native_ads(app_Fb_Half_Native_ads);
                    prefManager_data.setApp_Fb_Native_Banner_ads(app_Fb_Native_Banner_ads);
                    prefManager_data.setApp_Admb_Banner_ads(app_Admb_Banner_ads);
                    prefManager_data.setApp_Admb_Inter_ads(app_Admb_Inter_ads);
                    prefManager_data.setApp_Admb_Native_ads(app_Admb_Native_ads);
                    prefManager_data.setApp_Startup_Banner_ads(app_Startup_Banner_ads);
                    prefManager_data.setApp_Startup_Native_ads(app_Startup_Native_ads);
                    prefManager_data.setApp_Startup_Inter_ads(app_Startup_Inter_ads);
                    prefManager_data.setApp_Cust_Banner_ads(app_Cust_Banner_ads);
                    prefManager_data.setApp_Cust_Inter_ads(app_Cust_Inter_ads);
                    prefManager_data.setApp_Cust_Native_ads(app_Cust_Native_ads);
                    prefManager_data.setApp_Cust_Native_Banner_ads(app_Cust_Native_Banner_ads);

                    app_info appinfo = new app_info(app_Fb_Banner_ads, app_Fb_Inter_ads, app_Fb_Full_Native_ads, app_Fb_Half_Native_ads, app_Fb_Native_Banner_ads,
                            app_Admb_Banner_ads, app_Admb_Inter_ads, app_Admb_Native_ads, app_Startup_Banner_ads, app_Startup_Native_ads, app_Startup_Inter_ads,
                            app_Cust_Banner_ads, app_Cust_Inter_ads, app_Cust_Native_ads, app_Cust_Native_Banner_ads);

                    // Groups whose Type is not "B" get an empty entry list; they stay in
                    // adver_pList but are filtered out below.
                    for (int j = 0; j < adver_p.length(); j++) {
                        JSONObject objectadver_p = adver_p.getJSONObject(j);
                        String Ad_p_id = objectadver_p.getString("Ad_p_id");
                        String ADver_priority = objectadver_p.getString("adver_priority");
                        String priority_s = objectadver_p.getString("priority");
                        String Type = objectadver_p.getString("Type");
                        String Type_priority = objectadver_p.getString("Type_priority");
                        List<type_p> type_pList = new ArrayList<>();
                        if (Type.equals("B")) {
                            JSONArray type = objectadver_p.getJSONArray("type_p");

                            for (int k = 0; k < type.length(); k++) {
                                JSONObject o = type.getJSONObject(k);
                                String B_id = o.getString("B_id");
                                String Type_priority_ = o.getString("Type_priority");
                                String adver_id = o.getString("adver_id");
                                String view_id_ = o.getString("view_id");
                                String apps;
                                View_t vw;
                                // A view_id of "0" or "null" means no view details are read, and
                                // the entry gets a View_t of all "0" and apps "0".
                                if (view_id_.equals("0") || view_id_.equals("null")) {
                                    vw = new View_t("0", "0", "0", "0", "0", "0", "0", "0");
                                    apps = "0";
                                } else {
                                    apps = o.getString("apps");
                                    JSONObject view_details = o.getJSONObject("view_detail");
                                    String view_id = view_details.getString("view_id");
                                    String shown_app_id = view_details.getString("shown_app_id");
                                    String view = view_details.getString("view");
                                    String app_id_vw = view_details.getString("app_id");
                                    String is_banner = view_details.getString("is_banner");
                                    String is_intertial = view_details.getString("is_intertial");
                                    String is_native_banner = view_details.getString("is_native_banner");
                                    String is_native_intertial = view_details.getString("is_native_intertial");

                                    vw = new View_t(view_id, view, app_id_vw, is_banner, is_intertial, is_native_banner, is_native_intertial, shown_app_id);
                                }

                                String B_priority_ = o.getString("B_priority");
                                JSONObject advertise_ = o.getJSONObject("advertise");
                                String adv_name = advertise_.getString("adv_name");
                                String adv_type = advertise_.getString("adv_type");
                                String ad_p_key = advertise_.getString("ad_key");
                                String adv_id_ = advertise_.getString("adv_id");
                                adv_data advertise = new adv_data(adv_id_, adv_name, adv_type, ad_p_key);

                                type_pList.add(new type_p(B_id, Type_priority_, adver_id, view_id_, apps, B_priority_, advertise, vw));
                            }
                        }
                        // Entries are ordered by type_p.BY_PRIORITY, and load_next_data tries them
                        // in this order.
                        Collections.sort(type_pList, type_p.BY_PRIORITY);

                        adver_p ad_p = new adver_p(Ad_p_id, ADver_priority, priority_s, Type, Type_priority, type_pList);
                        adver_pList.add(ad_p);
                    }

                    // exit_ads is read from the top-level object, so every priority object builds
                    // the same exit list; here it goes only into ads_data_parcels.
                    JSONArray exit_array = mainObject.getJSONArray("exit_ads");
                    List<Exit_ads> exit_addsList = new ArrayList<>();
                    Exit_ads exit_ads_;
                    for (int m = 0; m < exit_array.length(); m++) {

                        JSONObject object = exit_array.getJSONObject(m);
                        String exit_id = object.getString("exit_id");
                        String exit_view_id = object.getString("view_id");
                        exit_ads_ = new Exit_ads(exit_id, exit_view_id);
                        exit_addsList.add(exit_ads_);
                    }

                    ads_data_parcels ads_data_parcels = new ads_data_parcels(priority_id, app_id, adver_priority, adver_pList, exit_addsList, appinfo);

                    // A fresh list per priority object that keeps, in server order, only the
                    // groups whose Type equals "B" exactly.
                    All_Banner_Data.list_Banner_ads = new ArrayList<>();

                    for (int n = 0; n < ads_data_parcels.getAdver_pList().size(); n++) {
                        if (ads_data_parcels.getAdver_pList().get(n).getType().equals("B")) {
                            All_Banner_Data.list_Banner_ads.add(ads_data_parcels.getAdver_pList().get(n));
                        }
                    }
                }
            }

        } catch (Exception e) {
        }

    }


    /**
     * Requests a Facebook banner for placementId. The view is added to adContainer before it
     * loads. onError calls load_next_data to try the next entry, and a loaded ad needs nothing
     * further.
     */
    public void Banner_fbb(final Activity activity, final RelativeLayout adContainer, String placementId) {
        FacebookSdk.sdkInitialize(activity.getApplicationContext());
        AppEventsLogger.activateApp(activity, placementId);
        final AdView adView;
        adView = new AdView(activity, placementId, AdSize.BANNER_HEIGHT_50);

        // Add the ad view to your activity layout

        adContainer.addView(adView);

        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                load_next_data();

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ad loaded callback

            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });

        adView.loadAd();
    }

    /**
     * Requests an AdMob banner for adUnit. Unlike the Facebook path, the container is left
     * unchanged until the ad loads; it is then cleared, so the new banner replaces anything shown
     * there. A failure to load calls load_next_data for the next entry.
     */
    public void BannerCommon_admob(Activity activity, RelativeLayout banner_container, String adUnit) {

        final com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(activity);
        mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        mAdView.setAdUnitId(adUnit);

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        mAdView.setAdListener(new com.google.android.gms.ads.AdListener() {

            @Override
            public void onAdClosed() {

            }

            @Override
            public void onAdFailedToLoad(int errorCode) {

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
