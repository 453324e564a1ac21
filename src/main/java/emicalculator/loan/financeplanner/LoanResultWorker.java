package emicalculator.loan.financeplanner;

import android.os.AsyncTask;
import android.os.Build;
import android.widget.TableRow;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;

/*
    * Runs the loan calculation and builds the result table in the background,
    * then hands both to the activity.
 */
public class LoanResultWorker extends AsyncTask<LoanAccount, Void, LoanAccount> {

    private Statstic loanActivity;
    private ArrayList<TableRow>     listOfRows = new ArrayList<TableRow>();

    public LoanResultWorker(Statstic loanActivity) { this.loanActivity = loanActivity; }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected LoanAccount doInBackground(LoanAccount... loanAccounts) {

        // perform new calculations
        LoanRepaymentCalculatorBO loanCalculator = new LoanRepaymentCalculatorBO();
        // Must run before generateResultsTable, which reads the monthly and total repayment
        // figures this fills in.
        loanCalculator.calculate( loanAccounts[0] );

        // generate the result table rows
        listOfRows = LoanResultGenerator.generateResultsTable( loanActivity, loanAccounts[0]);

        // The same account object is returned, now holding the calculated figures.
        return loanAccounts[0];
    }

    @Override
    protected void onPostExecute(LoanAccount loanAccount) {
        // listOfRows is a field because onPostExecute only receives the account; it stays empty if
        // doInBackground never ran.
        loanActivity.updateResultTable(listOfRows, loanAccount);
    }
}
