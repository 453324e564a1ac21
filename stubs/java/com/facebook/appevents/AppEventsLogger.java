// Stand-in for the Facebook SDK's AppEventsLogger, which is not served here: activating logs nothing.
package com.facebook.appevents;

import android.content.Context;

public class AppEventsLogger {

    public static void activateApp(Context context, String applicationId) {
    }
}
