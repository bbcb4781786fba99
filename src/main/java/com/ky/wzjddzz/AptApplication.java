/*
 * Application subclass that only runs the default Application startup.
 */
package com.ky.wzjddzz;

import android.app.Application;

public class AptApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
