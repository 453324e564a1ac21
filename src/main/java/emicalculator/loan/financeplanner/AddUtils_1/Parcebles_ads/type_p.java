package emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads;

/**
 * One entry of an adver_p group. The first argument is the entry's B_id, I_id or N_id and the sixth
 * its B_priority, I_priority or N_priority, whichever the group's type is; both are kept under the
 * B_ names.
 */
public class type_p {

    String B_id;
    String Type_priority;
    String adver_id;
    String view_id;
    String apps;
    String B_priority;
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
