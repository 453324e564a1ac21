/*
 * Lists saved loan results from DatabaseHandler in a ListView inside the Navigation frame. The
 * user can delete one entry by long press, or all entries through a delete icon in a custom action
 * bar, each after a confirmation dialog. Each deletion updates the database first, then the
 * in-memory loanResults list, then notifies the adapter. During creation it may also show an
 * interstitial ad, and it always binds a banner ad.
 */
package emicalculator.loan.financeplanner;

import android.content.DialogInterface;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import emicalculator.loan.financeplanner.AddUtils_1.All_Banner_Data;
import emicalculator.loan.financeplanner.AddUtils_1.Banner_11;
import emicalculator.loan.financeplanner.AddUtils_1.Click_advertise;
import emicalculator.loan.financeplanner.AddUtils_1.ConnectionDetector;
import emicalculator.loan.financeplanner.AddUtils_1.Intertial_44;
import emicalculator.loan.financeplanner.AddUtils_1.advertise_constants;

import java.util.ArrayList;

/**
 * Loan history page listing the previously saved loans.
 */
public class SaveHistory extends Navigation implements View.OnClickListener {

    private ListView lv;
    private saveloan_result dataModel;

    FragmentManager manager;
    FragmentTransaction transaction;
    private Fragment f;

    private ImageView imageView, ic_back, ic_delete;

    private ActionBar actionBar;

    Cursor c;

    private DatabaseHandler db;
    ArrayList<saveloan_result> loanResults;

    private dataAdapter data;
    ConnectionDetector cd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );

        // used for the top menu
        getLayoutInflater().inflate( R.layout.activity_save_history , frame);


        lv = findViewById(R.id.lvLoans);
        db = new DatabaseHandler(SaveHistory.this);
        // Wrapped in a new ArrayList so this activity holds a list it can remove from and clear
        // when records are deleted.
        loanResults = new ArrayList<saveloan_result>(db.getAllLoanResults());
        data = new dataAdapter(this, loanResults);


        //custom action bar
        actionBar = getSupportActionBar();
        // Assumes the theme supplies an action bar; getSupportActionBar returns null otherwise.
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(false);

        LayoutInflater mInflater = (LayoutInflater) this.getSystemService(LAYOUT_INFLATER_SERVICE);
        View mCustomView = mInflater.inflate(R.layout.custom_imageview, null);
        // The delete icon lives in the inflated custom action-bar view, not in the activity
        // layout, and its clicks reach onClick through this activity.
        ic_delete=mCustomView.findViewById(R.id.ic_delete);
        actionBar.setCustomView(mCustomView);
        ic_delete.setOnClickListener(this);

        lv.setAdapter(data);

        lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
                AlertDialog.Builder builder = new AlertDialog.Builder(SaveHistory.this);
                builder.setMessage("Do you want delete this item?");
                builder.setPositiveButton("Delete", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The item is read before it is removed, and the record is deleted by its
                        // ID. The entry is then dropped from loanResults at the same position, so
                        // the database and the list stay in step.
                        dataModel = data.getItem(position);
                        db.deleteRecord(dataModel.getID());
                        loanResults.remove(position);
                        data.notifyDataSetChanged();
                        data.notifyDataSetInvalidated();
                    }
                });
                builder.setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
               builder.show();
                return true;
            }
        });

        // show the Facebook interstitial ad
        cd = new ConnectionDetector(this);
        // The shared adname is overwritten after the show, so whether this branch runs on a later
        // creation depends on what adname holds at that point.
        if (advertise_constants.adname.equalsIgnoreCase(advertise_constants.Fb_Inter)) {
            Intertial_44.FbInterstitialAd.show();
            advertise_constants.adname = "b";
        }

        bindBannerAd();

    }



    private void bindBannerAd() {
        RelativeLayout bannerContainer = findViewById(R.id.BannerContainer);
        // The static banner count is set before Banner_11 is constructed, and the same value is
        // also passed to it.
        All_Banner_Data.ads_count_BANNER=Click_advertise.savehistory_banner;
        new Banner_11(0, SaveHistory.this, bannerContainer, All_Banner_Data.ads_count_BANNER);
    }

    @Override
    public void onClick(View v) {
        // A reference comparison, so only clicks on the action-bar delete icon open the
        // confirmation.
        if (v == ic_delete) {

            AlertDialog.Builder dialog1 = new AlertDialog.Builder(SaveHistory.this);
            dialog1.setMessage(getResources().getString(R.string.delete_msg));
            dialog1.setPositiveButton(getResources().getString(R.string.delete_k), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Clears every stored record, then empties the in-memory list so the adapter
                    // shows no rows.
                    db.deleteAllRecords();
                     loanResults.clear();
                    data.notifyDataSetChanged();
                    data.notifyDataSetInvalidated();

                }
            });
            dialog1.setNegativeButton(getResources().getString(R.string.cancle_k), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });

         dialog1.show();

        }
    }


    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }
}
