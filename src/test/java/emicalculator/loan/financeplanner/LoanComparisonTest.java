/*
 * Checks the two-loan comparison screen reached from the Dashboard. Each loan's principal, rate
 * and duration are recomputed as they are typed, the spinners change the duration unit, reset
 * clears all, and a principal that does not parse raises a dialog. setUp opens the screen through
 * the dashboard's loan_compare button and idles the looper before the tests type.
 */
package emicalculator.loan.financeplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LoanComparisonTest {

    private Activity screen;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        TestSupport.offline();
        Dashboard dashboard = Robolectric.buildActivity(Dashboard.class).setup().get();
        dashboard.findViewById(R.id.loan_compare).performClick();
        screen = TestSupport.next();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sets one loan's three fields in order from values[0], values[1] and values[2]; no calculate
     * click follows, since the results are asserted right after setText.
     */
    private void type(int principal, int rate, int duration, String... values) {
        ((EditText) screen.findViewById(principal)).setText(values[0]);
        ((EditText) screen.findViewById(rate)).setText(values[1]);
        ((EditText) screen.findViewById(duration)).setText(values[2]);
    }

    private String shown(int... ids) {
        StringBuilder texts = new StringBuilder();
        for (int id : ids) {
            texts.append(((TextView) screen.findViewById(id)).getText()).append('|');
        }
        return texts.toString();
    }

    @Test
    public void eachLoanIsRecomputedOnEveryEditAndResetClearsBoth() {
        type(R.id.principal_amount1, R.id.interest_rate1, R.id.duration1, "100000", "12", "12");
        assertEquals("8,885|6,619|", shown(R.id.lc_emi1, R.id.lc_totalinterest1));
        ((Spinner) screen.findViewById(R.id.lcspinner1)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 makes the same 12 count as years: 144 months at 1% gives EMI ≈ 1,313 and
        // interest ≈ 89,132.
        assertEquals("1,313|89,132|", shown(R.id.lc_emi1, R.id.lc_totalinterest1));

        type(R.id.principal_amount2, R.id.interest_rate2, R.id.duration2, "50000", "10", "24");
        // 50000 at 10% over 24 months gives EMI ≈ 2,307 and interest ≈ 5,374, and typing into loan
        // 2 leaves loan 1's figures unchanged.
        assertEquals("2,307|5,374|1,313|89,132|",
                shown(R.id.lc_emi2, R.id.lc_totalinterest2, R.id.lc_emi1, R.id.lc_totalinterest1));
        ((Spinner) screen.findViewById(R.id.lcspinner2)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Loan 2's spinner likewise turns 24 into years, or 288 months: EMI ≈ 459 and interest ≈
        // 82,104.
        assertEquals("459|82,104|1,313|89,132|",
                shown(R.id.lc_emi2, R.id.lc_totalinterest2, R.id.lc_emi1, R.id.lc_totalinterest1));

        screen.findViewById(R.id.btn_reset).performClick();
        assertEquals("||||||", shown(R.id.principal_amount1, R.id.interest_rate1, R.id.duration1,
                R.id.principal_amount2, R.id.interest_rate2, R.id.duration2));
        String results = shown(R.id.lc_emi1, R.id.lc_totalinterest1, R.id.lc_emi2, R.id.lc_totalinterest2);
        // After reset each of the four results may be either empty or "0".
        assertTrue(results, results.matches("(0?\\|){4}"));
    }

    @Test
    public void aPrincipalThatDoesNotParseShowsTheLimitDialog() {
        // Twenty digits, more than any long can hold; the dialog appears and both of loan 1's
        // results show 0.
        type(R.id.principal_amount1, R.id.interest_rate1, R.id.duration1, "99999999999999999999", "12", "12");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Number Limit Exceeded.", shadowOf(dialog).getTitle().toString());
        assertEquals("0|0|", shown(R.id.lc_emi1, R.id.lc_totalinterest1));
    }
}
