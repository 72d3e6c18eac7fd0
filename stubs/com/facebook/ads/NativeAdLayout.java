// Stand-in for a native ad: a grey view; destroy() hides it.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * The real NativeAdLayout is a FrameLayout.
 */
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
