package emicalculator.loan.financeplanner;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Has Robolectric run the real TabHost and TabSpec: its own shadows keep tabs in a list and add no
 * indicator views to the TabWidget, which Statstic colours.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /**
     * TabSpec needs its own annotation so its real methods run as well.
     */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
