// Stand-in for a Google interstitial ad: a dialog with a plain grey view where the ad would be.
package com.google.android.gms.ads.interstitial;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class InterstitialAd extends Dialog {

    public InterstitialAd(Context context) {
        super(context);
        View view = new View(context);
        view.setBackgroundColor(Color.GRAY);
        setContentView(view, new android.view.ViewGroup.LayoutParams(-1, 400));
    }
}
