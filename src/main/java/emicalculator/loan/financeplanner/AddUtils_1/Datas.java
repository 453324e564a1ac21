/*
 * Holds public static flags and strings that any class can read or overwrite; no logic is attached
 * to them here.
 */
package emicalculator.loan.financeplanner.AddUtils_1;

public class Datas {

    public static boolean is_from_adv = true;

    public static boolean is_from_back = false;
    public static boolean is_from_dialog_back = false;
    public static boolean is_from_back_1 = false;

    public static String view_id = "0";
    public static String native_fb_full_key="2323";

}
