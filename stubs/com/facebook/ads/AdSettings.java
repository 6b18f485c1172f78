// Stand-in for the Facebook Audience Network SDK (not served by any registry): settings are ignored.
package com.facebook.ads;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
    }
}
