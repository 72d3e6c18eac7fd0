/*
 * LoadSongs calls onStart before its request and onEnd with the results, both on the main thread.
 */
package com.miterex.radiono.interfaces;

import com.miterex.radiono.item.ItemSong;

import java.util.ArrayList;

public interface SongsListener {
    void onStart();

    void onEnd(String success, String verifyStatus, String message, ArrayList<ItemSong> arrayListSongs);
}
