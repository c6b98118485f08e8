package com.velleza.android;

import android.app.Application;

import com.velleza.android.di.AppComponent;

/**
 * The application; its component hands every screen its dependencies. Building the component is
 * left to the start-up code, so until then getComponent returns null.
 */
public class App extends Application {

    AppComponent component;

    public AppComponent getComponent() {
        return component;
    }
}
