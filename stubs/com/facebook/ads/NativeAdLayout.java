// Stand-in for an Audience Network native ad: a plain grey view where the ad would be; destroy() takes it away.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class NativeAdLayout extends View {

    public NativeAdLayout(Context context) {
        super(context);
        setBackgroundColor(Color.DKGRAY);
        setMinimumHeight(100);
    }

    public void destroy() {
        setVisibility(GONE);
    }
}
