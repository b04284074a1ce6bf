package com.github.tvbox.osc.base;

import android.app.Application;

import com.github.tvbox.osc.util.AppManager;
import com.orhanobut.hawk.Hawk;

/** The application: starts Hawk, the settings store, and lets AppManager track activities. */
public class App extends Application {
    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        Hawk.init(this).build();
        registerActivityLifecycleCallbacks(AppManager.getInstance());
    }

    public static App getInstance() {
        return instance;
    }
}
