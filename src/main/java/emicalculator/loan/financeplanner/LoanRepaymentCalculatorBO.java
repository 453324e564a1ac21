/*
 * Builds a loan amortization schedule in BigDecimal. calculate reads the amount, the annual rate
 * and the term in months from a LoanAccount, then derives the monthly rate and annuity payment,
 * walks the balance month by month, takes year-end snapshots from the monthly rows, and computes
 * the principal and interest shares before writing everything back. The private steps share
 * instance fields, so they must run in calculate's order: the yearly report reads
 * monthlyRepaymentsList, and the percentages read totalRepayment. The lists and running totals are
 * never cleared, so a second calculate on the same instance appends to them.
 */
package emicalculator.loan.financeplanner;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class LoanRepaymentCalculatorBO
{

	// Rounding config while dividing two decimal number
	public static final RoundingMode DIVIDE_ROUNDING_MODE = RoundingMode.HALF_UP;

	public static final BigDecimal B100 = new BigDecimal("100");
	public static final BigDecimal B12 = new BigDecimal("12");

	/**
	 * Overwritten in place by computeMonthlyInterestRate with the rate as a fraction, so 12
	 * becomes 0.12.
	 */
	private BigDecimal annualInterestRate = BigDecimal.ZERO;
	private BigDecimal interestPercentage = BigDecimal.ZERO;
	private BigDecimal loanAmount = BigDecimal.ZERO;
	private int loanTerm = 0;
	private BigDecimal monthEndBalance = BigDecimal.ZERO;
	private BigDecimal monthlyInterest = BigDecimal.ZERO;
	private BigDecimal monthlyInterestRate = BigDecimal.ZERO;
	private BigDecimal monthlyPrincipal = BigDecimal.ZERO;
	private BigDecimal monthlyRepayment = BigDecimal.ZERO;
	private ArrayList<LoanMonthlyRepayments> monthlyRepaymentsList = new ArrayList<LoanMonthlyRepayments>();
	private BigDecimal principalPercentage = BigDecimal.ZERO;
	private BigDecimal totalInterest = BigDecimal.ZERO;
	private BigDecimal totalInterestPayment = BigDecimal.ZERO;
	private BigDecimal totalPrincipal = BigDecimal.ZERO;
	private BigDecimal totalRepayment = BigDecimal.ZERO;
	private BigDecimal yearlyInterest = BigDecimal.ZERO;
	private BigDecimal yearlyPrincipal = BigDecimal.ZERO;
	private ArrayList<LoanYearlyRepayments> yearlyRepaymentsList = new ArrayList<LoanYearlyRepayments>();

	public void calculate(LoanAccount loanAccount)
	{

		loanAmount = loanAccount.getLoanAmount();
		annualInterestRate = loanAccount.getAnnualInterestRate();
		loanTerm = loanAccount.getLoanTerm();

		calculateRepaymentAmount();
		generateMonthlyScheduleReport();
		generateYearlyScheduleReport();
		calculateRepaymentsPercentage();

		loanAccount.setMonthlyRepayment(monthlyRepayment);
		loanAccount.setTotalRepayment(totalRepayment);
		loanAccount.setTotalInterest(totalInterestPayment);
		loanAccount.setPrincipalPercentage(principalPercentage);
		loanAccount.setInterestPercentage(interestPercentage);
		loanAccount.setMonthlyRepaymentsList(monthlyRepaymentsList);
		loanAccount.setYearlyRepaymentsList(yearlyRepaymentsList);

	}

	/**
	 * Calculate the monthly and total repayment
	 */
	private void calculateRepaymentAmount()
	{

		computeMonthlyInterestRate();
		int numberOfMonths = loanTerm;

		// A zero rate would make the denominator 0, so its EMI is the amount over the months. A
		// zero loan term still makes divide throw, because (1+r)^0 - 1 = 0.
		BigDecimal compoundFactor = monthlyInterestRate.add(BigDecimal.ONE).pow(numberOfMonths);
		BigDecimal numerator = loanAmount.multiply(monthlyInterestRate).multiply(compoundFactor);
		BigDecimal denominator = compoundFactor.subtract(BigDecimal.ONE);

		// Both branches keep 8 decimal places; 100000 at 12% over 12 months gives a payment of
		// about 8884.88.
		monthlyRepayment = monthlyInterestRate.signum() == 0
				? loanAmount.divide(new BigDecimal(numberOfMonths), 8, DIVIDE_ROUNDING_MODE)
				: numerator.divide(denominator, 8, DIVIDE_ROUNDING_MODE);

		// Multiplies the unrounded 8-place payment: 8884.88 × 12 gives about 106618.55, so total
		// interest is about 6618.55.
		totalRepayment = monthlyRepayment.multiply(new BigDecimal(numberOfMonths));

		totalInterestPayment = totalRepayment.subtract(loanAmount);

	}

	/**
	 * Generate the monthly schedule amortization report
	 */
	private void generateMonthlyScheduleReport()
	{

		int months = loanTerm;
		monthEndBalance = loanAmount;
		// Each month's interest is charged on the previous month-end balance, and the rest of the
		// fixed payment reduces the balance. Nothing is rounded here, so each multiply by the
		// 8-place rate adds 8 digits to the scale, and the final balance may be a small residual
		// rather than exactly zero.
		for (int i = 1; i <= months; i++)
		{
			monthlyInterest = monthEndBalance.multiply(monthlyInterestRate);
			monthlyPrincipal = monthlyRepayment.subtract(monthlyInterest);
			monthEndBalance = monthEndBalance.subtract(monthlyPrincipal);
			yearlyPrincipal = yearlyPrincipal.add(monthlyPrincipal);
			yearlyInterest = yearlyInterest.add(monthlyInterest);
			totalPrincipal = totalPrincipal.add(monthlyPrincipal);
			totalInterest = totalInterest.add(monthlyInterest);

			addToMonthlyReportList();
			// The yearly sums are reset only after the month is added to the list, so the row for
			// every 12th month still holds that full year's totals.
			if ((i % 12) == 0)
			{
				yearlyPrincipal = BigDecimal.ZERO;
				yearlyInterest = BigDecimal.ZERO;
			}
		}
	}

	/**
	 * Add to the monthly report list
	 */
	private void addToMonthlyReportList()
	{
		LoanMonthlyRepayments loanMonthlyRepayments = new LoanMonthlyRepayments();
		loanMonthlyRepayments.setMonthlyPrincipal(monthlyPrincipal);
		loanMonthlyRepayments.setMonthlyInterest(monthlyInterest);
		loanMonthlyRepayments.setYearlyPrincipal(yearlyPrincipal);
		loanMonthlyRepayments.setYearlyInterest(yearlyInterest);
		loanMonthlyRepayments.setTotalPrincipal(totalPrincipal);
		loanMonthlyRepayments.setTotalInterest(totalInterest);
		loanMonthlyRepayments.setMonthEndBalance(monthEndBalance);
		monthlyRepaymentsList.add(loanMonthlyRepayments);
	}

	/**
	 * Generate yearly schedule amortization report
	 */
	private void generateYearlyScheduleReport()
	{
		int months = loanTerm;
		for (int i = 1; i <= months; i++)
		{
			int index = 0;
			// Takes the row of each 12th month, or the last month for the final year. For 30
			// months, i=1 takes index 11, i=2 takes index 23, and i=3 takes index 29 and sets i to
			// months to end the loop, giving 3 yearly rows.
			if ((i * 12) < months)
			{
				index = (i * 12) - 1;
			}
			else
			{
				index = months - 1;
				// the last (possibly partial) year ends the schedule
				i = months;
			}
			LoanMonthlyRepayments loanMonthlyRepayments = monthlyRepaymentsList.get(index);
			LoanYearlyRepayments loanYearlyRepayments = new LoanYearlyRepayments();
			loanYearlyRepayments.setYearlyPrincipal(loanMonthlyRepayments.getYearlyPrincipal());
			loanYearlyRepayments.setYearlyInterest(loanMonthlyRepayments.getYearlyInterest());
			loanYearlyRepayments.setTotalPrincipal(loanMonthlyRepayments.getTotalPrincipal());
			loanYearlyRepayments.setTotalInterest(loanMonthlyRepayments.getTotalInterest());
			loanYearlyRepayments.setYearEndBalance(loanMonthlyRepayments.getMonthEndBalance());
			yearlyRepaymentsList.add(loanYearlyRepayments);
		}
	}

	/**
	 * Calculate the repayment percentage
	 */
	private void calculateRepaymentsPercentage()
	{
		// A loan of no amount repays nothing, and both shares stay zero.
		if (totalRepayment.signum() == 0)
		{
			return;
		}
		// principal is:
		principalPercentage = loanAmount.divide(totalRepayment, 8, DIVIDE_ROUNDING_MODE);
		// Each share of the total repayment is kept at 8 places, scaled to percent and set to 2
		// decimals; 100000 repaid as 106618.55 gives about 93.79 for principal and 6.21 for
		// interest.
		principalPercentage = principalPercentage.multiply(B100);
		principalPercentage = principalPercentage.setScale(2, AmountFormatter.DISPLAY_ROUNDING_MODE);

		// interest is:
		interestPercentage = totalInterestPayment.divide(totalRepayment, 8, DIVIDE_ROUNDING_MODE);
		interestPercentage = interestPercentage.multiply(B100);
		interestPercentage = interestPercentage.setScale(2, AmountFormatter.DISPLAY_ROUNDING_MODE);
	}

	/**
	 * Calculate the monthly interest rate from the annual percentage rate
	 */
	private void computeMonthlyInterestRate()
	{
		// Converts percent per year to a monthly fraction at 8 places: 10.5 becomes 0.105 and then
		// 0.00875.
		annualInterestRate = annualInterestRate.divide(B100, 8, DIVIDE_ROUNDING_MODE);
		monthlyInterestRate = annualInterestRate.divide(B12, 8, DIVIDE_ROUNDING_MODE);
	}

}
