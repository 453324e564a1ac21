/*
 * Converts text to numbers without throwing on bad input: a failed parse gives null for BigDecimal
 * and -1 for int.
 */
package emicalculator.loan.financeplanner;

import java.math.BigDecimal;

public class Utils {

    public static BigDecimal getBigDecimalValue(String value) {
        BigDecimal bigDecimalValue = null;
        try {
            bigDecimalValue = new BigDecimal(value);
        } catch (NumberFormatException e) {
        }
        return bigDecimalValue;
    }

    /**
     * The text "-1" also returns -1, so callers cannot tell it from unparsable text.
     */
    public static int getIntValue(String value) {
        int intValue = -1;
        try {
            intValue = Integer.parseInt(value);
        } catch (NumberFormatException e) {
        }
        return intValue;
    }

}
