/*
 * Plays a live stream full-screen. onCreate binds the player layout, reads the id, type and name
 * extras from the launching Intent, shows the name in the player and in a title view, and starts a
 * StreamUrlTask with this activity. Tapping the touch overlay shows the control bar for five
 * seconds, and both the back key and the back button lead to the player's exit popup. A full wake
 * lock is taken in onCreate, and the lifecycle callbacks pause, start, stop and release the player
 * alongside releasing and retaking that lock.
 */
package com.cyravio.xstreamplayer.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fof.android.vlcplayer.VLCPlayer;
import com.cyravio.xstreamplayer.R;
import com.cyravio.xstreamplayer.db.Database;

import androidx.appcompat.app.AppCompatActivity;

import ads2.AppSetup;

import app.seriesdetail.StreamUrlTask;

public class TvPlayActivity extends AppCompatActivity {

    /**
     * Each instance of this screen has its own lock, made in onCreate, released in onPause and
     * acquired again in onResume.
     */
    public PowerManager.WakeLock wakeLock;
    public VLCPlayer player;
    public Database database;

    /**
     * contentId, contentType and contentName are filled from the id, type and name Intent extras
     * in onCreate; an absent extra leaves its field null.
     */
    public String streamUrl, contentId, contentName, contentType;

    //player control
    public LinearLayout controlsLayout;
    public ImageView backButton;
    public TextView titleText;
    public View touchOverlay;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_video_player);
        AppSetup.init(this);
        database = Database.getInstance(this);
        player = findViewById(R.id.vlc_player);
        controlsLayout = findViewById(R.id.c1);
        backButton = findViewById(R.id.backBtn);
        titleText = findViewById(R.id.txtName);
        touchOverlay = findViewById(R.id.dummyView);

        player.setLiveContent(true);

        player.hideControl();

        contentId = getIntent().getStringExtra("id");
        contentType = getIntent().getStringExtra("type");
        contentName = getIntent().getStringExtra("name");

        player.getMediaNameTextView().setText(contentName);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                player.showexitalertpopup();

            }
        });
        // When the name extra is absent, contentName is null and StringBuilder.append adds the
        // four characters null, so the title view shows that word.
        titleText.setText(new StringBuilder("").append(contentName).toString());
        touchOverlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                controlsLayout.setVisibility(View.VISIBLE);
                // Hide controls after 5 seconds
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        controlsLayout.setVisibility(View.GONE);
                    }
                }, 5000); // 5000 milliseconds = 5 seconds
            }
        });


        //Keeep screen On
        PowerManager mgr = (PowerManager) getSystemService(Context.POWER_SERVICE);

        wakeLock = mgr.newWakeLock(PowerManager.FULL_WAKE_LOCK, ":DoNotSleep");
        // Acquired with no timeout. It is released in onPause and in onDestroy, and only if it is
        // still held.
        wakeLock.acquire();

        new StreamUrlTask(this).execute();


    }


    @Override
    public void onBackPressed() {
        // super is never called, so back never closes the screen directly. A first press with
        // controls visible only hides them, a press with controls hidden opens the exit popup, and
        // with a null player nothing happens.
        if (player != null) {
            if (player.isControllerShown())
                player.hideControl();
            else
                player.showexitalertpopup();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();

        if (player != null)
            player.release();

    }

    @Override
    public void onPause() {
        super.onPause();

        if (player != null)
            player.pause();

        if (wakeLock != null && wakeLock.isHeld())
            wakeLock.release();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onCreate already acquired the lock, so the first onResume after launch skips this.
        // Without the isHeld check, a reference-counted lock would be acquired twice and need two
        // releases.
        if (wakeLock != null && !wakeLock.isHeld())
            wakeLock.acquire();

        // Resume playback if the player was paused
        if (player != null && player.isPrepared)
            player.start();
    }

    @Override
    public void onStop() {
        super.onStop();

        if (player != null)
            player.stop();
    }
}
