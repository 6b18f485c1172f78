/*
 * Picks grid column counts and a first-screen divisor from MainActivity.width, with 1500 pixels as
 * the only breakpoint. Each of the two int methods overwrites the static row field, so that field
 * holds whichever count was computed last.
 */
package com.telterio.allarrylist;

import com.telterio.navation.MainActivity;

public class TabClass {
    static int row = 2;

    public static int Rowandcolum() {
        if (MainActivity.width > 1500) {
            row = 4;
        } else {
            row = 2;
        }
        return row;
    }
    public static int fiveRowandcolum() {
        if (MainActivity.width > 1500) {
            row = 4;
        } else {
            row = 3;
        }
        return row;
    }


    public static float first_screen_row(boolean ischeck) {
        // This local row hides the static field, so the method leaves that field untouched. For
        // example, a width of 1080 with ischeck false gives 2.3.
        float row = 0;
        if (ischeck) {
            if (MainActivity.width > 1500) {
                row = 6f;
            } else {
                row = 5f;
            }
        } else
        {
            if (MainActivity.width > 1500) {
                row = 3.5f;
            } else {
                row = 2.3f;
            }
        }
        return row;
    }
}
