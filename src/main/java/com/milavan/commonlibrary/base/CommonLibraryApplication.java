package com.milavan.commonlibrary.base;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.milavan.commonsharelibrary.receiver.ScreenReceiver;
import com.milavan.commonsharelibrary.utils.login.MilavanLogin;
import com.taobao.login4android.constants.LoginEnvType;

/**
 * The application: keeps the application context for code that has none at hand, starts the
 * sign-in module and listens for the screen going off and the user coming back.
 */
public class CommonLibraryApplication extends Application {

    public static Context applicationContext;

    private static CommonLibraryApplication sInstance;

    public static CommonLibraryApplication instance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        applicationContext = getApplicationContext();
        MilavanLogin.getInstance().init(this, LoginEnvType.ONLINE);
        IntentFilter screenFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        screenFilter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(ScreenReceiver.getInstance(), screenFilter);
    }
}
