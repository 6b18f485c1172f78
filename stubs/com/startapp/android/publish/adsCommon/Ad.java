// Stand-in for the StartApp SDK (not served by any registry): an ad, as the listener receives it.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
