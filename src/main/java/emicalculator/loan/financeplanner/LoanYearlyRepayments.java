package emicalculator.loan.financeplanner;

import java.math.BigDecimal;

/*
      LoanYearlyRepayments is a Bean (holder class) for Yearly Repayment related information.
 */

public class LoanYearlyRepayments {

    private BigDecimal yearlyPrincipal;
    private BigDecimal yearlyInterest;
    private BigDecimal totalPrincipal;
    private BigDecimal totalInterest;
    private BigDecimal yearEndBalance;

    /**
     * Every amount starts at zero, so a freshly made holder shows 0 rather than null.
     */
    public LoanYearlyRepayments( ) {
        yearlyPrincipal = BigDecimal.ZERO;
        yearlyInterest = BigDecimal.ZERO;
        totalPrincipal = BigDecimal.ZERO;
        totalInterest = BigDecimal.ZERO;
        yearEndBalance = BigDecimal.ZERO;
    }

    /**
     * Return yearlyPrincipal
     * @return yearlyPrincipal
     */
    public BigDecimal getYearlyPrincipal() {
        return(yearlyPrincipal);
    }

    /**
     * set the yearlyPrincipal
     * @param yearlyPrincipal
     */
    public void setYearlyPrincipal(BigDecimal yearlyPrincipal) {
        this.yearlyPrincipal = yearlyPrincipal;
    }

    /**
     * return YearlyInterest
     * @return  yearlyInterest
     */
    public BigDecimal getYearlyInterest() {
        return(yearlyInterest);
    }
    /**
     * set the yearlyInterest
     * @param yearlyInterest
     */
    public void setYearlyInterest(BigDecimal yearlyInterest) {
        this.yearlyInterest = yearlyInterest;
    }
    /**
     * return TotalPrincipal
     * @return  totalPrincipal
     */
    public BigDecimal getTotalPrincipal() {
        return(totalPrincipal);
    }
    /**
     * set the totalPrincipal
     * @param totalPrincipal
     */
    public void setTotalPrincipal(BigDecimal totalPrincipal) {
        this.totalPrincipal = totalPrincipal;
    }
    /**
     * return TotalInterest
     * @return  totalInterest
     */
    public BigDecimal getTotalInterest() {
        return(totalInterest);
    }
    /**
     * set the totalInterest
     * @param totalInterest
     */
    public void setTotalInterest(BigDecimal totalInterest) {
        this.totalInterest = totalInterest;
    }
    /**
     * return YearEndBalance
     * @return  yearEndBalance
     */
    public BigDecimal getYearEndBalance() {
        return(yearEndBalance);
    }
    /**
     * set the yearEndBalance
     * @param yearEndBalance
     */
    public void setYearEndBalance(BigDecimal yearEndBalance) {
        this.yearEndBalance = yearEndBalance;
    }

}
