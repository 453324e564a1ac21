/*
 * Turns a LoanAccount's yearly and monthly repayment lists into lists of TableRow views. Each list
 * starts with the three header rows built by generateTableHeader, followed by one four-cell row
 * per repayment entry. The two public builders follow the same steps: create wrap-content cell
 * params, append the header rows, then build one row per entry. Each data row shows a 1-based
 * counter, the principal, the interest and the closing balance formatted by AmountFormatter, with
 * backgrounds alternating by the counter's parity. Every view is created with the passed activity
 * as its Context; the rows are returned to the caller, not attached to any layout here.
 */
package emicalculator.loan.financeplanner;

import android.graphics.Color;
import android.view.Gravity;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Builds the yearly and monthly repayment schedule tables.
 * YEARLY_TABLE_HEADERS and MONTHLY_TABLE_HEADERS hold the column headings of the year and month tables,
 * framed by an empty row above and below.
 */
public class LoanReportGenerator {

    /**
     * Even-numbered data rows use this color; odd ones use the inline parsed color in the row
     * loops.
     */
    public  static  final int tableCellBackgroundColorEven = Color.parseColor( "#e9e9e9" );
    private static final int headerRowBackgroundColor = Color.WHITE;
    private static final int headerCellBackgroundColor = Color.parseColor( "#0076a3" );
    private static final int headerCellTextColor = Color.WHITE;
    private static final int tableRowBackgroundColor = Color.WHITE;
    private static final int tableCellBackgroundColorOdd = Color.WHITE;
    private static final int tableCellTextColor = Color.BLACK;

    /**
     * generateTableHeader takes its column count from the row at index 1, so every row here must
     * hold at least four entries.
     */
    private static final String[][] YEARLY_TABLE_HEADERS = {
            {"", "", "", ""},
            {"Year", "Principal", "Interest", "Balance"},
            {"", "", "", ""}
    };

    private static final String[][] MONTHLY_TABLE_HEADERS = {
            {"", "", "", ""},
            {"Month", "Principal", "Interest", "Balance"},
            {"", "", "", ""}
    };


    /**
     * Returns the header rows followed by one row per element of getYearlyRepaymentsList, in list
     * order; an empty list yields only the three header rows. Column 0 shows the 1-based position
     * in the list, not a stored year value.
     */
    public static ArrayList<TableRow> generateYearlyReportTable(Statstic loanActivity, LoanAccount loanAccount) {

        ArrayList<TableRow> yearlyReportTableRows = new ArrayList<TableRow>();

        // build the cell layout params
        TableRow.LayoutParams cellLayoutParams = new TableRow.LayoutParams( TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT); //(width, height)
        // This one params object is shared by every cell that receives it, so a later change to it
        // would affect all of those cells at once.
        cellLayoutParams.setMargins(0, 0, 0 ,0 );

        // Header rows are appended first, so data rows start at index 3 of the returned list.
        generateTableHeader( loanActivity, yearlyReportTableRows, YEARLY_TABLE_HEADERS );


        // loop through the yearly repayments
        int rowNumber = 1;

        for (LoanYearlyRepayments yearlyRepayment : loanAccount.getYearlyRepaymentsList() ) {

            TableRow tableRow = new TableRow( loanActivity );
            tableRow.setBackgroundColor( tableRowBackgroundColor );
            tableRow.setPadding(0,0,0,0);

            // rowNumber starts at 1, so the first data row (odd) gets the inline color and the
            // second gets tableCellBackgroundColorEven; for row 4, 4 % 2 == 0 gives the even
            // color.
            int color = (rowNumber % 2 == 0) ? tableCellBackgroundColorEven : Color.parseColor("#d4f1fc");
            // Four cells per row, matching the four header columns; the switch fills each one by
            // its index.
            for( int i = 0; i < 4; i++) {
                TextView textViewCell = new TextView(loanActivity);
                textViewCell.setBackgroundColor( color );
                textViewCell.setPadding(0, 7, 0, 7);
                textViewCell.setGravity(Gravity.CENTER);
                textViewCell.setTextColor(tableCellTextColor);

                switch (i) {
                    case 0:
                        textViewCell.setLayoutParams( cellLayoutParams );
                        textViewCell.setText(String.valueOf(rowNumber));
                        break;

                    case 1:
                        textViewCell.setLayoutParams( cellLayoutParams );
                        textViewCell.setText(AmountFormatter.formatAmount(yearlyRepayment.getYearlyPrincipal()));
                        break;

                    case 2:
                        textViewCell.setLayoutParams( cellLayoutParams );
                        textViewCell.setText(AmountFormatter.formatAmount(yearlyRepayment.getYearlyInterest()));
                        break;

                    // The balance cell gets no explicit params, so the TableRow supplies its
                    // defaults when the cell is added, just like the header's last column.
                    case 3:
                        textViewCell.setText(AmountFormatter.formatAmount(yearlyRepayment.getYearEndBalance()));
                        break;
                }
                // add cell to row
                tableRow.addView(textViewCell);
            }
            // add row to the table
            yearlyReportTableRows.add(tableRow);

            rowNumber++;
        }
        return yearlyReportTableRows;
    }


