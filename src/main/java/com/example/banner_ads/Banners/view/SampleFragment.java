/*
 * Builds one pager page from a string. newInstance stores the string in the fragment's arguments
 * Bundle, and onCreateView reads it back into a plain, vertically centred TextView.
 */
package com.example.banner_ads.Banners.view;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * One page of a banner's pager: shows the text it was created with.
 */
public class SampleFragment extends Fragment {

    private static final String TEXT = "text";

    /**
     * The text travels in the arguments, not in a field, so it survives when the system recreates
     * the fragment through its no-argument constructor.
     */
    public static SampleFragment newInstance(String text) {
        SampleFragment fragment = new SampleFragment();
        Bundle args = new Bundle();
        args.putString(TEXT, text);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // The fragment must come from newInstance. Without arguments, getArguments returns null
        // and this line throws NullPointerException.
        textView.setText(getArguments().getString(TEXT));
        return textView;
    }
}
