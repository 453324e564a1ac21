package emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads;

import java.util.List;

/**
 * One ad group of the config, with its Type ("B", "I" or "N") and its entries.
 */
public class adver_p {

    String Ad_p_id;
    String adver_priority;
    String priority;
    /**
     * Kept exactly as the config gives it. getType returns it without checking that it is one of
     * the three letters.
     */
    String Type;
    String Type_priority;
    /**
     * Callers walk this list in its stored order, so entry 0 is tried first.
     */
    List<type_p> type_pList;

    public adver_p(String Ad_p_id, String adver_priority, String priority, String Type, String Type_priority, List<type_p> type_pList) {
        this.Ad_p_id = Ad_p_id;
        this.adver_priority = adver_priority;
        this.priority = priority;
        this.Type = Type;
        this.Type_priority = Type_priority;
        this.type_pList = type_pList;
    }

    public String getType() {
        return Type;
    }

    public List<type_p> getType_pList() {
        return type_pList;
    }
}
