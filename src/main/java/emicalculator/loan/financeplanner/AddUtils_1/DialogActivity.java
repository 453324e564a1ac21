package emicalculator.loan.financeplanner.AddUtils_1;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import emicalculator.loan.financeplanner.R;

/**
 * The exit dialog that Dashboard's Back opens. Exit sets Datas.is_from_dialog_back, so the Dashboard
 * finishes when it resumes; Cancel and Back only close the dialog.
 */
public class DialogActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_exit);
        findViewById(R.id.btn_exit).setOnClickListener(this);
        findViewById(R.id.btn_cancel).setOnClickListener(this);

        // Selects the native group configured for this dialog. Native_11 draws nothing if that
        // group is missing.
        All_Banner_Data.ads_count_native = Click_advertise.dialog_native;
        Native_11.show(this, findViewById(R.id.NativeContainer), All_Banner_Data.ads_count_native);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_exit) {
            Datas.is_from_dialog_back = true;
        }
        // Runs for both buttons. The flag is set before finishing, so it is already in place when
        // the Dashboard resumes.
        finish();
    }
}
