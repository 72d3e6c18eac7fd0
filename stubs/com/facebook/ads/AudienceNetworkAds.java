// Stand-in for the Audience Network SDK's start: nothing to set up.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Does nothing; the real SDK starts here.
     */
    public static void initialize(Context context) {
    }
}
