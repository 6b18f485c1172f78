/*
 * Callbacks for Home key short and long presses, used by KillAllActivity.
 */
package com.telterio.applock;

public interface OnHomePressedListener {
	
    public void onHomePressed();
    public void onHomeLongPressed();
}
