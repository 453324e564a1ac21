/*
 * Formats a loan amount as a whole number with commas, giving "0" for any zero value.
 */
package emicalculator.loan.financeplanner;

import android.icu.text.DecimalFormat;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class AmountFormatter {
    public static final RoundingMode DISPLAY_ROUNDING_MODE = RoundingMode.HALF_UP;
    private static DecimalFormat decimalFormat = new DecimalFormat("##,##,###");

    static {
        // The whole units shown round half up too, not half even.
        decimalFormat.setRoundingMode(BigDecimal.ROUND_HALF_UP);
    }

    public AmountFormatter() {
    }

    public static String formatAmount(BigDecimal amount) {
        // Example: 1234567.495 becomes 1234567.50, then the pattern's 3-then-2 grouping prints
        // 12,34,568.
        return (amount.compareTo(BigDecimal.ZERO) == 0) ? "0" : decimalFormat.format(amount.setScale(2, DISPLAY_ROUNDING_MODE));
    }
}
