/*
 * Holds the eight strings of one entry's view detail, set once by the constructor. The fields are
 * package-private and have no getters, so only code in this package can read them.
 */
package emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads;

/**
 * The "view_detail" object of one ad entry (all "0" when the entry has no view).
 */
public class View_t {

    String view_id;
    String view;
    String app_id;
    /**
     * The is_ flags stay as parsed text, not booleans.
     */
    String is_banner;
    String is_intertial;
    String is_native_banner;
    String is_native_intertial;
    String shown_app_id;

    public View_t(String view_id, String view, String app_id, String is_banner, String is_intertial, String is_native_banner, String is_native_intertial, String shown_app_id) {
        this.view_id = view_id;
        this.view = view;
        this.app_id = app_id;
        this.is_banner = is_banner;
        this.is_intertial = is_intertial;
        this.is_native_banner = is_native_banner;
        this.is_native_intertial = is_native_intertial;
        this.shown_app_id = shown_app_id;
    }
}
