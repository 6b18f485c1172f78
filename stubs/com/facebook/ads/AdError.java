// Stand-in for the Facebook Audience Network SDK (an ad service, which the app does not build in): the error every load reports.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }
}
