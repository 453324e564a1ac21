/*
 * Holds public, non-final static ints that any class can change. banner_default has no
 * initializer, so it starts at 0; Banner_11 resets its entry index to it after running past the
 * banner list.
 */
package emicalculator.loan.financeplanner.AddUtils_1;

public class Click_advertise {

    public static int banner_default;
    public static int native_default;
    public static int inter_default;
    public static int dashboard_banner = 3;

    public static int savehistory_banner = 1;
    public static int statstic_banner = 2;
    public static int loancomparision_banner;

    public static int splash_sc_ad_inter = 1;

    public static int splash_sc_sd_banner = 1;
    public static int splashsc_sd_native = 2;

    public static int dashboard_inter1 = 1;
    public static int dashboard_inter2 = 2;
    public static int dashboard_inter3 = 3;

    public static int dialog_native = 3;

}
