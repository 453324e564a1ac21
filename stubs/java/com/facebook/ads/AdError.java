// Stand-in for the Facebook Audience Network SDK, which is not served here: every load answers no fill.
package com.facebook.ads;

public class AdError {

    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
