/*
 * Exercises the EMI calculator, its saved history, the loan detail screen and its pie chart
 * through the real activities. Each test starts from a Dashboard built offline after
 * TestSupport.reset(). open clicks a dashboard button and returns the activity that click starts.
 * calculate fills the amount, rate and term fields, clicks calculate and waits for the calculate
 * button to be enabled before the caller reads the results. row, rows and text turn the shown
 * views into strings for comparison, and the expected figures use Indian digit grouping, for
 * example 1,06,619.
 */
package emicalculator.loan.financeplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CalculatorTest {

    private Dashboard dashboard;

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.offline();
        dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
    }

    private Activity open(int button) throws Exception {
        dashboard.findViewById(button).performClick();
        return TestSupport.next();
    }

    /**
     * Returns only once the calculate button reports enabled, which the callers rely on because
     * they read the results table right after.
     */
    private static void calculate(Activity s, String amount, String rate, String term) throws Exception {
        ((EditText) s.findViewById(R.id.editBankLoanAmount)).setText(amount);
        ((EditText) s.findViewById(R.id.editBankLoanAnnualInterestRate)).setText(rate);
        ((EditText) s.findViewById(R.id.editBankLoanTerm)).setText(term);
        s.findViewById(R.id.buttonBankLoanCalculate).performClick();
        TestSupport.await(() -> s.findViewById(R.id.buttonBankLoanCalculate).isEnabled());
    }

    /**
     * Collects the trimmed text of each cell in one TableRow; every child of the row must be a
     * TextView or the cast fails.
     */
    private static List<String> row(ViewGroup table, int index) {
        List<String> texts = new ArrayList<>();
        TableRow row = (TableRow) table.getChildAt(index);
        for (int i = 0; i < row.getChildCount(); i++) {
            texts.add(((TextView) row.getChildAt(i)).getText().toString().trim());
        }
        return texts;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void calculatorShowsTheLoanAndItsYearlyAndMonthlySchedulesAndResets() throws Exception {
        Activity s = open(R.id.btn_emicalculator);
        calculate(s, "100000", "12", "1");
        ViewGroup results = s.findViewById(R.id.tableBankLoanResults);
        // Worked example: 100000 at 12% a year for 1 year is 12 payments at 1% a month. EMI =
        // 100000 × 0.01 × 1.01^12 / (1.01^12 − 1) ≈ 8884.88, shown rounded as 8,885. Twelve
        // payments total ≈ 1,06,619, of which 6,619 is interest.
        assertEquals(Arrays.asList("EMI", "8,885"), row(results, 0));
        assertEquals(Arrays.asList("Total Payment", "1,06,619"), row(results, 1));
        assertEquals(Arrays.asList("Total Interest Payable", "6,619"), row(results, 2));

        TabHost tabs = s.findViewById(android.R.id.tabhost);
        tabs.getTabWidget().getChildTabViewAt(1).performClick();
        ViewGroup report = s.findViewById(R.id.layoutBankLoanReport);
        ViewGroup yearly = (ViewGroup) report.getChildAt(0);
        // Three rows come before the data rows, so a one-year loan gives 3 + 1 children and row
        // index 3 is year 1.
        assertEquals(3 + 1, yearly.getChildCount());
        assertEquals(Arrays.asList("1", "1,00,000", "6,619", "0"), row(yearly, 3));
        s.findViewById(R.id.radioButtonBankLoanMonth).performClick();
        ViewGroup monthly = (ViewGroup) report.getChildAt(0);
        assertEquals(3 + 12, monthly.getChildCount());
        // First month: interest is 1% of 100000 = 1,000, principal is 8884.88 − 1000 ≈ 7,885, and
        // the balance is 100000 − 7884.88 ≈ 92,115.
        assertEquals(Arrays.asList("1", "7,885", "1,000", "92,115"), row(monthly, 3));
        s.findViewById(R.id.radioButtonBankLoanYear).performClick();
        // Switching back to years shows the same yearly table view object rather than a newly
        // built one.
        assertEquals(yearly, report.getChildAt(0));

        s.findViewById(R.id.buttonBankLoanReset).performClick();
        assertEquals("", text(s, R.id.editBankLoanAmount) + text(s, R.id.editBankLoanAnnualInterestRate)
                + text(s, R.id.editBankLoanTerm));
        assertEquals(0, results.getChildCount());
        assertEquals(0, report.getChildCount());
    }

    @Test
    public void invalidInputPutsItsErrorOnTheFieldAndTheTermSpinnerSwitchesUnits() throws Exception {
        Activity s = open(R.id.btn_emicalculator);
        // An empty amount puts the error on the amount field and leaves the results table empty.
        calculate(s, "", "12", "1");
        assertEquals(LoanValidator.LOAN_AMOUNT_INVALID_ERROR,
                ((EditText) s.findViewById(R.id.editBankLoanAmount)).getError().toString());
        ViewGroup results = s.findViewById(R.id.tableBankLoanResults);
        assertEquals(0, results.getChildCount());

        // A term of 31 with the default unit exceeds the 30-year limit.
        calculate(s, "100000", "12", "31");
        assertEquals(LoanValidator.LOAN_TERM_MAX_LIMIT_ERROR,
                ((EditText) s.findViewById(R.id.editBankLoanTerm)).getError().toString());

        Spinner unit = s.findViewById(R.id.spinnerBankLoanTermType);
        assertEquals("Months", unit.getItemAtPosition(1).toString());
        // Position 1 is Months, so the next term of 12 means 12 months and gives the same EMI as 1
        // year.
        unit.setSelection(1);
        calculate(s, "100000", "12", "12");
        assertEquals(Arrays.asList("EMI", "8,885"), row(results, 0));
    }

    @Test
    public void eachCalculationIsSavedAndHistoryDeletesOneOrAll() throws Exception {
        Activity s = open(R.id.btn_emicalculator);
        calculate(s, "100000", "12", "1");
        // Idles a second so the save toast has been posted before it is read; the toast text is
        // asserted exactly as the app spells it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Saved Suceess fully", ShadowToast.getTextOfLatestToast());
        calculate(s, "50000", "10", "2");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        s.onBackPressed();

        SaveHistory history = (SaveHistory) open(R.id.btn_history);
        ListView list = history.findViewById(R.id.lvLoans);
        // Rows appear in save order, each showing amount, rate and the term as entered.
        assertEquals(Arrays.asList("100000 12 1", "50000 10 2"), rows(list));

        // A long press on the first row opens a dialog; once confirm accepts it, the row is gone
        // from both the list and the database.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        confirm();
        assertEquals(Arrays.asList("50000 10 2"), rows(list));
        assertEquals("50000", new DatabaseHandler(history).getAllLoanResults().get(0).getLoan_amount());

        // The delete icon in the action bar's custom view clears every saved result after
        // confirmation.
        history.getSupportActionBar().getCustomView().findViewById(R.id.ic_delete).performClick();
        confirm();
        assertEquals(0, list.getAdapter().getCount());
        assertTrue(new DatabaseHandler(history).getAllLoanResults().isEmpty());
    }

    /**
     * Accepts the most recent dialog with its positive button and idles the main looper so the
     * deletion and list refresh have run.
     */
    private static void confirm() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds each row view from the adapter directly, so rows are read even if the ListView has
     * not laid them out.
     */
    private static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) v.findViewById(R.id.tvloanamount)).getText() + " "
                    + ((TextView) v.findViewById(R.id.tvinterest)).getText() + " "
                    + ((TextView) v.findViewById(R.id.tvperiod)).getText());
        }
        return rows;
    }

    @Test
    public void tapOnTheResultsOpensTheLoanDetailsWithItsPie() throws Exception {
        Activity s = open(R.id.btn_emicalculator);
        calculate(s, "100000", "12", "1");
        s.findViewById(R.id.tableBankLoanResults).performClick();
        Activity detail = TestSupport.next();
        assertEquals(DetailActivity.class, detail.getClass());
        // The detail screen shows whole numbers without grouping and with fractions cut off rather
        // than rounded (8884, 106618, 6618 against 8,885 in the table), and the term as 12 months.
        assertEquals(Arrays.asList("100000", "12", "12", "8884", "106618", "6618"), Arrays.asList(
                text(detail, R.id.detail_principle), text(detail, R.id.detail_interest),
                text(detail, R.id.detail_year), text(detail, R.id.detail_emi),
                text(detail, R.id.detail_totalpayment), text(detail, R.id.detail_totalinterest)));

        List<String> drawn = new ArrayList<>();
        // A canvas that records every drawText call, so the pie's labels can be checked as
        // strings.
        Canvas canvas = new Canvas(Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        };
        View chart = detail.findViewById(R.id.piechart);
        // The chart is laid out at 600×600 by hand because it is drawn outside a window.
        chart.layout(0, 0, 600, 600);
        chart.draw(canvas);
        // 100000 / 106618.6 ≈ 93.8% principal and 6618.6 / 106618.6 ≈ 6.2% interest.
        assertTrue(drawn.toString(), drawn.containsAll(Arrays.asList("93.8 %", "6.2 %")));
    }

    @Test
    public void loanDetailsWithoutTheCalculatorsLoanShowTheSharedFigures() {
        // With the shared account cleared, the detail screen shows the static
        // LoanAccount.loanAmount and an EMI of 0.
        Statstic.loanAccount = null;
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertEquals(Arrays.asList(String.valueOf(LoanAccount.loanAmount), "0"),
                Arrays.asList(text(detail, R.id.detail_principle), text(detail, R.id.detail_emi)));
    }
}
