/*
 * Holds one saved loan entry as text fields plus an integer id; Statstic builds it when saving and
 * dataAdapter reads it for display.
 */
package emicalculator.loan.financeplanner;

public class saveloan_result {
    int id;
    /**
     * Amounts are kept as typed strings, not numbers; emi, totalpayment and it are set only
     * through their setters.
     */
    String loan_amount,interest,period,emi,totalpayment,it;

    /**
     * Used for rows that already have an id; emi, totalpayment and it stay null.
     */
    public saveloan_result( int id,String loan_amount, String interest, String period) {
        this.id=id;
        this.interest = interest;
        this.period = period;
        this.loan_amount = loan_amount;
    }
    /**
     * Leaves id at its default 0; Statstic uses this form for each new save.
     */
    public saveloan_result( String loan_amount, String interest, String period) {
        this.interest = interest;
        this.period = period;
        this.loan_amount = loan_amount;
    }

    /**
     * Leaves every field null and id at 0, to be filled through the setters.
     */
    public saveloan_result() {

    }




    public String getLoan_amount() {
        return loan_amount;
    }

    public void setLoan_amount(String loan_amount) {
        this.loan_amount = loan_amount;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    public String getEmi() {
        return emi;
    }

    public void setEmi(String emi) {
        this.emi = emi;
    }

    public String getTotalpayment() {
        return totalpayment;
    }

    public void setTotalpayment(String totalpayment) {
        this.totalpayment = totalpayment;
    }

    public String getIt() {
        return it;
    }

    public void setIt(String it) {
        this.it = it;
    }

    public int getID()
    {
        return  this.id;
    }
    public void setID(int ID) {
        this.id = ID;
    }
}
