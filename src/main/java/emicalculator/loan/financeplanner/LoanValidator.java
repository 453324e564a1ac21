/*
 * Checks the loan amount, annual interest rate and loan term typed into three EditText fields, in
 * that order, and stops at the first failure, showing its message on that field via setError. Each
 * private check stores its parsed value in a field and, on failure, its message in errorMessage,
 * which validateInputs reads right after the check. The term is stored in months. The getters
 * reflect only the latest call, so read them after validateInputs returns true.
 */
package emicalculator.loan.financeplanner;

import android.widget.EditText;

import java.math.BigDecimal;

public class LoanValidator {

    public static final String LOAN_AMOUNT_INVALID_ERROR = "Enter the Loan Amount";
    public static final String ANNUAL_INTEREST_RATE_MAX_LIMIT_ERROR = "Annual Interest Rate should not exceed 100%";
    public static final String LOAN_TERM_INVALID_ERROR = "Enter the Loan Term";
    public static final String LOAN_TERM_MIN_LIMIT_ERROR = "Loan Term should be atleast a month";
    /**
     * Upper bound on the term in months; 360 months is 30 years.
     */
    public static final int LOAN_TERM_MAX_LIMIT = 360;
    public static final String LOAN_TERM_MAX_LIMIT_ERROR = "Loan Term should not exceed 30 Years";

    public static final BigDecimal ANNUAL_INTEREST_RATE_MAX_LIMIT = new BigDecimal( "100");

    private BigDecimal annualInterestRate = BigDecimal.ZERO;
    private String errorMessage = "";
    private BigDecimal loanAmount = BigDecimal.ZERO;
    private int loanTerm = 0;

    /**
     * Validates the loan inputs entered by the user
     *
     * @param loanAmountField - The loan amount editText field
     * @param annualInterestRateField - The annualInterestRate editText field
     * @param loanTermField - The loan loanTerm editText field
     * @param loanTermUnit - 0 when the term is given in years, otherwise months
     * @return true | false - true indicates valid input
     */
    public boolean validateInputs(EditText loanAmountField, EditText annualInterestRateField, EditText loanTermField, int loanTermUnit)

    {
        String strLoanAmount = loanAmountField.getText().toString();
        String strAnnualInterestRate = annualInterestRateField.getText().toString();
        String strLoanTerm = loanTermField.getText().toString();

        // Each later field is checked only if the earlier ones pass, so at most one field gets an
        // error per call.
        boolean valid = validateLoanAmount( strLoanAmount );
        if( !valid ) {
            loanAmountField.setError( errorMessage );
        }
        else {
            valid = validateAnnualInterestRate( strAnnualInterestRate );
            if (!valid)
                annualInterestRateField.setError(errorMessage);
            else {
                valid = validateLoanTerm(strLoanTerm, loanTermUnit);
                if (!valid)
                    loanTermField.setError(errorMessage);
            }
        }
        return valid;
    }

    private boolean validateLoanAmount( String strLoanAmount )
    {
        if( strLoanAmount.isEmpty() ) {
            errorMessage = LOAN_AMOUNT_INVALID_ERROR;
            return false;
        }

        // A null from Utils.getBigDecimalValue is treated as unparseable input, and loanAmount
        // then holds null until the next successful parse.
        loanAmount = Utils.getBigDecimalValue( strLoanAmount );
        if( loanAmount == null)
        {
            errorMessage = LOAN_AMOUNT_INVALID_ERROR;
            return false;
        }
        return true;
    }

    private boolean validateAnnualInterestRate( String strAnnualInterestRate )
    {
        if( strAnnualInterestRate.isEmpty() ) {
            errorMessage = "Enter the Annual Interest Rate (%)";
            return false;
        }

        annualInterestRate = Utils.getBigDecimalValue( strAnnualInterestRate );
        if( annualInterestRate == null)
        {
            errorMessage = "Enter the Annual Interest Rate (%)";
            return false;
        }

        // compareTo returns 1 only when the rate is above the limit, so exactly 100 passes while
        // 100.5 fails.
        if( annualInterestRate.compareTo( ANNUAL_INTEREST_RATE_MAX_LIMIT ) == 1) {
            errorMessage = ANNUAL_INTEREST_RATE_MAX_LIMIT_ERROR;
            return false;
        }

        return true;
    }

    private boolean validateLoanTerm( String strLoanTerm, int loanTermUnit)
    {
        if( strLoanTerm.isEmpty() ) {
            errorMessage = LOAN_TERM_INVALID_ERROR;
            return false;
        }

        loanTerm = Utils.getIntValue( strLoanTerm );
        // A result of -1 from Utils.getIntValue is treated as unparseable input.
        if( loanTerm == -1)
        {
            errorMessage = LOAN_TERM_INVALID_ERROR;
            return false;
        }

        // Unit 0 means years: 2 becomes 24 months, 30 becomes 360 (accepted) and 31 becomes 372
        // (rejected below). The zero and maximum checks run after this conversion, so they always
        // compare months.
        if( loanTermUnit == 0)
            loanTerm = loanTerm * 12;

        if( loanTerm == 0) {
            errorMessage = LOAN_TERM_MIN_LIMIT_ERROR;
            return false;
        }

        if( loanTerm > LOAN_TERM_MAX_LIMIT) {
            errorMessage = LOAN_TERM_MAX_LIMIT_ERROR;
            return false;
        }

        return true;
    }

    public BigDecimal getLoanAmount() {
        return loanAmount;
    }

    public BigDecimal getAnnualInterestRate() {
        return annualInterestRate;
    }

    public int getLoanTerm() {
        return loanTerm;
    }
}
