/*
 * Holds a loan's inputs and results in two forms: BigDecimal figures with getters and setters for
 * calculations, and plain String fields for a saved record. The rate, amount, term, totals and
 * interest percentage are static, so every instance and any direct LoanAccount field read share
 * one value. Setting one of them on any object changes it for all. The monthly repayment,
 * principal percentage and both repayment lists are kept per instance.
 */
package emicalculator.loan.financeplanner;

import java.math.BigDecimal;
import java.util.ArrayList;

public class LoanAccount {
    /**
     * Static and starting at zero; DetailActivity reads these directly when its main path fails.
     */
    public static BigDecimal annualInterestRate = BigDecimal.ZERO;
    public static BigDecimal interestPercentage = BigDecimal.ZERO;
    public static BigDecimal loanAmount = BigDecimal.ZERO;
    public static int loanTerm = 0;
    public static BigDecimal totalInterest = BigDecimal.ZERO;
    public static BigDecimal totalRepayment = BigDecimal.ZERO;
    /**
     * Per instance, unlike the totals above, so a new LoanAccount starts with a zero EMI even
     * while the static totals keep earlier values.
     */
    private BigDecimal monthlyRepayment = BigDecimal.ZERO;
    private ArrayList<LoanMonthlyRepayments> monthlyRepaymentsList = new ArrayList<>();
    private BigDecimal principalPercentage = BigDecimal.ZERO;
    private ArrayList<LoanYearlyRepayments> yearlyRepaymentsList = new ArrayList<>();
    int id;

    /**
     * @param loan_amount the loan_amount to set
     */
    public void setLoanAmount(String loan_amount) {
        // Writes the String field; the BigDecimal overload below writes the shared static
        // loanAmount instead.
        this.loan_amount = loan_amount;
    }


    /**
     * @param interest the interest to set
     */
    public void setInterest(String interest) {
        this.interest = interest;
    }


    /**
     * @param period the period to set
     */
    public void setPeriod(String period) {
        this.period = period;
    }


    /**
     * @param emi the emi to set
     */
    public void setEmi(String emi) {
        this.emi = emi;
    }


    /**
     * @param tp the tp to set
     */
    public void setTotalpayment(String tp) {
        this.totalpayment = tp;
    }


    /**
     * @param it the totalinterest to set
     */
    public void setIt(String it) {
        this.it = it;
    }

    /**
     * These String fields are package-private and have setters, but no getters in this class.
     */
    String interest;
    String period;
    String loan_amount;
    String emi;
    String totalpayment;
    String it;

    public LoanAccount() {
    }

    /**
     * Only id, amount, interest and period come from arguments; emi, totalpayment and it stay
     * null.
     */
    public LoanAccount(int id, String loan_amount, String interest, String period) {
        this.id = id;
        this.interest = interest;
        this.period = period;
        this.loan_amount = loan_amount;
    }


    /**
     * Leaves id at 0, and emi, totalpayment and it at null.
     */
    public LoanAccount(String loan_amount, String interest, String period) {

        this.interest = interest;
        this.period = period;
        this.loan_amount = loan_amount;
    }


    public BigDecimal getLoanAmount() {
        return loanAmount;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLoanAmount(BigDecimal loanAmount) {
        // this.loanAmount names the static field, so this call changes the amount every instance
        // returns.
        this.loanAmount = loanAmount;
    }

    public BigDecimal getAnnualInterestRate() {
        return annualInterestRate;
    }

    public void setAnnualInterestRate(BigDecimal annualInterestRate) {
        // Static as well: the rate set here replaces the one every other instance returns.
        this.annualInterestRate = annualInterestRate;
    }

    public int getLoanTerm() {
        return loanTerm;
    }

    public void setLoanTerm(int loanTerm) {
        this.loanTerm = loanTerm;
    }

    public BigDecimal getMonthlyRepayment() {
        return monthlyRepayment;
    }

    public void setMonthlyRepayment(BigDecimal monthlyRepayment) {
        this.monthlyRepayment = monthlyRepayment;
    }

    public BigDecimal getTotalRepayment() {
        return totalRepayment;
    }

    public void setTotalRepayment(BigDecimal totalRepayment) {
        // totalRepayment and totalInterest are static too, so the latest calculation's totals
        // overwrite earlier ones.
        this.totalRepayment = totalRepayment;
    }

    public BigDecimal getTotalInterest() {
        return totalInterest;
    }

    public void setTotalInterest(BigDecimal totalInterest) {
        this.totalInterest = totalInterest;
    }

    public BigDecimal getPrincipalPercentage() {
        return principalPercentage;
    }

    public void setPrincipalPercentage(BigDecimal principalPercentage) {
        this.principalPercentage = principalPercentage;
    }

    public BigDecimal getInterestPercentage() {
        return interestPercentage;
    }

    public void setInterestPercentage(BigDecimal interestPercentage) {
        this.interestPercentage = interestPercentage;
    }

    public ArrayList<LoanMonthlyRepayments> getMonthlyRepaymentsList() {
        // Returns the stored list itself, so changes the caller makes show up in this account.
        return monthlyRepaymentsList;
    }

    public void setMonthlyRepaymentsList(ArrayList<LoanMonthlyRepayments> monthlyRepaymentsList) {
        this.monthlyRepaymentsList = monthlyRepaymentsList;
    }

    public ArrayList<LoanYearlyRepayments> getYearlyRepaymentsList() {
        return yearlyRepaymentsList;
    }

    public void setYearlyRepaymentsList(ArrayList<LoanYearlyRepayments> yearlyRepaymentsList) {
        this.yearlyRepaymentsList = yearlyRepaymentsList;
    }
}
