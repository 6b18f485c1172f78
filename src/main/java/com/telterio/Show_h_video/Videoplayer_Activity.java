/*
 * Full-screen player for hidden videos: it plays each file from its hidden path and titles it with
 * the original file name. The videos come from the shared Utility.hide_video_path, indexed by the
 * 'videopo' extra. When that extra is -1000, the shared list is replaced by a one-item list built
 * from path extras. Utility.current_playing_path and Utility.stopPosition carry the current file
 * and position across recreation, such as after an orientation change. A slide-in side list
 * (AllVideoAdpter) over the same shared list lets the user switch videos. The player's control
 * toggles show or hide the overlay views.
 */
package com.telterio.Show_h_video;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.easyandroidanimations.library.SlideOutAnimation;
import com.halilibo.bettervideoplayer.BetterVideoCallback;
import com.halilibo.bettervideoplayer.BetterVideoPlayer;
import com.telterio.allarrylist.HidendataStore;
import com.telterio.allarrylist.Utility;
import com.telterio.applock.KillAllActivity;
import com.telterio.applock.Saveboolean;
import com.telterio.settings.RecyclerItemClickListener;
import com.zalronia.gallerylock.games2play.R;

import java.io.File;
import java.util.ArrayList;

public class Videoplayer_Activity extends AppCompatActivity implements  BetterVideoCallback {

