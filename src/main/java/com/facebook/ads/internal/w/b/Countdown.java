package com.facebook.ads.internal.w.b;

import android.os.Handler;
import android.support.annotation.VisibleForTesting;

/**
 * A countdown timer that ticks once per second.
 */
public class Countdown {

    /**
     * Listen to countdown ticks and a finish event.
     */
    public interface Listener {

        /**
         * Called for each tick event.
         *
         * @param count The current countdown value, starting at 'count', decreasing by one until zero
         */
        void onTick(int count);

        /**
         * Called when the countdown has finished.
         */
        void onFinish();
    }

    private final Listener listener;
    private final Handler handler;

    /**
     * Posts ticks on a Handler created on the calling thread, so that thread needs a Looper and
     * receives every callback.
     */
    public Countdown(final int count, Listener listener) {
        this(count, listener, new Handler());
    }

    @VisibleForTesting
    Countdown(final int count, Listener listener, Handler handler) {
        // A count of zero or less makes the countdown expired at once, so start() never runs it.
        this.counter = count;
        this.listener = listener;
        this.handler = handler;
    }

    private int counter;
    private boolean running = false;
    private boolean finished;

    /**
     * Starts the countdown.
     *
     * @return True if the countdown could be started. This means that:
     * <ul>
     * <li>the countdown was not already running</li>
     * <li>the countdown has not yet finished</li>
     * </ul>
     */
    public boolean start() {
        // An already expired countdown still reports onFinish here, then start() returns false
        // below.
        if (isExpired() && !finished) {
            listener.onFinish();
        }

        // Don't start if we have finished or we are already running...
        if (isExpired() || isRunning()) {
            return false;
        }

        running = true;

        // The starting value is reported at once; the first decrement comes one second later, so a
        // count of 3 ticks 3, 2, 1, 0.
        listener.onTick(counter);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // stop() clears the flag and drops the queued runnable, so a later start() runs a
                // single chain.
                if (!isRunning()) {
                    return;
                }
                counter = counter - 1;
                listener.onTick(counter);
                if (counter == 0 && !finished) {
                    finished = true;
                    listener.onFinish();
                    running = false;
                }
                // After finishing, running is false, so this last post only reaches the early
                // return above.
                handler.postDelayed(this, 1000);
            }
        }, 1000);

        return true;
    }

    public boolean stop() {
        boolean canStop = false;
        if (isRunning()) {
            running = false;
            handler.removeCallbacksAndMessages(null);
            canStop = true;
        }
        return canStop;
    }

    public boolean isRunning() {
        return running;
    }

    public boolean isExpired() {
        return counter <= 0;
    }

    public int getCount() {
        return counter;
    }
}
