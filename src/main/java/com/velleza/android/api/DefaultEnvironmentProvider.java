/*
 * Builds a new Environment on every call from a single root URL, so a changed property is picked
 * up the next time.
 */
package com.velleza.android.api;

import android.app.Application;

import com.velleza.android.airtime.OAuthClientConfiguration;

/**
 * Reads the server root URL from the system property "velleza.api.url", else the environment
 * variable VELLEZA_API_URL, else http://localhost:8080/; the API URLs lie below it.
 */
public class DefaultEnvironmentProvider implements EnvironmentProvider {

    public static final String SERVER_URL_PROPERTY = "velleza.api.url";

    public DefaultEnvironmentProvider(Application application) {
    }

    @Override
    public Environment getEnvironment() {
        // An empty property is treated like a missing one and falls back to localhost, not to the
        // environment variable.
        String root = System.getProperty(SERVER_URL_PROPERTY, System.getenv("VELLEZA_API_URL"));
        if (root == null || root.isEmpty()) {
            root = "http://localhost:8080/";
        }
        if (!root.endsWith("/")) {
            root += "/";
        }
        // The OAuth base URL is the bare root, while the two API URLs lie under it.
        return new Environment(root + "api/v1/", root + "api/v2/", OAuthClientConfiguration.builder()
                .baseUrl(root)
                .clientId("android")
                .redirectUri(root + "oauth/callback")
                .build());
    }
}
