package emicalculator.loan.financeplanner;

import java.math.BigDecimal;

/*
      LoanMonthlyRepayments is a Bean (holder class) for Monthly Repayment related information.
 */

public class LoanMonthlyRepayments {

    /**
     * BigDecimal keeps money sums free of binary rounding. Compare amounts with compareTo, because
     * equals also weighs the scale: 2.0 and 2.00 are not equal under equals.
     */
    private BigDecimal monthlyPrincipal;
    private BigDecimal monthlyInterest;
    private BigDecimal yearlyPrincipal;
    private BigDecimal yearlyInterest;
    private BigDecimal totalPrincipal;
    private BigDecimal totalInterest;
    private BigDecimal monthEndBalance;

    /**
     * Every amount starts at zero, so a freshly made holder shows 0 rather than null.
     */
    public LoanMonthlyRepayments( ) {
        monthlyPrincipal = BigDecimal.ZERO;
        monthlyInterest = BigDecimal.ZERO;
        yearlyPrincipal = BigDecimal.ZERO;
        yearlyInterest = BigDecimal.ZERO;
        totalPrincipal = BigDecimal.ZERO;
        totalInterest = BigDecimal.ZERO;
        monthEndBalance = BigDecimal.ZERO;
    }

    /**
     * Return monthlyPrincipal
     * @return monthlyPrincipal
     */
    public BigDecimal getMonthlyPrincipal() {
        // Returns the stored object itself. BigDecimal is immutable, so a caller cannot change the
        // holder through the result.
        return(monthlyPrincipal);
    }

    /**
     * set the monthlyPrincipal
     * @param monthlyPrincipal
     */
    public void setMonthlyPrincipal(BigDecimal monthlyPrincipal) {
        // null is accepted here and replaces the zero start value, and the getter then returns
        // null.
        this.monthlyPrincipal = monthlyPrincipal;
    }

    /**
     * return MonthlyInterest
     * @return  monthlyInterest
     */
    public BigDecimal getMonthlyInterest() {
        return(monthlyInterest);
    }
    /**
     * set the monthlyInterest
     * @param monthlyInterest
     */
    public void setMonthlyInterest(BigDecimal monthlyInterest) {
        this.monthlyInterest = monthlyInterest;
    }
    /**
     * return YearlyPrincipal
     * @return  yearlyPrincipal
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
     * return MonthEndBalance
     * @return  monthEndBalance
     */
    public BigDecimal getMonthEndBalance() {
        return(monthEndBalance);
    }
    /**
     * set the monthEndBalance
     * @param monthEndBalance
     */
    public void setMonthEndBalance(BigDecimal monthEndBalance) {
        this.monthEndBalance = monthEndBalance;
    }

}
