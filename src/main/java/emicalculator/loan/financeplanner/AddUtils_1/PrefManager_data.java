/*
 * Wraps one private SharedPreferences file named ads_data. Each setter writes one string or int
 * under a fixed key with apply, and each getter reads the same key with a null default. Instances
 * share nothing but the file, so one made in any activity sees values written through another.
 * Intertial_44 and Native_11 read the Cust switches and the app id this way.
 */
package emicalculator.loan.financeplanner.AddUtils_1;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The saved ad config (the raw JSON, the app id and the per-network switches) in one private
 * preferences file. A value that was never set reads back as null.
 */
public class PrefManager_data {

    /**
     * Values saved earlier under a different file name would no longer be read.
     */
    private static final String PREF_NAME = "ads_data";

    /**
     * getSharedPreferences returns the same cached object for a given name within a process, so
     * every instance works on one shared map.
     */
    SharedPreferences pref;

    public PrefManager_data(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public void setJsonData(String jsonData) {
        // apply updates the in-memory map at once and writes the file in the background. A
        // getJsonData call right afterwards returns the new value before the disk write ends.
        pref.edit().putString("jsonData", jsonData).apply();
    }

    public String getJsonData() {
        // Returns null until setJsonData has run, as on a first launch, so callers have to handle
        // null before parsing.
        return pref.getString("jsonData", null);
    }

    public void setApp_id(String app_id) {
        pref.edit().putString("app_id", app_id).apply();
    }

    public String getApp_id() {
        // When this is unset, Intertial_44 builds its custom-ad extra as "null," followed by the
        // view id, because string concatenation prints null.
        return pref.getString("app_id", null);
    }

    public void setApp_web_banner(String app_web_banner) {
        pref.edit().putString("app_web_banner", app_web_banner).apply();
    }

    public String getApp_web_banner() {
        return pref.getString("app_web_banner", null);
    }

    /**
     * The web inter and web native keys have setters only, and nothing here reads them back.
     */
    public void setApp_web_inter(String app_web_inter) {
        pref.edit().putString("app_web_inter", app_web_inter).apply();
    }

    public void setApp_web_native(String app_web_native) {
        pref.edit().putString("app_web_native", app_web_native).apply();
    }

    /**
     * Unlike its siblings, this key is all lower case. Keys are case-sensitive, so the getter must
     * keep this exact spelling.
     */
    public void setApp_fb_banner_ads(String app_fb_banner_ads) {
        pref.edit().putString("app_fb_banner_ads", app_fb_banner_ads).apply();
    }

    public String getApp_fb_banner_ads() {
        return pref.getString("app_fb_banner_ads", null);
    }

    public void setApp_Fb_Inter_ads(String app_Fb_Inter_ads) {
        pref.edit().putString("app_Fb_Inter_ads", app_Fb_Inter_ads).apply();
    }

    public void setApp_Fb_Full_Native_ads(String app_Fb_Full_Native_ads) {
        pref.edit().putString("app_Fb_Full_Native_ads", app_Fb_Full_Native_ads).apply();
    }

    public void setApp_Fb_Half_Native_ads(String app_Fb_Half_Native_ads) {
        pref.edit().putString("app_Fb_Half_Native_ads", app_Fb_Half_Native_ads).apply();
    }

    public void setApp_Fb_Native_Banner_ads(String app_Fb_Native_Banner_ads) {
        pref.edit().putString("app_Fb_Native_Banner_ads", app_Fb_Native_Banner_ads).apply();
    }

    public void setApp_Admb_Banner_ads(String app_Admb_Banner_ads) {
        pref.edit().putString("app_Admb_Banner_ads", app_Admb_Banner_ads).apply();
    }

    public String getApp_Admb_Banner_ads() {
        return pref.getString("app_Admb_Banner_ads", null);
    }

    public void setApp_Admb_Inter_ads(String app_Admb_Inter_ads) {
        pref.edit().putString("app_Admb_Inter_ads", app_Admb_Inter_ads).apply();
    }

    public void setApp_Admb_Native_ads(String app_Admb_Native_ads) {
        pref.edit().putString("app_Admb_Native_ads", app_Admb_Native_ads).apply();
    }

    public void setApp_Startup_Banner_ads(String app_Startup_Banner_ads) {
        pref.edit().putString("app_Startup_Banner_ads", app_Startup_Banner_ads).apply();
    }

    public String getApp_Startup_Banner_ads() {
        return pref.getString("app_Startup_Banner_ads", null);
    }

    public void setApp_Startup_Native_ads(String app_Startup_Native_ads) {
        pref.edit().putString("app_Startup_Native_ads", app_Startup_Native_ads).apply();
    }

    public void setApp_Startup_Inter_ads(String app_Startup_Inter_ads) {
        pref.edit().putString("app_Startup_Inter_ads", app_Startup_Inter_ads).apply();
    }

    public void setApp_Cust_Banner_ads(String app_Cust_Banner_ads) {
        pref.edit().putString("app_Cust_Banner_ads", app_Cust_Banner_ads).apply();
    }

    public String getApp_Cust_Banner_ads() {
        return pref.getString("app_Cust_Banner_ads", null);
    }

    public void setApp_Cust_Inter_ads(String app_Cust_Inter_ads) {
        pref.edit().putString("app_Cust_Inter_ads", app_Cust_Inter_ads).apply();
    }

    /**
     * Intertial_44 treats custom interstitials as on only when this equals "true", ignoring case.
     * Null or any other text makes it skip the entry.
     */
    public String getApp_Cust_Inter_ads() {
        return pref.getString("app_Cust_Inter_ads", null);
    }

    public void setApp_Cust_Native_ads(String app_Cust_Native_ads) {
        pref.edit().putString("app_Cust_Native_ads", app_Cust_Native_ads).apply();
    }

    /**
     * Native_11 tests this value and getApp_Cust_Native_Banner_ads the same way. With both unset,
     * no custom native entry is drawn.
     */
    public String getApp_Cust_Native_ads() {
        return pref.getString("app_Cust_Native_ads", null);
    }

    public void setApp_Cust_Native_Banner_ads(String app_Cust_Native_Banner_ads) {
        pref.edit().putString("app_Cust_Native_Banner_ads", app_Cust_Native_Banner_ads).apply();
    }

    public String getApp_Cust_Native_Banner_ads() {
        return pref.getString("app_Cust_Native_Banner_ads", null);
    }

    /**
     * Stored with putInt, so reading this key with getString would throw ClassCastException. No
     * getter reads it here.
     */
    public void setInter_size(int inter_size) {
        pref.edit().putInt("inter_size", inter_size).apply();
    }
}
