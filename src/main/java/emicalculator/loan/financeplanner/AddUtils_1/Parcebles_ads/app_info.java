/*
 * Carries fifteen on/off strings, one per network and ad kind. The constructor fills them by
 * position, and they are kept in package-private fields.
 */
package emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads;

/**
 * The "app_info" object of the ad config, one on/off value per network and ad kind. Nothing reads
 * it back, so it has no getters.
 */
public class app_info {

    /**
     * Values are stored as given and never checked. Where switches are tested, as with the prefs
     * in Intertial_44 and Native_11, a switch is on only when it equals "true", ignoring case.
     */
    String app_Fb_Banner_ads;
    String app_Fb_Inter_ads;
    String app_Fb_Full_Native_ads;
    String app_Fb_Half_Native_ads;
    String app_Fb_Native_Banner_ads;
    String app_Admb_Banner_ads;
    String app_Admb_Inter_ads;
    String app_Admb_Native_ads;
    String app_Startup_Banner_ads;
    String app_Startup_Native_ads;
    String app_Startup_Inter_ads;
    String app_Cust_Banner_ads;
    String app_Cust_Inter_ads;
    String app_Cust_Native_ads;
    String app_Cust_Native_Banner_ads;

    /**
     * All arguments are Strings taken by position, so two swapped arguments still compile and file
     * a switch under the wrong network. The order is five Fb, three Admb, three Startup and four
     * Cust. Note that the Startup group takes Native before Inter, unlike the others.
     */
    public app_info(String app_Fb_Banner_ads, String app_Fb_Inter_ads, String app_Fb_Full_Native_ads, String app_Fb_Half_Native_ads, String app_Fb_Native_Banner_ads,
                    String app_Admb_Banner_ads, String app_Admb_Inter_ads, String app_Admb_Native_ads,
                    String app_Startup_Banner_ads, String app_Startup_Native_ads, String app_Startup_Inter_ads,
                    String app_Cust_Banner_ads, String app_Cust_Inter_ads, String app_Cust_Native_ads, String app_Cust_Native_Banner_ads) {
        this.app_Fb_Banner_ads = app_Fb_Banner_ads;
        this.app_Fb_Inter_ads = app_Fb_Inter_ads;
        this.app_Fb_Full_Native_ads = app_Fb_Full_Native_ads;
        this.app_Fb_Half_Native_ads = app_Fb_Half_Native_ads;
        this.app_Fb_Native_Banner_ads = app_Fb_Native_Banner_ads;
        this.app_Admb_Banner_ads = app_Admb_Banner_ads;
        this.app_Admb_Inter_ads = app_Admb_Inter_ads;
        this.app_Admb_Native_ads = app_Admb_Native_ads;
        this.app_Startup_Banner_ads = app_Startup_Banner_ads;
        this.app_Startup_Native_ads = app_Startup_Native_ads;
        this.app_Startup_Inter_ads = app_Startup_Inter_ads;
        this.app_Cust_Banner_ads = app_Cust_Banner_ads;
        this.app_Cust_Inter_ads = app_Cust_Inter_ads;
        this.app_Cust_Native_ads = app_Cust_Native_ads;
        this.app_Cust_Native_Banner_ads = app_Cust_Native_Banner_ads;
    }
}
