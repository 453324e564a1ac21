package emicalculator.loan.financeplanner;

import android.os.AsyncTask;
import android.widget.TableRow;

import java.util.ArrayList;

/*
    * Builds the yearly and monthly report tables in the background
    * and hands them to the activity.
 */
public class LoanReportWorker extends AsyncTask<LoanAccount, Void, ArrayList<ArrayList<TableRow>>> {

    private Statstic loanActivity;

    /**
     * Keeps the activity so rows can be built with it as their context and handed back to it when
     * the task finishes.
     */
    public LoanReportWorker(Statstic loanActivity) { this.loanActivity = loanActivity; }

    @Override
    protected ArrayList<ArrayList<TableRow>> doInBackground(LoanAccount... loanAccount) {

        // The yearly table is always at index 0 and the monthly table at index 1;
        // updateReportTables receives them in that order.
        ArrayList<ArrayList<TableRow>>  reportTables = new ArrayList<ArrayList<TableRow>>();

        // generate the report's yearly repayment schedule table
        ArrayList<TableRow> yearlyReport = LoanReportGenerator.generateYearlyReportTable( loanActivity, loanAccount[0]);
        reportTables.add( yearlyReport );

        // generate the report's monthly repayment schedule table
        ArrayList<TableRow> monthlyReport = LoanReportGenerator.generateMonthlyReportTable( loanActivity, loanAccount[0]);
        reportTables.add( monthlyReport );

        return reportTables;
    }

    @Override
    protected void onPostExecute( ArrayList<ArrayList<TableRow>> reportTables) {
        // update the report UI
        loanActivity.updateReportTables(reportTables);
    }
}
