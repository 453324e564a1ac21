/*
 * Runs a loan EMI calculator screen with two tabs, one for input and one for yearly and monthly
 * statistics, inflated into the frame container inherited from Navigation. A Calculate click
 * clears old output and validates the three fields and the term spinner through LoanValidator. On
 * success it disables the action controls and hands a new LoanAccount to LoanResultWorker.
 * updateResultTable accepts summary rows and starts LoanReportWorker, and updateReportTables fills
 * both report tables and enables the controls again. Separately, one second after each valid
 * calculation, the raw input text is written through DatabaseHandler, and the account last given
 * to updateResultTable is kept in a public static field.
 */
package emicalculator.loan.financeplanner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import emicalculator.loan.financeplanner.AddUtils_1.All_Banner_Data;
import emicalculator.loan.financeplanner.AddUtils_1.Banner_11;
import emicalculator.loan.financeplanner.AddUtils_1.Click_advertise;
import emicalculator.loan.financeplanner.AddUtils_1.ConnectionDetector;
import emicalculator.loan.financeplanner.AddUtils_1.Intertial_44;
import emicalculator.loan.financeplanner.AddUtils_1.advertise_constants;

import java.util.ArrayList;
import java.util.Iterator;

public class Statstic extends Navigation {

    private float graphLabelTextSize;

    private TabHost tabHost;

    private EditText editLoanAmount, editAnnualInterestRate, editLoanTerm;
    private Spinner spinnerLoanTerm;
    private Button buttonCalculate, buttonReset,btnstatistics;

    private TableLayout tableLoanResults;

    private RadioGroup radioGroupReport, radioGroupGraph;
    private RadioButton radioButtonYear, radioButtonMonth, radioButtonPayments, radioButtonTrend;
    private LinearLayout layoutReport, layoutChart;
    private TableLayout tableYearlyReport, tableMonthlyReport;
    private LinearLayout layoutPaymentsChart, layoutTrendChart;
    /**
     * Public and static: set to an empty LoanAccount in initViewElements so it is non-null before
     * any calculation, then replaced in updateResultTable; the account built inside calculate is a
     * separate local object.
     */
    public static LoanAccount loanAccount;
    private DatabaseHandler db;
    /**
     * Input text copied in calculate after validation and read by saveLoanResult a second later; a
     * second valid calculation within that second overwrites them, so both delayed saves store the
     * newer values.
     */
    private String loanAmountText, interestRateText, loanTermText;
    private boolean iscalculateclicked=false;
    ConnectionDetector cd;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // initViewElements must run after this inflation, because every findViewById lookup
        // depends on the layout being attached.
        getLayoutInflater().inflate(R.layout.fragment_statstic, frame);
        initViewElements();

        // setupTabs uses the tabHost found in initViewElements, so the two calls cannot swap
        // places.
        setupTabs();

