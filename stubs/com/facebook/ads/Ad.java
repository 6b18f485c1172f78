// Stand-in for the Facebook Audience Network SDK (not served by any registry): an ad, as the listeners receive it.
package com.facebook.ads;

public interface Ad {
}
