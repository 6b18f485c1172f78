// Stand-in for the Facebook Audience Network SDK (an ad service, which the app does not build in): an empty view where the ad icon would go.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
