/*
 * Shows the details of one computed loan and a two-slice pie chart of principal against total
 * interest. It reads figures from Statstic.loanAccount, writes them into the text views, then
 * parses those shown texts back to floats to get each part as a percentage of the total payment.
 * The texts are also kept in public static fields for other classes to read. If anything in that
 * path throws, it shows the message in a toast, refills the views from LoanAccount's static fields
 * with EMI "0", and builds the chart the same way.
 */
package emicalculator.loan.financeplanner;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

public class DetailActivity extends Navigation implements OnChartValueSelectedListener {
    private TextView detail_principle;
    private TextView detail_interest;
    private TextView detail_year;
    private TextView detail_totalpayment;
    private TextView detail_totalinterest;
    private TextView monthlypayment;
    public static String totalInterestText;
    public static String totalPaymentText;
    public static String principalText;
    private TextView detail_emi;
    RelativeLayout frame_detail;
    private ActionBar actionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getLayoutInflater().inflate(R.layout.activity_detail, frame);
        actionBar = getSupportActionBar();

        detail_principle = findViewById(R.id.detail_principle);
        detail_interest = findViewById(R.id.detail_interest);
        detail_year = findViewById(R.id.detail_year);
        detail_totalpayment = findViewById(R.id.detail_totalpayment);
        detail_totalinterest = findViewById(R.id.detail_totalinterest);
        frame_detail = findViewById(R.id.frame_detail);
        detail_emi = findViewById(R.id.detail_emi);

        try {
            detail_principle.setText(String.valueOf(Statstic.loanAccount.getLoanAmount()));
            detail_interest.setText(String.valueOf(Statstic.loanAccount.getAnnualInterestRate()));
            detail_year.setText(String.valueOf(Statstic.loanAccount.getLoanTerm()));
            // EMI, total interest and total payment go through intValue(), which drops the
            // fraction, so 20000.75 shows as 20000.
            detail_emi.setText(String.valueOf(Statstic.loanAccount.getMonthlyRepayment()
                    .intValue()));
            detail_totalinterest.setText(String.valueOf(Statstic.loanAccount.getTotalInterest()
                    .intValue()));
            detail_totalpayment.setText(String.valueOf(Statstic.loanAccount.getTotalRepayment()
                    .intValue()));

            totalInterestText = detail_totalinterest.getText().toString();
            totalPaymentText = detail_totalpayment.getText().toString();
            // Text that Float.parseFloat can't read throws NumberFormatException, which sends
            // control to the fallback below.
            float interest = Float.parseFloat(totalInterestText);
            float total = Float.parseFloat(totalPaymentText);
            principalText = detail_principle.getText().toString();
            float principle = Float.parseFloat(principalText);

            // Example: principal 100000, interest 20000 and total 120000 give 83.33 and 16.67. A
            // total of 0 gives Infinity or NaN rather than an exception, so it does not reach the
            // fallback.
            float interest_result = interest * 100 / total;
            float principle_result = principle * 100 / total;

            PieChart chart = findViewById(R.id.piechart);

            // With percent values on, the chart shows each slice as its share of the sum of the
            // slices, so the two values need not add up to exactly 100.
            chart.setUsePercentValues(true);
            ArrayList<PieEntry> yvalues = new ArrayList<PieEntry>();

            yvalues.add(new PieEntry(principle_result,"Principle Loan Amount"));
            yvalues.add(new PieEntry(interest_result , "Total Interest"));

            PieDataSet dataSet = new PieDataSet(yvalues,"");
            dataSet.setSliceSpace(8f);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());

            chart.setData(data);
            chart.setDrawHoleEnabled(false);
            chart.setTransparentCircleRadius(60f);

            //here we set the colors for final pie chart
            int[] colors = {Color.parseColor("#31a9d9"),Color.parseColor("#f5be40")};

            // Colors are applied to the slices in entry order: principal first, interest second.
            dataSet.setColors(colors);
            data.setValueTextSize(15f);
            data.setValueTextColor(Color.DKGRAY);

            chart.setOnChartValueSelectedListener(this);

        } catch (Exception re) {
            Toast.makeText(DetailActivity.this, re.getMessage(), Toast.LENGTH_LONG).show();

            // These static fields keep whatever a setter last wrote, or zero before any;
            // BigDecimal zero shows as "0". Unlike the main path, the totals here are not
            // truncated.
            detail_principle.setText(String.valueOf(LoanAccount.loanAmount));
            detail_interest.setText(String.valueOf(LoanAccount.annualInterestRate));
            detail_year.setText(String.valueOf(LoanAccount.loanTerm));
            detail_emi.setText("0");
            detail_totalinterest.setText(String.valueOf(LoanAccount.totalInterest));
            detail_totalpayment.setText((String.valueOf(LoanAccount.totalRepayment)));

            totalInterestText = detail_totalinterest.getText().toString();
            totalPaymentText = detail_totalpayment.getText().toString();
            float interest = Float.parseFloat(totalInterestText);
            float total = Float.parseFloat(totalPaymentText);
            principalText = detail_principle.getText().toString();
            float principle = Float.parseFloat(principalText);

            float interest_result = interest * 100 / total;
            float principle_result = principle * 100 / total;

            PieChart chart = findViewById(R.id.piechart);

            chart.setUsePercentValues(true);
            ArrayList<PieEntry> yvalues = new ArrayList<PieEntry>();

            // These entries pass 0 and 1 as data objects rather than labels, so the fallback
            // slices carry no label text.
            yvalues.add(new PieEntry(principle_result,0));
            yvalues.add(new PieEntry(interest_result , 1));

            PieDataSet dataSet = new PieDataSet(yvalues,"");
            dataSet.setSliceSpace(8f);

            PieData data = new PieData(dataSet);
            data.setValueFormatter(new PercentFormatter());

            chart.setData(data);
            chart.setDrawHoleEnabled(false);
            chart.setTransparentCircleRadius(60f);

            //here we set the colors for final pie chart
            int[] colors = {Color.parseColor("#31a9d9"),Color.parseColor("#f5be40")};

            dataSet.setColors(colors);
            data.setValueTextSize(15f);
            data.setValueTextColor(Color.DKGRAY);

            chart.setOnChartValueSelectedListener(this);
            // Only the fallback path turns off the action bar's up arrow.
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }


    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;
    }

    @Override
    public void onNothingSelected() {

    }
}
