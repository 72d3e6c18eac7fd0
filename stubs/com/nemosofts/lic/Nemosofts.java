// Stand-in for the licence library's check: its server can't be had, so every check is refused.
package com.nemosofts.lic;

import android.content.Context;
import android.util.Log;

import com.nemosofts.lic.Listener.InterClickListener;

public class Nemosofts {

    private final Context context;
    private final InterClickListener listener;

    public Nemosofts(Context context, InterClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void loadData(String flag) {
        Log.i("Nemosofts", "refused");
        listener.onEnd(false, "-1", "refused", context.getPackageName());
    }
}
