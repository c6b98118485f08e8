/*
 * DefaultEnvironmentProvider implements this by building a new value on each call.
 */
package com.velleza.android.api;

/**
 * Gives the server environment the app talks to.
 */
public interface EnvironmentProvider {

    Environment getEnvironment();
}
