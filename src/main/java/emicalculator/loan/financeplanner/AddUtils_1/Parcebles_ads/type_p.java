package emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads;

import java.util.Comparator;

/**
 * One entry of an adver_p group. The first argument is the entry's B_id, I_id or N_id and the sixth
 * its B_priority, I_priority or N_priority, whichever the group's type is; both are kept under the
 * B_ names.
 */
public class type_p {

    /**
     * Orders a group's entries by B_priority, compared as a number, so "9" sorts before "10". A
     * priority that is not a number throws NumberFormatException.
     */
    public static final Comparator<type_p> BY_PRIORITY = new Comparator<type_p>() {
        @Override
        public int compare(type_p t, type_p t1) {
            // parseInt also throws on null and on padded text such as " 3". Equal priorities
            // compare as 0, so a stable sort keeps them in their original order.
            return Integer.compare(Integer.parseInt(t.getB_priority()), Integer.parseInt(t1.getB_priority()));
        }
    };

    String B_id;
    String Type_priority;
    String adver_id;
    String view_id;
    String apps;
    String B_priority;
    /**
     * Callers read adv_name from this object without a null check, so every entry needs one.
     */
    adv_data advertise_ob;
    View_t view_t;

    public type_p(String B_id, String Type_priority, String adver_id, String view_id, String apps, String B_priority, adv_data advertise_ob, View_t view_t) {
        this.B_id = B_id;
        this.Type_priority = Type_priority;
        this.adver_id = adver_id;
        this.view_id = view_id;
        this.apps = apps;
        this.B_priority = B_priority;
        this.advertise_ob = advertise_ob;
        this.view_t = view_t;
    }

    public String getView_id() {
        return view_id;
    }

    public String getB_priority() {
        return B_priority;
    }

    public adv_data getAdvertise_ob() {
        return advertise_ob;
    }
}
