/*
 * Application entry point that builds the dependency graph once per process and keeps it for
 * screens to fetch through getComponent. onCreate has to build the component before anything that
 * draws from it.
 */
package com.velleza.android;

import android.app.Application;

import com.facebook.FacebookSdk;
import com.velleza.android.di.AppComponent;
import com.velleza.android.di.DaggerAppComponent;
import com.velleza.android.di.providers.AppModule;
import com.velleza.android.kotlin.common.platform.NotificationChannels;
import com.velleza.android.services.CrashReporter;

import timber.log.Timber;

/**
 * The application; its component hands every screen its dependencies.
 */
public class App extends Application {

    /**
     * Null until onCreate runs; getComponent returns it as it is.
     */
    AppComponent component;

    /**
     * Builds the component, then does the start-up work nothing else calls: crash reporting, the
     * Facebook SDK, the logging tree, the notification channels and the migration of older
     * preferences.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Built first because the log tree and the preferences migrator below both come from this
        // component; moving this line down would make those calls dereference null.
        component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        CrashReporter.init(this);
        FacebookSdk.sdkInitialize(this);
        Timber.plant(component.analyticsLogTree());
        NotificationChannels.createChannels(this);
        component.preferencesMigrator().migrate(this);
    }

    public AppComponent getComponent() {
        return component;
    }
}
