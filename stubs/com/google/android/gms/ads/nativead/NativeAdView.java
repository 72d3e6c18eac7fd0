// Stand-in for a native ad: a grey view; destroy() hides it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * The real NativeAdView is a FrameLayout.
 */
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
