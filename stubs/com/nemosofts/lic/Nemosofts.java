// Stand-in for the licence library's check. Its licence server is not to be had, so every check is
// refused: onEnd(false, ...) is called and onClick, the path to the app's data, never is.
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
        String message = "Licence refused: no licence server";
        Log.i("Nemosofts", message);
        listener.onEnd(false, "-1", message, context.getPackageName());
    }
}
