// Stand-in for the licence library's application class.
package com.nemosofts.lic;

import android.app.Application;

public abstract class BaseApplication extends Application {

    public abstract String setVerifyEnvatoPurchaseCode();

    public abstract String setApiKey();

    public abstract String setApplicationID();

    public abstract String setProductID();

    public abstract String setServerUrl();

    public abstract String setSharedPreferences();
}