    private BetterVideoPlayer player;
    /**
     * Index into Utility.hide_video_path of the video opened first.
     */
    int value = 0;
    int nextv = 1;
    int privasv = 0;
    ImageView backbuton;
    HidendataStore hidendataStore;
    TextView Videotitle;
    RecyclerView recyclerView;
    AllVideoAdpter mAdapter;
    ImageView moreoptionVideo;
    Animation animslidein;
    Button closebutton;
    /**
     * Static handle to the live instance; the side-list adapter loads thumbnails through it and
     * the tutorial helper uses it as context.
     */
    public static Videoplayer_Activity videoplayer_Activity;
    ImageView lockvideoimageview;
    RelativeLayout uperlayout;
    ImageView scrrenrotate;
    /**
     * True while controls are locked; the overlay is then hidden and the back key is ignored.
     */
    boolean isscrrenlock = false;
    /**
     * Toggled by the rotate button. Setting it true requests portrait and false requests
     * landscape, so the first press asks for portrait.
     */
    boolean islandscape = false;
    ImageView introscren;
    ImageView playwith;


    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videoplayerlayout);
        videoplayer_Activity = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);

        }
        KillAllActivity.kill_activity(videoplayer_Activity);
        introscren = (ImageView) findViewById(R.id.introscren);
        // Hidden first; videotutrial_hide_unhide shows it again only while the tutorial flag is
        // still set.
        introscren.setVisibility(View.GONE);
        videotutrial_hide_unhide();

        lockvideoimageview = (ImageView) findViewById(R.id.lockvideo);
        playwith = (ImageView) findViewById(R.id.playwith);
        moreoptionVideo = (ImageView) findViewById(R.id.morevideoop);
        backbuton = (ImageView) findViewById(R.id.backbutton);
        Videotitle = (TextView) findViewById(R.id.titlename);
        animslidein = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.righttoleft);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            value = extras.getInt("videopo");
            // -1000 marks a single video passed by path: the shared list is replaced with a
            // one-element list and index 0 is played. Any other value must be a valid index into
            // the existing shared list, or get throws.
            if (value == -1000) {
                value = 0;
                String hide_videopath = extras.getString("HideVideoPath");
                String orignalVideoPtah = extras.getString("OrignalVideoPath");
                HidendataStore hidendataStore1 = new HidendataStore();
                hidendataStore1.setHiden_folder_path(hide_videopath);
                hidendataStore1.setImage_orignal_path(orignalVideoPtah);
                Utility.hide_video_path = new ArrayList<>();
                Utility.hide_video_path.add(hidendataStore1);
                hidendataStore = Utility.hide_video_path.get(value);
            } else {
                hidendataStore = Utility.hide_video_path.get(value);
            }
            setVideotitle(hidendataStore.getImage_orignal_path());
        }
        // Must run before the listeners below: it creates recyclerView and closebutton, which the
        // more-options click uses.
        show_morevideo();

        player = (BetterVideoPlayer) findViewById(R.id.bvp);
        scrrenrotate = (ImageView) findViewById(R.id.screnrotation);
        player.setCallback(this);

        // On a fresh start the chosen item is played and remembered. On recreation the source
        // comes from the shared current path and stopPosition instead of the intent, so a video
        // picked from the side list survives rotation.
        if (savedInstanceState == null) {
            Utility.current_playing_path = hidendataStore.getHiden_folder_path();
            player.setSource(Uri.fromFile(new File(hidendataStore.getHiden_folder_path())));
        } else {
            player.reset();
            player.removeCaptions();
            player.setSource(Uri.fromFile(new File(Utility.current_playing_path)));
            player .start();
            player.setInitialPosition(Utility.stopPosition);
        }

        uperlayout = (RelativeLayout) findViewById(R.id.uperlayout);

        player.enableSwipeGestures();
        player.enableSwipeGestures(getWindow());


        lockvideoimageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locking hides the lock icon itself along with the top bar and rotate button.
                // They come back when the player reports its controls shown (onToggleControls).
                if (!isscrrenlock) {
                    lockvideoimageview.setImageResource(R.drawable.lv);
                    lockvideoimageview.setContentDescription(getString(R.string.Unlock_controls));
                    lockvideoimageview.setVisibility(View.INVISIBLE);
                    uperlayout.setVisibility(View.INVISIBLE);
                    scrrenrotate.setVisibility(View.INVISIBLE);
                    isscrrenlock = true;
                } else {
                    lockvideoimageview.setImageResource(R.drawable.ulv);
                    lockvideoimageview.setContentDescription(getString(R.string.Lock_controls));
                    lockvideoimageview.setVisibility(View.VISIBLE);
                    uperlayout.setVisibility(View.VISIBLE);
                    scrrenrotate.setVisibility(View.VISIBLE);
                    isscrrenlock = false;
                }
            }
        });

        playwith.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Offers the hidden file that is playing now to other video apps; without one
                    // the user is told so.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(Utility.current_playing_path)));
                    intent.setDataAndType(Uri.fromFile(new File(Utility.current_playing_path)), "video/*");
                    startActivity(intent);
                } catch (NullPointerException npe) {

                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.No_app_to_play_video_V), Toast.LENGTH_LONG).show();
                }
            }
        });

        scrrenrotate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!islandscape) {
                    islandscape = true;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                } else {
                    islandscape = false;
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                }
                // Stored in the shared field so the recreated activity resumes from here; onPause
                // stores it again.
                Utility.stopPosition = player.getCurrentPosition();
            }
        });

        moreoptionVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the side list with the right-to-left animation and hides the overlay and
                // player controls so they don't sit over it. If the shared list was empty at
                // startup, no adapter was attached and the list opens empty.
                recyclerView.setAnimation(animslidein);
                animslidein.start();
                closebutton.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                uperlayout.setVisibility(View.INVISIBLE);
                scrrenrotate.setVisibility(View.INVISIBLE);
                lockvideoimageview.setVisibility(View.INVISIBLE);
                if (player.isControlsShown()) {
                    player.hideControls();
                }

            }
        });

        backbuton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing and saving the position here lets a recreated activity restart from
        // Utility.stopPosition.
        player.pause();
        Utility.stopPosition = player.getCurrentPosition();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // The back key is swallowed while controls are locked; the lock icon must unlock them
        // first.
        if (!isscrrenlock) {
            super.onBackPressed();
        }
    }

    private void show_morevideo() {
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // The adapter holds the shared list itself, so positions in the click handler below index
        // the same list.
        if (Utility.hide_video_path.size() > 0) {
            mAdapter = new AllVideoAdpter(Utility.hide_video_path);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
        }
        closebutton = (Button) findViewById(R.id.button1);
        closebutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closebutton.setVisibility(View.GONE);
                // The list is only slid out. Unlike an item tap, closing does not restore the top
                // bar; it reappears when the player next shows its controls.
                new SlideOutAnimation(recyclerView)
                        .setDirection(SlideOutAnimation.DIRECTION_RIGHT)
                        .animate();
            }
        });

        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getApplicationContext(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                closebutton.setVisibility(View.GONE);
                new SlideOutAnimation(recyclerView)
                        .setDirection(SlideOutAnimation.DIRECTION_RIGHT)
                        .animate();
                uperlayout.setVisibility(View.VISIBLE);
                // position indexes Utility.hide_video_path, the same list the adapter shows.
                // current_playing_path is updated so a recreation restores this video and
                // play-with offers it.
                hidendataStore = Utility.hide_video_path.get(position);
                Utility.current_playing_path = hidendataStore.getHiden_folder_path();
                // Reset and caption removal clear the previous source before the new one is set
                // and started.
                player.reset();
                player.removeCaptions();
                player.setSource(Uri.fromFile(new File(Utility.current_playing_path)));
                player.start();
                setVideotitle(hidendataStore.getImage_orignal_path());
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Shows only the last path segment, e.g. '/sdcard/Movies/trip.mp4' gives 'trip.mp4'.
     */
    public void setVideotitle(String picPath) {
        Videotitle.setText((new File(picPath)).getName());
    }

    /**
     * The callbacks from here to onCompletion are empty bodies that BetterVideoCallback requires.
     */
    @Override
    public void onStarted(BetterVideoPlayer player) {
    }

    @Override
    public void onPaused(BetterVideoPlayer player) {
    }

    @Override
    public void onPreparing(BetterVideoPlayer player) {
    }

    @Override
    public void onPrepared(BetterVideoPlayer player) {
    }

    @Override
    public void onBuffering(int percent) {
    }

    @Override
    public void onError(BetterVideoPlayer player, Exception e) {
    }

    @Override
    public void onCompletion(BetterVideoPlayer player) {
    }

    /**
     * Keeps the overlay in step with the player's own controls. It also brings back the lock icon
     * after a lock hid it, while isscrrenlock stays unchanged.
     */
    @Override
    public void onToggleControls(BetterVideoPlayer player, boolean isShowing) {
        if (isShowing) {
            lockvideoimageview.setVisibility(View.VISIBLE);
            uperlayout.setVisibility(View.VISIBLE);
            scrrenrotate.setVisibility(View.VISIBLE);
        } else {
            lockvideoimageview.setVisibility(View.INVISIBLE);
            uperlayout.setVisibility(View.INVISIBLE);
            scrrenrotate.setVisibility(View.INVISIBLE);
        }
    }

    ////////////////////// Adpter Class for video Player////////////
    class AllVideoAdpter extends RecyclerView.Adapter<AllVideoAdpter.MyViewHolder> {
        /**
         * Replaced by the list passed to the constructor, which is the shared hide_video_path.
         */
        ArrayList<HidendataStore> videolist = new ArrayList<>();
        private LayoutInflater l_Inflater;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            TextView videoTile;
            ImageView videoIcon;
            TextView videoDutration;

            public MyViewHolder(View view) {
                super(view);
                videoTile = (TextView) view.findViewById(R.id.Videotitlename);
                videoIcon = (ImageView) view.findViewById(R.id.vieoicon);
                videoDutration = (TextView) view.findViewById(R.id.videodutration);
            }
        }

        public AllVideoAdpter(ArrayList<HidendataStore> videolist) {
            this.videolist = videolist;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.morevideo_adpter, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, final int position) {
            // The title comes from the original path and the thumbnail from the hidden file. Glide
            // uses the static activity instance as context.
            String orignalpath = videolist.get(position).getImage_orignal_path();
            String hidenpath = (videolist.get(position).getHiden_folder_path());
            holder.videoTile.setText((new File(orignalpath)).getName());
            Glide.with(videoplayer_Activity).load(Uri.fromFile(new File(hidenpath)).toString())
                    .placeholder(R.drawable.vloding).into(holder.videoIcon);

        }

        @Override
        public int getItemCount() {
            return videolist.size();
        }


    }

    /**
     * Converts the retriever's millisecond duration to h:mm:ss, e.g. 3725000 ms is 3725 s, which
     * is 1 h, 2 min and 5 s, giving '1:02:05'. Long.parseLong throws NumberFormatException if the
     * file has no duration metadata.
     */
    private String getvideoDutration(String path) {
        String time;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        long timeInmillisec = Long.parseLong(time);
        long duration = timeInmillisec / 1000;
        long hours = duration / 3600;
        long minutes = (duration - hours * 3600) / 60;
        long seconds = duration - (hours * 3600 + minutes * 60);
        time = String.format("%d:%02d:%02d", hours, minutes, seconds);

        return time;
    }

    /**
     * Shows the intro overlay only when the VIDEOTETROIAL flag is set, and clears the flag at once
     * so later launches skip it. The overlay goes away on tap or after 5 seconds.
     */
    private void videotutrial_hide_unhide() {
        if (Saveboolean.getbooleandata(videoplayer_Activity, "VIDEOTETROIAL")) {
            introscren.setVisibility(View.VISIBLE);
            Saveboolean.savebooleandata(videoplayer_Activity, "VIDEOTETROIAL", false);
            introscren.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    introscren.setVisibility(View.GONE);
                    Saveboolean.savebooleandata(videoplayer_Activity, "VIDEOTETROIAL", false);

                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    introscren.setVisibility(View.GONE);
                    Saveboolean.savebooleandata(videoplayer_Activity, "VIDEOTETROIAL", false);
                }
            }, 5000L);
        } else {
            introscren.setVisibility(View.GONE);
        }
    }

}
