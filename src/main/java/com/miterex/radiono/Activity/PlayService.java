/*
 * Plays the station that Setting.playPos selects in Setting.arrayList_play when started with
 * action.PLAY, through one static MediaPlayer shared by all instances. initialize must have
 * created that player first; otherwise a start command only logs an exception. Once the stream is
 * prepared, playback starts and the ItemSong is posted as a sticky event, which the player title
 * and the list's now-playing marker read.
 */
package com.miterex.radiono.Activity;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.IBinder;

import com.miterex.radiono.SharedPref.Setting;
import com.miterex.radiono.item.ItemSong;

import org.greenrobot.eventbus.EventBus;

public class PlayService extends Service {

    private static final PlayService playService = new PlayService();
    static MediaPlayer mediaPlayer;

    public static PlayService createInstance() {
        return playService;
    }

    public void initialize(Context context) {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if ("action.PLAY".equals(intent.getAction())) {
            final ItemSong itemSong = Setting.arrayList_play.get(Setting.playPos);
            Setting.isNewAdded = false;
            try {
                // reset returns the player to its idle state, the only one in which setDataSource
                // is allowed, even while a stream is playing.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(itemSong.getUrl());
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        EventBus.getDefault().postSticky(itemSong);
                    }
                });
                mediaPlayer.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
