// Stand-in for a Google interstitial ad: a dialog with a grey view.
package com.google.android.gms.ads.interstitial;

import android.app.Dialog;
import android.content.Context;

import com.google.android.gms.ads.AdView;

/**
 * Real ones come from a static load call, not from a Dialog.
 */
public class InterstitialAd extends Dialog {

    public InterstitialAd(Context context) {
        super(context);
        setContentView(new AdView(context));
    }
}
