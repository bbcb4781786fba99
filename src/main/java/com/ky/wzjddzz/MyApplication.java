/*
 * Application that installs MultiDex before any other startup code, then in onCreate stores itself
 * in myApplication and makes a series of calls on a_2 and i with the app name, this context and
 * the UnityPlayerActivity class.
 */
package com.ky.wzjddzz;

import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import b.b.a.i;
import b.b.b.a_2;

import com.umeng.umzid.R;

public class MyApplication extends Application {
    public static MyApplication myApplication;


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install has to run here, before classes from secondary dex files are loaded.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        myApplication=this;

        a_2.a("",false);
        a_2.a("","","","","","","");
        a_2.a(new String[]{});
        a_2.c("","");

        a_2.b(getString(R.string.app_name),"");

        a_2.a("","");

        a_2.a("");
        i.a(this,UnityPlayerActivity .class,null);
    }
}
