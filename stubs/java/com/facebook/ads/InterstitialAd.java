// Stand-in for the Facebook Audience Network SDK, which is not served here: the interstitial never
// loads (no fill), so show() does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {

    public InterstitialAd(Context context, String placementId) {
    }

    /** No fill: the app sets no listener on its interstitial, so there is no one to tell. */
    public void loadAd() {
    }

    public boolean isAdLoaded() {
        return false;
    }

    /** Nothing is ever loaded, so nothing is shown. */
    public boolean show() {
        return false;
    }
}
