package emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads;

/**
 * One entry of the ad config's "exit_ads" array (exit_id, view_id). Nothing reads it back, so it
 * has no getters.
 */
public class Exit_ads {

    String exit_id;
    String view_id;

    /**
     * Both values are stored exactly as given, null included.
     */
    public Exit_ads(String exit_id, String view_id) {
        this.exit_id = exit_id;
        this.view_id = view_id;
    }
}
