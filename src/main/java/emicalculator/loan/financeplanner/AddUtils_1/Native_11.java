package emicalculator.loan.financeplanner.AddUtils_1;

import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.example.banner_ads.Banners.NativeAdsClass;
import com.example.banner_ads.Banners.NativeBannerClass;

import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.adver_p;
import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.type_p;

import java.util.List;

/**
 * Fills a native ad slot from one "N" group: its first custom native entry (flag on) is drawn by
 * NativeAdsClass, its first custom native banner entry by NativeBannerClass; other entries are
 * skipped.
 */
public class Native_11 {

    /**
     * native_group indexes list_native_ads. A missing list, or a group past the end, leaves the
     * container as it was.
     */
    public static void show(AppCompatActivity activity, RelativeLayout container, int native_group) {
        List<adver_p> native_ads = All_Banner_Data.list_native_ads;
        if (native_ads == null || native_group >= native_ads.size()) {
            return;
        }
        PrefManager_data pref = new PrefManager_data(activity);
        // Entries are tried in stored order, so the first enabled custom entry wins. Entries of
        // any other network are passed over.
        for (type_p entry : native_ads.get(native_group).getType_pList()) {
            String adv_name = entry.getAdvertise_ob().getAdv_name();
            // The switch has to read "true" in any case. A switch that was never saved reads null
            // and counts as off.
            if (adv_name.equalsIgnoreCase(advertise_constants.Cust_Native)
                    && "true".equalsIgnoreCase(pref.getApp_Cust_Native_ads())) {
                new NativeAdsClass().showDialog(activity, container, entry.getView_id());
                return;
            } else if (adv_name.equalsIgnoreCase(advertise_constants.Cust_Native_Banner)
                    && "true".equalsIgnoreCase(pref.getApp_Cust_Native_Banner_ads())) {
                new NativeBannerClass().showDialog(activity, container, entry.getView_id());
                return;
            }
        }
    }
}
