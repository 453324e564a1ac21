package emicalculator.loan.financeplanner;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;

/**
 * Builds the results table showing the EMI, the total payment and the total interest payable.
 */
public class LoanResultGenerator {


    private static final int headerRowBackgroundColor = Color.WHITE;
    private static final int headerCellBackgroundColor = Color.parseColor( "#003366" );
    private static final int headerCellTextColor = Color.WHITE;
    private static final int tableResultRowBackgroundColor = Color.LTGRAY;
    private static final int tableResultCellBackgroundColor = Color.WHITE;
    private static final int tableCellTextColor = Color.parseColor( "#0076a3" );


    /**
     * Static and reassigned for every cell; cleared at the end of a call, so it keeps no cell (and
     * no activity) alive.
     */
    public static TextView columnText;


    /**
     * Order must match the order of the results list below: EMI, total payment, total interest.
     */
    private static final String[] RESULT_TABLE_TITLES = { "EMI  ", "Total Payment","Total Interest Payable "
    };

    /**
     * Builds one row per result, each with a title column and a value column.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    public static ArrayList<TableRow> generateResultsTable( Context loanActivity, LoanAccount loanAccount) {

        ArrayList<TableRow> resultTableRows = new ArrayList<TableRow>();
        ArrayList<String> results = new ArrayList<String>();

        // add the calculation results to the table
            results.add(AmountFormatter.formatAmount(loanAccount.getMonthlyRepayment()));

        results.add( AmountFormatter.formatAmount(loanAccount.getTotalRepayment() ) );
        results.add( AmountFormatter.formatAmount(loanAccount.getTotalInterest() ) );


// for Row data
        for (int i = 0; i < 3; i++) {

            TableRow tableRow = new TableRow( loanActivity );

            tableRow.setPadding(10, 20, 10, 10);

            // shared by both columns of the row
            TableRow.LayoutParams params = new TableRow.LayoutParams();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.leftMargin = 50;
            params.rightMargin = 50;

            // for col data
            for( int j = 0; j < 2; j++) {

                columnText = new TextView(loanActivity);
                columnText.setLayoutParams( params );
                columnText.setTextColor( tableCellTextColor );

                if(j==1){

                    if(i==0){
                        columnText.setBackgroundResource(R.drawable.emi_back_all);
                        columnText.setGravity(Gravity.CENTER_VERTICAL);
                        columnText.setPadding(30,10,10,10);
                        // Set after the title cell already holds the same object, so the top
                        // margin applies to both cells of the EMI row.
                        params.topMargin = 10;
                    }

                    if(i==1){
                        columnText.setBackgroundResource(R.drawable.text_totalpay_back);
                        columnText.setGravity(Gravity.CENTER_VERTICAL);
                        columnText.setPadding(30,10,10,10);
                    }
                    if(i==2){
                        columnText.setBackgroundResource(R.drawable.text_paymen_back);
                        columnText.setGravity(Gravity.CENTER_VERTICAL);
                        columnText.setPadding(30,10,10,10);
                        // Likewise, this bottom margin spreads to both cells of the interest row.
                        params.bottomMargin = 20;
                    }

                }

                if (j == 0)
                    columnText.setText(RESULT_TABLE_TITLES[i]);
                else {
                    // Overrides the CENTER_VERTICAL gravity set above, so value text is aligned
                    // left only.
                    columnText.setGravity(Gravity.LEFT);
                    columnText.setText(results.get(i));
                }

                // add cell to row
                tableRow.addView(columnText);
            }  // end for() col data

            // add row to results table
            resultTableRows.add(tableRow);
        }   // end for() rows

        columnText = null;
        return resultTableRows;
    }

}
