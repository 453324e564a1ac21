/*
 * Home screen that loads its layout into the frame provided by Navigation and sends each of three
 * buttons to its own screen. A tap counts an action for AppRater and stores that button's ad
 * setting in All_Banner_Data. It then goes through Intertial_44's queue when a connection is
 * detected, or starts the target directly otherwise. On each resume it may finish because of Datas
 * flags, then runs AppRater's launch check; on pause it closes the rate dialog. Back opens
 * DialogActivity instead of closing this screen.
 */
package emicalculator.loan.financeplanner;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.example.rate_lib.AppRater;

import emicalculator.loan.financeplanner.AddUtils_1.All_Banner_Data;
import emicalculator.loan.financeplanner.AddUtils_1.Banner_11;
import emicalculator.loan.financeplanner.AddUtils_1.Click_advertise;
import emicalculator.loan.financeplanner.AddUtils_1.ConnectionDetector;
import emicalculator.loan.financeplanner.AddUtils_1.Datas;
import emicalculator.loan.financeplanner.AddUtils_1.DialogActivity;
import emicalculator.loan.financeplanner.AddUtils_1.Intertial_44;
import emicalculator.loan.financeplanner.AddUtils_1.advertise_constants;

public class Dashboard extends Navigation implements View.OnClickListener {

    private Button loan_compare;
    private Button btn_emicalculator;
    private Button btn_history;
    private ConnectionDetector cd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.fragment_dashboard, frame);
        btn_emicalculator = findViewById(R.id.btn_emicalculator);
        loan_compare = findViewById(R.id.loan_compare);
        btn_history = findViewById(R.id.btn_history);
        btn_emicalculator.setOnClickListener(this);
        loan_compare.setOnClickListener(this);
        btn_history.setOnClickListener(this);
        cd = new ConnectionDetector(Dashboard.this);

        // Shows the interstitial when adname matches, then overwrites adname so later creates skip
        // it.
        if (advertise_constants.adname.equalsIgnoreCase(advertise_constants.Fb_Inter)) {
            Intertial_44.FbInterstitialAd.show();
            advertise_constants.adname = "b";
        }
        bindBannerAd();
    }

    private void bindBannerAd() {
        RelativeLayout layout = findViewById(R.id.BannerContainer);
        All_Banner_Data.ads_count_BANNER = Click_advertise.dashboard_banner;
        // The constructor is called only for what it does on creation; the object is not kept.
        new Banner_11(0, Dashboard.this, layout, All_Banner_Data.ads_count_BANNER);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void onResume() {
        super.onResume();
        // Each flag is cleared before finishing so it acts only once, and both paths also close
        // any rate dialog still open.
        if (Datas.is_from_dialog_back) {
            Datas.is_from_dialog_back = false;
            AppRater.dismiss();
            finish();
        }
        if (Datas.is_from_back) {
            Datas.is_from_back = false;
            AppRater.dismiss();
            finish();
        }
        // Runs on every resume, including one that just called finish(), so AppRater's
        // launch_count grows with each resume of this screen.
        AppRater.app_launched(this, this.getResources().getDrawable(R.drawable.logo),
                this.getResources().getString(R.string.app_name));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the latest rate dialog whenever this screen leaves the foreground.
        AppRater.dismiss();
    }



    @Override
    public void onClick(View v) {
        if (v == btn_emicalculator) {
            // goes() runs before navigating, which switches off AppRater's goCount < 1 prompt
            // paths for the rest of this process.
            AppRater.goes();
            All_Banner_Data.ads_count_Inter = Click_advertise.dashboard_inter1;
            if (cd.isConnectingToInternet()) {
                Intertial_44.AdShowQue(0, this, Dashboard.this,
                        Statstic.class, "", All_Banner_Data.ads_count_Inter);
            } else {
                startActivity(new Intent(Dashboard.this, Statstic.class));
            }
        } else if (v == loan_compare) {
            AppRater.goes();
            All_Banner_Data.ads_count_Inter = Click_advertise.dashboard_inter2;
            if (cd.isConnectingToInternet()) {
                Intertial_44.AdShowQue(0, this, Dashboard.this,
                        LoanComparison.class, "", All_Banner_Data.ads_count_Inter);
            } else {
                startActivity(new Intent(Dashboard.this, LoanComparison.class));
            }
        } else if (v == btn_history) {
            AppRater.goes();
            All_Banner_Data.ads_count_Inter = Click_advertise.dashboard_inter3;
            if (cd.isConnectingToInternet()) {
                Intertial_44.AdShowQue(0, this, Dashboard.this,
                        SaveHistory.class, "", All_Banner_Data.ads_count_Inter);
            } else {
                startActivity(new Intent(Dashboard.this, SaveHistory.class));
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back starts DialogActivity on top instead of finishing, so this screen stays in the back
        // stack until the Datas checks in onResume close it.
        startActivity(new Intent(Dashboard.this, DialogActivity.class));
    }
}
