/*
 * Application subclass that sets up process-wide services at startup: the StrictMode VM policy,
 * the local database, push, analytics and the two ad SDKs. It also hands the licensing base class
 * its purchase code, API key, IDs, server address and preferences name through override methods.
 */
package com.miterex.radiono.Activity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.StrictMode;

import androidx.multidex.MultiDex;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.nemosofts.lic.BaseApplication;
import com.onesignal.OneSignal;
import com.miterex.radiono.DBHelper.DBHelper;
import com.miterex.radiono.R;
import com.miterex.radiono.SharedPref.Setting;

public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();

        // The VM policy is replaced by one built with no checks enabled.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The helper's onCreate is called directly on the open writable database. Failures are
        // printed, and startup goes on.
        try {
            DBHelper dbHelpr = new DBHelper(getApplicationContext());
            SQLiteDatabase dbSqlite = dbHelpr.getWritableDatabase();
            dbHelpr.onCreate(dbSqlite);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Verbose OneSignal logs go to logcat; the second level turns off on-screen log alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal Initialization
        OneSignal.initWithContext(getApplicationContext());
        OneSignal.setAppId(getApplicationContext().getString(R.string.ONESIGNAL_APP_ID));

        FirebaseAnalytics.getInstance(getApplicationContext());

        // Initialize the Audience Network SDK
        AudienceNetworkAds.initialize(this);

        MobileAds.initialize(getApplicationContext(), getApplicationContext().getString(R.string.admob_app_id));
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run in attachBaseContext, before other app code loads classes
        // from secondary dex files.
        MultiDex.install(this);
    }

    @Override
    public String setVerifyEnvatoPurchaseCode() {
        return Setting.purchase_code;
    }

    @Override
    public String setApiKey() {
        return Setting.apikey;
    }

    /**
     * Always returns true, with no check.
     */
    public static boolean isProVersion() {
        return true;
    }

    @Override
    public String setApplicationID() {
        return "com.miterex.radiofi";
    }

    @Override
    public String setProductID() {
        return "YOUR_PRODUCT_ID";
    }

    @Override
    public String setServerUrl() {
        return "https://stream-host.example/fi/";
    }

    @Override
    public String setSharedPreferences() {
        return "setting_wallpaper";
    }
}
