/*
 * Plain value handed out by an EnvironmentProvider. Lombok gives a getter for each URL and for the
 * client settings, and no setters.
 */
package com.velleza.android.api;

import com.velleza.android.airtime.OAuthClientConfiguration;

import lombok.AllArgsConstructor;
import lombok.Getter;

/**
 * Base URLs of one server environment, each ending with "/".
 */
@Getter
@AllArgsConstructor
public class Environment {

    private String apiUrl;
    private String api2Url;
    private OAuthClientConfiguration oAuthClientConfiguration;
}
