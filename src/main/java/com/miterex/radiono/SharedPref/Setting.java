/*
 * Static state shared across the app: server address and keys, look flags, the play queue with its
 * position, and the ad switches with their frequencies.
 */
package com.miterex.radiono.SharedPref;

import com.miterex.radiono.item.ItemSong;

import java.util.ArrayList;

public class Setting {

    public static String SERVER_URL = "https://stream-host.example/fi/api.php", apikey = "", purchase_code = "";
    public static Boolean Dark_Mode = false, ToolBar_Color = false;
    public static String My_layut_type = "list_view";

    public static String Radio = "", addedFrom = "";
    public static ArrayList<ItemSong> arrayList_play = new ArrayList<>();
    /**
     * PlayService plays arrayList_play.get(playPos), so this must be a valid index into that list.
     */
    public static int playPos = 0;
    public static Boolean isNewAdded = false;

    public static Boolean isBannerAd = false, isInterAd = false, isAdmobNativeAd = false, isFBNativeAd = false;
    public static int interstitialAdShow = 3, adCount = 0, admobNativeShow = 5, fbNativeShow = 5;
}
