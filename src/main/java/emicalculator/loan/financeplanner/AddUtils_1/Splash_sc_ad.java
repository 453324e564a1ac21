package emicalculator.loan.financeplanner.AddUtils_1;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import emicalculator.loan.financeplanner.Dashboard;
import emicalculator.loan.financeplanner.R;

/**
 * The ad splash that SplashActivity opens when the ad config has groups: a banner, a native ad and a
 * button that goes on to the Dashboard through the interstitial queue.
 */
public class Splash_sc_ad extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_sc_ad);

        // The group counters are shared statics, so each screen sets them just before it draws its
        // own slot.
        All_Banner_Data.ads_count_BANNER = Click_advertise.splash_sc_sd_banner;
        new Banner_11(0, this, findViewById(R.id.BannerContainer), All_Banner_Data.ads_count_BANNER);
        All_Banner_Data.ads_count_native = Click_advertise.splashsc_sd_native;
        Native_11.show(this, findViewById(R.id.NativeContainer), All_Banner_Data.ads_count_native);

        findViewById(R.id.btn_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                All_Banner_Data.ads_count_Inter = Click_advertise.splash_sc_ad_inter;
                // Starts at entry 0 of the splash interstitial group. The Dashboard starts whether
                // or not an ad is shown.
                Intertial_44.AdShowQue(0, Splash_sc_ad.this, Splash_sc_ad.this,
                        Dashboard.class, "", All_Banner_Data.ads_count_Inter);
                // Finishes at once, so Back from the Dashboard does not return to this screen.
                finish();
            }
        });
    }
}
