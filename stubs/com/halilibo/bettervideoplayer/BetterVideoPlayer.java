// Stand-in for BetterVideoPlayer (not served by any registry): a SurfaceView played by the platform's
// MediaPlayer, with a play/pause control bar that a tap on the video shows or hides. A source starts
// playing once prepared; every step is reported to the BetterVideoCallback.
package com.halilibo.bettervideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

/**
 * Plays one source through a single MediaPlayer. setSource prepares it asynchronously, and once it
 * is prepared the player seeks to any initial position and starts unless pause() came first.
 * startWhenPrepared keeps the last start or pause request, and prepared gates every MediaPlayer
 * call. Tapping the view shows or hides the bottom control bar.
 */
public class BetterVideoPlayer extends RelativeLayout {
    private final MediaPlayer mediaPlayer = new MediaPlayer();
    private final FrameLayout controls;
    private final ImageButton playPause;
    private BetterVideoCallback callback;
    private boolean prepared;
    private boolean startWhenPrepared = true;
    private int initialPosition;

    public BetterVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        SurfaceView surface = new SurfaceView(context);
        surface.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                mediaPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                mediaPlayer.setDisplay(null);
            }
        });
        LayoutParams surfaceParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        surfaceParams.addRule(CENTER_IN_PARENT);
        addView(surface, surfaceParams);

        controls = new FrameLayout(context);
        controls.setBackgroundColor(0x80000000);
        playPause = new ImageButton(context);
        playPause.setBackgroundColor(Color.TRANSPARENT);
        playPause.setImageResource(android.R.drawable.ic_media_play);
        playPause.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mediaPlayer.isPlaying()) {
                    pause();
                } else {
                    start();
                }
            }
        });
        controls.addView(playPause, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        LayoutParams controlsParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        controlsParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(controls, controlsParams);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean show = !isControlsShown();
                controls.setVisibility(show ? VISIBLE : INVISIBLE);
                if (callback != null) {
                    callback.onToggleControls(BetterVideoPlayer.this, show);
                }
            }
        });

        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                prepared = true;
                if (callback != null) {
                    callback.onPrepared(BetterVideoPlayer.this);
                }
                if (initialPosition > 0) {
                    mp.seekTo(initialPosition);
                }
                if (startWhenPrepared) {
                    start();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playPause.setImageResource(android.R.drawable.ic_media_play);
                if (callback != null) {
                    callback.onCompletion(BetterVideoPlayer.this);
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Returning true marks the error as handled, so Android does not go on to call the
                // completion listener after it.
                reportError(new Exception("MediaPlayer error " + what + ", " + extra));
                return true;
            }
        });
    }

    private void reportError(Exception e) {
        if (callback != null) {
            callback.onError(this, e);
        }
    }

    public void setCallback(BetterVideoCallback callback) {
        this.callback = callback;
    }

    public void setSource(Uri source) {
        try {
            mediaPlayer.setDataSource(getContext(), source);
            if (callback != null) {
                callback.onPreparing(this);
            }
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            reportError(e);
        }
    }

    public void setInitialPosition(int position) {
        initialPosition = position;
        if (prepared) {
            mediaPlayer.seekTo(position);
        }
    }

    /** Plays now if prepared, otherwise as soon as the source is prepared. */
    public void start() {
        startWhenPrepared = true;
        if (prepared) {
            mediaPlayer.start();
            playPause.setImageResource(android.R.drawable.ic_media_pause);
            if (callback != null) {
                callback.onStarted(this);
            }
        }
    }

    public void pause() {
        startWhenPrepared = false;
        if (prepared && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            playPause.setImageResource(android.R.drawable.ic_media_play);
            if (callback != null) {
                callback.onPaused(this);
            }
        }
    }

    public void reset() {
        prepared = false;
        initialPosition = 0;
        mediaPlayer.reset();
        playPause.setImageResource(android.R.drawable.ic_media_play);
    }

    public int getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public boolean isControlsShown() {
        return controls.getVisibility() == VISIBLE;
    }

    public void hideControls() {
        controls.setVisibility(INVISIBLE);
        if (callback != null) {
            callback.onToggleControls(this, false);
        }
    }

    /** This player has no captions. */
    public void removeCaptions() {
    }

    /** Swipe seeking is not part of this stand-in. */
    public void enableSwipeGestures() {
    }

    /** Swipe brightness is not part of this stand-in. */
    public void enableSwipeGestures(Window window) {
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The MediaPlayer is final and never recreated, so once the view has been detached it
        // cannot play again, even if it is attached again.
        mediaPlayer.release();
    }
}
