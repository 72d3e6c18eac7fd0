// Stand-in for a Google native ad: a plain grey view where the ad would be; destroy() takes it away.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class NativeAdView extends View {

    public NativeAdView(Context context) {
        super(context);
        setBackgroundColor(Color.GRAY);
        setMinimumHeight(100);
    }

    public void destroy() {
        setVisibility(GONE);
    }
}
