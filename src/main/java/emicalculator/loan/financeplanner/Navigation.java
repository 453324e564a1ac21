package emicalculator.loan.financeplanner;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's screens: the content is a FrameLayout, under the theme's action bar, that each
 * screen inflates its own layout into.
 */
public class Navigation extends AppCompatActivity {

    protected FrameLayout frame;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame is set as content inside onCreate, so subclasses can use it as soon as
        // super.onCreate returns.
        frame = new FrameLayout(this);
        setContentView(frame);
    }
}
