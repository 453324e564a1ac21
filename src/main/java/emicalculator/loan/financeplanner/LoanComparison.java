/*
 * Compares two loans side by side, turning each loan's principal, annual rate and duration into a
 * rounded EMI and total interest whenever one of its fields or its month/year spinner changes.
 * Loan1Changes and Loan2Changes parse the widgets into public fields, convert years to months, and
 * call the shared CalcEMI and CalcInterest before formatting both results into TextViews. A failed
 * parse shows the number-limit dialog and leaves that value at zero. The reset button clears every
 * field, and the end of onCreate sets up an ad banner and, depending on a shared flag, an
 * interstitial.
 */
package emicalculator.loan.financeplanner;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import emicalculator.loan.financeplanner.AddUtils_1.All_Banner_Data;
import emicalculator.loan.financeplanner.AddUtils_1.Banner_11;
import emicalculator.loan.financeplanner.AddUtils_1.Click_advertise;
import emicalculator.loan.financeplanner.AddUtils_1.ConnectionDetector;
import emicalculator.loan.financeplanner.AddUtils_1.Intertial_44;
import emicalculator.loan.financeplanner.AddUtils_1.advertise_constants;

import java.text.NumberFormat;

public class LoanComparison extends Navigation implements View.OnClickListener {

    public EditText Duration1;
    public EditText Duration2;
    public NumberFormat numformat;
    public TextView EMI1,TotalInterest1,EMI2,TotalInterest2;
    public EditText PrincipalAmount1;
    public EditText InterestRate1;
    /**
     * Set to the literal MONTH or YEAR by the matching spinner listener, and null before any
     * selection; only YEAR changes the calculation, so null counts as months.
     */
    public String Duration_Type1;
    public String Duration_Type2;
    public EditText InterestRate2;
    public EditText PrincipalAmount2;
    /**
     * Last parsed principal; it is zero when the field is empty or could not be parsed, because
     * the recalculation methods reset it before parsing.
     */
    public long principalamount1;
    public long principalamount2;
    public double interestrate1;
    public double interestrate2;
    public int duration1;
    public int duration2;
    /**
     * Loan1Changes and Loan2Changes both show this dialog for any unparsable principal, rate or
     * duration, not only for numbers that are too large.
     */
    public AlertDialog DialogNumException;
    public AlertDialog DialogNumException1;
    ConnectionDetector cd;
    private ActionBar actionBar;
    private Button btn_reset;


    /**
     * Only the reset button is handled here; clicks from other views fall through without effect.
     */
    @Override
    public void onClick(View v) {

        // reset the edit texts
        if (v == btn_reset) {
            InputMethodManager imm = (InputMethodManager) getSystemService(
                    INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            // Each input setText fires its TextWatcher, which recalculates and writes 0 into that
            // loan's results. InterestRate1/2 are cleared after TotalInterest1/2, so the interest
            // views end up showing 0, while EMI1/2 are cleared last and end up empty.
            PrincipalAmount1.setText("");
            PrincipalAmount2.setText("");
            Duration1.setText("");
            Duration2.setText("");
            TotalInterest1.setText("");
            TotalInterest2.setText("");
            InterestRate1.setText("");
            InterestRate2.setText("");
            EMI1.setText("");
            EMI2.setText("");
        }

    }

    /**
     * Stores the loan-comparison banner count in the shared All_Banner_Data.ads_count_BANNER, then
     * passes that value to Banner_11 with the BannerContainer layout that holds the banner.
     */
    private void bindBannerAd()
    {
        RelativeLayout layout = findViewById(R.id.BannerContainer);
        All_Banner_Data.ads_count_BANNER = Click_advertise.loancomparision_banner;
        new Banner_11(0,LoanComparison.this, layout, All_Banner_Data.ads_count_BANNER);
    }

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the comparison layout into the frame container inherited from Navigation, so
        // every findViewById below resolves against this content.
        getLayoutInflater().inflate(R.layout.loan_compare, frame);

        // Default-locale number format used for all four result views, so a result of 8885 shows
        // with locale grouping, for example 8,885 in an English locale.
        numformat = NumberFormat.getInstance();
        // binds the variables declared to the xml using id as a handle

        PrincipalAmount1 = findViewById(R.id.principal_amount1);
        InterestRate1 = findViewById(R.id.interest_rate1);
        Duration1 = findViewById(R.id.duration1);
        EMI1 = findViewById(R.id.lc_emi1);
        TotalInterest1 = findViewById(R.id.lc_totalinterest1);
        PrincipalAmount2 = findViewById(R.id.principal_amount2);
        InterestRate2 = findViewById(R.id.interest_rate2);
        Duration2 = findViewById(R.id.duration2);
        EMI2 = findViewById(R.id.lc_emi2);
        btn_reset = findViewById(R.id.btn_reset);
        btn_reset.setOnClickListener(this);
        TotalInterest2 = findViewById(R.id.lc_totalinterest2);

        // Built once here and shown by the recalculation methods whenever a parse fails; a dialog
        // built with create() stays hidden until show() is called.
        DialogNumException = new AlertDialog.Builder(this)
                .setTitle("Number Limit Exceeded.")
                .setMessage("Enter the number less than the maximum integer limit 2,14,74,83,647 (2^31-1)")
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode,
                                         KeyEvent event) {
                        // Returning true consumes every key event, so among keys only Back and the
                        // power key do anything while the dialog is up.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            DialogNumException.dismiss();
                        }
                        if (keyCode == KeyEvent.KEYCODE_POWER) {
                            // When Power Key Is Pressed
                            finish();
                        }

