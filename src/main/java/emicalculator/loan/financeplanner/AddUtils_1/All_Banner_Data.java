/*
 * Process-wide static holder for parsed ad lists and their position counters; Banner_1 fills
 * list_Banner_ads and uses ads_count_BANNER as the index of the banner group being tried.
 */
package emicalculator.loan.financeplanner.AddUtils_1;

import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.Exit_ads;
import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.adver_p;

import java.util.List;

public class All_Banner_Data {
    public static List<adver_p> list_Banner_ads;
    public static int ads_count_BANNER = -1;
    public static List<adver_p> list_native_ads;
    public static int ads_count_native = -1;
    public static int ads_count_native_banner = -1;
    public static List<adver_p> list_intertial_ads;
    public static int ads_count_Inter = -1;
    public static List<Exit_ads> exit_add_list;
}
