package com.miterex.radiono;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

// Starts the app as a user would: Robolectric launches the manifest's launcher activity under
// MyApplication, and this prints what the screen shows and what the licence stand-in answered.
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        RecyclerView rv = activity.findViewById(R.id.recycler);
        System.out.println("application: " + context.getClass().getName());
        System.out.println("screen: " + activity.getClass().getSimpleName() + ", title: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        System.out.println("rows: " + (rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount()));
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Nemosofts")) {
            System.out.println("licence: " + item.msg);
        }
    }
}