        /**
         * Same construction as the yearly table, but over getMonthlyRepaymentsList; a 360-month
         * term gives 3 header rows plus 360 data rows, each of 4 TextViews, on whatever thread
         * calls it.
         */
        public static ArrayList<TableRow> generateMonthlyReportTable(Statstic loanActivity, LoanAccount loanAccount) {

            ArrayList<TableRow> monthlyReportTableRows = new ArrayList<TableRow>();

            // build the cell layout params
            TableRow.LayoutParams cellLayoutParams = new TableRow.LayoutParams( TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT); //(width, height)
            cellLayoutParams.setMargins(0, 0, 0, 0 );

            generateTableHeader( loanActivity, monthlyReportTableRows, MONTHLY_TABLE_HEADERS );


            // loop through the monthly repayments
            ArrayList<LoanMonthlyRepayments> monthlyRepayments = loanAccount.getMonthlyRepaymentsList();
            int rowNumber = 1;
            for (LoanMonthlyRepayments monthlyRepayment : monthlyRepayments ) {

                TableRow tableRow = new TableRow( loanActivity );
                tableRow.setBackgroundColor( tableRowBackgroundColor );
                tableRow.setPadding(0,0,0,0);

                int color = (rowNumber % 2 == 0) ? tableCellBackgroundColorEven : Color.parseColor("#d4f1fc");
                for( int i = 0; i < 4; i++) {
                    TextView textViewCell = new TextView(loanActivity);
                    textViewCell.setBackgroundColor( color );
                    textViewCell.setTextColor(tableCellTextColor);
                    textViewCell.setGravity(Gravity.CENTER);
                    textViewCell.setPadding(0, 7, 0, 7);


                    switch (i) {
                        case 0:
                            textViewCell.setLayoutParams( cellLayoutParams );
                            textViewCell.setText(String.valueOf(rowNumber));
                            break;

                        case 1:
                            textViewCell.setLayoutParams( cellLayoutParams );
                            textViewCell.setText(AmountFormatter.formatAmount(monthlyRepayment.getMonthlyPrincipal()));
                            break;

                        case 2:
                            textViewCell.setLayoutParams( cellLayoutParams );
                            textViewCell.setText(AmountFormatter.formatAmount(monthlyRepayment.getMonthlyInterest()));
                            break;

                        case 3:
                            textViewCell.setText(AmountFormatter.formatAmount(monthlyRepayment.getMonthEndBalance()));
                            break;
                    }
                    // add cell to row
                    tableRow.addView(textViewCell);
                }
                // add row to the table
                monthlyReportTableRows.add(tableRow);

                rowNumber++;
            }
            return monthlyReportTableRows;
    }

    /**
     * Appends one TableRow per entry of titlesOfColumns, in order, directly to the caller's list,
     * using the header colors and zero padding. Expects at least two rows, since the column count
     * comes from titlesOfColumns[1], and each row at least that long, otherwise the indexing
     * throws.
     */
    private static void generateTableHeader(Statstic loanActivity, ArrayList<TableRow> reportTableRows, String[][] titlesOfColumns) {

        int numberOfRows = titlesOfColumns.length;
        int numberOfColumns = titlesOfColumns[1].length;
        int lastColumn = numberOfColumns-1;

        TableRow.LayoutParams cellLayoutParams = new TableRow.LayoutParams( TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT); //(width, height)
        cellLayoutParams.setMargins(0, 0, 0 ,0 );

        // add headings to the table
  for( int r = 0; r < numberOfRows; r++ ) {

      TableRow tableRow = new TableRow(loanActivity);
      tableRow.setBackgroundColor( headerRowBackgroundColor );

      for (int i = 0; i < numberOfColumns; i++) {
          TextView textViewCell = new TextView(loanActivity);
          textViewCell.setBackgroundColor(headerCellBackgroundColor);
          textViewCell.setTextColor(headerCellTextColor);

          textViewCell.setPadding( 0, 0, 0, 0);
          // Only the last column (index 3 for four titles) skips the shared params, just as the
          // balance cell in the data rows does.
          if( i != lastColumn)
              textViewCell.setLayoutParams(cellLayoutParams); // last column so don't set width

          textViewCell.setGravity(Gravity.CENTER);          //cell text alignment
          textViewCell.setText( titlesOfColumns[r][i]);

          // add cell to row
          tableRow.addView(textViewCell);
      }

      // add row to table
      reportTableRows.add( tableRow );
  }
    }

}
