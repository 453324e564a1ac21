// Stand-in for the Facebook Audience Network SDK, which is not served here: every load answers no fill.
package com.facebook.ads;

public interface Ad {
}
