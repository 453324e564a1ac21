/*
 * A ViewPager whose page count is set apart from its adapter. setPageCount stores the count, and
 * the adapter built by setFragmentPagerAdapter reports it through getCount and asks the listener
 * for each page's fragment. setCurrentItem folds any index into that range, so callers can keep
 * advancing past the last page.
 */
package com.example.banner_ads.Banners.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A pager of a fixed number of fragment pages that loops: the page after the last one is the first.
 */
public class CircularViewPager extends ViewPager {

    /**
     * getCount reads this field live. Set it before the adapter: ViewPager throws if the count
     * changes without notifyDataSetChanged. A count of 0 leaves the pager empty and turns off the
     * wrap.
     */
    private int pageCount;

    public interface GetFragmentItemListener {
        Fragment getFragment(int position);
    }

    public CircularViewPager(Context context) {
        super(context);
    }

    public CircularViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setFragmentPagerAdapter(FragmentManager fragmentManager, final GetFragmentItemListener listener) {
        // With this behavior only the shown page's fragment reaches RESUMED, and its neighbours
        // stay at STARTED.
        setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return listener.getFragment(position);
            }

            @Override
            public int getCount() {
                return pageCount;
            }
        });
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // With 2 pages, item 2 becomes 0 and item 3 becomes 1. A count of 0 passes the item
        // through unchanged, which keeps the modulo from dividing by zero.
        super.setCurrentItem(pageCount == 0 ? item : item % pageCount, smoothScroll);
    }
}
