// Stand-in for the StartApp SDK, which is not served here: every load fails (no fill).
package com.startapp.android.publish.adsCommon;

public class Ad {
}
