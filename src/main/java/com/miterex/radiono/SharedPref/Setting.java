package com.miterex.radiono.SharedPref;

import com.miterex.radiono.item.ItemSong;

import java.util.ArrayList;

public class Setting {

    public static String SERVER_URL = "https://stream-host.example/fi/api.php";
    public static String apikey = "";
    public static String purchase_code = "";

    public static Boolean Dark_Mode = false;
    public static Boolean ToolBar_Color = false;
    public static String My_layut_type = "list_view";

    public static String Radio = "";
    public static String addedFrom = "";
    public static ArrayList<ItemSong> arrayList_play = new ArrayList<>();
    public static int playPos = 0;
    public static Boolean isNewAdded = false;

    public static Boolean isBannerAd = false;
    public static Boolean isInterAd = false;
    public static int interstitialAdShow = 3;
    public static int adCount = 0;
    public static Boolean isAdmobNativeAd = false;
    public static Boolean isFBNativeAd = false;
    public static int admobNativeShow = 5;
    public static int fbNativeShow = 5;
}
