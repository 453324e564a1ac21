/*
 * Feeds saved loan entries into a list view, one save_loan_design row per item. getView inflates a
 * row only when no recycled view is offered, looks up its TextViews once and keeps them in a
 * Holder stored as the view's tag. Recycled rows reuse that Holder and only get new text.
 */
package emicalculator.loan.financeplanner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import java.util.ArrayList;

public class dataAdapter extends ArrayAdapter<saveloan_result> {
    Context context;

    ArrayList<saveloan_result> loanResults;
    public dataAdapter(Context context, ArrayList<saveloan_result> loanResults) {
        super(context, R.layout.save_loan_design,loanResults);
        this.context = context;
        this.loanResults = loanResults;
    }
    public class Holder {
        TextView tvloanamount,tvinterest,tvperiod,tvemi,tvtotalpayment,tvtotalinterest;
        CardView cardview;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem reads from the list given to the super constructor, the same reference held in
        // loanResults.
        saveloan_result loanResult = getItem(position);


        Holder viewHolder = null;

        if (convertView == null) {
            viewHolder = new Holder();
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.save_loan_design, parent, false);

            // Only three of the Holder's views are looked up; its other TextViews and cardview
            // stay null.
            viewHolder.tvloanamount =convertView.findViewById(R.id.tvloanamount);
            viewHolder.tvinterest =convertView.findViewById(R.id.tvinterest);
            viewHolder.tvperiod =convertView.findViewById(R.id.tvperiod);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (Holder) convertView.getTag();
        }

        viewHolder.tvinterest.setText(loanResult.getInterest());
        viewHolder.tvperiod.setText(loanResult.getPeriod());
        viewHolder.tvloanamount.setText(loanResult.getLoan_amount());

        return convertView;
    }
}
