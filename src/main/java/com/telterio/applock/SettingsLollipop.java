/*
 * Shows a short-lived screen from the settinglollipo layout that closes either when the multiop
 * view is tapped or by itself 10 seconds (10000 ms) after creation, whichever comes first.
 */
package com.telterio.applock;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.zalronia.gallerylock.games2play.R;

public class SettingsLollipop extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settinglollipo);
        LinearLayout LinearLayout1= (LinearLayout) findViewById(R.id.multiop);
        LinearLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Created on the main thread in onCreate, so the delayed finish runs there.
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },10000);
    }
}
