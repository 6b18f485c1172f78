// Stand-in for the Facebook Audience Network SDK (an ad service, which the app does not build in): an empty view where ad media would go.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MediaView extends View {
    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
