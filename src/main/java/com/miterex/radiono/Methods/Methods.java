/*
 * Groups helpers bound to one context and click callback: a connectivity check, the form body
 * every API call posts, a banner inserter, a dialog, and showInter. showInter counts clicks in the
 * shared Setting.adCount to space out interstitials, then always hands the click on.
 */
package com.miterex.radiono.Methods;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.miterex.radiono.SharedPref.Setting;
import com.miterex.radiono.interfaces.InterAdListener;

import okhttp3.FormBody;
import okhttp3.RequestBody;

public class Methods {

    private final Context context;
    private final InterAdListener interAdListener;

    public Methods(Context context, InterAdListener interAdListener) {
        this.context = context;
        this.interAdListener = interAdListener;
    }

    public boolean isNetworkAvailable() {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return networkInfo != null && networkInfo.isConnected();
    }

    // most_viewed sends none of the values
    public RequestBody getAPIRequest(String method, int page, String... values) {
        // For most_viewed page 2 the form holds method=most_viewed, page=2 and the configured
        // api_key.
        return new FormBody.Builder().add("method", method).add("page", String.valueOf(page)).add("api_key", Setting.apikey).build();
    }

    public void showBannerAd(LinearLayout linearLayout) {
        if (Setting.isBannerAd) {
            linearLayout.addView(new AdView(context));
        }
    }

    public void showInter(int pos, String type) {
        if (Setting.isInterAd) {
            Setting.adCount = Setting.adCount + 1;
            // With interstitialAdShow 2, clicks 1 and 3 show nothing and clicks 2 and 4 show an
            // ad; the divisor must not be 0.
            if (Setting.adCount % Setting.interstitialAdShow == 0) {
                new InterstitialAd(context).show();
            }
        }
        // Called at once, whether or not an ad showed, rather than after the ad closes.
        interAdListener.onClick(pos, type);
    }

    public void getVerifyDialog(String title, String message) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message).show();
    }
}
