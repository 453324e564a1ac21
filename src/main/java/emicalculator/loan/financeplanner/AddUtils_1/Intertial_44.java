package emicalculator.loan.financeplanner.AddUtils_1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.banner_ads.Intertial.activity.custom_advertise_activity;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.Ad;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.adver_p;
import emicalculator.loan.financeplanner.AddUtils_1.Parcebles_ads.type_p;

import java.util.List;

/**
 * Preloads the networks' interstitials at start-up and, on a screen change, walks the entries of an
 * "I" group (as Banner_11 walks banners) until one ad is shown; the target screen is always started.
 */
public class Intertial_44 {

    /**
     * Shown by the target screen, which finds adname set to Fb_Inter.
     */
    public static InterstitialAd FbInterstitialAd;
    /**
     * Held between load and show. Each load replaces the ad held before.
     */
    private static com.google.android.gms.ads.InterstitialAd admobInterstitialAd;
    private static StartAppAd startAppAd;

    /**
     * Any earlier ad is replaced. The ad is shown by the target screen, not here.
     */
    public static void loadFbInterstitialAd(Activity activity, String key) {
        FbInterstitialAd = new InterstitialAd(activity, key);
        FbInterstitialAd.loadAd();
    }

    /**
     * Only loads the ad; AdShowQue shows it.
     */
    public static void displayAdmobInter(Activity activity, String key) {
        admobInterstitialAd = new com.google.android.gms.ads.InterstitialAd(activity);
        admobInterstitialAd.setAdUnitId(key);
        admobInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    /**
     * key is not read here.
     */
    public static void StartAppLoadAds(Activity activity, String key) {
        startAppAd = new StartAppAd(activity);
        startAppAd.loadAd();
    }

    /**
     * Tries entry request_count of interstitial group inter_group; a group past the end of the list
     * wraps to inter_default. An entry whose ad isn't loaded (or a custom entry with its flag off)
     * moves on to the next one, and when none is left the target starts without an ad.
     */
    public static void AdShowQue(int request_count, Activity activity, final Context context,
                                 final Class<?> target, String s, int inter_group) {
        // Only a group at or past the end of the list wraps: with 3 groups, group 5 becomes
        // inter_default. A negative group is not wrapped and throws on get.
        List<adver_p> inter_ads = All_Banner_Data.list_intertial_ads;
        if (inter_ads != null && inter_group >= inter_ads.size()) {
            inter_group = Click_advertise.inter_default;
        }
        // inter_default can itself be out of range, and a request_count past the last entry ends
        // the walk. In either case the target still starts.
        if (inter_ads == null || inter_group >= inter_ads.size()
                || request_count >= inter_ads.get(inter_group).getType_pList().size()) {
            context.startActivity(new Intent(context, target));
            return;
        }
        type_p entry = inter_ads.get(inter_group).getType_pList().get(request_count);
        String adv_name = entry.getAdvertise_ob().getAdv_name();
        PrefManager_data pref = new PrefManager_data(context);
        // A Facebook ad is not shown here. adname tells the target to show it, so the target
        // starts at once.
        if (adv_name.equalsIgnoreCase(advertise_constants.Fb_Inter)
                && FbInterstitialAd != null && FbInterstitialAd.isAdLoaded()) {
            advertise_constants.adname = advertise_constants.Fb_Inter;
            context.startActivity(new Intent(context, target));
        } else if (adv_name.equalsIgnoreCase(advertise_constants.Admb_Inter)
                && admobInterstitialAd != null && admobInterstitialAd.isLoaded()) {
            // The target starts only once the ad is closed, not while it is on screen.
            admobInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    context.startActivity(new Intent(context, target));
                }
            });
            admobInterstitialAd.show();
        } else if (adv_name.equalsIgnoreCase(advertise_constants.Startup_Inter)
                && startAppAd != null && startAppAd.isReady()) {
            // The target is started only from adHidden; the other three callbacks do nothing.
            startAppAd.showAd(new AdDisplayListener() {
                @Override
                public void adHidden(Ad ad) {
                    context.startActivity(new Intent(context, target));
                }

                @Override
                public void adDisplayed(Ad ad) {
                }

                @Override
                public void adClicked(Ad ad) {
                }

                @Override
                public void adNotDisplayed(Ad ad) {
                }
            });
        } else if (adv_name.equalsIgnoreCase(advertise_constants.Cust_Inter)
                && "true".equalsIgnoreCase(pref.getApp_Cust_Inter_ads())) {
            // The target starts first and the custom ad opens over it, so closing the ad lands on
            // the target. The extra is app id and view id joined by a comma, e.g. "7,21"; an app
            // id never saved goes as "null".
            context.startActivity(new Intent(context, target));
            Intent intent = new Intent(context, custom_advertise_activity.class);
            intent.setAction(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, pref.getApp_id() + "," + entry.getView_id());
            context.startActivity(intent);
        } else {
            // Recurses once per skipped entry, so the depth is at most the size of the group.
            AdShowQue(request_count + 1, activity, context, target, s, inter_group);
        }
    }
}
