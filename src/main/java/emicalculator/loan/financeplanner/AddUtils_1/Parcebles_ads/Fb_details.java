package emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads;

/**
 * The callers only build it with fixed values ("0", "0", "false", "false", "false") and never read
 * it, so it has no getters. The field names are ours: the callers give none.
 */
public class Fb_details {

    String fb_id;
    String fb_key;
    String is_full_native;
    String is_half_native;
    String is_native_banner;

    public Fb_details(String fb_id, String fb_key, String is_full_native, String is_half_native, String is_native_banner) {
        this.fb_id = fb_id;
        this.fb_key = fb_key;
        this.is_full_native = is_full_native;
        this.is_half_native = is_half_native;
        this.is_native_banner = is_native_banner;
    }
}
