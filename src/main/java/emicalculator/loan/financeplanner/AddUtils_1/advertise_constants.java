package emicalculator.loan.financeplanner.AddUtils_1;

/**
 * The network names that an entry's adv_name is compared with (they mirror the app_info key names),
 * and adname, which is set to Fb_Inter when a Facebook interstitial waits to be shown by the next
 * screen.
 */
public class advertise_constants {

    /**
     * Matched against adv_name ignoring case, so the config may use any case but must spell the
     * names exactly.
     */
    public static final String Fb_Inter = "Fb_Inter";
    public static final String Admb_Inter = "Admb_Inter";
    public static final String Startup_Inter = "Startup_Inter";
    public static final String Cust_Inter = "Cust_Inter";

    public static final String Fb_Banner = "Fb_Banner";
    public static final String Admb_Banner = "Admb_Banner";
    public static final String Startup_Banner = "Startup_Banner";
    public static final String Cust_Banner = "Cust_Banner";

    public static final String Cust_Native = "Cust_Native";
    public static final String Cust_Native_Banner = "Cust_Native_Banner";

    /**
     * Its starting value matches none of the names above, so no Facebook ad is pending until
     * Intertial_44 sets it.
     */
    public static String adname = "a";
}
