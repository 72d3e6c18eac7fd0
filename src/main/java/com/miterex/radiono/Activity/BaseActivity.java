/*
 * Gives the app's screens a shared frame: onCreate inflates activity_base and keeps its drawer,
 * toolbar and sliding panel in package fields for subclasses. Between onStart and onStop the
 * activity listens on the default EventBus, where each sticky ItemSong sets the player title on
 * the main thread.
 */
package com.miterex.radiono.Activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.miterex.radiono.R;
import com.miterex.radiono.item.ItemSong;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseActivity extends AppCompatActivity {

    DrawerLayout drawer;
    Toolbar toolbar;
    SlidingUpPanelLayout mLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        drawer = findViewById(R.id.drawer_layout);
        toolbar = findViewById(R.id.toolbar);
        mLayout = findViewById(R.id.sliding_layout);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering delivers the last sticky ItemSong at once, so a screen that comes back shows
        // the current title straight away.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /**
     * Looks the title view up on each event, so the content view must contain tv_player_title.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onSongChange(ItemSong itemSong) {
        ((TextView) findViewById(R.id.tv_player_title)).setText(itemSong.getTitle());
    }
}
