// Stand-in for a Google banner ad: a grey view.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View {

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
        // Fixed at 50 px; a real AdView shows nothing before loadAd.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 50));
    }
}
