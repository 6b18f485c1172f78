// Stand-in for the Facebook Audience Network SDK (an ad service, which the app does not build in): settings are ignored.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
