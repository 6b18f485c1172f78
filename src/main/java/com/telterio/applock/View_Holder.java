/*
 * Holds the views of one app row in a RecyclerView list, looked up once when the row is created so
 * the adapter can bind the title, icon, ripple layout and switch without searching again.
 */
package com.telterio.applock;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.LayoutRipple;
import com.telterio.navation.MainActivity;
import com.zalronia.gallerylock.games2play.R;

public class View_Holder extends RecyclerView.ViewHolder {
     TextView title;
     ImageView appicon;
    LayoutRipple layoutRipple;
    SwitchCompat checkbox;
    View_Holder(View itemView) {
        super(itemView);
        title = (TextView) itemView.findViewById(R.id.app_text);
        appicon=(ImageView) itemView.findViewById(R.id.app_icon);
        layoutRipple=(LayoutRipple)itemView.findViewById(R.id.layout_item);
        checkbox=(SwitchCompat)itemView.findViewById(android.support.design.R.id.checkbox);
        // Shrinks the switch to 45 by 25 pixels when MainActivity.height is at most 900;
        // setSwitchMinWidth, setWidth and setHeight all take pixels.
        if(MainActivity.height<=900){
            checkbox.setSwitchMinWidth(45);
            checkbox.setWidth(45);
            checkbox.setHeight(25);
        }


    }
}
