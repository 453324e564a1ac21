/*
 * Answers whether the device has an active network, using the ConnectivityManager of the context
 * given to the constructor and checking again on each call.
 */
package emicalculator.loan.financeplanner.AddUtils_1;

import android.content.Context;
import android.net.ConnectivityManager;

/**
 * Class that detects the network status of the system.
 */

public class ConnectionDetector {

    private Context _context;

    public ConnectionDetector(Context context) {
        this._context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) _context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A non-null active network counts as online; isConnected() is not checked.
        return connectivity.getActiveNetworkInfo() != null;
    }
}