        // Swaps the visible report table; removeAllViews comes first so only one table is shown
        // and a table is never added while it still has a parent, which addView would reject with
        // an exception.
        radioGroupReport.setOnCheckedChangeListener(
                new RadioGroup.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {

                        switch (checkedId) {
                            case R.id.radioButtonBankLoanYear:
                                layoutReport.removeAllViews();
                                layoutReport.addView(tableYearlyReport);
                                break;
                            case R.id.radioButtonBankLoanMonth:
                                layoutReport.removeAllViews();
                                layoutReport.addView(tableMonthlyReport);
                                break;
                        }
                    }
                });



    }

    /**
     * Builds two tabs, index 0 for input and index 1 for statistics, then colours them: every tab
     * first gets colorPrimary with a white title, after which the current tab is repainted with
     * the selected colour and a black title.
     */
    private void setupTabs() {


        // setup() must come before addTab when the TabHost is found by id rather than hosted by a
        // TabActivity.
        tabHost.setup();
        TabHost.TabSpec tabSpec = tabHost.newTabSpec("tabInput");
        tabSpec.setContent(R.id.tabBankLoanInput);
        tabSpec.setIndicator("Emi Calculator");
        tabHost.addTab(tabSpec);

        tabSpec = tabHost.newTabSpec("tabReport");
        tabSpec.setContent(R.id.tabBankLoanReport);
        tabSpec.setIndicator("Statistics");
        tabHost.addTab(tabSpec);

        tabHost.setCurrentTab(0);

        for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {

            tabHost.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
            ((TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title)).setTextColor(Color.WHITE);

        }
        tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(getResources().getColor(R.color.selected));
        ((TextView) tabHost.getCurrentTabView().findViewById(android.R.id.title)).setTextColor(Color.BLACK);


        // Each tab switch repeats the reset-then-highlight pass, so only the current tab keeps the
        // selected colour.
        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabId) {
                for (int i = 0; i < tabHost.getTabWidget().getChildCount(); i++) {

                    tabHost.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    ((TextView) tabHost.getTabWidget().getChildAt(i).findViewById(android.R.id.title)).setTextColor(Color.WHITE);

                }
                tabHost.getTabWidget().getChildAt(tabHost.getCurrentTab()).setBackgroundColor(getResources().getColor(R.color.selected));
                ((TextView) tabHost.getCurrentTabView().findViewById(android.R.id.title)).setTextColor(Color.BLACK);

            }
        });

    }

    /**
     * Looks up the views, builds the two report tables and two chart layouts in code, creates
     * DatabaseHandler and a starting LoanAccount, and wires the three buttons. It also shows a
     * pending interstitial and binds the banner.
     */
    @SuppressLint({"WrongConstant", "ResourceType"})
    private void initViewElements() {
        tabHost = findViewById(android.R.id.tabhost);
        editLoanAmount = findViewById(R.id.editBankLoanAmount);
        editAnnualInterestRate = findViewById(R.id.editBankLoanAnnualInterestRate);
        editLoanTerm = findViewById(R.id.editBankLoanTerm);
        spinnerLoanTerm = findViewById(R.id.spinnerBankLoanTermType);
        buttonCalculate = findViewById(R.id.buttonBankLoanCalculate);
        buttonReset = findViewById(R.id.buttonBankLoanReset);
        tableLoanResults = findViewById(R.id.tableBankLoanResults);
        // Tapping the summary table opens DetailActivity; no extras are put in the Intent.
        tableLoanResults.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Statstic.this, DetailActivity.class));
            }
        });
        radioGroupReport = findViewById(R.id.radioGroupBankLoanReport);
        radioButtonYear = findViewById(R.id.radioButtonBankLoanYear);
        radioButtonMonth = findViewById(R.id.radioButtonBankLoanMonth);
        layoutReport = findViewById(R.id.layoutBankLoanReport);
        // The report tables are created in code, not taken from the layout, and are attached to
        // layoutReport only when one is chosen for display; stretching all columns spreads each
        // row over the full width.
        tableYearlyReport = new TableLayout(this);
        tableMonthlyReport = new TableLayout(this);
        TableLayout.LayoutParams tableLayoutParams = new TableLayout.LayoutParams();
        tableLayoutParams.width = TableLayout.LayoutParams.MATCH_PARENT;
        tableLayoutParams.height = TableLayout.LayoutParams.MATCH_PARENT;

        db = new DatabaseHandler(this);

        tableYearlyReport.setLayoutParams(tableLayoutParams);
        tableYearlyReport.setStretchAllColumns(true);

        tableMonthlyReport.setLayoutParams(tableLayoutParams);
        tableMonthlyReport.setStretchAllColumns(true);

        layoutPaymentsChart = new LinearLayout(this);
        layoutTrendChart = new LinearLayout(this);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutPaymentsChart.setLayoutParams(linearLayoutParams);
        layoutPaymentsChart.setOrientation(LinearLayout.VERTICAL);
        layoutTrendChart.setLayoutParams(linearLayoutParams);
        layoutTrendChart.setOrientation(LinearLayout.VERTICAL);

        loanAccount = new LoanAccount();

        buttonCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calculate(v);
            }
        });
        buttonReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reset(v);
            }
        });



        btnstatistics=findViewById(R.id.btnstatistics);

        btnstatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // If the flag is false, calculate runs before switching to tab 1; with invalid
                // input calculate only clears old output, so the statistics tab then opens empty.
                if(iscalculateclicked==false)
                {
                    calculate(view);
                }
                tabHost.setCurrentTab(1);
            }
        });


        cd = new ConnectionDetector(this);
        // When the shared adname matches Fb_Inter, ignoring case, the interstitial held by
        // Intertial_44 is shown, and adname is overwritten with "b", which changes what later
        // checks of that shared value see.
        if(advertise_constants.adname.equalsIgnoreCase(advertise_constants.Fb_Inter))
        {
            Intertial_44.FbInterstitialAd.show();
            advertise_constants.adname="b";
        }

        bindBannerAd();



    }

    /**
     * Copies Click_advertise.statstic_banner into the shared All_Banner_Data.ads_count_BANNER and
     * passes it, with BannerContainer and this activity, to a new Banner_11 whose reference is not
     * kept.
     */
    private void bindBannerAd() {
        RelativeLayout ads_layout = findViewById(R.id.BannerContainer);
        All_Banner_Data.ads_count_BANNER = Click_advertise.statstic_banner;

        new Banner_11(0, this, ads_layout, All_Banner_Data.ads_count_BANNER);

    }

    /**
     * Old output is cleared first, and nothing more happens unless LoanValidator accepts the
     * inputs. On success the controls are frozen before LoanResultWorker starts, and no method
     * other than updateReportTables enables them again.
     */
    public void calculate(View v) {
        clearPreviousResults();
        // Position 0 of this spinner is also the selection that reset restores.
        int loanTermTypeIndex =
                spinnerLoanTerm.getSelectedItemPosition();
        LoanValidator loanValidator = new LoanValidator();
        if (loanValidator.validateInputs(editLoanAmount, editAnnualInterestRate,
                editLoanTerm, loanTermTypeIndex)) {
            freezeViewsBeforeComputing();
            LoanAccount loanAccount = new LoanAccount();
            loanAccount.setLoanAmount(loanValidator.getLoanAmount());
            loanAccount.setAnnualInterestRate(loanValidator.getAnnualInterestRate());
            loanAccount.setLoanTerm(loanValidator.getLoanTerm());
            LoanResultWorker loanResultWorker = new LoanResultWorker(this);
            loanResultWorker.execute(loanAccount);

            // The raw field text is captured once validation passed, so invalid entries are not
            // saved.
            loanAmountText= editLoanAmount.getText().toString();
            interestRateText= editAnnualInterestRate.getText().toString();
            loanTermText= editLoanTerm.getText().toString();

            // The save runs one second later on the main thread, separate from the background
            // calculation, and happens on every valid call.
            Handler handler=new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    saveLoanResult();
                }
            },1000);
        }

    }

    /**
     * Clears output, error marks and text of all three fields and puts the term spinner back to
     * position 0; controls disabled by freezeViewsBeforeComputing are left as they are.
     */
    public void reset(View v) {
        clearPreviousResults();
        editLoanAmount.setError(null);
        editLoanAmount.setText("");
        editAnnualInterestRate.setError(null);
        editAnnualInterestRate.setText("");
        editLoanTerm.setError(null);
        editLoanTerm.setText("");
        spinnerLoanTerm.setSelection(0);
    }

    /**
     * Hides the keyboard using the amount field's window token, empties the summary and both
     * report tables and detaches whichever report was shown.
     */
    @SuppressLint("WrongConstant")
    private void clearPreviousResults() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                editLoanAmount.getWindowToken(), 0);
        tableLoanResults.removeAllViews();
        layoutReport.removeAllViews();
        // Checking the year button fires the report listener only if month was checked; in that
        // case the listener reattaches the yearly table to layoutReport, where it is emptied on
        // the next line.
        radioButtonYear.setChecked(true);
        tableYearlyReport.removeAllViews();
        tableMonthlyReport.removeAllViews();
    }

    /**
     * Adds the given summary rows, replaces the static loanAccount with the given account and
     * starts LoanReportWorker on it; each row must not already have a parent, or addView throws.
     */
    public void updateResultTable(ArrayList<TableRow> rows, LoanAccount loanAccount) {
        for (TableRow row : rows) {
            tableLoanResults.addView(row);
        }
        Statstic.loanAccount = loanAccount;
        LoanReportWorker loanReportWorker = new LoanReportWorker(this);
        loanReportWorker.execute(Statstic.loanAccount);
    }

    /**
     * Expects entry 0 to hold the yearly rows and entry 1 the monthly rows; a list with fewer than
     * two entries throws IndexOutOfBoundsException. Afterwards the yearly table is shown and all
     * five frozen controls are enabled.
     */
    public void updateReportTables(ArrayList<ArrayList<TableRow>> reportTableList) {
        for (TableRow row : reportTableList.get(0)) {
            tableYearlyReport.addView(row);
        }
        for (TableRow row : reportTableList.get(1)) {
            tableMonthlyReport.addView(row);
        }
        // The yearly table is attached directly because clearPreviousResults has normally already
        // checked the year button, so setChecked below would not fire the listener.
        layoutReport.removeAllViews();
        layoutReport.addView(tableYearlyReport);
        radioButtonYear.setChecked(true);
        buttonCalculate.setEnabled(true);
        buttonReset.setEnabled(true);
        btnstatistics.setEnabled(true);
        radioButtonYear.setEnabled(true);
        radioButtonMonth.setEnabled(true);
    }

    /**
     * Stores the three texts captured by calculate through the constructor that leaves the id at
     * 0, then shows a confirmation toast.
     */
    private void saveLoanResult() {
        db.addLoanResult(new saveloan_result(loanAmountText,interestRateText,loanTermText));
        Toast.makeText(this, "Saved Suceess fully", Toast.LENGTH_SHORT).show();

    }

    /**
     * Disables the same five controls that updateReportTables enables again, so no second
     * calculation, reset or statistics click can start until the reports are filled.
     */
    private void freezeViewsBeforeComputing() {
        buttonCalculate.setEnabled(false);
        buttonReset.setEnabled(false);
        btnstatistics.setEnabled(false);
        radioButtonYear.setEnabled(false);
        radioButtonMonth.setEnabled(false);
    }
    /**
     * finish() closes this activity before the default back handling runs.
     */
    @Override
    public void onBackPressed() {


        finish();
        super.onBackPressed();

    }
}
