package com.example.banner_ads.Intertial.constant;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Each item gets the same inset on all four sides, so neighbours end up twice the space apart. For
 * example, with space 8 there are 8 px at the edges and 16 px between items.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    // spacing applied around each item
    private int space;

    // store space value
    public SpacesItemDecoration(int space)
    {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        // set all sides by space
        outRect.left = space;
        outRect.right = space;
        outRect.bottom = space;
        outRect.top = space;
    }
}