                        return true;
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int which) {
                        DialogNumException.dismiss();
                    }
                }).create();




        // Same structure as DialogNumException but with a message about total income; its key and
        // OK handlers dismiss this dialog rather than the first.
        DialogNumException1 = new AlertDialog.Builder(this)
                .setTitle("Number Limit Exceeded.")
                .setMessage("Total Income exceeded the maximum integer limit 2,14,74,83,647 (2^31-1)")
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface arg0, int keyCode,
                                         KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            DialogNumException1.dismiss();
                        }
                        if (keyCode == KeyEvent.KEYCODE_POWER) {
                            // When Power Key Is Pressed
                            finish();
                        }
                        return true;
                    }
                })
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int which) {
                        DialogNumException1.dismiss();

                    }
                }).create();

        final Spinner spinner = findViewById(R.id.lcspinner1);
        ArrayAdapter<CharSequence> adapter = MyArrayAdapter
                .createFromResource(this, R.array.durationtype_array,
                        R.layout.spinner_style);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setSelection(0);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {

                switch (pos) {

                    case 0:
                        Duration_Type1 = "MONTH";
                        break;
                    case 1:
                        Duration_Type1 = "YEAR";
                        break;
                    default:
                        break;
                }
                // Recalculating on selection means that switching a duration of 5 from months to
                // years changes the period from 5 to 60 months at once.
                Loan1Changes(); // if the user changes the monthly or yearly.
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        final Spinner spinner1 = findViewById(R.id.lcspinner2);
        ArrayAdapter<CharSequence> adapter1 = MyArrayAdapter
                .createFromResource(this, R.array.durationtype_array,
                        R.layout.spinner_style);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(adapter1);
        spinner1.setSelection(0);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int pos, long id) {

                switch (pos) {

                    case 0:
                        Duration_Type2 = "MONTH";
                        break;
                    case 1:
                        Duration_Type2 = "YEAR";
                        break;
                    default:
                        break;
                }
                Loan2Changes(); // if the user changes the monthly or yearly.
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // check the changes done to the various fields of the calculator
        PrincipalAmount1.addTextChangedListener(new Textchanger());

        // Each watcher recalculates in onTextChanged, so the results follow every keystroke; the
        // first loan's three fields trigger Loan1Changes and the second loan's trigger
        // Loan2Changes.
        InterestRate1.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                Loan1Changes();
            }
        });

        Duration1.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                Loan1Changes();
            }
        });
        // From here the watchers feed the second loan; they are anonymous because Textchanger
        // always calls Loan1Changes.
        PrincipalAmount2.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                Loan2Changes();
            }
        });

        InterestRate2.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                Loan2Changes();
            }
        });

        Duration2.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                Loan2Changes();
            }
        });

        cd = new ConnectionDetector(this);

            // Shows the interstitial held in Intertial_44 only when the shared
            // advertise_constants.adname equals Fb_Inter, ignoring case, and then overwrites
            // adname.
            if(advertise_constants.adname.equalsIgnoreCase(advertise_constants.Fb_Inter))
        {
            Intertial_44.FbInterstitialAd.show();
            advertise_constants.adname="b";
        }

        bindBannerAd();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void onResume() {
        super.onResume();
    }


    /* If a loan computation configuration is changed the need to
     * re-calculate the amount* */
    class Textchanger implements TextWatcher {
        /**
         * Recalculates the first loan on each change; it is attached only to PrincipalAmount1.
         */
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            Loan1Changes();
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void afterTextChanged(Editable s) {
        }
    }

    /**********************************************************************
     * Recalculates the EMI and total interest of the first loan
     **********************************************************************/
    public void Loan1Changes() {


        // loan calculator fields which need to be computed
        long emi = 0;
        // Local results that are formatted into EMI1 and TotalInterest1 at the end of every call;
        // when the inputs are empty, both show 0.
        long interest = 0;

        // Reset before parsing, so an empty or failed parse leaves zero rather than the previous
        // value.
        principalamount1 = 0;
        // matches("") is true only for an empty string, so whitespace-only text goes to the
        // parser, fails and shows the dialog.
        if (PrincipalAmount1.getText().toString().matches(""))
            principalamount1 = 0;
        else {
            // Long.parseLong rejects decimals, grouping commas and values beyond the long range.
            // Each of these shows DialogNumException and leaves principalamount1 at zero, which
            // makes both results 0.
            try {
                principalamount1 = Long.parseLong(PrincipalAmount1.getText()
                        .toString());
            } catch (NumberFormatException e) {
                DialogNumException.show();
            }
        }

        interestrate1 = 0.0;
        if (InterestRate1.getText().toString().matches(""))
            interestrate1 = 0.0;
        else {
            try {
                // Double.parseDouble accepts decimals such as 10.5; CalcEMI treats the value as a
                // yearly percentage.
                interestrate1 = Double.parseDouble(InterestRate1.getText()
                        .toString());
            } catch (NumberFormatException e) {
                DialogNumException.show();
            }
        }

        duration1 = 0;
        if (Duration1.getText().toString().matches(""))
            duration1 = 0;
        else {
            try {
                // Integer.parseInt limits the duration to 2147483647; larger input shows the
                // dialog and leaves duration1 at zero.
                duration1 = Integer.parseInt(Duration1.getText().toString());
            } catch (NumberFormatException e) {
                DialogNumException.show();
            }
        }

        // Depending on the month or year field inputted the duration has to be
        // multiplied by 12
        if (Duration_Type1 == "YEAR")
            duration1 = duration1 * 12;

        // CalcEMI and CalcInterest each recompute the payment from the same inputs; total interest
        // comes from the unrounded payment, not from the EMI shown.
        emi = CalcEMI(principalamount1, interestrate1, duration1);
        EMI1.setText(numformat.format(emi));
        interest = CalcInterest(principalamount1, interestrate1, duration1);
        TotalInterest1.setText(numformat.format(interest));

    }

    /**
     * Mirror of Loan1Changes for the second input set. It writes principalamount2, interestrate2
     * and duration2, fills EMI2 and TotalInterest2, and shows the same DialogNumException when a
     * parse fails.
     */
    public void Loan2Changes() {


        // loan calculator fields which need to be computed
        long emi = 0;
        long interest = 0;

        principalamount2 = 0;
        if (PrincipalAmount2.getText().toString().matches(""))
            principalamount2 = 0;
        else {
            try {
                principalamount2 = Long.parseLong(PrincipalAmount2.getText()
                        .toString());
            } catch (NumberFormatException e) {
                DialogNumException.show();
            }
        }

        interestrate2 = 0.0;
        if (InterestRate2.getText().toString().matches(""))
            interestrate2 = 0.0;
        else {
            try {
                interestrate2 = Double.parseDouble(InterestRate2.getText()
                        .toString());
            } catch (NumberFormatException e) {
                DialogNumException.show();
            }
        }

        duration2 = 0;
        if (Duration2.getText().toString().matches(""))
            duration2 = 0;
        else {
            try {
                duration2 = Integer.parseInt(Duration2.getText().toString());
            } catch (NumberFormatException e) {
                DialogNumException.show();
            }
        }

        // Depending on the month or year field inputted the duration has to be
        // multiplied by 12
        if (Duration_Type2 == "YEAR")
            duration2 = duration2 * 12;

        emi = CalcEMI(principalamount2, interestrate2, duration2);
        EMI2.setText(numformat.format(emi));
        interest = CalcInterest(principalamount2, interestrate2, duration2);
        TotalInterest2.setText(numformat.format(interest));

    }

    /**
     * Annuity payment P·r·(1+r)^n / ((1+r)^n − 1), where r is the monthly rate and n the number of
     * months, rounded to a whole number. Example: P 100000 at 12% a year for 12 months gives r
     * 0.01 and (1.01)^12 ≈ 1.126825, so the payment is about 8884.88 and 8885 is returned.
     */
    public long CalcEMI(long MPrinciple, double MRate, int MTime) {
        double tempval = 0;
        // Any zero input returns 0, which also avoids dividing by (1+r)^n − 1 when the rate or the
        // term is zero.
        if (MPrinciple == 0 || MRate == 0 || MTime == 0)
            return 0;
        double pmtval;

        // Converts percent per year to a fraction per month: 12 becomes 0.12 and then 0.01.
        MRate = (MRate / 100) / (12);
        tempval = Math.pow((1 + MRate), MTime);

        pmtval = (MPrinciple * MRate * tempval) / (tempval - 1);
        // A negative principal with a positive rate gives a negative payment, which is clamped to
        // 0.
        if (pmtval < 0)
            pmtval = 0;

        return Math.round(pmtval);
    }

    /**
     * Total interest is payment × months − principal, using the unrounded payment. With the
     * example above, 8884.879 × 12 − 100000 = 6618.55, returned as 6619, whereas the displayed EMI
     * gives 8885 × 12 − 100000 = 6620.
     */
    public long CalcInterest(long MPrinciple, double MRate, int MTime) {

        double tempval = 0;
        if (MPrinciple == 0 || MRate == 0 || MTime == 0)
            return 0;

        double pmtval;

        MRate = (MRate / 100) / (12);
        tempval = Math.pow((1 + MRate), MTime);

        pmtval = (MPrinciple * MRate * tempval) / (tempval - 1);
        if (pmtval < 0)
            pmtval = 0;

        // A negative rate makes payment × months smaller than the principal; that negative
        // interest is clamped to 0.
        pmtval = pmtval * MTime - MPrinciple;
        if (pmtval < 0)
            pmtval = 0;

        return Math.round(pmtval);
    }
    /**
     * finish() runs before super.onBackPressed(), so Back always closes this activity whatever the
     * superclass does with the key.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

}
