/*
 * Sets up app-wide state when the process starts. It keeps the running instance for static access,
 * initializes Fresco for image loading, and records the screen size, refreshing it on every
 * configuration change.
 */
package com.elrenor.ghej;

import android.app.Application;
import android.content.res.Configuration;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.elrenor.ghej.utils.ExtendUtil;

public class RushApplication extends Application {

    private static RushApplication sInstance;

    public static RushApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this assignment has run.
        sInstance = this;
        Fresco.initialize(this);
        ExtendUtil.setScreenSize(this, getResources().getConfiguration());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ExtendUtil.setScreenSize(this, newConfig);
    }
}
