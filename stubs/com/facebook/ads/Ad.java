// Stand-in for the Facebook Audience Network SDK (an ad service, which the app does not build in): an ad, as the listeners receive it.
package com.facebook.ads;

public interface Ad {
}
