/*
 * An ArrayAdapter of CharSequence items that takes the TextView built by the superclass for each
 * position and replaces its layout params with wrap-content width and height, for both the closed
 * view and the drop-down list.
 */
package emicalculator.loan.financeplanner;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/*
      MyArrayAdapter extends ArrayAdapter<CharSequence>
    * Custom adapter whose item and drop-down views wrap their content.
 */
public class MyArrayAdapter extends ArrayAdapter<CharSequence>{
    public MyArrayAdapter(Context context, int resource) {
        super(context, resource);
    }


    @Override
    public TextView getView(int position, View convertView, ViewGroup parent) {
        // The cast requires the row layout given to the constructor to have a TextView as its
        // root; any other view type throws ClassCastException.
        TextView v = (TextView)super.getView(position, convertView, parent);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(params);
        return v;
    }


    @Override
    public TextView getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView v = (TextView)super.getDropDownView(position, convertView, parent);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(params);

        return v;
    }



}
