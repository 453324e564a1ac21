// Stand-in for the StartApp SDK, which is not served here: the interstitial never loads (no fill),
// so it is never ready and showAd does nothing.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    /** No fill: the app sets no load listener, so there is no one to tell. */
    public void loadAd() {
    }

    public boolean isReady() {
        return false;
    }

    /** Nothing is ever ready, so nothing is shown. */
    public boolean showAd(AdDisplayListener listener) {
        return false;
    }
}
