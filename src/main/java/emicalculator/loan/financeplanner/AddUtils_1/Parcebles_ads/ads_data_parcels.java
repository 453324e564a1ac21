package emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads;

import java.util.List;

/**
 * One parsed "priority" element of the ad config, with its ad groups, exit ads and network
 * switches.
 */
public class ads_data_parcels {

    String priority_id;
    String app_id;
    String adver_priority;
    /**
     * Only this list has a getter. The other fields are kept but never read back through this
     * class.
     */
    List<adver_p> adver_pList;
    List<Exit_ads> exit_adsList;
    app_info app_info;

    /**
     * The lists are stored, not copied, so later changes to them show through here.
     */
    public ads_data_parcels(String priority_id, String app_id, String adver_priority, List<adver_p> adver_pList, List<Exit_ads> exit_adsList, app_info app_info) {
        this.priority_id = priority_id;
        this.app_id = app_id;
        this.adver_priority = adver_priority;
        this.adver_pList = adver_pList;
        this.exit_adsList = exit_adsList;
        this.app_info = app_info;
    }

    public List<adver_p> getAdver_pList() {
        return adver_pList;
    }
}
