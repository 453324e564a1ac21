/*
 * Tests the loan rules apart from the screens: LoanValidator's field checks and term conversion,
 * LoanRepaymentCalculatorBO's schedules on a LoanAccount, and the comparison screen's handling of
 * empty, zero and negative inputs. validate builds three bare EditTexts and runs validateInputs
 * with a unit of 0 for years or 1 for months. It reports either the term in months or each field's
 * error.
 */
package emicalculator.loan.financeplanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LoanRulesTest {

    @Before
    public void setUp() {
        TestSupport.reset();
        TestSupport.offline();
    }

    /**
     * On failure, returns each field's error or "-", each followed by "|", so the result shows
     * which field got the error and that the others got none.
     */
    private static String validate(String amount, String rate, String term, int unit) {
        EditText[] fields = new EditText[3];
        String[] values = {amount, rate, term};
        for (int i = 0; i < 3; i++) {
            fields[i] = new EditText(RuntimeEnvironment.getApplication());
            fields[i].setText(values[i]);
        }
        LoanValidator validator = new LoanValidator();
        if (validator.validateInputs(fields[0], fields[1], fields[2], unit)) {
            return "months " + validator.getLoanTerm();
        }
        String errors = "";
        for (EditText field : fields) {
            errors += field.getError() == null ? "-" : field.getError();
            errors += "|";
        }
        return errors;
    }

    @Test
    public void validatorStopsAtTheFirstBadFieldAndCountsTheTermInMonths() {
        // Only the first bad field gets an error: all fields empty reports the amount alone, and
        // an empty rate with an empty term reports the rate alone.
        assertEquals("Enter the Loan Amount|-|-|", validate("", "", "", 0));
        assertEquals("Enter the Loan Amount|-|-|", validate("ten", "12", "1", 0));
        assertEquals("-|Enter the Annual Interest Rate (%)|-|", validate("100000", "", "", 0));
        assertEquals("-|Enter the Annual Interest Rate (%)|-|", validate("100000", "x", "1", 0));
        // 100 is allowed and 100.5 is not, so the rate limit is inclusive.
        assertEquals("-|Annual Interest Rate should not exceed 100%|-|", validate("100000", "100.5", "1", 0));
        assertEquals("-|-|Enter the Loan Term|", validate("100000", "100", "", 0));
        assertEquals("-|-|Loan Term should be atleast a month|", validate("100000", "12", "0", 1));
        assertEquals("-|-|Loan Term should not exceed 30 Years|", validate("100000", "12", "31", 0));
        // The 30-year limit also applies in months: 361 months fails while 360 passes.
        assertEquals("-|-|Loan Term should not exceed 30 Years|", validate("100000", "12", "361", 1));
        // 30 years converts to 360 months, the same value as typing 360 with unit 1.
        assertEquals("months 360", validate("100000", "12", "30", 0));
        assertEquals("months 360", validate("100000", "12", "360", 1));
    }

    @Test
    public void scheduleEndsWithAPartialYearAndRepaysThePrincipal() {
        LoanAccount account = new LoanAccount();
        account.setLoanAmount(new BigDecimal("100000"));
        account.setAnnualInterestRate(new BigDecimal("12"));
        // 30 months: two full years and six months.
        account.setLoanTerm(30);
        new LoanRepaymentCalculatorBO().calculate(account);

        List<LoanMonthlyRepayments> months = account.getMonthlyRepaymentsList();
        List<LoanYearlyRepayments> years = account.getYearlyRepaymentsList();
        assertEquals(30, months.size());
        assertEquals(3, years.size());
        BigDecimal lastYear = BigDecimal.ZERO;
        // The last six months' principal must add up exactly to year 3's principal, and the first
        // twelve months' to year 1's.
        for (LoanMonthlyRepayments month : months.subList(24, 30)) {
            lastYear = lastYear.add(month.getMonthlyPrincipal());
        }
        assertEquals(0, lastYear.compareTo(years.get(2).getYearlyPrincipal()));
        BigDecimal firstYear = BigDecimal.ZERO;
        for (LoanMonthlyRepayments month : months.subList(0, 12)) {
            firstYear = firstYear.add(month.getMonthlyPrincipal());
        }
        assertEquals(0, firstYear.compareTo(years.get(0).getYearlyPrincipal()));
        // Over all three years the principal repaid totals 100000.00, and the final balance is
        // within a cent of zero.
        assertEquals("100000.00", years.get(2).getTotalPrincipal().setScale(2, RoundingMode.HALF_UP).toString());
        assertTrue(years.get(2).getYearEndBalance().abs().compareTo(new BigDecimal("0.01")) < 0);
    }

    @Test
    public void aLoanAtZeroInterestRepaysTheAmountInEqualPartsAndOneOfNoAmountNothing() {
        LoanAccount account = new LoanAccount();
        account.setLoanAmount(new BigDecimal("120000"));
        account.setAnnualInterestRate(BigDecimal.ZERO);
        account.setLoanTerm(12);
        new LoanRepaymentCalculatorBO().calculate(account);
        // At zero rate the EMI is 120000 / 12 = 10000, with no interest and no balance left.
        assertEquals(0, account.getMonthlyRepayment().compareTo(new BigDecimal("10000")));
        assertEquals(0, account.getTotalInterest().signum());
        assertEquals(0, account.getYearlyRepaymentsList().get(0).getYearEndBalance().signum());

        // The same account is reused with zero principal, and its total repayment comes out as
        // zero.
        account.setLoanAmount(BigDecimal.ZERO);
        account.setAnnualInterestRate(new BigDecimal("12"));
        new LoanRepaymentCalculatorBO().calculate(account);
        assertEquals(0, account.getTotalRepayment().signum());
    }

    @Test
    public void comparisonShowsNoNegativeOrMissingFigures() {
        LoanComparison screen = Robolectric.buildActivity(LoanComparison.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Empty fields, a zero duration and a zero principal each show 0 for both figures.
        assertEquals("0|0|", loan1(screen, "", "", ""));
        assertEquals("0|0|", loan1(screen, "100000", "12", "0"));
        assertEquals("0|0|", loan1(screen, "0", "12", "12"));
        // At −12% the EMI still comes out: 100000 × −0.01 × 0.99^12 / (0.99^12 − 1) ≈ 7,802. The
        // total ≈ 93,620 is below the principal, and the interest shows 0 rather than a negative
        // figure.
        assertEquals("7,802|0|", loan1(screen, "100000", "-12", "12"));
    }

    /**
     * Sets loan 1's fields directly through the screen's public fields, each setText updating the
     * results, and reads the EMI and total interest back as "emi|interest|".
     */
    private static String loan1(LoanComparison screen, String principal, String rate, String duration) {
        screen.PrincipalAmount1.setText(principal);
        screen.InterestRate1.setText(rate);
        screen.Duration1.setText(duration);
        return screen.EMI1.getText() + "|" + screen.TotalInterest1.getText() + "|";
    }
}
