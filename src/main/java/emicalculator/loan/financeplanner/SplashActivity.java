/*
 * Runs the start-up screen. It checks runtime permissions, probes the ad server host, downloads an
 * ad configuration as JSON, and then opens either an ad splash screen or the dashboard. Control
 * passes from onCreate or onRequestPermissionsResult to HostLookupTask, then get_ad_data, then
 * check_for_ad, and finally to nextScreen after the splash delay; every failure branch ends at the
 * dashboard instead. Parsed results are shared through static fields here and in All_Banner_Data,
 * and written through PrefManager_data, so other screens can read them after this activity
 * finishes.
 */
package emicalculator.loan.financeplanner;

import static android.Manifest.permission.ACCESS_NETWORK_STATE;
import static android.Manifest.permission.INTERNET;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import emicalculator.loan.financeplanner.AddUtils_1.All_Banner_Data;
import emicalculator.loan.financeplanner.AddUtils_1.ConnectionDetector;
import emicalculator.loan.financeplanner.AddUtils_1.Intertial_44;
import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.Exit_ads;
import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.View_t;
import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.ads_data_parcels;
import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.adv_data;
import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.adver_p;
import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.app_info;
import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.type_p;
import emicalculator.loan.financeplanner.AddUtils_1.PrefManager_data;
import emicalculator.loan.financeplanner.AddUtils_1.Splash_sc_ad;
import emicalculator.loan.financeplanner.AddUtils_1.advertise_constants;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SplashActivity extends AppCompatActivity {
    /**
     * Created while the activity object is constructed on the main thread, so it posts to the main
     * looper. onDestroy cancels only what was posted through this handler.
     */
    Handler handler = new Handler();
    /**
     * Opens Dashboard and finishes this activity. It is the common end point for offline, denied,
     * failed and ad-free paths.
     */
    Runnable dashboardRunnable;
    /**
     * Chooses the screen after the splash delay, using the connection state at that moment and
     * advertise_size.
     */
    Runnable nextScreen;
    /**
     * The splash delay in milliseconds is used both before nextScreen and before the dashboard
     * fallback. It is static, so changing it affects every instance.
     */
    static int splashDelay = 3000;
    /**
     * Used three times: in onCreate, after the permission result, and again inside nextScreen.
     */
    private ConnectionDetector cd;
    /**
     * Replaced by each parsed priority element, so it holds the last element of the most recent
     * response. It stays null if no response with status "1" and a non-empty priority array was
     * parsed.
     */
    public static ads_data_parcels ads_data;
    public static boolean isLoaded;
    /**
     * Receives the raw response and every app-level ad field, so the parsed values outlive this
     * activity.
     */
    PrefManager_data pre_data;
    /**
     * Stays 0 unless a response is parsed. A value of 0 makes nextScreen skip the ad splash
     * screen.
     */
    private int advertise_size=0;
    /**
     * Null until get_ad_data runs, which is why onDestroy checks it before stopping it.
     */
    private RequestQueue requestQueue;
    public static final int MULTIPLE_PERMISSIONS = 10;
    /**
     * Requested together under request code 200. hasPermissions needs every entry granted before
     * the ad fetch can start directly from onCreate.
     */
    String[] permissions = {
            WRITE_EXTERNAL_STORAGE,
            INTERNET,
            ACCESS_NETWORK_STATE,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before setContentView adds content, so these
        // calls keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        cd =  new ConnectionDetector(this);
        pre_data =  new PrefManager_data(this);
        // The outer runnable posts a second runnable through a fresh Handler on the thread that
        // runs it. Every caller posts it on the main thread, so the screen switch happens there
        // one message later.
        dashboardRunnable = new Runnable() {
            @Override
            public void run() {
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        Intent main = new Intent(SplashActivity.this, Dashboard.class);
                        startActivity(main);
                        finish();
                    }
                });
            }
        };
        // Defined before any scheduling path below, because both the offline branch here and
        // check_for_ad post it.
        nextScreen = new Runnable() {
            @Override
            public void run() {
                // Connectivity is checked again when nextScreen fires, because the network may have
                // dropped during the delay. When offline, the dashboard opens even if ads were
                // parsed.
                if ( cd.isConnectingToInternet()){
                    // Example: if the last parsed priority element had three adver_p entries,
                    // advertise_size is 3 and Splash_sc_ad opens; if it had none, the dashboard
                    // opens.
                    if (advertise_size==0){
                        Handler handler = new Handler();
                        handler.post(dashboardRunnable);
                    }
                    else {
                        Intent main = new Intent(SplashActivity.this, Splash_sc_ad.class);
                        startActivity(main);
                        finish();
                    }
                }
                else {
                    Handler handler = new Handler();
                    handler.post(dashboardRunnable);
                }
            }
        };
        // If any permission is missing, the ad flow waits for onRequestPermissionsResult, which
        // continues it under the same request code 200.
        if (!hasPermissions(this, permissions)) {
            ActivityCompat.requestPermissions(this, permissions, 200);

        }
        else {
            // Online path: the host probe runs off the main thread, and its result decides whether
            // get_ad_data runs at all.
            if ( cd.isConnectingToInternet()){
                new HostLookupTask().execute();
            }
            else {
                // When offline at start-up, the parsed ad data stays empty and advertise_size
                // stays 0. nextScreen then finds no connection and goes to the dashboard after the
                // splash delay.
                handler.postDelayed(nextScreen, splashDelay);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Left or closed during the splash delay: nothing pending opens another screen.
        handler.removeCallbacks(nextScreen);
        handler.removeCallbacks(dashboardRunnable);
        // If the activity closes while a request is in flight, stopping the queue prevents its
        // listeners from posting another screen change from a finished activity.
        if (requestQueue != null) {
            requestQueue.stop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Matches the request code passed to requestPermissions in onCreate; results for other
        // codes are ignored here.
        if (requestCode == 200) {
            // Only the first result is checked, so granting WRITE_EXTERNAL_STORAGE alone is enough
            // to fetch the ads. When it is denied, a toast is shown and the dashboard opens without
            // them.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // After a grant, the offline case goes straight to the dashboard with no splash
                // delay, unlike the offline branch in onCreate.
                if (cd.isConnectingToInternet()){
                    new HostLookupTask().execute();
                }
                else {
                    Handler handler = new Handler();
                    handler.post(dashboardRunnable);
                }
            } else {
                Toast.makeText(this, "PERMISSIONS Denied", Toast.LENGTH_LONG).show();
                // Posted through the field handler, so onDestroy can still cancel it if the
                // activity closes first.
                handler.post(dashboardRunnable);
            }
        }
    }
    /**
     * Returns false at the first permission that is not granted. It returns true when context or
     * permissions is null, or when the array is empty, because the loop then never runs.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sends one GET request for the ad configuration and parses it on success. A response with
     * status "1" leads to check_for_ad; any other status, a parse exception or a network error
     * posts dashboardRunnable. The listeners run on the main thread, as Volley delivers responses
     * there.
     */
    public void get_ad_data() {
        StringRequest stringRequest;
        // The query string is appended directly to the shared base URL, so base_url must end with
        // a path separator.
        String url = com.example.banner_ads.Intertial.constant.Utils.base_url + "contactdata.php?key=YOUR_API_KEY&app_id=YOUR_APP_ID";
        stringRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(final String response) {
                        // Stored before parsing. Even a response that is not valid JSON, or that
                        // has another status, replaces the saved JSON.
                        pre_data.setJsonData(response);
                        try {

                            JSONObject jsonObject = new JSONObject(response);
                            // The status is compared as text. Missing keys throw from getString or
                            // getJSONArray and end in the catch below.
                            if (jsonObject.getString("status").equals("1")) {
                                JSONArray priority_array = jsonObject.getJSONArray("priority");
                                // Each element rewrites the same preference fields and static
                                // lists. With two elements, the second one's app_id, ad ids and
                                // lists are what remain.
                                for (int j = 0; j < priority_array.length(); j++) {
                                    JSONObject priority_ob = priority_array.getJSONObject(j);
                                    String priority_id = priority_ob.getString("priority_id");
                                    String App_id = priority_ob.getString("app_id");
                                    pre_data.setApp_id(App_id);
                                    String adver_priority = priority_ob.getString("adver_priority");
                                    JSONObject app_info_ob = priority_ob.getJSONObject("app_info");
                                    String app_Fb_Banner_ads = app_info_ob.getString("app_Fb_Banner_ads");
                                    String app_Fb_Inter_ads = app_info_ob.getString("app_Fb_Inter_ads");
                                    String app_Fb_Full_Native_ads = app_info_ob.getString("app_Fb_Full_Native_ads");
                                    String app_Fb_Half_Native_ads = app_info_ob.getString("app_Fb_Half_Native_ads");
                                    String app_Fb_Native_Banner_ads = app_info_ob.getString("app_Fb_Native_Banner_ads");
                                    String app_Admb_Banner_ads = app_info_ob.getString("app_Admb_Banner_ads");
                                    String app_Admb_Inter_ads = app_info_ob.getString("app_Admb_Inter_ads");
                                    String app_Admb_Native_ads = app_info_ob.getString("app_Admb_Native_ads");
                                    String app_Startup_Banner_ads = app_info_ob.getString("app_Startup_Banner_ads");
                                    String app_Startup_Native_ads = app_info_ob.getString("app_Startup_Native_ads");
                                    String app_Startup_Inter_ads = app_info_ob.getString("app_Startup_Inter_ads");
                                    String app_Cust_Banner_ads = app_info_ob.getString("app_Cust_Banner_ads");
                                    String app_Cust_Inter_ads = app_info_ob.getString("app_Cust_Inter_ads");
                                    String app_Cust_Native_ads = app_info_ob.getString("app_Cust_Native_ads");
                                    String app_Cust_Native_Banner_ads = app_info_ob.getString("app_Cust_Native_Banner_ads");
                                    String app_inter = app_info_ob.getString("app_web_inter");
                                    String app_native = app_info_ob.getString("app_web_native");
                                    String app_banner = app_info_ob.getString("app_web_banner");
                                    pre_data.setApp_web_banner(app_banner);
                                    pre_data.setApp_web_inter(app_inter);
                                    pre_data.setApp_web_native(app_native);
                                    pre_data.setApp_fb_banner_ads(app_Fb_Banner_ads);
                                    pre_data.setApp_Fb_Inter_ads(app_Fb_Inter_ads);
                                    pre_data.setApp_Fb_Full_Native_ads(app_Fb_Full_Native_ads);
                                    pre_data.setApp_Fb_Half_Native_ads(app_Fb_Half_Native_ads);
                                    pre_data.setApp_Fb_Native_Banner_ads(app_Fb_Native_Banner_ads);
                                    pre_data.setApp_Admb_Banner_ads(app_Admb_Banner_ads);
                                    pre_data.setApp_Admb_Inter_ads(app_Admb_Inter_ads);
                                    pre_data.setApp_Admb_Native_ads(app_Admb_Native_ads);
                                    pre_data.setApp_Startup_Banner_ads(app_Startup_Banner_ads);
                                    pre_data.setApp_Startup_Native_ads(app_Startup_Native_ads);
                                    pre_data.setApp_Startup_Inter_ads(app_Startup_Inter_ads);
                                    pre_data.setApp_Cust_Banner_ads(app_Cust_Banner_ads);
                                    pre_data.setApp_Cust_Inter_ads(app_Cust_Inter_ads);
                                    pre_data.setApp_Cust_Native_ads(app_Cust_Native_ads);
                                    pre_data.setApp_Cust_Native_Banner_ads(app_Cust_Native_Banner_ads);
                                    // Built from the same values just written to preferences; the
                                    // three web fields are saved but not passed here.
                                    app_info app_info = new app_info(app_Fb_Banner_ads, app_Fb_Inter_ads, app_Fb_Full_Native_ads, app_Fb_Half_Native_ads, app_Fb_Native_Banner_ads, app_Admb_Banner_ads, app_Admb_Inter_ads, app_Admb_Native_ads, app_Startup_Banner_ads, app_Startup_Native_ads, app_Startup_Inter_ads, app_Cust_Banner_ads, app_Cust_Inter_ads, app_Cust_Native_ads, app_Cust_Native_Banner_ads);
                                    JSONArray adver_p_array = priority_ob.getJSONArray("adver_p");
                                    // A fresh list for each priority element, so adver_p entries
                                    // from earlier elements are not kept.
                                    List<adver_p> adverPList = new ArrayList<>();
                                    // advertise_size is overwritten for each element of the
                                    // priority array, so after the loop it holds the adver_p count
                                    // of the last element only. nextScreen reads it later to choose
                                    // between the ad splash screen and the dashboard, and 0 sends
                                    // the user straight to the dashboard.
                                    advertise_size = adver_p_array.length();
                                    for (int k = 0; k < adver_p_array.length(); k++) {
                                        JSONObject adver_p_ob = adver_p_array.getJSONObject(k);
                                        String Ad_p_id = adver_p_ob.getString("Ad_p_id");
                                        String p_priority = adver_p_ob.getString("adver_priority");
                                        String priority = adver_p_ob.getString("priority");
                                        // Type decides which id and priority keys are read below:
                                        // "I" and "B" use their own prefixes, and every other
                                        // value uses the N_ keys.
                                        String type = adver_p_ob.getString("Type");
                                        String type_priority = adver_p_ob.getString("Type_priority");
                                        List<type_p> typeList = new ArrayList<>();
                                        if (type.equals("I")) {
                                            JSONArray type_p_array = adver_p_ob.getJSONArray("type_p");
                                            for (int l = 0; l < type_p_array.length(); l++) {
                                                JSONObject type_p_ob = type_p_array.getJSONObject(l);
                                                String I_id = type_p_ob.getString("I_id");
                                                String type_priority1 = type_p_ob.getString("Type_priority");
                                                String adver_id = type_p_ob.getString("adver_id");
                                                String view_id = type_p_ob.getString("view_id");
                                                // Stays "0" unless a view is attached. The apps key
                                                // is read only in that case, so it may be absent
                                                // when view_id is "0".
                                                String apps = "0";
                                                View_t view_t = null;
                                                // With org.json, a JSON null read through getString
                                                // arrives as the text "null", so both "0" and "null"
                                                // mean no attached view.
                                                if (!view_id.equals("0")&&!view_id.equals("null")){
                                                    apps = type_p_ob.getString("apps");
                                                    JSONObject view_detail = type_p_ob.getJSONObject("view_detail");
                                                    String view_id1 = view_detail.getString("view_id");
                                                    String shown_app_id = view_detail.getString("shown_app_id");
                                                    String view = view_detail.getString("view");
                                                    String app_id1 = view_detail.getString("app_id");
                                                    String is_banner = view_detail.getString("is_banner");
                                                    String is_intertial = view_detail.getString("is_intertial");
                                                    String is_native_banner = view_detail.getString("is_native_banner");
                                                    String is_native_intertial = view_detail.getString("is_native_intertial");
                                                    view_t = new View_t(view_id1, view,app_id1,is_banner,is_intertial,is_native_banner,is_native_intertial,shown_app_id);
                                                }
                                                else {
                                                    // An all-"0" View_t is used instead of null, so
                                                    // later readers always get a View_t object.
                                                    view_t = new View_t("0", "0","0","0", "0","0", "0", "0");
                                                }
                                                String I_priority = type_p_ob.getString("I_priority");
                                                JSONObject advertise = type_p_ob.getJSONObject("advertise");
                                                String adv_name = advertise.getString("adv_name");
                                                String adv_type = advertise.getString("adv_type");
                                                String ad_key = advertise.getString("ad_key");
                                                String adv_id = advertise.getString("adv_id");

                                                // The advertise object supplies the name that
                                                // check_for_ad matches against the network
                                                // constants, and the ad_key passed to the loaders.
                                                adv_data s_adv_data = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                                type_p type_p = new type_p(I_id, type_priority1, adver_id, view_id, apps, I_priority, s_adv_data,view_t);
                                                typeList.add(type_p);
                                            }
                                        } else if (type.equals("B")) {
                                            JSONArray type_p_array = adver_p_ob.getJSONArray("type_p");
                                            for (int l = 0; l < type_p_array.length(); l++) {
                                                JSONObject type_p_ob = type_p_array.getJSONObject(l);
                                                String B_id = type_p_ob.getString("B_id");
                                                String type_priority1 = type_p_ob.getString("Type_priority");
                                                String adver_id = type_p_ob.getString("adver_id");
                                                String view_id = type_p_ob.getString("view_id");
                                                String apps = "0";
                                                View_t view_t = null;
                                                if (!view_id.equals("0")&&!view_id.equals("null")){
                                                    apps = type_p_ob.getString("apps");
                                                    JSONObject view_detail = type_p_ob.getJSONObject("view_detail");
                                                    String view_id1 = view_detail.getString("view_id");
                                                    String shown_app_id = view_detail.getString("shown_app_id");
                                                    String view = view_detail.getString("view");
                                                    String app_id1 = view_detail.getString("app_id");
                                                    String is_banner = view_detail.getString("is_banner");
                                                    String is_intertial = view_detail.getString("is_intertial");
                                                    String is_native_banner = view_detail.getString("is_native_banner");
                                                    String is_native_intertial = view_detail.getString("is_native_intertial");
                                                    view_t = new View_t(view_id1, view,app_id1,is_banner,is_intertial,is_native_banner,is_native_intertial,shown_app_id);
                                                }
                                                else {
                                                    view_t = new View_t("0", "0","0","0", "0","0", "0", "0");
                                                }
                                                String B_priority = type_p_ob.getString("B_priority");
                                                JSONObject advertise = type_p_ob.getJSONObject("advertise");
                                                String adv_name = advertise.getString("adv_name");
                                                String adv_type = advertise.getString("adv_type");
                                                String ad_key = advertise.getString("ad_key");
                                                String adv_id = advertise.getString("adv_id");
                                                adv_data s_adv_data = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                                type_p type_p = new type_p(B_id, type_priority1, adver_id, view_id, apps, B_priority, s_adv_data,view_t);
                                                typeList.add(type_p);
                                            }
                                        }
                                        else {
                                            JSONArray type_p_array = adver_p_ob.getJSONArray("type_p");
                                            for (int l = 0; l < type_p_array.length(); l++) {
                                                JSONObject type_p_ob = type_p_array.getJSONObject(l);
                                                String N_id = type_p_ob.getString("N_id");
                                                String type_priority1 = type_p_ob.getString("Type_priority");
                                                String adver_id = type_p_ob.getString("adver_id");
                                                String view_id = type_p_ob.getString("view_id");
                                                String apps = "0";
                                                View_t view_t = null;
                                                if (!view_id.equals("0")&&!view_id.equals("null")){
                                                    apps = type_p_ob.getString("apps");
                                                    JSONObject view_detail = type_p_ob.getJSONObject("view_detail");
                                                    String view_id1 = view_detail.getString("view_id");
                                                    String shown_app_id = view_detail.getString("shown_app_id");
                                                    String view = view_detail.getString("view");
                                                    String app_id1 = view_detail.getString("app_id");
                                                    String is_banner = view_detail.getString("is_banner");
                                                    String is_intertial = view_detail.getString("is_intertial");
                                                    String is_native_banner = view_detail.getString("is_native_banner");
                                                    String is_native_intertial = view_detail.getString("is_native_intertial");
                                                    view_t = new View_t(view_id1, view,app_id1,is_banner,is_intertial,is_native_banner,is_native_intertial,shown_app_id);
                                                }
                                                else {
                                                   view_t = new View_t("0", "0","0","0", "0","0", "0", "0");
                                                }
                                                String N_priority = type_p_ob.getString("N_priority");
                                                JSONObject advertise = type_p_ob.getJSONObject("advertise");
                                                String adv_name = advertise.getString("adv_name");
                                                String adv_type = advertise.getString("adv_type");
                                                String ad_key = advertise.getString("ad_key");
                                                String adv_id = advertise.getString("adv_id");
                                                adv_data s_adv_data = new adv_data(adv_id, adv_name, adv_type, ad_key);
                                                type_p type_p = new type_p(N_id, type_priority1, adver_id, view_id, apps, N_priority, s_adv_data,view_t);
                                                typeList.add(type_p);
                                            }
                                        }
                                        // Entries inside one adver_p are ordered by the value
                                        // returned by getB_priority, compared as numbers, so "9"
                                        // sorts before "10".
                                        Collections.sort(typeList, type_p.BY_PRIORITY);
                                        // Keeps the adver_p's own Type, which the split below uses
                                        // to choose a static list.
                                        adver_p adver_p = new adver_p(Ad_p_id, p_priority, priority, type, type_priority, typeList);
                                        adverPList.add(adver_p);
                                    }
                                    // Read from the top-level object, so the same exit ads are
                                    // parsed again for each priority element, and the static list
                                    // is replaced each time.
                                    JSONArray exit_array=jsonObject.getJSONArray("exit_ads");
                                    List<Exit_ads> exit_adsList = new ArrayList<>();
                                    for (int i=0;i<exit_array.length();i++){
                                        JSONObject exit_object = exit_array.getJSONObject(i);
                                        String exit_id = exit_object.getString("exit_id");
                                        String view_id = exit_object.getString("view_id");

                                        Exit_ads exit_ads = new Exit_ads(exit_id,view_id);
                                        exit_adsList.add(exit_ads);
                                    }
                                    All_Banner_Data.exit_add_list =exit_adsList;
                                    ads_data = new ads_data_parcels(priority_id, App_id, adver_priority, adverPList,exit_adsList, app_info);
                                    // Recreated for each priority element. After the loop, the
                                    // lists hold only the last element's entries. With an empty
                                    // priority array they are not touched, so check_for_ad sees
                                    // whatever they held before.
                                    All_Banner_Data.list_Banner_ads = new ArrayList<>();
                                    All_Banner_Data.list_intertial_ads = new ArrayList<>();
                                    All_Banner_Data.list_native_ads = new ArrayList<>();
                                    // Example: adver_p types "I", "B" and "N" go to the
                                    // interstitial, banner and native lists. A type such as "X"
                                    // also goes to the native list, because anything that is not
                                    // "I" or "B" does.
                                    for (int u = 0;u<ads_data.getAdver_pList().size();u++){
                                        if (ads_data.getAdver_pList().get(u).getType().equals("I")){
                                            All_Banner_Data.list_intertial_ads.add(ads_data.getAdver_pList().get(u));
                                        }
                                        else if (ads_data.getAdver_pList().get(u).getType().equals("B")){
                                            All_Banner_Data.list_Banner_ads.add(ads_data.getAdver_pList().get(u));

                                        }
                                        else {
                                            All_Banner_Data.list_native_ads.add(ads_data.getAdver_pList().get(u));

                                        }
                                    }
                                    // Saves the interstitial count of the last processed element.
                                    pre_data.setInter_size(All_Banner_Data.list_intertial_ads.size());
                                }
                                // Once, after the whole priority array, even an empty one.
                                check_for_ad();
                            }
                            else {
                                // A status other than "1" leaves advertise_size and the static
                                // lists as they were and goes to the dashboard with no splash
                                // delay.
                                Handler handler = new Handler();
                                handler.post(dashboardRunnable);
                            }
                        }
                        catch (Exception e) {
                            // Reached on any exception during parsing, such as a missing key, a
                            // wrong JSON type or text that is not JSON. Preference fields written
                            // for earlier elements stay written.
                            Handler handler = new Handler();
                            handler.post(dashboardRunnable);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Called once Volley gives up on the request after the retry policy below, or on
                // an error status.
                Handler handler = new Handler();
                handler.post(dashboardRunnable);
            }
        });

        // Each attempt may wait up to 60000 ms. The default retry count and backoff multiplier can
        // add more attempts before the error listener runs.
        int socketTimeout = 60000;
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);

        // A new request queue is created on each call. It is tied to this activity's context, so
        // onDestroy stops it.
        requestQueue = Volley.newRequestQueue(SplashActivity.this); //creates the request queue
        // Adding the request starts it on the queue's worker threads. The response or error comes
        // back through the listeners above.
        requestQueue.add(stringRequest);
    }

    /**
     * Preloads one interstitial for each matching entry, keyed by network name. The name check
     * ignores case. Entries whose name matches none of the three constants are skipped.
     * nextScreen is always scheduled afterwards, whether or not there were any interstitials.
     */
    public void check_for_ad() {
        // A null or empty interstitial list skips all preloading and goes straight to scheduling
        // nextScreen.
        if (All_Banner_Data.list_intertial_ads != null && All_Banner_Data.list_intertial_ads.size()!=0){
            for (int i=0;i<All_Banner_Data.list_intertial_ads.size();i++){
                // Every type_p entry of every interstitial adver_p is checked, so two entries for
                // the same network start two loads.
                for (int j=0;j<All_Banner_Data.list_intertial_ads.get(i).getType_pList().size();j++){
                    // The name match ignores case; a name read as "null" or an unknown name
                    // matches nothing and loads nothing.
                    if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Fb_Inter)){
                        adv_data data = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        // The activity is passed as the context, and the entry's ad_key selects
                        // the unit to load.
                        Intertial_44.loadFbInterstitialAd(SplashActivity.this,data.getAd_key());
                    }
                    else if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Admb_Inter)){
                        adv_data data = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        Intertial_44.displayAdmobInter(SplashActivity.this,data.getAd_key());
                    }
                    else if (All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob().getAdv_name().equalsIgnoreCase(advertise_constants.Startup_Inter)){
                        adv_data data = All_Banner_Data.list_intertial_ads.get(i).getType_pList().get(j).getAdvertise_ob();
                        Intertial_44.StartAppLoadAds(SplashActivity.this,data.getAd_key());
                    }
                }

            }
        }
        // This is the fixed 3000 ms splash delay, which gives the preloads started above time to
        // run before nextScreen chooses the next screen.
        handler.postDelayed(nextScreen, splashDelay);
    }



    // Resolves the ad server host before requesting the ad data
    class  HostLookupTask extends AsyncTask<Void,Void, Boolean> {

        /**
         * Runs off the main thread, because resolving a name and probing the host block.
         */
        @Override
        protected Boolean doInBackground(Void... voids) {
            try {
                // The boolean returned by isReachable is discarded. The result is true whenever
                // resolution and the 3000 ms probe raise no exception, and only a thrown
                // exception, such as a name that cannot be resolved, gives false.
                InetAddress.getByName(com.example.banner_ads.Intertial.constant.Utils.host).isReachable(3000);
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Runs on the main thread, so get_ad_data and the handler post start from there.
         */
        protected void onPostExecute(Boolean result) {
            if (result){
                get_ad_data();
            }
            else {
                // If the lookup fails, the dashboard opens after the same splash delay, and
                // onDestroy can still cancel it.
                handler.postDelayed(dashboardRunnable, splashDelay);
            }
        }
    }

}
